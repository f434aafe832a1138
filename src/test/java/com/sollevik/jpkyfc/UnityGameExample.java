/*
 * Runs the game's start end to end under Robolectric and prints each step: the activity and app
 * class, a banner and an interstitial, hiding the banner, then a listed item and an unlisted key
 * through SDKControl. XMAdSdk must be initialised with the activity before any ad is shown, and
 * SDKControl before any pay.
 */
package com.sollevik.jpkyfc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanbetia.sdk.ad.face.XMAdSdk;
import com.lanbetia.sdk.control.SDKControl;
import com.lanbetia.sdk.control.sdk.SDKIFaceCallBack;
import com.plugin.Channel.SdkXMWeiXin;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Android starts the launcher activity from the manifest, then this does the part of
 * the game's Unity scripts (ads, then payments) and prints what happened.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityGameExample {

	@Test
	public void play() throws Exception {
		// Sends Android log output, such as GameLog's, to standard output alongside the printed
		// lines.
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(UnityPlayerActivity.class).setup();
		Activity activity = UnityPlayer.currentActivity;
		System.out.println("started " + activity.getClass().getName() + " in " + activity.getApplication().getClass().getName());

		XMAdSdk.Instance().init(activity);
		ViewGroup banner = (ViewGroup) XMAdSdk.Instance().bannerAd(activity, 1, "banner-1");
		System.out.println("banner shown: " + shown(banner));
		ViewGroup interstitial = (ViewGroup) XMAdSdk.Instance().interstitialAd(activity, 2, "interstitial-1");
		System.out.println("interstitial shown: " + shown(interstitial));
		XMAdSdk.HideBanner();
		System.out.println("banner hidden: " + (banner.getVisibility() == View.GONE));

		SDKControl.init(activity, new SDKIFaceCallBack() {
			@Override
			public void doSuccess(int sdkId, String key) {
				System.out.println("pay answer: doSuccess(" + sdkId + ", " + key + ")");
			}

			@Override
			public void doFail(int sdkId, String key, String msg) {
				System.out.println("pay answer: doFail(" + sdkId + ", " + key + ", " + msg + ")");
			}
		});
		SDKControl.pay(SdkXMWeiXin.KEY_ID, "coins_small", null);
		SDKControl.pay(SdkXMWeiXin.KEY_ID, "no_such_item", null);
		// Pay answers may be posted to the main looper; idling it here runs them, so they print
		// before the test ends.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String shown(ViewGroup container) {
		// A container with one child holds the ad's TextView, whose text names the ad type and
		// position id, for example AD_BANNER banner-1.
		return container.getChildCount() == 1 ? ((TextView) container.getChildAt(0)).getText().toString() : "nothing";
	}
}
