/*
 * Shows an incoming video call popup. It displays the caller's blurred avatar as the background, a
 * round avatar and the nickname, and reject and accept buttons that only notify the Listener. The
 * dialog vibrates when shown and, through its Handler, dismisses itself with a hung-up toast 30
 * seconds after construction. dismiss clears the pending timeout and stops the vibration, so every
 * way of closing the dialog cleans up, including the timeout itself.
 */
package vchat.common.widget.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatTextView;

import com.kevin.core.app.KlCore;
import com.kevin.core.imageloader.FaceImageView;
import com.kevin.core.utils.DensityUtil;
import com.kevin.core.utils.StatusBarUtil;

import java.lang.ref.WeakReference;

import vchat.common.R;
import vchat.common.greendao.user.UserBase;
import vchat.common.widget.CommonToast;

public class VideoCallingDialog extends BaseDialog {
    private UserBase user;
    private Vibrator vibrator;
    private Listener listener;
    private AppCompatTextView userInfoView;
    /**
     * The Handler is bound to the constructing thread's Looper, so the dialog must be built on a
     * thread that has a Looper, normally the main thread. The timeout message is handled on that
     * thread.
     */
    private Handler handler = new MyHandler(this);

    public VideoCallingDialog(Context context, UserBase user, Listener listener) {
        super(context);
        this.user = user;
        this.listener = listener;
        vibrator = (Vibrator) KlCore.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        initViews();
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.dimAmount = 0;//去背景遮盖
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        // Offsets the top-anchored window so that content assumed to be 477dp tall is centered
        // vertically below the status bar. For example, a 2000px screen with 477dp at density 3
        // (1431px) and a 75px status bar gives y = (2000 - 1431 - 75) / 2 = 247.
        params.y = (DensityUtil.getScreenHeight() -
                DensityUtil.dp2px(KlCore.getContext(), 477.0F) - StatusBarUtil.getStatusBarHeight(KlCore.getContext())) / 2;
        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(false);
    }

    private void initViews() {
        setContentView(R.layout.dialog_video_calling);
        FaceImageView bgImageView = findViewById(R.id.bg_image);
        FaceImageView userImageView = findViewById(R.id.user_image);
        userInfoView = findViewById(R.id.user_info);
        bgImageView.setFaceScaleType(ImageView.ScaleType.CENTER_CROP);
        bgImageView.setRoundRect(DensityUtil.dp2px(getContext(), 10.0F));
        bgImageView.setImageWithBlur(user.getAvatar(), 3, 20);
        userInfoView.setText(user.getNickname());
        userImageView.setAsCircle();
        userImageView.setImageUrl(user.getAvatar());
        // Reject and accept do not dismiss the dialog; the listener has to close it.
        findViewById(R.id.reject).setOnClickListener(v -> {
            if (listener != null)
                listener.onReject();
        });
        findViewById(R.id.to_video).setOnClickListener(v -> {
            if (listener != null)
                listener.onAccept();
        });
        // The 30000 ms timeout is posted during construction, not in show, so any delay before
        // show counts against it.
        handler.sendEmptyMessageDelayed(0, 30000);

    }

    /**
     * After it removes all pending messages, handler is set to null, so a second call is a no-op.
     * This happens, for example, when dismiss runs after the timeout has already dismissed the
     * dialog.
     */
    public void releaseHandler() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        releaseHandler();
        if (vibrator != null)
            vibrator.cancel();
    }

    @Override
    public void show() {
        super.show();
        // Vibrates once for 3000 ms, and dismiss cancels the vibration early.
        vibrator.vibrate(3000);
    }

    public interface Listener {
        void onReject();

        void onAccept();
    }

    private class MyHandler extends Handler {

        public MyHandler(AppCompatDialog dialog) {
            new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // getContext and dismiss resolve to the enclosing dialog because MyHandler is an inner
            // class. dismiss then releases this same handler.
            CommonToast.showShortToast(getContext().getString(R.string.common_text_call_hung_up));
            dismiss();
        }
    }

}
