/*
 * A square FrameLayout whose size, optional close icon and close image come from XML attributes.
 * The constructor reads the attributes into fields and then calls initCloseButton, which relies on
 * those fields being set. When closable, an 18dp icon is added in the top-end corner, and tapping
 * it hides the whole button. onMeasure ignores the parent's measure specs and always forces a
 * fixed square of 70dp or 90dp, chosen by sizeType.
 */
package com.norvarel.framework.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvarel.framework.core.utils.ScreenUtil;
import com.norvarel.framework.ui.R;

public class CustomFloatingButton extends FrameLayout {

    private boolean closable;
    private int closeImageResId;
    private ImageView closeImage;
    /**
     * Raw value of the custom_size attribute: "big" selects the 90dp square in onMeasure, and any
     * other value, including a missing attribute (null), gives 70dp.
     */
    private String sizeType;

    public CustomFloatingButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomFloatingButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomFloatingButton);
        sizeType = typedArray.getString(R.styleable.CustomFloatingButton_custom_size);
        closable = typedArray.getBoolean(R.styleable.CustomFloatingButton_closable, false);
        // 0 means the closeImg attribute was not set; initCloseButton then falls back to the
        // bundled dismiss image.
        closeImageResId = typedArray.getResourceId(R.styleable.CustomFloatingButton_closeImg, 0);
        initCloseButton();
    }

    private void initCloseButton() {
        if (!closable) {
            return;
        }
        closeImage = new ImageView(getContext());
        closeImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (closeImageResId == 0) {
            closeImage.setImageResource(R.mipmap.dismiss);
        } else {
            closeImage.setImageResource(closeImageResId);
        }
        // The icon is an 18dp square with END gravity and no vertical gravity, so FrameLayout pins
        // it to the top-end corner, above any children added earlier.
        int size = ScreenUtil.dip2px(18);
        LayoutParams lp = new LayoutParams(size, size);
        lp.gravity = Gravity.END;
        addView(closeImage, lp);
        closeImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides this whole button, not just the icon; GONE also releases its space in the
                // parent layout.
                CustomFloatingButton.this.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size;
        // The incoming specs are discarded, so layout_width and layout_height have no effect; the
        // same EXACTLY spec is used for both dimensions.
        if ("big".equals(sizeType)) {
            size = MeasureSpec.makeMeasureSpec(ScreenUtil.dip2px(90), MeasureSpec.EXACTLY);
        } else {
            size = MeasureSpec.makeMeasureSpec(ScreenUtil.dip2px(70), MeasureSpec.EXACTLY);
        }
        super.onMeasure(size, size);
    }
}
