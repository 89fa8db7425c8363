/*
 * FrameLayout that inflates common_toolbar_content into itself in both constructors and exposes
 * that layout's iv_back and iv_right image views through getters. Only the two XML constructors
 * exist, so it is meant to be created from layout files.
 */
package vchat.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import vchat.common.R;

public class CommonToolbar extends FrameLayout {

    public CommonToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateView(context);
    }

    public CommonToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateView(context);
    }

    private void inflateView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.common_toolbar_content, this);
    }

    /**
     * Looks the view up with findViewById on every call; this returns null if the layout has no
     * view with that id.
     */
    public AppCompatImageView getLeftImage() {
        return findViewById(R.id.iv_back);
    }

    public AppCompatImageView getRightImage() {
        return findViewById(R.id.iv_right);
    }
}
