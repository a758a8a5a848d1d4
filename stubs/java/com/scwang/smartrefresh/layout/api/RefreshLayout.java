// Stand-in for SmartRefreshLayout 1.x's RefreshLayout: the load-more side the app uses.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public interface RefreshLayout {
    void setOnLoadMoreListener(OnLoadMoreListener listener);

    void finishLoadMore();

    void finishLoadMoreWithNoMoreData();
}
