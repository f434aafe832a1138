/*
 * Runs SDKControl against the registered WeChat channel and the HyWxWapPay of this build, which
 * answers unpaid unless setPaid(true) is called. Each answer is recorded as a line of text in
 * answers for the asserts.
 */
package com.lanbetia.sdk.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanbetia.sdk.control.sdk.SDKIFaceCallBack;
import com.plugin.Channel.SdkXMWeiXin;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.xiaomi.gamecenter.wxwap.HyWxWapPay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SDKControlTest {
	private final List<String> answers = new ArrayList<String>();

	@Before
	public void startGame() {
		Robolectric.buildActivity(UnityPlayerActivity.class).setup();
		SDKControl.init(UnityPlayer.currentActivity, new SDKIFaceCallBack() {
			@Override
			public void doSuccess(int sdkId, String key) {
				answers.add(sdkId + " " + key);
			}

			@Override
			public void doFail(int sdkId, String key, String msg) {
				answers.add(sdkId + " " + key + " failed: " + msg);
			}
		});
	}

	private void pay(int sdkId, String key, String cpParameter) {
		SDKControl.pay(sdkId, key, cpParameter);
		// Idling the main looper runs anything posted to it, so answers delivered on the main
		// thread are in answers before the asserts run.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void unpaidItemFailsOnceWithItsFee() {
		pay(SdkXMWeiXin.KEY_ID, "coins_large", null);
		assertEquals(1, answers.size());
		// 19 is SdkXMWeiXin.KEY_ID, and the fee 30 is the second comma-separated field of
		// coins_large in consume_codes.properties.
		assertTrue(answers.get(0), answers.get(0).startsWith("19 coins_large failed: "));
		assertTrue(answers.get(0), answers.get(0).contains("fee 30 "));
	}

	@Test
	public void paidItemSucceedsOnceEachOrder() {
		HyWxWapPay.getInstance().setPaid(true);
		pay(SdkXMWeiXin.KEY_ID, "coins_small", null);
		pay(SdkXMWeiXin.KEY_ID, "unlock_all", "2");
		assertEquals(Arrays.asList("19 coins_small", "19 unlock_all"), answers);
	}

	@Test
	public void unknownKeyAndUnknownChannelFail() {
		pay(SdkXMWeiXin.KEY_ID, "no_such_item", null);
		pay(7, "coins_small", null);
		// An unlisted key reaches the channel as a null entity, and the channel answers with key
		// NULL. Channel 7 is never registered, so SDKControl fails that pay itself.
		assertEquals(Arrays.asList("19 NULL failed: payKey is NULL!", "7 coins_small failed: no pay channel 7"), answers);
	}
}
