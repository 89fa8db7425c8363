/*
 * Lazily loaded singleton that matches message text against keyword effects and keeps each
 * effect's zip downloaded and unpacked on disk. The effect list lives in mEffects and is persisted
 * as JSON in SharedPreferences by setEffects; checkEffect reloads it from there when it is still
 * null. downloadEffects queues downloads in parallel for any effect whose zip is missing, and
 * checks that existing zips have been unpacked. Each completed download triggers toUnzip, which
 * finds the effect in mEffects by URL and extracts it. All paths sit under a folder named by the
 * MD5 of effect.toString(), so any change to that string moves the effect's files.
 */
package vchat.faceme.message.utily;

import android.text.TextUtils;
import android.util.Pair;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.google.gson.reflect.TypeToken;
import com.kevin.core.rxtools.RxTools;
import com.kevin.core.utils.GsonUtil;
import com.kevin.core.utils.LogUtil;
import com.kevin.core.utils.MD5;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import vchat.common.entity.KeywordEffect;
import vchat.common.manager.MultiDownloadBuilder;
import vchat.common.util.SavePathUtils;

public class KeywordEffectManager {

    private static final String EFFECT_JSON = "effect.json";
    private static final String PREFERENCE_KEY = "keyword_effects";
    /**
     * Null until setEffects is called or checkEffect loads the list from preferences. toUnzip
     * reads it directly, so it must be filled before downloads complete.
     */
    ArrayList<KeywordEffect> mEffects;

    public static final KeywordEffectManager getInstance() {
        return KeywordEffectManager.HOLDER.INSTANCE;
    }

    private static final class HOLDER {
        public static final KeywordEffectManager INSTANCE = new KeywordEffectManager();
    }

    /**
     * Runs on the IO scheduler and uses the presence of effect.json as the marker that an earlier
     * extraction finished. Effects missing that file are unzipped again.
     */
    private void checkIfUnziped(ArrayList<KeywordEffect> effects) {

        RxTools.executeOnIo(new RxTools.IRxNewThreadWithError() {
            @Override
            public Object onExecute(Object data) {

                for (KeywordEffect effect : effects) {
                    String path = getEffectJsonPath(effect);
                    File file = new File(path);
                    if (!file.exists()) {
                        unzip(effect);
                    }
                }

                return null;
            }

            @Override
            public void onDone(Object result) {
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
            }
        });

    }

    /**
     * Runs on a single thread, so extractions triggered by downloads finishing in parallel are
     * handled one at a time. Only the first effect whose URL equals the task URL is unpacked.
     */
    private void toUnzip(String url) {
        RxTools.executeOnSingleThread(new RxTools.IRxNewThreadWithError() {
            @Override
            public Object onExecute(Object data) {
                for (KeywordEffect effect : mEffects) {
                    if (effect.getUrl().equals(url)) {
                        unzip(effect);
                        break;
                    }
                }
                return null;
            }

            @Override
            public void onDone(Object result) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });

    }

    private void unzip(KeywordEffect effect) {
        LogUtil.d("kevin_effect", "准备解压");
        String zipPath = getEffectZipPath(effect);
        String unziperPath = getEffectUnZipPathDir(effect);

        LogUtil.d("kevin_effect", "解压包：" + zipPath + "到：" + unziperPath + " 目录");

        try {

            // The target folder is created first because the zip is extracted into it. A failed
            // extraction is only logged, so effect.json stays absent and the next check retries.
            File dirFile = new File(unziperPath);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }

            ZipUtils.unzipFile(new File(zipPath), dirFile);

        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.d("kevin_effect", "失败了");
        }


    }

    /**
     * Returns the first (keyword, url) pair, in list order, whose keyword occurs anywhere in the
     * content, ignoring case. For example, "Happy Birthday!" matches the keyword "birthday". Empty
     * content, no stored effects or no match returns null.
     */
    public Pair checkEffect(String content) {

        if (TextUtils.isEmpty(content)) {
            return null;
        }

        if (mEffects == null) {
            String effects = SPUtils.getInstance().getString(PREFERENCE_KEY);
            if (!TextUtils.isEmpty(effects)) {
                mEffects = (ArrayList<KeywordEffect>) GsonUtil.fromJsonWithType(effects, new TypeToken<List<KeywordEffect>>() {
                }.getType());
            }
        }


        if (mEffects != null) {


            for (KeywordEffect keywordEffect : mEffects) {

                String[] keywords = keywordEffect.getKeywords();

                if (keywords != null) {
                    for (String item : keywords) {
                        if (content.toLowerCase().contains(item.toLowerCase())) {
                            return new Pair<>(item, keywordEffect.getUrl());
                        }
                    }
                }
            }


        }

        return null;
    }

    public void downloadEffects(ArrayList<KeywordEffect> effects) {

        RxTools.executeOnIo(new RxTools.IRxNewThreadWithError<ArrayList<MultiDownloadBuilder.MultiDownload>>() {
            @Override
            public ArrayList<MultiDownloadBuilder.MultiDownload> onExecute(Object data) {


                ArrayList<MultiDownloadBuilder.MultiDownload> downs = new ArrayList<>();
                ArrayList<KeywordEffect> unzip = new ArrayList();
                for (KeywordEffect effect : effects) {

                    String zippath = getEffectZipPath(effect);
                    File file = new File(zippath);
                    // Only a missing zip is downloaded. An existing zip is assumed complete and
                    // sent to checkIfUnziped instead.
                    if (!file.exists()) {


                        downs.add(new MultiDownloadBuilder.MultiDownload(effect.getUrl(), getEffectZipPath(effect)));

                    } else {

                        unzip.add(effect);

                    }

                }
                if (unzip.size() > 0) {
                    checkIfUnziped(unzip);
                }

                return downs;
            }

            @Override
            public void onDone(ArrayList<MultiDownloadBuilder.MultiDownload> result) {

                if (result != null && result.size() > 0) {
                    MultiDownloadBuilder builder = MultiDownloadBuilder.newBuilder();
                    builder.addDownloads(result);
                    builder.setListener(mEffectDownloadListen);
                    // Downloads run in parallel. Each finished task reaches completed on
                    // mEffectDownloadListen, which starts its extraction.
                    builder.setSerial(false);

                    builder.build().start();
                }

            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
            }
        });


    }

    /**
     * For an effect with id 7, the layout is <keywordEffectDir>/<md5>/7.zip, extracted into
     * <md5>/effect/, with effect/effect.json as the completion marker.
     */
    public String getEffectJsonPath(KeywordEffect effect) {
        return SavePathUtils.keywordEffectDir + MD5.md5(effect.toString()) + "/effect/" + EFFECT_JSON;
    }

    public String getEffectPathDir(KeywordEffect effect) {
        return SavePathUtils.keywordEffectDir + MD5.md5(effect.toString()) + "/";
    }

    public String getEffectUnZipPathDir(KeywordEffect effect) {
        return SavePathUtils.keywordEffectDir + MD5.md5(effect.toString()) + "/effect";
    }

    public String getEffectZipPath(KeywordEffect effect) {
        return SavePathUtils.keywordEffectDir + MD5.md5(effect.toString()) + "/" + effect.getId() + ".zip";
    }

    public String getEffectZipPathDir(KeywordEffect effect) {
        return SavePathUtils.keywordEffectDir + MD5.md5(effect.toString()) + "/";
    }


    /**
     * Replaces the in-memory list and persists it as JSON, but does not start any download.
     * Callers start those through downloadEffects.
     */
    public void setEffects(ArrayList<KeywordEffect> list) {
        this.mEffects = list;
        String json = GsonUtil.toJson(list);
        SPUtils.getInstance().put(PREFERENCE_KEY, json);
        LogUtil.d("kevin_effect", "开始去下载");

    }


    final FileDownloadListener mEffectDownloadListen = new FileDownloadListener() {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            LogUtil.i("kevin_effect", "taskId:" + task.getId() + "\r\n url:" + task.getUrl() + "\r\n soFar:" + soFarBytes + " total:" + totalBytes);
        }

        @Override
        protected void blockComplete(BaseDownloadTask task) {
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            LogUtil.i("kevin_effect", "taskId:" + task.getId() + "\r\n url:" + task.getUrl() + "\r\n soFar:" + soFarBytes + " total:" + totalBytes + "\r\n paused");
        }

        @Override
        protected void completed(BaseDownloadTask task) {

            LogUtil.i("kevin_effect", "taskId:" + task.getId() + "\r\n url:" + task.getUrl() + "\r\n completed");

            // Extraction is keyed by the download URL, so the effect must have the same URL in
            // mEffects.
            toUnzip(task.getUrl());
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            LogUtil.i("kevin_effect", "taskId:" + task.getId() + "\r\n url" + task.getUrl() + "\r\n error");
        }

        @Override
        protected void warn(BaseDownloadTask task) {
        }

        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {
        }
    };
}
