/*
 * Declares the contract for a gift-sending fragment. The presenter sends a gift or fetches VIP
 * info, and the view receives exec start and end notices, charge info and VIP info. Because
 * Presenter extends ForegroundPresenter bound to this View, an implementation is tied to exactly
 * this callback set.
 */
package vchat.faceme.message.contract;

import androidx.fragment.app.Fragment;

import vchat.common.entity.ChargeInfo;
import vchat.common.entity.GiftBean;
import vchat.common.greendao.user.UserBase;
import vchat.common.manager.VipManager;
import vchat.common.mvp.ExecPresenter;
import vchat.common.mvp.ForegroundPresenter;
import vchat.common.mvp.ForegroundView;

public interface GiftFragmentContract {

    abstract class Presenter extends ForegroundPresenter<View> {
        /**
         * Takes the host Fragment, the gift, the receiving user and a free flag; the contract
         * leaves it to the implementation to decide what free changes.
         */
        public abstract void sendGift(Fragment f, GiftBean gift, UserBase user, boolean free);

        public abstract void fetchVipInfo();
    }

    interface View extends ForegroundView {
        @Override
        void onExecEnd(ExecPresenter.Exec<?> exec);

        @Override
        void onExecStart(ExecPresenter.Exec<?> exec);

        void onGetChargeInfo(ChargeInfo chargeInfo);

        void onGetVipInfo(VipManager.VipInfo info);
    }
}
