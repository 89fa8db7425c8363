/*
 * Gives activities a touch listener that drags a view with the finger, and treats a touch that
 * lifts where it went down as a click. A down event records raw screen coordinates. Each move
 * shifts the view by the change since the last accepted point, but only if the view stays fully on
 * screen.
 */
package vchat.video.view;

import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;
import com.brinotia.deercommon.base.BaseActivity;

import java.util.HashMap;

public abstract class BaseTouchableActivity extends BaseActivity implements View.OnTouchListener {
    /**
     * A single entry under "view" holds the last accepted raw point, so every view using this
     * listener shares it; each down event overwrites it.
     */
    private final HashMap<String, int[]> positionCache = new HashMap<>();
    private int downX;
    private int downY;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                positionCache.put("view", new int[]{downX, downY});
                break;
            case MotionEvent.ACTION_MOVE:
                int[] pos = positionCache.get("view");
                // pos = {lastX, lastY}
                if (pos != null) {
                    int offsetX = (int) event.getRawX() - pos[0];
                    int offsetY = (int) event.getRawY() - pos[1];
                    int desX = (int) v.getX() + offsetX;
                    int desY = (int) v.getY() + offsetY;
                    // A rejected move keeps the old point, so the offset keeps growing from there
                    // until a move fits on screen.
                    if (desX >= 0 && desY >= 0 && desX + v.getWidth() <= ScreenUtils.getScreenWidth()
                            && desY + v.getHeight() <= ScreenUtils.getScreenHeight()) {
                        v.setX(desX);
                        v.setY(desY);
                        pos[0] = (int) event.getRawX();
                        pos[1] = (int) event.getRawY();
                        positionCache.put("view", pos);
                        v.getParent().requestLayout();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                int upX = (int) event.getRawX();
                int upY = (int) event.getRawY();
                // Raw coordinates must match exactly, so a drag that ends back at its start also
                // counts as a click.
                if (upX == downX && upY == downY) {
                    // down位置和up位置相同, performClick
                    v.performClick();
                }
                break;
        }
        // Every event is consumed, so the view's click handling runs only through performClick.
        return true;
    }
}
