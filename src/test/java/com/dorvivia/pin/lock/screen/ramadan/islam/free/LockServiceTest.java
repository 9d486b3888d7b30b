/*
 * Checks the lock service on its own. Screen-off starts the lock screen in a new task only until
 * the service is destroyed. A power-disconnected broadcast stores Batterystatus false, after which
 * level 95 is expected to show the full battery icon rather than the charging one.
 */
package com.dorvivia.pin.lock.screen.ramadan.islam.free;

import static com.dorvivia.pin.lock.screen.ramadan.islam.free.LockScreenTest.lockScreen;
import static com.dorvivia.pin.lock.screen.ramadan.islam.free.LockScreenTest.send;
import static com.dorvivia.pin.lock.screen.ramadan.islam.free.LockScreenTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.dorvivia.pin.lock.screen.ramadan.islam.free.receiver.Ramadan_islam_Services_LockScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class LockServiceTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void screenOffOpensTheLockScreenOnlyWhileRunning() {
		ServiceController<Ramadan_islam_Services_LockScreen> service = Robolectric
				.buildService(Ramadan_islam_Services_LockScreen.class).create().startCommand(0, 1);
		send(Intent.ACTION_SCREEN_OFF);
		Intent lock = shadowOf(app).getNextStartedActivity();
		assertEquals(Ramadan_islam_MainActivity.class.getName(), lock.getComponent().getClassName());
		// Masking isolates NEW_TASK, so other flags on the intent do not affect the check.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, lock.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

		service.destroy();
		send(Intent.ACTION_SCREEN_OFF);
		// Null shows that the destroyed service's receiver is gone, since the same broadcast
		// started an activity before.
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void powerDisconnectedShowsTheBatteryLevelIcon() {
		Robolectric.buildService(Ramadan_islam_Services_LockScreen.class).create();
		send(Intent.ACTION_POWER_DISCONNECTED);
		// The default is true, so the check fails if the key was never written.
		assertFalse(app.getSharedPreferences(Ramadan_islam_Constant.SHARE_PREFERENCE, 0)
				.getBoolean("Batterystatus", true));

		assertEquals(R.drawable.full3, shown(lockScreen(95).get().findViewById(R.id.imgBattery)));
	}
}
