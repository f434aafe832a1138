package com.lanbetia.sdk.control.sdk;

/** The game's answer to a payment, handed in to SDKControl.init. */
public interface SDKIFaceCallBack {
	void doSuccess(int sdkId, String key);

	void doFail(int sdkId, String key, String msg);
}
