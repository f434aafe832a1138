/*
 * Wraps the Mimo ad SDK for a Unity game: init starts the SDK, and interstitialAd and bannerAd
 * each build a container view on top of the activity's content frame, bind an ad worker to it and
 * start loading. The current interstitial worker, banner worker and both containers are held in
 * fields, so each new request first recycles the earlier worker and detaches its container before
 * making new ones. HideBanner recycles the banner worker and hides its container, and a banner
 * click calls it too. The static helpers build the containers and convert between dp and pixels.
 */
package com.lanbetia.sdk.ad.face;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.ad.IVideoAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.unity3d.player.UnityPlayer;
import com.util.GameLog;
import com.xiaomi.ad.common.pojo.AdType;

public class XMAdSdk {

	private static final int AD_SDK_ID = 1;// 设置小米的id
	private static XMAdSdk _instance = null;
	private static final String APP_KEY = "fake_app_key"; // APP唯一标识
	private static final String APP_TOKEN = "fake_app_token"; // token
	/**
	 * Set by bannerAd and cleared by HideBanner; HideBanner treats null as meaning no banner is
	 * live.
	 */
	private static IAdWorker mBannerAd;// banner广告
	private Handler handler = new Handler();
	private Activity context;
	/**
	 * Latest interstitial worker, kept only so the next interstitialAd call can recycle it.
	 */
	private IAdWorker mAdWorker;
	private static IVideoAdWorker videoAd;// 视频控制器
	public ViewGroup videoContainer;
	/**
	 * The interstitial container last added to the content frame, detached from its parent when
	 * the next interstitial is requested.
	 */
	public static ViewGroup containerInterstitial;
	/**
	 * The LinearLayout the banner is drawn into; its parent is the full-screen RelativeLayout
	 * wrapper that bannerAd removes on the next request.
	 */
	public static ViewGroup containerBanners;

	/**
	 * The instance is created on the first call and the same one is returned after that.
	 */
	public static XMAdSdk Instance() {
		if (_instance == null) {
			_instance = new XMAdSdk();
		}
		return _instance;
	}

	// 初始化广告SDK并开启检测更新
	public void init(Context act) {
		// The cast throws ClassCastException if act is not an Activity.
		this.context = (Activity) act;
		MimoSdk.setEnableUpdate(true);
		// The SDK is started with UnityPlayer.currentActivity, not with the act argument.
		MimoSdk.init(UnityPlayer.currentActivity, "YOUR_MI_APP_ID", APP_KEY, APP_TOKEN);
		GameLog.d("xiaomiappid:--------------");
	}

	/** 插屏广告 **/
	public View interstitialAd(final Activity activity, final int index, String interstitialPositionId) {
		GameLog.d("interstitialAd.name:");
		// A null position id turns this slot off: nothing is created or recycled, and the earlier
		// worker and container stay as they are.
		if (interstitialPositionId == null) {
			GameLog.d("interstitial ad is close!! index:" + index);
			return null;
		}

		// Each call adds a full-screen RelativeLayout to the content view, after recycling the previous
		// worker and removing its container. The container is null when the window has no content frame.
		if (mAdWorker != null) {
			try {
				// A recycle failure is only logged, so a new container is still made.
				mAdWorker.recycle();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (containerInterstitial != null && containerInterstitial.getParent() instanceof ViewGroup) {
			((ViewGroup) containerInterstitial.getParent()).removeView(containerInterstitial);
		}
		containerInterstitial = createInterstitialADContainer(activity);
		// A one-element array lets the anonymous listener reach a worker that is only assigned
		// after the listener is built, since a captured local must be effectively final.
		final IAdWorker[] worker = new IAdWorker[1];
		try {
			// The same worker goes into the array for the callback and into mAdWorker for the next
			// call's recycle.
			mAdWorker = worker[0] = AdWorkerFactory.getAdWorker(activity, containerInterstitial, new MimoAdListener() {
				@Override
				public void onAdPresent() {
				}

				@Override
				public void onAdClick() {
				}

				@Override
				public void onAdDismissed() {
				}

				@Override
				public void onAdFailed(String msg) {
					GameLog.d("interstitialAd xiaomi is Failde :" + msg);

				}

				@Override
				public void onAdLoaded(int size) {
					GameLog.d("小米广告已加载------");
					try {
						// Each call's callback shows its own worker, not the latest one.
						worker[0].show();
					} catch (Exception e) {
						e.printStackTrace();
					}

				}

				@Override
				public void onStimulateSuccess() {
					GameLog.d("小米Interstitial展示成功");

				}
			}, AdType.AD_INTERSTITIAL);
			// The worker is assigned before load starts, so onAdLoaded sees a non-null worker[0].
			mAdWorker.load(interstitialPositionId);
		} catch (Exception e) {
			// If the factory or load throws, the error is logged and the new container is still
			// returned, with no ad in it.
			GameLog.d("插屏被catch掉了");
			e.printStackTrace();
		}

		// Returns the container, which is null if the window had no content frame.
		return containerInterstitial;
	}

	/** 信息流广告 **/
	public View nativeAd(final Activity activity, final int index) {
		return null;
	}

	/** 启动屏广告 **/
	public View splashAd(final Activity activity, final int index) {
		return null;
	}

	/** 视频广告 **/
	public View videoAd(final Activity activity, final int index) {
		return null;
	}

	/** 需要回调的广告 **/
	public View needCallbackAd(final Activity context, final int id) {
		return null;
	}

	/** 广告条 **/
	@SuppressLint("NewApi")
	public View bannerAd(final Activity activity, final int index, String bannerPositionId) {
		GameLog.d("bannerAd.name:" + index);
		// A null position id turns banners off and leaves any earlier banner as it is.
		if (bannerPositionId == null) {
			GameLog.d("banner ad is close!! index:" + index);
			return null;

		}

		// A banner from an earlier call is recycled and its wrapper removed from the content view.
		if (containerBanners != null) {
			try {
				// HideBanner recycles only if a worker exists; an exception from it is logged and
				// the wrapper is still removed.
				HideBanner();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The wrapper is the full-screen RelativeLayout made by createBannerAdContainer, so
			// removing it from the content frame removes the banner as well.
			View wrapper = (View) containerBanners.getParent();
			if (wrapper != null && wrapper.getParent() instanceof ViewGroup) {
				((ViewGroup) wrapper.getParent()).removeView(wrapper);
			}
		}
		// Top-aligned, full width, 60 dp tall, with a top margin of 100 pixels, since setMargins
		// takes pixels; at density 2.0 the height is 120 px.
		containerBanners = (ViewGroup) createBannerAdContainer(activity, RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.LayoutParams.MATCH_PARENT,
				dip2px(activity, 60), new int[] { 0, 100, 0, 0 });
		containerBanners.setAlpha(0.8f);
		containerBanners.setPadding(0, 0, 0, -5);
		try {
			// Unlike the interstitial, the banner is loaded and shown in one call at the end, not
			// shown from onAdLoaded.
			mBannerAd = AdWorkerFactory.getAdWorker(activity, containerBanners, new MimoAdListener() {

				@Override
				public void onStimulateSuccess() {

				}

				@Override
				public void onAdPresent() {
					GameLog.d("banner show onAdPresent!");
				}

				@Override
				public void onAdLoaded(int size) {
					GameLog.d("banner ad has been showed!");

				}

				@Override
				public void onAdFailed(String msg) {
					GameLog.d("banner show onAdFailed：" + msg);

				}

				@Override
				public void onAdDismissed() {
					GameLog.d("banner x button has been CLOSE!");

				}

				@Override
				public void onAdClick() {
					GameLog.d("banner ad has been clicked!");
					try {
						// A click recycles the worker and hides the container, so each bannerAd
						// call shows its banner until the first click.
						HideBanner();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}, AdType.AD_BANNER);

			mBannerAd.loadAndShow(bannerPositionId);
		} catch (Exception e) {
			GameLog.d("banner被catch掉了");
			e.printStackTrace();
		}

		return containerBanners;
	}

	/** 隐藏Banner **/
	public static void HideBanner() throws Exception {
		// This only acts while a banner worker exists, so a second call does nothing. The
		// container is hidden but stays in the view tree until the next bannerAd call.
		if (mBannerAd != null) {
			GameLog.d("come in  HideBanner !");
			// If recycle throws, mBannerAd stays set and the exception goes to the caller.
			mBannerAd.recycle();
			mBannerAd = null;
			if (containerBanners != null) {
				containerBanners.setVisibility(View.GONE);
				containerBanners.clearAnimation();
			}
		}
	}

	/*************************
	 * 广告工具方法
	 ***************************/

	/**
	 * 创建Banner广告容器
	 */
	public static View createBannerAdContainer(Activity activity, int gravity, int width, int height, int[] margin) {

		// Containers are added to android.R.id.content, the frame that holds the activity's
		// layout, so as later children they draw above the game view.
		FrameLayout contentParent = activity.getWindow().getDecorView().findViewById(android.R.id.content);
		if (contentParent == null) {
			return null;
		}

		RelativeLayout adBannerMainLayout = new RelativeLayout(activity);
		// The full-screen RelativeLayout lets addRule(gravity) place the inner LinearLayout, so
		// gravity must be a RelativeLayout rule such as ALIGN_PARENT_TOP.
		RelativeLayout.LayoutParams adBannerMainLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		contentParent.addView(adBannerMainLayout, adBannerMainLayoutParams);

		LinearLayout adBannerContainerView = new LinearLayout(activity);
		RelativeLayout.LayoutParams adBannerContainerViewParams = new RelativeLayout.LayoutParams(width, height);
		adBannerContainerViewParams.addRule(gravity);
		adBannerMainLayout.addView(adBannerContainerView, adBannerContainerViewParams);

		// ALIGN_PARENT_BOTTOM pins the content to the bottom, and any other rule pins it to the
		// top; both are centred across.
		if (gravity == RelativeLayout.ALIGN_PARENT_BOTTOM) {
			adBannerContainerView.setGravity(Gravity.BOTTOM | Gravity.CENTER);
		} else {
			adBannerContainerView.setGravity(Gravity.TOP | Gravity.CENTER);
		}

		// margin needs four pixel values in the order left, top, right, bottom; a shorter array
		// throws ArrayIndexOutOfBoundsException.
		if (margin != null) {
			adBannerContainerViewParams.setMargins(margin[0], margin[1], margin[2], margin[3]);
		}

		return adBannerContainerView;
	}

	/**
	 * 创建插屏广告容器
	 */
	public static RelativeLayout createInterstitialADContainer(Activity activity) {

		FrameLayout contentParent = activity.getWindow().getDecorView().findViewById(android.R.id.content);
		if (contentParent == null) {
			return null;
		}

		// Fills the whole content frame, so the interstitial can use the full screen.
		RelativeLayout adBannerContainerView = new RelativeLayout(activity);
		RelativeLayout.LayoutParams adBannerContainerViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);

		contentParent.addView(adBannerContainerView, adBannerContainerViewParams);

		return adBannerContainerView;
	}

	/**
	 * dip转换px
	 */
	public static int dip2px(Context context, float dpValue) {
		// density is pixels per dp, and adding 0.5 before the cast rounds positive values to the
		// nearest integer: 25 dp at density 1.5 gives 37.5 + 0.5, which is 38.
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * px转换dip
	 */
	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Inverse of dip2px with the same rounding: 100 px at density 3.0 gives 33.33 + 0.5, which
		// is 33.
		return (int) (pxValue / scale + 0.5f);
	}
}
