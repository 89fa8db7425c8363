/*
 * Plays the default notification sound and a short vibration when a message reminder fires,
 * skipping each one the user has switched off. The on/off flags are held in memory and saved in a
 * SharedPreferences store named by the current user's id. loadSettings must run after a user is
 * known and before remind; until then the vibrator is null and both flags stay false.
 */
package vchat.common.manager

import android.content.Context
import android.media.RingtoneManager
import android.os.Vibrator
import com.blankj.utilcode.util.SPUtils
import com.kevin.core.app.KlCore
import com.kevin.core.utils.LogUtil

class MsgRemindManager {

    /**
     * False means the effect is on, so both effects are enabled until loadSettings or a setter
     * changes these.
     */
    private var vibrateOff = false
    private var ringOff = false

    private var vibrator: Vibrator? = null

    companion object {
        val instance: MsgRemindManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MsgRemindManager()
        }

        fun getInstanceLazy() = instance
    }

    private fun vibrate() {
        LogUtil.d("alex_remind", "vibrate $vibrateOff")

        if (!vibrateOff && vibrator != null) {

            vibrator?.let {
                it.cancel()
                // Cancel first stops any vibration still running. The pattern waits 100 ms, buzzes
                // 100 ms, pauses 100 ms and buzzes 100 ms, and -1 plays it once without repeating.
                it.vibrate(longArrayOf(100, 100, 100, 100), -1)
            }
        }
    }

    private fun ring() {
        LogUtil.d("alex_remind", "ring $ringOff")

        if (!ringOff) {
            var notification = RingtoneManager.getDefaultUri( RingtoneManager.TYPE_NOTIFICATION)
            var r = RingtoneManager.getRingtone(KlCore.getApplicationContext(), notification)
            r.play()

        }
    }

    fun isRingOff(): Boolean {
        return ringOff
    }

    fun isVibrateOff(): Boolean {
        return vibrateOff
    }

    fun loadSettings() {
        val userId = UserManager.getInstance().userInfo.userId
        vibrator = KlCore.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrateOff = SPUtils.getInstance(userId.toString()).getBoolean("key_vibrate_off")
        ringOff = SPUtils.getInstance(userId.toString()).getBoolean("key_ring_off")
    }

    /**
     * Ring runs first, so an exception from it also skips the vibration; any exception is only
     * logged.
     */
    fun remind(){
        try {
            ring()
            vibrate()
        } catch (e: Exception) {
            LogUtil.e("alex_remind", "", e)
        }
    }

    fun setRingOff(off: Boolean) {
        ringOff = off;
        SPUtils.getInstance(UserManager.getInstance().userInfo.userId.toString()).put("key_ring_off", off)
    }

    fun setVibrateOff(off: Boolean) {
        vibrateOff = off;
        SPUtils.getInstance(UserManager.getInstance().userInfo.userId.toString()).put("key_vibrate_off", off)
    }

}
