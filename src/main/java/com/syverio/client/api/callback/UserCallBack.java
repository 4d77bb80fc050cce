/*
 * Init, login and logout outcomes the channel reports to the game, held in XGChannel.mUserCallBack
 * once SYVERIO.setUserCallBack has run.
 */
package com.syverio.client.api.callback;

public interface UserCallBack {
	void onInitSuccess(int code, String message, String ext);

	void onInitFail(int code, String message, String ext);

	void onLoginFail(int code, String message, String ext);

	void onLoginCancel(int code, String message);

	/** message is the login's auth info. */
	void onLoginSuccess(int code, String message);

	void onLogoutFinish(int code, String message);
}
