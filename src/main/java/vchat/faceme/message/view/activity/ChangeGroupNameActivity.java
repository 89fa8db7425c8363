/*
 * Edits a group name and hands it back to the caller. The caller builds the launch intent with
 * getIntent, putting the current name under KEY. On save, the trimmed, non-empty text is returned
 * under the same KEY with RESULT_OK. A text watcher toggles the clear button and refreshes the
 * "n/20" counter after every edit.
 */
package vchat.faceme.message.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinotia.deercommon.ui.FaceToolbar;

import vchat.common.mvp.ForegroundActivity;
import vchat.common.widget.CommonToast;
import vchat.common.widget.ContactTitleBar;
import vchat.faceme.message.R;

public class ChangeGroupNameActivity extends ForegroundActivity {

    public static final String KEY = "key";
    public EditText mEditView;
    public TextView mTxtNumView;
    private ImageView clear;
    private FaceToolbar toolbar;
    private String defaultValue;

    /**
     * The key argument is the starting name, and onCreate closes the screen at once if it is
     * missing.
     */
    public static Intent getIntent(Context context, String key) {
        return new Intent(context, ChangeGroupNameActivity.class).putExtra(KEY, key);
    }

    /**
     * Trimming happens before the check, so "   " counts as empty and shows a toast instead of
     * returning. The result carries the trimmed text, so " Team " returns "Team".
     */
    private void setRemark() {
        String trim = mEditView.getText().toString().trim();
        if (!TextUtils.isEmpty(trim)) {
            Intent intent = new Intent();
            intent.putExtra(KEY, mEditView.getText().toString().trim());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            CommonToast.showShortToast(getString(R.string.text_group_must_fill));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_group_name);
        defaultValue = getIntent().getStringExtra(KEY);
        // Without a starting name there is nothing to edit, so the screen closes before any views
        // are looked up.
        if (defaultValue == null) {
            finish();
            return;
        }
        ContactTitleBar titleBar = findViewById(R.id.title_bar);
        clear = findViewById(R.id.clear);
        toolbar = titleBar.getToolbar();
        toolbar.setLeftTitle(getString(R.string.edit_group_name));
        toolbar.getRightText().setText(getString(R.string.common_text_save));
        toolbar.getRightText().setVisibility(View.VISIBLE);
        toolbar.getRightText().setOnClickListener(v -> setRemark());
        mEditView = findViewById(R.id.edit);
        mTxtNumView = findViewById(R.id.number);
        // Swallow the enter key so the name stays on one line
        mEditView.setOnEditorActionListener((v, actionId, event) -> event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
        // The counter is set by hand because setText runs before the watcher is added, so the
        // watcher does not fire for the initial value.
        updateView(defaultValue);
        mEditView.setText(defaultValue);
        mEditView.addTextChangedListener(new TextWatcher() {
            // Carries the text read in onTextChanged over to afterTextChanged, which passes it to
            // the counter.
            String tempStr = "";
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tempStr = mEditView.getText().toString();
                if (TextUtils.isEmpty(tempStr)) {
                    clear.setVisibility(View.INVISIBLE);
                } else {
                    clear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateView(tempStr);
            }
        });
        mEditView.requestFocus();
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing goes through setText, so the watcher hides the clear button and resets
                // the counter to "0/20".
                mEditView.setText("");
            }
        });
    }

    private void updateView(String value) {
        // The save label colour is set to a fixed ARGB value on every update, whatever the text
        // holds.
        toolbar.getRightText().setTextColor(0xffff2d53);
        // Counts the untrimmed length, so "Team A" shows "6/20".
        mTxtNumView.setText(value.length() + "/20");
    }
}
