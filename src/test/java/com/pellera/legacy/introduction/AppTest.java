/*
 * Robolectric tests that drive the app's screens end to end and check its stored preferences.
 * Helpers build activities, wait on the main looper and read the account list back through a
 * freshly created MainActivity. Several tests also pin exact strings, layout sizes and a pixel
 * colour.
 */
package com.pellera.legacy.introduction;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.core.ValueRequiredException;

import com.pellera.legacy.R;
import com.pellera.legacy.app.AppTools;
import com.pellera.legacy.app.MainActivity;
import com.pellera.legacy.applibrary.elements.ContactsAccountTypeElement;
import com.pellera.legacy.applibrary.elements.ContactsDataKindElement;
import com.pellera.legacy.applibrary.toolkit.AppLibTools;
import com.pellera.legacy.applibrary.toolkit.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	Context context = RuntimeEnvironment.getApplication();
	/**
	 * Built once per test instance over the same default preferences the app uses, so values the
	 * app writes are visible here.
	 */
	AppPreferences prefs = AppLibTools.getPreferences(context);

	/** Starts the app through the manifest's MAIN/LAUNCHER filter and waits out the splash. */
	StartActivity launch() {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Checks that the manifest's launcher entry resolves to StartActivity before driving it.
		assertEquals(StartActivity.class.getName(), intent.getComponent().getClassName());
		StartActivity start = Robolectric.buildActivity(StartActivity.class, intent).setup().get();
		// Advances the main looper clock 1500 ms, so delayed posts made during setup run before
		// the test continues.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		return start;
	}

	/**
	 * Runs pending main-looper work first, so starts posted by click handlers are recorded. It
	 * throws if nothing was started.
	 */
	static Class<?> next(Activity activity) throws Exception {
		shadowOf(Looper.getMainLooper()).idle();
		return Class.forName(shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	static MainActivity main() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Creates a new MainActivity each call, because its adapter reads the account list only in
	 * onCreate.
	 */
	static List<Object> accounts() {
		ListView list = (ListView) main().findViewById(R.id.accounts);
		List<Object> items = new ArrayList<Object>();
		for (int i = 0; i < list.getCount(); i++) {
			items.add(list.getItemAtPosition(i));
		}
		return items;
	}

	/**
	 * The intent has no action, so IntroductionActivity ignores the page and opens at 0.
	 * LearnMoreActivity reads the extra.
	 */
	static <T extends FragmentActivity> T start(Class<T> activity, int page) {
		return Robolectric.buildActivity(activity, new Intent().putExtra("current_page", page)).setup().get();
	}

	static ViewPager pager(FragmentActivity activity) {
		return (ViewPager) activity.findViewById(R.id.pager);
	}

	static View page(FragmentActivity activity, int position) {
		// Uses the tag FragmentPagerAdapter gives its fragments. Only pages the adapter has
		// already created can be found.
		return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position).getView();
	}

	static String title(View parent) {
		return ((TextView) parent.findViewById(R.id.textView1)).getText().toString();
	}

	static String html(int page) {
		// Reads the HTML most recently passed to loadDataWithBaseURL on the description WebView.
		return shadowOf((WebView) start(LearnMoreActivity.class, page).findViewById(R.id.description)).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void launchShowsDialogThenIntroductionOrMain() throws Exception {
		StartActivity start = launch();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertFalse(shadowOf(dialog).isCancelable());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals(IntroductionActivity.class, next(start));
		assertTrue(start.isFinishing());

		prefs.setDontShowIntroductionAgain(true);
		prefs.setDontShowOtherVersionAgain(true);
		start = launch();
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(MainActivity.class, next(start));
		assertTrue(start.isFinishing());

		ActivityController<StartActivity> left = Robolectric.buildActivity(StartActivity.class).setup();
		left.get().onBackPressed();
		left.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		// The delayed step ran during idleFor, yet no start was recorded.
		assertNull(shadowOf(left.get()).getNextStartedActivity());
	}

	@Test
	public void dontShowAgainGoesOnAndSilencesNextLaunch() throws Exception {
		StartActivity start = launch();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertEquals(IntroductionActivity.class, next(start));
		launch();
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
	}

	/**
	 * Returns the same three rows for any query, one of them repeated. The caller's projection
	 * names the columns, so getString(0) and getString(1) give the account name and type.
	 */
	public static class Contacts extends ContentProvider {
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(projection);
			cursor.addRow(new Object[] {"ann", "com.google"});
			cursor.addRow(new Object[] {"bob", "org.example"});
			cursor.addRow(new Object[] {"ann", "com.google"});
			return cursor;
		}
		public boolean onCreate() { return true; }
		public String getType(Uri uri) { return null; }
		public Uri insert(Uri uri, ContentValues values) { return null; }
		public int delete(Uri uri, String selection, String[] args) { return 0; }
		public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	List<Object> detected() throws Exception {
		// Clearing first means "accountList" appears only once this run's background write lands.
		PreferenceManager.getDefaultSharedPreferences(context).edit().clear().commit();
		// Building StartActivity is what starts the account detection the loop waits for.
		Robolectric.buildActivity(StartActivity.class).setup();
		// Polls every 50 ms and fails after 100 tries, about five seconds.
		for (int i = 0; !PreferenceManager.getDefaultSharedPreferences(context).contains("accountList"); i++) {
			assertTrue(i < 100);
			Thread.sleep(50);
		}
		return accounts();
	}

	@Test
	public void detectedAccountsAreListedOnce() throws Exception {
		// With no contacts provider registered the query returns null, so the list is empty. Once
		// the fake provider is registered, the repeated row is listed only once.
		assertEquals(Arrays.asList(), detected());
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		assertEquals(Arrays.asList("ann (com.google)", "bob (org.example)"), detected());
	}

	@Test
	public void introductionPagesButtonsAndCheckbox() throws Exception {
		// The page extra is ignored here, so the pager opens at page 0.
		IntroductionActivity intro = start(IntroductionActivity.class, 0);
		TextView indicator = (TextView) intro.findViewById(R.id.indicator);
		// Four pages, with the indicator at the first one.
		assertEquals("1 / 4", indicator.getText().toString());
		pager(intro).setCurrentItem(2);
		// setCurrentItem fires onPageSelected, which updates the indicator text.
		assertEquals("3 / 4", indicator.getText().toString());
		assertEquals(intro.getString(R.string.page2_title), title(page(intro, 2)));

		intro.findViewById(R.id.learnMore).performClick();
		Intent learn = shadowOf(intro).getNextStartedActivity();
		assertEquals(2, learn.getIntExtra("current_page", -1));
		assertEquals(LearnMoreActivity.class.getName(), learn.getComponent().getClassName());
		intro.findViewById(R.id.checkBox).performClick();
		// Preferences start empty in each test, so one click turns the flag from false to true.
		assertTrue(prefs.getDontShowIntroductionAgain());
		intro.findViewById(R.id.skip).performClick();
		assertEquals(MainActivity.class, next(intro));
		assertTrue(intro.isFinishing());
	}

	@Test
	public void pageImageIsSmallOnNarrowDisplaysAndPositionSurvivesRecreation() {
		ActivityController<IntroductionActivity> controller = Robolectric.buildActivity(IntroductionActivity.class).setup();
		ViewGroup.LayoutParams image = page(controller.get(), 0).findViewById(R.id.image).getLayoutParams();
		assertEquals("110x110", image.width + "x" + image.height);
		pager(controller.get()).setCurrentItem(1);
		controller.recreate();
		assertEquals(context.getString(R.string.page1_title), title(page(controller.get(), 1)));

		// A width of at least 480dp must give the image a different width.
		RuntimeEnvironment.setQualifiers("w480dp");
		assertNotEquals(110, page(start(IntroductionActivity.class, 0), 0).findViewById(R.id.image).getLayoutParams().width);
	}

	@Test
	public void learnMoreShowsPageTextInLocaleAndGoesBack() {
		assertEquals(LearnMoreTexts.contactsSyncHtml_en(), html(0));
		assertEquals(LearnMoreTexts.smsSyncHtml_en(), html(1));
		assertEquals(LearnMoreTexts.onewaySyncHtml_en(), html(2));
		assertEquals(LearnMoreTexts.autoSyncHtml_en(), html(3));
		LearnMoreActivity learn = start(LearnMoreActivity.class, 3);
		assertEquals(context.getString(R.string.page3_title), title(learn.getWindow().getDecorView()));
		learn.findViewById(R.id.skip).performClick();
		Intent back = shadowOf(learn).getNextStartedActivity();
		assertEquals(3, pager(Robolectric.buildActivity(IntroductionActivity.class, back).setup().get()).getCurrentItem());
		assertTrue(Robolectric.buildActivity(LearnMoreActivity.class).setup().get().isFinishing());

		RuntimeEnvironment.setQualifiers("cs-rCZ");
		assertEquals(LearnMoreTexts.contactsSyncHtml_cz(), html(0));
		assertEquals(LearnMoreTexts.smsSyncHtml_cz(), html(1));
		assertEquals(LearnMoreTexts.onewaySyncHtml_cz(), html(2));
		assertEquals(LearnMoreTexts.autoSyncHtml_cz(), html(3));
	}

	@Test
	public void smsOptionAddsAndRemovesSmsEntry() {
		// The SMS checkbox is hidden on page 0 and shown on page 1.
		assertEquals(View.GONE, start(LearnMoreActivity.class, 0).findViewById(R.id.checkBox).getVisibility());
		View checkBox = start(LearnMoreActivity.class, 1).findViewById(R.id.checkBox);
		assertEquals(View.VISIBLE, checkBox.getVisibility());
		checkBox.performClick();
		assertTrue(prefs.getSmsSyncEnabled());
		// No raw accounts are stored in this test, so the list holds only the SMS entry, and the
		// second click leaves it empty.
		assertEquals(Arrays.asList(AppTools.SMS_ACCOUNT), accounts());
		checkBox.performClick();
		assertEquals(Arrays.asList(), accounts());
	}

	@Test
	public void strictModeIsOnOnceStarted() {
		// The Application's onCreate has already run before the test body, so the thread policy
		// must no longer be LAX.
		assertNotEquals(StrictMode.ThreadPolicy.LAX.toString(), StrictMode.getThreadPolicy().toString());
	}

	@Test
	public void readsAccountTypeXmlAndRequiresEveryAttribute() throws Exception {
		// Simple XML maps each attribute of ContactsDataKind onto the element's getters.
		ContactsAccountTypeElement type = new Persister().read(ContactsAccountTypeElement.class,
				"<ContactsAccountType><ContactsDataKind mimeType='a' icon='b' summaryColumn='c' detailColumn='d'/></ContactsAccountType>");
		ContactsDataKindElement kind = type.getDataKinds().get(0);
		assertEquals("abcd", kind.getMimeType() + kind.getIcon() + kind.getSummaryColumn() + kind.getDetailColumn());
		try {
			// Leaving out detailColumn must make Persister throw ValueRequiredException, so that
			// attribute has to stay required.
			new Persister().read(ContactsAccountTypeElement.class, "<ContactsAccountType><ContactsDataKind mimeType='a' icon='b' summaryColumn='c'/></ContactsAccountType>");
			fail();
		} catch (ValueRequiredException expected) {
		}
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void autoSyncLineOnMainScreenDrawsGreen() {
		Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
		((ViewGroup) main().findViewById(R.id.accounts).getParent()).getChildAt(0).draw(new Canvas(bitmap));
		assertEquals(Color.rgb(68, 165, 65), bitmap.getPixel(1, 1));
	}

}
