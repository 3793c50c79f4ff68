/*
 * Introduction screen with a ViewPager of pages and a text page indicator. Learn more opens
 * LearnMoreActivity at the current page, Skip goes to MainActivity and closes this screen, and a
 * checkbox writes straight to the dontShowIntroductionAgain preference. When started with the
 * return action, it reopens at the page carried in the intent.
 */
package com.pellera.legacy.introduction;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.pellera.legacy.R;
import com.pellera.legacy.app.MainActivity;
import com.pellera.legacy.applibrary.toolkit.AppLibTools;
import com.pellera.legacy.applibrary.toolkit.AppPreferences;

public class IntroductionActivity extends FragmentActivity {

	/**
	 * Intent action and extra key; the test builds intents with the same literal "current_page".
	 */
	String ACTION_RETURN = "return_action";
	String CURRENT_PAGE = "current_page";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.introduction);

		final ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new PageFragmentAdapter(getSupportFragmentManager()));
		PageIndicator indicator = (PageIndicator) findViewById(R.id.indicator);
		Intent intent = getIntent();
		// LearnMoreActivity's Back returns here with the page it showed.
		if (ACTION_RETURN.equals(intent.getAction())) {
			// The default 0 opens the first page when the extra is absent. Routing the position
			// through the indicator keeps its text in step with the pager.
			indicator.setViewPager(pager, intent.getIntExtra(CURRENT_PAGE, 0));
		} else {
			indicator.setViewPager(pager);
		}

		Button learnMore = (Button) findViewById(R.id.learnMore);
		learnMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(IntroductionActivity.this, LearnMoreActivity.class);
				// Passes the page now shown, so LearnMoreActivity opens the text for that page.
				intent.putExtra(CURRENT_PAGE, pager.getCurrentItem());
				startActivity(intent);
			}
		});

		Button skip = (Button) findViewById(R.id.skip);
		skip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(IntroductionActivity.this, MainActivity.class));
				// Finishing removes this screen, so Back from MainActivity does not return to it.
				finish();
			}
		});

		final AppPreferences prefs = AppLibTools.getPreferences(this);
		CheckBox checkBox = (CheckBox) findViewById(R.id.checkBox);
		// The stored value is set before the listener is attached, so this initial setChecked
		// writes nothing back.
		checkBox.setChecked(prefs.getDontShowIntroductionAgain());
		checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				prefs.setDontShowIntroductionAgain(isChecked);
			}
		});
	}

}
