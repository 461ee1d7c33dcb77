/*
 * Drives StartMenu, LevelSelectMenu and Options under Robolectric through real clicks, following
 * each change of screen through the intent it starts. The static helpers are shared with the game
 * tests: startApp opens the menu, next reads the screen a click started, levelSelect and level
 * reach a level button, and click reports the sound and vibration a click gave. Options and
 * StartMenu keep their state in static fields, so the helpers set or reset that state before each
 * use.
 */
package com.Elvitro.BubbleShooterGame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVibrator;

/** StartMenu, Options and LevelSelectMenu, each opened as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	StartMenu menu;

	@Before
	public void start() {
		menu = startApp();
	}

	static StartMenu startApp() {
		// Gives every data source an empty media info, so the shadow media player accepts the
		// sound StartMenu loads instead of failing on an unknown source.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
		// These flags are static, and an earlier test may have switched them off.
		Options.soundBoolean = Options.vibrateBoolean = true;
		return Robolectric.setupActivity(StartMenu.class);
	}

	/** Clicks a view and tells the click feedback: "sound 50", "50", "sound 0" or "0". */
	static String click(Activity screen, int id) {
		// Marking the player prepared lets the click's start() move it to playing, and resetting
		// the vibrator makes getMilliseconds 0 unless this click vibrates.
		shadowOf(StartMenu.mp1).setState(ShadowMediaPlayer.State.PREPARED);
		ShadowVibrator.reset();
		screen.findViewById(id).performClick();
		return (StartMenu.mp1.isPlaying() ? "sound " : "") + shadowOf(StartMenu.vibrator).getMilliseconds();
	}

	static Intent next(Activity screen) {
		// Runs the main looper's pending work first, so a start posted by a click gets recorded;
		// each call takes one intent off the queue and gives null once none is left.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(screen).getNextStartedActivity();
	}

	static LevelSelectMenu levelSelect(StartMenu menu) {
		menu.findViewById(R.id.button1).performClick();
		return Robolectric.buildActivity(LevelSelectMenu.class, next(menu)).setup().get();
	}

	static int level(int n) {
		// The ten level buttons have numbered ids that are looked up by name; getIdentifier gives
		// 0 for a name that has no id.
		return RuntimeEnvironment.getApplication().getResources().getIdentifier("imageButton" + n, "id", "com.Elvitro.BubbleShooterGame");
	}

	@Test
	public void startMenuOpensWithButtonsInTheFontAndAds() {
		Typeface font = ((Button) menu.findViewById(R.id.button1)).getTypeface();
		assertNotEquals(Typeface.DEFAULT, font);
		// The other three buttons must share the very same Typeface instance, not just an equal
		// one.
		for (int id : new int[] {R.id.button2, R.id.button3, R.id.button4}) {
			assertSame(font, ((Button) menu.findViewById(id)).getTypeface());
		}
		// The banner gets a background only when an ad was loaded into it, so this shows that
		// StartMenu loaded it.
		assertNotNull(menu.findViewById(R.id.adView).getBackground());
		assertTrue(StartMenu.interstitial.isLoaded());
		assertEquals(menu.getString(R.string.add_intera), StartMenu.interstitial.getAdUnitId());
	}

	@Test
	public void playGivesFeedbackAndOpensLevelSelect() {
		assertEquals("sound 50", click(menu, R.id.button1));
		assertEquals(LevelSelectMenu.class.getName(), next(menu).getComponent().getClassName());
	}

	@Test
	public void optionsTurnSoundAndVibrationOnAndOff() {
		assertEquals("sound 50", click(menu, R.id.button2));
		Options options = Robolectric.buildActivity(Options.class, next(menu)).setup().get();
		// Button 3 is clicked below only to read its feedback; the options screen stays open, and
		// each box click flips the static flag that the menu reads on its next click.
		options.findViewById(R.id.sound).performClick();
		assertEquals("50", click(menu, R.id.button3));
		options.findViewById(R.id.vibrate).performClick();
		assertEquals("0", click(menu, R.id.button3));
		options.findViewById(R.id.sound).performClick();
		assertEquals("sound 0", click(menu, R.id.button3));
	}

	@Test
	public void moreAppsAndRateViewTheirStoreAddresses() {
		menu.findViewById(R.id.button3).performClick();
		// The first intent is read before the second click, because next takes intents off in the
		// order they were started.
		Intent more = next(menu);
		menu.findViewById(R.id.button4).performClick();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals(menu.moreApps, more.getDataString());
		assertEquals(menu.rateApp, next(menu).getDataString());
	}

	@Test
	public void backAsksBeforeExit() {
		menu.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Exit Alert", shadowOf(dialog).getTitle());
		// The positive button opens the rating address.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals(menu.rateApp, next(menu).getDataString());
		menu.onBackPressed();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Idling lets the dismissal run before the dialog is checked.
		next(menu);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void eachLevelButtonPicksItsLevelAndOpensTheGame() {
		String[] words = {"ONE", "TWO", "THREE", "FOUR", "FIVE", "SIX", "SEVEN", "EIGHT", "NINE", "TEN"};
		LevelSelectMenu select = levelSelect(menu);
		// Each pass removes its own intent with next, so a pass cannot see an intent started by an
		// earlier level.
		for (int n = 1; n <= 10; n++) {
			Button button = select.findViewById(level(n));
			assertEquals("Level " + n, button.getText().toString());
			assertNotEquals(Typeface.DEFAULT, button.getTypeface());
			assertEquals("sound 50", click(select, level(n)));
			assertEquals(n, LevelSelectMenu.selected);
			assertEquals(words[n - 1], LevelSelectMenu.levelSelected);
			assertEquals(BubbleShootActivity.class.getName(), next(select).getComponent().getClassName());
		}
	}
}
