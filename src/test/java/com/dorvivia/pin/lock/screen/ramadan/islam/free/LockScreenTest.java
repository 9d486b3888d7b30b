/*
 * Robolectric tests of the lock screen, with helpers that the other test classes import.
 * lockScreen prepares each screen in a fixed order: a sticky battery broadcast, a created lock
 * service, a delivered screen-off broadcast whose started intent is captured, and a task list
 * naming that activity, all before setup. The tests cover the clock page, right and wrong codes,
 * the battery and signal icon bands, and the restart of the lock service when the call state
 * changes.
 */
package com.dorvivia.pin.lock.screen.ramadan.islam.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dorvivia.pin.lock.screen.ramadan.islam.free.receiver.Ramadan_islam_Services_LockScreen;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The lock service's preference file, where these tests seed confirmpassword, sound and
	 * Batterystatus.
	 */
	private final SharedPreferences stored = app.getSharedPreferences(
			Ramadan_islam_Constant.SHARE_PREFERENCE, Context.MODE_PRIVATE);

	/**
	 * The lock screen as the running lock service opens it, on a phone with this battery level that
	 * lists the lock screen's task while it shows.
	 */
	static ActivityController<Ramadan_islam_MainActivity> lockScreen(int batteryLevel) {
		Application app = RuntimeEnvironment.getApplication();
		// Sent as sticky, so a later registerReceiver for battery changes returns this intent and
		// its level extra without a live broadcast.
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", batteryLevel));
		Robolectric.buildService(Ramadan_islam_Services_LockScreen.class).create();
		send(Intent.ACTION_SCREEN_OFF);
		// Captured from the shadow application rather than built here, so the screen opens with
		// the very intent and flags that the service produced.
		Intent lock = shadowOf(app).getNextStartedActivity();
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.baseActivity = lock.getComponent();
		// Set before the activity is built, so the task list already names the lock screen as its
		// base activity during setup.
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Arrays.asList(task));
		return Robolectric.buildActivity(Ramadan_islam_MainActivity.class, lock).setup();
	}

	/** The drawable resource that a view shows as its background. */
	static int shown(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	/** A broadcast as the phone sends it, delivered before this returns. */
	static void send(String action) {
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action));
		// Robolectric queues broadcast deliveries on the main looper; idling runs them before this
		// method returns.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static void tap(Activity screen, int... keys) {
		for (int key : keys) {
			screen.findViewById(key).performClick();
		}
	}

	@Test
	public void opensOnTheTimePageShowingTheCurrentTime() {
		String before = DateFormat.getTimeFormat(app).format(new Date());
		Ramadan_islam_MainActivity screen = lockScreen(50).get();
		// Index 1 is the pager's second page, where the time page is expected when the screen
		// opens.
		assertEquals(1, ((ViewPager) screen.findViewById(R.id.myViewPager)).getCurrentItem());
		// The minute when the page opened, or the next one should the clock turn meanwhile.
		assertTrue(Arrays.asList(before, DateFormat.getTimeFormat(app).format(new Date()))
				.contains(text(screen, R.id.tv_time)));
		assertEquals("slide to unlock", text(screen, R.id.slide_unlock));

		// Runs a minute of queued main-thread work; the tick must then repaint the time to the
		// current minute.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
		send(Intent.ACTION_TIME_TICK);
		assertEquals(DateFormat.getTimeFormat(app).format(new Date()), text(screen, R.id.tv_time));
	}

	@Test
	public void storedCodeUnlocksWithSoundAndCountsUnlocks() {
		// Every data source reports a 100 ms duration and no preparation delay, so the unlock
		// sound can be prepared and started.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(100, 0));
		stored.edit().putString("confirmpassword", "1234").putBoolean("sound", true).commit();
		SharedPreferences settings = app.getSharedPreferences("SettingPreference", Context.MODE_PRIVATE);

		// cou is expected to read 2, then 3, then 1 after the first, second and third unlocks.
		for (int count : new int[] { 2, 3, 1 }) {
			ActivityController<Ramadan_islam_MainActivity> lock = lockScreen(50);
			Ramadan_islam_MainActivity screen = lock.get();
			tap(screen, R.id.one, R.id.two, R.id.three, R.id.four);
			assertTrue(screen.isFinishing());
			// The keypad view is the passcode label's grandparent, so this cast depends on that
			// layout nesting.
			Ramadan_islam_Main_Passwod pad = (Ramadan_islam_Main_Passwod) screen
					.findViewById(R.id.tv_passcode).getParent().getParent();
			assertEquals(State.STARTED, shadowOf(pad.mediaPlayer).getState());
			assertEquals(count, settings.getInt("cou", 0));
			lock.pause().stop().destroy();
		}
		// The closed screens' refresh and slide text stop with them.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
	}

	@Test
	public void wrongCodeIsRefusedAndCancelClearsItsLastDigit() {
		stored.edit().putString("confirmpassword", "1234").commit();
		Ramadan_islam_MainActivity screen = lockScreen(50).get();
		tap(screen, R.id.four, R.id.three, R.id.two, R.id.one);
		assertEquals("Password not matched", text(screen, R.id.tv_passcode));
		assertFalse(screen.isFinishing());

		tap(screen, R.id.cancel);
		// Cancel is expected to drop only the fourth digit, so the third box still shows 2 from
		// the 4-3-2-1 entry.
		assertEquals("", text(screen, R.id.password04));
		assertEquals("2", text(screen, R.id.password03));
		assertEquals("Enter Passcode", text(screen, R.id.tv_passcode));

		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(screen.isFinishing());
	}

	@Test
	public void batteryAndSignalIconsFollowTheirRanges() {
		// Before any Batterystatus is written, the charging icon is expected even at level 10.
		assertEquals(R.drawable.charging2, shown(lockScreen(10).get().findViewById(R.id.imgBattery)));

		stored.edit().putBoolean("Batterystatus", false).commit();
		// The pairs sit on each band's edges: 19 and 20 split the lowest two icons, 60 and 61 the
		// middle ones, and 90 and 91 the top ones, so a bound moved by one fails.
		int[][] battery = { { 19, R.drawable.quarter_minimum }, { 20, R.drawable.half2 },
				{ 60, R.drawable.half2 }, { 61, R.drawable.quater2 }, { 90, R.drawable.quater2 },
				{ 91, R.drawable.full3 } };
		for (int[] level : battery) {
			Ramadan_islam_MainActivity screen = lockScreen(level[0]).get();
			assertEquals(level[0] + " % ", text(screen, R.id.tvBatteryPercentage));
			assertEquals(level[1], shown(screen.findViewById(R.id.imgBattery)));
		}

		Ramadan_islam_MainActivity screen = lockScreen(50).get();
		int[][] signal = { { 4, R.drawable.signal5 }, { 5, R.drawable.signal4 }, { 20, R.drawable.signal3 },
				{ 25, R.drawable.signal2 }, { 99, R.drawable.signal1 } };
		for (int[] strength : signal) {
			// signalValue is set directly, bypassing telephony; the icon is expected to follow
			// within 999 ms of idling, with 4 giving signal5 and 99 giving signal1.
			screen.signalValue = strength[0];
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
			assertEquals(strength[1], shown(screen.findViewById(R.id.imgSignal)));
		}
	}

	/** The lock screen, noting in order each start and stop of the lock service. */
	public static class Noted extends Ramadan_islam_MainActivity {
		final List<String> service = new ArrayList<String>();

		@Override
		public ComponentName startService(Intent intent) {
			service.add("start");
			return super.startService(intent);
		}

		@Override
		public boolean stopService(Intent intent) {
			service.add("stop");
			return super.stopService(intent);
		}
	}

	@Test
	public void callStateChangeRestartsTheLockService() {
		lockScreen(50);
		Noted screen = Robolectric.buildActivity(Noted.class).setup().get();
		// Cleared so that only the calls caused by the call-state change remain.
		screen.service.clear();

		// The shadow telephony manager notifies phone-state listeners; idling delivers that
		// change, and a stop followed by a start is expected.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
				.setCallState(TelephonyManager.CALL_STATE_RINGING);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("stop", "start"), screen.service);
	}
}
