package com.dorvivia.pin.lock.screen.ramadan.islam.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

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

	private void tap(int... keys) {
		for (int key : keys) {
			screen.findViewById(key).performClick();
		}
	}

	private String text(int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void sameCodeTwiceIsSaved() {
		tap(R.id.one, R.id.two, R.id.three, R.id.four, R.id.ok);
		assertEquals("Enter Confirm Passcode", text(R.id.password_title));

		tap(R.id.one, R.id.two, R.id.three, R.id.four, R.id.ok);
		assertEquals("1234", stored.getString("confirmpassword", null));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void differentSecondCodeIsNotSaved() {
		tap(R.id.one, R.id.two, R.id.three, R.id.four, R.id.ok);
		tap(R.id.four, R.id.three, R.id.two, R.id.one, R.id.ok);

		assertEquals("Password not matched", text(R.id.elp_screenlocker_password_error_message));
		assertEquals("Password not matched", ShadowToast.getTextOfLatestToast());
		assertFalse(stored.contains("confirmpassword"));
		assertFalse(screen.isFinishing());
	}

	@Test
	public void cancelClearsTheLastDigitAndShortOkDoesNothing() {
		tap(R.id.five, R.id.six, R.id.cancel);
		assertEquals("5", text(R.id.password01));
		assertEquals("", text(R.id.password02));

		tap(R.id.seven, R.id.eight, R.id.ok);
		assertEquals("Enter New Passcode", text(R.id.password_title));
		assertEquals("8", text(R.id.password03));
	}
}
