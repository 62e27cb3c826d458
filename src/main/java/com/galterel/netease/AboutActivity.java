package com.galterel.netease;

import android.app.Activity;
import android.os.Bundle;

/**
 * The app's name and a line about it.
 */
public class AboutActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Nothing beyond the layout is set up here.
		setContentView(R.layout.layout_about);
	}
}
