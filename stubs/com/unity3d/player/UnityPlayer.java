package com.unity3d.player;

import android.app.Activity;

/** Stand-in for the Unity engine's UnityPlayer (not rebuilt): only the activity it runs in. */
public class UnityPlayer {
	public static Activity currentActivity;
}
