/*
 * Callback through which a parser hands over its current list of RSSItem objects.
 */
package com.galterel.netease.rss;

import java.util.List;

public interface DataRefreshListener { 
    public void refresh(List<RSSItem> data);
}
