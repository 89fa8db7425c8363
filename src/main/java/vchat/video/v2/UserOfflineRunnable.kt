/*
 * When the offline uid is the call's contact, shows a toast, then reports the ended call through
 * onCallOperator(false).
 */
package vchat.video.v2

import vchat.common.call.CallManager
import vchat.common.widget.CommonToast
import vchat.video.R

class UserOfflineRunnable(private val handler: RtcEventHandler,
                          private val callOperator: CallManager.CallOperator,
                          private val uid: Int) : Runnable {

    override fun run() {
        // The isFemaleUser flag, set on the first remote audio frame, takes precedence. Otherwise
        // an outgoing call gets the canceled text and an incoming call the refused text.
        if (callOperator.contact.userId == uid.toLong()) {
            if (handler.presenter.isFemaleUser) {
                CommonToast.showShortToast(handler.presenter.context.getString(R.string.common_text_call_hung_up))
            } else {
                if (callOperator.isOutgoing) {
                    CommonToast.showShortToast(handler.presenter.context.getString(R.string.call_canceled_by_other))
                } else {
                    CommonToast.showShortToast(handler.presenter.context.getString(R.string.call_refuse_by_other))
                }
            }
            handler.presenter.view?.onCallOperator(false, callOperator)
        }
    }
}
