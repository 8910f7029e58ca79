/*
 * Shows one image page from a category list full screen, keeping the screen on. The starting item
 * and the list type arrive as intent extras, and ListManagement resolves the list. When the list
 * supports a spinner, the spinner and the previous/next buttons share actualPage: a spinner
 * selection runs showPage and checkButtons, and the buttons move the spinner selection. Without a
 * spinner, the item's value is used directly as the drawable id. loadedPage holds the drawable id
 * that is decoded in showPage and again in onResume, after onPause drops the bitmap.
 */
package com.norvera.mcanary;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.norvera.mcanary.management.Definitions;
import com.norvera.mcanary.management.ListManagement;

import java.util.List;

public class Page extends Activity implements View.OnClickListener
{
	private Definitions.ListItem pageItem;	
	private int numberOfPages;
	/**
	 * Index into categoryItems of the entry now shown, which also serves as the spinner position.
	 */
	private int actualPage = 0;
	/**
	 * Drawable resource id of the current image, kept so onResume can decode it again.
	 */
	private int loadedPage;
	private List <Definitions.ListItem> categoryItems;	
	private Button nextButton;
	private Button previousButton;
	
	private ImageView myImage;
	private Spinner mySpinner;
	private AdView adView;
			
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);		
		
		// The window flags and the no-title feature are applied before setContentView, which
		// Android requires for requestWindowFeature.
		final Window win = getWindow();
		win.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		win.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.page);
		
		myImage = (ImageView)findViewById(R.id.page_image);
		
		//Extract Data from intent
		Bundle extras = getIntent().getExtras();
		// Extras are keyed by the enum names of Definitions.Labels and cast back, so the sender
		// must put a ListItem under page and a ListTypes under listType, as PageGrid does.
		pageItem = (Definitions.ListItem) extras.get(Definitions.Labels.page.name());
		categoryItems = ListManagement.getListItems( (Definitions.ListTypes) extras.get( Definitions.Labels.listType.name() ));
		
		if (ListManagement.hasSpinnerAvaible(categoryItems))
			initSpinner();
		else 
		{
			findViewById(R.id.SpinnerLayout).setVisibility(View.GONE);
			// With no spinner, the item's value is cast to an Integer drawable id, and onResume
			// decodes it.
			loadedPage = (Integer) pageItem.value();
		}
			
        // The banner is added to adLayout and loaded here, then released in onDestroy.
        adView = new AdView(this, AdSize.SMART_BANNER, "YOUR_AD_UNIT_ID");	// Create the adView
        
        // Lookup the LinearLayout that holds the ad
        LinearLayout layout = (LinearLayout) findViewById(R.id.adLayout);

        // Add the adView to it
        layout.addView(adView);

        // Initiate a generic request to load it with an ad
        adView.loadAd(new AdRequest());
			
	}

	public void initSpinner()
	{	
		// The starting item's position in the resolved list becomes the first spinner selection.
		actualPage = categoryItems.indexOf(pageItem);
		numberOfPages = categoryItems.size();
		
		previousButton = (Button)findViewById(R.id.button_previous);
		previousButton.setOnClickListener(this);
		nextButton = (Button)findViewById(R.id.button_next);
		nextButton.setOnClickListener(this);
		
		Typeface visitor = Typeface.createFromAsset(getAssets(), "fonts/visitor1.ttf");
		previousButton.setTypeface(visitor);
		nextButton.setTypeface(visitor);
		
		//Spinner
		int arrayString = ListManagement.getArrayString( categoryItems );

		mySpinner = (Spinner)findViewById(R.id.spinner1);

		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, arrayString, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mySpinner.setAdapter(adapter);
		mySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
				// The callback's own position argument is replaced by the spinner's current
				// selection.
				position = mySpinner.getSelectedItemPosition();
				
				actualPage  = position;
				
				showPage( actualPage );
				checkButtons();
			}

			public void onNothingSelected(AdapterView<?> parent) {
				// Do nothing.
			}
		});
				
		// Selecting the starting position lets the selection listener show that first page.
		mySpinner.setSelection(actualPage, true);
	
		// Sets the button states for the starting index before any selection callback runs.
		checkButtons();
	}

	public void onClick(View v)
	{	
		// Each branch updates the button states at once. For example, going back from index 1 to 0
		// disables previous.
		switch (v.getId()) {
        	case (R.id.button_previous):
        		 if (actualPage > 0)
        			 {
        				 actualPage--;
        				   			 
        				 // Keeps the spinner in step with the buttons. When the selection changes,
        				 // onItemSelected shows the page and reruns checkButtons.
        				 mySpinner.setSelection(actualPage, true);
        				 
        				 nextButton.setEnabled(true);
        				 if (actualPage == 0) previousButton.setEnabled(false);        				 
        			 }
                break;
        	case (R.id.button_next):
       		 	if (actualPage < numberOfPages)
       		 	{
       		 		actualPage ++;
       		 		       		 		
       		 		mySpinner.setSelection(actualPage, true);
       		 		
       		 		previousButton.setEnabled(true);
       		 		// For example, with 5 pages, moving from index 3 to 4 disables next.
       		 		if (actualPage == numberOfPages-1 ) nextButton.setEnabled(false);   		 
       		 	}
       		 	break;
		}
	}

	/**
	 * Previous is enabled only when actualPage > 0, and next only when actualPage < numberOfPages
	 * - 1. With a single page, both are disabled.
	 */
	private void checkButtons()
	{
		
		if (actualPage <= 0) previousButton.setEnabled(false);
		else previousButton.setEnabled(true);
		
		if (actualPage >= (numberOfPages-1)) nextButton.setEnabled(false);
        else nextButton.setEnabled(true);
		
	}
	
	/**
	 * A Page entry decodes its drawable into the image view. An ItemList entry opens PageList with
	 * its list type and finishes this activity, so back does not return here. Other item types do
	 * nothing.
	 */
	public void showPage(int page)
	{		
		Definitions.ListItem newPage = categoryItems.get(page);
		
		if (newPage.itemType().equals(Definitions.ItemType.Page))
		{
			loadedPage = ((Integer) newPage.value()).intValue();
			Bitmap bMap = BitmapFactory.decodeResource(getResources(), loadedPage );
			myImage.setImageBitmap(bMap);
		}
		else if (newPage.itemType().equals(Definitions.ItemType.ItemList))
		{
			Intent intent = new Intent (this, PageList.class);		
			Definitions.ListTypes listType = (Definitions.ListTypes) newPage.value();  
			intent.putExtra(Definitions.Labels.listType.name(), listType );			
			startActivity(intent);
			finish();
		}
		
		
	}
	
	@Override
    protected void onPause()	// remember to clear it on pause
    {
            super.onPause();
            // Drops the bitmap while paused; onResume decodes loadedPage again.
            myImage.setImageBitmap(null);
    }
	
	@Override	
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Item id 0 is the one onOptionsItemSelected matches to open Prefs.
		menu.add (0, 0, 0, "Preferences");
		return super.onCreateOptionsMenu(menu);
	}
		
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId()) 
		{
			case (0) :
			{
				Intent prefsIntent = new Intent(this, Prefs.class);
				startActivity(prefsIntent );
				break;
			}			
		}
		return false;
	}
	
	@Override
	public void onResume()	// reloads the page image that was cleared in onPause
    {
            super.onResume();
            // Runs on every resume, including the first one after onCreate, so the image is always
            // decoded from loadedPage.
            Bitmap bMap = BitmapFactory.decodeResource(getResources(), loadedPage );
        	myImage.setImageBitmap(bMap);        
        	
        	// Apply the orientation chosen in the preferences
        	String orientation = Prefs.getOrientationMode(this);
        	// A case-insensitive match on portrait or landscape fixes the orientation; any other
        	// value follows the sensor.
        	if (orientation.equalsIgnoreCase("portrait")) 
        	{
        	    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        	}
        	else if (orientation.equalsIgnoreCase("landscape")) 
        	{
        	    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        	}
        	else 
        	{
        	    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        	}
	}
	
	@Override
	public void onDestroy()
	{
		// The banner is destroyed before the activity's own teardown.
		adView.destroy();
		super.onDestroy();
	 }
}
