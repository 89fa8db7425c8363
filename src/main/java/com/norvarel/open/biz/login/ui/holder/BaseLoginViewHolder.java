/*
 * Lifecycle contract for login screens: set up views, hide the keyboard, release.
 */
package com.norvarel.open.biz.login.ui.holder;

public interface BaseLoginViewHolder {

    void init();

    void hideKeyboard();

    void release();
}
