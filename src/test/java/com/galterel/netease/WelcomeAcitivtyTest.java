/*
 * Checks the splash screen. On create it makes the galterel/cache folder on external storage and
 * removes cache files from earlier days while keeping fresh ones. A tap on the welcome image
 * starts the main screen and finishes, and a second tap starts nothing. mount() prepares storage
 * and fixes the cache path before each test.
 */
package com.galterel.netease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;

import java.io.File;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WelcomeAcitivtyTest {
	private File cache;

	@Before
	public void mount() {
		Device.mountStorage();
		cache = new File(Environment.getExternalStorageDirectory(), "galterel/cache");
	}

	@Test
	public void makesTheCacheAndATapOpensTheMainScreenOnce() {
		WelcomeAcitivty splash = Robolectric.buildActivity(WelcomeAcitivty.class).setup().get();
		assertTrue(cache.isDirectory());
		splash.findViewById(R.id.img_welcome).performClick();
		assertEquals(MainsActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
		splash.findViewById(R.id.img_welcome).performClick();
		// getNextStartedActivity consumes the intent it returns, so null here means the second tap
		// started nothing new.
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void deletesOldCacheFilesAndKeepsTodays() throws Exception {
		cache.mkdirs();
		File today = file("today", Calendar.getInstance());
		Calendar weekAgo = Calendar.getInstance();
		// A file stamped seven days back must be deleted while one stamped now is kept; only
		// create() runs, so the cleanup must happen during onCreate.
		weekAgo.add(Calendar.DATE, -7);
		File old = file("old", weekAgo);
		ActivityController<WelcomeAcitivty> splash = Robolectric.buildActivity(WelcomeAcitivty.class).create();
		assertTrue(today.exists());
		assertFalse(old.exists());
		// The controller was built with create() alone, so it is destroyed here explicitly.
		splash.destroy();
	}

	private File file(String name, Calendar time) throws Exception {
		File file = new File(cache, name);
		file.createNewFile();
		// The modification time is what sets each file's age for the cleanup.
		file.setLastModified(time.getTimeInMillis());
		return file;
	}
}
