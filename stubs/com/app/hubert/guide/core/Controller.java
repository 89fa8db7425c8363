// Stand-in for NewbieGuide (com.app.hubert.guide), not served here. Written from the callers.
// Shows the pages one after another as an overlay on the activity's content view; a label already
// shown (kept in the "NewbieGuide" preferences) is skipped unless alwaysShow.
package com.app.hubert.guide.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

public class Controller {

    private final Builder builder;
    private final SharedPreferences prefs;
    private GuideLayout current;
    private int index = -1;

    Controller(Builder builder) {
        this.builder = builder;
        prefs = builder.activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
    }

    void show() {
        if (builder.pages.isEmpty()) return;
        String key = builder.label == null ? "" : builder.label;
        if (!builder.alwaysShow && prefs.getBoolean(key, false)) return;
        // NewbieGuide counts showings per label and lets setShowCounts allow more than one; this
        // stub keeps only a shown flag.
        prefs.edit().putBoolean(key, true).apply();
        showPage(0);
        if (builder.listener != null) builder.listener.onShowed(this);
    }

    private void showPage(int page) {
        ViewGroup content = builder.activity.findViewById(android.R.id.content);
        if (current != null) content.removeView(current);
        index = page;
        current = new GuideLayout(builder.activity, builder.pages.get(page));
        content.addView(current, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Next page, or remove the guide after the last one. */
    void next() {
        if (index + 1 < builder.pages.size()) {
            showPage(index + 1);
        } else {
            remove();
        }
    }

    public void remove() {
        if (current == null) return;
        ViewGroup parent = (ViewGroup) current.getParent();
        if (parent != null) parent.removeView(current);
        current = null;
        if (builder.listener != null) builder.listener.onRemoved(this);
    }

    @SuppressLint("ViewConstructor")
    private class GuideLayout extends FrameLayout {
        private final GuidePage page;
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideLayout(Context context, GuidePage page) {
            super(context);
            this.page = page;
            setWillNotDraw(false);
            setClickable(true);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            if (page.layoutRes != 0) {
                View view = LayoutInflater.from(context).inflate(page.layoutRes, this, false);
                addView(view);
                for (int id : page.clickToDismissIds) {
                    View target = view.findViewById(id);
                    if (target != null) target.setOnClickListener(v -> next());
                }
                if (page.onLayoutInflatedListener != null) page.onLayoutInflatedListener.onLayoutInflated(view, Controller.this);
            }
        }

        private int[] origin() {
            int[] origin = new int[2];
            getLocationInWindow(origin);
            return origin;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawColor(page.backgroundColor);
            int[] origin = origin();
            for (HighLight light : page.highLights) {
                RectF r = light.getRectF(origin);
                if (light.getShape() == HighLight.Shape.CIRCLE) {
                    canvas.drawCircle(r.centerX(), r.centerY(), Math.max(r.width(), r.height()) / 2f, clear);
                } else {
                    canvas.drawRoundRect(r, light.getRound(), light.getRound(), clear);
                }
            }
            canvas.restoreToCount(layer);
            super.onDraw(canvas);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() != MotionEvent.ACTION_UP) return true;
            int[] origin = origin();
            for (HighLight light : page.highLights) {
                if (light.getOptions() != null && light.getOptions().onClickListener != null
                        && light.getRectF(origin).contains(event.getX(), event.getY())) {
                    light.getOptions().onClickListener.onClick(this);
                    next();
                    return true;
                }
            }
            if (page.everywhereCancelable) next();
            return true;
        }
    }
}
