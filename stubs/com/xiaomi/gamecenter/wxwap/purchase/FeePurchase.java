package com.xiaomi.gamecenter.wxwap.purchase;

/** Stand-in for the Xiaomi WeChat pay SDK's order: the CP's order id and the fee. */
public class FeePurchase {
	private String cpOrderId;
	private String feeValue;

	public String getCpOrderId() {
		return cpOrderId;
	}

	public void setCpOrderId(String cpOrderId) {
		this.cpOrderId = cpOrderId;
	}

	public String getFeeValue() {
		return feeValue;
	}

	public void setFeeValue(String feeValue) {
		this.feeValue = feeValue;
	}
}
