/*
 * Loads the image for one ImageView and url. beforeTask records the view-to-url link in the
 * RelationManager and shows a placeholder. doInBackGround loads the bitmap on the worker thread
 * and hands it to the Handler. By default the result is posted as a Runnable that sets the bitmap
 * only if the view is still linked to this url, so a recycled list row never shows another row's
 * picture; with sendMsg the bitmap is sent as a what=1 message instead.
 */
package com.galterel.netease.widget;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.galterel.netease.utils.BitmapManager;
import com.galterel.netease.utils.IcallBack;
import com.galterel.netease.utils.RelationManager;

/**
 * 
 * @Description 获取图片的回调
 */
public class HandlerImageCallBack implements IcallBack {

	private Bitmap mSource;
	private BitmapManager mBitmapManager;
	private Handler mHandler;
	private String mUrl;
	private RelationManager mRelationManager;
	/**
	 * When true, the bitmap is delivered as a message and the view is not touched here.
	 */
	private boolean mIsSend = false;
	private ImageView mImageView;
	private boolean mIsBig = false;
	/**
	 * Width passed to loadImage; stays 0 unless a constructor taking w sets it.
	 */
	private int mScreenW = 0;  
	
	private String TAG = "[HandlerImageCallBack]";

	public HandlerImageCallBack(String url, ImageView imageView,
			BitmapManager bitmapManager, Handler handler,
			RelationManager relationManager) {
		this.mUrl = url;
		this.mBitmapManager = bitmapManager;
		this.mHandler = handler;
		this.mImageView = imageView;
		this.mRelationManager = relationManager;
	}

	public HandlerImageCallBack(String url, ImageView imageView,
			BitmapManager bitmapManager, Handler handler,
			RelationManager relationManager, int w) {
		this.mUrl = url;
		this.mBitmapManager = bitmapManager;
		this.mHandler = handler;
		this.mImageView = imageView;
		this.mRelationManager = relationManager;
		this.mScreenW = w;
	}

	public HandlerImageCallBack(String url, ImageView imageView,
			BitmapManager bitmapManager, Handler handler,
			RelationManager relationManager, int w, boolean isBig) {
		this.mUrl = url;
		this.mBitmapManager = bitmapManager;
		this.mHandler = handler;
		this.mImageView = imageView;
		this.mRelationManager = relationManager;
		this.mScreenW = w;
		this.mIsBig = isBig;
	}

	public HandlerImageCallBack(String url, ImageView imageView,
			BitmapManager bitmapManager, Handler handler,
			RelationManager relationManager, boolean sendMsg) {
		this.mUrl = url;
		this.mBitmapManager = bitmapManager;
		this.mHandler = handler;
		this.mImageView = imageView;
		this.mRelationManager = relationManager;
		this.mIsSend = sendMsg;
	}

	@Override
	public <T> void beforeTask(T... datas) {
		try {
			mRelationManager.buildRelation(mImageView, mUrl);
			if(mIsBig){
				// Only the constructor taking isBig can make this branch run.
				mBitmapManager.setDefault(mImageView,mIsBig);	
			}else{
				mBitmapManager.setDefault(mImageView);
			}
		} catch (Exception e) {

		}

	}

	@Override
	public <T> void doInBackGround(T... datas) {
		
		mSource = mBitmapManager.loadImage(mUrl, mScreenW);
		if (mIsSend) {
			Message msg = new Message();
			msg.obj = mSource;
			msg.what = 1;
			mHandler.sendMessage(msg);
		} else {
			mHandler.post(new Runnable() {

				@Override
				public void run() {
					if (mRelationManager.checkRelation(mImageView, mUrl)) {
						// A null or recycled bitmap is skipped, so the placeholder stays in place.
						if (mSource != null && !mSource.isRecycled()) {
							if (mImageView != null) {
								mImageView.setImageBitmap(mSource);
							}
						}
					}
				}
			});
		}
	}

	@Override
	public <T> void afterTask(T... datas) {

		
		
	}

	@Override
	public void exceptionCallBack() {

	}
}
