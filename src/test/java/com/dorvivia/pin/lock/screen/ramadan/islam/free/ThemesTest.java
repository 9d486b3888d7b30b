/*
 * Follows a theme choice from end to end. The settings background entry opens the theme picker,
 * and tapping the fourth theme stores 4 under selecttheme and closes the picker. A lock screen
 * opened afterwards is expected to show ramzan_theme4 as its background.
 */
package com.dorvivia.pin.lock.screen.ramadan.islam.free;

import static com.dorvivia.pin.lock.screen.ramadan.islam.free.LockScreenTest.lockScreen;
import static com.dorvivia.pin.lock.screen.ramadan.islam.free.LockScreenTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemesTest {

	@Test
	public void chosenThemeIsStoredAndShownOnTheLockScreen() {
		Activity settings = Robolectric.buildActivity(Ramadan_islam_Setting.class).setup().get();
		settings.findViewById(R.id.tv_background).performClick();
		Intent themes = shadowOf(settings).getNextStartedActivity();
		assertEquals(Ramadan_islam_Themes_Activity.class.getName(), themes.getComponent().getClassName());

		// Built from the captured intent, so the picker opens just as settings launched it.
		Activity screen = Robolectric.buildActivity(Ramadan_islam_Themes_Activity.class, themes).setup().get();
		screen.findViewById(R.id.iv_theme4).performClick();
		// 4 is the tag of the fourth id, its position plus one.
		assertEquals(4, screen.getSharedPreferences("SettingPreference", 0).getInt("selecttheme", 0));
		assertTrue(screen.isFinishing());

		assertEquals(R.drawable.ramzan_theme4, shown(lockScreen(50).get().findViewById(R.id.imgBackground)));
	}
}
