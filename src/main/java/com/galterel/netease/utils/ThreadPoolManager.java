package com.galterel.netease.utils;

import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One per process. Tasks wait in a queue and start while fewer than MAX_RUNNING run; a running
 * task reports its end with completeTask() on its own worker thread, which frees its place once.
 */
public class ThreadPoolManager {
	static final int MAX_RUNNING = 3;
	private static ThreadPoolManager instance;

	private final LinkedList<Runnable> mWaiting = new LinkedList<Runnable>();
	private final ExecutorService mExecutor = Executors.newCachedThreadPool();
	/** The place held by the task running on this worker thread; null once freed. */
	private final ThreadLocal<Object> mPlace = new ThreadLocal<Object>();
	private int mRunning = 0;

	public static synchronized ThreadPoolManager getInstance() {
		if (instance == null) {
			instance = new ThreadPoolManager();
		}
		return instance;
	}

	/**
	 * Queues the task at the head of the waiting queue when atHead is true, else at its tail.
	 */
	public synchronized void executeTask(Runnable task, boolean atHead) {
		if (atHead) {
			mWaiting.addFirst(task);
		} else {
			mWaiting.addLast(task);
		}
		startWaiting();
	}

	public synchronized void completeTask() {
		if (mPlace.get() != null) {
			mPlace.set(null);
			mRunning--;
			startWaiting();
		}
	}

	private void startWaiting() {
		while (mRunning < MAX_RUNNING && !mWaiting.isEmpty()) {
			final Runnable task = mWaiting.removeFirst();
			mRunning++;
			mExecutor.execute(new Runnable() {
				@Override
				public void run() {
					mPlace.set(task);
					try {
						task.run();
					} finally {
						mPlace.remove();
					}
				}
			});
		}
	}
}
