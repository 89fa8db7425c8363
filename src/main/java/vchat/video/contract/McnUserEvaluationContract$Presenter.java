package vchat.video.contract;

import vchat.common.mvp.ForegroundPresenter;

/**
 * 用户评价 Presenter
 */
public abstract class McnUserEvaluationContract$Presenter extends ForegroundPresenter<McnUserEvaluationContract$View> {

}
