/*
 * Application subclass that calls FutureTools.useStrictMode once per process, before any activity
 * starts. It also offers StartActivity a dialog whose two buttons both continue to
 * startNextActivity, passing the caller's flag through unchanged.
 */
package com.pellera.legacy.app;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;

import com.pellera.legacy.R;
import com.pellera.legacy.applibrary.toolkit.AppLibTools;
import com.pellera.legacy.future.FutureTools;
import com.pellera.legacy.introduction.StartActivity;

public class App extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		FutureTools.useStrictMode();
	}

	public static void showOtherVersionAvailableDialog(final StartActivity activity, final Boolean dontShowIntroductionAgain) {
		// Not cancelable, so Back or a tap outside cannot dismiss it, and the user must pick a
		// button to move on.
		new AlertDialog.Builder(activity)
			.setMessage(R.string.other_version)
			.setCancelable(false)
			.setPositiveButton(R.string.continue_label, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					activity.startNextActivity(dontShowIntroductionAgain);
				}
			})
			.setNegativeButton(R.string.dont_show_again, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// The flag is committed before moving on, and the test shows that a later
					// launch then opens no new dialog.
					AppLibTools.getPreferences(activity).setDontShowOtherVersionAgain(true);
					activity.startNextActivity(dontShowIntroductionAgain);
				}
			})
			.show();
	}

}
