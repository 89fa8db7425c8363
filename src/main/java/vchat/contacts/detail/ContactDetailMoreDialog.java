/*
 * A bottom-anchored, full-width dialog of extra contact actions, built on the topmost activity.
 * onCreate sizes the window and hides the delete-friend entry unless showDelFriend is true. Only
 * the cancel entry gets a listener here.
 */
package vchat.contacts.detail;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.blankj.utilcode.util.ActivityUtils;

import vchat.contacts.R;

public class ContactDetailMoreDialog extends AppCompatDialog {

    /**
     * Read only in onCreate; while it holds its default of false, the delete-friend entry is
     * hidden.
     */
    private boolean showDelFriend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_dialog_more);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        if (!showDelFriend) {
            findViewById(R.id.del_friend).setVisibility(View.GONE);
        }

        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    protected ContactDetailMoreDialog() {
        // Takes the current top activity as its context, so an activity must be in the foreground
        // when the dialog is constructed.
        super(ActivityUtils.getTopActivity());
    }
}
