/*
 * A started service that listens, from creation until destruction, for screen-off and power-plug
 * broadcasts through a receiver registered at run time. On screen-off it starts the main activity
 * with NEW_TASK, because a service has no task of its own. Either power broadcast writes
 * Batterystatus: true for connected and false for disconnected. The receiver is removed in
 * onDestroy, so no lock screen opens after the service stops.
 */
package com.dorvivia.pin.lock.screen.ramadan.islam.free.receiver;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.dorvivia.pin.lock.screen.ramadan.islam.free.Ramadan_islam_Constant;
import com.dorvivia.pin.lock.screen.ramadan.islam.free.Ramadan_islam_MainActivity;

/**
 * Runs while the lock is on: opens the lock screen whenever the screen goes off, and stores in
 * "Batterystatus" whether the phone charges.
 */
public class Ramadan_islam_Services_LockScreen extends Service {

	private BroadcastReceiver receiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
				Intent lock = new Intent(context, Ramadan_islam_MainActivity.class);
				lock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(lock);
			} else {
				getSharedPreferences(Ramadan_islam_Constant.SHARE_PREFERENCE,
						Context.MODE_PRIVATE)
						.edit()
						.putBoolean("Batterystatus",
								Intent.ACTION_POWER_CONNECTED.equals(intent.getAction()))
						.commit();
			}
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		// ACTION_SCREEN_OFF reaches only a receiver registered at run time
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_POWER_CONNECTED);
		filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
		registerReceiver(receiver, filter);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// START_STICKY asks the system to recreate the service after it is killed; that re-runs
		// onCreate and so registers the receiver again.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
