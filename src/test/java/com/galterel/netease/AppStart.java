/*
 * Drives a whole launch under Robolectric and prints what the screens show rather than asserting
 * it. Device state and the optional FeedServer are set before any activity is built, the launch
 * intent comes from the package manager, and the main activity is built from the intent the splash
 * screen starts. Output goes to standard out.
 */
package com.galterel.netease;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app on the Robolectric host as a user would: a device with mounted storage on
 * Wi-Fi, the launcher activity, a tap on the splash, then the main screen. With -Dfeeds=DIR the
 * feed and image sites are served from DIR by FeedServer. Prints the menu's categories, the tabs
 * and the first tab's rows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Set before the first activity exists, so code reading storage or network state at
		// creation sees them.
		Device.mountStorage();
		Device.onWifi();
		String feeds = System.getProperty("feeds");
		if (feeds != null && !feeds.isEmpty()) {
			new FeedServer(new File(feeds)).useAsProxy();
		}

		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// setup() runs create, start and resume, so the views are laid out and clickable.
		Activity splash = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
		splash.findViewById(R.id.img_welcome).performClick();
		// Robolectric records started activities without launching them, so the test builds the
		// next one itself.
		Intent next = shadowOf(splash).getNextStartedActivity();
		Activity main = Robolectric.buildActivity(activityClass(next), next).setup().get();

		ListView menu = (ListView) main.findViewById(R.id.menu_list);
		System.out.println("Categories:");
		for (int i = 0; i < menu.getAdapter().getCount(); i++) {
			System.out.println("  " + menu.getAdapter().getItem(i));
		}
		// The indicator's first child holds one TextView per tab.
		ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.indicator)).getChildAt(0);
		System.out.println("Tabs:");
		for (int i = 0; i < tabs.getChildCount(); i++) {
			System.out.println("  " + ((TextView) tabs.getChildAt(i)).getText());
		}

		ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
		final ListView list = (ListView) pager.getChildAt(0).findViewById(R.id.listView);
		// Rows fill from background work; the result is not checked, so after a timeout the loop
		// prints whatever rows exist.
		Device.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter().getCount() > 0;
			}
		});
		System.out.println("Rows of the first tab:");
		ListAdapter rows = list.getAdapter();
		for (int i = 0; i < rows.getCount(); i++) {
			// A null convertView makes the adapter build a fresh row.
			View row = rows.getView(i, null, list);
			System.out.println("  " + text(row, R.id.tv_date_news_top_item) + " | "
					+ text(row, R.id.tv_title_news_top_item) + " | "
					+ text(row, R.id.tv_description_news_top_item));
		}
	}

	private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
		return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
	}

	private static CharSequence text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText();
	}
}
