// Stand-in for NewbieGuide (com.app.hubert.guide), not served here. Written from the callers.
// The callers implement it under two sets of names: onShowed/OooO00o (the guide appeared) and
// onRemoved/OooO0O0 (the guide went away); the guide calls onShowed and onRemoved, which forward
// to the other names unless overridden.
package com.app.hubert.guide.listener;

import com.app.hubert.guide.core.Controller;

public interface OnGuideChangedListener {
    default void onShowed(Controller controller) {
        OooO00o(controller);
    }

    default void onRemoved(Controller controller) {
        OooO0O0(controller);
    }

    default void OooO00o(Controller controller) {
    }

    default void OooO0O0(Controller controller) {
    }
}
