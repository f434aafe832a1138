package com.util;

import android.util.Log;

/** The game's log, written to Android's log. */
public class GameLog {
	private static final String TAG = "GameLog";

	public static void d(String msg) {
		Log.d(TAG, msg);
	}
}
