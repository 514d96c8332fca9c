package com.telvobex.zipper.screen.lock.eutraled;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class BootCompleteReceiver extends BroadcastReceiver
{
 
 @Override
 public void onReceive(Context context, Intent pIntent) 
 { 
	SharedPreferences prefs;
	// Reads "SettingPreference", where the settings screen saves it; a missing key counts as
	// enabled, so the lock starts after boot by default.
	prefs = context.getSharedPreferences("SettingPreference", Context.MODE_PRIVATE);

	if( prefs.getBoolean("checkboxPref", true))
	{
	  Intent lockIntent = new Intent(context, LockScreenService.class);
	  context.startService(lockIntent);
	}
 }
}
