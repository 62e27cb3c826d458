/*
 * Opens the article reader with three fabricated feed items and checks that it starts on the
 * tapped position, that paging and recreation keep the shown article, and that the ad banner
 * depends on a stored setting. open() builds the intent extras column, position and rssItems,
 * starts the activity and drains the main looper. assertPage() fetches the fragment behind the
 * current page and compares its column, title, date and the HTML last loaded into its WebView with
 * the values built in open().
 */
package com.galterel.netease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.galterel.netease.rss.RSSItem;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NewsContentActivityTest {

	/**
	 * Item i gets a title, date and description that end in i, so assertPage can rebuild the
	 * expected text from the index alone.
	 */
	private ActivityController<NewsContentActivity> open(int position) {
		ArrayList<RSSItem> items = new ArrayList<RSSItem>();
		for (int i = 0; i < 3; i++) {
			RSSItem item = new RSSItem();
			item.setTitle("标题" + i);
			item.setPubDate("2026-12-0" + i);
			item.setDescription("<p>正文" + i + "</p>");
			items.add(item);
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsContentActivity.class)
				.putExtra("column", "奢华时光").putExtra("position", position)
				.putParcelableArrayListExtra("rssItems", items);
		ActivityController<NewsContentActivity> reader = Robolectric.buildActivity(NewsContentActivity.class, intent).setup();
		// Draining the looper lets the pager build its fragments' views before they are read.
		shadowOf(Looper.getMainLooper()).idle();
		return reader;
	}

	@Test
	public void opensOnTheTappedItemPagesToTheNextAndKeepsItWhenRecreated() {
		ActivityController<NewsContentActivity> reader = open(1);
		ViewPager pager = (ViewPager) reader.get().findViewById(R.id.viewpagerLayout);
		assertPage(pager, 1);
		pager.setCurrentItem(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertPage(pager, 2);
		// After recreate the controller holds a new activity, so the pager is looked up again
		// instead of reusing the old reference.
		reader.recreate();
		shadowOf(Looper.getMainLooper()).idle();
		assertPage((ViewPager) reader.get().findViewById(R.id.viewpagerLayout), 2);
	}

	private void assertPage(ViewPager pager, int i) {
		int current = pager.getCurrentItem();
		View page = ((Fragment) pager.getAdapter().instantiateItem(pager, current)).getView();
		assertEquals(i, current);
		assertEquals("奢华时光", text(page, R.id.content_column));
		assertEquals("标题" + i, text(page, R.id.content_title));
		assertEquals("2026-12-0" + i, text(page, R.id.content_date));
		WebView web = (WebView) page.findViewById(R.id.content_web);
		// The shadow records the data passed to loadDataWithBaseURL, so the item's description
		// must reach the WebView unchanged.
		assertEquals("<p>正文" + i + "</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
	}

	@Test
	public void offWifiTheAdBannerShowsOnlyWhileNotWifiCloseAdIsZero() {
		// With no setting stored, the reader has no banner; after 0 is stored for
		// not_wifi_close_ad, a newly opened reader must include it.
		assertNull(open(0).get().findViewById(R.id.ad_banner));
		Device.setting("not_wifi_close_ad", 0);
		assertNotNull(open(0).get().findViewById(R.id.ad_banner));
	}

	private static String text(View page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}
}
