package com.xiaomi.gamecenter.wxwap;

import android.app.Activity;
import android.content.Context;

import com.xiaomi.gamecenter.wxwap.purchase.FeePurchase;

/**
 * Stand-in for the Xiaomi WeChat pay SDK, a billing service (not rebuilt). pay answers at once:
 * unpaid, unless a test's own call of setPaid(true) switches it to paid.
 */
public class HyWxWapPay {
	private static HyWxWapPay instance;
	private boolean paid;

	public static void init(Context context, String appId, String appKey) {
		instance = new HyWxWapPay();
	}

	public static HyWxWapPay getInstance() {
		return instance;
	}

	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	public void pay(Activity activity, FeePurchase purchase, PayResultCallback callback) {
		if (paid) {
			callback.onSuccess(purchase.getCpOrderId());
		} else {
			callback.onError(-1, "order " + purchase.getCpOrderId() + " of fee "
					+ purchase.getFeeValue() + " was not paid");
		}
	}
}
