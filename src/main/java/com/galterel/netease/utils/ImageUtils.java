/*
 * Shrinks the sizes written into img tags of an HTML string so the images fit a given screen.
 */
package com.galterel.netease.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImageUtils {
	private static final Pattern IMG = Pattern.compile("<img\\b[^>]*>", Pattern.CASE_INSENSITIVE);
	/**
	 * Matches a numeric width value with or without quotes; group 1 is the digits.
	 */
	private static final Pattern WIDTH = Pattern.compile("\\bwidth\\s*=\\s*[\"']?(\\d+)[\"']?", Pattern.CASE_INSENSITIVE);
	private static final Pattern HEIGHT = Pattern.compile("\\bheight\\s*=\\s*[\"']?(\\d+)[\"']?", Pattern.CASE_INSENSITIVE);

	/**
	 * Scales each img tag whose width or height attribute is larger than the screen down in
	 * proportion so that it fits; other tags are left as they are.
	 */
	public static String changeImgWH(String html, int screenW, int screenH) {
		Matcher img = IMG.matcher(html);
		StringBuffer out = new StringBuffer();
		while (img.find()) {
			String tag = img.group();
			Matcher w = WIDTH.matcher(tag);
			Matcher h = HEIGHT.matcher(tag);
			int width = w.find() ? Integer.parseInt(w.group(1)) : 0;
			int height = h.find() ? Integer.parseInt(h.group(1)) : 0;
			// The smallest needed ratio wins, e.g. width 960 and height 600 on a 480 by 800 screen
			// gives min(0.5, 1) = 0.5, so 480 by 300.
			double scale = Math.min(width > screenW ? (double) screenW / width : 1,
					height > screenH ? (double) screenH / height : 1);
			if (scale < 1) {
				tag = resize(tag, w, width, scale);
				// A new matcher, since rewriting the width has moved the height attribute's
				// position.
				tag = resize(tag, HEIGHT.matcher(tag), height, scale);
			}
			// quoteReplacement keeps any $ or backslash in the tag literal.
			img.appendReplacement(out, Matcher.quoteReplacement(tag));
		}
		img.appendTail(out);
		return out.toString();
	}

	private static String resize(String tag, Matcher attr, int value, double scale) {
		if (value == 0 || !attr.find(0)) {
			return tag;
		}
		return tag.substring(0, attr.start(1)) + (int) Math.round(value * scale)
				+ tag.substring(attr.end(1));
	}
}
