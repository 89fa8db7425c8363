/*
 * Lets the user edit a contact's remark name and hands it back to the caller. onCreate requires a
 * "key" string extra and shows it in the edit box with a live length counter. The toolbar's save
 * text calls setRemark, which returns the trimmed text under the same "key" extra with RESULT_OK.
 */
package vchat.contacts.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinotia.deercommon.ui.FaceToolbar;

import vchat.common.mvp.ForegroundActivity;
import vchat.common.widget.ContactTitleBar;
import vchat.contacts.R;

@Route(path = "/contacts/remark")
public class ChangeRemarkNameActivity extends ForegroundActivity {

    //tool bar
    private FaceToolbar toolbar;

    private String originalRemark;

    public EditText remarkEdit;
    public TextView remarkCountText;

    private void setRemark() {
        // When the text is null the activity finishes without setting a result, so the caller gets
        // the default canceled result.
        if (remarkEdit.getText() != null) {
            Intent i = new Intent();
            i.putExtra("key", remarkEdit.getText().toString().trim());
            setResult(RESULT_OK, i);
            finish();
        } else {
            finish();
        }
    }

    private void updateView(String lastText) {
        toolbar.getRightText().setTextColor(0xFFFF2D53);
        // Counts the untrimmed text, so "Tom " shows 4/20 even though the saved remark is "Tom".
        remarkCountText.setText(lastText.length() + "/20");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contacts_activity_change_remark_name);
        Intent originalIntent = getIntent();
        originalRemark = originalIntent.getStringExtra("key");
        // Without an original remark there is nothing to edit, so the screen closes before any
        // view is looked up.
        if (originalRemark == null) {
            finish();
            return;
        }

        toolbar = ((ContactTitleBar) findViewById(R.id.title_bar)).getToolbar();
        toolbar.getRightText().setText(getString(R.string.common_text_save));
        toolbar.getRightText().setVisibility(View.VISIBLE);
        toolbar.getRightText().setOnClickListener(v -> setRemark());
        remarkEdit = (EditText) findViewById(R.id.contacts_remark_edit);
        remarkCountText = (TextView) findViewById(R.id.contacts_remark_txt_num);
        //取消强制结束编辑模式
        remarkEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Consuming Enter keeps the field in edit mode instead of running the editor's done
            // action.
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {//如果按下的是回车键
                return true;
            }
            return false;
        });
        // These run before the watcher is added, so the initial setText does not reach the watcher
        // and the counter is set directly from the original remark.
        updateView(originalRemark);
        remarkEdit.setText(originalRemark);
        remarkEdit.addTextChangedListener(new TextWatcher() {
            String lastText = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Captured here because afterTextChanged, which runs after each change, reads it
                // to refresh the counter.
                lastText = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateView(lastText);
            }
        });
        remarkEdit.clearFocus();
    }
}
