/*
 * Declares the room gift contract: the presenter checks whether the voice first-pay state applies
 * and sends a ComboGift, and the view gets the first-pay flag and a send success notice.
 */
package vchat.faceme.message.contract;

import vchat.common.entity.ComboGift;
import vchat.common.mvp.ExecPresenter;
import vchat.common.mvp.ForegroundPresenter;
import vchat.common.mvp.ForegroundView;

public interface RoomGiftContract {
    interface View extends ForegroundView {
        /**
         * Receives the boolean result of checkVoiceFirstPay.
         */
        void isFirstPay(boolean isFirstPay);

        @Override
        void onExecEnd(ExecPresenter.Exec<?> exec);

        @Override
        void onExecStart(ExecPresenter.Exec<?> exec);

        void sendSuccess();
    }


    public abstract class Presentr extends ForegroundPresenter<View> {

        public abstract void checkVoiceFirstPay();

        public abstract void sendGifts(ComboGift gift);
    }
}
