/*
 * Bottom-anchored call-quality sheet with three radio choices, a close icon and a submit button.
 * onCreate inflates the layout, pins the window to the bottom at full width, and only then wires
 * the views, because findViewById needs the inflated content. Checking a choice logs it and
 * enables submit. Submit maps the checked button to "good", "normal" or "bad", logs the rating and
 * dismisses. The close icon logs its own event and dismisses. showDialog and setSource return the
 * dialog for chaining.
 */
package vchat.common.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatDialog;

import vchat.common.R;

public class CallQualityDialog extends AppCompatDialog implements CompoundButton.OnCheckedChangeListener {
    private RadioGroup radioGroup;
    private String source;
    private String rating;

    public CallQualityDialog(Context context) {
        this(context, R.style.CommonBottomDialogTheme);
    }

    private void initViews() {
        radioGroup = (RadioGroup) findViewById(R.id.group);
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            logEvent("feedback_click_close", null);
            dismiss();
        });

        ((RadioButton) findViewById(R.id.good)).setOnCheckedChangeListener(this);
        ((RadioButton) findViewById(R.id.normal)).setOnCheckedChangeListener(this);
        ((RadioButton) findViewById(R.id.bad)).setOnCheckedChangeListener(this);

        findViewById(R.id.submit).setOnClickListener(v -> {
            // If no button is checked, none of the branches match and rating keeps its earlier
            // value, which starts as null.
            int rateRes = radioGroup.getCheckedRadioButtonId();
            if (rateRes == R.id.good) {
                rating = "good";
            } else if (rateRes == R.id.normal) {
                rating = "normal";
            } else if (rateRes == R.id.bad) {
                rating = "bad";
            }

            logEvent("feedback_click_submit", rating);
            dismiss();
        });
    }

    /**
     * The dialog is shown first and the cancel flags are applied afterwards, and the method
     * returns the dialog.
     */
    public CallQualityDialog showDialog(boolean canceledOnOutside, boolean canceled) {
        super.show();
        setCanceledOnTouchOutside(canceledOnOutside);
        setCancelable(canceled);

        return this;
    }

    public CallQualityDialog setSource(String source) {
        this.source = source;
        return this;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking one radio button also fires this callback for the button that becomes
        // unchecked, so only the newly checked one is handled.
        if (!isChecked) {
            return;
        }

        int id = buttonView.getId();
        if (id == R.id.good) {
            logEvent("feedback_click_good", null);
        } else if (id == R.id.normal) {
            logEvent("feedback_click_normal", null);
        } else if (id == R.id.bad) {
            logEvent("feedback_click_bad", null);
        }
        // Any check enables submit, so a rating exists before the submit handler runs from a user
        // choice.
        findViewById(R.id.submit).setEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_call_quality);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        initViews();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private CallQualityDialog(Context context, int theme) {
        super(context, theme);
    }

    private void logEvent(String name, String rating) {
    }
}
