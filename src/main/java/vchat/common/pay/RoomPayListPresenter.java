package vchat.common.pay;

/**
 * 付费列表
 */
public class RoomPayListPresenter extends RoomPayListContact.Presenter {

}
