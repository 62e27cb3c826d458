package com.galterel.netease.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;
import android.widget.ImageView;

import com.galterel.netease.R;
import com.galterel.netease.local.FileUtils;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Loads list images: from memory, then from the disk cache in the images cache folder, then from
 * the network.
 */
public class BitmapManager {
	private Activity mActivity;
	private LruCache<String, Bitmap> mMemory;
	private String mDiskDir;
	private boolean mScaleToImageView = false;

	public BitmapManager(Activity activity) {
		this.mActivity = activity;
		this.mDiskDir = UtilFuncs.getCacheDir(activity, FileUtils.FILE_IAMGE);
		// The limit is in KB: one eighth of the max heap. A 64 MB heap gives 8192 KB.
		int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
		mMemory = new LruCache<String, Bitmap>(maxKb) {
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				// Size in KB plus one, so even a tiny bitmap counts at least 1. 100x100 ARGB:
				// 40000/1024 = 39, plus 1 = 40.
				return bitmap.getRowBytes() * bitmap.getHeight() / 1024 + 1;
			}
		};
	}

	public Bitmap queryBitmap(String url) {
		return url == null ? null : mMemory.get(url);
	}

	/**
	 * Returns the image, scaled down to width w when w > 0 and it is wider; null when it cannot be
	 * had.
	 */
	public Bitmap loadImage(String url, int w) {
		Bitmap bitmap = queryBitmap(url);
		if (bitmap != null || url == null) {
			return bitmap;
		}
		try {
			// The URL-encoded url is the file name: one file per url, with no path separators.
			String path = mDiskDir + File.separator + URLEncoder.encode(url, "UTF-8");
			if (new File(path).exists()) {
				// Files on disk were scaled before saving, so they are not scaled again. A failed
				// decode gives null, and null is never cached.
				bitmap = BitmapFactory.decodeFile(path);
			} else {
				HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
				// Waits 5 s to connect and 10 s between reads.
				conn.setConnectTimeout(5000);
				conn.setReadTimeout(10000);
				InputStream input = conn.getInputStream();
				try {
					bitmap = BitmapFactory.decodeStream(input);
				} finally {
					input.close();
					conn.disconnect();
				}
				if (bitmap == null) {
					return null;
				}
				if (w > 0 && bitmap.getWidth() > w) {
					// Keeps the aspect ratio: 800x600 with w = 400 becomes 400x300.
					bitmap = Bitmap.createScaledBitmap(bitmap, w,
							bitmap.getHeight() * w / bitmap.getWidth(), true);
				}
				FileUtils.saveBitmapToFile(bitmap, path);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		if (bitmap != null) {
			mMemory.put(url, bitmap);
		}
		return bitmap;
	}

	public void setDefault(ImageView imageView) {
		setDefault(imageView, false);
	}

	/**
	 * Shows the placeholder; callers may be on a worker thread, so the view is changed on the UI
	 * thread.
	 */
	public void setDefault(final ImageView imageView, boolean isBig) {
		final int resId = isBig ? R.drawable.default_big : R.drawable.default_icon;
		// The ImageView is only touched on the UI thread.
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				imageView.setImageResource(resId);
			}
		});
	}

	public void setScaleToImageView(boolean scaleToImageView) {
		this.mScaleToImageView = scaleToImageView;
	}

	public void setScaleImageView(ImageView imageView) {
		if (mScaleToImageView) {
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		}
	}
}
