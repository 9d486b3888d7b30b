/*
 * Names a shared preferences file and some preference keys as static strings for other classes to
 * use.
 */
package com.dorvivia.pin.lock.screen.ramadan.islam.free;

public class Ramadan_islam_Constant {

	public static String SHARE_PREFERENCE = "sharePreference";

	public static String SERVICE = "service";

	public static String ENABLE_KEYPAD = "keyPad";
	public static String KEYPAD_PASSWORD = "password";
}
