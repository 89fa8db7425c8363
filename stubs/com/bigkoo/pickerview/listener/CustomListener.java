// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served here. Written from the callers.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Receives the custom layout given to the builder once it is inflated, to wire its buttons. */
public interface CustomListener {
    void customLayout(View v);
}
