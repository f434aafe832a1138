package com.xiaomi.gamecenter.wxwap;

/** Stand-in for the Xiaomi WeChat pay SDK's result callback. */
public interface PayResultCallback {
	void onError(int code, String msg);

	void onSuccess(String cpOrderId);
}
