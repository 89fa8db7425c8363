/*
 * Single-method interface that receives an int dialog identifier, so it can be implemented with a
 * lambda.
 */
package com.norvarel.framework.ui.callback;

public interface BottomDialogDismissListener {
    void onDismiss(int dialogId);
}
