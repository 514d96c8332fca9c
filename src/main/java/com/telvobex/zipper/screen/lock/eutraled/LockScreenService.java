/*
 * A started service that switches off the system keyguard when it is created. It also registers a
 * ScreenStateReceiver for screen-off broadcasts and keeps it registered until onDestroy, so the
 * receiver lives exactly as long as the service.
 */
package com.telvobex.zipper.screen.lock.eutraled;

import android.app.KeyguardManager;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

@SuppressWarnings("deprecation")
public class LockScreenService extends Service {
	ScreenStateReceiver receiver;
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	public void onCreate() {
		// The keyguard stays disabled through this lock handle, which is kept only as a local
		// here.
		KeyguardManager.KeyguardLock lock = ((KeyguardManager) getSystemService(KEYGUARD_SERVICE)).newKeyguardLock("IN");
		lock.disableKeyguard();
		
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		// 999 places this receiver near the top of the ordered-broadcast priority range.
		filter.setPriority(999);
		receiver = new ScreenStateReceiver();
		registerReceiver(receiver, filter);
		
		super.onCreate();
	}
	
	@Override
	public void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}
}
