/*
 * Publishes a post by uploading every chosen image file through UploadManager and then sending the
 * text and the resulting URLs, as JSON, to the content-create endpoint, all within one Exec. On
 * success the view is told, and when sharing was requested a ShareDynamicEvent is posted and a
 * separate fire-and-forget request is sent. loadShareImage separately makes sure a bundled share
 * image exists as a file in a cache directory and passes its path to the view.
 */
package vchat.square.presenter;

import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.norvarel.framework.core.utils.JSONUtils;
import com.kevin.core.app.KlCore;
import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;
import com.kevin.core.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import vchat.common.event.ShareDynamicEvent;
import vchat.common.manager.UploadManager;
import vchat.common.manager.UserManager;
import vchat.common.mvp.ExecPresenter;
import vchat.common.mvp.IExec;
import vchat.common.mvp.LocaleException;
import vchat.common.mvp.RxTools2Kt;
import vchat.square.contract.PublishDynamicContract;

public class PublishDynamicPresenter extends PublishDynamicContract.Presenter {

    /**
     * Uploads one file at a time in list order, so the URLs line up with the input paths. An empty
     * list returns an empty list without calling the uploader, and an exception from any upload
     * propagates and aborts the publish.
     */
    private List<String> uploadImages(@Nonnull List<String> list) throws Exception {
        if (list.size() == 0) {
            return new ArrayList<>();
        }
        List<String> retList = new ArrayList<>();
        int length = list.size();
        for (int i = 0; i < length; i++) {
            String path = list.get(i);
            String url = UploadManager.INSTANCE.uploadFile(new File(path));
            retList.add(url);
        }
        return retList;
    }

    public void loadShareImage() {
        exec(new ExecPresenter.Exec<String>(false) {
            @Override
            protected String fetchValueSync() throws Exception {
                String filePath = getShareDir().getPath() + "share_img.png";
                // A file left by an earlier call is reused, so the asset is copied at most once
                // per location.
                if (new File(filePath).exists()) {
                    return filePath;
                }
                if (FileUtils.copyAsset(KlCore.getApplicationContext()
                        .getAssets(), "share_img.png", filePath)) {
                    return filePath;
                }
                // An empty string means the copy failed; onGetValueSuccessful then skips the view.
                return "";
            }

            @Override
            protected void onGetValueSuccessful(String path) {
                if (!TextUtils.isEmpty(path) && isViewAttached()) {
                    mView.showToast(path);
                }
            }
        });
    }

    /**
     * Uses the external cache when external storage is mounted or built in, and otherwise a share
     * folder under the internal cache directory.
     */
    private File getShareDir() {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            File cacheFile = KlCore.getApplicationContext().getExternalCacheDir();
            dir = new File(cacheFile.getAbsolutePath() + "share");
        }
        return dir == null ? new File(KlCore.getApplicationContext().getCacheDir(), "share") : dir;
    }

    public void publishDynamic(String text, @NonNull List<String> path, boolean shareAfter) {
        exec(new ExecPresenter.Exec<Object>() {
            @Override
            protected void onGetValueSuccessful(Object o) {
                if (mView != null) {
                    mView.onPublishSuccess();
                    // The share step is nested under the view check, so with no view attached
                    // neither the event nor the follow-up request is sent.
                    if (shareAfter) {
                        EventBus.getDefault().post(new ShareDynamicEvent());
                        requestPresentDecoration();
                    }
                }
            }

            @Override
            protected Object fetchValueSync() throws Exception {
                List<String> urlList = uploadImages(path);
                Map<String, Object> params = new HashMap<>();
                params.put("uid", UserManager.getInstance().getUserInfo().userId);
                // A null text is sent as an empty string so the parameter is always present.
                params.put("text", text == null ? "" : text);
                params.put("pics", JSONUtils.toJSON(urlList));
                RestClientBuilder builder = RestClient.builder();
                builder.setUrl("/matche/interaction/interactionApi/contentCreate");
                builder.setParams(params);
                return builder.buildSync(String.class)
                        .getMethod();
            }

            @Override
            protected void onGetValueError(@NotNull LocaleException e) {
                super.onGetValueError(e);
                if (mView != null) {
                    mView.showError(e.getMessage());
                }
            }
        });
    }

    private void requestPresentDecoration() {
        // Both the result and any error are discarded, so a failure here never reaches the user or
        // affects the publish that already succeeded.
        RxTools2Kt.executeOnIo(new IExec<Object>() {
            @Override
            public Object fetchValueSync() throws Exception {
                RestClientBuilder builder = RestClient.builder();
                builder.setUrl("/matche/paycenter/payCenterApi/PresentDecoration");
                builder.buildSync(String.class).getMethod();
                return null;
            }

            @Override
            public void onGetValueSuccessful(Object o) {

            }

            @Override
            public void onGetValueError(@NonNull LocaleException e) {

            }
        });
    }

}
