package com.norvarel.open.biz.login.ui.widget.click;

import android.view.MotionEvent;
import android.view.View;

/**
 * Press effect: the touched view dims to 70% while pressed. The touch is not consumed, so the
 * view's click still fires.
 */
public class ViewClickEffectListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                v.setAlpha(0.7f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.setAlpha(1f);
                break;
            default:
                break;
        }
        return false;
    }
}
