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
	// Reads "AUTHENTICATION_FILE_NAME"; a missing key counts as enabled, so the lock starts after
	// boot by default.
	prefs = context.getSharedPreferences("AUTHENTICATION_FILE_NAME", context.MODE_PRIVATE);

	if( prefs.getBoolean("checkboxPref", true)==true)
	{
	  Intent lockIntent = new Intent(context, Main_Lock_Activity.class);
	  context.startService(lockIntent);
	}
 }
}
