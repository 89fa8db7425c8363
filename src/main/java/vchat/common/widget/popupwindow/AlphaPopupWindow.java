/*
 * A popup that shows a content view of tappable children next to an anchor, reports the index of
 * the tapped child, then closes. The offsets and gravity given to the constructor are used by
 * show. show also makes the popup focusable, lets an outside touch close it, and gives it a
 * transparent background.
 */
package vchat.common.widget.popupwindow;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;

public class AlphaPopupWindow extends PopupWindow {

    private int xOffset;

    /**
     * Receives the index of the tapped child, 0 for the first.
     */
    public interface ClickListener {
        void click(int position);
    }

    private int gravity = Gravity.BOTTOM;
    private int yOffset;

    public AlphaPopupWindow(View contentView, int width, int height, int xOffset,
                            int yOffset, int gravity) {
        super(contentView, width, height);
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        this.gravity = gravity;
    }

    /**
     * The content view must be a ViewGroup. Each direct child gets a listener that reports its
     * index, if a listener was given, and then dismisses the popup. The anchor is marked pressed.
     * Returns this so calls can be chained.
     */
    public AlphaPopupWindow show(View anchorView, ClickListener clickListener) {
        anchorView.setPressed(true);
        ViewGroup contentView= (ViewGroup) getContentView();
        for (int i = 0; i <contentView.getChildCount() ; i++) {
            final int position =i;
            View view=contentView.getChildAt(i);
            view.setOnClickListener(v -> {
                if(clickListener != null){
                    clickListener.click(position);
                }

                dismiss();
            });
        }
        setOutsideTouchable(true);
        // touch other position, popupwindow will disappear
        setFocusable(true);
        // Colour 0 is fully transparent, so only the content view is visible.
        ColorDrawable dw = new ColorDrawable(0);
        // setting the PopupWindow background
        setBackgroundDrawable(dw);
        PopupWindowCompat.showAsDropDown(this, anchorView, xOffset, yOffset, gravity);
        return this;
    }

}
