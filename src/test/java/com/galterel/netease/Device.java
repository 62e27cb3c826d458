/*
 * Static helpers that change Robolectric's shadow state; each must run before the code under test
 * reads that state.
 */
package com.galterel.netease;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;

import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** What the tests and AppStart set up on the Robolectric device. */
public class Device {

	public static void mountStorage() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	public static void onWifi() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A connected Wi-Fi network, which is what NetUitls.isWifiConnected checks for.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
	}

	public static void setting(String key, int value) {
		// commit writes at once, so the value is in place for the next line.
		RuntimeEnvironment.getApplication().getSharedPreferences("setting_name", 0).edit()
				.putInt(key, value).commit();
	}

	/** Runs the main looper until the condition holds, for at most ten seconds. */
	public static boolean idleUntil(Callable<Boolean> condition) throws Exception {
		// Up to 100 rounds of idle plus a 100 ms sleep; idle runs main-thread work queued so far,
		// such as results posted by worker threads, and a timeout returns false rather than
		// failing.
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return true;
			}
			Thread.sleep(100);
		}
		return false;
	}
}
