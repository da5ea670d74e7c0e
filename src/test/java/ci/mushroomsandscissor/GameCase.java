package ci.mushroomsandscissor;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Starts MainActivity on a 480x800 screen and drives it as a player does: touches and frames. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameCase
{
	static final float W = 480, H = 800;
	ActivityController<MainActivity> controller;
	MainActivity activity;
	Maincanvas game;
	final Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));

	@Before
	public void launch()
	{
		// Robolectric keeps the app's static fields from test to test.
		Maincanvas.isSplash = true;
		Maincanvas.Gamepage = Maincanvas.packagepage1 = Maincanvas.level_page = Maincanvas.home_page = false;
		Maincanvas.help_page = Maincanvas.about_page = Maincanvas.coming_page = false;
		Maincanvas.spritepage = Maincanvas.spriteleftpage = Maincanvas.spriteuppage = Maincanvas.spritedownpage = false;
		Maincanvas.sprtopritpage = Maincanvas.sprtopleftpage = Maincanvas.sprtdownritpage = Maincanvas.sprtdownleftpage = false;
		SplashScreen.isTime = false;
		Gameplay.drop_flag = false;
		Defaultdata.cid = 101;
		MainActivity.maingamelevel = 1;
		Arrays.fill(MainActivity.bestg, Long.MAX_VALUE);
		Arrays.fill(MainActivity.bestsec, Long.MAX_VALUE);
		start();
	}

	void start()
	{
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		game = (Maincanvas) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** Where the splash hands over once its time is over. */
	void home()
	{
		Maincanvas.isSplash = false;
		Maincanvas.home_page = true;
	}

	void frame()
	{
		game.onDraw(canvas);
	}

	void frames(BooleanSupplier done)
	{
		for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
			frame();
		}
		assertTrue(done.getAsBoolean());
	}

	void touch(int action, float x, float y)
	{
		long now = SystemClock.uptimeMillis();
		game.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/** x and y as fractions of the screen. */
	void tap(float x, float y)
	{
		touch(MotionEvent.ACTION_DOWN, x * W, y * H);
		touch(MotionEvent.ACTION_UP, x * W, y * H);
	}

	/** From the home page: Play, the pack's row, then the level page is drawn. */
	void openPack(int pack)
	{
		home();
		tap(.2f, .44f);
		tap(.5f, .25f + .15f * (pack - 1));
		frame();
	}

	/** Taps a level's button on the level page that shows it. */
	void tapLevel(int level)
	{
		int k = level - (levelpage.flag * 20 + levelpage.add + 1);
		tap(.15f + .23f * (k % 4), .295f + .2f * W / H * (k / 4));
	}

	/** Opens a level from the first page of its pack and draws its first frame. */
	void openLevel(int pack, int level)
	{
		openPack(pack);
		tapLevel(level);
		frame();
	}

	float cellX(int col)
	{
		return .04f * W + (col + .5f) * game.gameobj.blockw;
	}

	float cellY(int row)
	{
		return .19f * H + (row + .5f) * game.gameobj.blockh;
	}

	/** Presses a cell, moves to another and releases there. */
	void drag(int col, int row, int toCol, int toRow)
	{
		touch(MotionEvent.ACTION_DOWN, cellX(col), cellY(row));
		touch(MotionEvent.ACTION_MOVE, cellX(toCol), cellY(toRow));
		touch(MotionEvent.ACTION_UP, cellX(toCol), cellY(toRow));
	}

	static boolean spriteRunning()
	{
		return Maincanvas.spritepage || Maincanvas.spriteleftpage || Maincanvas.spriteuppage || Maincanvas.spritedownpage
				|| Maincanvas.sprtopritpage || Maincanvas.sprtopleftpage || Maincanvas.sprtdownritpage || Maincanvas.sprtdownleftpage;
	}

	/** Makes the board of the open level just two mushrooms, cuts them and waits for the popup's buttons. */
	void clearLevel()
	{
		Buttonsmatrix.Level_Array = new int[8][8];
		Buttonsmatrix.Level_Array[0][0] = Buttonsmatrix.Level_Array[0][1] = 3;
		drag(0, 0, 1, 0);
		frames(() -> Gameplay.buttndraw);
	}
}
