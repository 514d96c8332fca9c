/*
 * Settings screen whose checkbox turns the lock on or off. The choice is saved as checkboxPref in
 * SettingPreference, and LockScreenService is then started or stopped to match. On creation it
 * starts the ad SDK and shows a splash, an interstitial and a slider, and it shows another
 * interstitial on each toggle. onResume and onBackPressed pass through the ad object.
 */
package com.telvobex.zipper.screen.lock.eutraled;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class SettingActivity extends Activity implements OnCheckedChangeListener ,
		OnClickListener  
{
	RelativeLayout barview;
	CheckBox openscreenlock;
	RelativeLayout relativeopenscreenlock;
	Boolean lockEnabled;
	SharedPreferences prefs;
    ImageView sound;
	int againCheck = 0;
    TextView themeselect;
    RelativeLayout password;
    RelativeLayout resetPassword;
  
    
    private StartAppAd startAppAd = new StartAppAd(this);
    

	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// The SDK is initialised before any of the other ad calls in this method.
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
		setContentView(R.layout.activity_setting);
		StartAppAd.showSplash(this, savedInstanceState);
        InterstitialAdmob();
        StartAppAd.showSlider(this);
        
		themeselect = findViewById(R.id.tv_background);
	   themeselect.setOnClickListener(this);
	   
	   
		prefs = getSharedPreferences("SettingPreference", Context.MODE_PRIVATE);
		
		barview = findViewById(R.id.barview);
		relativeopenscreenlock = findViewById(R.id.openscreenlock);
		openscreenlock = findViewById(R.id.checkBox1);
		openscreenlock.setOnCheckedChangeListener(this);
		// Defaults to false here, while BootCompleteReceiver reads the same key with a default of
		// true, so with nothing stored the box shows as off.
		lockEnabled = prefs.getBoolean("checkboxPref", false);
		// The listener is already attached, so a stored true flips the box and fires
		// onCheckedChanged at once, which saves the value, shows an ad and starts the service.
		openscreenlock.setChecked(lockEnabled);
	}

	@SuppressWarnings({ "unused", "deprecation" })
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
	{
		switch (buttonView.getId()) {

		case R.id.checkBox1:
			// On the first toggle the choice is stored and "firstvalue" is set. Each toggle starts
			// or stops the service to match the box.
			if (prefs.getBoolean("firstvalue", false)) {
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("checkboxPref", isChecked);
				editor.commit();
				InterstitialAdmob();
				turnOnOffLockScreen();
			} else {
				InterstitialAdmob();
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("checkboxPref", isChecked);
				editor.commit();
				// Written in a second commit after checkboxPref, so later toggles take the first
				// branch.
				editor.putBoolean("firstvalue", true);
				editor.commit();
				turnOnOffLockScreen();
			}
			
		}
	}	

	
	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
		
		}
	}
	
	/**
	 * Reads the stored value rather than the checkbox, so it must run after the commit that saves
	 * the new state.
	 */
	public  void turnOnOffLockScreen() 
	{
		if (prefs.getBoolean("checkboxPref", false)) 
		{
			Intent i = new Intent(this, LockScreenService.class);
			startService(i);
		} 
		else 
		{
			Intent i = new Intent(this, LockScreenService.class);
			stopService(i);
		}
	}


	@SuppressWarnings("deprecation")
	@Override
    public void onResume()
    {
		super.onResume();
		
			// Passes the resume on to the ad object.
			startAppAd.onResume();
		 
    }    
	@Override
    	public void onBackPressed()
	   {
		      // The ad object sees Back first, then the activity closes as usual.
		      startAppAd.onBackPressed();
		      super.onBackPressed();
	   }
	/**
	 * Shows the loaded interstitial, then loads the next one so one is ready for the following
	 * toggle.
	 */
	public void InterstitialAdmob(){

		 
		 startAppAd.showAd();
		 startAppAd.loadAd();
	}
}
