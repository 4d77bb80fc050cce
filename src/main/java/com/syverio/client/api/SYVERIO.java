/*
 * Entry point the game and its host call: one shared instance loads the settings from assets when
 * the application attaches, creates the channel when the application is created, and from then on
 * hands each login, logout, pay, role report and activity lifecycle call to that channel
 * unchanged. The order matters: onApplicationAttachBaseContext must run before
 * onApplicationCreate, and every call that goes to the channel needs onApplicationCreate to have
 * run first.
 */
package com.syverio.client.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.syverio.client.api.callback.PayCallBack;
import com.syverio.client.api.callback.UserCallBack;
import com.syverio.client.api.entity.PayInfo;
import com.syverio.client.api.entity.RoleInfo;
import com.syverio.client.api.utils.XGInfo;
import com.syverio.client.api.utils.XGLog;
import com.syverio.client.impl.XGChannelImpl;
import com.syverio.client.inner.XGChannel;

/**
 * The SDK the game calls: it loads the settings, creates the channel and hands each call on to it.
 */
public class SYVERIO {
	/**
	 * Created eagerly when the class loads, so getInstance needs no locking and every caller
	 * shares one channel.
	 */
	private static final SYVERIO instance = new SYVERIO();
	/**
	 * Null until onApplicationCreate; each forwarding method below dereferences it, so calling any
	 * of them earlier throws NullPointerException.
	 */
	private XGChannel channel;

	public static SYVERIO getInstance() {
		return instance;
	}

	public void onApplicationAttachBaseContext(Context base) {
		XGInfo.load(base);
	}

	public void onApplicationCreate(Application application) {
		// XGChannelImpl reads the settings as it loads, so it is made only now.
		channel = new XGChannelImpl();
		XGLog.d("channel " + channel.getChannelId() + " created");
	}

	/**
	 * Only logs; the channel is not told of the termination here.
	 */
	public void onApplicationTerminate(Context context) {
		XGLog.d("application terminated");
	}

	/**
	 * Replaces any callback set before, since the channel keeps only the latest; the tests swap in
	 * recorders this way.
	 */
	public void setUserCallBack(UserCallBack userCallBack) {
		channel.setUserCallBack(userCallBack);
	}

	public void login(Activity activity, String cpInfo) {
		channel.login(activity, cpInfo);
	}

	public void logout(Activity activity, String cpInfo) {
		channel.logout(activity, cpInfo);
	}

	public void pay(Activity activity, PayInfo payInfo, PayCallBack payCallBack) {
		channel.pay(activity, payInfo, payCallBack);
	}

	public void onCreateRole(RoleInfo roleInfo) {
		channel.onCreateRole(roleInfo);
	}

	public void onRoleLevelup(RoleInfo roleInfo) {
		channel.onRoleLevelup(roleInfo);
	}

	public void onEnterGame(RoleInfo roleInfo) {
		channel.onEnterGame(roleInfo);
	}

	public void onEvent(RoleInfo roleInfo, String eventId, String eventName, int eventValue, String ext) {
		channel.onEvent(roleInfo, eventId, eventName, eventValue, ext);
	}

	public void releaseResource(Activity activity, String cpInfo) {
		channel.releaseResource(activity, cpInfo);
	}

	public void onCreate(Activity activity) {
		channel.onCreate(activity);
	}

	public void onStart(Activity activity) {
		channel.onStart(activity);
	}

	public void onRestart(Activity activity) {
		channel.onRestart(activity);
	}

	public void onResume(Activity activity) {
		channel.onResume(activity);
	}

	public void onPause(Activity activity) {
		channel.onPause(activity);
	}

	public void onStop(Activity activity) {
		channel.onStop(activity);
	}

	public void onDestroy(Activity activity) {
		channel.onDestroy(activity);
	}

	public void onNewIntent(Activity activity, Intent intent) {
		channel.onNewIntent(activity, intent);
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		channel.onActivityResult(activity, requestCode, resultCode, data);
	}

	public void onConfigurationChanged(Activity activity, Configuration newConfig) {
		channel.onConfigurationChanged(activity, newConfig);
	}

	public void onSaveInstanceState(Activity activity, Bundle outState) {
		channel.onSaveInstanceState(activity, outState);
	}
}
