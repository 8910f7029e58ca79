/*
 * Tests the list screens under Robolectric. They cover the main menu lists, a Page with its
 * spinner and its previous and next buttons, nested lists, link rows, the mob grid, and the
 * spinner arrays from ListManagement. Screens pass along an intent holding a ListItem under the
 * page label and a ListTypes under the listType label. mainMenuList, tap and open are
 * package-level helpers that CanaryTest, PageListSearchTest and TipsTest also use to reach their
 * screens.
 */
package com.norvera.mcanary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.norvera.mcanary.management.Definitions.Labels;
import com.norvera.mcanary.management.Definitions.ListItem;
import com.norvera.mcanary.management.Definitions.ListTypes;
import com.norvera.mcanary.management.ListManagement;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBitmapFactory;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

	/** The list that a main menu button opens. */
	static PageList mainMenuList(int button) {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.findViewById(button).performClick();
		// setup takes the list through creation to a visible, laid-out screen, so its rows exist.
		return Robolectric.buildActivity(PageList.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	/** Taps a row or a cell, and returns what it starts. */
	static Intent tap(Activity activity, int viewId, int position) {
		((AdapterView<?>) activity.findViewById(viewId)).performItemClick(null, position, position);
		// getNextStartedActivity takes the intent off the shadow's record, so each tap sees only
		// what it started; the result is null if nothing was started.
		return shadowOf(activity).getNextStartedActivity();
	}

	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		// Fails early when the intent names a different screen than the one the caller expects.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static Page openPage(ListItem item, ListTypes listType) {
		// The extras mimic a tap in a list: the page item and the list it belongs to, which Page
		// uses for its spinner and its buttons.
		Intent intent = new Intent(Robolectric.setupActivity(MainActivity.class), Page.class);
		intent.putExtra(Labels.page.name(), item);
		intent.putExtra(Labels.listType.name(), listType);
		return open(Page.class, intent);
	}

	private static void assertButtons(Page page, boolean previous, boolean next) {
		// Idling first lets any posted button update run before the enabled states are read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(previous, page.findViewById(R.id.button_previous).isEnabled());
		assertEquals(next, page.findViewById(R.id.button_next).isEnabled());
	}

	@Test
	public void workshopListsRecipesAndOpensTheTappedPage() {
		PageList workshop = mainMenuList(R.id.workshop);
		ListView list = (ListView) workshop.findViewById(R.id.ListView01);
		assertEquals(13, list.getAdapter().getCount());
		// The list has also been laid out with visible rows, not just given an adapter.
		assertTrue(list.getHeight() > 0 && list.getChildCount() > 0);
		View row = list.getAdapter().getView(2, null, list);
		assertEquals("Tool Recipes", ((TextView) row.findViewById(R.id.TextView)).getText().toString());

		Intent pageIntent = tap(workshop, R.id.ListView01, 2);
		assertEquals(ListItem.Recipes_Tool, pageIntent.getSerializableExtra(Labels.page.name()));
		assertEquals(ListTypes.Workshop, pageIntent.getSerializableExtra(Labels.listType.name()));
		Page page = open(Page.class, pageIntent);
		assertEquals(View.VISIBLE, page.findViewById(R.id.SpinnerLayout).getVisibility());
		Spinner spinner = (Spinner) page.findViewById(R.id.spinner1);
		assertEquals("Tool Recipes", spinner.getSelectedItem().toString());
		// Tool Recipes has items on both sides, so previous and next are both enabled.
		assertButtons(page, true, true);
		Bitmap image = ((BitmapDrawable) ((ImageView) page.findViewById(R.id.page_image)).getDrawable()).getBitmap();
		assertEquals(R.drawable.recipes_tool, shadowOf(image).getCreatedFromResId());
	}

	/** Counts the page images that are decoded. */
	@Implements(BitmapFactory.class)
	public static class CountingBitmapFactory extends ShadowBitmapFactory {
		static int decoded;

		@Implementation
		protected static Bitmap decodeResource(Resources res, int id, BitmapFactory.Options options) {
			decoded++;
			// Delegating to the default shadow keeps getCreatedFromResId working on the returned
			// bitmap.
			return ShadowBitmapFactory.decodeResource(res, id, options);
		}
	}

	@Test
	@Config(shadows = CountingBitmapFactory.class)
	public void nextAndPreviousStepThroughTheListAndStopAtItsEnds() {
		Page page = openPage(ListItem.Recipes_Basic, ListTypes.Workshop);
		Spinner spinner = (Spinner) page.findViewById(R.id.spinner1);
		// Basic Recipes is first in the Workshop list, so previous starts disabled.
		assertButtons(page, false, true);
		CountingBitmapFactory.decoded = 0;
		page.findViewById(R.id.button_next).performClick();
		assertEquals("Block Recipes", spinner.getSelectedItem().toString());
		assertButtons(page, true, true);
		// A single next step decodes exactly one image.
		assertEquals(1, CountingBitmapFactory.decoded);
		page.findViewById(R.id.button_previous).performClick();
		assertEquals("Basic Recipes", spinner.getSelectedItem().toString());
		assertButtons(page, false, true);

		// Enchantment is followed by Smelting, the last entry, where next turns disabled.
		page = openPage(ListItem.Recipes_Enchantment, ListTypes.Workshop);
		spinner = (Spinner) page.findViewById(R.id.spinner1);
		page.findViewById(R.id.button_next).performClick();
		assertEquals("Smelting Recipes", spinner.getSelectedItem().toString());
		assertButtons(page, true, false);
	}

	@Test
	public void aPageInAListWithNestedListsHasNoSpinner() {
		// Game info row 0 is a page, but its list holds nested lists, so its Page hides the
		// spinner.
		Intent intent = tap(mainMenuList(R.id.gameinfo), R.id.ListView01, 0);
		assertEquals(ListItem.GameInfo_Achievements, intent.getSerializableExtra(Labels.page.name()));
		Page page = open(Page.class, intent);
		assertEquals(View.GONE, page.findViewById(R.id.SpinnerLayout).getVisibility());
	}

	@Test
	public void nestedListOpensItsOwnList() {
		// Game info row 5 opens the nested Circuits list, whose own rows carry the Circuits list
		// type.
		PageList circuits = open(PageList.class, tap(mainMenuList(R.id.gameinfo), R.id.ListView01, 5));
		Intent intent = tap(circuits, R.id.ListView01, 1);
		assertEquals(ListItem.Circuits_Gates, intent.getSerializableExtra(Labels.page.name()));
		assertEquals(ListTypes.Circuits, intent.getSerializableExtra(Labels.listType.name()));
		assertEquals("Logic Gates", ((Spinner) open(Page.class, intent).findViewById(R.id.spinner1)).getSelectedItem().toString());
	}

	@Test
	public void linkRowSendsItsUrl() {
		// Online info row 1 is the links list; its row 2 sends a view intent for a web address and
		// opens no Page.
		PageList links = open(PageList.class, tap(mainMenuList(R.id.online), R.id.ListView01, 1));
		Intent intent = tap(links, R.id.ListView01, 2);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://minecraftwiki.net/", intent.getDataString());
	}

	@Test
	public void mobGridShowsIconsAndOpensTheTappedMob() {
		// Game info row 18 is the mobs list; its row 1 opens the passive mob grid of 10 cells, and
		// cell 3 is the horse.
		PageList mobs = open(PageList.class, tap(mainMenuList(R.id.gameinfo), R.id.ListView01, 18));
		PageGrid passive = open(PageGrid.class, tap(mobs, R.id.ListView01, 1));
		assertEquals(10, ((AdapterView<?>) passive.findViewById(R.id.gridview)).getAdapter().getCount());

		Intent intent = tap(passive, R.id.gridview, 3);
		assertEquals(ListItem.Mobs_P_Horse, intent.getSerializableExtra(Labels.page.name()));
		assertEquals("Horse", ((Spinner) open(Page.class, intent).findViewById(R.id.spinner1)).getSelectedItem().toString());
	}

	@Test
	public void spinnerArraysMatchTheirListsAndOnlyListsWithoutNestedListsHaveOne() {
		// Both the Links list and a pair of recipes that matches no list give 0, which is no
		// array.
		assertEquals(0, ListManagement.getArrayString(ListManagement.getListItems(ListTypes.Links)));
		assertEquals(0, ListManagement.getArrayString(Arrays.asList(ListItem.Recipes_Tool, ListItem.Recipes_Basic)));
		assertFalse(ListManagement.hasSpinnerAvaible(ListManagement.getListItems(ListTypes.GameInfo)));
		assertTrue(ListManagement.hasSpinnerAvaible(ListManagement.getListItems(ListTypes.Traps)));
		// For each type with a spinner, the array must have as many labels as the list has items,
		// in the same order; the type name labels any failure.
		for (ListTypes type : new ListTypes[] { ListTypes.Workshop, ListTypes.Circuits, ListTypes.Server_Management,
				ListTypes.Traps, ListTypes.UtilityMobs, ListTypes.PassiveMobs, ListTypes.NeutralMobs,
				ListTypes.AggressiveMobs, ListTypes.BossMobs }) {
			List<ListItem> items = ListManagement.getListItems(type);
			String[] labels = RuntimeEnvironment.getApplication().getResources().getStringArray(ListManagement.getArrayString(items));
			assertEquals(type.name(), items.size(), labels.length);
			for (int i = 0; i < labels.length; i++)
				assertEquals(items.get(i).label(), labels[i]);
		}
	}
}
