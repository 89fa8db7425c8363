/*
 * Bottom dialog with one text field, a live "n/20" length counter and a done button that is
 * enabled only while there is text. onCreate inflates the layout, looks up the views in initViews,
 * then pins the window to the bottom at full width. setEditText and setDoneClickListener use views
 * found in onCreate, so call them after showWithOptions has shown the dialog. Before that,
 * doneText is still null.
 */
package vchat.account.login.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import vchat.account.R;

public class EditTextDialog extends AppCompatDialog {
    private TextView numberText;
    private TextView doneText;

    public EditTextDialog(Context context) {
        // Every instance gets the shared bottom-dialog theme, because the themed constructor is
        // private.
        this(context, R.style.CommonBottomDialogTheme);
    }

    private EditTextDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private void initViews() {
        numberText = (TextView) findViewById(R.id.number);
        doneText = (TextView) findViewById(R.id.done);
        findViewById(R.id.close_dialog).setOnClickListener(view -> {
            dismiss();
        });
        EditText editText = (EditText) findViewById(R.id.edit);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The counter is the current length over a fixed 20, so "abc" shows "3/20". This
                // code only displays the 20 and does not cut the text off.
                numberText.setText(editText.getText().toString().length() + "/20");
                // Here any character counts, including spaces, so "  " enables done.
                if (editText.getText().toString().length() > 0) {
                    doneText.setEnabled(true);
                } else {
                    doneText.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Returns the text exactly as typed, untrimmed, so callers must trim it themselves if needed.
     */
    public String getEditText() {
        EditText editText = (EditText) findViewById(R.id.edit);
        return editText.getText().toString();
    }

    public void setEditText(String text) {
        EditText editText = (EditText) findViewById(R.id.edit);
        editText.setText(text);
        // setText above has already fired the watcher, which enables done for any non-empty text.
        // This check runs afterwards and wins: setEditText("  ") first enables done (length 2),
        // then disables it because the trimmed text is empty.
        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(text.trim())) {
            doneText.setEnabled(true);
        } else {
            doneText.setEnabled(false);
        }
    }

    public EditTextDialog setDoneClickListener(View.OnClickListener listener) {
        doneText.setOnClickListener(listener);
        return this;
    }

    public EditTextDialog showWithOptions(boolean isTouchOutside, boolean backDismiss) {
        // show() runs onCreate on first display, so the views exist before the cancel flags are
        // applied.
        super.show();
        setCanceledOnTouchOutside(isTouchOutside);
        setCancelable(backDismiss);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_text);
        initViews();
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
