/*
 * Serializable wrapper around rows of dialog entries, where each inner list is one row of
 * DialogOperationBean values.
 */
package com.norvarel.framework.ui.dialog;

import java.io.Serializable;
import java.util.List;

public class ItemsWrapper implements Serializable {

    private List<List<DialogOperationBean>> items;

    public List<List<DialogOperationBean>> getItems() {
        return items;
    }
}
