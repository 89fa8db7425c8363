package vchat.video.contract;

import vchat.common.entity.TagResponse;
import vchat.common.mvp.ForegroundView;

/**
 * 用户评价 View
 */
public interface McnUserEvaluationContract$View extends ForegroundView {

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
