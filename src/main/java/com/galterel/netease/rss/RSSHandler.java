/*
 * Turns SAX events into RSSItem objects: startElement opens an item on an item tag and clears the
 * shared text on every tag, characters appends to it, and endElement files the text into the open
 * item by tag name. getData returns the list after parsing.
 */
package com.galterel.netease.rss;

import android.app.Activity;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that collects feed items with the same fields as RSSPullXml: fields count only
 * inside an item, descriptions are joined and url is the icon.
 */
public class RSSHandler extends DefaultHandler {
	private ArrayList<RSSItem> list = new ArrayList<RSSItem>();
	private RSSItem item;
	private StringBuilder text = new StringBuilder();
	/**
	 * Holds the current item's description text until the item ends, so several description
	 * elements join in order.
	 */
	private StringBuffer buffer;

	public RSSHandler(Activity activity) {
	}

	@Override
	public void startDocument() {
		list = new ArrayList<RSSItem>();
		item = null;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) {
		if (name(localName, qName).equals("item")) {
			item = new RSSItem();
			buffer = new StringBuffer();
		}
		text.setLength(0);
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		text.append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		String tag = name(localName, qName);
		// Tags outside any item, such as the channel's title, are ignored.
		if (item == null) {
			return;
		}
		if (tag.equals("item")) {
			item.setDescription(buffer.toString());
			list.add(item);
			item = null;
		} else if (tag.equals("title")) {
			item.setTitle(text.toString());
		} else if (tag.equals("link")) {
			item.setLink(text.toString());
		} else if (tag.equals("description")) {
			buffer.append(text);
		} else if (tag.equals("pubDate")) {
			item.setPubDate(text.toString());
		} else if (tag.equals("url")) {
			item.setIconUri(text.toString());
		}
	}

	private String name(String localName, String qName) {
		// Parsers without namespace support may leave localName empty, so qName is used then.
		return localName == null || localName.length() == 0 ? qName : localName;
	}

	public ArrayList<RSSItem> getData() {
		return list;
	}
}
