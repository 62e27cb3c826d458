/*
 * Feeds the RSS pull parser a feed built in memory and checks how it trims item descriptions,
 * which fields it keeps, and how it reports progress to a DataRefreshListener. parse() wraps each
 * description in CDATA inside its own item and adds channel-level elements before and after the
 * items. It encodes the whole feed as GBK to match the declaration.
 */
package com.galterel.netease.rss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RSSPullXmlTest {
	/**
	 * The parser is given an activity as its context, built here with Robolectric.
	 */
	private RSSPullXml parser = new RSSPullXml(Robolectric.buildActivity(Activity.class).setup().get());

	private ArrayList<RSSItem> parse(String... descriptions) throws Exception {
		StringBuilder feed = new StringBuilder("<?xml version=\"1.0\" encoding=\"GBK\"?><rss><channel>"
				+ "<title>频道</title><link>http://www.uu38.com/</link>");
		for (int i = 0; i < descriptions.length; i++) {
			feed.append("<item><title>t" + i + "</title><description><![CDATA[" + descriptions[i]
					+ "]]></description></item>");
		}
		// These channel-level title and url elements come after the items; the null link and icon
		// checks below show they are not copied into an item.
		feed.append("<title>尾</title><url>http://www.uu38.com/logo.png</url></channel></rss>");
		return parser.setXmlInputStream(new ByteArrayInputStream(feed.toString().getBytes("GBK")));
	}

	@Test
	public void cutsTheFooterTheRecommendationsAndTheSubtitleMarker() throws Exception {
		// Traced: the #p#…#e# span is removed, the span from the bold recommendation heading up to
		// the next </p> is removed, and everything from the escaped >>> line on is cut, leaving
		// "<p>正文</p></p>".
		assertEquals("<p>正文</p></p>", parse("<p>#p#副标题#e#正文</p><b>精彩推荐：</b><a>别的</a></p>"
				+ "&gt;&gt;&gt;推荐您可能还感兴趣想要阅读的文章<table><td>uu38</td></table></p>").get(0).getDescription());
	}

	@Test
	public void keepsOnlyItemFieldsAndReportsEachItemWithTheGrowingList() throws Exception {
		final List<Integer> sizes = new ArrayList<Integer>();
		final List<List<RSSItem>> lists = new ArrayList<List<RSSItem>>();
		parser.setDataRefreshListener(new DataRefreshListener() {
			public void refresh(List<RSSItem> data) {
				sizes.add(data.size());
				lists.add(data);
			}
		});
		ArrayList<RSSItem> items = parse("a", "b");
		assertEquals(2, items.size());
		assertEquals("t1", items.get(1).getTitle());
		assertEquals(null, items.get(1).getLink());
		assertEquals(null, items.get(1).getIconUri());
		// The listener runs once per item with the list growing 1 then 2, and each call gets the
		// same list object that parse returns.
		assertEquals("[1, 2]", sizes.toString());
		assertSame(items, lists.get(0));
		assertSame(items, lists.get(1));
	}

	@Test
	public void missingOrMisplacedMarkersLeaveTheTextAsTheCommentsSay() throws Exception {
		// Item 0 loses the >>> line and the spaces around it; item 1 keeps its table with no >>>
		// line; item 2 keeps a bold heading with no </p> after it; item 3 loses the bare heading
		// phrase up to the next </p>.
		ArrayList<RSSItem> items = parse(" <p>uu38 a</p>&gt;&gt;&gt;推荐您可能还感兴趣想要阅读的文章 ",
				"<p>uu38 b</p><table>x</table>", "<p>c</p><b>精彩推荐：</b>x", "<p>d</p>精彩推荐 x</p>");
		assertEquals("<p>uu38 a</p>", items.get(0).getDescription());
		assertEquals("<p>uu38 b</p><table>x</table>", items.get(1).getDescription());
		assertEquals("<p>c</p><b>精彩推荐：</b>x", items.get(2).getDescription());
		assertEquals("<p>d</p></p>", items.get(3).getDescription());
	}
}
