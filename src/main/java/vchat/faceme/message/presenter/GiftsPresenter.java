/*
 * Requests charge info for a target user from the server and hands a non-null result to the
 * attached view.
 */
package vchat.faceme.message.presenter;

import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import vchat.common.entity.ChargeInfo;
import vchat.common.mvp.ExecPresenter;
import vchat.common.mvp.LocaleException;
import vchat.faceme.message.contract.GiftContract;

/**
 * 聊天礼物盒
 */
public class GiftsPresenter extends GiftContract.Presentr {

    @Override
    public void getChargeInfo(long userId) {
        exec(new ExecPresenter.Exec<ChargeInfo>(false) {
            @Override
            protected void onGetValueError(@NotNull LocaleException e) {
                super.onGetValueError(e);
            }

            @Override
            protected void onGetValueSuccessful(ChargeInfo data) {
                // Null results, and results that arrive after the view has detached, are dropped.
                if(data != null && isViewAttached()) {
                    mView.onGetChargeInfo(data);
                }
            }

            @Override
            protected ChargeInfo fetchValueSync() throws Exception {
                // Sends the target user as to_user_id and returns the ChargeInfo parsed from a
                // synchronous call.
                Map<String, Object> params = new HashMap<>();
                params.put("to_user_id", userId);
                RestClientBuilder builder = RestClient.builder();
                builder.setUrl("/matche.paycenter/payCenterApi/getChargeInfoAndDiamond");
                builder.setParams(params);
                return builder.buildSync(ChargeInfo.class).getMethod();
            }
        });
    }
}
