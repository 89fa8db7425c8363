/*
 * Runs the start of a heart draw game: it turns the game and config into scripts, plays them in
 * turn on the given scope, then releases the views on the main dispatcher. When the start time is
 * close to the server clock, a centred custom toast is shown first.
 */
package vchat.faceme.message.room.game.heart

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.kevin.core.http.net.ServerTimeManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import vchat.common.entity.WheelGame
import vchat.common.manager.ConfigManager
import vchat.common.mvp.ExecPresenter
import vchat.common.voice.manager.WheelGameConfig
import vchat.faceme.message.R
import kotlin.math.abs

suspend fun HeartDrawPresenter.runOnGameStart(
    wheelGame: WheelGame,
    wheelGameConfig: WheelGameConfig,
    scope: CoroutineScope,
) {
    val startTimer = wheelGame.startTime * 1000
    val duration = 5000
    val serverTime = ServerTimeManager.getInstance().serverTime
    // Start time is scaled by 1000 and compared with server time; for example, start 100 gives
    // 100000, and server time 103000 differs by 3000, which is under 5000, so the toast is shown.
    val mayPlayedAnimation = abs(startTimer - serverTime) < duration

    val scripts = date2Scrips(wheelGameConfig, wheelGame)
    if (mayPlayedAnimation) {
        // show toast
        withContext(ExecPresenter.mainDispatcher) {
            val toast = Toast.makeText(context, "", Toast.LENGTH_SHORT)
            val inflate = LayoutInflater.from(context).inflate(R.layout.heart_draw_start_toast, null)
            inflate.findViewById<TextView>(R.id.title).typeface = ConfigManager.getInstance().typeface
            toast.view = inflate
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
    }

    var nextScript = findScript(scripts)
    while (nextScript != null) {
        nextScript.onScriptStart(scope)
        nextScript = findScript(scripts)
    }

    withContext(ExecPresenter.mainDispatcher) {
        releaseViews()
    }
}
