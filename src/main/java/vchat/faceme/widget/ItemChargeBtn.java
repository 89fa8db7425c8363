/*
 * Shows a one-hour countdown badge whose start stamp is saved in SPUtils under a key built from
 * the formatted current date, a fixed name and the user's nickId, so the hour keeps running across
 * view recreation. startTime loads or saves that stamp and drives a CountDownTimer that writes
 * minutes:seconds each second and hides the view at zero. Detaching cancels the timer, and
 * reattaching restarts it from the saved stamp.
 */
package vchat.faceme.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.kevin.core.imageloader.FaceImageView;
import com.kevin.core.utils.DateUtil;

import java.util.Date;

import vchat.common.manager.UserManager;
import vchat.faceme.R;
import vchat.faceme.R2;
import vchat.faceme.utily.DateUtils;

public class ItemChargeBtn extends RelativeLayout {

    @BindView(R2.id.firstpay_gif)
    FaceImageView faceImageView;

    @BindView(R2.id.time)
    TextView time;
    /**
     * Seconds still left, set when the timer starts and refreshed on every tick.
     */
    public long mLeftSecond = 0;
    private boolean started = false;
    private CountDownTimer countDownTimer;
    private boolean resumeOnAttach = false;

    public ItemChargeBtn(Context context) {
        this(context, null);
    }

    /**
     * Inflation must come before ButterKnife.bind, because binding looks the bound views up among
     * this layout's children.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.layout_first_charge, this);
        ButterKnife.bind(this);
        faceImageView.setProgressiveEnabled(true);
        faceImageView.setImageResource(R.mipmap.firstpay_diamond);
    }

    /**
     * Takes whole minutes, then whole seconds. Example with precision 2: 125000 ms gives 2
     * minutes, appended as fillZero(2) plus a colon, then leaves 5000 ms, appended as fillZero(5).
     * Below 60000 ms the minutes and colon are left out. Returns null when millis or precision is
     * not positive.
     */
    public static String millis2FitTimeSpan(long millis, int precision) {
        if (millis <= 0 || precision <= 0) return null;
        StringBuilder sb = new StringBuilder();
        String[] units = {":", ""};
        int[] unitLen = {60000, 1000, 1};
        precision = Math.min(precision, 4);
        for (int i = 0; i < precision; i++) {
            if (millis >= unitLen[i]) {
                int mode = (int) millis / unitLen[i];
                millis -= mode * unitLen[i];
                sb.append(DateUtils.fillZero(mode)).append(units[i]);
            }
        }
        return sb.toString();
    }

    public void startTime() {
        // Prevents a second timer from being started while one is running.
        if (started) return;
        /**
         * 格式指定：
         * date+key+userId
         * */
        String dateStr  = DateUtil.format2(new Date(),DateUtil.defaultPattern);
        String KEY      = "first_charge_time";
        // True when a start stamp is already saved under today's key for this user.
        boolean isFirstTime = SPUtils.getInstance().getLong(dateStr+KEY+
                UserManager.getInstance().getUserInfo().nickId,0)>0;
        long LIMITED_TIME = 1000 * 60 * 60;
        if(isFirstTime){
            // Remaining time is one hour minus the time since the saved stamp. A stamp saved 20
            // minutes ago gives 3600000 - 1200000 = 2400000 ms.
            LIMITED_TIME = LIMITED_TIME
                    - (System.currentTimeMillis()-SPUtils.getInstance()
                    .getLong(dateStr+KEY+UserManager.getInstance().getUserInfo().nickId));
        }else{
            // The first start under this key saves the current time, so later calls count down
            // from this moment.
            SPUtils.getInstance().put(dateStr+KEY+UserManager.getInstance().getUserInfo().nickId,System.currentTimeMillis());
        }
        if (LIMITED_TIME > 0) {
            mLeftSecond = LIMITED_TIME / 1000;
            started = true;
            countDownTimer = new CountDownTimer(LIMITED_TIME, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                    // Example: 2399500 ms left gives 2399 s, shown as 39 minutes and 59 seconds.
                    long second = millisUntilFinished / 1000;
                    long minute = second / 60;
                    mLeftSecond = second;
                    time.setText(DateUtils.fillZero((int) minute) + ":" + DateUtils.fillZero((int) (second % 60)));
                }

                @Override
                public void onFinish() {
                    started = false;
                    setVisibility(GONE);
                }
            };
            countDownTimer.start();
        } else {
            // The saved hour has already passed, so the badge is hidden without starting a timer.
            setVisibility(GONE);
        }
    }

    public ItemChargeBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public ItemChargeBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (resumeOnAttach) {
            resumeOnAttach = false;
            // Restarting recomputes the remaining time from the saved stamp, so time spent
            // detached still counts.
            startTime();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
            // Remembers whether a countdown was running, then clears started so the started guard
            // does not block startTime on reattach.
            resumeOnAttach = started;
            started = false;
        }
    }

}
