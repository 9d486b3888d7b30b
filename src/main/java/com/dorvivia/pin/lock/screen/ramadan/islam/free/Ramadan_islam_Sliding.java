/*
 * Layout that animates a shimmer across the slide-unlock text: a five-character window of white
 * with varying transparency steps one character every 150 ms. SlideRunnable rebuilds the string
 * with colour spans from position and reschedules itself on the handler, while the visibility and
 * detach callbacks remove pending runs so it only ticks while visible. The position field starts
 * at -4 so the window enters from the left, and wraps back to -4 once it passes the end.
 */
package com.dorvivia.pin.lock.screen.ramadan.islam.free;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Ramadan_islam_Sliding extends LinearLayout {
	private Context context;
	/**
	 * Static, so the asset font is loaded once and reused by every instance.
	 */
	private static Typeface typeface;
	private Handler handler = new Handler();
	private int position = -4;
	boolean flag = false;
	private TextView slideUnlockView;
	private Ramadan_islam_Sliding.SlideRunnable updater = new SlideRunnable();

	public Ramadan_islam_Sliding(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/**
	 * Alpha by place in the window: 1 and 5 give 0x58, 2 and 4 give 0xa8, 3 and any other value
	 * give 0xff, always on white.
	 */
	static int getColor(int pos) {
		int alpha;
		if (pos == 1 || pos == 5)
			alpha = 0x58;

		else if (pos == 2 || pos == 4)
			alpha = 0xa8;

		else if (pos == 3)
			alpha = 0xff;

		else
			alpha = 0xff;

		return Color.argb(alpha, 0xff, 0xff, 0xff);
	}

	static void setPosition(final Ramadan_islam_Sliding slidingtext,
			final int value) {
		slidingtext.position = value;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		slideUnlockView = (TextView) findViewById(R.id.slide_unlock);

		if (typeface == null) {
			typeface = Typeface.createFromAsset(context.getAssets(),
					"HelveticaNeue-Thin.otf");
		}
		slideUnlockView.setTypeface(typeface);
		// Starts the animation as soon as the text view is found.
		handler.post(updater);
	}

	@SuppressLint("NewApi")
	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		// Removing first ensures at most one run is pending even if visibility becomes VISIBLE
		// again.
		handler.removeCallbacks(updater);

		if (visibility == VISIBLE)
			handler.post(updater);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		handler.removeCallbacks(updater);
	}

	// Moves a five-character highlight across the text every 150 ms
	private final class SlideRunnable implements Runnable {
		@Override
		public final void run() {
			String text = context.getString(R.string.slide_unlock);

			int length = text.length();
			// After the last frame, position equals the length and wraps to -4, so one cycle
			// covers length + 4 frames, e.g. 14 frames or 2.1 s for a 10-character string.
			if (position == length)
				setPosition(Ramadan_islam_Sliding.this, -4);

			SpannableString spannablestring = new SpannableString(text);

		
			// Window slot k (0 to 4) colours index position + k with getColor(k + 1), only when
			// that index lies inside the text. Example: length 10, position -2 colours indexes 0,
			// 1, 2 with alpha 0xff, 0xa8, 0x58.
			if (position >= 0 && position < 0 + length)
				spannablestring.setSpan(
						new ForegroundColorSpan(getColor(1)), 0 + position,
						1 + position, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			
			if (position >= -1 && position < -1 + length)
				spannablestring.setSpan(
						new ForegroundColorSpan(getColor(2)), 1 + position,
						2 + position, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			
			if (position >= -2 && position < -2 + length)
				spannablestring.setSpan(
						new ForegroundColorSpan(getColor(3)), 2 + position,
						3 + position, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			
			if (position >= -3 && position < -3 + length)
				spannablestring.setSpan(
						new ForegroundColorSpan(getColor(4)), 3 + position,
						4 + position, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			
			if (position >= -4 && position < -4 + length)
				spannablestring.setSpan(
						new ForegroundColorSpan(getColor(5)), 4 + position,
						5 + position, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			
			slideUnlockView.setText(spannablestring);
			// Advance one character and schedule the next frame; this self-posting keeps the loop
			// going until callbacks are removed.
			setPosition(Ramadan_islam_Sliding.this, position + 1);
			handler.postDelayed(this, 150L);
		}
	}
}
