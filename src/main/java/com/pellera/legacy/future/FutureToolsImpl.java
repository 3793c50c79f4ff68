/*
 * Sets StrictMode thread and VM policies that detect every checked kind of violation and only log
 * each one.
 */
package com.pellera.legacy.future;

import android.os.StrictMode;

/**
 * Kept apart from FutureTools so that StrictMode (API 9) is loaded only where it exists.
 */
class FutureToolsImpl {

	static void setupStrictMode() {
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build());
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectAll().penaltyLog().build());
	}

}
