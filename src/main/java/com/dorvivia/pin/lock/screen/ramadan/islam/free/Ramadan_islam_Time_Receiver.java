/*
 * Inflates a layout holding a time view and a date view and keeps both current. Attaching to a
 * window registers a minute-tick receiver and paints at once, and each tick repaints through
 * showTime. Detaching unregisters the same receiver, so the registration lasts only while the view
 * is attached.
 */
package com.dorvivia.pin.lock.screen.ramadan.islam.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.format.DateFormat;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Date;

/**
 * Time page of the lock screen: the current time and date, refreshed each minute while the page
 * is attached, above the moving "slide to unlock" text.
 */
public class Ramadan_islam_Time_Receiver extends RelativeLayout {

	private TextView time, date;

	private BroadcastReceiver timeTick = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			showTime();
		}
	};

	public Ramadan_islam_Time_Receiver(Context context) {
		super(context);
		inflate(context, R.layout.ramazan_time_screen, this);
		time = (TextView) findViewById(R.id.tv_time);
		date = (TextView) findViewById(R.id.tv_date);
	}

	private void showTime() {
		Date now = new Date();
		// The time follows the device's 12- or 24-hour setting, while the date always uses the
		// fixed pattern, as in Monday, 3 March.
		time.setText(DateFormat.getTimeFormat(getContext()).format(now));
		date.setText(DateFormat.format("EEEE, d MMMM", now));
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		getContext().registerReceiver(timeTick,
				new IntentFilter(Intent.ACTION_TIME_TICK));
		// Painted here as well, because the first tick can be up to a minute away.
		showTime();
	}

	@Override
	protected void onDetachedFromWindow() {
		getContext().unregisterReceiver(timeTick);
		super.onDetachedFromWindow();
	}
}
