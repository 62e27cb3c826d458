package com.galterel.netease.utils;

import android.widget.ImageView;

import java.util.WeakHashMap;

/**
 * Remembers which url each image view waits for, so a recycled row ignores an older load.
 */
public class RelationManager {
	/**
	 * Weak keys, so views no longer in use drop out of the map.
	 */
	private final WeakHashMap<ImageView, String> mRelations = new WeakHashMap<ImageView, String>();

	public synchronized void buildRelation(ImageView imageView, String url) {
		mRelations.put(imageView, url);
	}

	public synchronized boolean checkRelation(ImageView imageView, String url) {
		// A null url, or a view with no recorded url, never matches.
		return url != null && url.equals(mRelations.get(imageView));
	}
}
