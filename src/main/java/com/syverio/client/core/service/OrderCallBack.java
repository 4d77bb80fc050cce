/*
 * Gets the created order on the main thread; failures go to PayCallBack instead.
 */
package com.syverio.client.core.service;

import com.syverio.client.api.entity.PayInfo;
import com.syverio.client.core.entity.CreateOrderResponse;

public interface OrderCallBack {
	void onOrderCreated(PayInfo payInfo, CreateOrderResponse serverInfo);
}
