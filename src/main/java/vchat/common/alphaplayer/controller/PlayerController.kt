/*
 * Plays an effect video through MediaPlayer onto the surface of a TextureView that the host adds
 * with attachView. A play call made before the surface exists is held in pending and started from
 * setSurface once the view's texture is available. Each play releases the previous MediaPlayer and
 * builds a new one. The owner's lifecycle events drive pause, resume and finally release. Start,
 * video size and the end of playback, whether from completion, an error or an exception, are
 * reported to the IPlayerAction.
 */
package vchat.common.alphaplayer.controller

import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.view.Surface
import android.view.TextureView
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import vchat.common.alphaplayer.IPlayerAction
import vchat.common.alphaplayer.model.Configuration
import vchat.common.alphaplayer.model.DataSource

/**
 * Plays an effect video with MediaPlayer into a TextureView that attachView puts into the host
 * view; the owner's lifecycle pauses, resumes and finally releases it. Reports start, size and
 * completion to the IPlayerAction.
 */
class PlayerController private constructor(private val configuration: Configuration) :
    IPlayerControllerExt, LifecycleEventObserver {

    companion object {
        @JvmStatic
        fun create(configuration: Configuration): PlayerController {
            val controller = PlayerController(configuration)
            // Registered here so ON_PAUSE, ON_RESUME and ON_DESTROY reach onStateChanged for the
            // controller's whole life.
            configuration.lifecycleOwner.lifecycle.addObserver(controller)
            return controller
        }
    }

    private val textureView = TextureView(configuration.context)
    private var mediaPlayer: MediaPlayer? = null
    private var surface: Surface? = null
    private var pending: DataSource? = null
    private var playerAction: IPlayerAction? = null
    private var paused = false

    init {
        // A non-opaque TextureView lets transparent parts of the video show the views beneath.
        textureView.isOpaque = false
        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
                setSurface(Surface(texture))
            }

            override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {
            }

            // Dropping the surface makes later play calls wait in pending. Returning true lets the
            // TextureView release the SurfaceTexture itself.
            override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
                surface = null
                mediaPlayer?.setSurface(null)
                return true
            }

            override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {
            }
        }
    }

    fun setPlayerAction(action: IPlayerAction) {
        playerAction = action
    }

    fun attachView(parent: ViewGroup) {
        // Adds the view only once; a view that already has a parent is left where it is.
        if (textureView.parent == null) {
            parent.addView(textureView, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    fun detachView(parent: ViewGroup) {
        parent.removeView(textureView)
    }

    /**
     * Plays at once when there is a surface, else as soon as the view gets one.
     */
    fun play(dataSource: DataSource) {
        // Only the latest pending source is kept; an earlier one is replaced.
        if (surface == null) {
            pending = dataSource
            return
        }
        // Releases any current player first, so only one MediaPlayer exists at a time.
        stopPlayer()
        val player = MediaPlayer()
        mediaPlayer = player
        try {
            player.setDataSource(dataSource.getPath())
            player.setSurface(surface)
            player.isLooping = dataSource.isLoop
            player.setOnVideoSizeChangedListener { _, width, height ->
                playerAction?.onVideoSizeChanged(width, height, dataSource.getScaleType())
            }
            player.setOnCompletionListener {
                playerAction?.onPlayComplete()
            }
            player.setOnErrorListener { _, _, _ ->
                playerAction?.onPlayComplete()
                // Returning true marks the error handled, so MediaPlayer does not also call the
                // completion listener and onPlayComplete fires once.
                true
            }
            // prepare is synchronous and blocks the calling thread until the file is ready.
            player.prepare()
            player.start()
            playerAction?.onPlayStart()
        } catch (e: Exception) {
            // On a failed setup the player is released and completion is reported, so the host is
            // not left waiting for a start.
            stopPlayer()
            playerAction?.onPlayComplete()
        }
    }

    override fun setSurface(surface: Surface) {
        this.surface = surface
        mediaPlayer?.setSurface(surface)
        // Replays a source queued before the surface existed; pending is cleared first so play
        // does not queue it again.
        pending?.let {
            pending = null
            play(it)
        }
    }

    /**
     * Continues a video that pause stopped.
     */
    override fun resume() {
        // Only a player that pause stopped restarts, so ON_RESUME does not restart a finished or
        // never-started video.
        if (paused) {
            paused = false
            mediaPlayer?.start()
        }
    }

    fun pause() {
        mediaPlayer?.let {
            if (it.isPlaying) {
                it.pause()
                paused = true
            }
        }
    }

    private fun stopPlayer() {
        // Clearing paused keeps resume from calling start on a player that no longer exists.
        paused = false
        mediaPlayer?.release()
        mediaPlayer = null
    }

    fun release() {
        pending = null
        stopPlayer()
        // Unregistering stops further lifecycle calls; release leaves the TextureView in its
        // parent.
        configuration.lifecycleOwner.lifecycle.removeObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> pause()
            Lifecycle.Event.ON_RESUME -> resume()
            Lifecycle.Event.ON_DESTROY -> release()
            else -> {
            }
        }
    }
}
