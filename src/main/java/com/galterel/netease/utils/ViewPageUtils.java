/*
 * Builds the pages of a pager for one news column. setChangeData looks up the column's ordered map
 * of child names to feed ids and snapshots its keys, and addNextView turns the entry at an index
 * into a LinearView whose feed uri is the plugin prefix plus the id plus ".xml".
 */
package com.galterel.netease.utils;

import android.app.Activity;
import android.view.View;

import com.galterel.netease.R;
import com.galterel.netease.rss.ConstData;
import com.galterel.netease.widget.LinearView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Random;
import java.util.Set;

/**
 * 动态加载ViewPager的工具类
 */
public class ViewPageUtils {
	private ArrayList<View> viewPages;
	private Activity activity;
	private int iCurrentPageIndex;
	private int iLastPageIndex;
	private int iLoadPageIndex;
	private int iPageSize;
	/**
	 * Maps each child name to its feed id; the id also serves as that page's local cache file
	 * name.
	 */
	private LinkedHashMap<String, String> mapData;
	/**
	 * Holds the keys of mapData in the map's insertion order, so index i in addNextView picks the
	 * i-th child; every setChangeData call rebuilds it.
	 */
	public Object[] sKeys = null;
	private String uriPlugin;
	private String sColumn;
	public ViewPageUtils(Activity activity,String column) {
		this.viewPages = new ArrayList<View>();
		this.activity = activity;
		setChangeData(column);
	}
	
	public void setChangeData(String column){
		this.sColumn = column;
		// getInstance is called ahead of the static lookup on the next line; keep that order.
		ConstData.getInstance(activity);
		mapData = ConstData.findConstMap(sColumn);
		uriPlugin = "http://www"+activity.getResources().getString(R.string.uri);
		this.iCurrentPageIndex = 0;
		this.iLoadPageIndex = 0;
		// 实际有n个view
		this.iPageSize = mapData.size();
		// 加载最后一张图片
		this.iLastPageIndex = iPageSize - 1;
		Set<String> setKeys = mapData.keySet();
		sKeys = setKeys.toArray();
	}
	
	public LinearView addNextView( int currentViewIndex ) {
		// currentViewIndex must lie in 0..iPageSize-1, or the array access throws.
		Object key = sKeys[currentViewIndex]; 
		return getLoadView(String.valueOf(key),mapData.get(key));
	}
	
	private LinearView getLoadView(String columnChild,String columnChildValue){
		return new LinearView(activity, columnChild, getUri(columnChildValue),columnChildValue);
	}
	
	private String replaceNewsTop(String uri){
		//替换头条数据
		String replaceOriUri = uriPlugin+"22"+".xml";//新闻头条的数据uri
		if(replaceOriUri.equals(uri)){
			uri = replaceData(uri);
		}
		return uri;
	}
	
	private String replaceData(String uri){
		// nextInt(13) yields 0 to 12, but only 0 to 9 have cases, so 10, 11 or 12 return the uri
		// unchanged.
		switch (new Random().nextInt(13)) {
		case 0:
			uri ="http://www.uu38.com/rss/25.xml" ;
			break;
		case 1:
			uri ="http://www.uu38.com/rss/282.xml" ;
			break;
		case 2:
			uri ="http://www.uu38.com/rss/22.xml" ;
			break;
		case 3:
			uri ="http://www.uu38.com/rss/31.xml" ;
			break;
		case 4:
			uri ="http://www.uu38.com/rss/316.xml" ;
			break;
		case 5:
			uri ="http://www.uu38.com/rss/500.xml" ;
			break;
		case 6:
			uri ="http://www.uu38.com/rss/535.xml" ;
			break;
		case 7:
			uri ="http://www.uu38.com/rss/318.xml" ;
			break;
		case 8:
			uri ="http://www.uu38.com/rss/340.xml" ;
			break;
		case 9:
			uri ="http://www.uu38.com/rss/370.xml" ;
			break;
		}
		return uri;
	}

	private String getUri(String uriIndex) {
		// Example: id "22" gives uriPlugin + "22.xml", which replaceNewsTop then matches and may
		// swap.
		String uri = uriPlugin+uriIndex+".xml";
		return replaceNewsTop(uri);
	}
	
	public String getColumn(){
		return sColumn;
	}
	
}
