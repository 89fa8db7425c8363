/*
 * Shows a number in a text view that keeps ticking upward at random intervals. When the view is
 * inflated it reads a stored value through SPUtils. If that value is 0 or at least 9999, it picks
 * a random starting value instead. Calling setActivity starts a Handler loop that adds 1 or 2 to
 * the number, shows it, and posts itself again 1 to 3 seconds later. The loop runs until the
 * activity is destroyed. The activity is held only through a WeakReference, so the pending
 * messages do not keep it alive.
 */
package vchat.account.login.view.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.SPUtils;

import java.lang.ref.WeakReference;

import vchat.account.R;
import vchat.common.util.StringUtil;

public class LoginRecommendView extends FrameLayout {

    private AppCompatActivity activity;
    private int recommendNumber;
    private Handler handler;

    AppCompatTextView recommendText;

    public LoginRecommendView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginRecommendView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_login_recomment, this);
        recommendText = (AppCompatTextView) findViewById(R.id.recomment_text);
        // The starting number is chosen here, before setActivity is called, so the first tick
        // builds on it.
        getNearByFriends();
    }

    private void getNearByFriends() {
        recommendNumber = SPUtils.getInstance().getInt("KEY_RECOMMEND", 0);
        // A stored value of 0 (the default when the key is absent) or 12000 is replaced by a
        // random value. A stored 5000 is kept as it is.
        if (recommendNumber == 0 || recommendNumber >= 9999) {
            recommendNumber = StringUtil.randomInt(1000, 1100);
        }
    }

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
        // setActivity must be called for the counter to move at all. The immediate empty message
        // runs the first tick without delay.
        handler = new MyHandler(activity);
        handler.sendEmptyMessage(0);
    }


    /**
     * MyHandler is an inner (non-static) class, so it reads and updates recommendNumber and
     * recommendText of the enclosing view directly. Only the activity is held weakly.
     */
    private class MyHandler extends Handler {

        private WeakReference<AppCompatActivity> activityRef;

        public MyHandler(AppCompatActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            AppCompatActivity activity = activityRef.get();
            // Once the activity has been destroyed or collected, no further message is posted,
            // so the loop stops for good.
            if (activity != null
                    && activity.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                // timeRandom decides the step size and randomTime decides the delay before the
                // next tick.
                int timeRandom = StringUtil.randomInt(1, 10);
                int randomTime = StringUtil.randomInt(1, 3);
                // A timeRandom of 7 or less adds one and anything higher adds two. For example,
                // 500 becomes 501 on a 5 and 502 on a 9.
                if (timeRandom <= 7) {
                    recommendNumber++;
                } else {
                    recommendNumber += 2;
                }
                recommendText.setText(String.valueOf(recommendNumber));
                // Sends the next message through the handler field, so the loop keeps going. A
                // randomTime of 2 waits 2000 ms.
                handler.sendEmptyMessageDelayed(0, randomTime * 1000);
            }
        }
    }
}
