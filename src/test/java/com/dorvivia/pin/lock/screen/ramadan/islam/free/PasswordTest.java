/*
 * Drives the passcode-setting screen by taps. A four-digit code with OK, then the same code with
 * OK again, saves it as confirmpassword and closes the screen. A different second code shows an
 * error both on the screen and in a toast, and saves nothing. Each test gets a fresh screen
 * through the instance field.
 */
package com.dorvivia.pin.lock.screen.ramadan.islam.free;

import static com.dorvivia.pin.lock.screen.ramadan.islam.free.LockScreenTest.tap;
import static com.dorvivia.pin.lock.screen.ramadan.islam.free.LockScreenTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

	private final Ramadan_islam_Screen_Password screen = Robolectric
			.buildActivity(Ramadan_islam_Screen_Password.class).setup().get();
	private final SharedPreferences stored = screen.getSharedPreferences(
			Ramadan_islam_Constant.SHARE_PREFERENCE, Context.MODE_PRIVATE);

	@Test
	public void sameCodeTwiceIsSaved() {
		tap(screen, R.id.one, R.id.two, R.id.three, R.id.four, R.id.ok);
		assertEquals("Enter Confirm Passcode", text(screen, R.id.password_title));

		tap(screen, R.id.one, R.id.two, R.id.three, R.id.four, R.id.ok);
		assertEquals("1234", stored.getString("confirmpassword", null));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void differentSecondCodeIsNotSaved() {
		tap(screen, R.id.one, R.id.two, R.id.three, R.id.four, R.id.ok);
		tap(screen, R.id.four, R.id.three, R.id.two, R.id.one, R.id.ok);

		assertEquals("Password not matched", text(screen, R.id.elp_screenlocker_password_error_message));
		assertEquals("Password not matched", ShadowToast.getTextOfLatestToast());
		// Uses contains rather than a null default, so even an empty saved value would fail the
		// check.
		assertFalse(stored.contains("confirmpassword"));
		assertFalse(screen.isFinishing());
	}

	@Test
	public void cancelClearsTheLastDigitAndShortOkDoesNothing() {
		tap(screen, R.id.five, R.id.six, R.id.cancel);
		assertEquals("5", text(screen, R.id.password01));
		assertEquals("", text(screen, R.id.password02));

		// After cancel leaves one digit, 7 and 8 make three, so OK is expected to keep the first
		// prompt and the third box to show 8.
		tap(screen, R.id.seven, R.id.eight, R.id.ok);
		assertEquals("Enter New Passcode", text(screen, R.id.password_title));
		assertEquals("8", text(screen, R.id.password03));
	}
}
