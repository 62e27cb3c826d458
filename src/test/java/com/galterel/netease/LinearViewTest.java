/*
 * Tests feed pages against a FeedServer set as proxy, which serves files written under the
 * temporary folder sites. They cover the first tab of MainsActivity listing a feed and opening the
 * reader, the Wi-Fi refresh setting, the minimum size of a cached feed and clean-up after a cut
 * download. Each test mounts storage first, so cached feeds land under galterel/cache on external
 * storage.
 */
package com.galterel.netease;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Parcel;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galterel.netease.local.FileUtils;
import com.galterel.netease.rss.RSSItem;
import com.galterel.netease.widget.LinearView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LinearViewTest {
	/**
	 * GBK-encoded feed of two items. Each description has trailing text after its body, after a
	 * bold heading in the first and a run of escaped '>' and a table in the second, that the
	 * assertions expect removed; only the second item has an icon url.
	 */
	static final String FEED = "<?xml version=\"1.0\" encoding=\"GBK\"?><rss><channel><title>频道</title>"
			+ "<item><title>春季新款</title><link>http://www.uu38.com/a/1.html</link>"
			+ "<description><![CDATA[<p>正文一</p><b>精彩推荐：</b><a>别的文章</a></p>]]></description>"
			+ "<pubDate>2026-12-01</pubDate></item>"
			+ "<item><title>街拍精选</title><link>http://www.uu38.com/a/2.html</link>"
			+ "<description><![CDATA[<p>正文二</p>&gt;&gt;&gt;推荐您可能还感兴趣想要阅读的文章"
			+ "<table><tr><td>uu38 链接</td></tr></table></p>]]></description>"
			+ "<pubDate>2026-12-02</pubDate><url>http://img.uu38.com/2.png</url></item></channel></rss>";

	@Rule
	public TemporaryFolder sites = new TemporaryFolder();
	private FeedServer server;
	private File cache;

	@Before
	public void serve() throws Exception {
		Device.mountStorage();
		cache = new File(Environment.getExternalStorageDirectory(), "galterel/cache");
		cache.mkdirs();
		server = new FeedServer(sites.getRoot());
		server.useAsProxy();
	}

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void onWifiTheFirstTabListsTheFeedAndATapOpensTheReader() throws Exception {
		// Bytes in the encoding the feed declares, later compared byte for byte with the cache
		// file.
		byte[] feed = FEED.getBytes("GBK");
		new File(sites.getRoot(), "rss").mkdirs();
		// The headline feed 22 may be swapped for one of these.
		for (String n : new String[] { "22", "25", "282", "31", "316", "500", "535", "318", "340", "370" }) {
			Files.write(new File(sites.getRoot(), "rss/" + n + ".xml").toPath(), feed);
		}
		Device.onWifi();
		MainsActivity main = Robolectric.buildActivity(MainsActivity.class).setup().get();
		final ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
		// Fails unless the first page's list shows both rows within the helper's time limit.
		assertTrue(Device.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return ((ListView) pager.getChildAt(0).findViewById(R.id.listView)).getChildCount() == 2;
			}
		}));
		ListView list = (ListView) pager.getChildAt(0).findViewById(R.id.listView);
		Calendar c = Calendar.getInstance();
		// Rows on this path show today's date, not the pubDate; Calendar months start at 0, hence
		// the +1.
		String today = c.get(Calendar.YEAR) + " 年" + (c.get(Calendar.MONTH) + 1) + "月" + c.get(Calendar.DATE) + "日";
		assertEquals(today, text(list.getChildAt(0), R.id.tv_date_news_top_item));
		assertEquals("春季新款", text(list.getChildAt(0), R.id.tv_title_news_top_item));
		assertEquals("正文一", text(list.getChildAt(0), R.id.tv_description_news_top_item).trim());
		assertEquals("街拍精选", text(list.getChildAt(1), R.id.tv_title_news_top_item));
		assertEquals("正文二", text(list.getChildAt(1), R.id.tv_description_news_top_item).trim());
		// The downloaded feed is cached unchanged in a file named 22.
		assertArrayEquals(feed, Files.readAllBytes(new File(cache, "22").toPath()));

		list.performItemClick(list.getChildAt(1), 1, 0);
		// The reader is opened with startActivityForResult, carrying the tapped position and the
		// whole item list.
		Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(NewsContentActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(1, intent.getIntExtra("position", -1));
		// Writing and reading the Intent through a Parcel exercises RSSItem's Parcelable code, as
		// a real activity start would.
		Parcel parcel = Parcel.obtain();
		intent.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		Intent sent = Intent.CREATOR.createFromParcel(parcel);
		// Without RSSItem's class loader the extras cannot find its CREATOR when unpacked.
		sent.setExtrasClassLoader(RSSItem.class.getClassLoader());
		ArrayList<RSSItem> items = sent.getParcelableArrayListExtra("rssItems");
		RSSItem item = items.get(1);
		assertEquals(2, items.size());
		// The text from the escaped '>' run through the table is gone while the last closing tag
		// stays.
		assertEquals("街拍精选|http://www.uu38.com/a/2.html|<p>正文二</p></p>|2026-12-02|http://img.uu38.com/2.png",
				item.getTitle() + "|" + item.getLink() + "|" + item.getDescription() + "|" + item.getPubDate()
						+ "|" + item.getIconUri());
	}

	@Test
	public void fetchesOffWifiOnlyWhileWifiRefreshIsZero() throws Exception {
		Files.write(new File(sites.getRoot(), "23.xml").toPath(), FEED.getBytes("GBK"));
		Files.write(new File(sites.getRoot(), "24.xml").toPath(), FEED.getBytes("GBK"));
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		// Device.onWifi is never called in this test, so both pages are off Wi-Fi; only the
		// setting differs.
		Device.setting("wifi_refresh", 1);
		new LinearView(host, "A", "http://www.uu38.com/23.xml", "23").changeView();
		Device.setting("wifi_refresh", 0);
		new LinearView(host, "B", "http://www.uu38.com/24.xml", "24").changeView();
		// Feeds are fetched one after another, so once the second is saved the first would be too.
		assertTrue(Device.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return new File(cache, "24").exists();
			}
		}));
		// The first page, built with the setting at 1, fetched nothing.
		assertFalse(new File(cache, "23").exists());
	}

	@Test
	public void aCacheOfOneHundredBytesOrLessIsNotShown() throws Exception {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		String feed = "<rss><channel><item><title>t</title><pubDate>d</pubDate></item></channel></rss>";
		// ASCII padding to exactly 100 characters, so 100 bytes in GBK; the second file gets one
		// more byte.
		while (feed.length() < 100) {
			feed += " ";
		}
		assertEquals(0, cachedList(host, "small", feed).getAdapter().getCount());
		ListView list = cachedList(host, "large", feed + " ");
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("d", text(list.getAdapter().getView(0, null, list), R.id.tv_date_news_top_item));
	}

	@Test
	public void aDownloadCutShortLeavesNoCacheFile() {
		// Sends 200 '<' bytes, then fails as a dropped connection would.
		InputStream cut = new InputStream() {
			private int sent;

			public int read() throws IOException {
				if (sent++ < 200) {
					return '<';
				}
				throw new IOException("connection reset");
			}
		};
		// A failed copy returns null and must not leave the partial file in the cache.
		assertNull(FileUtils.inputstreamtofile(cut, "cut"));
		assertFalse(new File(cache, "cut").exists());
	}

	private ListView cachedList(Activity host, String name, String feed) throws Exception {
		Files.write(new File(cache, name).toPath(), feed.getBytes("GBK"));
		// Nothing is served for this url, so only the cache can fill the list.
		View page = new LinearView(host, "B", "http://www.uu38.com/none.xml", name).changeView();
		// A condition that is true at once gives a single idle pass of the main looper.
		Device.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return true;
			}
		});
		return (ListView) page.findViewById(R.id.listView);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
