/*
 * Tests the splash screen and the main menu under Robolectric. The splash starts the main menu
 * after a wait measured in real time, so awaitMainMenu polls the shadow every 20 ms up to a
 * deadline. Main menu buttons must open PageList with the matching item, or the Dawn or Dusk
 * dialog that starts Canary. An orientation chosen in Prefs takes effect on the next resume.
 */
package com.norvera.mcanary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.preference.ListPreference;
import android.view.MotionEvent;

import com.norvera.mcanary.management.Definitions.Labels;
import com.norvera.mcanary.management.Definitions.ListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	/** Waits up to the given milliseconds of real time for the splash to start the main menu. */
	private static void awaitMainMenu(Activity splash, long millis) throws InterruptedException {
		// Converts the limit to nanoseconds: 4000 ms becomes 4,000,000,000 ns past now.
		long end = System.nanoTime() + millis * 1000000;
		Intent started;
		// peek leaves the intent in place; if nothing starts by the deadline, started is null and
		// the test fails on the next line.
		while ((started = shadowOf(splash).peekNextStartedActivity()) == null && System.nanoTime() < end)
			Thread.sleep(20);
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void splashOpensMainMenuAfterItsWait() throws Exception {
		long start = System.nanoTime();
		SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
		awaitMainMenu(splash, 4000);
		// The menu must take at least 1500 ms to appear, so the splash does not skip its wait.
		assertTrue(System.nanoTime() - start >= 1500 * 1000000L);
	}

	@Test
	public void touchSkipsTheSplashWait() throws Exception {
		// The splash is only created; a single touch must then bring the menu within 700 ms.
		SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).create().get();
		splash.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		awaitMainMenu(splash, 700);
	}

	private static void assertOpensList(int button, ListItem item) {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.findViewById(button).performClick();
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(PageList.class.getName(), started.getComponent().getClassName());
		assertEquals(item, started.getSerializableExtra(Labels.page.name()));
	}

	@Test
	public void listButtonsOpenTheirLists() {
		assertOpensList(R.id.workshop, ListItem.Workshop);
		assertOpensList(R.id.gameinfo, ListItem.GameInfo);
		assertOpensList(R.id.online, ListItem.OnlineInfo);
	}

	@Test
	public void canaryButtonAsksDawnOrDusk() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.findViewById(R.id.canary).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertNotNull(dialog);
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(Canary.class.getName(), started.getComponent().getClassName());
		// The negative button, Dusk, sends day 2 in the extras.
		assertEquals(2, started.getIntExtra("day", 0));
	}

	@Test
	public void orientationChosenInPreferencesIsAppliedOnResume() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controller.get();
		// With no stored choice, the requested orientation is sensor.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, main.getRequestedOrientation());

		// Menu item 0 opens Prefs; setting the list preference stores "landscape".
		shadowOf(main).clickMenuItem(0);
		Intent prefsIntent = shadowOf(main).getNextStartedActivity();
		Prefs prefs = Robolectric.buildActivity(Prefs.class, prefsIntent).setup().get();
		((ListPreference) prefs.findPreference("orientation")).setValue("landscape");

		// pause and resume run onResume again, which reads the stored choice once more.
		controller.pause().resume();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.getRequestedOrientation());
	}
}
