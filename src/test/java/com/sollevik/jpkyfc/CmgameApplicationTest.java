/*
 * Starting the launcher activity must create CmgameApplication, the app class named in the
 * manifest, which leaves HyWxWapPay initialised; it must also make the activity
 * UnityPlayer.currentActivity.
 */
package com.sollevik.jpkyfc;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.xiaomi.gamecenter.wxwap.HyWxWapPay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CmgameApplicationTest {

	@Test
	public void launcherActivityStartsTheAppAndBecomesUnitysActivity() {
		Activity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
		assertTrue(activity.getApplication() instanceof CmgameApplication);
		// getInstance stays null until HyWxWapPay.init runs, so a non-null instance shows that the
		// application set up pay.
		assertNotNull(HyWxWapPay.getInstance());
		assertSame(activity, UnityPlayer.currentActivity);
	}
}
