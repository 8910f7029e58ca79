/*
 * Tests the Canary timer screen under Robolectric. startCanary goes through the main menu and the
 * Dawn or Dusk dialog, then stops Canary's refresh thread, so the test advances time itself. tick
 * sends SECONDPASSEDIDENTIFIER messages straight into the screen's handler. The other helpers read
 * the results back from the shadows of the canvas, vibrator, notification manager and window. The
 * checks fix a day phase of 690 seconds and a night phase of 510, a 300 ms warning at 60 seconds
 * left, and a day count that rises at dawn.
 */
package com.norvera.mcanary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.preference.CheckBoxPreference;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CanaryTest {

	/**
	 * Main menu, Canary, then Dawn or Dusk. Canary's own tick thread is stopped once started, so
	 * that the test gives each tick itself.
	 */
	private static Canary startCanary(int answer) throws InterruptedException {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.findViewById(R.id.canary).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(answer).performClick();
		// Idling the main looper runs whatever the dialog click posted, so the started intent can
		// be read.
		shadowOf(Looper.getMainLooper()).idle();
		Canary canary = ListsTest.open(Canary.class, shadowOf(main).getNextStartedActivity());
		// The thread is interrupted and then joined, so it has ended before the test ticks; if it
		// were left running, its ticks would mix with the test's and the counts would drift.
		canary.myRefreshThread.interrupt();
		canary.myRefreshThread.join();
		// Runs any message the thread posted before it ended, so mySecondsPassed no longer changes
		// behind the test.
		shadowOf(Looper.getMainLooper()).idle();
		return canary;
	}

	private static void tick(Canary canary, int seconds) {
		// dispatchMessage handles each message right away instead of queueing it, so the state has
		// moved on by the time tick returns.
		for (int i = 0; i < seconds; i++)
			canary.myCanaryViewUpdateHandler.dispatchMessage(Message.obtain(null, Canary.SECONDPASSEDIDENTIFIER));
	}

	/** Ticks until the current phase has the given seconds left. */
	private static void tickToLeft(Canary canary, int secondsLeft) {
		// For a fresh day phase with 690 total, 0 passed and 61 left, this gives 629 ticks; a
		// negative count sends none.
		tick(canary, canary.mySecondsTotal - canary.mySecondsPassed - secondsLeft);
	}

	private static void menu(Canary canary, int item) {
		// Menu items are picked by position; idling runs any work the choice posts.
		shadowOf(canary).clickMenuItem(item);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** What CanaryView draws, as text. */
	private static String drawn(Canary canary) {
		Canvas canvas = new Canvas();
		canary.myCanaryView.draw(canvas);
		StringBuilder text = new StringBuilder();
		// The shadow canvas keeps each drawText call, so the result has one line for each drawn
		// string, in drawing order.
		for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++)
			text.append(shadowOf(canvas).getDrawnTextEvent(i).text).append('\n');
		return text.toString();
	}

	private static long vibration(Canary canary) {
		return shadowOf((Vibrator) canary.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
	}

	private static List<Notification> notifications(Canary canary) {
		return shadowOf((NotificationManager) canary.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	private static boolean keepsScreenOn(Canary canary) {
		// Tests the keep-screen-on bit in the window's layout flags.
		return (canary.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
	}

	@Test
	public void dawnStartsTheDayAndTicksCountDown() throws Exception {
		Canary canary = startCanary(DialogInterface.BUTTON_POSITIVE);
		assertEquals("sunrise", canary.day_time);
		int passed = canary.mySecondsPassed;
		// Zero or one second may have passed, because the real thread can tick once before it is
		// stopped.
		assertTrue(passed <= 1);
		// With 690 seconds in the day phase and at most one gone, the view shows 11 whole minutes
		// first.
		assertTrue(drawn(canary).startsWith("11\nMinutes to Dusk:"));
		tick(canary, 1);
		// The count must reach the view as well as the activity.
		assertEquals(passed + 1, canary.myCanaryView.mySecondsPassed);
		assertTrue(keepsScreenOn(canary));
	}

	@Test
	public void warnsAMinuteBeforeAndSwitchesPhaseCountingDaysAtDawn() throws Exception {
		Canary canary = startCanary(DialogInterface.BUTTON_POSITIVE);
		tickToLeft(canary, 61);
		// At 61 seconds left nothing has vibrated; the next tick, to 60 left, brings the 300 ms
		// warning.
		assertEquals(0, vibration(canary));
		tick(canary, 1);
		assertEquals(300, vibration(canary));

		// Running out the day starts the night: a 510-second total counted from zero, with the day
		// count still 0 because days rise only at dawn.
		tickToLeft(canary, 0);
		assertEquals(510, canary.mySecondsTotal);
		assertEquals(0, canary.mySecondsPassed);
		assertEquals(0, canary.myDaysPassed);
		assertTrue(drawn(canary).contains("Minutes to Dawn:"));
		assertEquals(1200, vibration(canary));
		assertEquals(1, notifications(canary).size());
		assertEquals(canary.getString(R.string.notification_text2), notifications(canary).get(0).tickerText.toString());
		// The notification's tap intent must be immutable.
		assertTrue(shadowOf(notifications(canary).get(0).contentIntent).isImmutable());

		// Ending the night brings back a 690-second day and counts one day. There is still one
		// notification, now with the dawn text, so it replaces the dusk notice instead of adding a
		// second.
		tickToLeft(canary, 0);
		assertEquals("sunrise", canary.day_time);
		assertEquals(690, canary.mySecondsTotal);
		assertEquals(1, canary.myDaysPassed);
		assertEquals(1, notifications(canary).size());
		assertEquals(canary.getString(R.string.notification_text), notifications(canary).get(0).tickerText.toString());
	}

	@Test
	public void optionsTurnedOffStopVibrationNotificationAndKeepingTheScreenOn() throws Exception {
		Canary canary = startCanary(DialogInterface.BUTTON_POSITIVE);
		// Menu item 4 opens PrefsCanary; unchecking the boxes writes false to the shared
		// preferences.
		shadowOf(canary).clickMenuItem(4);
		PrefsCanary options = ListsTest.open(PrefsCanary.class, shadowOf(canary).getNextStartedActivity());
		for (String key : new String[] { "vibration", "notification", "keep_screen_on" })
			((CheckBoxPreference) options.findPreference(key)).setChecked(false);

		// A fresh Canary reads the options as it starts, so the new screen is the one checked.
		canary = startCanary(DialogInterface.BUTTON_POSITIVE);
		assertFalse(keepsScreenOn(canary));
		tickToLeft(canary, 0);
		assertEquals("moonrise", canary.day_time);
		assertEquals(0, vibration(canary));
		assertEquals(0, notifications(canary).size());
	}

	@Test
	public void pauseStopsTheCount() throws Exception {
		Canary canary = startCanary(DialogInterface.BUTTON_POSITIVE);
		int passed = canary.mySecondsPassed;
		// Menu item 0 toggles the pause: the first press freezes the count, and the second lets
		// ticks count again.
		menu(canary, 0);
		tick(canary, 5);
		assertEquals(passed, canary.mySecondsPassed);
		menu(canary, 0);
		tick(canary, 5);
		assertEquals(passed + 5, canary.mySecondsPassed);
	}

	@Test
	public void duskStartsTheNightAndTheResetsStartAgain() throws Exception {
		// The negative button starts at dusk: a 510-second night, shown as 8 minutes.
		Canary canary = startCanary(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(510, canary.mySecondsTotal);
		assertTrue(drawn(canary).startsWith("8\nMinutes to Dawn:"));
		tickToLeft(canary, 0);
		assertEquals(1, canary.myDaysPassed);

		tick(canary, 100);
		// After 100 seconds, menu item 2 restarts the current night at zero, in the view as well.
		menu(canary, 2);
		assertEquals(510, canary.mySecondsTotal);
		assertEquals(0, canary.mySecondsPassed);
		assertEquals(0, canary.myCanaryView.mySecondsPassed);
		// Menu item 1 switches to a fresh 690-second day, and item 3 sets the day count back to 0.
		menu(canary, 1);
		assertEquals("sunrise", canary.day_time);
		assertEquals(690, canary.mySecondsTotal);
		menu(canary, 3);
		assertEquals(0, canary.myDaysPassed);
		assertTrue(drawn(canary).contains("Days Passed: 0"));
	}
}
