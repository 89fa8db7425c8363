package vchat.video.contract;

import vchat.common.entity.TagResponse;
import vchat.common.mvp.ForegroundPresenter;
import vchat.common.mvp.ForegroundView;

/**
 * Contract of the user evaluation after a call.
 */
public class McnUserEvaluationContract {

    /**
     * 用户评价 Presenter
     */
    public abstract static class Presenter extends ForegroundPresenter<McnUserEvaluationContract.View> {

    }

    /**
     * 用户评价 View
     */
    public interface View extends ForegroundView {

        /**
         * 提交成功 UI 展示
         */
        void onSuccess();


        /**
         *  提交的过程中发生错误 在界面上进行展示
         */
        void onError();

        /**
         * 显示 tag
         */
        void showTags(TagResponse tagResponse);

    }
}
