// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served here. Written from the callers.
// Same callbacks as a header, plus the no-more-data switch.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshHeader {
    /** Returns true when the footer shows the no-more-data state itself. */
    boolean setNoMoreData(boolean noMoreData);
}
