/*
 * Class with two handlers, one for a single DialogOperationBean and one for a list of them; each
 * base body throws a NullPointerException.
 */
package com.norvarel.framework.ui.callback;

import com.norvarel.framework.ui.dialog.DialogOperationBean;

import java.util.List;

public class BottomDialogClickCallBack {
    public void onOperationClick(DialogOperationBean bean){ throw null; };
    public void onOperationsClick(List<DialogOperationBean> opList){ throw null; };
}
