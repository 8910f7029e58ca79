/*
 * Shows one tip at a time from a string array picked by a language spinner. The previous and next
 * buttons move a shared position index with wrap-around. The spinner listener swaps the array but
 * keeps the index, so the same tip number shows in the new language. Each onResume applies the
 * orientation stored in Prefs. A banner ad is added to adLayout when the screen is created and is
 * destroyed in onDestroy.
 */
package com.norvera.mcanary;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class Tips extends Activity implements OnClickListener {

	private TextView currentTip;
	private Button previous, next;
	/**
	 * Index into tips, shared by the button handler and the language listener; onClick keeps it
	 * between 0 and tips.length-1.
	 */
	private int position;
	private String[] tips;
	
	private AdView adView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window = getWindow();
		window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.tips);
		position = 0;
		tips = getResources().getStringArray(R.array.tips_array_english); 
		currentTip = (TextView) findViewById(R.id.tipText);
		currentTip.setText(tips[position]);
		previous = (Button) findViewById(R.id.button_previous);
		previous.setOnClickListener(this);
		next = (Button) findViewById(R.id.button_next);
		next.setOnClickListener(this);
		
		Spinner langSpinner = (Spinner) findViewById(R.id.langSpinner);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				this, R.array.tips_language_array, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		langSpinner.setAdapter(adapter);
		langSpinner.setOnItemSelectedListener(new MyOnItemSelectedListener());
		
		 // Create the adView
	    adView = new AdView(this, AdSize.SMART_BANNER, "YOUR_AD_UNIT_ID");
	    LinearLayout layout = (LinearLayout)findViewById(R.id.adLayout);
	    // Add the adView to it
	    layout.addView(adView);
	    // Initiate a generic request to load it with an ad
	    adView.loadAd(new AdRequest());
	}

	
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.button_previous:
			position--;
			// Wraps to the last tip: with 10 tips, going back from 0 gives 9.
			if (position < 0) position = tips.length-1;
			currentTip.setText(tips[position]);
			break;
		case R.id.button_next:
			position ++;
			// Wraps to the first tip after stepping past the last one.
			if (position >= tips.length) position = 0;
			currentTip.setText(tips[position]);
			break;
		}
	}

	@Override
	public void onDestroy() {
		// Releases the ad view before the activity is torn down.
		adView.destroy();
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so a changed orientation setting takes effect when the user
		// returns; any value other than portrait or landscape lets the sensor decide.
		String mode = Prefs.getOrientationMode(this);
		if (mode.equalsIgnoreCase("portrait")) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else if (mode.equalsIgnoreCase("landscape")){
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
		}
	}
	
	public class MyOnItemSelectedListener implements OnItemSelectedListener {

	    public void onItemSelected(AdapterView<?> parent,
	        View view, int pos, long id) {
	    	// Spinner position picks the language: 0 is English, 1 Polish, 2 Spanish, and anything
	    	// else falls back to English.
	    	switch (pos) {
			case 0:{
				tips = getResources().getStringArray(R.array.tips_array_english);
				break;
			}
			case 1:{
				tips = getResources().getStringArray(R.array.tips_array_polish);
				break;
			}
			case 2:{
				tips = getResources().getStringArray(R.array.tips_array_spanish);
				break;
			}
			default:{
				tips = getResources().getStringArray(R.array.tips_array_english);
				break;
			}		
	    	
	    	}
	    	// The index is kept across languages, so the new array needs at least position+1
	    	// entries to show the same tip number.
	    	currentTip.setText(tips[position]);
	    }

	    @Override
	    public void onNothingSelected(AdapterView<?> parent) {
	      // Do nothing.
	    }
	}
	
}
