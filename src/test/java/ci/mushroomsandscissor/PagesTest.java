/*
 * Tests of the game's pages, driven through GameCase's taps and frames: the splash hand-over, the
 * home buttons, back navigation, the pack and level pages, the pause and game buttons, saved
 * progress and the ad flags. Taps are fractions of the 480 by 800 screen, so each pair of numbers
 * is a button's place on the page under test. Most tests call home() first to skip the splash.
 */
package ci.mushroomsandscissor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class PagesTest extends GameCase
{
	@Test
	public void splashGivesWayToTheHomePageAfterItsTime() throws Exception
	{
		frame();
		assertTrue(Maincanvas.isSplash);
		assertEquals("L", SplashScreen.text);
		// Sleeps past the splash time, so the next frame hands over to the home page.
		Thread.sleep(5200);
		frame();
		assertFalse(Maincanvas.isSplash);
		assertTrue(Maincanvas.home_page);
	}

	@Test
	public void homeButtonsOpenPackAboutAndHelpPages()
	{
		home();
		tap(.2f, .44f);
		assertTrue(Maincanvas.packagepage1);
		assertFalse(Maincanvas.home_page);
		// Back returns home between the taps, so each button is pressed from the home page.
		activity.onBackPressed();
		tap(.8f, .53f);
		assertTrue(Maincanvas.about_page);
		activity.onBackPressed();
		tap(.8f, .64f);
		assertTrue(Maincanvas.help_page);
	}

	@Test
	public void moreGamesOpensTheStoreOfTheStoreId()
	{
		home();
		tap(.8f, .75f);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// With store id 101, set in GameCase, More Games opens that store's developer page, and
		// the home page stays open.
		assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", intent.getDataString());
		assertTrue(Maincanvas.home_page);
	}

	@Test
	public void backGoesHomeFromOtherPagesAndClosesTheGameAtHome()
	{
		home();
		tap(.8f, .64f);
		activity.onBackPressed();
		assertTrue(Maincanvas.home_page);
		assertFalse(Maincanvas.help_page);
		tap(.8f, .53f);
		activity.onBackPressed();
		assertTrue(Maincanvas.home_page);
		assertFalse(Maincanvas.about_page);
		// The coming-soon page is set directly, because no tap here reaches it.
		Maincanvas.home_page = false;
		Maincanvas.coming_page = true;
		activity.onBackPressed();
		assertTrue(Maincanvas.home_page);
		assertFalse(Maincanvas.coming_page);
		// Back from any other page goes home; only back from the home page finishes the activity.
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void eachPackOpensItsLevelsOnItsGrid()
	{
		MainActivity.maingamelevel = 180;
		// Pack p opens its levels from first[p - 1] on a size by size grid, and the top-left
		// button starts the pack's first level.
		int[] first = {1, 51, 101, 151}, size = {5, 5, 6, 7};
		home();
		tap(.2f, .44f);
		for (int pack = 1; pack <= 4; pack++) {
			tap(.5f, .25f + .15f * (pack - 1));
			frame();
			assertTrue(Maincanvas.level_page);
			assertEquals(size[pack - 1], Packagepage.rowno);
			assertEquals(size[pack - 1], Packagepage.colno);
			tap(.15f, .295f);
			assertTrue(Maincanvas.Gamepage);
			assertEquals(first[pack - 1], levelpage.level_number);
			tap(.27f, .79f); // Packs
		}
	}

	@Test
	public void levelPageStartsUnlockedLevelsOnlyAndSwipesToTheNextTwenty()
	{
		// Starts from an all-zero board, so the nonzero sum at the end shows that level 22 was
		// read from the asset.
		Buttonsmatrix.Level_Array = new int[8][8];
		openPack(1);
		// Only level 1 is unlocked, so level 2's button leaves the level page open.
		tapLevel(2);
		assertTrue(Maincanvas.level_page);
		assertFalse(Maincanvas.Gamepage);
		// After the swipe the page shows levels 21 to 40: the third button (23) is still locked,
		// and the second (22) opens.
		MainActivity.maingamelevel = 22;
		touch(MotionEvent.ACTION_DOWN, 400, 300);
		touch(MotionEvent.ACTION_MOVE, 100, 300);
		touch(MotionEvent.ACTION_UP, 100, 300);
		frame();
		frames(() -> game.lvlobj.loaded);
		tap(.61f, .295f);
		assertTrue(Maincanvas.level_page);
		tap(.38f, .295f);
		assertTrue(Maincanvas.Gamepage);
		assertEquals(22, levelpage.level_number);
		assertNotEquals(0, Arrays.stream(Buttonsmatrix.Level_Array).flatMapToInt(Arrays::stream).sum());
	}

	@Test
	@Config(qualifiers = "w360dp-h800dp-port-mdpi")
	public void aTallScreenStartsOnlyTheFiveRowsOfLevelsItDraws()
	{
		MainActivity.maingamelevel = 180;
		home();
		// Raw pixels, because this screen is 360 wide while GameCase's fractions assume 480; a
		// press alone is enough for Play and the pack row here.
		touch(MotionEvent.ACTION_DOWN, 72, 352); // Play
		touch(MotionEvent.ACTION_DOWN, 54, 200); // pack 1
		frame();
		tap(54 / W, 580 / H); // where a sixth row would start level 21
		assertTrue(Maincanvas.level_page);
		// tap multiplies by W and H again, so this sends pixel 54, 508: first column, fifth row,
		// which is level 17 with four levels per row.
		tap(54 / W, 508 / H);
		assertEquals(17, levelpage.level_number);
	}

	@Test
	public void pauseShowsTheOverlayContinueResumesAndHomeLeaves()
	{
		openLevel(1, 1);
		// The pause button shows the resume overlay; .5, .375 is Continue, and .5, .5 later is
		// Home.
		tap(.43f, .79f);
		assertTrue(Gameplay.is_pause);
		assertTrue(Gameplay.draw_resume);
		tap(.5f, .375f);
		assertFalse(Gameplay.is_pause);
		assertFalse(Gameplay.draw_resume);
		tap(.43f, .79f);
		tap(.5f, .5f);
		assertTrue(Maincanvas.home_page);
		assertFalse(Maincanvas.Gamepage);
	}

	@Test
	public void restartReloadsTheBoardAndPacksGoesToThePackPage()
	{
		openLevel(1, 1);
		int[][] board = Arrays.stream(Buttonsmatrix.Level_Array).map(int[]::clone).toArray(int[][]::new);
		// Changes one cell so that the test can see Restart reload the board.
		Buttonsmatrix.Level_Array[4][0] = 0;
		tap(.11f, .79f);
		assertTrue(Arrays.deepEquals(board, Buttonsmatrix.Level_Array));
		tap(.27f, .79f);
		assertTrue(Maincanvas.packagepage1);
		assertFalse(Maincanvas.Gamepage);
	}

	@Test
	public void progressWrittenOnPauseIsReadBackByANewStart()
	{
		MainActivity.maingamelevel = 7;
		MainActivity.bestg[3] = 1;
		MainActivity.bestsec[3] = 5;
		// Pausing writes the progress; the statics are then wiped, and the new activity's onCreate
		// reads it back.
		controller.pause();
		MainActivity.maingamelevel = 1;
		MainActivity.bestg = new long[181];
		MainActivity.bestsec = new long[181];
		start();
		assertEquals(7, MainActivity.maingamelevel);
		assertEquals(1, MainActivity.bestg[3]);
		assertEquals(5, MainActivity.bestsec[3]);
		// Level 4 was never set, so it keeps its Long.MAX_VALUE start through the save and the
		// load.
		assertEquals(Long.MAX_VALUE, MainActivity.bestg[4]);
	}

	@Test
	public void adServiceIsToldOnEachPageWhichAdsShow()
	{
		home();
		Runnable[] pages = {
				() -> Maincanvas.home_page = true, () -> Maincanvas.help_page = true, () -> Maincanvas.about_page = true,
				() -> Maincanvas.packagepage1 = true, () -> Maincanvas.level_page = true, () -> Maincanvas.Gamepage = true,
				() -> Maincanvas.coming_page = true};
		for (int i = 0; i < pages.length; i++) {
			Maincanvas.home_page = false;
			pages[i].run();
			// The flags are first set against the expected result, so a frame that did not set
			// them would fail. The top ad is hidden on every page; the bottom ad shows on every
			// page but the coming-soon page.
			MainActivity.adService.isTopAdVisible(true);
			MainActivity.adService.isBottomAdVisible(i == pages.length - 1);
			frame();
			assertFalse(MainActivity.adService.topAdShown());
			assertEquals(i != pages.length - 1, MainActivity.adService.bottomAdShown());
			// Clears the page flags so that only one page is set on the next pass.
			Maincanvas.Gamepage = Maincanvas.packagepage1 = Maincanvas.level_page = false;
			Maincanvas.help_page = Maincanvas.about_page = Maincanvas.coming_page = false;
		}
	}
}
