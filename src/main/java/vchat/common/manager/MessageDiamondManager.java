/*
 * Static helpers that decide whether the current user may send a paid text message or photo, and
 * that show the dialog for insufficient diamonds. The checks read a ChargeInfo. VIP users pass,
 * and for photos certain user roles also pass. Otherwise the free count, the bonus rule or the
 * diamond balance decides. A failed check opens the recharge dialog through LocalH5Provider and
 * shows a toast. showInsufficientDialog keeps a per-user, per-type flag in SPUtils storage to pick
 * one of two dialog layouts, and reports button presses through ICallInsufficientCallBack.
 */
package vchat.common.manager;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.blankj.utilcode.util.SPUtils;
import com.kevin.core.app.KlCore;

import vchat.common.R;
import vchat.common.analytics.Analytics;
import vchat.common.entity.ChargeInfo;
import vchat.common.entity.response.UserInfo;
import vchat.common.widget.CommonToast;
import vchat.common.widget.dialog.DialogBtnListener;
import vchat.common.widget.dialog.VerticalTipsDialog;

public class MessageDiamondManager {

    /**
     * Type 0 and type 1 each select their own stored flag. Any other type leaves isFirstSend true
     * and stores nothing.
     */
    public static  void showInsufficientDialog(Context context, @StringRes int resId, String from,int type, ICallInsufficientCallBack  callInsufficientCallBack){
        boolean isFirstSend = true;
        // Reads the current user without a null check, so a user has to be set before this runs.
        long userId = UserManager.getInstance().getUserInfo().userId;
        if(type == 0){
            // The flag is read before it is written as true. For a given user and type, the read
            // returns false on the first call (the SPUtils default) and true on every later call.
            isFirstSend = SPUtils.getInstance(String.valueOf(userId)).getBoolean("KEY_NORMAL_MSG_FIRST_SENT");
            SPUtils.getInstance(String.valueOf(userId)).put("KEY_NORMAL_MSG_FIRST_SENT",true);
        }else if(type ==1){
            isFirstSend = SPUtils.getInstance(String.valueOf(userId)).getBoolean("KEY_CALL_MSG_FIRST_SENT");
            SPUtils.getInstance(String.valueOf(userId)).put("KEY_CALL_MSG_FIRST_SENT",true);
        }
        // True picks the layout with the extra games or lottery button. Given the read order
        // above, that is the second and later calls for type 0 or 1, and every call for other
        // types.
        if(isFirstSend){

            String display_text = "";
            // The second button's label depends on whether a game center URL is configured. This
            // matches the page that the cancel listener below opens.
            if(!TextUtils.isEmpty(ConfigManager.getInstance().getConfig().h5.gameCenter)){
                display_text = KlCore.getApplicationContext().getString(R.string.play_games_get_more);
            }else{
                display_text = KlCore.getApplicationContext().getString(R.string.play_luckdraw_getmore);

            }
            VerticalTipsDialog.TipsDialogBuilder dialogBuilder = VerticalTipsDialog.builder();
            dialogBuilder.setTitleText(R.string.insufficient);
            // Button visibility is set false here and then true a few lines later. The later call
            // is the one that stands.
            dialogBuilder.setButtonsVisible(false);
            dialogBuilder.setContentText(resId);
            dialogBuilder.setButtonsVisible(true);
            dialogBuilder.setOkText(R.string.common_text_charge);
            dialogBuilder.setOkBackground(R.drawable.common_shape_bg_dialog_right);
            dialogBuilder.setCancelBackground(R.drawable.common_shape_bg_dialog_left);
            dialogBuilder.setOkTextColor(0xffffffff);
            dialogBuilder.setOkTextSize(16);
            dialogBuilder.setCancelTextColor(0xfffd4109);
            dialogBuilder.setCancelTextSize(16);
            dialogBuilder.setCancelText(display_text);
            dialogBuilder.setCloseVisible(true);
            dialogBuilder.setCloseListener(new DialogBtnListener<VerticalTipsDialog>() {
                @Override
                public boolean onClick(@NonNull VerticalTipsDialog dialog, View view) {
                    if(callInsufficientCallBack != null){
                        callInsufficientCallBack.onCancel();
                    }
                    return false;
                }
            });
            dialogBuilder.setOkListener(new DialogBtnListener<VerticalTipsDialog>() {
                @Override
                public boolean onClick(@NonNull VerticalTipsDialog dialog, View view) {
                    // The "?from=" prefix is added here because showRechargeDialogWithType strips
                    // it off again, leaving the bare from value.
                    LocalH5Provider.getInstance().showRechargeDialog(context, "", "?from=" + from);
                    if (callInsufficientCallBack != null) {
                        callInsufficientCallBack.onConfirm();
                    }
                    return false;

                }
            });
            dialogBuilder.setCancelListener(new DialogBtnListener<VerticalTipsDialog>() {
                @Override
                public boolean onClick(@NonNull VerticalTipsDialog dialog, View view) {
                    if (callInsufficientCallBack != null) {
                        callInsufficientCallBack.onCancel();
                    }
                    if(!TextUtils.isEmpty(ConfigManager.getInstance().getConfig().h5.gameCenter)){
                        // Sends the fixed source value "103" to whichever page is configured.
                        LocalH5Provider.getInstance().openGameCenter(context,"","103");
                    }else{
                        LocalH5Provider.getInstance().openLottery(context,"","103");

                    }
                    return false;
                }
            });

            VerticalTipsDialog dialog = dialogBuilder.build(context);
            dialog.show();
        }else{

            VerticalTipsDialog.TipsDialogBuilder dialogBuilder = VerticalTipsDialog.builder();
            dialogBuilder.setTitleText(R.string.insufficient);
            dialogBuilder.setContentText(resId);
            dialogBuilder.setButtonsVisible(true);
            dialogBuilder.setOkText(R.string.common_text_charge);
            dialogBuilder.setOkBackground(R.drawable.common_shape_bg_dialog_right);
            dialogBuilder.setOkTextColor(0xffffffff);
            dialogBuilder.setOkTextSize(16);
            // This layout sets no cancel listener, so only Charge and close have handlers.
            dialogBuilder.setCancelText("");
            dialogBuilder.setCloseVisible(true);
            dialogBuilder.setCloseListener(new DialogBtnListener<VerticalTipsDialog>() {
                @Override
                public boolean onClick(@NonNull VerticalTipsDialog dialog, View view) {
                    // Closing this layout notifies no callback.
                    return false;
                }
            });
            dialogBuilder.setOkListener(new DialogBtnListener<VerticalTipsDialog>() {
                @Override
                public boolean onClick(@NonNull VerticalTipsDialog dialog, View view) {
                    LocalH5Provider.getInstance().showRechargeDialog(context, "", "?from=" + from);
                    if (callInsufficientCallBack != null) {
                        callInsufficientCallBack.onConfirm();
                    }
                    return false;

                }
            });

            VerticalTipsDialog dialog = dialogBuilder.build(context);
            dialog.show();
        }
    }

    public static void showInsufficientCallDialog(Context context, @StringRes int resId, String from) {
        // Type 1 uses the call flag. A cancel press is tracked as click "303", and confirm adds
        // nothing.
        showInsufficientDialog(context, resId, from,1,new ICallInsufficientCallBack() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {
                Analytics.shared().trackClick("303");

            }
        });
    }

    public static void showInsufficientMessageDialog(Context context, @StringRes int resId, String from) {
        // A cancel press is tracked as click "302", and confirm adds nothing.
        showInsufficientDialog(context, resId, from,1,new ICallInsufficientCallBack() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {
                Analytics.shared().trackClick("302");

            }
        });

    }

    /**
     * A null chargeInfo never passes. A cost of 0 always passes. For example, balance 5 and cost
     * 10 give false, while balance 5 and cost 0 give true.
     */
    public static boolean hasEnoughDiamonds(Context context, long shouldBeDiamond, ChargeInfo chargeInfo) {
        if (chargeInfo == null) {
            return false;
        }
        return chargeInfo.getDiamond() >= shouldBeDiamond || shouldBeDiamond == 0;
    }

    public static boolean canSendPhotoMessage(Context context, ChargeInfo chargeInfo) {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // MCN and online-master users may send photos whatever the charge info says, even when it
        // is null.
        if (userInfo != null && (userInfo.isMcnUser() || userInfo.isOnLineMasterUser())) {
            return true;
        }
        if (chargeInfo == null){
            return false;
        }
        if (chargeInfo.isVip()) {
            return true;
        } else if (chargeInfo.getDiamond() >= chargeInfo.getImageChargeNum()) {
            return true;
        } else {
            LocalH5Provider.getInstance().showRechargeDialogWithType(context, "", "?from=19","photo");
            CommonToast.showShortToast(R.string.diamond_no_enough_tips);
            return false;
        }
    }

    /**
     * Unlike hasEnoughDiamonds, a cost of 0 gets no special case, so only the comparison decides.
     */
    public static boolean hasEnoughDiamondsFlag(Context context, long shouldBeDiamond, ChargeInfo chargeInfo){
        if (chargeInfo == null) {
            return false;
        }
        return chargeInfo.getDiamond() >= shouldBeDiamond ? true : false;
    }

    /**
     * Checked in order: VIP, free messages left, the bonus-diamond rule from ChargeInfo, then
     * balance against the per-message price. The first true result wins.
     */
    public static boolean canSendNormalMessage(Context context, ChargeInfo chargeInfo) {
        if (chargeInfo == null){
            return false;
        }
        if (chargeInfo.isVip()) {
            return true;
        } else if(chargeInfo.getFreeMessageCount() > 0) {
            return true;
        } else if(chargeInfo.canSendNormalMsgByBonusDiamond()){
            return true;
        } else if(chargeInfo.getDiamond() >= chargeInfo.getNormal_message_charge_num()){
            return true;
        } else {
            // On failure this opens the "word" recharge dialog with source "?from=19" (passed on
            // as "19") and shows a toast, and the caller gets false.
            LocalH5Provider.getInstance().showRechargeDialogWithType(context, "", "?from=19","word");
            CommonToast.showShortToast(R.string.diamond_no_enough_tips);
            return false;
        }
    }

    /**
     * 判断是否是免费发言资格的用户
     */
    public static boolean isFreeMessageEligible(ChargeInfo chargeInfo) {
        // True only for a non-VIP user who cannot afford a message but still has free ones. For
        // example, balance 0, price 10 and 2 free messages give true, while balance 10 gives
        // false.
        if (null == chargeInfo) {
            return false;
        } else if (chargeInfo.isVip()) {
            return false;
        } else if (chargeInfo.getDiamond() < chargeInfo.getNormal_message_charge_num() && chargeInfo.getFreeMessageCount() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * onConfirm follows a Charge press. onCancel follows close or the games/lottery button, and
     * both of those exist only in the first dialog layout.
     */
    public interface ICallInsufficientCallBack{
        void onConfirm();
        void onCancel();
    }

}
