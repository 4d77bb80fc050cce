/*
 * Outcome callbacks for one pay call, each given the PayInfo paid for and a PayResult; a refused
 * or failed order reaches onPayFail.
 */
package com.syverio.client.api.callback;

import com.syverio.client.api.entity.PayInfo;
import com.syverio.client.api.entity.PayResult;

public interface PayCallBack {
	void onPaySuccess(PayInfo payInfo, PayResult result);

	void onPayProgress(PayInfo payInfo, PayResult result);

	void onPayFail(PayInfo payInfo, PayResult result);

	void onPayCancel(PayInfo payInfo, PayResult result);

	void onPayOthers(PayInfo payInfo, PayResult result);
}
