package com.telvobex.zipper.screen.lock.eutraled;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
	SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("SettingPreference", Context.MODE_PRIVATE);

	@Test
	public void showsTheSavedChoice() throws Exception {
		assertFalse(((CheckBox) StartApp.launch().findViewById(R.id.checkBox1)).isChecked());
		prefs.edit().putBoolean("checkboxPref", true).commit();
		assertTrue(((CheckBox) StartApp.launch().findViewById(R.id.checkBox1)).isChecked());
	}

	@Test
	public void toggleSavesTheChoiceAndStartsOrStopsTheService() throws Exception {
		Activity activity = StartApp.launch();
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		CheckBox box = activity.findViewById(R.id.checkBox1);
		box.performClick();
		assertTrue(prefs.getBoolean("checkboxPref", false));
		Intent started = app.getNextStartedService();
		assertEquals(LockScreenService.class.getName(), started.getComponent().getClassName());
		box.performClick();
		assertFalse(prefs.getBoolean("checkboxPref", true));
		assertEquals(LockScreenService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
	}
}
