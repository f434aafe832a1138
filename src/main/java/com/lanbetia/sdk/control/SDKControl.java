package com.lanbetia.sdk.control;

import android.app.Activity;

import com.lanbetia.sdk.control.data.ConsumeCodeEntity;
import com.lanbetia.sdk.control.data.SdkEntity;
import com.lanbetia.sdk.control.sdk.SDKIFaceCallBack;
import com.lanbetia.sdk.control.sdk.SdkIFace;
import com.plugin.Channel.SdkXMWeiXin;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * What the game calls to pay: init registers the channels, pay hands an item of the price list to
 * a channel by its id.
 */
public class SDKControl {
	private static final Map<Integer, SdkIFace> sdks = new HashMap<Integer, SdkIFace>();
	private static final Properties consumeCodes = new Properties();
	private static SDKIFaceCallBack callBack;

	public static void init(Activity activity, SDKIFaceCallBack callBack) {
		SDKControl.callBack = callBack;
		try (InputStream in = SDKControl.class.getResourceAsStream("/consume_codes.properties")) {
			consumeCodes.load(in);
		} catch (IOException e) {
			throw new IllegalStateException("consume_codes.properties can't be read", e);
		}
		SdkIFace sdk = new SdkXMWeiXin();
		sdk.init(activity, new SdkEntity(), callBack);
		sdks.put(sdk.getSdkId(), sdk);
	}

	public static void pay(int sdkId, String key, String cpParameter) {
		SdkIFace sdk = sdks.get(sdkId);
		if (sdk == null) {
			callBack.doFail(sdkId, key, "no pay channel " + sdkId);
			return;
		}
		String item = key == null ? null : consumeCodes.getProperty(key);
		ConsumeCodeEntity entity = null;
		if (item != null) {
			String[] codeAndFee = item.split(",");
			entity = new ConsumeCodeEntity(key, codeAndFee[0], Integer.parseInt(codeAndFee[1]), cpParameter);
		}
		sdk.doBilling(entity);
	}

	/** The id of a registered channel that pays by SMS: none in this build, so 0. */
	public static int getCurrentSmsSdkId() {
		return 0;
	}
}
