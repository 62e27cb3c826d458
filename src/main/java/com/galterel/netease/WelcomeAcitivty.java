/*
 * Splash screen. On create it makes sure the external galterel/cache folder exists, deletes cache
 * files last modified seven or more days ago, and then fades in the image over two seconds. Either
 * the end of the animation or a tap on the image moves on to MainsActivity. The isNext flag lets
 * that handoff happen once, whichever event comes first.
 */
package com.galterel.netease;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.galterel.netease.local.FileUtils;
import com.galterel.netease.utils.UtilFuncs;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class WelcomeAcitivty  extends Activity{
	/**
	 * 判断用户是否进入主界面
	 */
	private boolean isNext = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_welcome);
		final ImageView flag = (ImageView) findViewById(R.id.img_welcome);
		// Creates the folders before pruning, so the html cache listing runs against an existing
		// directory.
		initSystem();
		deleteOldCacheData();
		// Goes from 30% to full opacity over 2000 ms.
		AlphaAnimation anim = new AlphaAnimation(0.3f, 1.0f);
		anim.setDuration(2000);
		anim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {

			}

			@Override
			public void onAnimationRepeat(Animation arg0) {

			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				nextActivity(flag);
			}
		});
		flag.setAnimation(anim);
		anim.start();
		flag.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				nextActivity(flag);
			}
		});

	}

	private void nextActivity(ImageView flag) {
		// Both the tap and the animation end call this method; the flag lets only the first call
		// start MainsActivity and finish.
		if (isNext) {
			isNext = false;
			flag.clearAnimation();
			Intent intent = new Intent(WelcomeAcitivty.this,
					MainsActivity.class);
			startActivity(intent);
			finish();
		}
	}

	// 删除已有的html超过一定时间的缓存和图片缓存
	private void deleteOldCacheData() {
		// Skips all cleanup unless FileUtils.isExitSDCard returns true.
		if (FileUtils.isExitSDCard()) {
			File root = Environment.getExternalStorageDirectory();
			File systemRoot = new File(root + File.separator + "galterel");
			File htmlDataCache = new File(systemRoot + File.separator + "cache");
			File imageCache = new File(
					UtilFuncs.getCacheDir(WelcomeAcitivty.this, "images"));
			if (htmlDataCache != null) {
				File[] listhtmlDataCache = htmlDataCache.listFiles();
				// listFiles returns null for a missing directory or one that is not a directory;
				// deleteOldCache ignores null.
				deleteOldCache(listhtmlDataCache);
			}

			if (imageCache != null) {
				File[] listImageDataCache = imageCache.listFiles();
				deleteOldCache(listImageDataCache);
			}

		}
	}

	/**
	 * 删除来自某天的文件
	 */
	private void deleteOldCache(File[] files) {
		if (files != null) {
			// Collects the matches first and deletes them in a second loop.
			ArrayList<File> deleteFile = new ArrayList<File>();
			for (File cache : files) {
				// lastModified returns 0 for a file that cannot be read, so such a file dates to
				// the epoch and is selected for deletion.
				Long time = cache.lastModified();
				Calendar cd = Calendar.getInstance();
				cd.setTimeInMillis(time);
				Date date = cd.getTime();
				if (deleteState(date)) {
					deleteFile.add(cache);
				}
			}
			try {
				for (int i = 0; i < deleteFile.size(); i++) {
					File file = deleteFile.get(i);
					file.delete();
				}
			} catch (Exception e) {

			}
		}
	}

	// 是否需要删除文件: a week old or more, across months and years
	private boolean deleteState(Date date) {
		// Cutoff is now minus seven days, and Calendar rolls across months and years: 3 March
		// gives 24 February. A file at or before the cutoff is not after it, so it returns true.
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, -7);
		return !date.after(c.getTime());

	}

	private void initSystem() {
		if (FileUtils.isExitSDCard()) {
			File root = Environment.getExternalStorageDirectory();
			File systemRoot = new File(root + File.separator + "galterel");
			File htmlDataCache = new File(systemRoot + File.separator + "cache");
			// mkdir creates one level only, so the parent must be created before its cache child.
			if (!systemRoot.exists()) {
				systemRoot.mkdir();
			}
			if (!htmlDataCache.exists()) {
				htmlDataCache.mkdir();
			}
		}
	}
}
