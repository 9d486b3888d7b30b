/*
 * Runs a lock screen that shows a themed background, a battery percentage with an icon, a signal
 * icon and a two-page swipeable pager. A Signal listener writes the GSM strength into signalValue.
 * A handler loop reads that value about once a second to redraw the signal icon, and re-reads the
 * battery at the same time. A call-state listener restarts the lock service on each change, and
 * onResume starts that service. onDestroy ends the loop and unregisters both telephony listeners.
 */
package com.dorvivia.pin.lock.screen.ramadan.islam.free;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvivia.pin.lock.screen.ramadan.islam.free.receiver.Ramadan_islam_Services_LockScreen;

import java.util.ArrayList;
import java.util.List;

public class Ramadan_islam_MainActivity extends Activity {

	// for battery

	private SharedPreferences sharedPreferences;

	TextView batteryPercentage;
	ImageView batteryLevel;

	PhoneListner listner;
	ImageView signal;
	/**
	 * Written by Signal on telephony callbacks and read by the refresh runnable; it stays 0 until
	 * the first callback, so the signal5 icon shows first.
	 */
	int signalValue;
	Signal signalListener;
	ImageView backGround;
	RelativeLayout slideLayout;
	int count = 0;
	String imageUri;
	Intent intent;
	SharedPreferences prefs;
	/**
	 * Built on the thread that creates the activity, so posted runnables run there and may touch
	 * views.
	 */
	Handler handler = new Handler();

	// get Battery Percentage
	private void batteryLevel() {
		// A null receiver returns the sticky battery intent without registering anything; the
		// "level" extra defaults to 0, and the "scale" extra is not read.
		Intent batteryIntent = registerReceiver(null, new IntentFilter(
				Intent.ACTION_BATTERY_CHANGED));
		int level = batteryIntent.getIntExtra("level", 0);
		// The charging icon follows this stored flag, not the battery intent, and defaults to
		// true, so with no stored value the charging icon shows.
		boolean isCharging = sharedPreferences.getBoolean("Batterystatus", true);
		batteryPercentage.setText(level + " % ");
		
		 if (isCharging == true) {
			 batteryLevel.setBackgroundResource(R.drawable.charging2);
		 }
		// Not charging: 0–19 gives quarter_minimum, 20–60 gives half2, 61–90 gives quater2 and
		// above 90 gives full3; for example, level 85 picks quater2.
		if (isCharging == false) {

			if (level < 20)
				batteryLevel.setBackgroundResource(R.drawable.quarter_minimum);
			if (level >= 20 && level <= 40)
				batteryLevel.setBackgroundResource(R.drawable.half2);
			if (level > 40 && level <=60)
				batteryLevel.setBackgroundResource(R.drawable.half2);
			if (level > 60 && level <= 80)
				batteryLevel.setBackgroundResource(R.drawable.quater2);
			if (level > 80 && level <= 90)
				batteryLevel.setBackgroundResource(R.drawable.quater2);
			if (level > 90)
				batteryLevel.setBackgroundResource(R.drawable.full3);
		}

	}

	// Refresh the signal and battery icons about once a second
	@SuppressWarnings("deprecation")
	private void refreshStatusIcons() {

		// Each run posts the next one, so the refresh repeats every 999 ms until the screen is
		// destroyed.
		handler.postDelayed(new Runnable() {
			public void run() {

				// GSM strength runs 0–31, with 99 meaning unknown, so 99 falls into the last
				// branch and shows signal1; for example, 18 picks signal3.
				if (signalValue < 5) {
					signal.setBackgroundResource(R.drawable.signal5);
				}
				if (signalValue >= 5 && signalValue <= 15) {
					signal.setBackgroundResource(R.drawable.signal4);
				}
				if (signalValue > 15 && signalValue <= 20) {

					signal.setBackgroundResource(R.drawable.signal3);
				}
				if (signalValue > 20 && signalValue <= 25) {

					signal.setBackgroundResource(R.drawable.signal2);
				}
				if (signalValue > 25) {
					signal.setBackgroundResource(R.drawable.signal1);
				}
				batteryLevel();
				refreshStatusIcons();
			}
		}, 999);
	}

	/*************** method to find app is background or foreground ***************/

	public boolean isApplicationSentToBackground(final Context context) {
		// getRunningTasks(1) returns at most the most recent task, and tasks.get(0) throws if the
		// list is empty; the result is true when that task's base activity belongs to another
		// package.
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> tasks = am
				.getRunningTasks(1);
		ComponentName topActivity = tasks.get(0).baseActivity;
		if (!topActivity.getPackageName().equals(context.getPackageName())) {
			return true;
		}

		return false;
	}

	private class PhoneListner extends PhoneStateListener {

		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			super.onCallStateChanged(state, incomingNumber);

			// Stopping and at once starting the lock service on every call-state change restarts
			// it once per change.
			intent = new Intent(getBaseContext(),
					Ramadan_islam_Services_LockScreen.class);
			stopService(intent);
			startService(intent);
		}
	}

	/**
	 * Only stores the strength; no view changes here, so the refresh loop shows a new value within
	 * about a second.
	 */
	@SuppressLint("NewApi")
	private class Signal extends PhoneStateListener {
		@Override
		@SuppressLint("NewApi")
		public void onSignalStrengthsChanged(SignalStrength signalStrength) {
			signalValue = signalStrength.getGsmSignalStrength();

			super.onSignalStrengthsChanged(signalStrength);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.ramazan_activity_main);

		backGround = (ImageView) findViewById(R.id.imgBackground);
		slideLayout = (RelativeLayout) findViewById(R.id.rl_slide);

		batteryPercentage = (TextView) findViewById(R.id.tvBatteryPercentage);
		batteryLevel = (ImageView) findViewById(R.id.imgBattery);
		signal = (ImageView) findViewById(R.id.imgSignal);

		// Two files are used: SHARE_PREFERENCE for the battery flag and "SettingPreference" for
		// the theme.
		sharedPreferences = getSharedPreferences(
				Ramadan_islam_Constant.SHARE_PREFERENCE, Context.MODE_PRIVATE);

		prefs = getSharedPreferences("SettingPreference", Context.MODE_PRIVATE);

		// Themes 1–6 pick the matching drawable, and an unset value counts as 1; any other number
		// leaves the background from the layout.
		if (prefs.getInt("selecttheme", 1) == 1) {

			backGround.setBackgroundResource(R.drawable.ramzan_theme1);
		} else if (prefs.getInt("selecttheme", 1) == 2) {
			backGround.setBackgroundResource(R.drawable.ramzan_theme2);
		} else if (prefs.getInt("selecttheme", 1) == 3) {
			backGround.setBackgroundResource(R.drawable.ramzan_theme3);
		} else if (prefs.getInt("selecttheme", 1) == 4) {
			backGround.setBackgroundResource(R.drawable.ramzan_theme4);
		} else if (prefs.getInt("selecttheme", 1) == 5) {
			backGround.setBackgroundResource(R.drawable.ramzan_theme5);
		} else if (prefs.getInt("selecttheme", 1) == 6) {
			backGround.setBackgroundResource(R.drawable.ramzan_theme6);
		}
		// The listener is registered before the loop starts so signalValue can change before the
		// first tick.
		signalListener = new Signal();
		((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE))
				.listen(signalListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);

		// The first tick comes after 999 ms, so the battery is also drawn directly below to show
		// it at once.
		refreshStatusIcons();

		// battery level
		batteryLevel();

		listner = new PhoneListner();
		((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE))
				.listen(listner, PhoneStateListener.LISTEN_CALL_STATE);

		// Page 0 is the PIN pad and page 1 is the Time_Receiver view; setCurrentItem(1) opens on
		// the second page, so the user swipes to reach the PIN pad.
		MyPagerAdapter mypageradapter = new MyPagerAdapter(
				Ramadan_islam_MainActivity.this);
		ViewPager viewpager = (ViewPager) findViewById(R.id.myViewPager);
		viewpager.setAdapter(mypageradapter);
		viewpager.setCurrentItem(1);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A null token drops every pending runnable, which ends the self-posting loop; without it
		// the loop would keep drawing into a destroyed activity's views.
		handler.removeCallbacksAndMessages(null);
		((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE))
				.listen(signalListener, PhoneStateListener.LISTEN_NONE);
		((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE))
				.listen(listner, PhoneStateListener.LISTEN_NONE);

	}

	/**
	 * Returning true for every key consumes each key event this activity receives, including back.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();

		isApplicationSentToBackground(Ramadan_islam_MainActivity.this);

		super.onPause();
	}

	/**
	 * Runs on every resume, so each return to this screen sends the lock service another start
	 * request.
	 */
	@Override
	protected void onResume() {
		intent = new Intent(Ramadan_islam_MainActivity.this,
				Ramadan_islam_Services_LockScreen.class);
		startService(intent);

		super.onResume();

	}

	/**
	 * Holds two fixed views built once; instantiateItem adds the stored view instead of making a
	 * new one, so typed digits survive swipes.
	 */
	class MyPagerAdapter extends PagerAdapter {

		ArrayList<RelativeLayout> views = new ArrayList<RelativeLayout>();

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((RelativeLayout) object);
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public int getCount() {
			return views.size();
		}

		@Override
		public Object instantiateItem(View container, int position) {
			View v = views.get(position);
			((ViewPager) container).addView(v);
			return v;
		}

		/**
		 * Identity check works because instantiateItem returns the view itself as the page key.
		 */
		@Override
		public boolean isViewFromObject(View view, Object object) {
			if (view == object)
				return true;

			return false;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}

		/**
		 * The context argument is not used; both pages are built with the enclosing activity.
		 */
		public MyPagerAdapter(Context context) {

			views.add(new Ramadan_islam_Main_Passwod(
					Ramadan_islam_MainActivity.this));
			views.add(new Ramadan_islam_Time_Receiver(
					Ramadan_islam_MainActivity.this));
		}

	}

}
