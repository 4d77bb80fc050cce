/*
 * Carries the tradeNo that OrderService takes from the data of a code-200 answer and hands on the
 * main thread to OrderCallBack.onOrderCreated.
 */
package com.syverio.client.core.entity;

/** The order server's answer to a created order. */
public class CreateOrderResponse {
	private final Data data;

	public CreateOrderResponse(Data data) {
		this.data = data;
	}

	public Data getData() {
		return data;
	}

	public static class Data {
		private final String tradeNo;

		public Data(String tradeNo) {
			this.tradeNo = tradeNo;
		}

		public String getTradeNo() {
			return tradeNo;
		}
	}
}
