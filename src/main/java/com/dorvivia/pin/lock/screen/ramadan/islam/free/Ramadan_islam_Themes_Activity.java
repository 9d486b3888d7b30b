/*
 * Each theme view gets its position plus one as a tag in onCreate. The one shared click handler
 * writes the clicked view's tag to SettingPreference and closes the screen, so the stored number
 * follows the order of the themes array.
 */
package com.dorvivia.pin.lock.screen.ramadan.islam.free;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Shows the six lock screen backgrounds; the one tapped is stored as "selecttheme" (1-6).
 */
public class Ramadan_islam_Themes_Activity extends Activity implements
		OnClickListener {

	private int[] themes = { R.id.iv_theme1, R.id.iv_theme2, R.id.iv_theme3,
			R.id.iv_theme4, R.id.iv_theme5, R.id.iv_theme6 };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ramazan_themes);

		for (int i = 0; i < themes.length; i++) {
			View theme = findViewById(themes[i]);
			theme.setTag(i + 1);
			theme.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		getSharedPreferences("SettingPreference", MODE_PRIVATE).edit()
				.putInt("selecttheme", (Integer) v.getTag()).commit();
		finish();
	}
}
