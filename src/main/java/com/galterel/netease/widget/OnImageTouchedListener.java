/*
 * Callback fired when an image is touched.
 */
package com.galterel.netease.widget;

public interface OnImageTouchedListener {
	
	public void onImageTouched();
}
