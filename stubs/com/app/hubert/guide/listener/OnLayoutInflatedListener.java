// Stand-in for NewbieGuide (com.app.hubert.guide), not served here. Written from the callers.
package com.app.hubert.guide.listener;

import android.view.View;

import com.app.hubert.guide.core.Controller;

/** Gets a page's layout once inflated, with the controller to close the guide from it. */
public interface OnLayoutInflatedListener {
    void onLayoutInflated(View view, Controller controller);
}
