/*
 * Callback for pull-to-refresh; implementers fetch data in onRefresh.
 */
package com.galterel.netease.widget;

public interface IOnRefreshListener {
	
	 
    /**
     * 当下啦刷新的时候回调这个方法。
     * 在这个方法里面请求数据。
     */
    public void onRefresh() ;
}
