/*
 * Logs at debug, warning and error under the single tag XGSDK, which the tests filter on.
 */
package com.syverio.client.api.utils;

import android.util.Log;

public class XGLog {
	public static final String TAG = "XGSDK";

	public static void d(String msg) {
		Log.d(TAG, msg);
	}

	public static void w(String msg) {
		Log.w(TAG, msg);
	}

	public static void e(String msg) {
		Log.e(TAG, msg);
	}
}
