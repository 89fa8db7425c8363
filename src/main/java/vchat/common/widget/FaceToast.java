/*
 * Short, toast-like message shown as a BaseDialog. showToast builds one for an Activity and sets
 * its text and duration, then show schedules dismissRunnable on the dialog's own Handler after
 * duration milliseconds (1000 by default). The window is transparent, undimmed, wrap-content and
 * centred. It can take neither focus nor touches, so input goes to the window behind it. Detaching
 * dismisses the dialog and removes the pending runnable.
 */
package vchat.common.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import vchat.common.R;
import vchat.common.widget.dialog.BaseDialog;

public class FaceToast extends BaseDialog {
    private TextView contentText;
    long duration = 1000;
    /**
     * new Handler() binds to the Looper of the thread that creates the dialog, so that thread must
     * have a Looper.
     */
    Handler handler = new Handler();
    Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public FaceToast(Context context) {
        super(context);
        initWindow();
    }


    private void initWindow() {
        setContentView(R.layout.face_toast);
        contentText = (TextView) findViewById(R.id.toast_content);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.dimAmount = 0;  //设置dialog的背景为透明
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        // Assigning flags this way replaces every flag already on the window instead of adding
        // these two.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        getWindow().setAttributes(params);

    }

    public static void showToast(Activity activity, String content, long duration) {
        FaceToast dialog = new FaceToast(activity);
        dialog.contentText.setText(content);
        dialog.duration = duration;
        // Because it is not cancelable, Back cannot close it; only the delayed dismiss or
        // detaching does.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        dismiss();
        if (handler != null && dismissRunnable != null) {
            handler.removeCallbacks(dismissRunnable);
        }
    }

    @Override
    public void show() {
        super.show();
        handler.postDelayed(dismissRunnable, duration);
    }
}
