// Stand-in for the RongCloud IM SDK (io.rong.imlib.RongCommonDefine), not served.
package io.rong.imlib;

public class RongCommonDefine {
    /** FRONT reads messages older than the given id, BEHIND newer ones. */
    public enum GetMessageDirection {
        FRONT, BEHIND
    }
}
