// Stand-in for the AppLovin SDK's interstitial: shows nothing; it keeps the activity it was shown over.
package com.applovin.adview;

import android.app.Activity;

public class AppLovinInterstitialAd {
	public static Activity shownOver;

	public static void show(Activity activity) {
		shownOver = activity;
	}
}
