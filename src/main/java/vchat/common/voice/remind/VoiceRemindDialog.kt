/*
 * Shows a non-cancelable countdown dialog for a TimeObj and closes it once that object reports
 * expiry. show() starts a once-per-second check: stopReminder posts a delayed handler message
 * while the dialog is showing and unexpired, and each message calls stopReminder again. onStop
 * clears pending messages, ending the loop.
 */
package vchat.common.voice.remind

import android.content.Context
import android.os.Handler
import android.os.Message
import vchat.common.R
import vchat.common.agora.VoiceTimeManager
import vchat.common.widget.TimeCountView
import vchat.common.widget.dialog.BaseDialog

class VoiceRemindDialog(context:Context, private val timeObj: VoiceTimeManager.TimeObj) : BaseDialog(context) {
    private val handler = object :Handler(){
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            stopReminder()

        }
    }
    init {
        setContentView(R.layout.voice_remind_count_dialog)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        val countView = findViewById<TimeCountView>(R.id.time_count_view)!!
        // The time value is truncated to Int, multiplied by 1000 as an Int, then widened to Long;
        // for example, 30 becomes 30000.
        countView.setEndTime((timeObj.time.toInt() *1000).toLong())

    }
    private fun stopReminder(){
        val timeObj = timeObj
        if (this@VoiceRemindDialog.isShowing && !timeObj.isExpired) {
            // Clearing before posting keeps at most one pending check, so repeated show calls do
            // not stack loops.
            handler.removeCallbacksAndMessages(null)
            handler.sendEmptyMessageDelayed(0, 1000)
            return
        }

        handler.removeCallbacksAndMessages(null)
        dismiss()
    }



    override fun dismiss() {
        // Any Throwable from super.dismiss is caught and ignored.
        try {
            super.dismiss()
        }catch (ex:Throwable){

        }
    }

    override fun onStop() {
        super.onStop()
        handler.removeCallbacksAndMessages(null)
    }

    override fun show() {
        super.show()
        stopReminder()
    }

}
