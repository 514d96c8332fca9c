/*
 * String keys for a keypad password, a keypad toggle, a preferences file name and a service.
 */
package com.telvobex.zipper.screen.lock.eutraled;

public class Constant {
	public static String KEYPAD_PASSWORD = "password";
	public static String ENABLE_KEYPAD = "keyPad";
	public static String SHARE_PREFERENCE = "sharePreference";
	public static String SERVICE = "service";
}
