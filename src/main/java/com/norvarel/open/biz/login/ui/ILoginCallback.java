package com.norvarel.open.biz.login.ui;

/**
 * Result hook the host passes to LoginUiKit; data is what the login screens dispatch.
 */
public interface ILoginCallback {
    void action(Object data);
}
