/*
 * Bottom-sheet chooser offering camera, album or cancel; it reports the choice through
 * ClickListener and closes afterwards. Its content view is set in onCreate, which runs when the
 * dialog is first shown. setClickListener and setDiamondCount therefore reach the views only after
 * that point. A tip about the diamond cost of sending an image starts hidden, and setDiamondCount
 * shows it unless the current user is exempt. Detaching from the window drops the listener and the
 * tip view.
 */
package vchat.common.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import vchat.common.R;
import vchat.common.entity.response.UserInfo;
import vchat.common.manager.UserManager;

public class ImagePickDialog extends AppCompatDialog {

    public interface ClickListener {
        void startCamera();

        void startAlbum();
    }

    public ImagePickDialog(Context context) {
        this(context, R.style.CommonBottomDialogTheme);
    }

    private ImagePickDialog(Context context, int theme) {
        super(context, theme);
    }

    private ClickListener clickListener;
    private TextView diamondTipView = null;

    /**
     * Precondition: call after show(). Before onCreate has set the content view, findViewById does
     * not find the option views.
     */
    public void setClickListener(ClickListener listener) {

        this.clickListener = listener;

        findViewById(R.id.tv_camera).setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.startCamera();
            }
            dismiss();
        });

        findViewById(R.id.tv_album).setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.startAlbum();
            }
            dismiss();
        });
    }

    /**
     * Does nothing until onCreate has found the tip view, and again after detach. For a regular
     * user and diamond 50, the string resource is formatted with 50 and the tip is shown.
     */
    public void setDiamondCount(long diamond) {
        if (diamondTipView != null) {
            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            if (userInfo != null && (userInfo.isMcnUser() || userInfo.isOnLineMasterUser())) {// 用户已经是Mnc用户或者正在当网红，也可以发送图片
                diamondTipView.setVisibility(View.GONE);
            } else {
                diamondTipView.setText(getContext().getString(R.string.send_image_need_diamond, diamond));
                diamondTipView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * show() comes first so onCreate has run; the two cancel flags then apply to the created
     * dialog.
     */
    public ImagePickDialog showWithOptions(boolean canceledOnTouchOutside, boolean cancelable) {
        super.show();
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        setCancelable(cancelable);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_image_pick);
        Window window = getWindow();
        // Pins the window to the bottom at full width, with its height following the content.
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            dismiss();
        });

        diamondTipView = findViewById(R.id.tv_send_image_need_diamond);
        if (diamondTipView != null) {
            diamondTipView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After detach, option clicks still dismiss but call no listener, and setDiamondCount does
        // nothing from then on.
        clickListener = null;
        if (diamondTipView != null) {
            diamondTipView.setVisibility(View.GONE);
        }
        diamondTipView = null;
    }
}
