package vchat.video.contract;

import java.util.List;

import vchat.common.entity.UserListBean;
import vchat.common.entity.matchvideo.MatchConfig;
import vchat.common.manager.VipManager;
import vchat.common.mvp.ForegroundPresenter;
import vchat.common.mvp.ForegroundView;

public interface VideoMatchContract {

    /**
     * Callbacks a video-match screen implements to receive match users, loading state, VIP info, match
     * configuration, match errors and success.
     */
    public interface View extends ForegroundView {

        /**
         * Show match user(s).
         *
         * @param matchUser user(s)
         */
        void showMatchUsers(List<UserListBean.MatchUser> matchUser);

        /**
         * Show loading animation.
         */
        void showLoading();

        /**
         * Hide loading animation.
         */
        void hideLoading();

        /**
         * Show vip info.
         *
         * @param vipInfo vip info
         */
        void onGotVipInfo(VipManager.VipInfo vipInfo);

        void onBindLocaleView(android.view.View localView);

        void showMatchConfig(MatchConfig matchConfig);

        void showMatchError();

        void onSuccess();
    }

    /**
     * Presenter base of the video-match screens; its view is VideoMatchContract.View.
     */
    public abstract class Presenter extends ForegroundPresenter<View> {
    }
}
