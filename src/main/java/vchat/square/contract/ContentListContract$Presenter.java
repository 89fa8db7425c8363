package vchat.square.contract;

import vchat.common.mvp.ForegroundPresenter;

/**
 * 列表基类
 */
public abstract class ContentListContract$Presenter extends ForegroundPresenter<ContentListContract$View> {
}
