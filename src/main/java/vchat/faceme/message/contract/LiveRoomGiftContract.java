/*
 * Declares the live room gift contract. The presenter fetches VIP info and sends a gift with a
 * count and a free flag. The view gets VIP info, a success notice, or a failure that carries an
 * int code.
 */
package vchat.faceme.message.contract;

import vchat.common.entity.GiftBean;
import vchat.common.manager.VipManager;
import vchat.common.mvp.ExecPresenter;
import vchat.common.mvp.ForegroundPresenter;
import vchat.common.mvp.ForegroundView;

public interface LiveRoomGiftContract {


    public interface View extends ForegroundView{

        @Override
        void onExecEnd(ExecPresenter.Exec<?> exec);

        @Override
        void onExecStart(ExecPresenter.Exec<?> exec);

        public void onGotVipInfo(VipManager.VipInfo info);

        public void sendSuccess();

        /**
         * Only the int code is passed, so the view maps it to any message itself.
         */
        public void onSendGiftFailed(int code);
    }



    public abstract static class Presentr extends ForegroundPresenter<View> {



        public abstract void fetchVipInfo();

        /**
         * Unlike the fragment variants, this takes no Fragment or recipient; count is the number
         * of that gift to send.
         */
        public abstract void sendGift(GiftBean gift, int count, boolean free);
    }
}
