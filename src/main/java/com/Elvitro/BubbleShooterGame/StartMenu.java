/*
 * Runs the main menu: it loads a banner ad, creates and loads the interstitial ad, gets the
 * vibrator and builds the click sound, and wires four buttons. Play and options open
 * LevelSelectMenu and Options after an optional ad, and the other two open web pages through
 * ACTION_VIEW. The ad, sound and vibrator are static so that LevelSelectMenu can reach them
 * through play(). The back button shows a three-choice dialog instead of leaving the screen.
 */
package com.Elvitro.BubbleShooterGame;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class StartMenu extends Activity
{
	Button play,option,more,rate;
	/**
	 * Web address opened by the more button.
	 */
	String moreApps="https://play.google.com/store/apps/developer?id=SampleStudio";
	/**
	 * Web address opened by the rate button and by the dialog's Yes choice.
	 */
	String  rateApp="https://play.google.com/store/apps/details?id=com.Elvitro.BubbleShooterGame";
    /**
     * Static so the static play() can reach it; each onCreate replaces it.
     */
    static MediaPlayer mp1;
    static Vibrator vibrator;
    static InterstitialAd interstitial;
	protected void onCreate(Bundle savedInstanceState)
    {	
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_menu);
        
        AdView admobView = (AdView) findViewById(R.id.adView);	        
        AdRequest adRequestView = new AdRequest.Builder()
        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
         .addTestDevice("INSERT_YOUR_TEST_DEVICE_ID_HERE")
        .build();
        admobView.loadAd(adRequestView);
        
        // Built with the application context, so the ad is not tied to this activity instance;
        // LevelSelectMenu uses this same object.
        interstitial = new InterstitialAd(getApplicationContext());
	    interstitial.setAdUnitId(getResources().getString(R.string.add_intera));
	    AdRequest adRequest = new AdRequest.Builder().build();
	    interstitial.loadAd(adRequest);
	    
	    vibrator = (Vibrator) getApplicationContext().getSystemService(VIBRATOR_SERVICE);
        Typeface font = Typeface.createFromAsset(getAssets(), "starcraft.ttf");
        // Frees the player left by an earlier StartMenu instance before making a new one, so
        // recreating the activity does not keep two players.
        if (mp1 != null) mp1.release();
        mp1= MediaPlayer.create(getBaseContext(), R.raw.btn);
        
        play = ((Button) findViewById(R.id.button1));
        play.setTypeface(font);
        play.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
            	// The ad is shown only once it is ready; otherwise the tap goes straight on to the
            	// next screen.
            	if (interstitial.isLoaded())
        	    {
                	interstitial.show();
        		}
                play();
                Intent intent = new Intent(getBaseContext(), LevelSelectMenu.class);
    			startActivity(intent);
            }
        });
        
        option= ((Button) findViewById(R.id.button2));
        option.setTypeface(font);
        option.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
                       
        	{
            	if (interstitial.isLoaded())
        		{
        	    	interstitial.show();
        		}
        	    play();
                Intent intent = new Intent(getBaseContext(), Options.class);
    			startActivity(intent);
            }
        });
        
        more = ((Button) findViewById(R.id.button3));
        more.setTypeface(font);
        more.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
            	play();
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(moreApps));
				StartMenu.this.startActivity(intent);
            }
        });
        
        rate = ((Button) findViewById(R.id.button4));
        rate.setTypeface(font);
        rate.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
            	play();
            	Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(rateApp));
				StartMenu.this.startActivity(intent);
            }
        });    
	}
	/**
	 * Plays the click sound and vibrates for 50 ms, each only if its flag in Options is set, so
	 * both, one or neither may happen. It needs onCreate to have set mp1 and vibrator first.
	 */
	static void play()
	{
	if(Options.soundBoolean)
	{
	mp1.start();
	}
	if(Options.vibrateBoolean)
	{
		vibrator.vibrate(50);	
	}
	}
    /**
     * Silences the lint warning about newer-API use, raised by the themed AlertDialog.Builder
     * constructor below.
     */
    @SuppressLint("NewApi")
	public void onBackPressed()
	{
    	// The ad is shown before the dialog is built, so when an ad is ready both appear.
    	if (interstitial.isLoaded())
	    {
        	interstitial.show();
	    }
    	AlertDialog.Builder builder = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);
        AlertDialog alertDialog = builder.create();
        alertDialog.setTitle("Exit Alert");
        alertDialog.setIcon(R.drawable.icon);
        alertDialog.setMessage("If you enjoy using  Bubble-Shooter Photo Effect"+" , please take a moment to rate it. Thanks for your support!");
    	// setButton, setButton2 and setButton3 fill the positive, negative and neutral slots of
    	// the dialog.
    	alertDialog.setButton("Yes", new DialogInterface.OnClickListener()
    	{
    		public void onClick(DialogInterface dialog, int which)
    		{
    			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(rateApp));
				StartMenu.this.startActivity(intent);
				return;
    		}
    	});
    	alertDialog.setButton2("No", new DialogInterface.OnClickListener()
    	{
    		public void onClick(DialogInterface dialog, int which)
    		{
    			// Cancelling only closes the dialog and leaves the menu open.
    			dialog.cancel();
				return;
    		}
    	});
    	alertDialog.setButton3("Exit", new DialogInterface.OnClickListener() 
    	{
    		public void onClick(DialogInterface dialog, int which) 
    		{
    			// Ends the whole app process, not just this screen.
    			System.exit(0);
    			finish();
    		}
    	});
    	alertDialog.show();		
		return;
	}
}
