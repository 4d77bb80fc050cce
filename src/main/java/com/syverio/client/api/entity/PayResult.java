/*
 * Immutable outcome passed to PayCallBack; toString gives text such as PayResult{code=2000,
 * msg=..., gameTradeNo=null}, which the logs and tests match on.
 */
package com.syverio.client.api.entity;

public class PayResult {
	private final int code;
	private final String msg;
	private final String gameTradeNo;

	public PayResult(int code, String msg, String gameTradeNo) {
		this.code = code;
		this.msg = msg;
		this.gameTradeNo = gameTradeNo;
	}

	@Override
	public String toString() {
		return "PayResult{code=" + code + ", msg=" + msg + ", gameTradeNo=" + gameTradeNo + "}";
	}
}
