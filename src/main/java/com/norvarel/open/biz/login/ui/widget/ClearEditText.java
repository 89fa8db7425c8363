/*
 * An EditText that shows a clear icon in its right compound-drawable slot while it has focus and
 * holds text. Focus and text-change callbacks, registered on itself in init, toggle the icon. A
 * touch released over the icon area empties the field after passing the previous text to the
 * listener. The focused flag, shared by the focus and text callbacks, keeps the icon hidden when
 * text changes in an unfocused field.
 */
package com.norvarel.open.biz.login.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.norvarel.open.biz.login.ui.R;

/**
 * Description: 带清空按钮的EditText
 */
public class ClearEditText extends EditText implements View.OnFocusChangeListener, TextWatcher {

  private Drawable clearIcon;

  private boolean focused;

  private OnClearListener clearListener;

  public ClearEditText(Context context) {
    this(context, null);
  }

  public ClearEditText(Context context, AttributeSet attrs) {
    this(context, attrs, android.R.attr.editTextStyle);
  }

  public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    // Index 2 is the right drawable: one set in layout XML becomes the clear icon, otherwise the
    // bundled mipmap is loaded. Bounds are set here because setCompoundDrawables draws with the
    // drawable's existing bounds.
    clearIcon = getCompoundDrawables()[2];
    if (clearIcon == null) {
      clearIcon = getResources().getDrawable(R.mipmap.icon_edt_clean);
    }
    if (clearIcon != null) {
      clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(),
          clearIcon.getIntrinsicHeight());
    }
    // Starts hidden, so even a right drawable from XML is not shown until the field has focus and
    // text.
    setClearIconVisible(false);
    setOnFocusChangeListener(this);
    addTextChangedListener(this);
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    focused = hasFocus;
    if (hasFocus) {
      setClearIconVisible(getText().length() > 0);

      // The listener only hears about gaining focus; losing focus just hides the icon.
      if (clearListener != null) {
        clearListener.onFieldFocusChanged(hasFocus);
      }
    } else {
      setClearIconVisible(false);
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    if (focused) {
      setClearIconVisible(s.length() > 0);
    }
  }

  @Override
  public void afterTextChanged(Editable s) {
  }

  @Override
  public boolean onTouchEvent(@NonNull MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_UP) {
      // The icon can only be tapped while it is shown. The hit area runs from where the total
      // right padding begins to where the plain right padding begins, and the vertical position is
      // not checked. Example: width 300, total right padding 60 and right padding 10 give 240 < x
      // < 290.
      if (getCompoundDrawables()[2] != null) {
        boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
            && (event.getX() < ((getWidth() - getPaddingRight())));
        if (touchable) {
          if (clearListener != null) {
            clearListener.onTextCleared(getText().toString());
          }

          // Clearing fires onTextChanged, which hides the icon while focused. The event still goes
          // to super, so normal touch handling goes on.
          setText("");
        }
      }
    }
    return super.onTouchEvent(event);
  }

  protected void setClearIconVisible(boolean visible) {
    // Keeps the left, top and bottom drawables and replaces only the right one.
    Drawable rightIcon = visible ? clearIcon : null;
    setCompoundDrawables(getCompoundDrawables()[0],
        getCompoundDrawables()[1], rightIcon, getCompoundDrawables()[3]);
  }

  public void setOnClearListener(OnClearListener listener) {
    this.clearListener = listener;
  }

  public interface OnClearListener {

    void onTextCleared(String prevText);

    void onFieldFocusChanged(boolean hasFocus);
  }
}
