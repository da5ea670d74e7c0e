package ci.mushroomsandscissor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The boards of all levels. They are read from the asset levels.txt, a line a level: the rows of
 * the board separated by spaces, a digit a cell, 0 for an empty cell and 1 to 6 for a mushroom.
 */
public class Buttonsmatrix
{
	/** The open level's board, as many rows and columns as its pack's grid. */
	public static int[][] Level_Array = new int[0][0];

	public static void Level(int level)
	{
		String line;
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(Maincanvas.newContext.getAssets().open("levels.txt")))) {
			for (int i = 1; i < level; i++) {
				reader.readLine();
			}
			line = reader.readLine();
		} catch (IOException e) {
			throw new IllegalStateException("levels.txt cannot be read", e);
		}
		String[] rows = line.trim().split(" ");
		int[][] board = new int[rows.length][rows.length];
		for (int i = 0; i < rows.length; i++) {
			for (int j = 0; j < rows[i].length(); j++) {
				board[i][j] = rows[i].charAt(j) - '0';
			}
		}
		Level_Array = board;
	}
}
