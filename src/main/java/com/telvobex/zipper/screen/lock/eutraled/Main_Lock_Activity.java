/*
 * Shows a zipper-style lock screen and unlocks it when the user drags down the middle of the
 * screen. The parent class inflates the layout into an overlay window. onCreate then finishes the
 * activity at once and wires the overlay's views: a clock that refreshes every second, a call
 * listener that hides the overlay when a call goes off-hook, and a touch listener. The touch
 * listener maps finger height to one of ten zipper frames. Reaching the bottom frame removes the
 * overlay and bumps an unlock counter in the "cou" preference, and every third unlock shows an
 * interstitial ad.
 */
package com.telvobex.zipper.screen.lock.eutraled;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.startapp.android.publish.StartAppAd;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class Main_Lock_Activity extends ScreenLockActivity {
	
	/**
	 * Set by setImage to the shown frame index plus one, or by the handler to msg.arg1; a value of
	 * 9 or more when the finger leaves the strip counts as fully unzipped.
	 */
	private int		 frameNumber = 0;
	/**
	 * Becomes true once a touch lands in the top-middle start zone; only after that do moves
	 * inside the middle strip drive the zipper.
	 */
	private boolean	 isDownFromStart = false;
	private int		 mScreenHeight;
	private int		 mScreenWidth;
	/**
	 * Left edge of the middle strip, recomputed on every touch along with the end; width 1000
	 * gives 400 to 600.
	 */
	private int		 mStartWidthRange;
	private int		 mEndWidthRange;
	private ImageView zipImageView;
	int touchIndex;
	SharedPreferences prefs;
	SharedPreferences preferences;
	private ImageView backimage;
	/**
	 * Row of IMAGE_UNZIP1 to draw from; not assigned in this class, so it stays 0, which is the
	 * array's only row.
	 */
	private int theme;
	
	private StartAppAd startAppAd = new StartAppAd(this);

		/**
		 * Ten frames in the order a downward drag steps through them; a row is indexed by frame 0
		 * to 9.
		 */
		public static final int IMAGE_UNZIP1 [][] = {
			{R.drawable.zip_1,R.drawable.zip_2,R.drawable.zip_3,R.drawable.zip_4,R.drawable.zip_5,R.drawable.zip_6,R.drawable.zip_7,R.drawable.zip_8,R.drawable.zip_9,R.drawable.zip_10
			}
		};


	private TextView tvTime;
	private TextView tvDate;
	private TextView am;
	private TextView day;

	View content;
	Intent intent;
	@SuppressLint("InlinedApi")
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		
		// Must be set before super.onCreate, because the parent inflates this layout into the
		// overlay there.
		layout = R.layout.activity_start;
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		
		// Views are looked up in wrapperView, the overlay, not in the activity's own content view.
		zipImageView = wrapperView.findViewById(R.id.backimage);
		 tvTime = wrapperView.findViewById(R.id.tv_time);
	     tvDate = wrapperView.findViewById(R.id.tv_date);
	     am=wrapperView.findViewById(R.id.am);
	     day=wrapperView.findViewById(R.id.day);
	
		// Code after finish() still runs, so the overlay's views are still wired up below.
		finish();
		// An EXIT extra relaunches a fresh instance and finishes the one the parent stored in fa.
		if (getIntent().getBooleanExtra("EXIT", false)) 
		{
		    Intent intent = new Intent(getApplicationContext(), Main_Lock_Activity.class);
		    startActivity(intent);
		    ScreenLockActivity.fa.finish(); 
		    finish();
		}
		// The service start and the call listener are best effort: any exception is caught and
		// ignored, and setup below still runs.
		try
		{
		  // Keeps LockScreenService running; starting a service that is already running just
		  // delivers one more start request.
		  startService(new Intent(this,LockScreenService.class));
		  PhoneStateListener phoneStateListener = new PhoneStateListener() 
		  {
		    @Override
		    public void onCallStateChanged(int state, String incomingNumber) 
		    {
		    	super.onCallStateChanged(state, incomingNumber);
				switch (state) 
				{
				  // Off-hook means a call was answered or dialled; the overlay is taken down so
				  // the phone screen can be reached.
				  case TelephonyManager.CALL_STATE_OFFHOOK: 
				    System.out.println("call Activity off hook"); 
				    setLockScreenHidden();
			        break;
				 default :      
				    break;
				 }        
		      }
	      };
	
		     TelephonyManager mTM = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		     mTM.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
	       } 
		 catch (Exception e) 
		 {
		 }
	    
		    // This class's own prefs field hides the parent's one; it reads SettingPreference, the
		    // file the settings screen writes, not lock_prefs.
		    prefs = getSharedPreferences("SettingPreference", Context.MODE_PRIVATE);
		    initializeComponents();
		    tvTime.setTextColor(Color.parseColor("#fffd49"));
		    tvDate.setTextColor(Color.parseColor("#ffffff"));
		    am.setTextColor(Color.parseColor("#ffffff"));
		    day.setTextColor(Color.parseColor("#fffd49"));
		    
		    if(prefs.getInt("selecttheme", 1)==1)
		    {
		    }
	        else if(prefs.getInt("selecttheme", 1)==2)
	        {
	        }
	
		    preferences = this.getSharedPreferences("AUTHENTICATION_FILE_NAME", Context.MODE_PRIVATE);
		
		
		   // createFromAsset throws if the font file is missing from assets.
		   Typeface myTypeface = Typeface.createFromAsset(getAssets(), "HelveticaNeue-Thin.otf");
		
		   tvTime.setTypeface(myTypeface);
		   tvTime.setTextSize(40);
		   
		   am.setTypeface(myTypeface);
		   am.setTextSize(40);
		   
		   tvDate.setTypeface(myTypeface);
		   tvDate.setTextSize(35);
		   
		   day.setTypeface(myTypeface);
		   day.setTextSize(40);
		   changeDateTime();
	}

    private void changeDateTime() {		
		// Runs about once a second and reposts itself while the overlay is up; the activity finishes
		// in onCreate, so the overlay, not the activity, ends the loop.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				Calendar calendar = Calendar.getInstance();	
				
				// Locale.US keeps the names in English whatever the device language, e.g. "Mar",
				// "Tuesday", "PM".
				String month_name = calendar.getDisplayName(Calendar.MONTH,Calendar.SHORT, Locale.US);
				String dayName= calendar.getDisplayName(Calendar.DAY_OF_WEEK,Calendar.LONG, Locale.US);
				String amPm = calendar.getDisplayName(Calendar.AM_PM, Calendar.SHORT, Locale.US);
				int minute = calendar.get(Calendar.MINUTE);
			    // HOUR is the 12-hour field, 0 to 11; getHourFormate shows 0 as 12.
			    int hour = calendar.get(Calendar.HOUR);
				int day = calendar.get(Calendar.DAY_OF_MONTH);
				
				StringBuilder buffer = new StringBuilder();
				
				  // One builder is reused; it is emptied before the time, so d and s each hold just
				  // their own part.
				  buffer.append(day+",");
				  buffer.append(month_name);
				 // For example, the fifth of March gives "5,Mar".
				 String d= buffer.toString();
	
				  buffer.setLength(0);
				  buffer.append(getHourFormate(hour));
		          buffer.append(":");
		          buffer.append(getMinute_SecondFormate(minute));
		          String s=buffer.toString();
		        
		        tvTime.setText(s);
		        am.setText(amPm);
		        Main_Lock_Activity.this.day.setText(dayName);
		        tvDate.setText(d);
		       
		        								
				if (wrapperView.getParent() != null)
					changeDateTime();
			}
		}, 999);
	}

	/**
	 * Pads 1 to 9 with a zero and maps 0 to 12: 0 gives "12", 7 gives "07", 11 gives "11". A
	 * negative value returns an empty string.
	 */
	private String getHourFormate(int hour) {
		String buffer = "";
		if (hour < 10 && hour >= 1) {
			buffer = String.format("0%s", hour);
		}
		 if (hour >= 10) {
			buffer = String.valueOf(hour);
		}
		 if (hour == 0) {
			buffer = String.valueOf(12);
		}
		return buffer;
	}    
	
	/**
	 * Two-digit text for 0 to 59: 5 gives "05", 42 gives "42". A negative value returns an empty
	 * string.
	 */
	private String getMinute_SecondFormate(int minute_second) {
		String buffer = "";
		if (minute_second < 10 && minute_second >= 0) {
			buffer = String.format("0%s", minute_second);
		}
		 if (minute_second >= 10) {
			buffer = String.valueOf(minute_second);
		}
		return buffer;
	}
    
	/**
	 * Shows frame arg of the current theme row and sets frameNumber to arg + 1, so arg 9 leaves it
	 * at 10. Only a selecttheme of 1 draws anything, and an arg outside 0 to 9 changes nothing.
	 */
	private void setImage(int arg)
	{
	  
		if(prefs.getInt("selecttheme", 1)==1)
		{	
		 switch(arg) 
		  {
			case 0:
			  zipImageView.setBackgroundResource(IMAGE_UNZIP1[theme][0]);
			  frameNumber = 1;
			 break;
			case 1:
			  zipImageView.setBackgroundResource(IMAGE_UNZIP1[theme][1]);
			  frameNumber = 2;
		     break;
			case 2:
			  zipImageView.setBackgroundResource(IMAGE_UNZIP1[theme][2]);
			  frameNumber = 3;
			  break;
			case 3 :
			  zipImageView.setBackgroundResource(IMAGE_UNZIP1[theme][3]);
			  frameNumber = 4;
			 break;
			case 4:
			  zipImageView.setBackgroundResource(IMAGE_UNZIP1[theme][4]);
			  frameNumber = 5;
			  break;
			case 5:
			  zipImageView.setBackgroundResource(IMAGE_UNZIP1[theme][5]);
			  frameNumber = 6;
			  break;
			case 6 :
			  zipImageView.setBackgroundResource(IMAGE_UNZIP1[theme][6]);
			  frameNumber = 7;
			 break;
			case 7:
			  zipImageView.setBackgroundResource(IMAGE_UNZIP1[theme][7]);
			  frameNumber =8;
			 break;
			case 8 :
			  zipImageView.setBackgroundResource(IMAGE_UNZIP1[theme][8]);
			  frameNumber = 9;
			 break;
			case 9 :
			  zipImageView.setBackgroundResource(IMAGE_UNZIP1[theme][9]);
			  frameNumber = 10;
			 break;
		 }
	   
	   }
	}
	
	Handler handler;
	@SuppressLint("ClickableViewAccessibility")
	public void initializeComponents() {
	
		// Resets the zipper to its first frame. onResume calls this again, which also replaces the
		// handler and the touch listener.
		if(prefs.getInt("selecttheme", 1)==1)
		{
	      zipImageView.setBackgroundResource(IMAGE_UNZIP1[theme][0]);
		}  
		handler = new Handler(new Handler.Callback() {
			public boolean handleMessage( Message msg) {
				
				if(prefs.getInt("selecttheme", 1)==1)
			       zipImageView.setBackgroundResource(IMAGE_UNZIP1[theme][msg.arg1]);
					    // This line is outside the if, so frameNumber follows msg.arg1 for every
					    // theme; only the image depends on the theme.
					    frameNumber = msg.arg1;
				return false;
			}
		});
		
		zipImageView.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) 
			{
				// Size is read on each touch because the view may not be laid out when the
				// listener is created.
				mScreenHeight = zipImageView.getHeight();
			    mScreenWidth = zipImageView.getWidth();
			    // Integer division: width 1003 gives 1003/5 = 200, so the strip runs from 400 to
			    // 600.
			    mStartWidthRange = 2 * (mScreenWidth / 5);
			    mEndWidthRange = 3 * (mScreenWidth / 5);
	
				int action = event.getAction();
				float x = event.getX();
				float y = event.getY();
		
			    // Start zone is the top sixth of the height inside the middle strip; height 1200
			    // needs y below 200.
			    if (y < (mScreenHeight / 6) && (x > mStartWidthRange && x < mEndWidthRange))
			    {
			    	 isDownFromStart = true;				     
			    }
			    else if (isDownFromStart && (x > mStartWidthRange && x < mEndWidthRange))
			    {							
			    	 // Splits the height into ten bands: height 1200 gives 120 per band, so y 1100
			    	 // yields 9, the last frame. y equal to the full height yields 10, which
			    	 // setImage ignores.
			    	 touchIndex = (int) (y / (mScreenHeight / 10));

			    	 setImage(touchIndex);
			    	 // Reaching the bottom band unlocks during the drag, without waiting for the
			    	 // finger to lift.
			    	 if(touchIndex >= 9){
			    	 /*	every third unlock shows an interstitial ad */
			    		 	    	 
	             if(prefs.getInt("cou", 1)==3)
	             {
	        	   // The counter goes 1 to 2 to 3 across unlocks; on the third it is reset to 1
	        	   // and the ad is shown.
	        	   SharedPreferences.Editor	 editor = prefs.edit();
				   editor.putInt("cou", 1);
				   editor.commit();
				   InterstitialAdmob();
		           // Removing the overlay from winMan also ends the clock loop, which checks
		           // getParent.
		           wrapperView.removeAllViews();
		           winMan.removeView(wrapperView);
		           finish();
	    	    }	
	    	 
				 else
				 {
			     // A missing key counts as 1, so the first unlock stores 2.
			     int unlockCount = prefs.getInt("cou", 1);
				 SharedPreferences.Editor editor = prefs.edit();
				 editor.putInt("cou", unlockCount+1);
				 editor.commit();
				
			     wrapperView.removeAllViews();
			     winMan.removeView(wrapperView);
			       finish();
				 }
		           
		           
				    
			    	 }				     
			    }
			    else 
			    {
			     //If the zipper was pulled far enough, close the lock screen
			    	 if (frameNumber >= 9) {
			    		 
                        // Reached when the finger is outside the middle strip, or before any
                        // start-zone touch; lifting inside the strip takes the branch above
                        // instead.
                        frameNumber = 0;
					    isDownFromStart = true;

						setLockScreenHidden();						
						
					} else {
						// Below 9 the zipper snaps back to frame 0, so the drag has to start again
						// from the top.
						frameNumber = 0;
						setImage(0);
					}
			    }
				// Consumes every event so the view keeps receiving the rest of the gesture.
				return true;
			}
	    });
	}
			
	
		
	@SuppressWarnings("unused")
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) 
    {
        final int keyCode = event.getKeyCode();

        // Volume, home, power and mute keys are swallowed by returning true; any other key returns
        // false without calling super, so the activity's own key handling does not see it.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP
        		|| keyCode == KeyEvent.KEYCODE_VOLUME_DOWN ||keyCode == KeyEvent.KEYCODE_HOME
        		|| keyCode == KeyEvent.KEYCODE_POWER
        		|| keyCode == KeyEvent.KEYCODE_VOLUME_MUTE) 
        {
            return true;
        }
        return false;
    }
	
	/**
	 * Returns true when the base activity of the most recent task belongs to another package. An
	 * empty task list or any exception returns false. On newer Android versions getRunningTasks
	 * may report only the caller's own tasks.
	 */
	public boolean isApplicationSentToBackground(final Context context) 
    {
	    try 
	    {
	          ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
	          List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
	          if (!tasks.isEmpty()) 
	          {
	             ComponentName topActivity = tasks.get(0).baseActivity;

	             if (!topActivity.getPackageName().equals(context.getPackageName())) 
	             {
	               return true;
	             }
	          }
	        } 

	      catch(Exception e)
	         {
	            e.toString();
	         }
	       return false;
	}
	
	@Override
    protected void onPause() 
    	{  			
		super.onPause();
    }
	    
   public void setLockScreenHidden(){
		// The overlay lives in winMan, so it is removed there; it may be gone already, after an unlock.
		if (wrapperView.getParent() != null) {
			wrapperView.removeAllViews();
			winMan.removeView(wrapperView);
		}
		finish();
		
   }
	
	@Override
	protected void onResume() 
	{      
		// Runs setup again and restarts the service each time the activity comes back to the
		// front.
		initializeComponents();
		intent = new Intent(this,LockScreenService.class);
	    startService(intent);
		super.onResume();
	}
	
	/**
	 * The empty body swallows Back.
	 */
	@Override
	public void onBackPressed() 
    {
		
	}
	
	@Override
	public boolean onSearchRequested() 
    {
          // Returning false blocks the search request.
          return false;
    }
	
    @Override
    public boolean  onMenuOpened(int featureId,Menu menu) 
    {
        // Returning false keeps the options menu from opening.
        return false;
    }
    /**
     * Shows the loaded interstitial, then loads the next one for the following call.
     */
    public void InterstitialAdmob(){

    	  startAppAd.showAd();
		   startAppAd.loadAd();
    }
	
}
