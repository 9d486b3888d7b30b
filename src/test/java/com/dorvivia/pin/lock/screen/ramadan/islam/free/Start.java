package com.dorvivia.pin.lock.screen.ramadan.islam.free;

import static com.dorvivia.pin.lock.screen.ramadan.islam.free.LockScreenTest.shown;
import static com.dorvivia.pin.lock.screen.ramadan.islam.free.LockScreenTest.text;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, Robolectric, as the launcher does, and prints what the settings
 * screen shows. Run by the README's start command; not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Follows the manifest's launcher entry rather than naming a class.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Class.forName gives Class<?>, hence the unchecked cast and the suppression above.
		Activity screen = Robolectric.buildActivity((Class<Activity>) Class.forName(
				launch.getComponent().getClassName()), launch).setup().get();

		System.out.println("screen: " + screen.getClass().getSimpleName());
		System.out.println("lock:  " + state(screen, R.id.iv_toggle_enable));
		System.out.println("sound: " + state(screen, R.id.iv_toggl_sound));
		System.out.println("entry: " + text(screen, R.id.tv_setpassword));
		System.out.println("entry: " + text(screen, R.id.tv_background));
	}

	/**
	 * Any background other than toggled_on is reported as off.
	 */
	private static String state(Activity screen, int toggle) {
		return shown(screen.findViewById(toggle)) == R.drawable.toggled_on ? "on" : "off";
	}
}
