/*
 * Builds the stored account list in two steps. A background scan of the contacts provider saves
 * the distinct raw accounts, then actualizeAccountList adds the SMS option to give the list
 * MainActivity shows. The raw list passes between the steps only through AppPreferences.
 */
package com.pellera.legacy.app;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.RawContacts;

import com.pellera.legacy.applibrary.toolkit.AppLibTools;
import com.pellera.legacy.applibrary.toolkit.AppPreferences;

public class AppTools {

	public static final String SMS_ACCOUNT = "SMS";

	/**
	 * Saves the distinct accounts, as "name (type)", that own raw contacts, then rebuilds the
	 * account list. No contacts provider means no accounts.
	 */
	public static void detectAndSaveRawAccountsInBackground(final Context context) {
		new Thread(new Runnable() {
			public void run() {
				// LinkedHashSet drops repeats but keeps first-seen order: rows ann/com.google,
				// bob/org.example, ann/com.google give two entries, with ann first.
				Set<String> accounts = new LinkedHashSet<String>();
				Cursor cursor = context.getContentResolver().query(RawContacts.CONTENT_URI,
						new String[] {RawContacts.ACCOUNT_NAME, RawContacts.ACCOUNT_TYPE}, null, null, null);
				if (cursor != null) {
					while (cursor.moveToNext()) {
						accounts.add(cursor.getString(0) + " (" + cursor.getString(1) + ")");
					}
					cursor.close();
				}
				// Saved before actualizeAccountList runs, because that method reads the raw list
				// back from preferences.
				AppLibTools.getPreferences(context).setRawAccounts(new ArrayList<String>(accounts));
				actualizeAccountList(context);
			}
		}).start();
	}

	/**
	 * Account list = saved accounts, plus the SMS entry while SMS sync is on.
	 */
	public static void actualizeAccountList(Context context) {
		AppPreferences prefs = AppLibTools.getPreferences(context);
		List<String> list = prefs.getRawAccounts();
		if (prefs.getSmsSyncEnabled()) {
			// getRawAccounts returns a new ArrayList, so this add changes only this copy until
			// setAccountList stores it.
			list.add(SMS_ACCOUNT);
		}
		prefs.setAccountList(list);
	}

}
