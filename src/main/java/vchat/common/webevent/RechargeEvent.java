/*
 * Opens the diamond recharge dialog from a web request and reports the payment outcome back to the
 * page. The JSON params must hold "from" and "source", which are handed to showDialog. The
 * callback is registered on the manager before the dialog is shown. It calls the page's
 * rechargeResult function with "1" when the result is 1 and with "0" otherwise.
 */
package vchat.common.webevent;

import android.text.TextUtils;

import com.kevin.core.utils.LogUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.web.event.Event;
import vchat.common.widget.dialog.recharge.RechargeDiamondsDialogManager;

/**
 * H5充值
 * JSON 格式，含 from 与 source
 */
public class RechargeEvent extends Event {

    @Override
    public String process(String params) {
        if (!TextUtils.isEmpty(params)) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                // A missing from or source key throws JSONException, which is printed below, and
                // no dialog appears.
                String from = jsonObject.getString("from");
                String source = jsonObject.getString("source");

                RechargeDiamondsDialogManager rechargeDiamondsDialogManager = RechargeDiamondsDialogManager.Companion.getInstance();
                rechargeDiamondsDialogManager.setPayResultCallback(new Function1<Integer, Unit>() {
                    @Override
                    public Unit invoke(Integer result) {
                        LogUtil.i("dev_recharge","result:"+result);
                        if (delegate != null) {

                            if (result == 1){
                                delegate.callJsFunctionWithArg("rechargeResult","1");
                            }else {
                                delegate.callJsFunctionWithArg("rechargeResult","0");
                            }
                        }
                        return null;
                    }
                });
                rechargeDiamondsDialogManager.showDialog(from, source);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

}
