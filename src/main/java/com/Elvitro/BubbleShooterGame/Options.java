/*
 * Shows two check boxes that mirror two static flags and writes each toggle straight back into its
 * flag, so other screens read the current choice from the flag directly. Each box is set from its
 * flag before its listener is attached, so that first setChecked call never reaches
 * onCheckedChanged.
 */
package com.Elvitro.BubbleShooterGame;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

/**
 * Turns the click sound and the vibration of StartMenu.play() on and off; both are on at first.
 */
public class Options extends Activity implements CompoundButton.OnCheckedChangeListener
{
	/**
	 * Static, so both flags are shared by every instance and last only as long as the process;
	 * nothing here stores them, so they start as true again in a new process.
	 */
	public static boolean soundBoolean = true;
	public static boolean vibrateBoolean = true;
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.options);
		Typeface font = Typeface.createFromAsset(getAssets(), "starcraft.ttf");
		CheckBox sound = (CheckBox) findViewById(R.id.sound);
		sound.setTypeface(font);
		sound.setChecked(soundBoolean);
		sound.setOnCheckedChangeListener(this);
		
		CheckBox vibrate = (CheckBox) findViewById(R.id.vibrate);
		vibrate.setTypeface(font);
		vibrate.setChecked(vibrateBoolean);
		vibrate.setOnCheckedChangeListener(this);
	}
	@Override
	public void onCheckedChanged(CompoundButton box, boolean isChecked) {
		// Any box other than the sound box counts as the vibrate box; only these two boxes get
		// this listener.
		if (box.getId() == R.id.sound)
		{
			soundBoolean = isChecked;
		}
		else
		{
			vibrateBoolean = isChecked;
		}
	}
}
