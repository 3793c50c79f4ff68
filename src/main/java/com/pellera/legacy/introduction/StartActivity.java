/*
 * A splash screen that reads two stored flags and starts background account detection, then moves
 * on after 1.5 seconds. On Jelly Bean or later it shows the other-version dialog unless that
 * dialog was turned off. Otherwise it opens either the introduction or the main screen. onDestroy
 * cancels the pending step.
 */
package com.pellera.legacy.introduction;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.pellera.legacy.R;
import com.pellera.legacy.app.App;
import com.pellera.legacy.app.AppTools;
import com.pellera.legacy.app.MainActivity;
import com.pellera.legacy.applibrary.toolkit.AppLibTools;
import com.pellera.legacy.applibrary.toolkit.AppPreferences;

public class StartActivity extends Activity {

	private Handler handler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start);

		final AppPreferences prefs = AppLibTools.getPreferences(this);
    	// Both flags are read once here and captured by the runnable, so changes made during the
    	// delay are not seen.
    	final Boolean dontShowIntroductionAgain = prefs.getDontShowIntroductionAgain();
    	final Boolean dontShowOtherVersionAgain = prefs.getDontShowOtherVersionAgain();
    	
    	/* detect and store accounts */
    	AppTools.detectAndSaveRawAccountsInBackground(this);
	
    	/* show StartActivity for 1,5 seconds and then continue */
    	handler = new Handler();
    	handler.postDelayed(new Runnable() {
    		public void run() {
    			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
    				if (!dontShowOtherVersionAgain) {
    					App.showOtherVersionAvailableDialog(StartActivity.this, dontShowIntroductionAgain);
    				} else {
    					startNextActivity(dontShowIntroductionAgain);
    				}
    			} else {
    				startNextActivity(dontShowIntroductionAgain);
    			}
    		}
    	}, 1500);
    	
	}

	@Override
	protected void onDestroy() {
		// Passing null removes every pending callback and message, so the delayed step never runs
		// after the activity is destroyed.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	
	public void startNextActivity(Boolean dontShowIntroductionAgain) {
		Intent intent = new Intent(this, IntroductionActivity.class);
		// True skips the introduction and goes straight to MainActivity.
		if (dontShowIntroductionAgain) {
			intent = new Intent(this, MainActivity.class);
		}
		startActivity(intent);
    	// Finishing keeps the splash screen out of the back stack, so Back does not return to it.
    	finish();
	}

}
