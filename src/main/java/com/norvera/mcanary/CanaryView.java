/*
 * Draws the countdown screen. A thick translucent yellow arc shows progress through the current
 * phase, and a thin white arc shows the seconds within the current minute. Below them it shows the
 * remaining time as a large number, plus labels for the phase and for the days passed. The view
 * keeps its own copies of the three counters, which Canary sets through the update methods before
 * calling invalidate; onDraw reads only those copies. All paints are built once, in the
 * constructor.
 */
package com.norvera.mcanary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.view.View;

public class CanaryView extends View {

	/**
	 * Width of the yellow arc; the white seconds arc uses a third of it, and half of it insets the
	 * arc rectangle.
	 */
	protected final int ARCSTROKEWIDTH = 20;

	protected int mySecondsPassed = 0;
	protected int mySecondsTotal = 0;
	protected int myDaysPassed = 0;

	protected final Paint myArcSecondPaint;
	protected final Paint myArcMinutePaint;
	protected final Paint myCountDownTextPaint;
	protected final Paint myDayTimeTextPaint;
	protected final Paint myDaysPassedTextPaint;
	protected final Paint myMenuTextPaint;
	private String timeDisplayString;
	private String dayTimeString;

	public CanaryView(final Context context) {
		super(context);

		myArcSecondPaint = new Paint();
		myArcMinutePaint = new Paint();
		myCountDownTextPaint = new Paint();
		myDayTimeTextPaint = new Paint();
		myDaysPassedTextPaint = new Paint();
		myMenuTextPaint = new Paint();

		this.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg));

		myCountDownTextPaint.setARGB(255, 255, 255, 255); // white
		myCountDownTextPaint.setTextSize(80.0f);
		myCountDownTextPaint.setFakeBoldText(true);

		myDayTimeTextPaint.setARGB(255, 255, 255, 255);
		myDayTimeTextPaint.setTextSize(26.0f);
		myDayTimeTextPaint.setFakeBoldText(true);

		myDaysPassedTextPaint.setARGB(255, 255, 255, 255);
		myDaysPassedTextPaint.setTextSize(24.0f);
		myDaysPassedTextPaint.setFakeBoldText(true);

		myMenuTextPaint.setARGB(255, 255, 255, 255);
		myMenuTextPaint.setTextSize(14.0f);
		myMenuTextPaint.setFakeBoldText(true);

		myArcMinutePaint.setARGB(150 /* opacity */, 255, 255, 0); // yellow
		myArcMinutePaint.setAntiAlias(true);
		myArcMinutePaint.setStyle(Style.STROKE);
		myArcMinutePaint.setStrokeWidth(ARCSTROKEWIDTH);

		myArcSecondPaint.setARGB(200, 255, 255, 255); // white
		myArcSecondPaint.setAntiAlias(true);
		myArcSecondPaint.setStyle(Style.STROKE);
		myArcSecondPaint.setStrokeWidth(ARCSTROKEWIDTH / 3);

	}

	@Override
	protected void onDraw(final Canvas canvas) {
		int secondsLeft = mySecondsTotal - mySecondsPassed;

		// Share of the phase already elapsed, as degrees: 345 of 690 seconds gives 180.
		float angleAmountMinutes = 1.0f * mySecondsPassed / mySecondsTotal
				* 360f;
		// Example: 125 seconds left gives 125 % 60 = 5, so (60 - 5) / 60 * 360 = 330 degrees; a
		// whole number of minutes left draws a full circle.
		float angleAmountSeconds = 1.0f * (60 - (secondsLeft % 60)) / 60 * 360f;

		// Insetting by half the stroke width (10) keeps the stroke inside the view's bounds.
		RectF arcRect = new RectF(ARCSTROKEWIDTH / 2, ARCSTROKEWIDTH / 2,
				getWidth() - ARCSTROKEWIDTH / 2, getHeight() - ARCSTROKEWIDTH
						/ 2);
		
		/***************** DRAWING THE ARCS ****************/
		
		// drawArc(RectF oval, float startAngle, float sweepAngle, boolean useCenter, Paint paint)
		canvas.drawArc(arcRect, -90, angleAmountMinutes, false,
				myArcMinutePaint);
		canvas.drawArc(arcRect, -90, angleAmountSeconds, false, myArcSecondPaint);

		/***************** SECONDS TO DAY  ****************/
		if (secondsLeft > 60) {
			// Above 60 seconds the count is in whole minutes, rounded down: 125 seconds left shows
			// 2. At 60 or below it shows seconds instead.
			timeDisplayString = (secondsLeft / 60) + "";
			
			// display "to dawn"
			if(mySecondsTotal == Canary.SecondsToDawn + Canary.SecondsMin30) {
				// The Dawn labels appear only when the total is 510 (420 + 90), the night length
				// Canary uses; any other total, such as 690, shows the Dusk labels.
				dayTimeString = "Minutes to Dawn:";
			}
			else {
				dayTimeString = "Minutes to Dusk:";
			}
			
		} else {
			timeDisplayString = secondsLeft + "";
			
			if(mySecondsTotal == Canary.SecondsToDawn + Canary.SecondsMin30) {
				dayTimeString = "Seconds to Dawn:";
			}
			else {
				dayTimeString = "Seconds to Dusk:";
			}
			
		}

		/********** WRITING TEXT TO SCREEN AND SPACING **************/
		// drawText (String text, float x, float y, Paint paint)
		canvas.drawText(timeDisplayString, getWidth() / 2
				- (timeDisplayString.length()) * 30, getHeight() / 2 + 30, myCountDownTextPaint);
		

		// Centering is approximate: x is shifted left by a fixed width per character, 30 for the
		// count, 6 for the labels and 3 for the menu hint.
		canvas.drawText(dayTimeString, getWidth() / 2
				- (dayTimeString.length()) * 6, getHeight() / 3,
				myDayTimeTextPaint);
		// After the phase label is drawn, dayTimeString is reused as scratch for the hint text and
		// then for the days text.
		dayTimeString = "Press Menu For Options";
		canvas.drawText(dayTimeString, getWidth() / 2
				- (dayTimeString.length()) * 3, getHeight() / 4,
				myMenuTextPaint);
		
		 /***************** DAYS PASSED  ****************/
		dayTimeString = "Days Passed: " + myDaysPassed;
		canvas.drawText(dayTimeString, getWidth() / 2
				- (dayTimeString.length()) * 6, getHeight() / 2 + 100,
				myDaysPassedTextPaint);

		
		
	}
	
	/** Update for Days Passed **/
	public void updateDaysPassed(final int cCount) {
		myDaysPassed = cCount;
	}
	
	/** Update for Seconds Passed **/
	public void updateSecondsPassed(final int cCount) {
		mySecondsPassed = cCount;
	}
	
	/** Update for Total Seconds **/
	public void updateSecondsTotal(final int cCount) {
		mySecondsTotal = cCount;
	}
}
