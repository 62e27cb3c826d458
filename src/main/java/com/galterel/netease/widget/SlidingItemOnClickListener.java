package com.galterel.netease.widget;

import android.view.View;

/**
 * Told which category row of the sliding menu was tapped.
 */
public interface SlidingItemOnClickListener {
	/**
	 * item is the tapped category name; MainsActivity passes it to changeColumn.
	 */
	public void onClick(View view, String item);
}
