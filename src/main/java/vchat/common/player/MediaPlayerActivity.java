/*
 * Plays one video full screen from a URL passed in the launching intent. Playback starts at once
 * behind a loading indicator, which is dismissed when the player reports it is prepared. A cover
 * layer holds the play/pause and close buttons. isLock mirrors whether that layer is shown, and
 * countDownSubscriber holds the one pending timer that hides it during playback. Leaving the
 * screen pauses playback and returning restarts it.
 */
package vchat.common.player;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.kevin.core.http.ui.KlLoader;
import com.kevin.core.rxtools.RxTools;
import com.kevin.core.utils.LogUtil;

import rx.Subscriber;

import vchat.common.R;
import vchat.common.mvp.ForegroundActivity;
import vchat.common.widget.QttVideoView;

/**
 * 播放器
 *
 */
public class MediaPlayerActivity extends ForegroundActivity {

    String videoUrl;

    QttVideoView videoView;

    ImageView closeButton;

    ImageView playButton;

    ConstraintLayout coverLayout;

    // 控制层是否显示
    boolean isLock = false;

    /**
     * The pending auto-hide timer; startCountDown, pause and onDestroy unsubscribe it, and
     * startCountDown does so before arming a new one, so at most one is live.
     */
    Subscriber countDownSubscriber;

    private void startCountDown() {
        // 先取消上一个计时器
        if (countDownSubscriber != null) {
            countDownSubscriber.unsubscribe();
        }

        // 是否正在播放
        if (videoView.isPlaying() == false)
            return;

        // Only onComplete acts: when the countdown of 3 ends it hides the overlay. It rechecks
        // playback first because the video may have stopped meanwhile, and the controls must then
        // stay visible.
        countDownSubscriber = RxTools.startCountDown(3, new RxTools.IRxCountDown() {
            @Override
            public void onStart() {

            }

            @Override
            public void onRemaining(int remaining) {

            }

            @Override
            public void onComplete() {
                if (!videoView.isPlaying()) {
                    return;
                }
                setLayoutVisible(false);
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Keeps isLock equal to the flag so the cover tap handler knows which way to toggle. Shown
     * means a half-transparent black cover with both buttons visible; hidden means a transparent
     * cover with both buttons GONE.
     */
    private void setLayoutVisible(boolean bool) {
        isLock = bool;
        if (bool) {
            coverLayout.setBackgroundColor(Color.parseColor("#80000000"));
        } else {
            coverLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.common_transparent));
        }
        playButton.setVisibility(bool ? View.VISIBLE : View.GONE);
        closeButton.setVisibility(bool ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the stop icon, plays, hides the overlay and arms the auto-hide timer. If the view does
     * not yet report playing, startCountDown arms nothing, which is harmless since the overlay is
     * already hidden.
     */
    private void startPlayback() {
        playButton.setImageResource(R.mipmap.ic_video_stop);
        videoView.startPlay();
        setLayoutVisible(false);
        startCountDown();
    }

    /**
     * Cancels the timer first so it cannot later hide the controls this method shows.
     */
    private void pause() {
        // 先取消上一个计时器
        if (countDownSubscriber != null) {
            countDownSubscriber.unsubscribe();
        }
        playButton.setImageResource(R.mipmap.ic_video_start);
        setLayoutVisible(true);
        videoView.pause();
    }

    private void togglePlayback() {
        if (videoView.isPlaying()) {
            pause();
        } else {
            startPlayback();
        }
    }

    private void setListener() {
        videoView.setVideoPlayerListener(new QttVideoView.IVideoPlayer() {
            @Override
            public void onComplete() {
                LogUtil.log("demo_player", "onComplteion");
                // Rewinding to 0 before pausing means the next play starts the video from its
                // beginning, with the controls left showing.
                videoView.seekTo(0L);
                pause();
            }

            @Override
            public void onError(int i) {
                LogUtil.log("demo_player", "onError:" + i);
            }

            @Override
            public void onPrepared() {
                LogUtil.log("demo_player", "onPrepared");
                KlLoader.dismissAll();
            }

            @Override
            public void onRenderStart2() {

            }

            @Override
            public void onBufferingStart2() {

            }

            @Override
            public void onBufferingEnd2() {

            }
        });
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        videoUrl = getIntent().getStringExtra("videourl");

        videoView = findViewById(R.id.media_player);
        closeButton = findViewById(R.id.iv_close);
        playButton = findViewById(R.id.start_play);
        coverLayout = findViewById(R.id.cover_layout);

        playButton.setOnClickListener(v -> togglePlayback());
        // When the controls are shown, a tap hides them at once, and any pending timer later just
        // hides them again. When they are hidden, a tap shows them and arms a new auto-hide.
        coverLayout.setOnClickListener(v -> {
            if (isLock) {
                setLayoutVisible(false);
            } else {
                setLayoutVisible(true);
                startCountDown();
            }
        });

        closeButton.setOnClickListener(v -> finish());
        setListener();
        videoView.setVideoUrl(videoUrl);
        setLayoutVisible(false);
        KlLoader.showLoading(this);
        startPlayback();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mediaplayer;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(null != videoView){
            videoView.stop();
        }
        if (countDownSubscriber != null) {
            countDownSubscriber.unsubscribe();
        }
    }

    @Override
    protected int setStatusBarColor() {
        return R.color.black;
    }

    @Override
    protected boolean light() {
        return false;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Restarts playback after onStop paused it, even if the user had paused before leaving.
        startPlayback();
    }

    @Override
    protected void onStop() {
        super.onStop();
        pause();
    }
}
