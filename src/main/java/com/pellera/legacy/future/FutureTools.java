/*
 * Turns on strict mode through FutureToolsImpl on Gingerbread or later. It logs instead of failing
 * when the API level is too low or the setup throws.
 */
package com.pellera.legacy.future;

import android.os.Build;
import android.util.Log;

public class FutureTools {

	public static void useStrictMode() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			try {
				FutureToolsImpl.setupStrictMode();
			}
			catch (Throwable t) {
				Log.w("PelleRa", "Cannot setup strict mode.", t);
			}
		}
		else {
			Log.d("PelleRa", "Strict mode not supported.");
		}
	}
	
}
