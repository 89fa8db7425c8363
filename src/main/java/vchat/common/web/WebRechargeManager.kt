/*
 * Warns the user before a web-started recharge when today's recharge total has reached a
 * threshold. investMoneyCheck either shows an InvestMoneyNoticeDialog or calls the
 * InvestCheckListener at once. Each branch ends by calling the listener's onConfirm or onCancel,
 * if a listener is given, once any dialog is answered. A checked box on either dialog button
 * stores today's start under the preference_invest_money key, which keeps the dialog hidden for
 * the rest of that day.
 */
package vchat.common.web

import android.content.Context
import android.view.View
import com.kevin.core.app.KlCore
import com.kevin.core.utils.LogUtil
import com.kevin.core.utils.PreferencesUtils
import com.kevin.core.utils.TimeUtils
import vchat.common.R
import vchat.common.widget.dialog.InvestMoneyNoticeDialog

class WebRechargeManager {

    fun investMoneyCheck(context: Context, todayRecharge: Int, tipThreshold: Int, listener: InvestCheckListener?) {
        LogUtil.i("mira", "充值提醒检测=》today_recharge:$todayRecharge tip_threshold:$tipThreshold")
        // A threshold of 0 turns the check off. With tipThreshold 500, a todayRecharge of 600 goes
        // on to the date check, while 400 confirms at once.
        if (tipThreshold != 0 && todayRecharge >= tipThreshold) {
            val currentDate = TimeUtils.getDayBegin()
            val dateMilliseconds =
                PreferencesUtils.getLong(KlCore.getApplicationContext(), "preference_invest_money")
            // Show the notice at most once per day unless the user has not opted out today
            if (currentDate.time > dateMilliseconds) {
                val builder = InvestMoneyNoticeDialog.builder()
                builder.setTitle("温馨提示")
                val message = String.format(KlCore.getApplicationContext().getString(R.string.dialog_invest_check), tipThreshold)
                builder.setContent(message)
                builder.setOkListener(object : InvestMoneyNoticeDialog.InvestOnOkListener {
                    override fun onOk(dialog: InvestMoneyNoticeDialog?, view: View?, isCheck: Boolean) {
                        if (isCheck) {
                            // Saving today's start makes the date comparison above fail until a
                            // later day begins, so checking the box on either button hides the
                            // notice until then.
                            PreferencesUtils.putLong(KlCore.getApplicationContext(), "preference_invest_money", TimeUtils.getTodayStart())
                        }
                        listener?.onConfirm()
                    }
                })
                builder.setCancelListener(object : InvestMoneyNoticeDialog.InvestOnCancelListener {
                    override fun onCancel(dialog: InvestMoneyNoticeDialog?, view: View?, isCheck: Boolean) {
                        if (isCheck) {
                            PreferencesUtils.putLong(KlCore.getApplicationContext(), "preference_invest_money", TimeUtils.getTodayStart())
                        }
                        listener?.onCancel()
                    }
                })
                builder.create(context).show()
            } else {
                listener?.onConfirm()
            }
        } else {
            listener?.onConfirm()
        }
    }

    interface RechargeRiskTipListener {
        fun onRiskTip()

        fun onRiskTipAmounts(todayRecharge: Int, tipThreshold: Int)
    }

    interface InvestCheckListener {
        fun onConfirm()

        fun onCancel()
    }
}
