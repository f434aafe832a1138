/*
 * SDKControl.init calls init and then files the channel under getSdkId; SDKControl.pay calls
 * doBilling, passing null for an unlisted key.
 */
package com.lanbetia.sdk.control.sdk;

import android.content.Context;

import com.lanbetia.sdk.control.data.ConsumeCodeEntity;
import com.lanbetia.sdk.control.data.SdkEntity;

/** A pay channel, as SDKControl runs it. */
public interface SdkIFace {
	int getSdkId();

	void init(Context context, SdkEntity sdkEnety, SDKIFaceCallBack billCallBack);

	void doBilling(ConsumeCodeEntity consumeCodeEnety);
}
