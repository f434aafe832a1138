package com.miui.zeus.mimo.sdk;

import android.content.Context;

/** Stand-in for the Xiaomi Mimo ad SDK's entry (an ad service, not rebuilt): it keeps the context it is initialised with. */
public class MimoSdk {
	private static Context context;

	public static void setEnableUpdate(boolean enable) {
	}

	public static void init(Context context, String appId, String appKey, String appToken) {
		MimoSdk.context = context;
	}

	public static Context getContext() {
		return context;
	}
}
