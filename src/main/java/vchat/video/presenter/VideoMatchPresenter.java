/*
 * Drives the video-match screen by running matching, config, preview, match-record and VIP work in
 * background Exec tasks and pushing results to the view only while it is attached. Loading the
 * match record chains into fetching VIP info, which stores it on VideoMatchManager and then
 * refreshes the match config, so the config update reaches the view last. The local preview id is
 * kept between calls: a start call records it and a later stop call hands it back to the voice
 * engine.
 */
package vchat.video.presenter;

import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;

import org.jetbrains.annotations.NotNull;

import vchat.common.agora.VoiceEngineManager;
import vchat.common.entity.UserListBean;
import vchat.common.manager.VipManager;
import vchat.common.mvp.LocaleException;
import vchat.common.video.VideoMatchManager;
import vchat.video.contract.VideoMatchContract;

public class VideoMatchPresenter extends VideoMatchContract.Presenter {

    /**
     * Preview id returned by startPreview; it stays -1 until a start call has run, so a stop call
     * made first passes -1.
     */
    private int previewId = -1;

    /**
     * Cancels matching off the view thread, then hides the loading indicator once the cancel
     * returns without error.
     */
    public void cancelMatch() {
        exec(new Exec<Boolean>(false) {
            @Override
            protected Boolean fetchValueSync() throws Exception {
                VideoMatchManager.getInstance().cancelMatching();
                return true;
            }

            @Override
            protected void onGetValueSuccessful(Boolean value) {
                if (isViewAttached()) {
                    mView.hideLoading();
                }
            }
        });
    }

    /**
     * Fetches the match config into VideoMatchManager first, then reads it back from the manager
     * to show it; the Boolean result is only a completion flag.
     */
    public void refreshMatchStatus() {
        exec(new Exec<Boolean>(false) {
            @Override
            protected Boolean fetchValueSync() throws Exception {
                VideoMatchManager.getInstance().fetchMatchConfig();
                return true;
            }

            @Override
            protected void onGetValueSuccessful(Boolean value) {
                if (isViewAttached()) {
                    mView.showMatchConfig(VideoMatchManager.getInstance().getMatchConfig());
                }
            }
        });
    }

    /**
     * start=true begins a preview and saves its id; start=false passes the saved id to
     * setClientRole2. A local view for the current user is bound only when start and forbidden are
     * both true.
     */
    public void switchLocalPreview(boolean start, boolean forbidden) {
        exec(new Exec<String>() {

            @Override
            protected String fetchValueSync() throws Exception {
                if (start) {
                    previewId = VoiceEngineManager.getInstance().startPreview();
                } else {
                    VoiceEngineManager.getInstance().setClientRole2(previewId);
                }
                return "";
            }

            @Override
            protected void onGetValueSuccessful(String value) {
                if (isViewAttached() && start && forbidden) {
                    mView.onBindLocaleView(VoiceEngineManager.getInstance().createRemoteView(getStorageContext().getUserId()));
                }
            }
        });
    }

    public void loadMatchRecord() {
        exec(new Exec<UserListBean>() {

            @Override
            protected UserListBean fetchValueSync() throws Exception {
                RestClientBuilder builder = RestClient.builder();
                builder.setUrl("/matche/user/userApi/GetVideoMatchRecord");
                return builder.buildSync(UserListBean.class).getMethod();
            }

            @Override
            protected void onGetValueSuccessful(UserListBean value) {
                if (isViewAttached()) {
                    mView.showMatchUsers(value.getList());
                    // VIP info is fetched only after the record list is shown, and that call in
                    // turn refreshes the match config.
                    getVipInfo();
                }
            }

            @Override
            protected void onGetValueError(@NotNull LocaleException e) {
                super.onGetValueError(e);
                if (isViewAttached()) {
                    mView.showLoading();
                }
            }
        });
    }

    public void requestMatch(int mode) {
        // Uses execUntilEnd instead of exec; the view gets onSuccess once startMatch returns for
        // the given mode.
        execUntilEnd(new Exec<Boolean>() {
            @Override
            protected void onGetValueError(@NotNull LocaleException e) {
                // Code 6024 gets its own match-error view; every other error falls through to the
                // default Exec handling.
                if (e.getCode() == 6024) {
                    if (isViewAttached()) {
                        mView.showMatchError();
                    }
                } else {
                    super.onGetValueError(e);
                }
            }

            @Override
            protected Boolean fetchValueSync() throws Exception {
                VideoMatchManager.getInstance().startMatch(mode);
                return true;
            }

            @Override
            protected void onGetValueSuccessful(Boolean value) {
                if (isViewAttached()) {
                    mView.onSuccess();
                }
            }
        });
    }

    public void getVipInfo() {
        exec(new Exec<VipManager.VipInfo>(false) {
            @Override
            protected VipManager.VipInfo fetchValueSync() throws Exception {
                return VipManager.Companion.getInstance().getVipInfoSafe();
            }

            @Override
            protected void onGetValueSuccessful(VipManager.VipInfo value) {
                // Checks mView directly rather than isViewAttached; the VIP info is stored on
                // VideoMatchManager before the config refresh starts.
                if (mView != null) {
                    mView.onGotVipInfo(value);
                    VideoMatchManager.getInstance().setVipInfo(value);
                    refreshMatchStatus();
                }
            }
        });
    }
}
