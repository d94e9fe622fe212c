// Stand-in for tkrefreshlayout's RefreshListenerAdapter (com.lcodecore:tkrefreshlayout):
// the callbacks of TwinklingRefreshLayout, all empty by default.
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {

    public void onPullingDown(TwinklingRefreshLayout refreshLayout, float fraction) {
    }

    public void onPullingUp(TwinklingRefreshLayout refreshLayout, float fraction) {
    }

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
