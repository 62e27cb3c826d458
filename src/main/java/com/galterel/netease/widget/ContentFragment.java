package com.galterel.netease.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galterel.netease.rss.RSSItem;

/**
 * The constructor takes arguments instead of a no-arg constructor with a Bundle; the lint check
 * for that is suppressed here.
 */
@SuppressLint("ValidFragment")
public class ContentFragment extends Fragment {
	
	private Context context;
	private RSSItem  item ;
	private String sColumn;
	public ContentFragment(Context context,RSSItem item,String column) {
		this.context = context;
		this.item = item;
		this.sColumn = column;
	}
	
	/**
	 * Each call builds a new LinearConentView from the held context, item and column, so no view
	 * is reused across calls.
	 */
	@Override
	public android.view.View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		return new LinearConentView(context,item,sColumn);
	}

}
