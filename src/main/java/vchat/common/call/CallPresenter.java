/*
 * Places an outgoing video or voice call in three asynchronous steps: a call-permission request,
 * then a charge-info request, then a network check before a built call message is handed to
 * CallManager. The public entry points return early when CallManager is busy, and otherwise raise
 * its calling-out flag. Each rejection, error or cancellation along the way lowers that flag
 * again, so any new exit path must do the same. Call details pass between the steps through the
 * instance fields: the permission callback writes them, and fetchChargeInfo and startCall later
 * read them. Rejections become toasts or dialogs, and an offline callee is also sent a hang-up
 * message.
 */
package vchat.common.call;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.NetworkUtils;
import com.kevin.core.app.KlCore;
import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;
import com.kevin.core.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import vchat.common.R;
import vchat.common.entity.CallPermissionCheck;
import vchat.common.entity.ChargeInfo;
import vchat.common.entity.response.UserInfo;
import vchat.common.greendao.im.ImCallMessageBean;
import vchat.common.greendao.user.UserBase;
import vchat.common.im.ImMessageUtily;
import vchat.common.im.RongyunUtily;
import vchat.common.manager.ConfigManager;
import vchat.common.manager.UserManager;
import vchat.common.mvp.ExecPresenter;
import vchat.common.mvp.LocaleException;
import vchat.common.widget.CommonToast;
import vchat.common.widget.MasterVerify2Dialog;
import vchat.common.widget.dialog.CommonDialog;
import vchat.common.widget.dialog.InterruptTipDialog;
import vchat.common.widget.dialog.IntimateDegreeNotEnoughDialog;
import vchat.common.widget.dialog.PromoteAccostCountDialog;

public class CallPresenter extends CallContract.Presenter {
    /**
     * Callee, timeout, source tag and call type of the call being placed; written only after the
     * server grants permission, and read later by fetchChargeInfo and startCall.
     */
    UserBase callUser;
    long callTimeout;
    String callFrom;
    ImCallMessageBean.CallType callType;

    /**
     * Server charge info, stored by fetchChargeInfo's success callback and passed unchanged to
     * CallManager along with the free-chance values below.
     */
    ChargeInfo chargeInfo;
    /**
     * freeChance is 1, with the server's free text, when the permission response reports a free
     * chance; otherwise both are reset to 0 and empty so a previous call's offer is not carried
     * over.
     */
    int freeChance = 0;
    String freeText = "";
    /**
     * Copied into the call message's mAutoAccept; it is false for calls placed through callVideo,
     * callVideoWithTimeout and callVoice.
     */
    boolean autoAccept = false;

    /**
     * Last step before dialing. Each branch lowers the calling-out flag once the call has been
     * started or abandoned, including the dialog's confirm and cancel actions.
     */
    private void checkNetworkThenCall(Activity activity, UserBase target, ImCallMessageBean.CallType serviceType) {
        if (!NetworkUtils.isConnected()) {
            CommonToast.showShortToast(KlCore.getApplicationContext().getString(R.string.network_error));
            CallManager.getInstance().setCallingOut(false);
            return;
        }

        // Calls at once on any connection other than mobile data, or when ConfigManager reports
        // that the user has already accepted mobile-data use; otherwise the user is asked first.
        // The flag is lowered only after startCall returns.
        if (!NetworkUtils.isMobileData() || ConfigManager.getInstance().isIgnoreWifiStateUser()) {
            startCall(activity, target, serviceType);
            CallManager.getInstance().setCallingOut(false);
            return;
        }

        final CommonDialog dialog = new CommonDialog(activity);
        dialog.setTitleText(KlCore.getApplicationContext().getString(R.string.common_text_tips));
        dialog.setContentText(KlCore.getApplicationContext().getString(R.string.common_telecommunications_notify));
        dialog.setConfirmAction(null, new CommonDialog.ConfirmListener() {
            @Override
            public void confirm() {
                // Records the user's acceptance through ConfigManager before dialing.
                ConfigManager.getInstance().updateIgnoreWifiUser();
                dialog.dismiss();
                startCall(activity, target, serviceType);
                CallManager.getInstance().setCallingOut(false);
            }
        });

        dialog.setCancelAction(null, new CommonDialog.CancelListener() {
            @Override
            public void cancel() {
                CallManager.getInstance().setCallingOut(false);
            }
        });
        dialog.show();
    }

    /**
     * Builds the outgoing call message from the stored fields; timeOut is 0 when the call came
     * through callVideo or callVoice.
     */
    private void startCall(Activity activity, UserBase target, ImCallMessageBean.CallType serviceType) {
        ImCallMessageBean callMessage = ImMessageUtily.getInstance().createCallMessageForUser(serviceType, target);
        callMessage.call_from = callFrom;
        callMessage.isVideoCall = serviceType == ImCallMessageBean.CallType.CALL_VIDEO;
        callMessage.timeOut = callTimeout;

        //自动接听相关
        callMessage.mAutoAccept = autoAccept;
        CallManager.getInstance().startOutgoingCall(chargeInfo, callMessage, freeChance, freeText, activity);
    }

    /**
     * Maps the source tag to the numeric call_from sent with a video permission check: "11" gives
     * 2, "12" gives 4, and anything else, including null or empty, gives 1. For example, "10"
     * yields 1 while also setting is_accost to 1.
     */
    private int parseCallFrom(String from) {
        return !TextUtils.isEmpty(from) && from.equals("11") ? 2 :"12".equals(from) ? 4 : 1;
    }

    /**
     * Second request step, reached only from a granted permission check. It stops before sending
     * any request if the presenter's context is no longer a live Activity, because toCall later
     * casts that context to Activity and shows a dialog on it.
     */
    private void fetchChargeInfo() {
        LogUtil.d("vc_call", "getChargeInfo");

        if (!(getContext() instanceof Activity)
                || ((Activity) getContext()).isFinishing()
                || ((Activity) getContext()).isDestroyed()) {
            CallManager.getInstance().setCallingOut(false);
            LogUtil.d("vc_call", "getChargeInfo, Activity destroyed, call finish.");
            return;
        }

        exec(new ExecPresenter.Exec<ChargeInfo>(false) {
            @Override
            protected ChargeInfo fetchValueSync() throws Exception {
                Map<String, Object> params = new HashMap<>();
                params.put("to_user_id", callUser.getUserId());
                RestClientBuilder builder = RestClient.builder();
                builder.setUrl("/matche.paycenter/payCenterApi/getChargeInfoAndDiamond");
                builder.setParams(params);
                return builder.buildSync(ChargeInfo.class).getMethod();
            }

            @Override
            protected void onGetValueSuccessful(ChargeInfo value) {
                    // A null body ends the attempt with no message. A value is stored in
                    // chargeInfo before toCall runs, because startCall reads it from the field
                    // rather than taking it as an argument.
                    if (value != null) {
                        chargeInfo = value;
                        toCall(getContext(), callType, callUser);
                    } else {
                        CallManager.getInstance().setCallingOut(false);
                    }
            }

            @Override
            protected void onGetValueError(@NotNull LocaleException exception) {
                // The superclass handles the error first; the flag must still be lowered here, as
                // on every other exit.
                super.onGetValueError(exception);
                CallManager.getInstance().setCallingOut(false);
            }
        });
    }

    /**
     * Returns true when the signed-in user has isMcnUser set and the check reports verification as
     * unapproved; the verification dialog is then shown if the context is an Activity, and the
     * caller abandons the call. Returns false when no user info is loaded.
     */
    private Boolean handleMcnVerify(CallPermissionCheck checkInfo) {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null && userInfo.isMcnUser() && checkInfo.isVerifyUnApproved()) {
            if (getContext() instanceof Activity) {
                MasterVerify2Dialog.Companion.show(((AppCompatActivity) getContext()).getSupportFragmentManager(), 1);
            }
            return true;
        }
        return false;
    }

    /**
     * Sends the callee a hang-up message of type NOT_ONLINE. Its sender is the signed-in user, the
     * other hang-up fields are zero, and it goes as a private message to target.getRyId().
     */
    private void sendNotOnlineHangUp(UserBase target, String callFrom, ImCallMessageBean.CallType serviceType) {
        ImCallMessageBean callMessage = ImMessageUtily.getInstance().createCallMessageForUser(serviceType, target);
        callMessage.call_from = callFrom;
        callMessage.isVideoCall = serviceType == ImCallMessageBean.CallType.CALL_VIDEO;
        callMessage.setHangUpInfo(
                UserManager.getInstance().getUserInfo().userId, 0,
                ImCallMessageBean.HangUpType.NOT_ONLINE, 0L);
        callMessage.callType = ImCallMessageBean.CallType.CALL_HANG_UP;
        RongyunUtily.getInstance().sendPrivateMessage(callMessage, target.getRyId(), null);
    }

    /**
     * Plain video call: timeout 0 and no auto-accept.
     */
    public void callVideo(UserBase target, String callFrom) {
        callVideoWithTimeout(target, callFrom, 0);
    }

    public void callVideoWithTimeout(UserBase target, String callFrom, long timeout) {
        startVideoCall(target, callFrom, timeout, false);
    }

    /**
     * Entry point for video calls. When CallManager is busy the request is a silent no-op.
     * Otherwise the calling-out flag is raised before the asynchronous permission check and must
     * be lowered on every outcome that does not reach fetchChargeInfo.
     */
    public void startVideoCall(UserBase target, String callFrom, long timeout, boolean autoAccept) {
        LogUtil.d("vc_call", "callVideo from:" + callFrom + " autoAccept:" + autoAccept);
        if (CallManager.getInstance().isBusy()) {
            LogUtil.d("vc_call", "callVideo busy,ignore");
            return;
        }

        CallManager.getInstance().setCallingOut(true);
        exec(new ExecPresenter.Exec<CallPermissionCheck>(false) {
            @Override
            protected CallPermissionCheck fetchValueSync() throws Exception {
                RestClientBuilder builder = RestClient.builder();
                builder.setUrl("/matche/user/userApi/CheckCallPermission");
                builder.addParam("to_user_id", target.getUserId());
                // is_accost is 1 only for source tag "10"; call_from is derived by parseCallFrom.
                builder.addParam("is_accost", "10".equals(callFrom) ? 1 : 0);
                builder.addParam("call_from", parseCallFrom(callFrom));
                return builder.buildSync(CallPermissionCheck.class).getMethod();
            }

            @Override
            protected void onGetValueSuccessful(CallPermissionCheck value) {
                // The checks run in a fixed order and the first match ends the attempt: a null
                // response or unapproved verification, then an offline callee, reason types 1, 3
                // and 6, and the accost-chance dialog. Only after all of these does
                // getCallPermission decide.
                if (value == null || handleMcnVerify(value)) {
                    CallManager.getInstance().setCallingOut(false);
                    return;
                }

                if (value.isNotOnline()) {
                    CallManager.getInstance().setCallingOut(false);
                    CommonToast.showShortToast(value.getMessage());
                    // Besides the toast, the callee is sent a NOT_ONLINE hang-up message through
                    // sendNotOnlineHangUp.
                    sendNotOnlineHangUp(target, callFrom, ImCallMessageBean.CallType.CALL_VIDEO);
                    return;
                }

                //亲密度
                if (value.getReasonType() == 1) {
                    // Each dialog in this chain is shown only when the context is a
                    // FragmentActivity, but the flag is lowered either way.
                    if (getContext() instanceof FragmentActivity) {
                        IntimateDegreeNotEnoughDialog.Companion.show2(((FragmentActivity) getContext()).getSupportFragmentManager());
                    }
                    CallManager.getInstance().setCallingOut(false);
                    return;
                }

                // 封禁提示
                if (value.getReasonType() == 3) {
                    if (getContext() instanceof FragmentActivity) {
                        showBannedTipDialog(getContext());
                    }
                    CallManager.getInstance().setCallingOut(false);
                    return;
                }

                // 未完成验证
                if (value.getReasonType() == 6
                        && UserManager.getInstance().getUserInfo() != null
                        && UserManager.getInstance().getUserInfo().isMcnUser()) {

                    if (getContext() instanceof FragmentActivity) {
                        MasterVerify2Dialog.Companion.show(((FragmentActivity) getContext()).getSupportFragmentManager(), 4);
                    }
                    CallManager.getInstance().setCallingOut(false);
                    return;
                }

                if (value.checkShowAccostChanceDialog()) {
                    if (getContext() instanceof FragmentActivity) {
                        PromoteAccostCountDialog.showDialog(((FragmentActivity) getContext()).getSupportFragmentManager());
                    }
                    CallManager.getInstance().setCallingOut(false);
                    return;
                }

                // A permission value of 1 is the only one that proceeds; the call details are
                // saved to the fields for the charge-info step and for startCall.
                if (value.getCallPermission() == 1) {
                    callUser = target;
                    callType = ImCallMessageBean.CallType.CALL_VIDEO;
                    CallPresenter.this.callFrom = callFrom;
                    callTimeout = timeout;
                    CallPresenter.this.autoAccept = autoAccept;
                    if (value.getFreeChance() == 1) {
                        freeChance = 1;
                        freeText = value.getFreeText();
                    } else {
                        freeChance = 0;
                        freeText = "";
                    }
                    fetchChargeInfo();
                } else {
                    // Any other permission value ends the attempt with the server's message shown
                    // as a toast.
                    CallManager.getInstance().setCallingOut(false);
                    CommonToast.showShortToast(value.getMessage());
                }
            }

            @Override
            protected void onGetValueError(@NotNull LocaleException exception) {
                super.onGetValueError(exception);
                CallManager.getInstance().setCallingOut(false);
            }
        });
    }

    /**
     * Voice counterpart of startVideoCall, with the same order of checks. Its permission request
     * always sends call_from 3 and no is_accost parameter; the timeout and autoAccept arguments
     * are stored in the same way.
     */
    public void startVoiceCall(UserBase target, String callFrom, long timeout, boolean autoAccept) {
        LogUtil.d("vc_call", "callVoice :" + callFrom);
        if (CallManager.getInstance().isBusy()) {
            LogUtil.d("vc_call", "callVoice busy,ignore");
            return;
        }

        CallManager.getInstance().setCallingOut(true);
        exec(new ExecPresenter.Exec<CallPermissionCheck>(false) {
            @Override
            protected CallPermissionCheck fetchValueSync() throws Exception {
                RestClientBuilder builder = RestClient.builder();
                builder.setUrl("/matche/user/userApi/CheckCallPermission");
                builder.addParam("to_user_id", target.getUserId());
                builder.addParam("call_from", 3);
                return builder.buildSync(CallPermissionCheck.class).getMethod();
            }

            @Override
            protected void onGetValueSuccessful(CallPermissionCheck value) {
                if (value == null || handleMcnVerify(value)) {
                    CallManager.getInstance().setCallingOut(false);
                    return;
                }

                if (value.isNotOnline()) {
                    CallManager.getInstance().setCallingOut(false);
                    CommonToast.showShortToast(value.getMessage());
                    // The hang-up message is built as a voice call, so isVideoCall is false.
                    sendNotOnlineHangUp(target, callFrom, ImCallMessageBean.CallType.CALL_VOICE);
                    return;
                }

                //亲密度
                if (value.getReasonType() == 1) {
                    if (getContext() instanceof FragmentActivity) {
                        IntimateDegreeNotEnoughDialog.Companion.show2(((FragmentActivity) getContext()).getSupportFragmentManager());
                    }
                    CallManager.getInstance().setCallingOut(false);
                    return;
                }

                // 封禁提示
                if (value.getReasonType() == 3) {
                    if (getContext() instanceof FragmentActivity) {
                        showBannedTipDialog(getContext());
                    }
                    CallManager.getInstance().setCallingOut(false);
                    return;
                }

                // 未完成验证
                if (value.getReasonType() == 6
                        && UserManager.getInstance().getUserInfo() != null
                        && UserManager.getInstance().getUserInfo().isMcnUser()) {

                    if (getContext() instanceof FragmentActivity) {
                        MasterVerify2Dialog.Companion.show(((FragmentActivity) getContext()).getSupportFragmentManager(), 4);
                    }
                    CallManager.getInstance().setCallingOut(false);
                    return;
                }

                if (value.checkShowAccostChanceDialog()) {
                    if (getContext() instanceof FragmentActivity) {
                        PromoteAccostCountDialog.showDialog(((FragmentActivity) getContext()).getSupportFragmentManager());
                    }
                    CallManager.getInstance().setCallingOut(false);
                    return;
                }

                if (value.getCallPermission() == 1) {
                    CallManager.getInstance().setCallingOut(true);
                    callUser = target;
                    callType = ImCallMessageBean.CallType.CALL_VOICE;
                    CallPresenter.this.callFrom = callFrom;
                    callTimeout = timeout;
                    CallPresenter.this.autoAccept = autoAccept;
                    if (value.getFreeChance() == 1) {
                        freeChance = 1;
                        freeText = value.getFreeText();
                    } else {
                        freeChance = 0;
                        freeText = "";
                    }
                    fetchChargeInfo();
                } else {
                    CallManager.getInstance().setCallingOut(false);
                    CommonToast.showShortToast(value.getMessage());
                }
            }

            @Override
            protected void onGetValueError(@NotNull LocaleException exception) {
                super.onGetValueError(exception);
                CallManager.getInstance().setCallingOut(false);
            }
        });
    }

    /**
     * Plain voice call: timeout 0 and no auto-accept.
     */
    public void callVoice(UserBase target, String callFrom) {
        startVoiceCall(target, callFrom, 0, false);
    }

    /**
     * Shown for reason type 3 as a cancelable tip with fixed text and a single OK label.
     */
    public void showBannedTipDialog(Context context) {
        InterruptTipDialog.InterruptTipsDialogBuilder builder = InterruptTipDialog.builder();
        builder.setContent("该用户涉嫌违规已被封禁");
        builder.setOkText("知道了");
        builder.setCancelable(true);
        builder.setListener(new InterruptTipDialog.IInterrupt() {
            @Override
            public void onCancel() {
            }
        });
        builder.create(context).show();
    }

    /**
     * Reached from the charge-info callback; context must be an Activity because it is cast before
     * the network check.
     */
    public void toCall(Context context, ImCallMessageBean.CallType serviceType, UserBase target) {
        LogUtil.d("vc_permission", "toCall");
        checkNetworkThenCall((Activity) context, target, serviceType);
    }
}
