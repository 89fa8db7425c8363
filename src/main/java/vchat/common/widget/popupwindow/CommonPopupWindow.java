/*
 * Subclasses PopupWindow and overrides only dismiss, without calling the superclass.
 */
package vchat.common.widget.popupwindow;

import android.widget.PopupWindow;

public class CommonPopupWindow extends PopupWindow {
    @Override
    public void dismiss() {
        throw null;

    }
}
