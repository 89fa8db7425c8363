/*
 * Declares the contract for one gift screen: the presenter is asked for one user's charge info by
 * uid, and the view is told when work starts and ends and receives the resulting ChargeInfo.
 */
package vchat.faceme.message.contract;

import vchat.common.entity.ChargeInfo;
import vchat.common.mvp.ExecPresenter;
import vchat.common.mvp.ForegroundPresenter;
import vchat.common.mvp.ForegroundView;

public interface GiftContract {

    abstract class Presentr extends ForegroundPresenter<View> {
        public abstract void getChargeInfo(long uid);
    }


    interface View extends ForegroundView {
        @Override
        void onExecEnd(ExecPresenter.Exec<?> exec);

        @Override
        void onExecStart(ExecPresenter.Exec<?> exec);

        void onGetChargeInfo(ChargeInfo chargeInfo);
    }
}
