/*
 * Gameplay tests that first open a level through GameCase's taps and then often replace
 * Buttonsmatrix.Level_Array with a hand-made 8 by 8 board. They drive drags and frames to check
 * how a drag cuts a line of one colour, how the match search scans the eight directions, how the
 * drag path is built, and what a cleared level unlocks, records and offers in its popup. select
 * and move send lone down and move events, so gameobj's fields can be read between steps.
 */
package ci.mushroomsandscissor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class MoveTest extends GameCase
{
	@Test
	public void dragAlongALineOfOneColourCutsItIntoTheBasket()
	{
		openLevel(1, 1);
		int[] row = Buttonsmatrix.Level_Array[4].clone();
		// Level 1's bottom row must be one colour with no gap for the drag below to cut all five
		// cells.
		assertTrue(Arrays.stream(row).allMatch(v -> v == row[0] && v != 0));
		tap(.5f, .75f); // below the last row: no cell
		assertTrue(Gameplay.movec.isEmpty());
		drag(0, 4, 4, 4);
		assertTrue(Maincanvas.spritepage);
		// The cutting sprite plays over several frames, and the row reads empty only after it
		// ends.
		frames(() -> !spriteRunning());
		assertArrayEquals(new int[5], Buttonsmatrix.Level_Array[4]);
		assertEquals(5, Gameplay.movep.size());
		assertEquals(5, Gameplay.musslctd.size());
		assertTrue(shadowOf(SoundManager.soundPool).wasResourcePlayed(R.raw.cut));
		// The basket fills on later frames, and basketflag then reads 1.
		frames(() -> Gameplay.baktfull);
		assertEquals(1, Gameplay.basketflag);
	}

	@Test
	public void aMoveInEachOfTheEightDirectionsCutsItsLine()
	{
		openLevel(1, 1);
		int[][] moves = {{0, 2, 3, 2}, {4, 2, 1, 2}, {2, 0, 2, 3}, {2, 4, 2, 1}, {0, 4, 3, 1}, {4, 4, 1, 1}, {0, 0, 3, 3}, {4, 0, 1, 3}};
		for (int[] m : moves) {
			int[][] board = new int[8][8];
			// dc and dr are the unit steps from start to end; {0, 4, 3, 1}, for example, gives dc
			// = 1 and dr = -1, so 4s go on columns and rows (0,4), (1,3), (2,2) and (3,1).
			int dc = Integer.signum(m[2] - m[0]), dr = Integer.signum(m[3] - m[1]);
			for (int c = m[0], r = m[1]; c != m[2] + dc || r != m[3] + dr; c += dc, r += dr) {
				board[r][c] = 4;
			}
			board[m[1] + dr][m[0] + dc] = 0; // a gap to step over
			board[m[3] + dr][m[2] + dc] = 5; // another colour past the line's end
			Buttonsmatrix.Level_Array = board;
			drag(m[0], m[1], m[2], m[3]);
			frames(() -> !spriteRunning());
			// Only the 5 past the line's end may remain: the gap did not stop the cut, and the
			// other colour was not taken.
			int[][] left = new int[8][8];
			left[m[3] + dr][m[2] + dc] = 5;
			assertTrue(Arrays.toString(m), Arrays.deepEquals(left, Buttonsmatrix.Level_Array));
		}
	}

	@Test
	public void clearedLevelUnlocksTheNextRecordsItsTimeAndThePopupNavigates()
	{
		openLevel(1, 1);
		clearLevel();
		// Clearing level 1 unlocks level 2, and the win sound plays.
		assertEquals(2, MainActivity.maingamelevel);
		assertTrue(shadowOf(SoundManager.soundPool).wasResourcePlayed(R.raw.win));
		// The test's frames take well under a second, so the recorded minutes and seconds are both
		// 0, below their Long.MAX_VALUE start.
		assertEquals(0, MainActivity.bestg[1]);
		assertEquals(0, MainActivity.bestsec[1]);
		tap(.83f, .61f); // Next
		assertEquals(2, levelpage.level_number);
		assertFalse(Gameplay.level_cleared);
		frame();
		clearLevel();
		tap(.2f, .61f); // Previous
		assertEquals(1, levelpage.level_number);
		frame();
		clearLevel();
		tap(.51f, .6f); // Replay
		assertEquals(1, levelpage.level_number);
		assertFalse(Gameplay.level_cleared);
		// Replay reloads level 1 from the asset, so the board holds more than the two 3s that
		// clearLevel placed.
		assertTrue(Arrays.stream(Buttonsmatrix.Level_Array).flatMapToInt(Arrays::stream).sum() > 2 * 3);
	}

	@Test
	public void popupGoesToThePackPageAtAPackEndAndToComingSoonAfterLevel180()
	{
		// Unlocks every level, so any level button on the pack pages starts its game.
		MainActivity.maingamelevel = 180;
		openLevel(2, 51);
		clearLevel();
		tap(.2f, .61f); // Previous at a pack's first level
		assertTrue(Maincanvas.packagepage1);
		tap(.5f, .7f); // pack 4
		// A right-to-left swipe turns pack 4's level page from levels 151 to 170 over to 171 to
		// 180, and the frames wait until that page has loaded.
		touch(MotionEvent.ACTION_DOWN, 400, 300);
		touch(MotionEvent.ACTION_MOVE, 100, 300);
		touch(MotionEvent.ACTION_UP, 100, 300);
		frame();
		frames(() -> game.lvlobj.loaded);
		tap(.38f, .295f + .2f * W / H * 2); // the tenth button: 180
		assertEquals(180, levelpage.level_number);
		frame();
		clearLevel();
		tap(.83f, .61f); // Next
		// Past the last level, Next opens the coming-soon page instead of another game.
		assertTrue(Maincanvas.coming_page);
		assertFalse(Maincanvas.Gamepage);
	}

	@Test
	public void checkMatchStepsOverGapsStopsAtOtherColoursAndGridEdges()
	{
		openLevel(1, 1);
		Buttonsmatrix.Level_Array = new int[8][8];
		int[] row = {3, 0, 3, 5, 3, 3, 3, 3};
		Buttonsmatrix.Level_Array[2] = row;
		// Row 2: from column 0 the 3 at column 2 is reached over the gap at column 1, and the 5 at
		// column 3 stops the search; the 3 at column 0, row 3 gives down = 3.
		Buttonsmatrix.Level_Array[3][0] = 3;
		select(0, 2);
		Gameplay g = game.gameobj;
		assertEquals(2, g.right);
		assertTrue(g.right_flag);
		assertEquals(3, g.down);
		assertFalse(g.left_flag || g.up_flag);
		select(4, 2); // the grid ends at column 4: the 3s in columns 5 to 7 are off the board
		// From column 4, nothing matches on either side: to the left the 5 at column 3 comes
		// before any 3.
		assertFalse(g.right_flag);
		assertFalse(g.left_flag);
	}

	@Test
	public void checkMatchFindsTheFarthestMatchOnEachDiagonal()
	{
		openLevel(1, 1);
		int[][] board = new int[8][8];
		// All these cells are 2s around (2,2), given as row and column. The search goes to the
		// farthest match on each diagonal: up-left passes (1,1) and reaches (0,0), and down-right
		// stops at (3,3) because (4,4) is a 6.
		board[2][2] = board[0][4] = board[1][1] = board[0][0] = board[4][0] = board[3][3] = 2;
		board[4][4] = 6;
		Buttonsmatrix.Level_Array = board;
		select(2, 2);
		Gameplay g = game.gameobj;
		assertEquals(List.of(4, 0), List.of(g.uprightcol, g.uprightrow));
		assertEquals(List.of(0, 0), List.of(g.upleftcol, g.upleftrow));
		assertEquals(List.of(0, 4), List.of(g.downleftcol, g.downleftrow));
		assertEquals(List.of(3, 3), List.of(g.downrightcol, g.downrightrow));
		assertTrue(g.right_up && g.left_up && g.left_down && g.right_down);
		// Row 2 and column 2 hold no other 2, so all four straight flags stay false.
		assertFalse(g.right_flag || g.left_flag || g.up_flag || g.down_flag);
	}

	@Test
	public void dragPathListsEveryCellOfTheLineAndIsDroppedOffIt()
	{
		openLevel(1, 1);
		int[][] board = new int[8][8];
		board[1] = new int[] {1, 0, 1, 1, 0, 0, 0, 0};
		// Row 1 holds 1s at columns 0, 2 and 3, with a gap at column 1; column 1 of row 2 and
		// column 2 of row 3 make a down-right diagonal from column 0 of row 1.
		board[2][1] = board[3][2] = 1;
		Buttonsmatrix.Level_Array = board;
		select(0, 1);
		move(3, 1);
		// The path lists every cell from the press to the finger, the gap included, as parallel
		// column and row lists.
		assertEquals(List.of(0, 1, 2, 3), Gameplay.movec);
		assertEquals(List.of(1, 1, 1, 1), Gameplay.mover);
		move(1, 1); // an empty cell
		assertTrue(Gameplay.movec.isEmpty());
		move(2, 3); // down-right, another direction: the path starts again
		assertTrue(Gameplay.movec.isEmpty());
		// The same cell a second time extends the restarted path along the diagonal.
		move(2, 3);
		assertEquals(List.of(0, 1, 2), Gameplay.movec);
		assertEquals(List.of(1, 2, 3), Gameplay.mover);
		move(1, 4); // in no direction's range
		assertTrue(Gameplay.movec.isEmpty());
	}

	/**
	 * Only a press, so the match fields can be read without a move or a release.
	 */
	void select(int col, int row)
	{
		touch(MotionEvent.ACTION_DOWN, cellX(col), cellY(row));
	}

	void move(int col, int row)
	{
		touch(MotionEvent.ACTION_MOVE, cellX(col), cellY(row));
	}
}
