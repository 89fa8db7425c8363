package vchat.common.util;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.File;

/**
 * One MediaPlayer for the app's short sounds and voice messages: starting a sound stops the one
 * playing. currentPath is the file playing (empty when none).
 */
public class VoicePlayerUtil {

    private static final VoicePlayerUtil INSTANCE = new VoicePlayerUtil();

    private MediaPlayer mPlayer;
    private String mCurrentPath = "";

    public static VoicePlayerUtil getInstance() {
        return INSTANCE;
    }

    public void playFile(File file, MediaPlayer.OnCompletionListener listener) {
        start(file, false, listener);
    }

    public void play(File file, MediaPlayer.OnCompletionListener listener) {
        start(file, false, listener);
    }

    public void loopFile(File file) {
        start(file, true, null);
    }

    /** Plays a sound of the app's raw resources once. */
    public void loadSound(Context context, int rawRes) {
        release();
        mPlayer = MediaPlayer.create(context, rawRes);
        if (mPlayer != null) {
            mPlayer.setOnCompletionListener(mp -> release());
            mPlayer.start();
        }
    }

    private void start(File file, boolean loop, MediaPlayer.OnCompletionListener listener) {
        release();
        try {
            mPlayer = new MediaPlayer();
            mPlayer.setDataSource(file.getAbsolutePath());
            mPlayer.setLooping(loop);
            if (listener != null) {
                mPlayer.setOnCompletionListener(listener);
            }
            mPlayer.prepare();
            mPlayer.start();
            mCurrentPath = file.getAbsolutePath();
        } catch (Exception e) {
            release();
        }
    }

    public boolean isPlaying() {
        try {
            return mPlayer != null && mPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public String getCurrentPath() {
        return mCurrentPath;
    }

    public int getDuration() {
        return mPlayer != null ? mPlayer.getDuration() : 0;
    }

    public int getCurrentPosition() {
        return mPlayer != null ? mPlayer.getCurrentPosition() : 0;
    }

    public void stop() {
        if (isPlaying()) {
            mPlayer.stop();
        }
    }

    public void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mCurrentPath = "";
    }
}
