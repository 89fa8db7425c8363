package vchat.video.v2

import vchat.common.widget.CommonToast
import vchat.video.R

class VideoStartCheckAction(private val action: VideoStartInnerAction) : () -> Unit {
    override fun invoke() {
        val listener = action.step.listener
        // A tag_id above zero shows the count dialog. Zero or below ends the call (onCallStart hangs
        // up) and shows the hung-up toast.
        if (listener.callOperator.callBean.tag_id > 0) listener.presenter.showCountDialog(listener.callOperator)
        else {
            listener.presenter.onCallStart()
            CommonToast.showShortToast(listener.presenter.context.getString(R.string.common_text_call_hung_up))
        }
    }
}
