/*
 * Tests the Tips screen, opened from game info row 14. It starts on the first English tip, and
 * next and previous wrap around at both ends. Picking another language in the spinner keeps the
 * current index, so the matching tip shows in that language's array.
 */
package com.norvera.mcanary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TipsTest {

	private static String shown(Tips tips) {
		return ((TextView) tips.findViewById(R.id.tipText)).getText().toString();
	}

	private static Tips openTips() {
		Tips tips = ListsTest.open(Tips.class, ListsTest.tap(ListsTest.mainMenuList(R.id.gameinfo), R.id.ListView01, 14));
		// Idling lets the first tip be shown before anything is read.
		shadowOf(Looper.getMainLooper()).idle();
		return tips;
	}

	@Test
	public void tipsOpenOnTheFirstEnglishTipAndNextShowsTheSecond() {
		Tips tips = openTips();
		String[] english = tips.getResources().getStringArray(R.array.tips_array_english);
		assertEquals(english[0], shown(tips));
		tips.findViewById(R.id.button_next).performClick();
		assertEquals(english[1], shown(tips));
	}

	@Test
	public void bothEndsWrapAndALanguageSwitchKeepsThePosition() {
		Tips tips = openTips();
		Resources res = tips.getResources();
		String[] english = res.getStringArray(R.array.tips_array_english);
		String[] polish = res.getStringArray(R.array.tips_array_polish);
		// Previous from the first tip wraps to the last one.
		tips.findViewById(R.id.button_previous).performClick();
		assertEquals(english[english.length - 1], shown(tips));

		((Spinner) tips.findViewById(R.id.langSpinner)).setSelection(1);
		// Spinner entry 1 is Polish; after idling, the same last index shows the last Polish tip.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(polish[polish.length - 1], shown(tips));
		// Next from the last tip wraps to index 0.
		tips.findViewById(R.id.button_next).performClick();
		assertEquals(polish[0], shown(tips));

		((Spinner) tips.findViewById(R.id.langSpinner)).setSelection(2);
		// Spinner entry 2 is Spanish and keeps index 0.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(res.getStringArray(R.array.tips_array_spanish)[0], shown(tips));
	}
}
