// Stand-in for the SwitchView widget (ch.ielse.view), not served here. Written from the callers
// (create_room_dialog's switcher): a toggle that flips on click, with isOpened()/setOpened(boolean).
package ch.ielse.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class SwitchView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean opened;

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> setOpened(!opened));
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (52 * d), widthMeasureSpec), resolveSize((int) (32 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight(), w = Math.min(getWidth(), h * 1.6f);
        paint.setColor(opened ? 0xFF4CD964 : 0xFFE5E5E5);
        canvas.drawRoundRect(0, 0, w, h, h / 2, h / 2, paint);
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(opened ? w - h / 2 : h / 2, h / 2, h / 2 - 2, paint);
    }
}
