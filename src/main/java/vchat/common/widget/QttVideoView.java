/*
 * Owns at most one MediaPlayer at a time. prepare releases any previous player, builds a new one
 * for mVideoUrl and prepares it asynchronously. The surface is attached then if it already exists,
 * or later from surfaceCreated. Player callbacks feed the view's protected hooks, which forward to
 * an optional IVideoPlayer. onPrepared starts playback only if both the mAutoPlay field and the
 * autoPlay() override allow it. releasePlayer resets the public flags mIsPrepared, mIsPause and
 * mIsStoped together. startPlay, pause and seekTo do nothing until the player is prepared.
 */
package vchat.common.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kevin.core.imageloader.FaceImageView;
import com.kevin.core.utils.LogUtil;
import com.qukan.media.player.utils.IQkmPlayer;

/**
 * Base video player view: a surface (child 0) with the cover image above it and a loading
 * indicator. Plays one url through the platform MediaPlayer; subclasses hook the player events
 * (onPrepared, firstFrameShow, onComplete, onError) and decide whether a prepared video starts
 * on its own (autoPlay).
 */
public class QttVideoView extends FrameLayout implements SurfaceHolder.Callback {

    /** Player events for a listener outside the view. */
    public interface IVideoPlayer {
        void onPrepared();

        void onRenderStart2();

        void onBufferingStart2();

        void onBufferingEnd2();

        void onComplete();

        void onError(int code);
    }

    protected FaceImageView mFaceImageView;
    protected SurfaceView mSurfaceView;
    protected ProgressBar mLoadingView;
    protected String mThumbnail;
    protected String mVideoUrl;

    public boolean mIsPrepared;
    public boolean mIsPause;
    /**
     * Starts true because no player exists until prepare; prepare clears it and releasePlayer sets
     * it again.
     */
    public boolean mIsStoped = true;
    /** When false a prepared video waits for startPlay(). */
    public boolean mAutoPlay = true;

    /**
     * The current player, or null before prepare, after stop or destroy, and after prepare with an
     * empty url.
     */
    private MediaPlayer mPlayer;
    private IVideoPlayer mListener;
    private boolean mLoop;
    private boolean mMute;
    /**
     * Stored so the level can be reapplied when a player is prepared; both channels get the same
     * value.
     */
    private float mVolume = 1f;

    public QttVideoView(@NonNull Context context) {
        this(context, null);
    }

    public QttVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QttVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr < 0 ? 0 : defStyleAttr);
        mSurfaceView = new SurfaceView(context);
        mSurfaceView.getHolder().addCallback(this);
        addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // Added after the surface, so the cover draws over it until firstFrameShow hides it; the
        // loading indicator, added last, draws on top of both.
        mFaceImageView = new FaceImageView(context);
        addView(mFaceImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mLoadingView = new ProgressBar(context);
        mLoadingView.setVisibility(GONE);
        addView(mLoadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setVideoUrl(String url) {
        mVideoUrl = url;
    }

    public void setThumbnail(String url) {
        mThumbnail = url;
        mFaceImageView.setImageUrl(url);
    }

    public void showThumbnail(String url) {
        setThumbnail(url);
        mFaceImageView.setVisibility(VISIBLE);
    }

    public void setCoverDrawable(@DrawableRes int resId) {
        mFaceImageView.setImageRes(resId);
        mFaceImageView.setVisibility(VISIBLE);
    }

    public void setVideoPlayerListener(IVideoPlayer listener) {
        mListener = listener;
    }

    public SurfaceView getSurfaceView() {
        return mSurfaceView;
    }

    /** Starts loading mVideoUrl; onPrepared follows, then playback if autoPlay allows it. */
    public void prepare(boolean isLoop) {
        // Releasing first keeps a single player and resets the state flags; with an empty url the
        // method returns with the view released and mIsStoped true.
        releasePlayer();
        mLoop = isLoop;
        if (mVideoUrl == null || mVideoUrl.isEmpty()) {
            return;
        }
        mIsStoped = false;
        showLoading(true);
        MediaPlayer player = new MediaPlayer();
        mPlayer = player;
        player.setLooping(isLoop);
        player.setOnPreparedListener(mp -> {
            // Only the current mPlayer may mark the view as prepared; a callback from any other
            // instance is ignored.
            if (mp != mPlayer) return;
            mIsPrepared = true;
            showLoading(false);
            // Reapplies the stored mute and volume so playback starts at the level last requested.
            applyVolume();
            onPrepared();
        });
        player.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                firstFrameShow();
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                showLoading(true);
                if (mListener != null) mListener.onBufferingStart2();
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                showLoading(false);
                if (mListener != null) mListener.onBufferingEnd2();
            }
            return false;
        });
        player.setOnCompletionListener(mp -> {
            // A looping player leaves mIsPause alone; otherwise the finished video counts as not
            // paused, so resume() will not restart it.
            if (!mLoop) {
                mIsPause = false;
            }
            onComplete();
        });
        player.setOnErrorListener((mp, what, extra) -> {
            showLoading(false);
            onError(what, extra, 0);
            // Returning true tells MediaPlayer the error was handled, so the completion listener
            // is not called as well.
            return true;
        });
        try {
            player.setDataSource(mVideoUrl);
            // Without a valid surface yet, the player still prepares; surfaceCreated attaches the
            // display once the surface exists.
            if (mSurfaceView.getHolder().getSurface() != null && mSurfaceView.getHolder().getSurface().isValid()) {
                player.setDisplay(mSurfaceView.getHolder());
            }
            player.prepareAsync();
        } catch (Exception e) {
            LogUtil.e("QttVideoView", "prepare failed: " + e);
            showLoading(false);
            // A failure while setting the source or starting preparation is reported as code -1
            // with zero extras.
            onError(-1, 0, 0);
        }
    }

    public void startPlay() {
        if (mPlayer == null || !mIsPrepared) {
            return;
        }
        mPlayer.start();
        mIsPause = false;
        mIsStoped = false;
    }

    public void pause() {
        if (mPlayer != null && mIsPrepared && mPlayer.isPlaying()) {
            mPlayer.pause();
            mIsPause = true;
        }
    }

    public void resume() {
        // Works only after pause(); a stopped or finished video needs startPlay or prepare
        // instead.
        if (mPlayer != null && mIsPause) {
            mPlayer.start();
            mIsPause = false;
        }
    }

    public void stop() {
        releasePlayer();
        // Shows the cover again because no frames are drawn after release; unlike destroy, the
        // listener is kept.
        mFaceImageView.setVisibility(VISIBLE);
    }

    public void destroy() {
        releasePlayer();
        mListener = null;
    }

    public void seekTo(long positionMs) {
        if (mPlayer != null && mIsPrepared) {
            // MediaPlayer takes int milliseconds, so the long is cast; values above
            // Integer.MAX_VALUE wrap.
            mPlayer.seekTo((int) positionMs);
        }
    }

    public boolean isPlaying() {
        return mPlayer != null && mIsPrepared && mPlayer.isPlaying();
    }

    public void mute(boolean mute) {
        mMute = mute;
        applyVolume();
    }

    public void setAudioVolume(float volume) {
        mVolume = volume;
        applyVolume();
    }

    /** Whether a prepared video starts on its own. */
    public boolean autoPlay() {
        return true;
    }

    /** Whether the loading indicator shows while the video loads. */
    public boolean enableLoading() {
        return true;
    }

    /** How the picture fits the view. */
    protected IQkmPlayer.AspectRatio rendMode() {
        return IQkmPlayer.AspectRatio.AR_ASPECT_FILL_PARENT;
    }

    protected void onPrepared() {
        if (mListener != null) mListener.onPrepared();
        // Both must hold: mAutoPlay is set per instance and autoPlay() per subclass; if either is
        // false, the caller starts playback with startPlay().
        if (mAutoPlay && autoPlay()) {
            startPlay();
        }
    }

    /** The first frame is on screen: the cover makes way for the picture. */
    protected void firstFrameShow() {
        mFaceImageView.setVisibility(GONE);
        if (mListener != null) mListener.onRenderStart2();
    }

    protected void onComplete() {
        if (mListener != null) mListener.onComplete();
    }

    public void onError(int code, int arg1, int arg2) {
        LogUtil.e("QttVideoView", "error " + code + " " + arg1 + " " + arg2);
        if (mListener != null) mListener.onError(code);
    }

    private void showLoading(boolean show) {
        // A subclass whose enableLoading() returns false never shows the indicator, even while
        // buffering.
        mLoadingView.setVisibility(show && enableLoading() ? VISIBLE : GONE);
    }

    private void applyVolume() {
        if (mPlayer != null) {
            // Mute takes priority over the stored volume: at volume 0.6 a muted player plays at 0
            // on both channels, and an unmuted one at 0.6.
            float v = mMute ? 0f : mVolume;
            mPlayer.setVolume(v, v);
        }
    }

    private void releasePlayer() {
        // The field is cleared before release, so later calls see no player. Any exception from
        // release is swallowed because the player is discarded anyway.
        MediaPlayer player = mPlayer;
        mPlayer = null;
        mIsPrepared = false;
        mIsPause = false;
        mIsStoped = true;
        showLoading(false);
        if (player != null) {
            try {
                player.release();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        if (mPlayer != null) {
            mPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        if (mPlayer != null) {
            // Detaches the destroyed surface; surfaceCreated attaches the display again when a new
            // surface appears.
            mPlayer.setDisplay(null);
        }
    }
}
