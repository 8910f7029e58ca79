/*
 * Shows a full-screen, portrait splash layout, then opens MainActivity from a background thread
 * once a shared counter reaches 1500. The thread adds 100 to the counter after each 100 ms sleep,
 * and a touch jumps the counter to 3000 to cut the wait short. The activity finishes itself when
 * paused or once MainActivity is started.
 */
package com.norvera.mcanary;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

public class SplashScreenActivity extends Activity {


	volatile int wait;
	 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    Window window = getWindow();
	    window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
	                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		requestWindowFeature(Window.FEATURE_PROGRESS);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		setContentView(R.layout.splash);
		wait = 0;
		Thread welcomeThread = new Thread() {
			@Override
			public void run() {
				try {
					super.run();
					// With no touch this takes 15 sleeps of 100 ms (0 to 1500); a touch setting
					// wait to 3000 ends the loop after the sleep in progress.
					while (wait < 1500) {
						sleep(100);
						synchronized (SplashScreenActivity.this) {
							wait += 100;
						}
					}
				} catch (Exception e) {
					System.out.println("EXc=" + e);
				} finally {
					// This sits in finally, so the main screen opens even if the sleep throws.
					Intent i = new Intent(SplashScreenActivity.this,
							MainActivity.class);
					startActivity(i);
					finish();
				}
			}
		};
		welcomeThread.start();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		finish();
	}
	@Override
	protected void onPause() {
		super.onPause();
		finish();
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A touch skips the rest of the splash delay
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			synchronized (this) {
				wait = 3000;
			}
		}
		return true;
	}

}
