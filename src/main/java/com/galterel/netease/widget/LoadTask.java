/*
 * Runs an IcallBack's background step on the pool and reports failures through the callback and an
 * optional Handler.
 */
package com.galterel.netease.widget;

import android.os.Handler;
import android.os.Message;

import com.galterel.netease.utils.IcallBack;
import com.galterel.netease.utils.Itask;
import com.galterel.netease.utils.ThreadPoolManager;

public class LoadTask extends Itask {
	private ThreadPoolManager mThradPoolManager;
	private Handler mHandler  ; 

	/**
	 * Without a handler, a failure reaches only exceptionCallBack.
	 */
	public LoadTask(IcallBack callBack) {
		super(callBack);
		mThradPoolManager = ThreadPoolManager.getInstance();
	}
	public LoadTask(IcallBack callBack,Handler handler) {
		super(callBack);
		this.mHandler = handler;
		mThradPoolManager = ThreadPoolManager.getInstance();
	}
 
	@Override
	public void run() {
		super.run();
		try {
			// On failure the callback is told, and a what=0 message is sent when there is a handler.
			mCallBack.doInBackGround();
		} catch (Exception e) {	 
			mCallBack.exceptionCallBack();		
			Message msg = new Message();	 
			msg.what = 0;	 
			if (mHandler != null) {
				mHandler.sendMessage(msg);
			}
		} finally {
			// Runs whether or not the callback threw, so the pool always learns that this task
			// finished.
			mThradPoolManager.completeTask();
		}
	}
}
