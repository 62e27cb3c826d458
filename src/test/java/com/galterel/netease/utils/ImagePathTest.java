/*
 * Exercises the image path. It covers HandlerImageCallBack binding a view to a URL,
 * BitmapManager's memory and disk caches, ImageTaskManager's choice of which queued rows to run,
 * and ThreadPoolManager's bound on running tasks and its handling of a failing task. serve()
 * copies two drawables into a temporary folder, serves that folder through FeedServer set as the
 * HTTP proxy so the fixed image URLs are answered locally, and builds a host activity; stop()
 * shuts the server down. Background tasks append their names to started, and waitForStarted()
 * idles until enough of them have begun.
 */
package com.galterel.netease.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.galterel.netease.Device;
import com.galterel.netease.FeedServer;
import com.galterel.netease.widget.HandlerImageCallBack;
import com.galterel.netease.widget.LoadTask;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImagePathTest {
	@Rule
	public TemporaryFolder site = new TemporaryFolder();
	private FeedServer server;
	private Activity host;
	/**
	 * Written from pool threads and read by the test thread, hence the synchronized wrapper.
	 */
	private final List<String> started = Collections.synchronizedList(new ArrayList<String>());

	@Before
	public void serve() throws Exception {
		Device.mountStorage();
		// These are relative paths, so they resolve against the working directory, which must be
		// the module root.
		Files.copy(new File("src/main/res/drawable/default_big.png").toPath(), site.getRoot().toPath().resolve("a.png"));
		Files.copy(new File("src/main/res/drawable/default_icon.png").toPath(), site.getRoot().toPath().resolve("b.png"));
		server = new FeedServer(site.getRoot());
		server.useAsProxy();
		host = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void aReboundViewDoesNotGetTheOldBitmap() {
		BitmapManager bitmaps = new BitmapManager(host);
		RelationManager relations = new RelationManager();
		Handler handler = new Handler(Looper.getMainLooper());
		ImageView view = new ImageView(host);
		IcallBack old = new HandlerImageCallBack("http://img.uu38.com/a.png", view, bitmaps, handler, relations);
		IcallBack now = new HandlerImageCallBack("http://img.uu38.com/b.png", view, bitmaps, handler, relations);
		// Both callbacks bind the same view before either loads, and the later URL, b.png, must
		// win: after a.png's load and the looper run, the view must not show a.png's bitmap.
		old.beforeTask();
		now.beforeTask();
		old.doInBackGround();
		shadowOf(Looper.getMainLooper()).idle();
		assertNotSame(bitmaps.queryBitmap("http://img.uu38.com/a.png"), shown(view));
		now.doInBackGround();
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(bitmaps.queryBitmap("http://img.uu38.com/b.png"), shown(view));
	}

	private static Bitmap shown(ImageView view) {
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	@Test
	public void aLoadedImageIsServedFromMemoryThenFromTheDiskCache() throws Exception {
		BitmapManager first = new BitmapManager(host);
		Bitmap loaded = first.loadImage("http://img.uu38.com/a.png", 80);
		assertEquals(80, loaded.getWidth());
		assertEquals(60, loaded.getHeight());
		assertSame(loaded, first.queryBitmap("http://img.uu38.com/a.png"));
		// With the served file gone, the second manager can only get the image from the disk
		// cache; its null queryBitmap shows its memory cache starts empty.
		new File(site.getRoot(), "a.png").delete();
		BitmapManager second = new BitmapManager(host);
		assertNull(second.queryBitmap("http://img.uu38.com/a.png"));
		assertEquals(80, second.loadImage("http://img.uu38.com/a.png", 80).getWidth());
	}

	@Test
	public void onlyTheRowsOnScreenLoadAfterAScroll() throws Exception {
		ImageTaskManager tasks = new ImageTaskManager(ThreadPoolManager.getInstance());
		for (int i = 0; i < 6; i++) {
			// Rows 0 to 5 are queued, then row 3 is queued again; executeTask(2, 4) must run only
			// rows 2 to 4, with the newer task replacing the older one for row 3, so the sorted
			// names are newer3, row2, row4.
			tasks.addTask(i, task("row" + i, null, null));
		}
		tasks.addTask(3, task("newer3", null, null));
		tasks.executeTask(2, 4);
		waitForStarted(3);
		// The pause gives any row outside 2 to 4, or the replaced row 3, time to start and show up
		// as an extra name.
		Thread.sleep(300);
		Collections.sort(started);
		assertEquals("[newer3, row2, row4]", started.toString());
	}

	@Test
	public void tasksStartAsRunningOnesCompleteWithinTheBound() throws Exception {
		ThreadPoolManager pool = ThreadPoolManager.getInstance();
		int bound = ThreadPoolManager.MAX_RUNNING;
		// Bound plus two tasks each block on their own latch, so at most bound can run at once;
		// running counts the live ones and most keeps the peak.
		CountDownLatch[] release = new CountDownLatch[bound + 2];
		AtomicInteger running = new AtomicInteger();
		AtomicInteger most = new AtomicInteger();
		for (int i = 0; i < release.length; i++) {
			release[i] = new CountDownLatch(1);
			pool.executeTask(task("t" + i, release[i], new AtomicInteger[] { running, most }), false);
		}
		waitForStarted(bound);
		Thread.sleep(300);
		assertEquals(bound, started.size());
		// The ended task frees one place only.
		release[0].countDown();
		// One more task starts after the release; the pause checks that the second waiting task
		// stays queued.
		waitForStarted(bound + 1);
		Thread.sleep(300);
		assertEquals(bound + 1, started.size());
		// Releasing every latch lets the last task start; most must equal bound, so no more than
		// bound tasks ever ran together.
		for (CountDownLatch latch : release) {
			latch.countDown();
		}
		waitForStarted(bound + 2);
		assertEquals(bound, most.get());
	}

	@Test
	public void aFailedTaskWithoutAHandlerIsReportedAndDoesNotCrash() throws Exception {
		final List<Throwable> crashes = Collections.synchronizedList(new ArrayList<Throwable>());
		Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
		// Uncaught errors on any thread are collected in crashes instead; the finally block
		// restores the previous handler.
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
		try {
			ThreadPoolManager.getInstance().executeTask(new LoadTask(new IcallBack() {
				public <T> void beforeTask(T... datas) {
				}

				public <T> void doInBackGround(T... datas) {
					throw new IllegalStateException("no network");
				}

				public <T> void afterTask(T... datas) {
				}

				public void exceptionCallBack() {
					// Reaching exceptionCallBack adds "failed", which is what waitForStarted(1)
					// waits for.
					started.add("failed");
				}
			}), false);
			waitForStarted(1);
			Thread.sleep(300);
			assertEquals("[]", crashes.toString());
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(handler);
		}
	}

	private void waitForStarted(final int count) throws Exception {
		assertTrue(Device.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return started.size() >= count;
			}
		}));
	}

	/** A LoadTask that records its start and, when given a latch, runs until it is released. */
	private LoadTask task(final String name, final CountDownLatch release, final AtomicInteger[] counts) {
		return new LoadTask(new IcallBack() {
			public <T> void beforeTask(T... datas) {
			}

			public <T> void doInBackGround(T... datas) {
				started.add(name);
				if (release != null) {
					// While it waits, each blocking task raises running, and accumulateAndGet with
					// max keeps the highest count seen; the count drops after release.
					int now = counts[0].incrementAndGet();
					counts[1].accumulateAndGet(now, Math::max);
					try {
						release.await();
					} catch (InterruptedException e) {
						// doInBackGround declares no checked exceptions, so an interrupt is
						// rethrown unchecked.
						throw new RuntimeException(e);
					}
					counts[0].decrementAndGet();
				}
			}

			public <T> void afterTask(T... datas) {
			}

			public void exceptionCallBack() {
			}
		});
	}
}
