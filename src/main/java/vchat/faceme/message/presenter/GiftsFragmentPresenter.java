/*
 * Fetches VIP info for the gift panel. It sends a gift by delegating to the hosting activity, but
 * only once the gift image is cached locally.
 */
package vchat.faceme.message.presenter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.kevin.core.imageloader.FaceImageView;
import com.kevin.core.utils.LogUtil;

import vchat.common.entity.GiftBean;
import vchat.common.greendao.user.UserBase;
import vchat.common.manager.VipManager;
import vchat.common.mvp.ExecPresenter;
import vchat.faceme.message.contract.GiftFragmentContract;
import vchat.faceme.message.view.iv.ISendGift;

public class GiftsFragmentPresenter extends GiftFragmentContract.Presenter {

    @Override
    public void fetchVipInfo() {
        // The VIP info is delivered only if the view is still attached.
        exec(new ExecPresenter.Exec<VipManager.VipInfo>(false) {
            @Override
            protected VipManager.VipInfo fetchValueSync() throws Exception {
                return VipManager.Companion.getInstance().getVipInfoSafe();
            }

            @Override
            protected void onGetValueSuccessful(VipManager.VipInfo data) {
                if (mView != null) {
                    mView.onGetVipInfo(data);
                }
            }
        });
    }

    @Override
    public void sendGift(Fragment fragment, GiftBean giftBean, UserBase toUser, boolean freeGift) {
        //检测图片是否已经下载完成
        String filePath = FaceImageView.getCachedImagePath(giftBean.getGiftUrl());
        // A gift whose image is not yet cached is only logged and never sent.
        if (filePath == null) {
            LogUtil.d("kevin_conversation", "发送礼物=》图片还没有下载完：" + giftBean.getGiftUrl());
            return;
        }

        LogUtil.d("kevin_conversation", "发送礼物=》图片：" + filePath);

        // A null fragment or a null recipient also ends the call silently.
        if (fragment != null && toUser != null) {
            FragmentActivity activity = fragment.getActivity();

            // Sending happens only when the fragment's activity implements ISendGift; the
            // recipient is identified by its getRyId value.
            if (activity instanceof ISendGift) {
                ((ISendGift) activity).sendGift(toUser.getRyId(), giftBean, freeGift);
            }
        }
    }
}
