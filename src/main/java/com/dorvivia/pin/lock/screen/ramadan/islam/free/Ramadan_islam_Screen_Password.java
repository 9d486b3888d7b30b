/*
 * Collects a four-digit passcode twice and saves it only when both entries match. Each digit key
 * calls setPassword, which fills the first empty slot button from left to right, and cancel
 * empties the rightmost filled slot, so the filled slots always form a prefix. The first OK with
 * all four slots filled stores the digits in password, clears the slots and switches to confirm
 * mode; the second OK compares and, on a match, writes the passcode under "confirmpassword" in the
 * shared preference store and closes. StartApp ads are shown on create and after a successful
 * save.
 */
package com.dorvivia.pin.lock.screen.ramadan.islam.free;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class Ramadan_islam_Screen_Password extends Activity implements OnClickListener{

	/**
	 * Ad helper bound to this activity; besides showing ads it is told of pause, resume and back
	 * presses below.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	public static final String Phone = "phoneKey";
	private SharedPreferences sharedPreferences;
	/**
	 * False while the first passcode is typed, set true by the first accepted OK; nothing in this
	 * class sets it back to false.
	 */
	private boolean confirming = false;
	TextView password_title;
	SharedPreferences.Editor editor;
	/**
	 * Digit held by each slot; the slot button's text decides which slot is free, and these fields
	 * supply the value when OK joins them.
	 */
	String num1 = "", num2 = "", num3 = "", num4 = "";
	TextView elp_screenlocker_password_error_message;
	/**
	 * First entry, kept while the user types the confirmation that is compared against it.
	 */
	String password;
	String Confirmpassword;
	private Button password1, password2,password3,password4;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
		setContentView(R.layout.ramazan_set_password_screen);
		startAppAd.showAd();
		startAppAd.loadAd();
		// Same preference store the settings screen reads to see whether a passcode exists.
		sharedPreferences = getSharedPreferences(
				Ramadan_islam_Constant.SHARE_PREFERENCE, Context.MODE_PRIVATE);

		password1 = (Button) findViewById(R.id.password01);
		password2 = (Button) findViewById(R.id.password02);
		password3 = (Button) findViewById(R.id.password03);
		password4 = (Button) findViewById(R.id.password04);
		password_title = (TextView) findViewById(R.id.password_title);
		elp_screenlocker_password_error_message = (TextView) findViewById(R.id.elp_screenlocker_password_error_message);
		elp_screenlocker_password_error_message
				.setBackgroundResource(R.drawable.bg_true_setting);
		elp_screenlocker_password_error_message.setText("");
		final TextView key_one = (TextView) findViewById(R.id.one);
		final TextView key_two = (TextView) findViewById(R.id.two);
		final TextView key_three = (TextView) findViewById(R.id.three);
		final TextView key_four = (TextView) findViewById(R.id.four);
		final TextView key_five = (TextView) findViewById(R.id.five);
		final TextView key_six = (TextView) findViewById(R.id.six);
		final TextView key_seven = (TextView) findViewById(R.id.seven);
		final TextView key_eight = (TextView) findViewById(R.id.eight);
		final TextView key_nine = (TextView) findViewById(R.id.nine);
		final TextView key_zero = (TextView) findViewById(R.id.zero);
		final TextView key_cancel = (TextView) findViewById(R.id.cancel);
		final TextView key_ok = (TextView) findViewById(R.id.ok);

		
		key_one.setOnClickListener(this);
		key_two.setOnClickListener(this);
		key_three.setOnClickListener(this);
		key_four.setOnClickListener(this);
		key_five.setOnClickListener(this);
		key_six.setOnClickListener(this);
		key_seven.setOnClickListener(this);
		key_eight.setOnClickListener(this);
		key_nine.setOnClickListener(this);
		key_zero.setOnClickListener(this);
		key_cancel.setOnClickListener(this);
		key_ok.setOnClickListener(this);
		key_one.setTextSize(35);
		key_two.setTextSize(35);
		key_three.setTextSize(35);
		key_four.setTextSize(35);
		key_five.setTextSize(35);
		key_six.setTextSize(35);
		key_seven.setTextSize(35);
		key_eight.setTextSize(35);
		key_nine.setTextSize(35);
		key_zero.setTextSize(35);
		key_cancel.setTextSize(35);

		// Title for the first pass; OK replaces it with the confirmation prompt.
		password_title.setText("Enter New Passcode");

	}

	@Override
	public void onClick(View v) {
		// Every keypad key, including cancel and OK, is routed here; the ten digit keys only
		// differ in the character passed to setPassword.
		switch (v.getId()) {
		case R.id.one:
			setPassword("1");
			break;
		case R.id.two:
			setPassword("2");
			break;
		case R.id.three:
			setPassword("3");
			break;
		case R.id.four:
			setPassword("4");
			break;
		case R.id.five:
			setPassword("5");
			break;
		case R.id.six:
			setPassword("6");
			break;
		case R.id.seven:
			setPassword("7");
			break;
		case R.id.eight:
			setPassword("8");
			break;
		case R.id.nine:
			setPassword("9");
			break;
		case R.id.zero:
			setPassword("0");
			break;
		case R.id.cancel:
			// Cancel acts as backspace: it clears any error, then empties only the rightmost
			// filled slot. num1 to num4 are not reset, but setPassword overwrites a digit whenever
			// its slot is refilled, and OK needs all four slots filled, so stale digits never
			// reach the comparison.
			elp_screenlocker_password_error_message
					.setBackgroundResource(R.drawable.bg_true_setting);
			elp_screenlocker_password_error_message.setText("");
			if (!password4.getText().toString().equalsIgnoreCase("")) {
				password4.setBackgroundResource(R.drawable.pin_step_off);
				password4.setText("");
			} else if (!password3.getText().toString().equalsIgnoreCase("")) {
				password3.setBackgroundResource(R.drawable.pin_step_off);
				password3.setText("");
			} else if (!password2.getText().toString().equalsIgnoreCase("")) {
				password2.setBackgroundResource(R.drawable.pin_step_off);
				password2.setText("");
			} else if (!password1.getText().toString().equalsIgnoreCase("")) {
				password1.setBackgroundResource(R.drawable.pin_step_off);
				password1.setText("");
			}
			break;
			
		case R.id.ok:
			// OK is ignored until the fourth slot is filled; with the prefix rule this means all
			// four digits are present.
			if (!password4.getText().toString().equalsIgnoreCase("")) {
				if (!confirming) {
					// First pass: joins the four digits, e.g. 1,2,3,4 gives "1234", then clears
					// slots and digits so the same keypad can take the confirmation.
					password = num1 + num2 + num3 + num4;
					password1.setText("");
					password2.setText("");
					password3.setText("");
					password4.setText("");
					num1 = "";
					num2 = "";
					num3 = "";
					num4 = "";
					password1.setBackgroundResource(R.drawable.pin_step_off);
					password2.setBackgroundResource(R.drawable.pin_step_off);
					password3.setBackgroundResource(R.drawable.pin_step_off);
					password4.setBackgroundResource(R.drawable.pin_step_off);
					password_title.setText("Enter Confirm Passcode");
					confirming = true;
				} else if (confirming) {
					password1.setBackgroundResource(R.drawable.pin_step_off);
					password2.setBackgroundResource(R.drawable.pin_step_off);
					password3.setBackgroundResource(R.drawable.pin_step_off);
					password4.setBackgroundResource(R.drawable.pin_step_off);
					
					// Second pass: the confirmation is built the same way and must equal the first
					// entry exactly.
					Confirmpassword = num1 + num2 + num3 + num4;
					if (Confirmpassword.equals(password)) {
						// commit writes synchronously, so the passcode is stored before the
						// activity finishes.
						sharedPreferences.edit().putString("confirmpassword",Confirmpassword).commit();

						// finish only requests that the activity close, so the ad calls below
						// still run in this click.
						finish();
						/** StartApp interstitial after the passcode is saved **/
						startAppAd.showAd();
						startAppAd.loadAd();

						
					}

					else {
						// On mismatch the first entry and confirm mode are kept, and the slots
						// stay filled and lit, so digit presses do nothing until cancel empties
						// slots for a new attempt.
						elp_screenlocker_password_error_message
								.setBackgroundResource(R.drawable.bg_false_setting);
						elp_screenlocker_password_error_message
								.setText("Password not matched");
						Toast.makeText(getApplicationContext(),
								"Password not matched", Toast.LENGTH_SHORT)
								.show();
						password1.setBackgroundResource(R.drawable.pin_step_on);
						password2.setBackgroundResource(R.drawable.pin_step_on);
						password3.setBackgroundResource(R.drawable.pin_step_on);
						password4.setBackgroundResource(R.drawable.pin_step_on);
					}

				}

			}
			break;
		default:
			break;
		}

	}

	/**
	 * Puts the digit into the first slot whose text is empty, e.g. with slots "1" and "2" filled,
	 * digit 7 goes to num3 and the third slot. With all four filled it only clears the error
	 * message.
	 */
	void setPassword(String digit) {
		elp_screenlocker_password_error_message.setText("");
		elp_screenlocker_password_error_message
				.setBackgroundResource(R.drawable.bg_true_setting);
		if (password1.getText().toString().equalsIgnoreCase("")) {
			num1 = digit;
			password1.setText(num1);
			password1.setBackgroundResource(R.drawable.pin_step_on);
		} else if (password2.getText().toString().equalsIgnoreCase("")) {
			num2 = digit;
			password2.setText(num2);
			password2.setBackgroundResource(R.drawable.pin_step_on);
		} else if (password3.getText().toString().equalsIgnoreCase("")) {
			num3 = digit;
			password3.setText(num3);
			password3.setBackgroundResource(R.drawable.pin_step_on);
		} else if (password4.getText().toString().equalsIgnoreCase("")) {
			num4 = digit;
			password4.setText(num4);
			password4.setBackgroundResource(R.drawable.pin_step_on);
		}

	}
	/**  Forward Pause, Resume and Back to StartApp  **/
	@Override
	protected void onPause() {
	    super.onPause();
	    startAppAd.onPause();
	}
	@Override
	protected void onResume() {
	    super.onResume();
	
	    startAppAd.onResume();
	}
	@Override
	public void onBackPressed() {
	    startAppAd.onBackPressed();
	    super.onBackPressed();
	}
}
