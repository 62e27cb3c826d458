package com.galterel.netease.utils;

import com.galterel.netease.widget.LoadTask;

import java.util.HashMap;

/**
 * Keeps the newest image task of each list position while the list scrolls, and hands the ones
 * still on screen to the pool when it stops.
 */
public class ImageTaskManager {
	private ThreadPoolManager mThreadPoolManager;
	private HashMap<Integer, LoadTask> mTasks = new HashMap<Integer, LoadTask>();

	public ImageTaskManager(ThreadPoolManager threadPoolManager) {
		this.mThreadPoolManager = threadPoolManager;
	}

	public void addTask(int position, LoadTask task) {
		// A later task for the same position replaces the earlier one.
		mTasks.put(position, task);
	}

	/**
	 * Starts the kept tasks for positions start..end ahead of older waiting ones, start first, and
	 * drops the rest.
	 */
	public void executeTask(int start, int end) {
		// Each task goes to the queue head, so walking down leaves start first. Example: 3..5
		// queues as 3, 4, 5.
		for (int i = end; i >= start; i--) {
			LoadTask task = mTasks.get(i);
			if (task != null) {
				mThreadPoolManager.executeTask(task, true);
			}
		}
		// Tasks outside the range are dropped and never run.
		mTasks.clear();
	}
}
