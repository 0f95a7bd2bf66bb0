/*
 * Shows the splash layout for about two seconds on a background thread, then opens the category
 * list and closes itself.
 */
package com.lanmelix.lovesmsmessages;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title feature must be requested before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);

        Thread splashThread=new Thread(){
        	public void run(){
        		int waitTime=0;
        		try{
        			// Twenty sleeps of 100 ms make the 2000 ms wait.
        			while(waitTime<2000)
        			{
        				sleep(100);
        				waitTime+=100;
        			}
        		}
        		catch(InterruptedException e){
        			// interrupted: go on to the main screen right away
        		}
        		finally{
        			// Skipped if the user already left; finish keeps the splash off the back
        			// stack.
        			if(!isFinishing()){
        			Intent i=new Intent(SplashActivity.this,CategoryListActivity.class);
                    startActivity(i);
                    finish();
        			}
        		}
        	}
        };

        splashThread.start();
    }
}
