/*
 * EditText subclass that installs one TextWatcher when constructed. The watcher relays its three
 * events to whichever OnXTextChangeListener is set at that moment. getTextEx gives the text as a
 * string that is never null.
 */
package vchat.account.login.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText that reports its text changes to one OnXTextChangeListener and gives its text as a
 * plain string.
 */
public class XEditText extends AppCompatEditText {

    private OnXTextChangeListener xTextChangeListener;

    public XEditText(Context context) {
        this(context, null);
    }

    public XEditText(Context context, AttributeSet attrs) {
        // Passing editTextStyle keeps the platform's default EditText look; the one-argument
        // constructor routes here with null attrs.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Registered once, before any listener can be set. Each event reads the field afresh, so
        // setting, replacing or clearing the listener later takes effect at the next change.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (xTextChangeListener != null) {
                    xTextChangeListener.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (xTextChangeListener != null) {
                    xTextChangeListener.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (xTextChangeListener != null) {
                    xTextChangeListener.afterTextChanged(s);
                }
            }
        });
    }

    /** The text typed, as a string ("" when empty). */
    public String getTextEx() {
        Editable text = getText();
        return text == null ? "" : text.toString();
    }

    /**
     * Passing null stops the relaying, but the internal watcher stays attached.
     */
    public void setOnXTextChangeListener(OnXTextChangeListener listener) {
        xTextChangeListener = listener;
    }

    public interface OnXTextChangeListener {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }
}
