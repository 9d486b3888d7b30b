/*
 * Tests the settings screen that the launch intent resolves to. Its lock and sound toggles mirror
 * the stored flags. The lock toggle requires a saved passcode before it starts or stops the lock
 * service, and the sound toggle flips its flag. The entries open the passcode screen, and back
 * closes the settings screen. The SERVICE flag, sound and confirmpassword all live in the lock
 * service's preference file, which these tests read.
 */
package com.dorvivia.pin.lock.screen.ramadan.islam.free;

import static com.dorvivia.pin.lock.screen.ramadan.islam.free.LockScreenTest.shown;
import static com.dorvivia.pin.lock.screen.ramadan.islam.free.LockScreenTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.dorvivia.pin.lock.screen.ramadan.islam.free.receiver.Ramadan_islam_Services_LockScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private final Context app = RuntimeEnvironment.getApplication();
	private final SharedPreferences stored = app.getSharedPreferences(
			Ramadan_islam_Constant.SHARE_PREFERENCE, Context.MODE_PRIVATE);

	/**
	 * Builds a new settings screen on each call, so preferences written earlier in the test are
	 * already in place when it is set up.
	 */
	private Ramadan_islam_Setting settings() {
		return Robolectric.buildActivity(Ramadan_islam_Setting.class).setup().get();
	}

	@Test
	public void launcherIntentShowsTogglesAsStored() {
		stored.edit().putBoolean(Ramadan_islam_Constant.SERVICE, true).commit();
		// Taken from the package manager, so the check covers the manifest's launcher entry and
		// not just the class.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(Ramadan_islam_Setting.class.getName(), launch.getComponent().getClassName());

		Activity screen = Robolectric.buildActivity(Ramadan_islam_Setting.class, launch).setup().get();
		assertEquals(R.drawable.toggled_on, shown(screen.findViewById(R.id.iv_toggle_enable)));
		// No sound flag is stored, so the sound toggle is expected off.
		assertEquals(R.drawable.toggled_off, shown(screen.findViewById(R.id.iv_toggl_sound)));
	}

	@Test
	public void lockToggleAsksForPasscodeFirstThenFlipsTheService() {
		Ramadan_islam_Setting screen = settings();
		Intent passcode = null;
		// Leaving the passcode screen without saving keeps the lock off, and the next tap asks again.
		for (int tap = 0; tap < 2; tap++) {
			screen.findViewById(R.id.iv_toggle_enable).performClick();
			// getNextStartedActivity removes the intent it returns, so the second pass sees only
			// the second tap's intent.
			passcode = shadowOf(screen).getNextStartedActivity();
			assertEquals(Ramadan_islam_Screen_Password.class.getName(), passcode.getComponent().getClassName());
			assertFalse(stored.getBoolean(Ramadan_islam_Constant.SERVICE, false));
			// No lock service starts while no passcode exists.
			assertEquals(null, shadowOf(screen).getNextStartedService());
		}
		// The code entered twice on a passcode screen built from the last captured intent saves
		// 1234, so the next toggle tap no longer asks for one.
		tap(Robolectric.buildActivity(Ramadan_islam_Screen_Password.class, passcode).setup().get(),
				R.id.one, R.id.two, R.id.three, R.id.four, R.id.ok, R.id.one, R.id.two, R.id.three, R.id.four, R.id.ok);

		screen.findViewById(R.id.iv_toggle_enable).performClick();
		// With a code saved, the tap starts the service directly and opens no activity.
		assertEquals(null, shadowOf(screen).getNextStartedActivity());
		assertTrue(stored.getBoolean(Ramadan_islam_Constant.SERVICE, false));
		assertEquals(Ramadan_islam_Services_LockScreen.class.getName(),
				shadowOf(screen).getNextStartedService().getComponent().getClassName());
		assertEquals(R.drawable.toggled_on, shown(screen.findViewById(R.id.iv_toggle_enable)));

		// A second tap with the flag true turns it off and stops the same service class.
		screen.findViewById(R.id.iv_toggle_enable).performClick();
		assertEquals(null, shadowOf(screen).getNextStartedActivity());
		assertFalse(stored.getBoolean(Ramadan_islam_Constant.SERVICE, true));
		assertEquals(Ramadan_islam_Services_LockScreen.class.getName(),
				shadowOf(screen).getNextStoppedService().getComponent().getClassName());
		assertEquals(R.drawable.toggled_off, shown(screen.findViewById(R.id.iv_toggle_enable)));
	}

	@Test
	public void soundToggleFlipsTheStoredFlag() {
		Ramadan_islam_Setting screen = settings();
		// Starting with no stored sound flag, one tap is expected to store true and a second tap
		// false.
		screen.findViewById(R.id.iv_toggl_sound).performClick();
		assertTrue(stored.getBoolean("sound", false));
		assertEquals(R.drawable.toggled_on, shown(screen.findViewById(R.id.iv_toggl_sound)));

		screen.findViewById(R.id.iv_toggl_sound).performClick();
		assertFalse(stored.getBoolean("sound", true));
		assertEquals(R.drawable.toggled_off, shown(screen.findViewById(R.id.iv_toggl_sound)));
	}

	@Test
	public void passcodeEntryOpensItsScreenAndBackCloses() {
		Ramadan_islam_Setting screen = settings();
		screen.findViewById(R.id.tv_setpassword).performClick();
		assertEquals(Ramadan_islam_Screen_Password.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

		screen.findViewById(R.id.backBtn).performClick();
		assertTrue(screen.isFinishing());
	}
}
