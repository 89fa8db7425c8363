// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served here. Written from the callers.
// The members of the refresh layout its callers reach. Scrambled names are the callers' names:
// OooOo0O = finishRefresh, OooOOo0 = finishLoadMore, OooOOoo = finishLoadMore(delay, success,
// noMoreData), OooOOOO = autoRefresh, OooO0o = setEnableRefresh, Oooo000 = setEnableLoadMore,
// Oooo00O = setEnableAutoLoadMore, Oooo0 = setOnRefreshListener, Oooo00o = setOnLoadMoreListener.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public interface RefreshLayout {
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    RefreshLayout setEnableRefresh(boolean enabled);

    boolean autoRefresh();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData);

    RefreshLayout Oooo0(OnRefreshListener listener);

    RefreshLayout Oooo00o(OnLoadMoreListener listener);

    RefreshLayout OooO0o(boolean enabled);

    RefreshLayout Oooo000(boolean enabled);

    RefreshLayout Oooo00O(boolean enabled);

    boolean OooOOOO();

    RefreshLayout OooOo0O();

    RefreshLayout OooOOo0();

    RefreshLayout OooOOoo(int delayed, boolean success, boolean noMoreData);
}
