/*
 * Declares the room gift fragment contract. The presenter lists gifts, sends a list of gifts to
 * one uid, refreshes VIP info and requests diamonds. The view receives the gift list or a failure,
 * plus VIP info.
 */
package vchat.faceme.message.contract;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import vchat.common.entity.GiftBean;
import vchat.common.manager.VipManager;
import vchat.common.mvp.ExecPresenter;
import vchat.common.mvp.ForegroundPresenter;
import vchat.common.mvp.ForegroundView;

public interface RoomGiftFragmentContract {
    interface View extends ForegroundView {

        @Override
        void onExecEnd(ExecPresenter.Exec<?> exec);

        @Override
        void onExecStart(ExecPresenter.Exec<?> exec);

        void onGetGiftsSuccess(ArrayList<GiftBean> list);

        /**
         * Failure carries no detail, so the view can only show a generic state.
         */
        void onGetGiftsFailed();


        void onGotVipInfo(VipManager.VipInfo info);


    }

    abstract class Presenter extends ForegroundPresenter<View> {

        public abstract void getGifts();

        /**
         * Takes an int uid here, while other gift contracts use long ids or a UserBase, and sends
         * the whole ArrayList in one call.
         */
        public abstract void sendGift(Fragment f, int uid, ArrayList<GiftBean> gifts);

        public abstract void updateVipInfo();

        /**
         * The View declares no callback for the result of this method.
         */
        public abstract void getDiamonds();
    }


}
