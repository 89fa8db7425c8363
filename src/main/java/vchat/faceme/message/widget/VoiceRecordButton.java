/*
 * A press-and-hold voice recording button that turns touch gestures into integer codes sent to a
 * RecordListener. A press posts START after 300 ms. Releasing reports CANCEL, SHORT or FINISH,
 * depending on how long the press was held and where the finger was lifted; a cancelled gesture
 * reports CANCEL. Touches are ignored until a listener is set, and while the view or its image is
 * disabled. Queued delayed callbacks are dropped on release, on cancel and in reset().
 */
package vchat.faceme.message.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import vchat.common.manager.ConfigManager;
import vchat.common.util.DisplayUtil;
import vchat.faceme.message.R;

public class VoiceRecordButton extends LinearLayout implements View.OnTouchListener {
    private RecordListener mListener;
    private AppCompatImageView iv;

    private long mDownTime;

    /**
     * Event codes for RecordListener. They start at 10, so they stay distinct from the countdown
     * seconds 1 to 5 that countDownTime() reports.
     */
    public static final int START = 10;
    public static final int FINISH = 11;
    public static final int CANCEL = 12;
    public static final int SHORT = 13;

    /**
     * Screen height minus 60dp; added to the view height, it sets the lower bound of the drop zone
     * in isTouchIn().
     */
    private int bottomHeight;

    /**
     * Minimum recording length in seconds, read from config once at construction.
     */
    private float min_record_time;


    public VoiceRecordButton(Context context) {
        this(context, null);
    }

    public VoiceRecordButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceRecordButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        setOnTouchListener(this);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_voice_button, null);
        addView(view);
        iv = (AppCompatImageView) view.findViewById(R.id.iv);
        bottomHeight = DisplayUtil.getScreenHeight(context) - DisplayUtil.dip2px(context, 60);
        min_record_time = ConfigManager.getInstance().getConfig().commonConfig.audioMinSecond;
    }

    public AppCompatImageView getRecordBtn() {
        return iv;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mListener == null || !isEnabled() || !iv.isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownTime = System.currentTimeMillis();
                // START is delayed, so a quick tap never starts recording.
                postDelayed(() -> {
                    mListener.record(START);
                }, 300);
                iv.setPressed(true);
                break;
            case MotionEvent.ACTION_UP:
                if (getHandler() != null) {
                    // Clears all pending callbacks on the handler, including the delayed START if
                    // 300 ms have not yet passed.
                    getHandler().removeCallbacksAndMessages(null);
                }
                if (isTouchIn(event)) {
                    // For example, with min_record_time 1.0, a release at 200 ms gives CANCEL, at
                    // 700 ms SHORT and at 1500 ms FINISH.
                    if (System.currentTimeMillis() - mDownTime < 300) {
                        mListener.record(CANCEL);
                    } else if (System.currentTimeMillis() - mDownTime < min_record_time * 1000) {
                        mListener.record(SHORT);
                    } else {
                        reportFinish();
                    }
                } else {
                    mListener.record(CANCEL);
                }
                iv.setPressed(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                if (getHandler() != null) {
                    getHandler().removeCallbacksAndMessages(null);
                }
                mListener.record(CANCEL);
                iv.setPressed(false);
                break;
        }
        return true;
    }

    /**
     * Inside means the raw X is on screen and the local Y runs from the button's top down to its
     * height plus bottomHeight. Sliding above the button counts as outside, and the release is
     * reported as CANCEL.
     */
    private boolean isTouchIn(MotionEvent event) {
        return event.getRawX() > 0 && event.getRawX() <= DisplayUtil.getScreenWidth(getContext())
                && event.getY() >= 0 && event.getY() <= getHeight() + bottomHeight;


    }

    public void reportFinish() {
        mListener.record(FINISH);
        iv.setPressed(false);
    }

    /**
     * Values above 5 are ignored. Values 5 down to 1 are each reported as record(time), one second
     * apart, and reaching 0 reports FINISH.
     */
    private void countDownTime(int time) {
        if (time <= 0) {
            if (mListener != null) {
                reportFinish();
            }
            return;
        }
        if (time > 5) {
            return;
        }

        mListener.record(time);
        postDelayed(() -> {
            countDownTime(time - 1);
        }, 1000);
    }

    /**
     * Drops any queued START or countdown step and clears the pressed look, without notifying the
     * listener.
     */
    public void reset() {
        mDownTime = 0;
        iv.setPressed(false);
        if (getHandler() != null) {
            getHandler().removeCallbacksAndMessages(null);
        }
    }

    public void setEnable(boolean enable) {
        setEnabled(enable);
        iv.setEnabled(enable);
    }


    public void setRecordListener(RecordListener mListener) {
        this.mListener = mListener;
    }


    public interface RecordListener {


        void record(int type);

    }


}
