/*
 * Shows ten level buttons and, when one is tapped, plays the shared click feedback through
 * StartMenu.play, stores the chosen level in the two public static fields, shows StartMenu's
 * interstitial ad if one is ready, then starts BubbleShootActivity. The ad, the sound player and
 * the vibrator all live in StartMenu's static fields, so StartMenu.onCreate must have run before
 * any button here is tapped.
 */
package com.Elvitro.BubbleShooterGame;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class LevelSelectMenu extends Activity implements View.OnClickListener
{	
	/**
	 * Number of the last chosen level, from 1 to 10; it is 0 until the first pick and keeps its
	 * old value between picks.
	 */
	public static int selected;
	/**
	 * Upper-case word for the same level as selected, for example 3 gives "THREE"; it is null
	 * until the first pick.
	 */
	public static String levelSelected;
	protected void onCreate(Bundle savedInstanceState)
    {	
		
		setContentView(R.layout.selection_1);
        // The banner request marks the emulator and one listed device as test devices, so those
        // get test ads rather than live ones.
        AdView admobView = (AdView) findViewById(R.id.adView);
        AdRequest adRequestView = new AdRequest.Builder()
        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
         .addTestDevice("INSERT_YOUR_TEST_DEVICE_ID_HERE")
        .build();
        admobView.loadAd(adRequestView);
        super.onCreate(savedInstanceState);
			        
        // One typeface is loaded from assets and shared by all ten buttons.
        Typeface font = Typeface.createFromAsset(getAssets(), "starcraft.ttf");
        Button imb1 = (Button) findViewById(R.id.imageButton1);
        imb1.setTypeface(font);
        // The label comes from a string resource so it can be localized; for example "Level" plus
        // " 7" shows "Level 7".
        String level= getResources().getString(R.string.level);
        imb1.setText(level+" 1");
        // The activity itself is the listener, so every button is handled by onClick, which tells
        // them apart by view id.
        imb1.setOnClickListener(this);
        
        Button imb2 = (Button) findViewById(R.id.imageButton2);
        imb2.setTypeface(font);
        imb2.setText(level+" 2");
        imb2.setOnClickListener(this);
        
        Button imb3 = (Button) findViewById(R.id.imageButton3);
        imb3.setText(level+" 3");
        imb3.setTypeface(font);
        imb3.setOnClickListener(this);
        
        Button imb4 = (Button) findViewById(R.id.imageButton4);
        imb4.setTypeface(font);
        imb4.setText(level+" 4");
        imb4.setOnClickListener(this);
        
        Button imb5 = (Button) findViewById(R.id.imageButton5);
        imb5.setTypeface(font);
        imb5.setText(level+" 5");
        imb5.setOnClickListener(this);
        
        Button imb6 = (Button) findViewById(R.id.imageButton6);
        imb6.setTypeface(font);
        imb6.setText(level+" 6");
        imb6.setOnClickListener(this);
        
        Button imb7 = (Button) findViewById(R.id.imageButton7);
        imb7.setTypeface(font);
        imb7.setText(level+" 7");
        imb7.setOnClickListener(this);
        
        Button imb8 = (Button) findViewById(R.id.imageButton8);
        imb8.setText(level+" 8");
        imb8.setTypeface(font);
        imb8.setOnClickListener(this);
        
        Button imb9 = (Button) findViewById(R.id.imageButton9);
        imb9.setTypeface(font);
        imb9.setText(level+" 9");
        imb9.setOnClickListener(this);
        
        Button imb10 = (Button) findViewById(R.id.imageButton10);
        imb10.setText(level+" 10");
        imb10.setOnClickListener(this);
        imb10.setTypeface(font);
        
        }
    @Override
    public void onClick(View v1) {
    		// Every case does the same three steps, differing only in the number and word stored.
    		switch(v1.getId())
    		{
    		case R.id.imageButton1:
    		{
    			StartMenu.play();
    			selected=1;
    			levelSelected="ONE";
    			
    			break;
    		}
    		case R.id.imageButton2:
    		{
    			
    			StartMenu.play();
    			selected=2;
    			levelSelected="TWO";
    			break;
    		}
    		case R.id.imageButton3:
    		{
    			StartMenu.play();
    			selected=3;
    			levelSelected="THREE";
    			break;
    		}
    		case R.id.imageButton4:
    		{
    			StartMenu.play();
    			selected=4;
    			levelSelected="FOUR";
    			break;
    		}
    		case R.id.imageButton5:
    		{
    			StartMenu.play();
    			selected=5;
    			levelSelected="FIVE";
    			break;
    		}
    		case R.id.imageButton6:
    		{
    			StartMenu.play();
    			selected=6;
    			levelSelected="SIX";
    			break;
    		}
    		case R.id.imageButton7:
    		{
    			StartMenu.play();
    			selected=7;
    			levelSelected="SEVEN";
    			break;
    		}
    		case R.id.imageButton8:
    		{
    			StartMenu.play();
    			selected=8;
    			levelSelected="EIGHT";
    			break;
    		}
    		case R.id.imageButton9:
    		{
    			StartMenu.play();
    			selected=9;
    			levelSelected="NINE";
    			break;
    		}
    		case R.id.imageButton10:
    		{
    			StartMenu.play();
    			selected=10;
    			levelSelected="TEN";
    			break;
    		}
    		}
    		// The interstitial is the one created in StartMenu.onCreate; if it has not finished
    		// loading, no ad is shown and the game still starts.
    		if (StartMenu.interstitial.isLoaded())
    		{
    			StartMenu.interstitial.show();
    		}
    		// Reached after every case, so each button tap opens the game.
    		Intent intent = new Intent(getBaseContext(), BubbleShootActivity.class);
			startActivity(intent);
    }
    /**
     * This override and onPause only delegate to the base class and keep no state of their own.
     */
    @Override
    public void onResume()
    {
    super.onResume();
    }
    @Override
    public void onPause()
    {
		super.onPause();
    }
}
