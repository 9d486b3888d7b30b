/*
 * Shows a four-box PIN entry with a ten-digit keypad and a cancel key as a pager page. Each digit
 * press fills the first empty box. Once the fourth box is filled, the four digits are joined and
 * compared with the stored "confirmpassword". A match may play a sound, advances the "cou" counter
 * in "SettingPreference" and finishes the host activity, so the context must be an Activity. A
 * mismatch only changes the title, and cancel clears the last filled box.
 */
package com.dorvivia.pin.lock.screen.ramadan.islam.free;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Ramadan_islam_Main_Passwod extends RelativeLayout implements
		View.OnClickListener {

	/**
	 * Boxes fill in order 1 to 4; whether a box's text is empty decides where the next digit goes.
	 */
	private EditText password1, password2, password3, password4;
	/**
	 * num1–num4 keep the digit last placed in each box; pass is the stored PIN, defaulting to "",
	 * which no four-digit entry equals.
	 */
	String num1 = "", num2 = "", num3 = "", num4 = "", pass;
	SharedPreferences.Editor editor;
	int coun = 0;
	private Context context;

	boolean sound;

	private SharedPreferences sharedPreferences;
	SharedPreferences prefs, preferences;
	int value;

	MediaPlayer mediaPlayer;
	Ramadan_islam_Screen_Password sc;

	private TextView passcodeTitle;

	public Ramadan_islam_Main_Passwod(Context context, AttributeSet attrs) {
		super(context, attrs);
		Typeface.createFromAsset(context.getAssets(),
				"HelveticaNeue-Thin.otf");
		init();
	}

	public Ramadan_islam_Main_Passwod(Context context) {
		super(context);
		// Assigned before init() because twelve_button reads context.getAssets(); swapping these
		// lines would throw a NullPointerException.
		this.context = context;
		init();
		prefs = context.getSharedPreferences("SettingPreference",
				Context.MODE_PRIVATE);

		sharedPreferences = context.getSharedPreferences(
				Ramadan_islam_Constant.SHARE_PREFERENCE, Context.MODE_PRIVATE);
		// setPassword does not use this field; it reads "sound" again with a default of false.
		sound = sharedPreferences.getBoolean("sound", true);
		pass = sharedPreferences.getString("confirmpassword", "");

		mediaPlayer = MediaPlayer.create(context, R.raw.lock_voice);

	}

	private void init() {

		// The layout must be added before the findViewById calls, which search only this view's
		// children.
		addView(View.inflate(getContext(),
				R.layout.ramazan_main_password_screen, null));

		password1 = (EditText) findViewById(R.id.password01);
		password2 = (EditText) findViewById(R.id.password02);
		password3 = (EditText) findViewById(R.id.password03);
		password4 = (EditText) findViewById(R.id.password04);

		twelve_button();

	}

	/**
	 * Gives the ten digits size 35, and cancel and the title size 25, in the same thin font, then
	 * sends all eleven keys to onClick.
	 */
	private void twelve_button() {
		TextView one = (TextView) findViewById(R.id.one);
		TextView two = (TextView) findViewById(R.id.two);
		TextView three = (TextView) findViewById(R.id.three);
		TextView four = (TextView) findViewById(R.id.four);
		TextView five = (TextView) findViewById(R.id.five);
		TextView six = (TextView) findViewById(R.id.six);
		TextView seven = (TextView) findViewById(R.id.seven);
		TextView eight = (TextView) findViewById(R.id.eight);
		TextView nine = (TextView) findViewById(R.id.nine);
		TextView zero = (TextView) findViewById(R.id.zero);
		TextView cancel = (TextView) findViewById(R.id.cancel);
		passcodeTitle = (TextView) findViewById(R.id.tv_passcode);

		Typeface myTypeface = Typeface.createFromAsset(context.getAssets(),
				"HelveticaNeue-Thin.otf");

		one.setTextSize(35);
		one.setTypeface(myTypeface);

		two.setTypeface(myTypeface);
		two.setTextSize(35);

		three.setTypeface(myTypeface);
		three.setTextSize(35);

		four.setTypeface(myTypeface);
		four.setTextSize(35);

		five.setTypeface(myTypeface);
		five.setTextSize(35);

		six.setTypeface(myTypeface);
		six.setTextSize(35);

		seven.setTypeface(myTypeface);
		seven.setTextSize(35);

		eight.setTypeface(myTypeface);
		eight.setTextSize(35);

		nine.setTypeface(myTypeface);
		nine.setTextSize(35);

		zero.setTypeface(myTypeface);
		zero.setTextSize(35);

		cancel.setTypeface(myTypeface);
		cancel.setTextSize(25);

		passcodeTitle.setTypeface(myTypeface);
		passcodeTitle.setTextSize(25);

		one.setOnClickListener(this);
		two.setOnClickListener(this);
		three.setOnClickListener(this);
		four.setOnClickListener(this);
		five.setOnClickListener(this);
		six.setOnClickListener(this);
		seven.setOnClickListener(this);
		eight.setOnClickListener(this);
		nine.setOnClickListener(this);
		zero.setOnClickListener(this);
		cancel.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.two:
			setPassword("2");
			break;

		case R.id.one:
			setPassword("1");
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
			// Resets the title after a mismatch, then clears boxes from 4 down to 1; for example,
			// with "3" and "7" entered, box 2 is cleared, and with all boxes empty nothing
			// changes.
			passcodeTitle.setText(R.string.enter_passcode);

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
		}
	}

	/**
	 * When all four boxes are full the digit is dropped, but the comparison below still runs again
	 * on the same four digits.
	 */
	void setPassword(String digit) {

		if ((password1.getText().toString())
				.equalsIgnoreCase("")) {
			num1 = digit;
			password1.setText(num1);
			password1.setBackgroundResource(R.drawable.pin_step_on);
		} else if ((password2.getText().toString())
				.equalsIgnoreCase("")) {
			num2 = digit;
			password2.setText(num2);
			password2.setBackgroundResource(R.drawable.pin_step_on);
		} else if ((password3.getText().toString())
				.equalsIgnoreCase("")) {
			num3 = digit;
			password3.setText(num3);
			password3.setBackgroundResource(R.drawable.pin_step_on);
		} else if ((password4.getText().toString())
				.equalsIgnoreCase("")) {
			num4 = digit;

			password4.setText(num4);
			password4.setBackgroundResource(R.drawable.pin_step_on);
		}

		if (!password4.getText().toString().equalsIgnoreCase("")) {
			// For presses 1, 2, 3, 4 this gives "1234", which is compared with pass using
			// case-sensitive equals.
			String entered = num1 + num2 + num3 + num4;

			if (entered.equals(pass)) {

				if (sharedPreferences.getBoolean("sound", false)) {
					mediaPlayer.start();
				}
				// "cou" starts at 1 when unset and counts unlocks: 1 becomes 2, 2 becomes 3, and 3
				// resets to 1; each branch commits before finishing the activity.
				if (prefs.getInt("cou", 1) == 3) {

					SharedPreferences.Editor editor = prefs.edit();
					editor.putInt("cou", 1);
					editor.commit();
					((Activity) context).finish();

				} else {
					int unlocks = prefs.getInt("cou", 1);
					SharedPreferences.Editor saveVal = prefs.edit();
					saveVal.putInt("cou", unlocks + 1);
					saveVal.commit();
					((Activity) context).finish();
				}
			} else {

				// The boxes stay filled, so new digits are ignored until cancel empties at least
				// one box.
				passcodeTitle.setText("Password not matched");

			}
		}
	}
}
