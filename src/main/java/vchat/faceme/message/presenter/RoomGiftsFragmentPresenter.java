/*
 * Supplies data to the room gift panel. getDiamonds hands the current VIP info to the view, and
 * updateVipInfo only refreshes it in the background. getGifts fetches the gift catalogue from the
 * server, stores it in RoomManager, then gives the list to the view, or reports failure to the
 * view when the request fails.
 */
package vchat.faceme.message.presenter;

import androidx.fragment.app.Fragment;

import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestSyncClient;
import com.kevin.core.http.net.RestClientBuilder;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import vchat.common.entity.GiftBean;
import vchat.common.entity.response.GiftToolsResponse;
import vchat.common.manager.VipManager;
import vchat.common.mvp.ExecPresenter;
import vchat.common.mvp.LocaleException;
import vchat.common.voice.manager.RoomManager;
import vchat.faceme.message.contract.RoomGiftFragmentContract;

public class RoomGiftsFragmentPresenter extends RoomGiftFragmentContract.Presenter {

    public RoomGiftsFragmentPresenter() {
    }

    @Override
    public void updateVipInfo() {
        // Refreshes VIP info for its side effect; the null result reaches an empty success
        // handler, so the view is not told.
        exec(new ExecPresenter.Exec<VipManager.VipInfo>(false) {
            @Override
            protected VipManager.VipInfo fetchValueSync() throws Exception {
                VipManager.Companion.getInstance().refresh();
                return null;
            }

            @Override
            protected void onGetValueSuccessful(VipManager.VipInfo value) {

            }
        });
    }

    @Override
    public void getDiamonds() {
        exec(new ExecPresenter.Exec<VipManager.VipInfo>(false) {

            @Override
            protected VipManager.VipInfo fetchValueSync() throws Exception {
                return VipManager.Companion.getInstance().getVipInfoSafe();
            }

            @Override
            protected void onGetValueSuccessful(VipManager.VipInfo value) {
                // Only a non-null view is notified; a result that arrives after the view is gone
                // is dropped.
                if (null != mView) {
                    mView.onGotVipInfo(value);
                }
            }
        });
    }


    @Override
    public void getGifts() {
        exec(new ExecPresenter.Exec<GiftToolsResponse>(false) {

            @Override
            protected GiftToolsResponse fetchValueSync() throws Exception {
                RestClientBuilder builder = RestClient.builder();
                // type 1 is the value this presenter sends to GetGiftTools for room gifts.
                builder.addParam("type", 1);
                builder.setUrl("/matche/common/commonApi/GetGiftTools");
                RestSyncClient<GiftToolsResponse> restClient = builder.buildSync(GiftToolsResponse.class);
                return restClient.execute();
            }

            @Override
            protected void onGetValueSuccessful(GiftToolsResponse basePageResult) {
                // The list is stored in RoomManager before the view check, so the cache is updated
                // even when no view is attached.
                RoomManager.getInstance().saveGiftList(basePageResult);
                if (isViewAttached()) {
                    mView.onGetGiftsSuccess(basePageResult.getList());
                }
            }

            @Override
            protected void onGetValueError(@NotNull LocaleException t) {
                // The base handler runs first, then an attached view is told the gift list failed
                // so it can leave its loading state.
                super.onGetValueError(t);
                if (isViewAttached()) {
                    mView.onGetGiftsFailed();
                }
            }
        });
    }


    @Override
    public void sendGift(Fragment fragment, int clickType, ArrayList<GiftBean> list) {

    }


}
