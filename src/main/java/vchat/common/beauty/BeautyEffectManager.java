/*
 * Singleton that keeps four lists of beauty effects (beauty, makeup, filter and tune color) and
 * pushes their values to the camera preprocessor. Each list is loaded lazily from the "beauty"
 * preferences file, or from a bundled asset when no saved JSON exists. applyEffect dispatches each
 * entry by its type code: 1–7 to face and skin setters, 200–299 to an unpacked makeup folder,
 * 300–310 to a filter image and 400–402 to color setters. The selected makeup and filter types
 * live both in fields and in preferences. The apply and reset methods only walk the cached lists,
 * so they act on nothing until loadAllLists or the getters have filled them.
 */
package vchat.common.beauty;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;
import com.kevin.core.app.KlCore;
import com.kevin.core.utils.GsonUtil;
import com.kevin.core.utils.MD5;
import com.kevin.core.utils.ZipUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import io.agora.capture.video.camera.CameraManager;
import io.agora.framework.modules.processors.IPreprocessor;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import vchat.common.R;
import vchat.common.mvp.IExec;
import vchat.common.mvp.LocaleException;
import vchat.common.mvp.RxTools2Kt;
import vchat.common.widget.CommonToast;

public class BeautyEffectManager {

    /**
     * Each list starts empty; the getters treat an empty or null list as not yet loaded and fill
     * it on first call.
     */
    private List<BeautyEffect> beautyList   = new ArrayList<>();
    private List<BeautyEffect> makeupList   = new ArrayList<>();
    private List<BeautyEffect> filterList   = new ArrayList<>();
    private List<BeautyEffect> tuneColorList= new ArrayList<>();

    /**
     * -1 means nothing selected; resetFilter and clearFilter put the selection back to -1.
     */
    private int selectedMakeupType = -1;
    private int selectedFilterType = -1;

    /**
     * Points to <filesDir>/beauty/makeup, which holds the downloaded zip and one unpacked folder
     * per makeup type code.
     */
    private final File   makeupDir;
    private final String filesDir;

    /**
     * Runs once through InstanceHolder; mkdirs also creates the missing beauty parent directory.
     */
    private BeautyEffectManager() {
        filesDir = KlCore.getApplicationContext().getFilesDir().getPath();
        makeupDir = new File(filesDir, "/beauty/makeup");
        if (!makeupDir.exists()) {
            makeupDir.mkdirs();
        }
    }

    /**
     * One-time step guarded by has_clear_cache: it empties the saved beauty and filter JSON so the
     * next loadList falls back to the asset files. Later calls do nothing.
     */
    private void clearOldCache() {
        SPUtils prefs = getPrefs();
        if (!prefs.getBoolean("has_clear_cache")) {
            prefs.put("key_beauty_list", "");
            prefs.put("key_beauty_filter_list", "");
            prefs.put("has_clear_cache", true);
        }
    }

    /**
     * Logs and swallows IOException, so cleanup in a finally block cannot replace the earlier
     * result or exception.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Saved JSON under key wins over the asset. An empty or missing pref value falls back to the
     * bundled asset, and readAssetString gives an empty string when that asset cannot be read.
     */
    private List<BeautyEffect> loadList(String key, String assetName) {
        String json = getPrefs().getString(key);
        String t = "";
        if (!TextUtils.isEmpty(json)) {
            t = json;
        } else {
            t = readAssetString(KlCore.getApplicationContext(), assetName);
        }
        return (List<BeautyEffect>) GsonUtil.fromJsonWithType(t, new TypeToken<ArrayList<BeautyEffect>>() {
        }.getType());
    }

    /**
     * Holder idiom: the instance is built on first access, and class initialization guarantees
     * that happens once, even across threads.
     */
    public static BeautyEffectManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Every key this class uses lives in the preferences file named beauty.
     */
    private SPUtils getPrefs() {
        return SPUtils.getInstance("beauty");
    }

    /**
     * 读取assets目录下的文件
     *
     * @return content
     */
    public static byte[] readAssetBytes(Context context, String fileName) {
        // Copies the asset through a 512-byte buffer into memory. Any exception is logged and
        // returns an empty array, so the result is never null.
        byte[] buffer = null;
        InputStream is = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            is = context.getResources().getAssets().open(fileName);
            int len;
            byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] b = new byte[512];
            while ((len = is.read(b)) != -1) {
                byteArrayOutputStream.write(b, 0, len);
            }
            buffer = byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return new byte[0];
        } finally {
            closeQuietly(byteArrayOutputStream);
            closeQuietly(is);
        }
        return buffer;
    }

    public static String readAssetString(Context context, String fileName) {
        // An empty array, from a missing asset or an empty file, gives an empty string; otherwise
        // the bytes are decoded as UTF-8.
        byte[] buffer = readAssetBytes(context, fileName);
        if (buffer != null && buffer.length != 0) {
            return new String(buffer, StandardCharsets.UTF_8);
        }
        return "";
    }

    /**
     * Overwrites each effect's current value with its recommended value before applying it, so the
     * in-memory list now holds the recommended settings. They are not stored until saveSelection
     * runs.
     */
    private void applyEffects(List<BeautyEffect> list) {
        IPreprocessor preprocessor = CameraManager.getInstance().getPreprocessor();
        for (BeautyEffect be : list) {
            be.setValue(be.getRecValue());
            applyEffect(be, preprocessor);
        }
    }

    /**
     * Serializes the whole list, current values included, under key.
     */
    private void saveList(String key, List<BeautyEffect> list) {
        String json = GsonUtil.toJson(list);
        getPrefs().put(key, json);
    }

    /**
     * Handed to executeOnSingleThread. The task first unpacks the suite zip into makeupDir, then
     * unpacks each makeup effect's archive named by its path into makeupDir/<type>, which
     * applyMakeup later points to. It iterates makeupList, so getMakeupList must already have
     * loaded it or no per-type folders are created.
     */
    private void unzipMakeupResource(final File zipFile) {
        RxTools2Kt.executeOnSingleThread(new IExec<Boolean>() {
            @Override
            public Boolean fetchValueSync() throws Exception {
                ZipUtil.unzipFile(zipFile, makeupDir);
                for (BeautyEffect effect : makeupList) {
                    File color = new File(makeupDir + File.separator + effect.getPath());
                    // Example: type 201 unpacks into <filesDir>/beauty/makeup/201.
                    File file = new File(makeupDir, File.separator + effect.getType());
                    ZipUtil.unzipFile(color, file);
                }
                return true;
            }

            @Override
            public void onGetValueSuccessful(Boolean aBoolean) {
                CommonToast.showLongToast("美妆素材更新完成！");
                // The flag is set only on success; otherwise it stays false and the next
                // downloadMakeupResource call downloads again.
                getPrefs().put("key_makeup_resource_loaded", true);
            }

            @Override
            public void onGetValueError(@NotNull LocaleException e) {

            }
        });
    }

    /**
     * A null effect or preprocessor makes this a no-op. Makeup types 200–299 go to applyMakeup and
     * then reach the switch, which has no case for them; filter types 300–310 skip the switch.
     * Scalar types send value/100, e.g. a whitening value of 60 sends 0.6.
     */
    private void applyEffect(BeautyEffect effect, IPreprocessor preprocessor) {
        if (effect == null || preprocessor == null) {
            return;
        }
        if (effect.isMakeup()) {
            applyMakeup(effect, preprocessor);
        }
        if (effect.isFilter()) {
            applyFilter(effect, preprocessor);
        } else {
            float value = effect.getBeautyValue();
            switch (effect.getType()) {
                case 1:
                    preprocessor.setWhitening(value);
                    break;
                case 2:
                    preprocessor.setSmoothness(value);
                    break;
                case 3:
                    // Face type sends the resolved face index instead of value/100. A preset with
                    // a sub_list sends the chosen sub-entry's value, and VALUE_NONE_FACE passes
                    // through as -1.
                    preprocessor.setFaceType(effect.getFaceType());
                    break;
                case 4:
                    preprocessor.setEnlargeEye(value);
                    break;
                case 5:
                    preprocessor.setThinFace(value);
                    break;
                case 6:
                    preprocessor.setSlimFace(value);
                    break;
                case 7:
                    preprocessor.setChinHeight(value);
                    break;
                // Color types send value/100 without the -50 centering used for the seek bar text,
                // e.g. 50 sends 0.5.
                case 400:
                    preprocessor.setBrightness(effect.getBeautyValue());
                    break;
                case 401:
                    preprocessor.setContrast(effect.getBeautyValue());
                    break;
                case 402:
                    preprocessor.setSaturation(effect.getBeautyValue());
                    break;
            }
        }
    }

    /**
     * Maps each filter type to a PNG under <filesDir>/assets/arFilterInit and passes it with
     * value/100 as the intensity. applyEffect calls this only for types 300–310, which all have a
     * case here.
     */
    private void applyFilter(BeautyEffect effect, IPreprocessor preprocessor) {
        String path = "";
        float value = effect.getBeautyValue();
        switch (effect.getType()) {
            case 300:
                path = filesDir + "/assets/arFilterInit/ziran.png";
                break;
            case 301:
                path = filesDir + "/assets/arFilterInit/baixi.png";
                break;
            case 302:
                path = filesDir + "/assets/arFilterInit/chaobai.png";
                break;
            case 303:
                path = filesDir + "/assets/arFilterInit/jvziqishui.png";
                break;
            case 304:
                path = filesDir + "/assets/arFilterInit/andiao.png";
                break;
            case 305:
                path = filesDir + "/assets/arFilterInit/hutao.png";
                break;
            case 306:
                path = filesDir + "/assets/arFilterInit/haijiao.png";
                break;
            case 307:
                path = filesDir + "/assets/arFilterInit/weilan.png";
                break;
            case 308:
                path = filesDir + "/assets/arFilterInit/caomei.png";
                break;
            case 309:
                path = filesDir + "/assets/arFilterInit/baicha.png";
                break;
            case 310:
                path = filesDir + "/assets/arFilterInit/weiguang.png";
                break;
        }
        preprocessor.setEffectParam(path, value);
    }

    private void applyMakeup(BeautyEffect effect, IPreprocessor preprocessor) {
        // Points the preprocessor at the folder unpacked for this type, e.g. type 201 gives
        // <filesDir>/beauty/makeup/201, and passes the type code as a string in the second
        // argument.
        String filePath = makeupDir.getPath() + File.separator + effect.getType();
        preprocessor.setStringParam(filePath, "" + effect.getType());
    }

    public List<BeautyEffect> getBeautyList() {
        if (beautyList == null || beautyList.size() == 0) {
            // Loads only while the cached list is empty, so later calls return the same list
            // object that the reset and apply methods mutate.
            beautyList = loadList("key_beauty_list", "beauty/beauty_list.json");
        }
        return beautyList;
    }

    public void downloadMakeupResource() {
        SPUtils prefs = getPrefs();
        // Once the resources have been unpacked successfully, later calls return here.
        boolean loaded = prefs.getBoolean("key_makeup_resource_loaded");
        if (loaded) {
            return;
        }
        String url = "https://cdn.example/beauty/makeup_suit.zip";
        // The local file name is the MD5 of the URL; any leftover file with that name is deleted
        // so the download starts clean.
        final File zipFile = new File(makeupDir, MD5.md5(url));
        if (zipFile.exists()) {
            zipFile.delete();
        }
        CommonToast.showLongToast("美妆素材更新中...");
        BaseDownloadTask task = FileDownloader.getImpl()
                .create(url);
        task.setPath(zipFile.getAbsolutePath());
        // On completion, the unzip step runs, and it sets the loaded flag only if unpacking
        // succeeds.
        task.setListener(new FileDownloadSampleListener() {
            @Override
            protected void completed(BaseDownloadTask task) {
                unzipMakeupResource(zipFile);
            }
        });
        task.start();
    }

    public int getIconResId(BeautyEffect effect) {
        // Every makeup type shares one icon.
        if (effect.isMakeup()) {
            return R.mipmap.ic_makeup_common;
        } else {
            int id = 0;
            int type = effect.getType();
            switch (type) {
                case 1:
                    id = R.mipmap.ic_beauty_whiten;
                    break;
                case 2:
                    id = R.mipmap.ic_beauty_smooth;
                    break;
                case 3:
                    // Face type 3 with a sub_list gets the generic face icon; without one, a value
                    // from 0 to 5 picks a preset icon.
                    if (effect.hasSubList()) {
                        id = R.mipmap.ic_beauty_face;
                    } else {
                        int value = effect.getValue();
                        switch (value) {
                            case 0:
                                id = R.mipmap.ic_beauty_default_face;
                                break;
                            case 1:
                                id = R.mipmap.ic_beauty_natural_face;
                                break;
                            case 2:
                                id = R.mipmap.ic_beauty_exquisite_face;
                                break;
                            case 3:
                                id = R.mipmap.ic_beauty_fresh_face;
                                break;
                            case 4:
                                id = R.mipmap.ic_beauty_male_face;
                                break;
                            case 5:
                                id = R.mipmap.ic_beauty_baby_face;
                                break;
                        }
                    }
                    break;
                case 4:
                    id = R.mipmap.ic_beauty_bigeye;
                    break;
                case 5:
                    id = R.mipmap.ic_beauty_thin_face;
                    break;
                case 6:
                    id = R.mipmap.ic_beauty_face_width;
                    break;
                case 7:
                    id = R.mipmap.ic_beauty_chin;
                    break;
                case 300:
                    id = R.mipmap.ic_filter_natural;
                    break;
                case 301:
                    id = R.mipmap.ic_filter_baixi;
                    break;
                case 302:
                    id = R.mipmap.ic_filter_chaobai;
                    break;
                case 303:
                    id = R.mipmap.ic_filter_jvziqishui;
                    break;
                case 304:
                    id = R.mipmap.ic_filter_andiao;
                    break;
                case 305:
                    id = R.mipmap.ic_filter_hutao;
                    break;
                case 306:
                    id = R.mipmap.ic_filter_haijiao;
                    break;
                case 307:
                    id = R.mipmap.ic_filter_weilan;
                    break;
                case 308:
                    id = R.mipmap.ic_filter_caomei;
                    break;
                case 309:
                    id = R.mipmap.ic_filter_baicha;
                    break;
                case 310:
                    id = R.mipmap.ic_filter_weiguang;
                    break;
                case 400:
                    id = R.mipmap.ic_beauty_brightness;
                    break;
                case 401:
                    id = R.mipmap.ic_beauty_contrast;
                    break;
                case 402:
                    id = R.mipmap.ic_beauty_saturation;
                    break;
            }
            // Unknown types or face values leave id at 0.
            return id;
        }
    }

    public List<BeautyEffect> getFilterList() {
        if (filterList == null || filterList.size() == 0) {
            filterList = loadList("key_beauty_filter_list", "beauty/filter_list.json");
            // The stored selection is re-read only when the list is (re)loaded, not on every call.
            selectedFilterType = getPrefs().getInt("key_select_filter_type");
        }
        return filterList;
    }

    public List<BeautyEffect> getMakeupList() {
        if (makeupList == null || makeupList.size() == 0) {
            makeupList = loadList("key_makeup_list", "beauty/makeup_list.json");
            selectedMakeupType = getPrefs().getInt("key_select_makeup_type");
        }
        return makeupList;
    }

    public void applyAllSelected() {
        IPreprocessor preprocessor = CameraManager.getInstance().getPreprocessor();
        // Applies every beauty and tune-color entry in the order beauty, makeup, filter and tune
        // color. For makeup and filter, only the first entry whose type matches the current
        // selection is applied. With a selection of -1 none matches, so nothing is applied for
        // that group.
        for (BeautyEffect effect : beautyList) {
            applyEffect(effect, preprocessor);
        }
        for (BeautyEffect effect : makeupList) {
            if (effect.getType() == selectedMakeupType) {
                applyEffect(effect, preprocessor);
                break;
            }
        }
        for (BeautyEffect effect : filterList) {
            if (effect.getType() == selectedFilterType) {
                applyEffect(effect, preprocessor);
                break;
            }
        }
        for (BeautyEffect effect : tuneColorList) {
            applyEffect(effect, preprocessor);
        }
    }

    public int getSelectedFilterType() {
        return selectedFilterType;
    }

    public int getSelectedMakeupType() {
        return selectedMakeupType;
    }

    public List<BeautyEffect> getTuneColorList() {
        if (tuneColorList == null || tuneColorList.size() == 0) {
            tuneColorList = loadList("key_tune_color_list", "beauty/tune_color_list.json");
        }
        return tuneColorList;
    }

    public void loadAllLists() {
        // clearOldCache must come before the getters so that, on the first run after it triggers,
        // they parse the asset JSON rather than the old saved JSON.
        clearOldCache();
        getBeautyList();
        getFilterList();
        getTuneColorList();
        getMakeupList();
    }

    /**
     * Affects only the first type-3 entry; a value of -1 makes getFaceType return -1 whether or
     * not a sub_list exists.
     */
    public void resetFaceType() {
        IPreprocessor preprocessor = CameraManager.getInstance().getPreprocessor();
        for (BeautyEffect effect : beautyList) {
            if (effect.getType() == 3) {
                effect.setValue(BeautyEffect.VALUE_NONE_FACE);
                applyEffect(effect, preprocessor);
                break;
            }
        }
    }

    /**
     * Covers the beauty list only. Non-face entries get VALUE_NONE_BEAUTY (0), so scalar setters
     * receive 0.0. The changes stay in memory until saveSelection runs.
     */
    public void resetAllEffects() {
        IPreprocessor preprocessor = CameraManager.getInstance().getPreprocessor();
        for (BeautyEffect effect : beautyList) {
            if (effect.getType() == 3) {
                effect.setValue(BeautyEffect.VALUE_NONE_FACE);
            } else {
                effect.setValue(BeautyEffect.VALUE_NONE_BEAUTY);
            }
            applyEffect(effect, preprocessor);
        }
    }

    /**
     * Sends every filter with intensity 0, then sets the selected filter to -1 both in memory and
     * in prefs.
     */
    public void resetFilter() {
        IPreprocessor preprocessor = CameraManager.getInstance().getPreprocessor();
        for (BeautyEffect effect : filterList) {
            effect.setValue(BeautyEffect.VALUE_NONE_BEAUTY);
            applyEffect(effect, preprocessor);
        }
        selectedFilterType = -1;
        getPrefs().put("key_select_filter_type", selectedFilterType);
    }

    /**
     * Passes empty strings to setStringParam, the same call applyMakeup uses for a makeup folder,
     * then sets the makeup selection to -1 and persists it.
     */
    public void clearFilter() {
        IPreprocessor preprocessor = CameraManager.getInstance().getPreprocessor();
        preprocessor.setStringParam("", "");
        selectedMakeupType = -1;
        getPrefs().put("key_select_makeup_type", selectedMakeupType);
    }

    /**
     * Resets the beauty, filter and tune-color lists to their recommended values and removes the
     * makeup effect; makeupList itself is left untouched.
     */
    public void applyRecValues() {
        applyEffects(beautyList);
        clearFilter();
        applyEffects(filterList);
        applyEffects(tuneColorList);
    }

    /**
     * The three lists and both selection keys are written inside the task given to
     * executeOnSingleThread. The selection fields are updated only after those prefs writes, and
     * makeupList is not stored, only the chosen makeup type.
     */
    public void saveSelection(final int makeupType, final int filterType) {
        RxTools2Kt.executeOnSingleThread(new IExec<Boolean>() {
            @Override
            public Boolean fetchValueSync() throws Exception {
                saveList("key_beauty_list", beautyList);
                saveList("key_beauty_filter_list", filterList);
                saveList("key_tune_color_list", tuneColorList);
                getPrefs().put("key_select_makeup_type", makeupType);
                getPrefs().put("key_select_filter_type", filterType);
                selectedMakeupType = makeupType;
                selectedFilterType = filterType;
                return true;
            }

            @Override
            public void onGetValueSuccessful(Boolean aBoolean) {

            }

            @Override
            public void onGetValueError(@NotNull LocaleException e) {

            }
        });
    }

    public void applyTuneColor() {
        // Like applyRecValues, this first resets each tune-color entry to its recommended value.
        applyEffects(tuneColorList);
    }

    public void previewEffect(BeautyEffect effect) {
        // Applies one effect with its current value and stores nothing; values persist only
        // through saveSelection.
        applyEffect(effect, CameraManager.getInstance().getPreprocessor());
    }

    private static class InstanceHolder {
        /**
         * Class initialization of the holder builds the single manager the first time getInstance
         * reads this field.
         */
        private static BeautyEffectManager instance = new BeautyEffectManager();
    }
}
