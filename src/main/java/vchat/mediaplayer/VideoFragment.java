/*
 * Builds a full-screen VideoView page from the arguments that newInstance stores, so the fragment
 * must be created through newInstance. source picks the first playable source in a fixed order.
 * The hosting screen steers the page through pausePlayback, resetPlayback and setSilence. The
 * silence flag is read only when the player becomes prepared, so it must be set before that to
 * mute this playback.
 */
package vchat.mediaplayer;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

import vchat.common.base.view.BaseFragmentOlder;
import vchat.common.im.bean.DisplayMessage;

/**
 * One video page of VideoPlayerActivity: plays the local file when it exists, else the remote url.
 * The page the viewer opened on starts by itself (muted when asked); a tap pauses or resumes.
 */
public class VideoFragment extends BaseFragmentOlder {

    private VideoPlayerBean bean;
    private boolean autoStart;
    private boolean silence;
    private VideoView videoView;

    public static VideoFragment newInstance(VideoPlayerBean bean, boolean autoStart, int index,
                                            DisplayMessage message) {
        VideoFragment fragment = new VideoFragment();
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        args.putBoolean("auto_start", autoStart);
        args.putInt("index", index);
        args.putParcelable("message", message);
        fragment.setArguments(args);
        return fragment;
    }

    public void setSilence(boolean silence) {
        this.silence = silence;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // requireArguments throws when no arguments were set, so a fragment made with the plain
        // constructor fails here.
        bean = (VideoPlayerBean) requireArguments().getSerializable("bean");
        autoStart = requireArguments().getBoolean("auto_start");
        FrameLayout root = new FrameLayout(inflater.getContext());
        videoView = new VideoView(inflater.getContext());
        root.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The whole page is the tap target, not just the video, since the video is only as tall as
        // its content.
        root.setOnClickListener(v -> {
            if (videoView.isPlaying()) {
                pausePlayback();
            } else {
                videoView.start();
            }
        });
        // Volume can only be set on the MediaPlayer, which exists once the video is prepared, so
        // muting happens here and not in setSilence.
        videoView.setOnPreparedListener(player -> {
            if (silence) {
                player.setVolume(0f, 0f);
            }
        });
        videoView.setVideoURI(source());
        // Calling start before preparation is allowed: VideoView remembers the request and plays
        // once prepared.
        if (autoStart) {
            videoView.start();
        }
        return root;
    }

    private Uri source() {
        // The local path may come as a file uri string.
        String local = bean.localPath == null ? null : Uri.parse(bean.localPath).getPath();
        if (!TextUtils.isEmpty(local) && new File(local).exists()) {
            return Uri.fromFile(new File(local));
        }
        if (!TextUtils.isEmpty(bean.uriPath) && new File(bean.uriPath).exists()) {
            return Uri.fromFile(new File(bean.uriPath));
        }
        return Uri.parse(bean.mediaUrl == null ? "" : bean.mediaUrl);
    }

    public void pausePlayback() {
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    /**
     * Back to the first frame, for when the page is left.
     */
    public void resetPlayback() {
        if (videoView != null) {
            // Only seeks; it does not pause, so callers leaving a page also call pausePlayback.
            videoView.seekTo(0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (videoView != null) {
            // Releases the media player with the view; a recreated view builds a new VideoView.
            videoView.stopPlayback();
        }
    }
}
