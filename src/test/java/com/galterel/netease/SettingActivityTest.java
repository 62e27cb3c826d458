/*
 * Checks that the settings screen shows each switch's stored state, that a tap flips both the view
 * and the stored value, that the about row starts AboutActivity and back finishes the screen, and
 * that AboutActivity shows the app name and its about text as the first two views of its layout.
 */
package com.galterel.netease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

	@Test
	public void switchesShowAndStoreTheirStateAndAboutOpens() {
		Device.setting("wifi_refresh", 0);
		Device.setting("shared_refresh", 1);
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		SharedPreferences stored = settings.getSharedPreferences("setting_name", 0);
		// The three arrays run in parallel: view id, preference key, and whether the switch is
		// selected on opening; not_wifi_close_ad is not stored above, yet it is expected selected.
		int[] ids = { R.id.setting_wifi_refresh, R.id.setting_shared_refresh, R.id.setting_not_wifi_close_ad };
		String[] keys = { "wifi_refresh", "shared_refresh", "not_wifi_close_ad" };
		boolean[] shown = { false, true, true };
		for (int i = 0; i < ids.length; i++) {
			assertEquals(shown[i], settings.findViewById(ids[i]).isSelected());
			settings.findViewById(ids[i]).performClick();
			assertEquals(!shown[i], settings.findViewById(ids[i]).isSelected());
			// Selected is stored as 1 and unselected as 0, and -1 as default makes a missing write
			// fail; wifi_refresh starts unselected, so after its click it must read 1.
			assertEquals(shown[i] ? 0 : 1, stored.getInt(keys[i], -1));
		}
		settings.findViewById(R.id.setting_aboutme).performClick();
		Intent about = shadowOf(settings).getNextStartedActivity();
		assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
		settings.findViewById(R.id.btn_back).performClick();
		// The back button must finish the activity, not start another one.
		assertTrue(settings.isFinishing());
	}

	@Test
	public void aboutShowsTheAppsNameAndALineAboutIt() {
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		// android.R.id.content holds the inflated layout as its first child; that layout's first
		// two children are the name and the text.
		ViewGroup root = (ViewGroup) about.findViewById(android.R.id.content);
		ViewGroup page = (ViewGroup) root.getChildAt(0);
		assertEquals(about.getString(R.string.app_name), ((TextView) page.getChildAt(0)).getText().toString());
		assertEquals(about.getString(R.string.about_text), ((TextView) page.getChildAt(1)).getText().toString());
	}
}
