package com.galterel.netease.utils;

import android.content.Context;
import android.os.Environment;

import com.galterel.netease.local.FileUtils;

import java.io.File;

public class UtilFuncs {

	/**
	 * Path of the cache folder name: galterel/name on external storage when it is mounted, else
	 * under the app's own cache dir. The folder is made if missing.
	 */
	public static String getCacheDir(Context context, String name) {
		File dir;
		// External storage is used only when it is mounted.
		if (FileUtils.isExitSDCard()) {
			dir = new File(Environment.getExternalStorageDirectory() + File.separator
					+ FileUtils.FILE_MENU + File.separator + name);
		} else {
			dir = new File(context.getCacheDir(), name);
		}
		if (!dir.exists()) {
			// The result of mkdirs is not checked; the path is returned even if creation failed.
			dir.mkdirs();
		}
		return dir.getAbsolutePath();
	}
}
