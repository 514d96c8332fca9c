// Stand-in for the StartApp ad service, which can't be had here: each call only writes a log line
// naming itself, so a run shows when an ad would appear. No ad is fetched or shown.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class StartAppAd {
	static final String TAG = "StartAppAd";

	/** Runs in a field initializer, before the activity has a context, so it only keeps the reference. */
	private final Context context;

	public StartAppAd(Context context) {
		this.context = context;
	}

	public void showAd() {
		Log.i(TAG, "showAd");
	}

	public void loadAd() {
		Log.i(TAG, "loadAd");
	}

	public void onResume() {
		Log.i(TAG, "onResume");
	}

	public void onBackPressed() {
		Log.i(TAG, "onBackPressed");
	}

	public static void showSplash(Activity activity, Bundle savedInstanceState) {
		Log.i(TAG, "showSplash");
	}

	public static void showSlider(Activity activity) {
		Log.i(TAG, "showSlider");
	}
}
