/*
 * A vertical, centered action button: a title under an icon that sits on a background layout, all
 * inflated from contacts_detail_action_view. XML attributes for the title, icon, icon background
 * and enabled state are applied after inflation. The enabled flag changes only the alpha of the
 * title and icon. Orientation and gravity are locked, and setting any other value throws.
 */
package vchat.contacts.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import vchat.contacts.R;

/**
 * 联系人详情主页-动作控件
 */
public class ContactDetailActionView extends LinearLayout {

    private TextView titleView;
    private ImageView iconView;
    private View iconLayout;

    // 启用或者关闭状态
    private boolean enabled = true;

    public ContactDetailActionView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * init runs first so the child views exist before the attribute setters use them. Without
     * attrs the view keeps an empty title and full alpha.
     */
    public ContactDetailActionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ContactDetailActionView, 0, 0);
            setTitle(array.getString(R.styleable.ContactDetailActionView_title));
            setIconDrawable(array.getDrawable(R.styleable.ContactDetailActionView_icon));
            setIconLayoutDrawable(array.getDrawable(R.styleable.ContactDetailActionView_icon_bg));
            // action_enable defaults to true when the attribute is absent.
            setActionEnable(array.getBoolean(R.styleable.ContactDetailActionView_action_enable, true));
            // The TypedArray is recycled once all four values are read.
            array.recycle();
        }
    }

    private void init() {
        // These calls go through the overrides below, which accept exactly these values.
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        LayoutInflater.from(getContext()).inflate(R.layout.contacts_detail_action_view, this);
        titleView = (TextView) findViewById(R.id.action_view_title);
        iconView = (ImageView) findViewById(R.id.action_view_icon);
        iconLayout = findViewById(R.id.action_view_icon_layout);
        updateAlpha();
    }

    private void updateAlpha() {
        // A disabled title and icon drop to 0.48 alpha; the icon background keeps full opacity.
        if (enabled) {
            //图标和文字透明度
            titleView.setAlpha(1f);
            iconView.setAlpha(1f);
        } else {
            titleView.setAlpha(0.48f);
            iconView.setAlpha(0.48f);
        }
    }

    public void setActionEnable(boolean enable) {
        // Returns early when the state is unchanged, so repeated calls do not redo the alpha.
        if (enabled == enable) return;
        enabled = enable;
        updateAlpha();
    }

    @Override
    public void setGravity(int gravity) {
        // Any gravity other than CENTER throws UnsupportedOperationException.
        if (gravity != Gravity.CENTER)
            throw new UnsupportedOperationException("不支持");
        super.setGravity(gravity);
    }

    public void setIconDrawable(Drawable drawable) {
        iconView.setImageDrawable(drawable);
    }

    public void setIconLayoutDrawable(Drawable drawable){
        iconLayout.setBackground(drawable);
    }

    @Override
    public void setOrientation(int orientation) {
        if (orientation != LinearLayout.VERTICAL)
            throw new UnsupportedOperationException("不支持");
        super.setOrientation(orientation);
    }

    public void setTitle(@StringRes int resId) {
        titleView.setText(resId);
    }

    public void setTitle(CharSequence text) {
        titleView.setText(text);
    }
}
