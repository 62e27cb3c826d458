/*
 * Fills itself once, in the constructor, from one RSSItem and a column name.
 */
package com.galterel.netease.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galterel.netease.R;
import com.galterel.netease.rss.RSSItem;

/**
 * One page of the reader: the sub-column name, the item's title and date, and its description
 * HTML.
 */
public class LinearConentView extends LinearLayout {

	/**
	 * Built from code only; with no AttributeSet constructor it cannot be declared in a layout
	 * XML.
	 */
	public LinearConentView(Context context, RSSItem item, String column) {
		super(context);
		setOrientation(VERTICAL);
		// Attached to this view, so the findViewById calls below find the inflated children.
		LayoutInflater.from(context).inflate(R.layout.layout_content, this, true);
		((TextView) findViewById(R.id.content_column)).setText(column);
		((TextView) findViewById(R.id.content_title)).setText(item.getTitle());
		((TextView) findViewById(R.id.content_date)).setText(item.getPubDate());
		((WebView) findViewById(R.id.content_web)).loadDataWithBaseURL(null,
				item.getDescription(), "text/html", "utf-8", null);
	}
}
