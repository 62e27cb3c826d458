package com.galterel.netease.utils;

/**
 * A task for ThreadPoolManager that runs a callback's steps; run() starts with beforeTask and
 * subclasses go on from there.
 */
public abstract class Itask implements Runnable {
	protected IcallBack mCallBack;

	public Itask(IcallBack callBack) {
		this.mCallBack = callBack;
	}

	@Override
	public void run() {
		// Subclasses that override run call this first, so beforeTask always comes first.
		mCallBack.beforeTask();
	}
}
