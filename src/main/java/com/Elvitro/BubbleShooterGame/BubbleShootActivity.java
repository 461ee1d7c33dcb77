package com.Elvitro.BubbleShooterGame;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import java.util.Random;

/**
 * Plays the level picked in LevelSelectMenu: bubbles sit in offset rows, a shot sticks where it
 * meets a bubble or the top edge, three of a colour pop and what hangs loose falls.
 */
public class BubbleShootActivity extends Activity
{
	static final int COLS = 8, ROWS = 12;
	static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.MAGENTA};
	/** Colour of each cell plus one, row by row; 0 is an empty cell. */
	int[] grid = new int[COLS * ROWS];
	int next;
	Random random;
	View board;
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setTitle(getResources().getString(R.string.level) + " " + LevelSelectMenu.levelSelected);
		// Seeded by the level, so a level starts the same each time; later ones get more rows
		// and colours.
		int level = LevelSelectMenu.selected;
		random = new Random(level);
		// Level 1 gives 3 rows (24 cells) and 3 colours; level 10 gives 8 rows (64 cells) and 5
		// colours.
		for (int i = 0; i < COLS * (3 + level / 2); i++)
		{
			grid[i] = 1 + random.nextInt(3 + level / 4);
		}
		load();
		board = new View(this)
		{
			protected void onDraw(Canvas canvas)
			{
				Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
				for (int i = 0; i < grid.length; i++)
				{
					if (grid[i] > 0)
					{
						paint.setColor(COLORS[grid[i] - 1]);
						canvas.drawCircle(x(i), y(i), d() / 2, paint);
					}
				}
				paint.setColor(COLORS[next - 1]);
				canvas.drawCircle(d() * (COLS + .5f) / 2, shooterY(), d() / 2, paint);
			}
			public boolean onTouchEvent(MotionEvent event)
			{
				// Only presses above the shooter fire, so every shot climbs (dy < 0) and its
				// flight ends.
				if (event.getAction() == MotionEvent.ACTION_DOWN && event.getY() < shooterY())
				{
					shoot(event.getX(), event.getY());
				}
				return true;
			}
		};
		setContentView(board);
	}
	/** Puts a colour that is still on the board into the shooter. */
	void load()
	{
		// Loops forever on an empty board, so call it only while a bubble is left.
		do
		{
			next = grid[random.nextInt(grid.length)];
		}
		while (next == 0);
	}
	/** Bubble size: the grid fills the width, or the height with room for the shooter below it. */
	float d()
	{
		return Math.min(board.getWidth() / (COLS + .5f), board.getHeight() / (ROWS + 2f));
	}
	float shooterY()
	{
		return board.getHeight() - d();
	}
	float x(int i)
	{
		return d() * (i % COLS + (i / COLS % 2 + 1) / 2f);
	}
	float y(int i)
	{
		// Rows sit 0.87 of a bubble apart, so diagonal neighbours are sqrt(0.5² + 0.87²) ≈ 1.003
		// bubbles apart, like neighbours in a row.
		return d() * (.5f + i / COLS * .87f);
	}
	float dist(int i, float px, float py)
	{
		return (float) Math.hypot(x(i) - px, y(i) - py);
	}
	/** The full, or else the empty, cell nearest to a point; -1 when there is none. */
	int nearest(float px, float py, boolean full)
	{
		int best = -1;
		for (int i = 0; i < grid.length; i++)
		{
			if ((grid[i] > 0) == full && (best < 0 || dist(i, px, py) < dist(best, px, py)))
			{
				best = i;
			}
		}
		return best;
	}
	/** Marks cell i and the full cells linked to it, through one colour alone if colour > 0. */
	int fill(boolean[] seen, int i, int colour)
	{
		int count = 1;
		seen[i] = true;
		for (int j = 0; j < grid.length; j++)
		{
			// Neighbours are about 1.0 bubble apart and all other cells at least 1.73, so 1.1
			// links only adjacent cells.
			if (!seen[j] && grid[j] > 0 && (colour == 0 || grid[j] == colour) && dist(i, x(j), y(j)) < d() * 1.1f)
			{
				count += fill(seen, j, colour);
			}
		}
		return count;
	}
	void shoot(float tx, float ty)
	{
		float d = d(), px = d * (COLS + .5f) / 2, py = shooterY(), len = (float) Math.hypot(tx - px, ty - py);
		float dx = (tx - px) / len * d / 4, dy = (ty - py) / len * d / 4;
		int hit;
		// The bubble flies in quarter steps, off the side walls, until it meets one or the top.
		while (py > d / 2 && ((hit = nearest(px, py, true)) < 0 || dist(hit, px, py) > d))
		{
			px += dx;
			py += dy;
			// The flip comes after the step, so the bubble may pass x = d/2 or x = 8d by up to a
			// quarter bubble.
			dx = px < d / 2 || px > d * COLS ? -dx : dx;
		}
		int cell = nearest(px, py, false);
		grid[cell] = next;
		boolean[] group = new boolean[grid.length], held = new boolean[grid.length];
		// The count includes the new bubble, so the new bubble and at least two linked ones of its
		// colour pop.
		if (fill(group, cell, next) >= 3)
		{
			for (int i = 0; i < grid.length; i++)
			{
				grid[i] = group[i] ? 0 : grid[i];
			}
			// Whatever links, in any colour, to a bubble in the top row stays; the rest falls.
			for (int i = 0; i < COLS; i++)
			{
				if (grid[i] > 0)
				{
					fill(held, i, 0);
				}
			}
			for (int i = 0; i < grid.length; i++)
			{
				grid[i] = held[i] ? grid[i] : 0;
			}
		}
		if (nearest(0, 0, true) < 0)
		{
			end("Level won!");
		}
		else if (grid[cell] > 0 && cell >= grid.length - COLS)
		{
			// The game is lost when the shot bubble stayed on the board and sits in the lowest
			// row.
			end("Level lost");
		}
		else
		{
			load();
			board.invalidate();
		}
	}
	void end(String message)
	{
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
		finish();
	}
}
