/*
 * Settings screen that turns the lock service and sound on or off, opens the passcode and theme
 * screens, and stores a chosen gallery image path. The enable and sound flags live in the shared
 * preference store that the passcode screen also writes; enabling the lock directly needs both a
 * saved "confirmpassword" and the "firstvalue" flag from a second store, otherwise the passcode
 * screen is opened first. Toggling the enable flag also starts or stops
 * Ramadan_islam_Services_LockScreen. An AdMob interstitial is requested on create and after each
 * close, a banner is loaded, and a StartApp splash is shown.
 */
package com.dorvivia.pin.lock.screen.ramadan.islam.free;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvivia.pin.lock.screen.ramadan.islam.free.receiver.Ramadan_islam_Services_LockScreen;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class Ramadan_islam_Setting extends Activity implements
		OnClickListener {

	private ImageView toggleenable, togglesound;
	private TextView password_lock, setbackground;
	InterstitialAd mInterstitialAd;
	private SharedPreferences sharedPreferences;
	boolean sound;
	SharedPreferences prefs;
	private Button backBtn;

	private StartAppAd startAppAd = new StartAppAd(this);

	/**
	 * Draws both toggles from the stored flags; a missing flag reads as false and shows the off
	 * image.
	 */
	private void initialValue() {
		if (sharedPreferences.getBoolean(Ramadan_islam_Constant.SERVICE, false)) {
			toggleenable.setBackgroundResource(R.drawable.toggled_on);
		} else {
			toggleenable.setBackgroundResource(R.drawable.toggled_off);
		}

		if (sharedPreferences.getBoolean("sound", false)) {
			togglesound.setBackgroundResource(R.drawable.toggled_on);

		} else {
			togglesound.setBackgroundResource(R.drawable.toggled_off);

		}

	}

	/**
	 * Request code that onActivityResult checks before reading a picked image.
	 */
	private static int RESULT_LOAD_IMAGE = 1;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only a successful result for this request is handled; the chosen item's file path is
		// read from the MediaStore DATA column and saved as a plain path string under "imageUri".
		if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK) {
			Uri selectedImage = data.getData();
			String[] filePathColumn = { MediaStore.Images.Media.DATA };
			Cursor cursor = getContentResolver().query(selectedImage,
					filePathColumn, null, null, null);
			// The query is for a single item, so the first row carries the path.
			cursor.moveToFirst();
			int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
			String picturePath = cursor.getString(columnIndex);
			cursor.close();
			sharedPreferences.edit().putString("imageUri", picturePath).commit();

		}
	}
	
	/** Let StartApp handle the back key before closing **/
	@Override
	public void onBackPressed() {
	    startAppAd.onBackPressed();
	    super.onBackPressed();
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_toggle_enable:
			// The direct toggle path needs both the firstvalue flag in prefs and a passcode saved
			// in sharedPreferences; if either is missing the else branch runs instead.
			if (prefs.getBoolean("firstvalue", false) && sharedPreferences.contains("confirmpassword")) {

				if (sharedPreferences.getBoolean(Ramadan_islam_Constant.SERVICE,
						false)) {

					// Turning off: the flag is committed before the service is stopped, so the
					// stored state already matches the toggle.
					Editor editor = sharedPreferences.edit();
					editor.putBoolean(Ramadan_islam_Constant.SERVICE, false);
					editor.commit();
					toggleenable.setBackgroundResource(R.drawable.toggled_off);
					stopService(new Intent(Ramadan_islam_Setting.this,
							Ramadan_islam_Services_LockScreen.class));
				} else {

					// Turning on: flag stored, toggle redrawn, service started, then an
					// interstitial if one is loaded.
					Editor editor = sharedPreferences.edit();
					editor.putBoolean(Ramadan_islam_Constant.SERVICE, true);
					editor.commit();
					toggleenable.setBackgroundResource(R.drawable.toggled_on);
					startService(new Intent(Ramadan_islam_Setting.this,
							Ramadan_islam_Services_LockScreen.class));
					InterstitialAdmob();
				
				}
			} else {

				// First use, or no passcode saved yet: ask for one; the lock turns on only once a
				// passcode is saved
				Editor editor = prefs.edit();
				editor.putBoolean("firstvalue", true);
				editor.commit();

				// startActivity returns at once, so the checks below see only a passcode saved
				// earlier, not one entered on the screen just opened.
				Intent i = new Intent(this, Ramadan_islam_Screen_Password.class);
				startActivity(i);
				// A running lock is switched off while a passcode is being set; if it was off and
				// an earlier passcode exists, it is switched on.
				if (sharedPreferences.getBoolean(Ramadan_islam_Constant.SERVICE,
						false)) {

					Editor editor1 = sharedPreferences.edit();
					editor1.putBoolean(Ramadan_islam_Constant.SERVICE, false);
					editor1.commit();
					toggleenable.setBackgroundResource(R.drawable.toggled_off);
					stopService(new Intent(Ramadan_islam_Setting.this,
							Ramadan_islam_Services_LockScreen.class));
				} else if (sharedPreferences.contains("confirmpassword")) {

					Editor editor2 = sharedPreferences.edit();
					editor2.putBoolean(Ramadan_islam_Constant.SERVICE, true);
					editor2.commit();
					toggleenable.setBackgroundResource(R.drawable.toggled_on);
					startService(new Intent(Ramadan_islam_Setting.this,
							Ramadan_islam_Services_LockScreen.class));

				}

			}
			break;

		case R.id.iv_toggl_sound:

			// Flips the stored sound flag and its toggle image; only switching it on triggers an
			// interstitial.
			if (sharedPreferences.getBoolean("sound", false)) {
				sharedPreferences.edit().putBoolean("sound", false).commit();
				togglesound.setBackgroundResource(R.drawable.toggled_off);

			} else {
				sharedPreferences.edit().putBoolean("sound", true).commit();
				togglesound.setBackgroundResource(R.drawable.toggled_on);
				InterstitialAdmob();
			}
			break;

		case R.id.backBtn:
			// finish only requests closing, so the interstitial call still runs.
			finish();
			InterstitialAdmob();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
		setContentView(R.layout.ramazan_setting);
		// StartApp splash, shown on each create of this screen.
		StartAppAd.showSplash(this, savedInstanceState);
		// create the interstitial Ad
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

		// The first interstitial load is requested here; the listener below requests a new one
		// after each close, so later show calls have an ad to display.
		requestNewInterstitial();
		InterstitialAdmob();
		BannerAdmob();

		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {

				requestNewInterstitial();
			}
		});
		// Store holding the service and sound flags and the passcode written by the passcode
		// screen.
		sharedPreferences = getSharedPreferences(
				Ramadan_islam_Constant.SHARE_PREFERENCE, Context.MODE_PRIVATE);
		prefs = getSharedPreferences("AUTHENTICATION_FILE_NAME",
				Context.MODE_WORLD_WRITEABLE);
		// Store that holds the firstvalue flag checked by the enable toggle.
		prefs = getSharedPreferences("SettingPreference", MODE_PRIVATE);

		toggleenable = (ImageView) findViewById(R.id.iv_toggle_enable);
		togglesound = (ImageView) findViewById(R.id.iv_toggl_sound);
		password_lock = (TextView) findViewById(R.id.tv_setpassword);
		setbackground = (TextView) findViewById(R.id.tv_background);
		backBtn = (Button) findViewById(R.id.backBtn);

		password_lock.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {

				// Sets firstvalue before opening the passcode screen, so once a passcode is saved
				// the next enable tap can use the direct toggle path.
				Intent intent = new Intent(Ramadan_islam_Setting.this, Ramadan_islam_Screen_Password.class);
				Editor editor1 = prefs.edit();
				editor1.putBoolean("firstvalue", true);
				editor1.commit();
				startActivity(intent);
				InterstitialAdmob();
			}
		});

		setbackground.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				InterstitialAdmob();
				Intent intent = new Intent(Ramadan_islam_Setting.this, Ramadan_islam_Themes_Activity.class);
				startActivity(intent);

			}
		});

		toggleenable.setOnClickListener(this);
		togglesound.setOnClickListener(this);

		backBtn.setOnClickListener(this);

		// Runs last because it needs sharedPreferences and both toggle views, which are assigned
		// above.
		initialValue();

	}
	/**  Forward Pause and Resume to StartApp  **/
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
	
	/**
	 * Shows the interstitial only if it has finished loading; otherwise the call does nothing.
	 */
	public void InterstitialAdmob() {
		if (mInterstitialAd.isLoaded()) {

			mInterstitialAd.show();

		}

	}

	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		mInterstitialAd.loadAd(adRequest);

	}

	/**
	 * Loads a banner into the adView declared in this screen's layout.
	 */
	public void BannerAdmob() {
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.build();

		mAdView.loadAd(adRequest);

	}
}
