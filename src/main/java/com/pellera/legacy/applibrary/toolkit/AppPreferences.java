/*
 * Typed accessors over fixed keys. Each boolean reads false when unset, every setter commits
 * synchronously, and both list properties share the getList and setList helpers.
 */
package com.pellera.legacy.applibrary.toolkit;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

/**
 * Settings kept in the default SharedPreferences; lists are stored one item a line.
 */
public class AppPreferences {

	private final SharedPreferences prefs;

	public AppPreferences(Context context) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public Boolean getSmsSyncEnabled() {
		return prefs.getBoolean("smsSyncEnabled", false);
	}

	public void setSmsSyncEnabled(Boolean value) {
		prefs.edit().putBoolean("smsSyncEnabled", value).commit();
	}

	public Boolean getDontShowIntroductionAgain() {
		return prefs.getBoolean("dontShowIntroductionAgain", false);
	}

	public void setDontShowIntroductionAgain(Boolean value) {
		prefs.edit().putBoolean("dontShowIntroductionAgain", value).commit();
	}

	public Boolean getDontShowOtherVersionAgain() {
		return prefs.getBoolean("dontShowOtherVersionAgain", false);
	}

	public void setDontShowOtherVersionAgain(Boolean value) {
		prefs.edit().putBoolean("dontShowOtherVersionAgain", value).commit();
	}

	public List<String> getRawAccounts() {
		return getList("rawAccounts");
	}

	public void setRawAccounts(List<String> accounts) {
		setList("rawAccounts", accounts);
	}

	public List<String> getAccountList() {
		return getList("accountList");
	}

	public void setAccountList(List<String> accounts) {
		setList("accountList", accounts);
	}

	/**
	 * Returns a new mutable list on each call, which callers may extend. A missing key reads as
	 * "", whose split gives one empty item that the length check drops, so the result is empty.
	 * Empty items are dropped anywhere, so ["a","","b"] comes back as ["a","b"]. An item
	 * containing a line break comes back as separate items.
	 */
	private List<String> getList(String key) {
		List<String> list = new ArrayList<String>();
		for (String item : prefs.getString(key, "").split("\n")) {
			if (item.length() > 0) {
				list.add(item);
			}
		}
		return list;
	}

	/**
	 * An empty list is stored as "", which getList reads back as an empty list. commit writes
	 * before returning, so a reader polling the key sees the whole joined value.
	 */
	private void setList(String key, List<String> list) {
		prefs.edit().putString(key, TextUtils.join("\n", list)).commit();
	}

}
