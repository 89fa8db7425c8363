// Stand-in for the vivo push SDK (com.vivo.push), not served here. Written from the callers.
package com.vivo.push;

/** state 0 = the push action succeeded, anything else = it failed. */
public interface IPushActionListener {
    void onStateChanged(int state);
}
