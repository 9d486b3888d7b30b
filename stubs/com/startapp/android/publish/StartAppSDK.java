/* Stand-in for the StartApp ad SDK's StartAppSDK: there is no ad service to set up. */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {

	/**
	 * Sets nothing up, unlike the SDK's.
	 */
	public static void init(Context context, String developerId, String appId, boolean returnAds) {
	}
}
