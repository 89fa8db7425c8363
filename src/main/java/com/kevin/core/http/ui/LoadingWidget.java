/*
 * A FrameLayout that inflates a loading layout into itself and keeps references to its animation
 * view and its text view. All three constructors go through initView, so both child views are
 * found before setLoadingTxt can be called. setLoadingTxt replaces the text only when given a
 * non-empty string.
 */
package com.kevin.core.http.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.kevin.core.R;

public class LoadingWidget extends FrameLayout {

    LottieAnimationView animationView;
    TextView textView;

    public LoadingWidget(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this with attach set to true makes the inflated views children of this layout,
        // so the findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.common_loading_widget, this, true);
        animationView = findViewById(R.id.loading_anim_view);
        textView = findViewById(R.id.loading_anim_txt);
        
    }

    public void setLoadingTxt(String str) {
        // Null or empty input is ignored, keeping whatever text the layout defines.
        if (TextUtils.isEmpty(str)) {
            return;
        }

        textView.setText(str);
    }

    public LoadingWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoadingWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
