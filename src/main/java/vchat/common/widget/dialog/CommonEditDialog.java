/*
 * Shows an editable text field with a title and close, cancel and confirm controls, attached to
 * the activity on top of the stack. onCreate fills the field from text and applies the length and
 * line limits. It then attaches a watcher that re-truncates the text after each edit while keeping
 * the cursor where the user typed. Confirm closes the dialog only when the field holds non-blank
 * text.
 */
package vchat.common.widget.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.blankj.utilcode.util.ActivityUtils;

import vchat.common.R;
import vchat.common.util.CommonStringUtils;

public class CommonEditDialog extends AppCompatDialog {
    private String title;
    private String text = "";
    private int maxLength;
    private int maxLines;
    private EditText editText;
    /**
     * Where the caret should land after the next edit. It starts at the end of text and then
     * follows start plus count of each user edit.
     */
    private int cursorPosition;
    /**
     * True while afterTextChanged rewrites the text, so the change events from its own setText do
     * not move cursorPosition.
     */
    private boolean selfChanging;

    protected CommonEditDialog() {
        super(ActivityUtils.getTopActivity());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_edit_dialog);

        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        TextView titleView = findViewById(R.id.tv_title);
        titleView.setText(title);

        editText = findViewById(R.id.et);
        editText.setText(text);
        cursorPosition = text.length();

        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());

        if (maxLength > 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        // A maxLines of 0 or 1 gives a single line; 2 or more caps the line count.
        if (maxLines < 2) {
            editText.setSingleLine();
        } else {
            editText.setMaxLines(maxLines);
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                selfChanging = true;

                // As with the filter, a maxLength of 0 sets no limit.
                String adjusted = maxLength > 0 ? CommonStringUtils.truncateByWidth(s.toString(), maxLength) : s.toString();
                if (!TextUtils.equals(s.toString(), adjusted)) {
                    // Triggers the watcher again on the truncated text; that text already matches
                    // its truncation, so the recursion stops there.
                    editText.setText(adjusted);
                }

                // Inserting one character at index 7 gives cursorPosition 8; if the text is then
                // cut to 6 characters, the caret is clamped to 6.
                if (cursorPosition > adjusted.length()) {
                    cursorPosition = adjusted.length();
                }

                editText.setSelection(cursorPosition);

                selfChanging = false;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!selfChanging) {
                    cursorPosition = start + count;
                }
            }
        });


        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());

        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // Blank or whitespace-only input leaves the dialog open.
            if (editText.getText().toString().trim().length() > 0) {
                dismiss();
            }
        });
    }
}
