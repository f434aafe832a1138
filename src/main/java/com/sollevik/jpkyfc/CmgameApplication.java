/*
 * Application class that loads the native library "dqcrt" and initialises HyWxWapPay with the app
 * id and key when the process starts. This runs before any activity, so the WeChat payment SDK is
 * ready before a payment channel uses it.
 */
package com.sollevik.jpkyfc;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.xiaomi.gamecenter.wxwap.HyWxWapPay;

import java.util.List;

public class CmgameApplication extends Application {
	
	@Override
	public void onCreate() {
		super.onCreate();
		// getProcessName may return null, and equals(null) is false, so the test fails then.
		if (getApplicationInfo().packageName.equals(getProcessName(this))) {
		}
		
		// Throws UnsatisfiedLinkError if the library is missing, which ends onCreate before the
		// payment SDK is set up.
		System.loadLibrary("dqcrt");

		HyWxWapPay.init(this, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		dq_attachBaseContext(this);
	}
		
	private void dq_attachBaseContext(Application app) {
	}
	
	private String getProcessName(Context cxt) {
		// Finds the running-process entry whose pid matches this process; returns null if the list
		// is null or has no match with a name.
		int pid = android.os.Process.myPid();
		ActivityManager am = (ActivityManager) cxt
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
		if (runningApps == null) {
			return null;
		}
		for (ActivityManager.RunningAppProcessInfo proInfo : runningApps) {
			if (proInfo.pid == pid) {
				if (proInfo.processName != null) {
					return proInfo.processName;
				}
			}
		}
		return null;
	}
}
