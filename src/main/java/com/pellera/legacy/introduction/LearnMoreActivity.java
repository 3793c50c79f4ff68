/*
 * Shows the detail screen for one introduction page. It reads the page index from the launching
 * intent, shows that page's title and loads HTML text, chosen by locale, into a WebView. On the
 * page titled page1_title it also adds a checkbox bound to the SMS sync preference. The Back
 * button reopens IntroductionActivity and passes the same index under the same extra key. Without
 * extras the activity closes at once.
 */
package com.pellera.legacy.introduction;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.pellera.legacy.R;
import com.pellera.legacy.app.AppTools;
import com.pellera.legacy.applibrary.toolkit.AppLibTools;
import com.pellera.legacy.applibrary.toolkit.AppPreferences;

public class LearnMoreActivity extends FragmentActivity {

	/**
	 * Used as the action for the return intent. The page index travels under CURRENT_PAGE in both
	 * directions.
	 */
	String ACTION_RETURN = "return_action";
	String CURRENT_PAGE = "current_page";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.learn_more);
		
		Bundle extras = getIntent().getExtras();	
		if (extras != null) {
			// getInt returns 0 when the key is absent, so extras without it show the first page.
			// An index outside 0..3 makes getPage throw.
			final int currentPageId = extras.getInt(CURRENT_PAGE);
			Page currentPage = PageFragmentAdapter.getPage(currentPageId);
    		
			/* configure header */
    		TextView title = (TextView) findViewById(R.id.textView1);
    		title.setText(currentPage.title);
    		
    		/* configure main description */
    		WebView description = (WebView) findViewById(R.id.description);
    		// Locale strings take the form language_COUNTRY, and only an exact cs_CZ picks the
    		// Czech texts. For example, plain cs or cs_SK gets English.
    		String locale = getResources().getConfiguration().locale.toString();
    		
    		// Pages are told apart by comparing resolved title strings, not by index. If no title
    		// matches, text stays empty and the WebView shows a blank page.
    		String currentPageTitle = getString(currentPage.title);
    		String text = "";
    		if (currentPageTitle.equals(getString(R.string.page0_title))) {
    			if (locale.equals("cs_CZ")) {
    				text =LearnMoreTexts.contactsSyncHtml_cz();
            	} else {
            		text = LearnMoreTexts.contactsSyncHtml_en();
            	}
    		}
    		
    		if (currentPageTitle.equals(getString(R.string.page1_title))) {
    			if (locale.equals("cs_CZ")) {
    				text = LearnMoreTexts.smsSyncHtml_cz();
            	} else {
            		text = LearnMoreTexts.smsSyncHtml_en();
            	}
    		}
    		
            if (currentPageTitle.equals(getString(R.string.page2_title))) {
            	if (locale.equals("cs_CZ")) {
            		text = LearnMoreTexts.onewaySyncHtml_cz();
            	} else {
            		text = LearnMoreTexts.onewaySyncHtml_en();
            	}
            }
            
            if (currentPageTitle.equals(getString(R.string.page3_title))) {
            	if (locale.equals("cs_CZ")) {
            		text = LearnMoreTexts.autoSyncHtml_cz();
            	} else {
            		text = LearnMoreTexts.autoSyncHtml_en();
            	}
            }
            
            // The asset base URL lets relative links and images in the HTML resolve against the
            // app's assets folder.
            description.loadDataWithBaseURL("file:///android_asset/", text, "text/html", "UTF-8", null);
            
            /* configure checkboxes */
            if (currentPageTitle.equals(getString(R.string.page1_title))) {
            	final AppPreferences prefs = AppLibTools.getPreferences(this);
            	Boolean smsSyncEnabled = prefs.getSmsSyncEnabled();
            	CheckBox checkBox = (CheckBox) findViewById(R.id.checkBox);
            	checkBox.setChecked(smsSyncEnabled);
            	checkBox.setText(R.string.checkBox_sms);
            	checkBox.setVisibility(CheckBox.VISIBLE);
    			checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
    				@Override
    				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    					// Stores the new state, then calls actualizeAccountList with this
    					// activity. This happens on every toggle, in either direction.
    					if (isChecked == true) {
    						prefs.setSmsSyncEnabled(true);
    					} else {
    						prefs.setSmsSyncEnabled(false);
    					}
    					AppTools.actualizeAccountList(LearnMoreActivity.this);
    				}
    			});  
            }
            
            /* configure Back button */
            Button back = (Button) findViewById(R.id.skip);
            back.setOnClickListener(new View.OnClickListener() {
				
    			@Override
    			public void onClick(View v) {
    				// Starts a new IntroductionActivity tagged with ACTION_RETURN and the same
    				// page index. This activity does not finish itself here.
    				Intent intent = new Intent(LearnMoreActivity.this, IntroductionActivity.class);
        			intent.setAction(ACTION_RETURN);
        			intent.putExtra(CURRENT_PAGE, currentPageId);
    				startActivity(intent);
    			}
    		});
		}
		else {
			// With no extras there is no page to show, so the activity closes.
			finish();
		}
	}
	
}
