/*
 * Tests the data values tables. Each one is reached from Online Info row 0 and then a table row: 0
 * is biomes, 1 blocks, 2 entities and 3 items. Rows are read through the adapter's getView, with
 * the three columns joined by spaces.
 */
package com.norvera.mcanary;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PageListSearchTest {

	/** Online Info, then Data Values, then the given row. */
	private static PageListSearch openTable(int row) {
		PageList dataValues = ListsTest.open(PageList.class, ListsTest.tap(ListsTest.mainMenuList(R.id.online), R.id.ListView01, 0));
		return ListsTest.open(PageListSearch.class, ListsTest.tap(dataValues, R.id.ListView01, row));
	}

	private static ListAdapter rows(PageListSearch search) {
		return ((ListView) search.findViewById(R.id.ItemListView)).getAdapter();
	}

	/** A row's decimal id, hexadecimal id and name, joined by spaces. */
	private static String row(PageListSearch search, int position) {
		// No parent is passed, which works because the row is inflated without being attached.
		View row = rows(search).getView(position, null, null);
		return ((TextView) row.findViewById(R.id.ItemDec)).getText() + " "
				+ ((TextView) row.findViewById(R.id.ItemHex)).getText() + " "
				+ ((TextView) row.findViewById(R.id.ItemName)).getText();
	}

	@Test
	public void blockIdsShowEachIdInDecimalAndHexWithItsName() {
		PageListSearch blocks = openTable(1);
		assertEquals(40, rows(blocks).getCount());
		// Row 31 shows 31 as hex 1F, and on the items table 256 shows as 100.
		assertEquals("1 1 Stone", row(blocks, 1));
		assertEquals("31 1F Tall Grass", row(blocks, 31));
		assertEquals("256 100 Iron Shovel", row(openTable(3), 0));
		assertEquals("0 0 Ocean", row(openTable(0), 0));
		assertEquals("120 78 Villager", row(openTable(2), 38));
	}

	@Test
	public void searchKeepsRowsWhoseNameOrIdHoldsTheTextIgnoringCase() {
		PageListSearch blocks = openTable(1);
		EditText searchBar = (EditText) blocks.findViewById(R.id.SearchBar);
		searchBar.setText("STONE");
		// "STONE" is matched without case, so three of the 40 block names remain.
		assertEquals(3, rows(blocks).getCount());
		assertEquals("1 1 Stone", row(blocks, 0));
		assertEquals("4 4 Cobblestone", row(blocks, 1));
		assertEquals("24 18 Sandstone", row(blocks, 2));

		// Digits are matched against the decimal id, leaving only id 25.
		searchBar.setText("25");
		assertEquals("25 19 Note Block", row(blocks, 0));
		assertEquals(1, rows(blocks).getCount());

		searchBar.setText("obsidian");
		assertEquals(0, rows(blocks).getCount());
		// Emptying the bar shows all 40 rows again.
		searchBar.setText("");
		assertEquals(40, rows(blocks).getCount());
	}
}
