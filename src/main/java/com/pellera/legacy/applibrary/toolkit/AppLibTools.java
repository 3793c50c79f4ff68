/*
 * Returns a new AppPreferences over the default preferences on every call.
 */
package com.pellera.legacy.applibrary.toolkit;

import android.content.Context;

public class AppLibTools {

	public static AppPreferences getPreferences(Context context) {
		return new AppPreferences(context);
	}

}
