/*
 * Turns press and release on a text button into one AudioRecorderUtils session and reports how it
 * ended to a RecordListener. onTouchEvent calls start on a press and stop on a release, a cancel
 * or a detach, while a delayed Runnable calls stop by itself once the maximum time passes. The
 * mRecording flag is shared by these paths: stop returns at once unless start set it, so the first
 * of release, cancel, timeout or detach ends the session and later calls do nothing. The recorder
 * is created on the first press and reused for every later one.
 */
package vchat.faceme.message.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import vchat.common.audio.AudioRecorderUtils;
import vchat.common.voice.manager.RoomManager;

/**
 * Hold-to-talk button. Pressing starts a recording (not while the user sits in a voice room),
 * sliding up out of the button and releasing cancels it, releasing inside finishes it; a recording
 * shorter than the minimum is discarded, one reaching the maximum (seconds) is finished by itself.
 */
public class VoiceView extends AppCompatTextView {

    /**
     * Called from touch handling and the posted timeout, so on the view's main thread; each ended
     * recording gets one of cancelRecord, tooShort or finishRecord.
     */
    public interface RecordListener {
        /**
         * Called instead of starting when RoomManager reports a room; nothing is recorded and stop
         * finds mRecording false.
         */
        void onInRoomHint();

        void startRecord();

        void cancelRecord();

        void finishRecord();

        void tooShort();
    }

    private RecordListener mListener;
    /**
     * Both limits are in seconds; start converts the maximum to milliseconds, so the default 60f
     * schedules the timeout after 60000 ms.
     */
    private float mMaxRecordTime = 60f;
    private float mMinRecordTime = 1f;
    private AudioRecorderUtils mRecorder;
    /**
     * Wall-clock time of the press, from which stop derives the length of the recording.
     */
    private long mStartTime;
    private boolean mRecording;

    public VoiceView(Context context) {
        this(context, null);
    }

    public VoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /** The screen the button records in; the bar height and anchor are not needed here. */
    public void initRootView(Activity activity, View rootView, int barHeight, View anchor) {
    }

    public void setMaxRecordTime(float seconds) {
        mMaxRecordTime = seconds;
    }

    public void setMinRecordTime(float seconds) {
        mMinRecordTime = seconds;
    }

    public void setRecordListener(RecordListener listener) {
        mListener = listener;
    }

    /**
     * The timeout finishes rather than cancels, so it still goes through stop's minimum check.
     */
    private final Runnable mMaxReached = () -> stop(false);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every branch returns true; consuming ACTION_DOWN is what lets the view receive the later
        // UP or CANCEL of the same gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (RoomManager.getInstance().isInRoom()) {
                    if (mListener != null) {
                        mListener.onInRoomHint();
                    }
                    return true;
                }
                start();
                return true;
            case MotionEvent.ACTION_UP:
                // getY is relative to the view's top edge, so a negative value means the finger
                // was lifted above the button; lifting it to the side or below still finishes.
                stop(event.getY() < 0);
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A parent that takes over the gesture sends CANCEL, and the recording is
                // discarded.
                stop(true);
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops before the view leaves the window so a running recording is discarded and the
        // pending timeout is removed.
        stop(true);
        super.onDetachedFromWindow();
    }

    private void start() {
        if (mRecorder == null) {
            mRecorder = new AudioRecorderUtils();
        }
        mRecording = true;
        mStartTime = System.currentTimeMillis();
        mRecorder.startRecording();
        postDelayed(mMaxReached, (long) (mMaxRecordTime * 1000));
        if (mListener != null) {
            mListener.startRecord();
        }
    }

    private void stop(boolean cancel) {
        if (!mRecording) {
            return;
        }
        mRecording = false;
        // Removing the timeout keeps this session's Runnable from ending a later recording.
        removeCallbacks(mMaxReached);
        // Example: a release 800 ms after the press gives 0.8, below the default 1f minimum, so
        // the file is discarded and tooShort is called.
        float seconds = (System.currentTimeMillis() - mStartTime) / 1000f;
        if (cancel) {
            mRecorder.discardRecording();
            if (mListener != null) {
                mListener.cancelRecord();
            }
        } else if (seconds < mMinRecordTime) {
            mRecorder.discardRecording();
            if (mListener != null) {
                mListener.tooShort();
            }
        } else {
            mRecorder.stopRecording();
            if (mListener != null) {
                mListener.finishRecord();
            }
        }
    }
}
