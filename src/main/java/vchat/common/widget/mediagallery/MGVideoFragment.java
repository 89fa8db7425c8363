/*
 * Shows one gallery video, either as a preview thumbnail that forwards taps or as a silent player
 * that taps start and pause. In full mode init mutes the player, wires the player listener and the
 * click handlers, and prepares the URL. Playback then starts from onStart or setUserVisibleHint
 * while the page is visible, and is paused or stopped when the page is hidden or the fragment
 * pauses. The paused flag lets togglePlay tell a paused video from one never started, and a
 * three-second countdown hides the play button. Thumbnails starting with "res" get no player at
 * all.
 */
package vchat.common.widget.mediagallery;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.kevin.core.imageloader.FaceImageView;
import com.kevin.core.imageloader.OnImageLoadedListener;
import com.kevin.core.rxtools.RxTools;

import rx.Subscriber;

import vchat.common.R;
import vchat.common.widget.QttVideoView;

public class MGVideoFragment extends BaseMgFragment {

    // image preview
    FaceImageView thumbnailView;
    ImageView playButton;
    /**
     * Preview taps are forwarded only after the thumbnail has loaded.
     */
    boolean thumbnailLoaded = false;
    // video gallery
    GalleryVideoView videoView;
    /**
     * Transparent overlay used in full mode; its clicks also go to togglePlay.
     */
    View foregroundLayout;
    /**
     * Current countdown; a new countdown, pauseVideo, stopVideo and onDestroyView all unsubscribe
     * it, so at most one stays active.
     */
    Subscriber countDownSubscription;
    /**
     * True only between pauseVideo and the next resumePlay, playFirstTime or stopVideo; it decides
     * whether togglePlay resumes or starts over.
     */
    boolean paused = false;

    /**
     * Restarts the three-second timer; only its completion does anything, and that hides the play
     * button.
     */
    private void startCountDown() {
        if (countDownSubscription != null) {
            countDownSubscription.unsubscribe();
        }
        countDownSubscription = RxTools.startCountDown(3, new RxTools.IRxCountDown() {
            @Override
            public void onStart() {

            }

            @Override
            public void onComplete() {
                setPlayButtonVisible(false);
            }

            @Override
            public void onError() {

            }

            @Override
            public void onRemaining(int value) {

            }
        });
    }

    /**
     * Three cases: playing leads to pause, paused leads to resume, anything else to a first start.
     */
    private void togglePlay() {
        if (videoView.isPlaying()) {
            pauseVideo();
        } else if (paused) {
            resumePlay();
        } else {
            playFirstTime();
        }
    }

    /**
     * Clears paused, hides the thumbnail, then plays and restarts the countdown.
     */
    private void resumePlay() {
        paused = false;
        setPlayButtonVisible(false);
        thumbnailView.setVisibility(View.GONE);
        videoView.startPlay();
        startCountDown();
    }

    /**
     * Called from onStart and visibility changes; unlike resumePlay it leaves the thumbnail and
     * the paused flag as they are.
     */
    private void startPlayback() {
        setPlayButtonVisible(false);
        videoView.startPlay();
        startCountDown();
    }

    private void setPlayButtonVisible(boolean visible) {
        playButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Start from a tap when not paused; unlike resumePlay it starts no countdown.
     */
    private void playFirstTime() {
        paused = false;
        setPlayButtonVisible(false);
        thumbnailView.setVisibility(View.GONE);
        videoView.startPlay();
    }


    private void setListener() {
        videoView.setVideoPlayerListener(new QttVideoView.IVideoPlayer() {
            @Override
            public void onPrepared() {
            }

            @Override
            public void onRenderStart2() {
                thumbnailView.setVisibility(View.GONE);
            }

            @Override
            public void onBufferingStart2() {
                setPlayButtonVisible(false);
            }

            @Override
            public void onBufferingEnd2() {
            }

            @Override
            public void onComplete() {
            }


            @Override
            public void onError(int i) {
                // pauseVideo acts only if the view still reports playing.
                pauseVideo();
            }

        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mg_video;
    }

    @Override
    protected void init(View mView) {
        super.init(mView);
        thumbnailView = mView.findViewById(R.id.gallery_thumbnail);
        playButton = mView.findViewById(R.id.gallery_video_play_btn);
        videoView = mView.findViewById(R.id.video_view);
        foregroundLayout = mView.findViewById(R.id.gallery_forground_layout);

        String thumbnailUrl = mediaInfo.getThumbnail();
        if (previewMode) {
            // Preview thumbnails are cropped to fill their view.
            thumbnailView.setFaceScaleType(ImageView.ScaleType.CENTER_CROP);
            thumbnailView.setPlaceholderDrawable(new ColorDrawable(0xfff5f5f5));
            thumbnailView.setOnImageLoadedListener(new OnImageLoadedListener() {
                @Override
                public void onImageFail(Throwable t) {
                    thumbnailLoaded = false;
                }

                @Override
                public void onImageSet(int width, int height) {
                    thumbnailLoaded = true;
                }
            });
            thumbnailView.setImageUrl(thumbnailUrl);
            playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The play button and the thumbnail both report this page's position once the
                    // thumbnail has loaded.
                    if (thumbnailLoaded && callback != null) {
                        callback.onItemClick(currentPosition);
                    }
                }
            });
            thumbnailView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (thumbnailLoaded && callback != null) {
                        callback.onItemClick(currentPosition);
                    }
                }
            });

        } else {
            thumbnailView.setImageUrl(thumbnailUrl);
            // A bundled placeholder still shows as the thumbnail, but none of the player setup
            // below runs.
            if (!TextUtils.isEmpty(thumbnailUrl) && thumbnailUrl.startsWith("res")) {
                return;
            }
            // Zero volume plus mute so the video plays silently.
            videoView.setAudioVolume(0.0f);
            videoView.mute(true);
            videoView.setVisibility(View.VISIBLE);
            //添加前景，阻止点击手势
            foregroundLayout.setVisibility(View.VISIBLE);
            foregroundLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_transparent));
            setListener();
            playButton.setVisibility(View.VISIBLE);
            playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    togglePlay();
                }
            });
            thumbnailView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    togglePlay();
                }
            });
            videoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    togglePlay();
                }
            });
            foregroundLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    togglePlay();
                }
            });
            // Hidden until pauseVideo or stopVideo shows it.
            setPlayButtonVisible(false);
            videoView.setVideoUrl(mediaInfo.getVideoUrl());
            // Only prepares; startPlay is left to tap handlers and the lifecycle and visibility
            // callbacks.
            videoView.prepare(true);
        }
    }


    /**
     * Does nothing unless the video is playing, so a second call changes nothing; otherwise it
     * sets paused, ends the countdown and shows the play icon.
     */
    public void pauseVideo() {
        if (videoView.isPlaying()) {
            paused = true;
            if (countDownSubscription != null) {
                countDownSubscription.unsubscribe();
            }
            playButton.setImageResource(R.mipmap.media_gallery_video_btn);
            setPlayButtonVisible(true);
            videoView.pause();
        }
    }

    /**
     * Returns to the initial look, with thumbnail and play button visible and the player stopped;
     * with paused cleared, the next tap takes the playFirstTime path.
     */
    public void stopVideo() {
        paused = false;
        if (countDownSubscription != null) {
            countDownSubscription.unsubscribe();
        }
        thumbnailView.setVisibility(View.VISIBLE);
        setPlayButtonVisible(true);
        videoView.stop();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only full mode sets up a player and countdown, so only then are they released.
        if (!previewMode) {
            if (videoView != null) videoView.destroy();
            if (countDownSubscription != null) countDownSubscription.unsubscribe();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses a playing video and keeps paused true, so a later tap resumes
        // it.
        if (!previewMode) {
            pauseVideo();
        }
    }

    /**
     * A thumbnail starting with "res" is a bundled placeholder, for which init sets up no player.
     */
    private boolean isPlaceholder() {
        String thumbnailUrl = mediaInfo.getThumbnail();
        return !TextUtils.isEmpty(thumbnailUrl) && thumbnailUrl.startsWith("res");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starting the fragment plays only when this page is the visible one, so off-screen pager
        // pages stay idle.
        if (!previewMode && getUserVisibleHint() && !isPlaceholder()) {
            startPlayback();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // videoView is null until init runs, so visibility changes that arrive earlier are
        // ignored.
        if (!previewMode && videoView != null && !isPlaceholder()) {
            if (!isVisibleToUser) {
                // A page that becomes hidden while playing is paused; otherwise it is reset to its
                // thumbnail.
                if (videoView.isPlaying()) {
                    pauseVideo();
                } else {
                    stopVideo();
                }
            } else {
                startPlayback();
            }
        }
    }
}
