/*
 * Creates a payment order on the SDK's order server. createOrder, on a new thread, posts a form
 * built from the settings and every non-null PayInfo field, then parses the JSON answer. It hands
 * exactly one outcome back on the main thread: the order to OrderCallBack, or a failure to
 * PayCallBack.
 */
package com.syverio.client.core.service;

import android.app.Activity;

import com.syverio.client.api.callback.PayCallBack;
import com.syverio.client.api.entity.PayInfo;
import com.syverio.client.api.entity.PayResult;
import com.syverio.client.api.utils.XGInfo;
import com.syverio.client.api.utils.XGLog;
import com.syverio.client.core.entity.CreateOrderResponse;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class OrderService {
	public static final String CREATE_ORDER_PATH = "/order/create";

	/**
	 * Asks the SDK's order server for a trade number, off the main thread. The order comes back to
	 * callBack on the main thread; a refused or failed order ends in payCallBack.onPayFail.
	 */
	public static void createOrder(final Activity activity, final String appId, final PayInfo payInfo,
			final OrderCallBack callBack, final PayCallBack payCallBack) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				CreateOrderResponse order = null;
				PayResult failure = null;
				try {
					// The URL is the XgRechargeUrl setting plus /order/create; with the setting
					// missing it becomes "null/order/create", which new URL rejects, ending in
					// code 2000.
					JSONObject answer = new JSONObject(post(XGInfo.getValue("XgRechargeUrl") + CREATE_ORDER_PATH,
							form(appId, payInfo)));
					// optInt gives 0 for a missing or non-numeric code, so any answer without code
					// 200 takes the failure branch; a code-200 answer with no data.tradeNo throws
					// and ends in code 2000.
					if (answer.optInt("code") == 200) {
						order = new CreateOrderResponse(new CreateOrderResponse.Data(
								answer.getJSONObject("data").getString("tradeNo")));
					} else {
						// Keeps the server's code and msg: for example, {"code":400,"msg":"bad
						// payAmount"} gives code=400, msg=bad payAmount. The code falls back to
						// 2000 only when it is absent.
						failure = new PayResult(answer.optInt("code", 2000), answer.optString("msg"),
								payInfo.getGameTradeNo());
					}
				} catch (Exception e) {
					failure = new PayResult(2000, "create order failed: " + e, payInfo.getGameTradeNo());
				}
				final CreateOrderResponse created = order;
				final PayResult failed = failure;
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (created != null) {
							callBack.onOrderCreated(payInfo, created);
						} else {
							XGLog.e("order not created: " + failed);
							payCallBack.onPayFail(payInfo, failed);
						}
					}
				});
			}
		}).start();
	}

	private static String form(String appId, PayInfo payInfo) throws Exception {
		StringBuilder form = new StringBuilder("appId=").append(URLEncoder.encode(appId, "UTF-8"))
				.append("&channelId=").append(XGInfo.getChannelId())
				.append("&xgAppId=").append(XGInfo.getXGAppId());
		for (Field field : PayInfo.class.getDeclaredFields()) {
			field.setAccessible(true);
			Object value = field.get(payInfo);
			if (value != null) {
				form.append('&').append(field.getName()).append('=')
						.append(URLEncoder.encode(value.toString(), "UTF-8"));
			}
		}
		return form.toString();
	}

	private static String post(String url, String body) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		// A connect or read taking over 10 seconds throws and ends in code 2000.
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(10000);
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		OutputStream out = connection.getOutputStream();
		out.write(body.getBytes("UTF-8"));
		out.close();
		// For HTTP 400 and above the error body is read, so the server's JSON code and msg reach
		// the caller instead of an IOException.
		InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream()
				: connection.getErrorStream();
		ByteArrayOutputStream answer = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;) {
			answer.write(buffer, 0, n);
		}
		in.close();
		connection.disconnect();
		// Decoding once, after buffering, keeps multi-byte UTF-8 characters that were split across
		// reads intact.
		return answer.toString("UTF-8");
	}
}
