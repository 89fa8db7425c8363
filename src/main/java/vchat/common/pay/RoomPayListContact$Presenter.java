package vchat.common.pay;

import vchat.common.mvp.ForegroundPresenter;

/**
 * 付费列表
 */
public abstract class RoomPayListContact$Presenter extends ForegroundPresenter<Object> {

}
