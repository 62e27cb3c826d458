/*
 * Checks changeImgWH with 480 and 800 as its limits: a 960 by 400 img is scaled to 480 by 200,
 * keeping its ratio, while a 100 wide IMG with unquoted values is left as it is.
 */
package com.galterel.netease.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ImageUtilsTest {

	@Test
	public void scalesImagesWiderThanTheScreenInProportionAndLeavesSmallOnes() {
		String html = "<p><img src=\"a.png\" width=\"960\" height=\"400\"/>text<IMG width=100 height=50></p>";
		assertEquals("<p><img src=\"a.png\" width=\"480\" height=\"200\"/>text<IMG width=100 height=50></p>",
				ImageUtils.changeImgWH(html, 480, 800));
	}
}
