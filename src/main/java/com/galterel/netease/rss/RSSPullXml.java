/*
 * Pull-parses an RSS stream, decoded as GBK, into RSSItem objects. Inside each item element,
 * title, link, pubDate and url text go straight onto the item, while description text collects in
 * a buffer. When the item closes, the buffer is cut by splitNewsBottom, splitBottom and
 * replaceFuTitle in that order. The result then goes, with the screen size measured in the
 * constructor, to ImageUtils.changeImgWH. The growing list goes to any registered
 * DataRefreshListener after each item and is returned at the end.
 */
package com.galterel.netease.rss;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Xml;

import com.galterel.netease.utils.ImageUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 解析XML操作
 * 
 */
public class RSSPullXml {

	/** XML字段解析 **/
	private RSSItem item;
	/**
	 * Created anew at START_DOCUMENT, so each parse replaces it; the listener, getData and the
	 * return value all share this one object.
	 */
	private ArrayList<RSSItem> list;
	private String tag = "";
	private StringBuffer buffer;
	private int screenW = 480;
	private int screenH = 800;

	public  int TopHeight ;

	private DataRefreshListener mDataRefreshListener;

	private Activity context;

	public RSSPullXml(Activity context) {
		this.context = context;
		DisplayMetrics dm = new DisplayMetrics();
		this.context.getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenW = dm.widthPixels;
		screenH = dm.heightPixels;
	}

	public ArrayList<RSSItem> setXmlInputStream(InputStream inputStream)
			throws XmlPullParserException, IOException {
		/** 定义解析 **/
		XmlPullParser parser = Xml.newPullParser();
		/** 设置输入流和编码方式 **/
		parser.setInput(inputStream, "GBK");
		/** 默认读取第一个事件类型（XmlPullParser.START_DOCUMENT） **/
		int event = parser.getEventType();
		while (event != XmlPullParser.END_DOCUMENT) {// 直到文档结束
			/** 根据事件类型来分情况处理 **/
			switch (event) {
			case XmlPullParser.START_DOCUMENT:
				/** 开始解析文档 **/
				list = new ArrayList<RSSItem>();
				break;
			case XmlPullParser.START_TAG:
				tag = parser.getName();
				if (tag.equals("item")) {
					item = new RSSItem();
					buffer = new StringBuffer();
				}
				// Elements outside an item, such as a channel-level title, are skipped because
				// item stays null until an item starts and is set back to null when it ends.
				if (item != null) {
					if (tag.equals("title")) {
						item.setTitle(parser.nextText());
					} else if (tag.equals("link")) {
						item.setLink(parser.nextText());
					} else if (tag.equals("description")) {
						// Several description elements in one item are concatenated into the same
						// buffer.
						buffer.append(parser.nextText());
					} else if (tag.equals("pubDate")) {
						item.setPubDate(parser.nextText());
					} else if (tag.equals("url")) {
						item.setIconUri(parser.nextText());
					}
				}
				break;
			case XmlPullParser.END_TAG:
				String names = parser.getName();
				if (names.equals("item")) {
					item.setDescription(ImageUtils.changeImgWH(replaceFuTitle(splitBottom(splitNewsBottom(buffer.toString()))), screenW, screenH));
					list.add(item);
					if (mDataRefreshListener != null) {
						// Called once per item with the full list, so a feed of three items gives
						// calls on the same object with sizes 1, 2 and 3.
						mDataRefreshListener.refresh(list);
					}
					item = null;
					buffer = null;
				}
				tag = "";
				break;
			}
			/** 获取下一个事件类型 **/
			event = parser.next();
		}
		return list;
	}

	/**
	 * Acts only when the text contains "uu38". It removes the phrase, then cuts from the last
	 * "<table" (or the last "table") up to, but not including, the last "</p>". Example:
	 * "a<table>x</p>" gives start 1 and end 9, and becomes "a</p>". If a marker is missing,
	 * substring throws and only the phrase removal remains.
	 */
	private String splitNewsBottom(String buffers) {
		String splitBuffers = buffers;
		if (splitBuffers.contains("uu38")) {
			String redAll = "&gt;&gt;&gt;推荐您可能还感兴趣想要阅读的文章";
			String redSubstr = redAll.trim();
			splitBuffers = splitBuffers.trim().replace(redSubstr, "");

			String startIndex = "<table".trim();
			String endIndex = "</p>";
			try {
				int startLocation = splitBuffers.lastIndexOf(startIndex);
				if (startLocation == -1) {
					startLocation = splitBuffers.lastIndexOf("table");
				}
				int endLocation = splitBuffers.lastIndexOf(endIndex);
				String splitOut = splitBuffers.substring(startLocation,
						endLocation);
				splitBuffers = splitBuffers.replace(splitOut, "");
			} catch (Exception e) {
			}
		}
		return splitBuffers;
	}

	/**
	 * Applies the same cut as splitNewsBottom to every description, starting at the last marker
	 * phrase. replace removes every copy of the cut span, and missing markers leave the text
	 * unchanged.
	 */
	public String splitBottom(String buffers) {
		String startIndex = "<b>精彩推荐：".trim();
		String endIndex = "</p>";
		String splitBuffers = buffers;
		try {
			int startLocation = buffers.lastIndexOf(startIndex);
			if (startLocation == -1) {
				startLocation =  buffers.lastIndexOf("精彩推荐");
			}
			int endLocation = buffers.lastIndexOf(endIndex);
			String splitOut = splitBuffers.substring(startLocation,
					endLocation);
			splitBuffers = splitBuffers.replace(splitOut, "");
		} catch (Exception e) {

		}
		return splitBuffers;
	}

	public String replaceFuTitle(String buffers) {
		return buffers.replace("#p#副标题#e#", "");
	}

	/**
	 * Null until a parse has begun; afterwards, the list from the most recent parse.
	 */
	public ArrayList<RSSItem> getData() {
		return this.list;
	}

	public void setDataRefreshListener(
			DataRefreshListener dataRefreshListener) {
		this.mDataRefreshListener = dataRefreshListener;
	}


}
