/* Stand-in for SmartRefreshLayout 1.x's RefreshLayout (see com.scwang.smartrefresh.layout.SmartRefreshLayout). */
package com.scwang.smartrefresh.layout.api;

/** The layout handed to the refresh/load-more callbacks. */
public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
