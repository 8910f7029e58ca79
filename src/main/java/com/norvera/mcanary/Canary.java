/*
 * Runs a countdown through the in-game day and night and shows it through CanaryView. A background
 * thread posts a tick message once a second to myCanaryViewUpdateHandler. On each tick the handler
 * advances mySecondsPassed, vibrates one minute before the current phase ends, switches between
 * day and night with an optional notification, and then pushes the counters into the view and
 * redraws it. The options menu changes the same counters directly and then asks the handler for a
 * redraw. The counters and the phase string are kept across instance-state saves, and onDestroy
 * stops the tick thread.
 */
package com.norvera.mcanary;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

/**
 * MineCanary - Canary calculator for Minecraft
 * 
 */
public class Canary extends Activity {
	
	/**
	 * Current phase: "sunrise" while the day runs, and "sunset" or "moonrise" during the night;
	 * the handler only tests for "sunrise", so both night values behave the same.
	 */
	public String day_time = null;

	/************ GLOBAL VARIABLES *********************/

	protected boolean running = true;

	/**
	 * Ticks counted in the current phase; set back to 0 on every phase change or reset.
	 */
	protected int mySecondsPassed = 0;
	/**
	 * Completed nights; incremented only when a night rolls over into day.
	 */
	protected int myDaysPassed = 0;
	/**
	 * Length of the current phase: 690 seconds for day (600 + 90) or 510 for night (420 + 90);
	 * CanaryView picks its Dawn labels when this is 510.
	 */
	protected int mySecondsTotal;

	Thread myRefreshThread = null;
	CanaryView myCanaryView = null;

	final protected static int PIZZA_NOTIFICATION_ID = 6545;
	
	/************* FINAL CONSTANTS ******************/

	protected final static int SecondsToDawn = 420;
	protected final static int SecondsDayToSunset = 600;
	protected static final int SecondsMin30 = 90;

	/**
	 * Message code posted by the tick thread; the handler advances the counters only for this
	 * code.
	 */
	protected static final int SECONDPASSEDIDENTIFIER = 4919;
	/**
	 * Message code that only refreshes the view; the tick case also falls through into it.
	 */
	protected static final int GUIUPDATEIDENTIFIER = 0x101;
	/**
	 * Id for the phase-change notification, so each new notification replaces the previous one
	 * instead of adding another.
	 */
	protected static final int NOTIFY_PHASE_CHANGE = 0x101;


	public boolean isVibrationOn, isNotificationOn, isKeepScreenOn;
	public Vibrator vibrator;
	
	/**
	 * Set by onConfigurationChanged and saved with the counters; onRestoreInstanceState restores
	 * the counters only when it is true.
	 */
	private boolean onRotation;

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		onRotation = true;
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Window win = getWindow();
		win.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Must run before setContentView further down, because Android rejects window features
		// requested after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
				
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
        	// MainActivity sends day=1 for Dawn and 2 for Dusk; any other value, or no extras at
        	// all, starts a night countdown.
        	if(extras.getInt("day") == 1) {
        		day_time = "sunrise";
        	}
        	else {
        		day_time = "sunset";
        	}
        }
        else {
        	day_time = "sunset";
        }

		myCanaryView = new CanaryView(this);
		
		// These preferences are read once here; the handler reads vibration and notification again
		// at each alert, so option changes take effect without a restart.
		isVibrationOn = PrefsCanary.getVibration(getBaseContext());
		isNotificationOn = PrefsCanary.getNotification(getBaseContext());
		isKeepScreenOn = PrefsCanary.getKeepScreen(getBaseContext());
		if(isKeepScreenOn)
		{
			win.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
					WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		
		if(day_time == "sunrise") {
			// When dawn was chosen, the countdown runs 600 + 90 = 690 seconds to dusk; otherwise
			// it runs 420 + 90 = 510 seconds to dawn.
			mySecondsTotal = SecondsDayToSunset + SecondsMin30;
		}
		else {
			mySecondsTotal = SecondsToDawn + SecondsMin30;
		}

		// The view must have the total before its first draw, because onDraw divides by it.
		myCanaryView.updateSecondsTotal(mySecondsTotal);
		setContentView(myCanaryView);

		myRefreshThread = new Thread(new secondCountDownRunner());
		myRefreshThread.start();

		vibrator = (Vibrator) getBaseContext()
				.getSystemService(VIBRATOR_SERVICE);

		running = true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Clearing running stops the counting; the interrupt ends the tick loop through its catch
		// block.
		running = false;
		if (myRefreshThread != null) {
			myRefreshThread.interrupt();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, 0, 0, "Pause/Resume");
		menu.add(0, 1, 0, "Reset to Dawn");
		menu.add(0, 2, 0, "Reset to Dusk");
		menu.add(0, 3, 0, "Reset Days");
		menu.add(0, 4, 0, "Options");
		menu.add(0, 5, 0, "Exit");

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every menu choice, Options and Exit included, ends by sending this redraw message, so
		// the view shows the changed counters at once.
		Message message = new Message();
		message.what = GUIUPDATEIDENTIFIER;
		switch (item.getItemId()) {
		case 0:
			// Pausing only stops the handler from counting; the tick thread keeps posting
			// messages.
			running = !running;
			break;
		case 1:
			day_time = "sunrise";
			
			mySecondsTotal = SecondsMin30 + SecondsDayToSunset;
			mySecondsPassed = 0;
			break;
		case 2:
			day_time = "moonrise";

			mySecondsTotal = SecondsToDawn + SecondsMin30;
			mySecondsPassed = 0;
			break;
		case 3:
			myDaysPassed = 0;
			break;
		case 4:
			Intent prefsIntent = new Intent(this, PrefsCanary.class);
			startActivity(prefsIntent);
			break; 
		case 5:
			finish();
			break;
		}

		myCanaryViewUpdateHandler.sendMessage(message);
		return false;
	}

	/**
	 * Built while the activity is constructed on the main thread, so messages from the tick thread
	 * are handled on the main looper, the same thread the menu callbacks use.
	 */
	Handler myCanaryViewUpdateHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SECONDPASSEDIDENTIFIER:
				
				if (running) {
					mySecondsPassed++;
					
					// For a day phase, 690 - 60 = 630, so the 300 ms vibration fires on tick 630.
					if (mySecondsPassed == mySecondsTotal - 60) { // 1 minute
																	// notice
						isVibrationOn = PrefsCanary
								.getVibration(getBaseContext());
						if (isVibrationOn)
							vibrate(300);
					}

					// A day ends by switching to a 510-second night; a night ends by switching to
					// a 690-second day and incrementing myDaysPassed.
					if (mySecondsPassed == mySecondsTotal) { // end of a day
						// set the daytime also
						if("sunrise".equals(day_time)) {
							day_time = "moonrise";
							mySecondsTotal = SecondsToDawn + SecondsMin30;
							mySecondsPassed = 0;
							
						}
						else {
							day_time = "sunrise";
							mySecondsTotal = SecondsDayToSunset + SecondsMin30;
							mySecondsPassed = 0;
							myDaysPassed++;
						}
						
						isNotificationOn = PrefsCanary.getNotification(getBaseContext());
						isVibrationOn = PrefsCanary.getVibration(getBaseContext());

						if (isVibrationOn)
							vibrate(1200);

						if (isNotificationOn) {
							NotificationManager nm = (NotificationManager) getSystemService(Canary.NOTIFICATION_SERVICE);

							CharSequence from = "Minecraft Canary", message = "";
							CharSequence ticker = "";
							if("sunrise".equals(day_time)) {
								message = "Sunny day outside!";
								ticker = getResources().getString(R.string.notification_text);
							}
							else {
								message = "It is dark out there!";
								ticker = getResources().getString(R.string.notification_text2);
							}
							

							int icon = R.drawable.icon;

							Notification notifyme = new Notification(icon, ticker, System.currentTimeMillis());
							notifyme.defaults |= Notification.DEFAULT_SOUND;

							Context context = getApplicationContext();

							Intent notIntent = new Intent();

							PendingIntent contentIntent = PendingIntent
							.getActivity(Canary.this, 0, notIntent, PendingIntent.FLAG_IMMUTABLE);

							notifyme.setLatestEventInfo(context, from,
									message, contentIntent);

							// Makes the notification disappear once the user taps it.
							notifyme.flags |= Notification.FLAG_AUTO_CANCEL;
							
							nm.notify(NOTIFY_PHASE_CHANGE, notifyme);							
						}

					}
				}

			// The tick case has no break, so every tick falls through here and the view is
			// refreshed each second, even while paused.
			case GUIUPDATEIDENTIFIER:
				myCanaryView.updateSecondsPassed(mySecondsPassed);
				myCanaryView.updateSecondsTotal(mySecondsTotal);
				myCanaryView.updateDaysPassed(myDaysPassed);
				myCanaryView.invalidate();
				break;
			
			}
			super.handleMessage(msg);
		}

	};

	@Override
	protected void onPause() {

		super.onPause();
	}

	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Reading onRotation from the bundle means the counters are restored only when the save
		// happened after a configuration change.
		onRotation = savedInstanceState.getBoolean("onRotation");
		if(onRotation){
			mySecondsPassed = savedInstanceState.getInt("mySecondsPassed");
			myDaysPassed = savedInstanceState.getInt("myDaysPassed");
			mySecondsTotal = savedInstanceState.getInt("mySecondsTotal");
			day_time = savedInstanceState.getString("day_time");
			onRotation = false;
		}
	}
	
	@Override    public void onResume     () {     
		super.onResume();
		 // "portrait" and "landscape" lock the screen, ignoring case; any other stored value lets
		 // the sensor decide.
		 String orientationMode = Prefs.getOrientationMode(this);
		 
		 if(orientationMode.equalsIgnoreCase("portrait")) 
			 this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		 else if(orientationMode.equalsIgnoreCase("landscape")) 
				this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		 else
			 this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
		 }

	/**
	 * Writes the phase state that onRestoreInstanceState reads back.
	 */
	public void onSaveInstanceState(Bundle savedInstanceState) {
		savedInstanceState.putInt("mySecondsPassed", mySecondsPassed);
		savedInstanceState.putInt("myDaysPassed", myDaysPassed);
		savedInstanceState.putInt("mySecondsTotal", mySecondsTotal);
		savedInstanceState.putBoolean("onRotation", onRotation);
		savedInstanceState.putString("day_time", day_time);
		super.onSaveInstanceState(savedInstanceState);
	}

	public void vibrate(long milliseconds) {
		vibrator.vibrate(milliseconds);
	}

	/*
	 * Posts a tick message to the update handler once per second until the
	 * thread is interrupted.
	 */
	class secondCountDownRunner implements Runnable {
		/**
		 * Thread.sleep clears the interrupt flag when it throws, so the catch sets the flag again;
		 * that makes the loop condition fail and ends the thread.
		 */
		@Override
		public void run() {
			// while loop / exit
			while (!Thread.currentThread().isInterrupted()) {
				Message m = new Message();
				m.what = SECONDPASSEDIDENTIFIER;
				myCanaryViewUpdateHandler.sendMessage(m);
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
		}
	}


}
