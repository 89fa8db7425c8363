/*
 * Shows an empty-state placeholder made of a hint image, a hint text and an optional button,
 * inflated from view_empty straight into this RelativeLayout. The image and text come either from
 * the hint_img and hint_text XML attributes or from the setters. The nullable setters hide their
 * view instead of showing it blank. The text and button are exposed so callers can style them
 * further.
 */
package com.brinotia.deercommon.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.brinotia.deercommon.R;
import com.kevin.core.utils.DensityUtil;

public class EmptyView extends RelativeLayout {

    LayoutInflater inflater;
    View rootView;
    ImageView hintImgView;
    TextView hintText;
    TextView hintButton;


    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();

        // A missing hint_img or hint_text attribute reads as null, so a view declared in XML
        // without them has its image and text hidden. A view built in code with no attrs keeps the
        // layout's own defaults.
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.EmptyView, 0, 0);
            setImageDrawable(array.getDrawable(R.styleable.EmptyView_hint_img));
            setHintText(array.getString(R.styleable.EmptyView_hint_text));
            // The TypedArray is returned to the system here and is not read again.
            array.recycle();
        }


    }

    private void init() {
        inflater = LayoutInflater.from(getContext());
        // Because inflate attaches to this view, it returns the EmptyView itself, so rootView is
        // this view and not the layout's top element.
        rootView = inflater.inflate(R.layout.view_empty, this, true);
        hintImgView = rootView.findViewById(R.id.hint_img);
        hintText = rootView.findViewById(R.id.hint_text);
        hintButton = rootView.findViewById(R.id.hint_button);
    }

    public TextView getHintButton() {
        return hintButton;
    }

    public TextView getHintText() {
        return hintText;
    }

    /**
     * use {@link EmptyView#setHintText(java.lang.String)}
     */
    @Deprecated
    public void setData(int resId, int resText) {
        // Sets the image and text without changing their visibility, so a view hidden earlier by a
        // null argument stays hidden.
        hintImgView.setImageResource(resId);
        hintText.setText(getContext().getString(resText));
    }

    /**
     * use {@link EmptyView#setHintText(String)}
     */
    @Deprecated
    public void setData(int resId, String resText) {
        hintImgView.setImageResource(resId);
        hintText.setText(resText);
    }

    public void setHintButtonText(String text, OnClickListener click) {
        // Within this class only these two methods change the button's visibility, and both make
        // it visible; neither hides it again.
        hintButton.setVisibility(VISIBLE);
        hintButton.setText(text);
        hintButton.setOnClickListener(click);
    }


    public void setHintButtonText(String text, int drawableId, OnClickListener click) {
        hintButton.setVisibility(VISIBLE);
        hintButton.setText(text);
        // Replaces the button's whole background with the given drawable resource.
        hintButton.setBackground(ContextCompat.getDrawable(getContext(), drawableId));
        hintButton.setOnClickListener(click);
    }

    public void setHintButtonTextColor(@ColorRes int color) {
        // Takes a color resource id, not an ARGB value; ContextCompat.getColor resolves it, and a
        // raw color that is not a valid id fails the lookup.
        hintButton.setTextColor(ContextCompat.getColor(getContext(), color));
    }

    public void setHintText(String text) {
        // A null text hides the view and clears any old text. Any non-null text shows the view.
        if (text != null) {
            hintText.setVisibility(VISIBLE);
            hintText.setText(text);
        } else {
            hintText.setVisibility(GONE);
            hintText.setText("");
        }

    }

    public void setImageDrawable(Drawable drawable) {
        if (drawable != null) {
            hintImgView.setVisibility(VISIBLE);
            hintImgView.setImageDrawable(drawable);
        } else {
            hintImgView.setVisibility(GONE);
            hintImgView.setImageResource(0);
        }
    }

    /**
     * Unlike setImageDrawable, this always makes the image visible, even for id 0, which leaves it
     * visible but blank.
     */
    public void setImageResource(int resId) {
        hintImgView.setVisibility(VISIBLE);
        hintImgView.setImageResource(resId);
    }

    public void setMarginTop(int padding) {
        // The argument is converted by DensityUtil.dp2px before use.
        int top =  DensityUtil.dp2px(getContext(), padding);
        // rootView is this EmptyView, so this replaces the view's whole padding: left, right and
        // bottom are reset to 0.
        rootView.setPadding(0, top, 0, 0);
    }
}
