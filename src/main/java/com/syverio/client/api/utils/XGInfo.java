/*
 * Static store of the SDK's settings: load fills it from the assets file, and getValue reads it.
 */
package com.syverio.client.api.utils;

import android.content.Context;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * The SDK's settings, read from the app's assets when the application attaches.
 */
public class XGInfo {
	public static final String FILE = "xg_config.properties";
	private static final Properties values = new Properties();

	/**
	 * A missing or unreadable file is only logged and leaves the settings as they were, so
	 * getValue then returns null or the default; loading again merges keys, with the later value
	 * winning.
	 */
	public static void load(Context context) {
		try {
			InputStream in = context.getAssets().open(FILE);
			try {
				values.load(new InputStreamReader(in, "UTF-8"));
			} finally {
				in.close();
			}
		} catch (Exception e) {
			XGLog.e("cannot read " + FILE + ": " + e.getMessage());
		}
	}

	public static String getValue(String key) {
		return values.getProperty(key);
	}

	public static String getValue(String key, String defaultValue) {
		return values.getProperty(key, defaultValue);
	}

	public static String getChannelId() {
		return getValue("channelId");
	}

	public static String getXGAppId() {
		return getValue("xgAppId");
	}
}
