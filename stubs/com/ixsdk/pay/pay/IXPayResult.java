/*
 * Stand-in for the channel SDK's payment result: the order, goods and fee it settles.
 */
package com.ixsdk.pay.pay;

public class IXPayResult {

	private final String order;
	private final String goodsId;
	private final int fee;

	public IXPayResult(String order, String goodsId, int fee) {
		this.order = order;
		this.goodsId = goodsId;
		this.fee = fee;
	}

	@Override
	public String toString() {
		return "IXPayResult{order=" + order + ", goodsId=" + goodsId + ", fee=" + fee + "}";
	}
}
