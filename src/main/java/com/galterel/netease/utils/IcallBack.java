package com.galterel.netease.utils;

/**
 * Steps of a background task: beforeTask when it starts, doInBackGround for its work, afterTask
 * when done, exceptionCallBack when the work failed.
 */
public interface IcallBack {
	/**
	 * T is chosen at each call, so the steps share no argument type.
	 */
	public <T> void beforeTask(T... datas);

	public <T> void doInBackGround(T... datas);

	public <T> void afterTask(T... datas);

	public void exceptionCallBack();
}
