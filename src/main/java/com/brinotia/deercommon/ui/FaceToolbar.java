/*
 * Builds a title bar from the common_face_toolbar layout. It has a left area with a back icon,
 * titles and a tip image, a centre title, and a right area holding up to two icons, a red-dot
 * image and a text. The class keeps no references to its children: every getter and setter looks
 * its child up with findViewById on each call. Most setters return the toolbar so calls can be
 * chained. The right-side setters switch their views to VISIBLE, and nothing in this class hides
 * them again.
 */
package com.brinotia.deercommon.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.brinotia.deercommon.R;
import com.kevin.core.imageloader.FaceImageView;

public class FaceToolbar extends FrameLayout {

    public FaceToolbar(Context context) {
        super(context);
        init(context);
    }

    public FaceToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FaceToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Each getter casts the found view to its return type, so the layout element with that id must
     * be of a compatible class or a ClassCastException follows.
     */
    public FaceImageView getLeftImage() {
        return findViewById(R.id.left_image);
    }

    public TextView getLeftSecondTitle() {
        return findViewById(R.id.tv_secondlefttitle);
    }

    public FaceImageView getLeftTipImage() {
        return findViewById(R.id.left_tipimage);
    }

    public TextView getLeftTitle() {
        return findViewById(R.id.tv_left);
    }

    public FaceImageView getLeftTitleImage() {
        return findViewById(R.id.tv_left_img);
    }

    public ImageView getRightDotImage() {
        return findViewById(R.id.right_image1_red_dot);
    }

    public AppCompatImageView getRightImage1() {
        return findViewById(R.id.right_image_1);
    }

    public AppCompatImageView getRightImage2() {
        return findViewById(R.id.right_image_2);
    }

    public View getRightLayout() {
        return findViewById(R.id.layout_right);
    }

    public TextView getRightText() {
        return findViewById(R.id.right_text);
    }

    public View getRootLayout() {
        return findViewById(R.id.layout_bar);
    }


    /**
     * Inflates straight into this FrameLayout, then sets the default back icon. Because every
     * constructor calls this protected method, a subclass override runs before that subclass's own
     * fields are initialised.
     */
    protected void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.common_face_toolbar, this);
        setLeftImage(R.mipmap.topbar_back_black);
    }

    /**
     * 左侧点击事件
     */
    public FaceToolbar leftClick(OnClickListener listener) {
        // The listener goes on layout_left, the whole left block, not on the left image view
        // alone.
        findViewById(R.id.layout_left).setOnClickListener(listener);
        return this;
    }

    /**
     * 右侧第一个图标点击事件
     */
    public FaceToolbar rightImage1Click(OnClickListener listener) {
        // Only attaches the listener; setRightImage1 is what makes this icon and its container
        // visible.
        findViewById(R.id.right_image_1).setOnClickListener(listener);
        return this;
    }

    /**
     * 右侧第二个图标点击事件
     */
    public FaceToolbar rightImage2Click(OnClickListener listener) {
        findViewById(R.id.right_image_2).setOnClickListener(listener);
        return this;
    }

    /**
     * 右侧文字点击事件
     */
    public FaceToolbar rightTextClick(OnClickListener listener) {
        findViewById(R.id.right_text).setOnClickListener(listener);
        return this;
    }

    /**
     * Returns void, unlike most setters, so it cannot be chained; init calls it with the default
     * back icon.
     */
    public void setLeftImage(int resId) {
        getLeftImage().setImageResource(resId);
    }

    /**
     * 设置左侧文字
     */
    public FaceToolbar setLeftTitle(CharSequence title) {
        // tv_left is the same view getLeftTitle returns.
        TextView textViewTitle = findViewById(R.id.tv_left);
        textViewTitle.setText(title);
        return this;
    }
    public FaceToolbar setLeftTitle(@StringRes int titleResId) {
        TextView textViewTitle = findViewById(R.id.tv_left);
        textViewTitle.setText(titleResId);
        return this;
    }

    /**
     * 设置左侧文字颜色
     */
    public FaceToolbar setLeftTitleColor(@ColorRes int color) {
        TextView textViewTitle = findViewById(R.id.tv_left);
        // Expects a color resource id, which ContextCompat.getColor resolves against the toolbar's
        // context.
        textViewTitle.setTextColor(ContextCompat.getColor(getContext(), color));
        return this;
    }

    public void setRightImage1(int resId) {
        // The icon shows only if layout_right is visible too, so both are switched on.
        getRightLayout().setVisibility(VISIBLE);
        getRightImage1().setVisibility(VISIBLE);
        getRightImage1().setImageResource(resId);
    }

    public void setRightImage2(int resId) {
        // Same as setRightImage1, but for the second right icon.
        getRightLayout().setVisibility(VISIBLE);
        getRightImage2().setVisibility(VISIBLE);
        getRightImage2().setImageResource(resId);
    }

    /**
     * 设置右侧文字内容
     */
    public FaceToolbar setRightTitle(CharSequence title) {
        // Only right_text is made visible here, not layout_right; setRightLayer shows both.
        findViewById(R.id.right_text).setVisibility(VISIBLE);
        TextView textViewTitle = findViewById(R.id.right_text);
        textViewTitle.setText(title);
        return this;
    }

    /**
     * Right-hand text with an icon before it, shown together in layout_right.
     */
    public FaceToolbar setRightLayer(CharSequence title, int iconRes) {
        findViewById(R.id.layout_right).setVisibility(VISIBLE);
        setRightTitle(title);
        // Puts iconRes to the left of the text at the drawable's own size, and 0 removes the left
        // icon. setRightTitle has already made the text visible.
        getRightText().setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        return this;
    }

    public View getRightLayer() {
        // Returns the same layout_right view as getRightLayout.
        return getRightLayout();
    }

    /**
     * 设置右侧文字颜色
     */
    public FaceToolbar setRightTitleColor(@ColorRes int color) {
        TextView textViewTitle = findViewById(R.id.right_text);
        // Color resource id, not an ARGB value.
        textViewTitle.setTextColor(ContextCompat.getColor(getContext(), color));
        return this;
    }

    /**
     * 菜单标题
     */
    public FaceToolbar setTitle(CharSequence title) {
        // tv_title is the centre title, separate from the left title tv_left.
        TextView textViewTitle = findViewById(R.id.tv_title);
        textViewTitle.setText(title);
        return this;
    }
    public FaceToolbar setTitle(@StringRes int titleResId) {
        TextView textViewTitle = findViewById(R.id.tv_title);
        textViewTitle.setText(titleResId);
        return this;
    }

    /**
     * 菜单标题颜色
     */
    public FaceToolbar setTitleColor(@ColorRes int color) {
        TextView textViewTitle = findViewById(R.id.tv_title);
        // Color resource id, resolved the same way as the other color setters.
        textViewTitle.setTextColor(ContextCompat.getColor(getContext(), color));
        return this;
    }
}
