/*
 * Checks, under Robolectric, where XMAdSdk puts ads in the activity's content view and how they go
 * away. Each test first starts UnityPlayerActivity, which sets UnityPlayer.currentActivity, and
 * then initialises XMAdSdk with it. That order matters, because AdWorkerFactory throws when
 * MimoSdk has no context. The ad inside each container is AdWorkerFactory's TextView, so a child
 * count of 1 means an ad was shown.
 */
package com.lanbetia.sdk.ad.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.miui.zeus.mimo.sdk.MimoSdk;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class XMAdSdkTest {
	private Activity activity;
	private ViewGroup content;

	@Before
	public void startGame() {
		Robolectric.buildActivity(UnityPlayerActivity.class).setup();
		activity = UnityPlayer.currentActivity;
		content = activity.findViewById(android.R.id.content);
		XMAdSdk.Instance().init(activity);
	}

	@Test
	public void initHandsUnitysActivityToTheAdSdk() {
		assertSame(activity, MimoSdk.getContext());
	}

	@Test
	public void bannerShowsAtTheTopOfTheContent() {
		ViewGroup banner = (ViewGroup) XMAdSdk.Instance().bannerAd(activity, 1, "banner-1");
		// The banner is added through a layout of its own, so its grandparent, not its parent, is
		// the content view.
		assertSame(content, banner.getParent().getParent());
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
		assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_TOP]);
		assertEquals(60, params.height);
		assertEquals(100, params.topMargin);
		assertEquals(0.8f, banner.getAlpha(), 0f);
		assertEquals(1, banner.getChildCount());

		int views = content.getChildCount();
		// A null position id shows no banner and leaves the content's child count unchanged.
		assertNull(XMAdSdk.Instance().bannerAd(activity, 1, null));
		assertEquals(views, content.getChildCount());
	}

	@Test
	public void hideBannerAndAClickOnItHideIt() throws Exception {
		View banner = XMAdSdk.Instance().bannerAd(activity, 1, "banner-1");
		XMAdSdk.HideBanner();
		// A second HideBanner on an already hidden banner must not throw.
		XMAdSdk.HideBanner();
		assertEquals(View.GONE, banner.getVisibility());

		ViewGroup clicked = (ViewGroup) XMAdSdk.Instance().bannerAd(activity, 1, "banner-1");
		// The click goes to the listener's onAdClick, after which the banner must be hidden and
		// its ad view removed.
		clicked.getChildAt(0).performClick();
		assertEquals(View.GONE, clicked.getVisibility());
		assertEquals(0, clicked.getChildCount());
	}

	@Test
	public void interstitialFillsTheContentOnceLoaded() {
		ViewGroup interstitial = (ViewGroup) XMAdSdk.Instance().interstitialAd(activity, 1, "interstitial-1");
		assertSame(content, interstitial.getParent());
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, interstitial.getLayoutParams().width);
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, interstitial.getLayoutParams().height);
		assertEquals(1, interstitial.getChildCount());

		int views = content.getChildCount();
		ViewGroup next = (ViewGroup) XMAdSdk.Instance().interstitialAd(activity, 1, "interstitial-2");
		// Showing another interstitial detaches and empties the previous one, so the content's
		// child count stays the same.
		assertNull(interstitial.getParent());
		assertEquals(0, interstitial.getChildCount());
		assertSame(content, next.getParent());
		assertEquals(views, content.getChildCount());
		assertNull(XMAdSdk.Instance().interstitialAd(activity, 1, null));
	}

	@Test
	@Config(qualifiers = "hdpi")
	public void dpAndPxRoundToTheNearestPixel() {
		// At hdpi the density is 1.5: 61 dp is 91.5 px, which rounds to 92, and 100 px is 66.7 dp,
		// which rounds to 67.
		assertEquals(92, XMAdSdk.dip2px(activity, 61));
		assertEquals(67, XMAdSdk.px2dip(activity, 100));
	}
}
