package vchat.account.login.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import vchat.account.R;

/**
 * Bottom dialog for editing profile text, with a live character counter out of 50. Done is enabled
 * only while the text is non-empty.
 */
public class EditProfileDialog extends AppCompatDialog {
    private TextView doneText;
    private TextView numberText;
    private EditText editText;

    public EditProfileDialog(Context context) {
        this(context, R.style.CommonBottomDialogTheme);
    }

    private EditProfileDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private void initViews(){
        doneText = (TextView) findViewById(R.id.done);
        numberText = (TextView) findViewById(R.id.number);
        editText = (EditText)findViewById(R.id.edit);
        findViewById(R.id.close_dialog).setOnClickListener(view -> {
            dismiss();
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The counter shows the current length over 50, e.g. "12/50". This code shows the
                // number but does not cap the input.
                numberText.setText(editText.getText().toString().length()+"/50");
                if(editText.getText().toString().length()>0){
                    doneText.setEnabled(true);
                }else{
                    doneText.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * doneText is assigned in onCreate, so call this after showWithOptions().
     */
    public EditProfileDialog setDoneClickListener(View.OnClickListener listener){
        doneText.setOnClickListener(listener);
        return this;
    }

    public String getEditText(){
        EditText editText = (EditText)findViewById(R.id.edit);
        return editText.getText().toString();
    }

    /**
     * Call only after the dialog is shown, since editText is assigned in onCreate. Whitespace-only
     * text such as "  " still enables Done here.
     */
    public void setEditText(String text){
        editText.setText(text);
        // Returning true for Enter marks the action as handled, so Enter does not trigger the
        // editor's default action.
        editText.setOnEditorActionListener((v, actionId, event) -> {
            return event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
        });
        if(text.length()>0){
            doneText.setEnabled(true);
        }else{
            doneText.setEnabled(false);
        }
    }

    public EditProfileDialog showWithOptions(boolean isTouchOutside, boolean backDismiss){
        // show() runs onCreate first, so the views exist before the cancel flags are applied.
        super.show();
        setCanceledOnTouchOutside(isTouchOutside);
        setCancelable(backDismiss);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_profile);
        initViews();
        // The window attributes are set after setContentView so the dialog sits at the bottom,
        // full width, at content height.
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
