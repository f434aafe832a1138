package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

/**
 * Stand-in for the Xiaomi Mimo ad SDK's worker factory (an ad service, not rebuilt). Its workers
 * show a plain placeholder: a solid colour filling the container, naming the position id.
 */
public class AdWorkerFactory {

	public static IAdWorker getAdWorker(final Context context, final ViewGroup container,
			final MimoAdListener listener, final AdType type) {
		if (MimoSdk.getContext() == null) {
			throw new IllegalStateException("MimoSdk is not initialised");
		}
		return new IAdWorker() {
			private String positionId;
			private TextView ad;

			@Override
			public void load(String positionId) {
				this.positionId = positionId;
				// Here load reports one ad as loaded at once and sends no request, whereas the
				// real Mimo SDK fetches the ad from its server first.
				listener.onAdLoaded(1);
			}

			@Override
			public void show() {
				ad = new TextView(context);
				ad.setText(type + " " + positionId);
				ad.setTextColor(Color.WHITE);
				ad.setGravity(Gravity.CENTER);
				ad.setBackgroundColor(type == AdType.AD_BANNER ? Color.rgb(0, 60, 140) : Color.rgb(110, 0, 80));
				ad.setOnClickListener(v -> listener.onAdClick());
				container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT));
				listener.onAdPresent();
			}

			@Override
			public void loadAndShow(String positionId) {
				load(positionId);
				show();
			}

			@Override
			public void recycle() {
				container.removeView(ad);
			}
		};
	}
}
