/*
 * Robolectric tests that drive the app from the splash screen through the category list to the
 * message screen, checking paging, swipes, sharing, copying and ads, plus the database and
 * getRandom rules. open must run first, since it leaves the message screen in a, which text and
 * thrice read; ads are checked through fields the stubs record.
 */
package com.lanmelix.lovesmsmessages;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;

import com.applovin.adview.AppLovinInterstitialAd;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.fakes.RoboMenu;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	SmsViewActivity a;

	// Goes from the launcher to the first message of the category at row.
	void open(int row) throws Exception {
		// shownOver is static, so it is cleared first to keep an earlier test's ad from passing
		// this one's check.
		AppLovinInterstitialAd.shownOver = null;
		Robolectric.setupActivity(SplashActivity.class).onBackPressed();
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		// Waits up to 50 × 100 ms, five seconds, for the splash to finish by itself.
		for (int i = 0; i < 50 && !splash.isFinishing(); i++) Thread.sleep(100);
		CategoryListActivity list = Robolectric.buildActivity(CategoryListActivity.class,
				shadowOf(splash).getNextStartedActivity()).setup().get();
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertEquals("Friendship", list.getListView().getItemAtPosition(1).toString());
		shadowOf(list.getListView()).performItemClick(row);
		a = Robolectric.buildActivity(SmsViewActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
	}

	String text(int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	// Presses the button, or with 0 swipes below the message from x to 350 - x, three times.
	void thrice(int button, float x) {
		View v = a.findViewById(R.id.parentLayout);
		float y = a.findViewById(R.id.tvSmso).getBottom() + 10;
		for (int i = 0; i < 3; i++) {
			if (button != 0) {
				a.findViewById(button).performClick();
			} else {
				for (int t = 0; t < 3; t++) { // down, move, up
					// Events are 20 ms apart and x runs x, 175, 350 - x: with x = 300 that is 300,
					// 175, 50, a 250 px leftward fling far above 100 px/s, and x = 50 mirrors it
					// rightward.
					v.dispatchTouchEvent(MotionEvent.obtain(0, 20 * t, new int[] { 0, 2, 1 }[t], x + (175 - x) * t, y, 0));
				}
			}
		}
	}

	@Test
	public void messageScreenJobs() throws Exception {
		open(1);
		assertEquals("Friendship", a.getTitle());
		assertTrue(text(R.id.tvSmso).startsWith("A good friend"));
		thrice(R.id.btnNext, 0);
		// Three presses from 1/3 end at 3/3 rather than wrapping, so paging stops at the last
		// message.
		assertEquals("3/3", text(R.id.tvStatus));
		thrice(R.id.btnPrev1, 0);
		assertEquals("1/3", text(R.id.tvStatus));
		// A left swipe steps forward like btnNext and a right swipe back like btnPrev1.
		thrice(0, 300);
		assertEquals("3/3", text(R.id.tvStatus));
		thrice(0, 50);
		assertEquals("1/3", text(R.id.tvStatus));
		String note = text(R.id.tvSmso);
		a.findViewById(R.id.btnShare).performClick();
		Intent chooser = shadowOf(a).getNextStartedActivity();
		assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
		assertEquals(note, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
		a.findViewById(R.id.buttoncpy).performClick();
		assertEquals(note, a.getSystemService(ClipboardManager.class).getText().toString());
		assertEquals("Message Copied", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		assertTrue(a.onCreateOptionsMenu(new RoboMenu(a)));
		assertNotNull(((AdView) a.findViewById(R.id.adView)).loadedRequest);
		Robolectric.setupActivity(SmsViewActivity.class).onBackPressed();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		// After 3 s of main-looper time the interstitial must have been shown over a, not over the
		// screen just backed out.
		assertSame(a, AppLovinInterstitialAd.shownOver);
	}

	@Test
	public void premiumHasNoAds() throws Exception {
		RuntimeEnvironment.getApplication().getSharedPreferences("appversion", 0).edit().putBoolean("IsPremium", true).commit();
		open(0);
		// Four seconds outlasts the three that sufficed above, so any interstitial would have been
		// recorded by now.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertNull(a.findViewById(R.id.adView));
		assertNull(AppLovinInterstitialAd.shownOver);
	}

	@Test
	public void databaseAndGetRandomRules() {
		SmsApplication app = (SmsApplication) RuntimeEnvironment.getApplication();
		assertSame(app.getDB(), app.getDB());
		assertEquals(10, app.getDB().getSmsInCategory(3).get(2).getId());
		assertEquals(3, app.getDB().getSmsInCategory(3).size());
		for (int i = 0; i < 200; i++) {
			// The first argument is inclusive and the second exclusive in either direction: (3, 7)
			// gives 3 to 6 and (7, 3) gives 4 to 7.
			int up = SmsViewActivity.getRandom(3, 7), down = SmsViewActivity.getRandom(7, 3);
			assertTrue(up >= 3 && up <= 6 && down >= 4 && down <= 7);
		}
		// Equal bounds leave no value and must throw.
		assertThrows(IllegalArgumentException.class, () -> SmsViewActivity.getRandom(5, 5));
	}
}
