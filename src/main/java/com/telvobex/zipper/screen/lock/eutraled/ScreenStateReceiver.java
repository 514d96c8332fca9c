package com.telvobex.zipper.screen.lock.eutraled;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by LockScreenService: when the screen goes off, the zipper lock is started, so it is
 * up when the screen comes back on.
 */
public class ScreenStateReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction()))
		{
			// Started from the service's context, so it needs a task of its own.
			Intent lockIntent = new Intent(context, Main_Lock_Activity.class);
			lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(lockIntent);
		}
	}
}
