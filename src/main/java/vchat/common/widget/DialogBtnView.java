/*
 * Button-like LinearLayout that inflates view_dialogbtn into itself and keeps that layout's root
 * (btnRoot), icon and text views. Its setters style those children rather than this outer view.
 */
package vchat.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import vchat.common.R;

public class DialogBtnView extends LinearLayout {

    LinearLayout rootView;
    AppCompatImageView iconView;
    AppCompatTextView textView;


    public DialogBtnView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,-1);
    }

    public DialogBtnView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
    private void initView(){
        // Inflating with this view as parent returns this view, so the lookups below search the
        // whole inflated content.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_dialogbtn, this);
        iconView=rootView.findViewById(R.id.btnIcon);
        textView=rootView.findViewById(R.id.btnText);
        // btnRoot is stored as rootView, and both background setters paint it instead of this
        // outer layout.
        this.rootView=rootView.findViewById(R.id.btnRoot);
    }

    public void setBackgroundColor(@ColorInt int color) {
        rootView.setBackgroundColor(color);
    }

    public void setBtnBackground(@DrawableRes int drawableRes){
        rootView.setBackgroundResource(drawableRes);
    }

    public void setBtnIcon(@DrawableRes int drawableRes){
        // Also forces the icon to be visible; no setter here hides it again.
        iconView.setVisibility(VISIBLE);
        iconView.setImageResource(drawableRes);
    }
    public void setBtnText(CharSequence text){
        textView.setText(text);
    }
    public void setBtnText(String text){
        textView.setText(text);
    }
    public void setBtnTextColor(@ColorInt int color){
        textView.setTextColor(color);
    }
    public void setBtnTextSize(int dp){
        // The size is interpreted as dp, not sp, so it does not follow the user's font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dp);
    }

}
