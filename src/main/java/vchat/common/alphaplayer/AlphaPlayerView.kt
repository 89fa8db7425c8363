/*
 * Plays an alpha video file inside this FrameLayout through a PlayerController and reports when
 * playback completes. initPlayerController must run first: it builds a GL surface view
 * configuration, creates the controller, attaches this view and forwards only play-complete to the
 * callback. play turns a File into a non-looping DataSource, and stop detaches and releases the
 * controller.
 */
package vchat.common.alphaplayer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner

import java.io.File

import vchat.common.alphaplayer.controller.PlayerController
import vchat.common.alphaplayer.model.AlphaVideoViewType
import vchat.common.alphaplayer.model.Configuration
import vchat.common.alphaplayer.model.DataSource
import vchat.common.alphaplayer.model.ScaleType
import vchat.common.player.AnimPlayerContract

class AlphaPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), AnimPlayerContract.IPlayer {

    private var controller: PlayerController? = null

    override fun play(data: Any) {
        // Any input that is not a File is ignored without error.
        if (data !is File) {
            return
        }
        val parent = data.parent
        val name = data.name
        // For example, File("/sdcard/gift/a.mp4") gives directory "/sdcard/gift" and name "a.mp4";
        // a bare name with no parent directory is skipped.
        if (!parent.isNullOrEmpty() && !name.isNullOrEmpty()) {
            val dataSource = DataSource()
            dataSource.fileDir = parent
            dataSource.setFileName(name, ScaleType.ScaleAspectFitCenter.ordinal)
            dataSource.setVideoFile(name, ScaleType.ScaleAspectFitCenter.ordinal)
            dataSource.isLoop = false
            // If initPlayerController has not run, controller is null and nothing plays.
            controller?.play(dataSource)
        }
    }

    override fun stop() {
        controller?.apply {
            detachView(this@AlphaPlayerView)
            release()
        }
    }

    fun initPlayerController(context: Context, owner: LifecycleOwner, callBack: AnimPlayerContract.IView) {
        val configuration = Configuration(context, owner)
        configuration.viewType = AlphaVideoViewType.GL_SURFACE_VIEW
        controller = PlayerController.create(configuration)
        controller?.apply {
            attachView(this@AlphaPlayerView)
        }
        controller?.setPlayerAction(object : IPlayerAction {
            // Size changes and play start are ignored; only completion reaches the callback.
            override fun onVideoSizeChanged(width: Int, height: Int, scaleType: ScaleType) {
            }

            override fun onPlayStart() {
            }

            override fun onPlayComplete() {
                callBack.onPlayComplete()
            }
        })
    }

    override fun getView(): View {
        return this@AlphaPlayerView
    }
}
