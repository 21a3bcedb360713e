/*
 * Reads and writes one boolean flag, proxy_notification_initialized, in a private preferences
 * file; the flag reads as false until it is first set.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.WorkerThread;

public final class FirebaseMessagingPrefs {

	/**
	 * 获取共享偏好
	 */
	public static SharedPreferences getSharedPrefs(Context context) {
		// Uses the application context when one exists, and otherwise the context that was passed
		// in.
		Context appContext = context.getApplicationContext();
		if (appContext != null) {
			context = appContext;
		}
		// Mode 0 is Context.MODE_PRIVATE.
		return context.getSharedPreferences(
				"com.google.firebase.messaging",
				0);
	}

	/**
	 * 判断代理通知是否初始化了
	 */
	@WorkerThread
	public static boolean isProxyNotificationInitialized(Context context) {
		return getSharedPrefs(context).getBoolean("proxy_notification_initialized", false);
	}

	/**
	 * 标记代理通知已初始化
	 */
	@WorkerThread
	public static void setProxyNotificationInitialized(Context context, boolean proxyNotificationInitialized) {
		SharedPreferences.Editor editor = getSharedPrefs(context).edit();
		editor.putBoolean("proxy_notification_initialized", proxyNotificationInitialized);
		// apply updates the in-memory values at once and writes to disk asynchronously, so the
		// caller gets no success result.
		editor.apply();
	}

}
