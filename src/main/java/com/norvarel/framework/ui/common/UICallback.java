package com.norvarel.framework.ui.common;

/**
 * A UI action handed back to its owner.
 */
public interface UICallback {

    void action(Object data);
}
