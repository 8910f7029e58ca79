/*
 * Shows a grid of images for one list type and opens Page when a cell is tapped. The incoming page
 * item carries a ListTypes value. Both list_items and the ImageAdapter are built from that same
 * type, so a tapped grid position indexes list_items directly. Page receives the tapped item
 * together with the list type so it can rebuild the same list. On each resume, the orientation
 * preference from Prefs is applied.
 */
package com.norvera.mcanary;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.norvera.mcanary.management.Definitions;
import com.norvera.mcanary.management.ListManagement;
import com.norvera.mcanary.utils.ImageAdapter;

import java.util.List;

public class PageGrid extends Activity 
{
	private Definitions.ListItem pageItem;
	private List<Definitions.ListItem> list_items;
	private Definitions.ListTypes pageListType;
	private AdView adView;
			
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		final Window win = getWindow();
		win.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		win.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.grid_layout);
		
		//Extract Data from intent
		Bundle extras = getIntent().getExtras();
		pageItem = (Definitions.ListItem) extras.get(Definitions.Labels.page.name());
		// Here the item's value is a list type, not a drawable id as in Page.
		pageListType = (Definitions.ListTypes) pageItem.value() ;
		list_items = ListManagement.getListItems( pageListType );		

        GridView gridview = (GridView) findViewById(R.id.gridview);
        // Grid position i must correspond to list_items entry i for taps to open the right page.
        gridview.setAdapter(new ImageAdapter( pageListType, this));

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() 
	        {
		        public void onItemClick(AdapterView<?> parent, View v,  int i, long id) 
		        {
		        	Definitions.ListItem pageToLaunch = list_items.get(i);
		        	
		        	//Launch Activity
		        	Intent pageIntent = new Intent (PageGrid.this, Page.class);	   
		        	// Supplies both extras that Page reads in onCreate.
		        	pageIntent.putExtra(Definitions.Labels.page.name(), pageToLaunch );
		        	pageIntent.putExtra(Definitions.Labels.listType.name(), pageListType );			
		        	// The grid stays on the back stack, so back from Page returns here.
		        	startActivity(pageIntent);
		        }
	        });	
        
        // The banner is added to adLayout and loaded here, then released in onDestroy.
        adView = new AdView(this, AdSize.SMART_BANNER, "YOUR_AD_UNIT_ID");	// Create the adView
        
        // Lookup the LinearLayout that holds the ad
        LinearLayout layout = (LinearLayout) findViewById(R.id.adLayout);

        // Add the adView to it
        layout.addView(adView);

        // Initiate a generic request to load it with an ad
        adView.loadAd(new AdRequest());
        
        
    }

	@Override
	public void onDestroy() 
	{
		adView.destroy();
		super.onDestroy();
	}
	
	@Override
	public void onResume() 
	{
		super.onResume();
		String orientation = Prefs.getOrientationMode(this);
    	// A case-insensitive portrait or landscape fixes the orientation; anything else follows
    	// the sensor.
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
}
