/*
 * Home screen activity. Four buttons lead either to PageList pages or to the canary timer, and a
 * banner ad is added to the adLayout container. The workshop, game info and online buttons each
 * start PageList with a page item and the Categories list type as extras. The canary button first
 * asks in a dialog whether it is dawn or dusk, then starts Canary with a matching "day" extra. The
 * options menu opens Prefs, and onResume applies the screen orientation stored there.
 */
package com.norvera.mcanary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.norvera.mcanary.management.Definitions.CanaryFlags;
import com.norvera.mcanary.management.Definitions.Labels;
import com.norvera.mcanary.management.Definitions.ListItem;
import com.norvera.mcanary.management.Definitions.ListTypes;

public class MainActivity extends Activity implements android.view.View.OnClickListener {
	private Button recipesButton;
	private Button canaryButton;
	private Button onlineButton;
	private Button gameInfoButton;
	private AdView adView;
	
   @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
		Window win = getWindow();
		// Unlike Canary, which follows the keep-screen preference, this screen always keeps the
		// display on.
		win.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		win.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Must come before setContentView below; Android refuses window features once content has
		// been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
				
        // The layout must contain the four button ids and adLayout, because every lookup below is
        // used without a null check.
        setContentView(R.layout.main);   
        
        recipesButton = (Button) findViewById(R.id.workshop);
        recipesButton.setOnClickListener(this);
        
        canaryButton = (Button) findViewById(R.id.canary);
        canaryButton.setOnClickListener(this);
        
        onlineButton = (Button) findViewById(R.id.online);
        onlineButton.setOnClickListener(this);
        
        gameInfoButton = (Button) findViewById(R.id.gameinfo);
        gameInfoButton.setOnClickListener(this);
        
        
        // Create the AdView
        adView = new AdView(
            this, AdSize.SMART_BANNER, "YOUR_AD_UNIT_ID");
        
        // Lookup the layout in res/layout/main.xml
        LinearLayout layout = (LinearLayout) findViewById(R.id.adLayout);

        // Add the adView to it
        layout.addView(adView);

        // Initiate a generic request to load it with an ad
        adView.loadAd(new AdRequest());
        
        
    
        
    }   
@Override
public void onClick(View v) {
	// Dispatches on the clicked view's id; ids with no case do nothing.
	switch (v.getId()) {
		case R.id.workshop:
		    Intent workshopIntent = new Intent(this, PageList.class);
		    // The extra keys are the names of the Labels constants, and the values are enum
		    // constants stored as Serializable extras.
		    workshopIntent.putExtra(Labels.page.name(), ListItem.Workshop);
		    workshopIntent.putExtra(Labels.listType.name(), ListTypes.Categories);
		    startActivity(workshopIntent);
			break;
		case R.id.gameinfo:
		    Intent gameInfoIntent = new Intent(this, PageList.class);
		    gameInfoIntent.putExtra(Labels.page.name(), ListItem.GameInfo);
		    gameInfoIntent.putExtra(Labels.listType.name(), ListTypes.Categories);
		    startActivity(gameInfoIntent);
			break;
		case R.id.online:
		    Intent onlineIntent = new Intent(this, PageList.class);                    
		    onlineIntent.putExtra(Labels.page.name(), ListItem.OnlineInfo);
		    onlineIntent.putExtra(Labels.listType.name(), ListTypes.Categories);
		    startActivity(onlineIntent);
			break;
		case R.id.canary:
			launchCanaryDialog();
			break;
	}
}

private void launchCanaryDialog() {
    // Cancelable, so dismissing the dialog starts nothing.
    AlertDialog.Builder alt_bld = new AlertDialog.Builder(this);
    alt_bld.setMessage("What time of the day is it right now?")
		.setCancelable(true)
		.setPositiveButton("Dawn", new DialogInterface.OnClickListener() { 
	 		public void onClick(DialogInterface dialog, int id) {
	 			// Choosing Dawn means a day is beginning, so Canary counts down to dusk.
	 			startCanary(CanaryFlags.DAWN);
	 			dialog.cancel();
	 		}
 	})
	.setNegativeButton("Dusk", new DialogInterface.OnClickListener() { 
		public void onClick(DialogInterface dialog, int id) {
			startCanary(CanaryFlags.DUSK);
			dialog.cancel();
		}
	});
    
    AlertDialog alert = alt_bld.create();
    alert.setTitle("Canary");
    alert.setIcon(R.drawable.canary_daynight);
    alert.show();
}

/**
 * DAWN becomes day=1, which Canary treats as sunrise. DUSK becomes 2, and any other flag sends no
 * extra; Canary treats both of those as night.
 */
private void startCanary(CanaryFlags flag) {
	Intent canaryIntent = new Intent(this, Canary.class);
	if(flag == CanaryFlags.DAWN) {
		canaryIntent.putExtra("day", 1);
	}
	else if(flag == CanaryFlags.DUSK) {
		canaryIntent.putExtra("day", 2);
	}
	
    startActivity(canaryIntent);
}

@Override
public boolean onCreateOptionsMenu(Menu menu) { 
	// Id 0 is the only item handled in onOptionsItemSelected.
	menu.add(0  /* group */, 0 /* id */, 0 /* order */, "Preferences");

	return super.onCreateOptionsMenu(menu);
}

@Override
public boolean onOptionsItemSelected(MenuItem item) {
	switch (item.getItemId()) {
	case 0:
		Intent prefsIntent = new Intent(this, Prefs.class);
		startActivity(prefsIntent);
		break;
	}

	// Returning false leaves the selection unconsumed, even after the Prefs screen has been
	// started.
	return false;
}

@Override    public void onResume     () {     
	super.onResume();
	 // Same rule as in Canary: "portrait" or "landscape" locks the screen, ignoring case; anything
	 // else follows the sensor.
	 String orientationMode = Prefs.getOrientationMode(this);
	 
	 if(orientationMode.equalsIgnoreCase("portrait")) 
		 this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	 else if(orientationMode.equalsIgnoreCase("landscape")) 
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	 else
		 this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
	 }

@Override
public void onDestroy() {
	// Releases the ad view created in onCreate before the activity is destroyed.
	adView.destroy();
	super.onDestroy();
}


}
