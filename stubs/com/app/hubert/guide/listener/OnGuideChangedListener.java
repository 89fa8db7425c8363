// Stand-in for NewbieGuide (com.app.hubert.guide), not served here. Written from the callers.
// onShowed: the guide appeared; onRemoved: the guide went away.
package com.app.hubert.guide.listener;

import com.app.hubert.guide.core.Controller;

public interface OnGuideChangedListener {
    void onShowed(Controller controller);

    void onRemoved(Controller controller);
}
