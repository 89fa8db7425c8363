// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served here. Written from the callers.
// Handed to headers and footers in onInitialized; none of the callers use a member of it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
}
