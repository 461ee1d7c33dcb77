/*
 * Drives the game as a player would: each game is reached through the real start menu and level
 * select, then its grid is read or replaced and touches are sent to its view. The board helper
 * builds a small fixed layout whose links are known, so each test can predict exactly which
 * bubbles pop, fall or stay.
 */
package com.Elvitro.BubbleShooterGame;

import static com.Elvitro.BubbleShooterGame.MenuTest.*;
import static org.junit.Assert.*;

import android.view.MotionEvent;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The game, opened by picking a level in the level select. */
@RunWith(RobolectricTestRunner.class)
public class BubbleShootActivityTest {
	/**
	 * Clicks level button n and builds the game from the intent that click started, so the game
	 * reads the level choice exactly as it does in the app.
	 */
	static BubbleShootActivity open(int n) {
		LevelSelectMenu select = levelSelect(startApp());
		select.findViewById(level(n)).performClick();
		return Robolectric.buildActivity(BubbleShootActivity.class, next(select)).setup().get();
	}

	/** Level 1 set to: reds at 0 and 1, a green (8) hanging from them only, a blue (4) holding a
	 * green (12); the shooter holds colour next. */
	static BubbleShootActivity board(int next) {
		BubbleShootActivity game = open(1);
		// A fresh array drops the seeded board; row 0 is cells 0 to 7 and row 1, shifted half a
		// bubble right, is cells 8 to 15, so cell 8 touches cells 0 and 1, and cell 12 touches
		// cells 4 and 5.
		game.grid = new int[game.grid.length];
		game.grid[0] = game.grid[1] = 1;
		game.grid[8] = game.grid[12] = 2;
		game.grid[4] = 3;
		game.next = next;
		return game;
	}

	static long count(int[] grid) {
		return Arrays.stream(grid).filter(c -> c > 0).count();
	}

	/** Touches the game's view at (x, y); tells the bubbles left. */
	static long shoot(BubbleShootActivity game, float x, float y) {
		// The view acts only on ACTION_DOWN above the shooter line; other touches change nothing.
		game.board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		return count(game.grid);
	}

	@Test
	public void eachLevelOpensWithItsOwnBoard() {
		// Level 1 gets 3 + 1/2 = 3 rows of 8 and 3 + 1/4 = 3 colours; level 10 gets 3 + 10/2 = 8
		// rows and 3 + 10/4 = 5 colours. Opening level 10 again gives the same grid because the
		// random source is seeded by the level.
		BubbleShootActivity first = open(1), last = open(10);
		assertEquals("Level ONE", first.getTitle().toString());
		assertEquals(24, count(first.grid));
		assertEquals(3, Arrays.stream(first.grid).max().getAsInt());
		assertEquals(64, count(last.grid));
		assertEquals(5, Arrays.stream(last.grid).max().getAsInt());
		assertTrue(Arrays.stream(last.grid).anyMatch(c -> c == last.next));
		assertArrayEquals(last.grid, open(10).grid);
	}

	@Test
	public void aGroupOfThreePopsAndWhatHungFromItFalls() {
		BubbleShootActivity game = board(1);
		// Red at cell 2 joins reds 0 and 1, so three pop; green 8 then has nothing full above it
		// and falls, while blue 4 still holds green 12, which leaves 2.
		assertEquals(2, shoot(game, game.x(2), game.y(2)));
		assertEquals(3, game.grid[4]);
		assertEquals(2, game.grid[12]);
		assertFalse(game.isFinishing());
	}

	@Test
	public void aShotWithoutAGroupAddsOneBubble() {
		BubbleShootActivity game = board(3);
		// Blue at cell 2 touches only red 1, and blue 4 is two widths away, so no group forms: 5 +
		// 1 = 6.
		assertEquals(6, shoot(game, game.x(2), game.y(2)));
		assertEquals(3, game.grid[2]);
	}

	@Test
	public void aShotBouncesOffTheSideWall() {
		BubbleShootActivity game = board(3);
		game.grid = new int[game.grid.length];
		game.grid[7] = 1;
		// The target d - x(2) = -1.5d mirrors cell 2 in the wall line x = d/2, so the bubble
		// bounces once off the left wall and settles at cell 2.
		shoot(game, game.d() - game.x(2), game.y(2));
		assertEquals(3, game.grid[2]);
	}

	@Test
	public void aTouchAtTheShooterFiresNothing() {
		BubbleShootActivity game = board(3);
		// A touch exactly at shooterY is not above the shooter line, so it is ignored and neither
		// the grid nor the loaded colour changes.
		assertEquals(5, shoot(game, game.x(2), game.shooterY()));
		assertEquals(3, game.next);
	}

	@Test
	public void aClearedBoardWinsAndABubbleInTheLowestRowLoses() {
		BubbleShootActivity game = board(1);
		// With only the two reds left, the shot pops all three and empties the board.
		game.grid[8] = game.grid[12] = game.grid[4] = 0;
		shoot(game, game.x(2), game.y(2));
		assertEquals("Level won!", ShadowToast.getTextOfLatestToast());
		assertTrue(game.isFinishing());

		game = board(2);
		// Every row but the lowest is full of red and the shot is green, so it stops on them,
		// settles in the lowest row without forming a group, and loses.
		Arrays.fill(game.grid, 0, game.grid.length - BubbleShootActivity.COLS, 1);
		shoot(game, game.x(2), game.y(2));
		assertEquals("Level lost", ShadowToast.getTextOfLatestToast());
		assertTrue(game.isFinishing());
	}
}
