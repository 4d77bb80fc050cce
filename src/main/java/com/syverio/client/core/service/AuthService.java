package com.syverio.client.core.service;

import com.syverio.client.api.utils.XGInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthService {
	/**
	 * The login's auth info: what the game's server hands to the SDK's server to verify the login.
	 */
	public static String authInfo(String token, String uid, String name, String ext) throws JSONException {
		JSONObject auth = new JSONObject();
		auth.put("channelId", XGInfo.getChannelId());
		auth.put("xgAppId", XGInfo.getXGAppId());
		auth.put("token", token);
		auth.put("uid", uid);
		auth.put("name", name);
		auth.put("ext", ext);
		return auth.toString();
	}
}
