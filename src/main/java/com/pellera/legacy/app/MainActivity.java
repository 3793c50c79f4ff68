/*
 * Main screen that lists the stored account list, one string per row, read from AppPreferences in
 * onCreate.
 */
package com.pellera.legacy.app;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.pellera.legacy.R;
import com.pellera.legacy.applibrary.toolkit.AppLibTools;

public class MainActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		ListView accounts = (ListView) findViewById(R.id.accounts);
		// The adapter holds a snapshot, so later preference writes show only once the activity is
		// created again.
		accounts.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				AppLibTools.getPreferences(this).getAccountList()));
	}

}
