/*
 * An empty presenter base for the pay list, bound to ForegroundView.
 */
package vchat.common.pay;

import vchat.common.mvp.ForegroundPresenter;
import vchat.common.mvp.ForegroundView;

public interface RoomPayListContact {

    /**
     * 付费列表
     */
    abstract class Presenter extends ForegroundPresenter<ForegroundView> {

    }
}
