/*
 * Stacks a row of greeting buttons above a VoiceRecordBarView and forwards both kinds of user
 * action to a single IAccostVoice listener. A tap on a greeting passes that VoiceContent to
 * onSendVoice. A finished recording from the bar passes its file path and duration to
 * onRecordFinish. Every callback checks for a null listener, so events that arrive before
 * setListener are dropped.
 */
package vchat.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import vchat.common.entity.VoiceContent;

/**
 * Voice greetings of a host: the recorded greetings to send with one tap, and a hold-to-record bar
 * for a new one. Choices go to the listener.
 */
public class AccostVoiceRecordView extends LinearLayout {

    public interface IAccostVoice {
        void onRecordFinish(String filePath, long duration);

        void onSendVoice(VoiceContent voiceContent);
    }

    private final LinearLayout mVoices;
    private final VoiceRecordBarView mRecordBar;
    private IAccostVoice mListener;

    public AccostVoiceRecordView(Context context) {
        this(context, null);
    }

    public AccostVoiceRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mVoices = new LinearLayout(context);
        mVoices.setOrientation(HORIZONTAL);
        addView(mVoices, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mRecordBar = new VoiceRecordBarView(context, null);
        addView(mRecordBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The bar's finish callback is a Kotlin function type, so this Java lambda has to return
        // Unit.INSTANCE.
        mRecordBar.setFinishRecord((path, duration) -> {
            if (mListener != null) {
                mListener.onRecordFinish(path, duration);
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    public void setListener(IAccostVoice listener) {
        mListener = listener;
    }

    public void setData(List<VoiceContent> voices) {
        // Old buttons are removed first so repeated calls never pile up; a null list leaves the
        // row empty.
        mVoices.removeAllViews();
        if (voices == null) {
            return;
        }
        for (VoiceContent voice : voices) {
            TextView item = new TextView(getContext());
            // The label is the duration followed by a double-quote mark, for example 5 becomes 5".
            item.setText(voice.getDuration() + "\"");
            item.setGravity(Gravity.CENTER);
            item.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onSendVoice(voice);
                }
            });
            // Width 0 with weight 1 gives every greeting an equal share of the row.
            mVoices.addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /** Drops a recording in progress. */
    public void reset() {
        mRecordBar.cancelRecord();
    }

    /** Stops a recording in progress (a call screen opens); nothing is sent. */
    public void stopRecording() {
        mRecordBar.cancelRecord();
    }
}
