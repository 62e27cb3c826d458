package com.galterel.netease;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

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
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		String feeds = System.getProperty("feeds");
		if (feeds != null && !feeds.isEmpty()) {
			new FeedServer(new File(feeds)).useAsProxy();
		}

		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity splash = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
		splash.findViewById(R.id.img_welcome).performClick();
		Intent next = shadowOf(splash).getNextStartedActivity();
		Activity main = Robolectric.buildActivity(activityClass(next), next).setup().get();

		ListView menu = (ListView) main.findViewById(R.id.menu_list);
		System.out.println("Categories:");
		for (int i = 0; i < menu.getAdapter().getCount(); i++) {
			System.out.println("  " + menu.getAdapter().getItem(i));
		}
		ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.indicator)).getChildAt(0);
		System.out.println("Tabs:");
		for (int i = 0; i < tabs.getChildCount(); i++) {
			System.out.println("  " + ((TextView) tabs.getChildAt(i)).getText());
		}

		ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
		ListView list = null;
		for (int i = 0; i < 100 && (list == null || list.getAdapter().getCount() == 0); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			if (pager.getChildCount() > 0) {
				list = (ListView) pager.getChildAt(0).findViewById(R.id.listView);
			}
		}
		System.out.println("Rows of the first tab:");
		ListAdapter rows = list.getAdapter();
		for (int i = 0; i < rows.getCount(); i++) {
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
