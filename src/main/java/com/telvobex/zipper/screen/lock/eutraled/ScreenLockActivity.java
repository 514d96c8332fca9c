/*
 * Base activity that builds the lock overlay. A subclass sets layout before calling onCreate,
 * which inflates that layout into wrapperView and adds it to the application's window manager as a
 * system-alert window, so it sits above other apps. onCreate also stores the newest instance in
 * the static fa and finishes the activity when a call goes off-hook. That call listener is removed
 * in onDestroy.
 */
package com.telvobex.zipper.screen.lock.eutraled;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ScreenLockActivity extends Activity 
{
	private TextView timeTxt;
	@SuppressWarnings("unused")
	private TextView dateTxt;
	private View btnMesg;
	private View btnPhone;
	private int position;
	/**
	 * Set to the newest instance in onCreate; Main_Lock_Activity finishes it when it relaunches
	 * for an EXIT extra.
	 */
	public static Activity fa;
	/** lock layout */
	protected int layout;
	private int bgColr;

	protected WindowManager winMan;
	protected RelativeLayout wrapperView;
	protected SharedPreferences prefs;

	protected int unlockSound;

	@SuppressWarnings("unused")
	private Typeface tf;
	private boolean logsVisibility;
	private PhoneStateListener phoneStateListener;

	public void Fiinish() 
	{
		finish();
	}

	@SuppressWarnings({ "deprecation", "unused" })
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		fa = this;

		prefs = getSharedPreferences("lock_prefs", Context.MODE_PRIVATE);

		
				
				// TYPE_SYSTEM_ALERT requires the overlay permission; the translucent pixel format
				// lets transparent parts of the layout show what is beneath.
				WindowManager.LayoutParams winParams = new WindowManager.LayoutParams(
						WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
						WindowManager.LayoutParams.FLAG_FULLSCREEN, PixelFormat.TRANSLUCENT);
				// Taken from the application context rather than the activity, so the overlay is
				// not tied to this activity's window.
				winMan = (WindowManager) this.getApplicationContext()
						.getSystemService(Context.WINDOW_SERVICE);

				getWindow().setAttributes(winParams);
				wrapperView = new RelativeLayout(this.getBaseContext());
				// Precondition: layout must already hold a valid layout id set by the subclass.
				View.inflate(this, layout, wrapperView);
				winMan.addView(wrapperView, winParams);
			
		try {
			phoneStateListener = new PhoneStateListener() {
				@Override
				public void onCallStateChanged(int state, String incomingNumber) {
					super.onCallStateChanged(state, incomingNumber);
					switch (state) {
					case TelephonyManager.CALL_STATE_OFFHOOK:
						System.out.println("call Activity off hook");
						// Only the activity finishes here; the overlay stays in winMan.
						finish();
						break;
					default:
						break;
					}
				}
			};

			TelephonyManager mTM = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			mTM.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
		} catch (Exception e) {

		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The listener is null if setup threw before it was assigned, so there is nothing to
		// remove.
		if (phoneStateListener != null)
			((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
	}
}
