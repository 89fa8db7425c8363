/*
 * A single-line text field that holds at most four characters and reports its text to one listener
 * after every edit. A length filter set in the constructor cuts typed or pasted text at four
 * characters before the watcher sees it. When the text reaches four characters, the listener also
 * gets it as the finished code. setPasswordVisibility switches the input type between shown and
 * masked text. clearPassword empties the field, which the watcher reports as a change to an empty
 * string.
 */
package com.norvarel.open.biz.login.ui.widget.roundPwdView;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.norvarel.open.biz.login.ui.widget.roundPwdView.imebugfixer.ImeDelBugFixedEditText;

/**
 * Input of a short code (the picture captcha): reports each change, and the code once all its
 * characters are typed.
 */
public class RoundPwdView extends ImeDelBugFixedEditText {

    /**
     * The filter's cap and the watcher's finished test share this value, so the finished callback
     * fires exactly when the field is full.
     */
    private static final int CODE_LENGTH = 4;

    private OnPasswordChangedListener listener;

    public RoundPwdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFilters replaces any filters set earlier, such as a maxLength from the layout, so
        // this cap is the only one.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        setSingleLine(true);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Edits made before a listener is set are not reported and are not replayed later.
                if (listener == null) {
                    return;
                }
                String code = s.toString();
                // The change is reported before the finished call. Typing the fourth character of
                // ab1c gives onPasswordChanged then onInputFinished, both with ab1c; deleting back
                // to three characters reports only the change.
                listener.onPasswordChanged(code);
                if (code.length() == CODE_LENGTH) {
                    listener.onInputFinished(code);
                }
            }
        });
    }

    /**
     * Only one listener is kept: a new one replaces the old, and null stops all reports.
     */
    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.listener = listener;
    }

    public void clearPassword() {
        setText("");
    }

    /** Visible: the typed characters show; else they are masked. */
    public void setPasswordVisibility(boolean visible) {
        setInputType(InputType.TYPE_CLASS_TEXT | (visible
                ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
    }

    public interface OnPasswordChangedListener {
        void onInputFinished(String code);

        void onPasswordChanged(String code);
    }
}
