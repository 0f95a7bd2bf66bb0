/*
 * Shows one SMS of a category at a time, with previous/next buttons, swipes, share and copy.
 * onCreate reads the premium flag from preferences to choose between loading ads and removing the
 * banner, then takes the shared database from SmsApplication. fillData then loads the category's
 * messages and finds the starting one by id. The 1-based positionid and the list size total are
 * the shared state, and each navigation path keeps positionid within 1..total before setSmsText
 * redraws.
 */
package com.lanmelix.lovesmsmessages;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.lanmelix.lovesmsmessages.database.DatabaseHelper;
import com.lanmelix.lovesmsmessages.model.Category;
import com.lanmelix.lovesmsmessages.model.Sms;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;
import java.util.Random;

public class SmsViewActivity extends Activity implements View.OnClickListener {
	DatabaseHelper db;
	long id;
	TextView tvSms, tvStatus;
	ImageButton btnPrev, btnNext, btnRandom;
	Button btnShare;
	ImageButton buttoncpy;
	Button button;
	List<Sms> smss;
	int total, positionid, categoryId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sms_view);
		// The stored flag overwrites the in-memory IsPremium on every create, so the ad choice
		// below follows preferences.
		SharedPreferences updateSettings = getSharedPreferences("appversion", 0);
		SmsApplication myApp = (SmsApplication) getApplication();
		myApp.IsPremium=updateSettings.getBoolean("IsPremium", false);
		if(!myApp.IsPremium)
		{
			Handler handler = new Handler();
		    // For non-premium users the interstitial appears 3000 ms after create, once the SDK is
		    // initialised, unless the user has left.
		    handler.postDelayed(new Runnable() {
		        public void run() {
		        	if(!isFinishing()){
		        	AppLovinSdk.initializeSdk(getBaseContext());
		        	AppLovinInterstitialAd.show(SmsViewActivity.this);
		        	}
		        }
		    }, 3000);
		    
			// Non-premium users also get a banner loaded into the layout's ad view.
			AdView mAdView = findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
		}
		else
		{
			AdView mAdView = findViewById(R.id.adView);
			// Premium users have the banner view removed from its parent so it takes no space.
			ViewGroup parent = (ViewGroup) mAdView.getParent();
			parent.removeView(mAdView);
		}
		// The database must be ready before getCategory and fillData below run.
		db = myApp.getDB();
		tvSms = findViewById(R.id.tvSmso);
		Typeface font = Typeface.createFromAsset(getAssets(),
				"fonts/BENGUIAN.TTF");
		tvSms.setMovementMethod(new ScrollingMovementMethod());

		tvSms.setTypeface(font, Typeface.BOLD_ITALIC);
		tvStatus = findViewById(R.id.tvStatus);
		btnPrev = findViewById(R.id.btnPrev1);
		btnNext = findViewById(R.id.btnNext);
		btnShare = findViewById(R.id.btnShare);
		buttoncpy = findViewById(R.id.buttoncpy);
		btnPrev.setOnClickListener(this);
		btnNext.setOnClickListener(this);
		btnShare.setOnClickListener(this);
		buttoncpy.setOnClickListener(this);
		Intent i = getIntent();
		id = i.getLongExtra("smsid", 1);
		positionid = i.getIntExtra("positionid", 1);
		categoryId = i.getIntExtra("categoryid", 1);
		Category cat = db.getCategory(categoryId);
		setTitle(cat.getcategoryName());
		// fillData recomputes positionid from the sms id, so the positionid extra read above is
		// replaced.
		fillData();
		
		
		RelativeLayout layout = findViewById(R.id.parentLayout);
		// Swiping right steps back and swiping left steps forward, each only while a neighbour
		// exists inside 1..total.
		layout.setOnTouchListener(new OnSwipeTouchListener(this) {
		    public void onSwipeRight() {
		    	if(positionid>1)
				{
		    		positionid=positionid-1;
		    		setSmsText();
				}
		    }
		    public void onSwipeLeft() {
		    	if(positionid<total){
					positionid=positionid+1;
					setSmsText();
				}
		    }
		    public void onSwipeBottom() {
		    }

			@Override
			public void onSwipeTop() {
			}

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Each touch on the layout goes to the listener's gesture detector, whose result
				// says whether it was consumed.
				return gestureDetector.onTouchEvent(event);
			}
		});
	}

	/**
	 * Loads the category's messages and sets the starting position from the sms id.
	 */
	private void fillData() {


		smss = db.getSmsInCategory(categoryId);
		total = smss.size();
		int i = 0;
		
		// Counts entries before the one whose id matches; with the match at index 2 the loop stops
		// at i = 2 and positionid becomes 3.
		for (Sms sms : smss) {
			if (id == sms.getId()) {
				break;
			}
			i++;
		}

		positionid = i + 1;
		setSmsText();
	}

	private void setSmsText() {
		// positionid is 1-based, so the list index is one less; at position 3 of 10 this shows
		// item 2 and the status 3/10.
		Sms sms = smss.get(positionid - 1);
		tvSms.setText(sms.getNote());
		tvStatus.setText(positionid + "/" + total);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_sms_view, menu);
		return true;
	}

	@Override
	@SuppressLint("NewApi")
	public void onClick(View v) {
		// check for button

		if (v == btnNext) {
			if(positionid<total){
			positionid++;
			setSmsText(); }
		} else if (v == btnPrev) {
			
				if(positionid>1)
				{
			positionid--;
			setSmsText();
				}
		} else if (v == btnShare) {
			// Sends the current message as plain text through the system chooser.
			Sms sms = smss.get(positionid - 1);
			Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			String shareBody = sms.getNote();
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
			startActivity(Intent.createChooser(sharingIntent, "Share via"));
		} else if (v == buttoncpy) {
			// Puts the current message on the clipboard and confirms with a toast.
			ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
			Sms sms = smss.get(positionid - 1);
			clipboard.setText(sms.getNote());
			Toast.makeText(SmsViewActivity.this, "Message Copied", Toast.LENGTH_SHORT).show();
		} 
	}
	
    /**
     * For from < to the result runs from from inclusive to to exclusive, e.g. (2, 5) gives 2 to 4;
     * for from > to it subtracts from from, e.g. (5, 2) gives 3 to 5.
     */
    public static int getRandom(int from, int to)
    {
        return from < to ? new Random().nextInt(Math.abs(to - from)) + from : from - new Random().nextInt(Math.abs(to - from));
    }
    

}
