// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served here. Written from the callers.
// How a header or footer moves with the pull. The callers name the two styles they use by these
// names; this stand-in draws both by translating the header/footer along with the content.
package com.scwang.smartrefresh.layout.constant;

public final class SpinnerStyle {
    public static final SpinnerStyle OooO0o0 = new SpinnerStyle();
    public static final SpinnerStyle OooO0o = new SpinnerStyle();

    private SpinnerStyle() {
    }
}
