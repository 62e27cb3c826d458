package com.galterel.netease.utils;

import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One per process. Tasks wait in a queue and start while fewer than MAX_RUNNING run; a running
 * task reports its end once with completeTask(), which frees its place.
 */
public class ThreadPoolManager {
	static final int MAX_RUNNING = 3;
	private static ThreadPoolManager instance;

	private final LinkedList<Runnable> mWaiting = new LinkedList<Runnable>();
	/**
	 * The cached pool adds threads as needed; mRunning alone caps them at MAX_RUNNING.
	 */
	private final ExecutorService mExecutor = Executors.newCachedThreadPool();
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
		// Each started task must call this exactly once. A missed call holds its place for good;
		// an extra call lets more than MAX_RUNNING run.
		mRunning--;
		startWaiting();
	}

	/**
	 * Callers hold this object's lock.
	 */
	private void startWaiting() {
		while (mRunning < MAX_RUNNING && !mWaiting.isEmpty()) {
			Runnable task = mWaiting.removeFirst();
			mRunning++;
			mExecutor.execute(task);
		}
	}
}
