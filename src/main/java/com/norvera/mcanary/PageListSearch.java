/*
 * Loads two parallel string arrays, decimal ids and names, chosen by the list type of the page
 * item, and shows the rows that match the search bar. afterTextChanged rebuilds shownRows, a list
 * of indexes into both arrays, then tells RowAdapter the data changed. RowAdapter maps each
 * visible position through shownRows back to an array index and builds the hexadecimal column as
 * each row is drawn. onCreate runs the filter once itself, and onResume applies the orientation
 * stored in Prefs.
 */
package com.norvera.mcanary;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.norvera.mcanary.management.Definitions;

import java.util.ArrayList;
import java.util.List;

/**
 * A data values table: each row shows a decimal id, the same id in hexadecimal and its name. The
 * item's value picks the table, and the search bar keeps the rows whose name or decimal id holds
 * the typed text.
 */
public class PageListSearch extends Activity implements TextWatcher
{
	/**
	 * decimals and names are read by the same index i in both the filter and getView, so entry i
	 * of each describes one row, and decimals must have at least as many entries as names.
	 */
	private String[] decimals;
	private String[] names;
	/**
	 * Indexes of the rows that pass the current filter, in array order, and the only state
	 * RowAdapter reads; a list position is a position in this list, not in the arrays.
	 */
	private List<Integer> shownRows = new ArrayList<Integer>();
	private RowAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		final Window win = getWindow();
		win.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// requestWindowFeature has to come before setContentView, because the platform rejects a
		// feature request once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.list_itemids);

		// The extras must hold a ListItem under the page label whose value() is a ListTypes;
		// without them this line throws before any view is filled.
		Definitions.ListItem pageItem = (Definitions.ListItem) getIntent().getExtras().get(Definitions.Labels.page.name());
		int decArray, descArray;
		// Only the item, entity and biome tables are named, so any other list type gets the block
		// arrays.
		switch ((Definitions.ListTypes) pageItem.value())
		{
			case Item_IDs:
				decArray = R.array.item_dec_array;
				descArray = R.array.item_desc_array;
				break;
			case Entity_IDs:
				decArray = R.array.entity_dec_array;
				descArray = R.array.entity_desc_array;
				break;
			case Biome_IDs:
				decArray = R.array.biome_dec_array;
				descArray = R.array.biome_desc_array;
				break;
			default:
				decArray = R.array.block_dec_array;
				descArray = R.array.block_desc_array;
				break;
		}
		decimals = getResources().getStringArray(decArray);
		names = getResources().getStringArray(descArray);

		adapter = new RowAdapter();
		((ListView) findViewById(R.id.ItemListView)).setAdapter(adapter);
		EditText searchBar = (EditText) findViewById(R.id.SearchBar);
		searchBar.addTextChangedListener(this);
		// The filter runs once by hand, because the watcher fires only on edits; with an empty bar
		// every name contains the text and all rows are shown.
		afterTextChanged(searchBar.getText());
	}

	/** Keeps the rows whose name or decimal id contains the search text, ignoring case. */
	public void afterTextChanged(Editable search)
	{
		// Only the text and the names are lowercased, so "STONE" becomes "stone" and matches
		// "Cobblestone"; the decimal ids are compared as they are.
		String text = search.toString().toLowerCase();
		shownRows.clear();
		for (int i = 0; i < names.length; i++)
			if (names[i].toLowerCase().contains(text) || decimals[i].contains(text))
				shownRows.add(i);
		// Makes the ListView call getCount and getView again against the rebuilt shownRows.
		adapter.notifyDataSetChanged();
	}

	/**
	 * TextWatcher requires this method, but the filter reacts only once an edit is complete.
	 */
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
	}

	private class RowAdapter extends BaseAdapter
	{
		public int getCount()
		{
			// Counts the filtered rows, not the full arrays.
			return shownRows.size();
		}

		public Object getItem(int position)
		{
			return shownRows.get(position);
		}

		public long getItemId(int position)
		{
			// The id is the array index, so a row keeps the same id whichever filter is active.
			return shownRows.get(position);
		}

		public View getView(int position, View convertView, ViewGroup parent)
		{
			// A recycled row is reused as it is, and a new one is inflated only when the list has
			// none to give.
			if (convertView == null)
				convertView = LayoutInflater.from(PageListSearch.this).inflate(R.layout.list_itemids_item, parent, false);
			// The hex text is derived from the decimal: "31" parses to 31, toHexString gives "1f",
			// and toUpperCase gives "1F"; a decimal entry that isn't an integer would throw
			// NumberFormatException here.
			int row = shownRows.get(position);
			((TextView) convertView.findViewById(R.id.ItemDec)).setText(decimals[row]);
			((TextView) convertView.findViewById(R.id.ItemHex)).setText(Integer.toHexString(Integer.parseInt(decimals[row])).toUpperCase());
			((TextView) convertView.findViewById(R.id.ItemName)).setText(names[row]);
			return convertView;
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		String orientation = Prefs.getOrientationMode(this);
		// The check ignores case. Any other value falls back to sensor rotation.
		if (orientation.equalsIgnoreCase("portrait"))
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		else if (orientation.equalsIgnoreCase("landscape"))
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		else
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
	}
}
