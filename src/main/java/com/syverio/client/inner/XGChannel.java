/*
 * Base for channels: SYVERIO forwards every call to one subclass, which must supply its id, login
 * and pay, and may override the rest. It holds the game's UserCallBack for subclasses to report
 * through.
 */
package com.syverio.client.inner;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.syverio.client.api.callback.PayCallBack;
import com.syverio.client.api.callback.UserCallBack;
import com.syverio.client.api.entity.PayInfo;
import com.syverio.client.api.entity.RoleInfo;
import com.syverio.client.api.utils.XGLog;

/**
 * A channel: what SYVERIO hands each call on to. A channel overrides what its own SDK does;
 * reports it has nothing for are logged, and lifecycle calls do nothing.
 */
public abstract class XGChannel {
	/**
	 * Null until SYVERIO.setUserCallBack; a later call replaces it.
	 */
	protected UserCallBack mUserCallBack;

	public void setUserCallBack(UserCallBack userCallBack) {
		mUserCallBack = userCallBack;
	}

	/**
	 * Used in log lines, such as "channel huawei created" in SYVERIO and the default logout's
	 * message.
	 */
	public abstract String getChannelId();

	/**
	 * Reports no method as supported unless a subclass overrides it.
	 */
	public boolean isMethodSupported(String method) {
		return false;
	}

	public abstract void login(Activity activity, String cpInfo);

	/**
	 * Only logs; it does not call mUserCallBack, so a channel whose game expects onLogoutFinish
	 * must override it.
	 */
	public void logout(Activity activity, String cpInfo) {
		XGLog.d("logout from " + getChannelId());
	}

	public abstract void pay(Activity activity, PayInfo payInfo, PayCallBack payCallBack);

	/**
	 * The default role and event reports log through RoleInfo.toString; the tests search for these
	 * exact prefixes, such as "onCreateRole. RoleInfo=", so keep them stable.
	 */
	public void onCreateRole(RoleInfo roleInfo) {
		XGLog.d("onCreateRole. RoleInfo=" + roleInfo);
	}

	public void onRoleLevelup(RoleInfo roleInfo) {
		XGLog.d("onRoleLevelup. RoleInfo=" + roleInfo);
	}

	public void onEnterGame(RoleInfo roleInfo) {
		XGLog.d("onEnterGame. RoleInfo=" + roleInfo);
	}

	public void onEvent(RoleInfo roleInfo, String eventId, String eventName, int eventValue, String ext) {
		XGLog.d("onEvent " + eventId + " " + eventName + "=" + eventValue + ". RoleInfo=" + roleInfo);
	}

	public void releaseResource(Activity activity, String cpInfo) {
		XGLog.d("releaseResource");
	}

	public void onCreate(Activity activity) {
	}

	public void onStart(Activity activity) {
	}

	public void onRestart(Activity activity) {
	}

	public void onResume(Activity activity) {
	}

	public void onPause(Activity activity) {
	}

	public void onStop(Activity activity) {
	}

	public void onDestroy(Activity activity) {
	}

	public void onNewIntent(Activity activity, Intent intent) {
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
	}

	public void onConfigurationChanged(Activity activity, Configuration newConfig) {
	}

	public void onSaveInstanceState(Activity activity, Bundle outState) {
	}
}
