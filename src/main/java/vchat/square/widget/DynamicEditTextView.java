/*
 * Wraps an inflated text field and a character counter. Each text change updates the counter and
 * then forwards onTextChanged to an optional external watcher. A touch listener stops a scrolling
 * parent from taking drags inside the field. getContent and setContent read and write the field's
 * text.
 */
package vchat.square.widget;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vchat.common.widget.TextWatcherAdapter;
import vchat.square.R;

public class DynamicEditTextView extends FrameLayout {

    private EditText contentEdit;
    private TextView contentNum;

    /**
     * External watcher. Only its onTextChanged is ever called; beforeTextChanged and
     * afterTextChanged are not forwarded.
     */
    private TextWatcher textWatcher;

    public DynamicEditTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // attrs is not passed on here, and initView does not read it in either constructor.
        initView(context, null);
    }

    public DynamicEditTextView(@NonNull Context context,
                               @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(@NonNull Context context, @Nullable AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.dynamic_exittext_content, this);

        contentEdit = findViewById(R.id.dynamic_content);
        contentNum = findViewById(R.id.dynamic_content_num);
        contentEdit.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter caps at 200, so a 250-character text shows 200.
                contentNum.setText(String.valueOf(Math.min(s.length(), 200)));
                if (textWatcher != null) {
                    textWatcher.onTextChanged(s, start, before, count);
                }
            }
        });

        // keeps the parent from intercepting touches while the text field scrolls
        contentEdit.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    contentEdit.getParent().requestDisallowInterceptTouchEvent(true);
                }else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    contentEdit.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Returning false lets the field still handle the touch itself, for cursor
                // placement and scrolling.
                return false;
            }
        });
    }

    public String getContent() {
        CharSequence text = contentEdit.getText();
        // Leading and trailing whitespace is trimmed, and a null editable gives an empty string.
        return text == null ? "" : text.toString().trim();
    }

    public void setContent(String content) {
        contentEdit.setText(content);
    }

    /**
     * Replaces any previous watcher; null stops forwarding.
     */
    public void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

}
