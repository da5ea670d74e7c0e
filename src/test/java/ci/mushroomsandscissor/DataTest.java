/*
 * Robolectric tests of the game's data that need no screen. They check every level board read from
 * the asset, the text form that Savearray uses for the best-time arrays, and the rate and
 * developer URLs that Defaultdata picks for each store id and for one installed package.
 */
package ci.mushroomsandscissor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataTest
{
	@Test
	public void everyBoardFillsItsPacksGrid()
	{
		Maincanvas.newContext = RuntimeEnvironment.getApplication();
		for (int level = 1; level <= 180; level++) {
			Buttonsmatrix.Level(level);
			// Levels 1 to 100 are 5 by 5, 101 to 150 are 6 by 6, and 151 to 180 are 7 by 7; level
			// 120, for example, gives n = 6.
			int n = level <= 100 ? 5 : level <= 150 ? 6 : 7, edge = 0;
			int[][] board = Buttonsmatrix.Level_Array;
			assertEquals(n, board.length);
			for (int i = 0; i < n; i++) {
				assertEquals(n, board[i].length);
				for (int j = 0; j < n; j++) {
					assertTrue("level " + level, board[i][j] >= 0 && board[i][j] <= 6);
					// Sums only the cells in the last row or the last column, so the check below
					// fails for a board whose digits stop short of its grid's edge.
					edge += i == n - 1 || j == n - 1 ? board[i][j] : 0;
				}
			}
			assertTrue("level " + level, edge > 0);
		}
	}

	@Test
	public void savearrayTextRoundTripAndEmptyString()
	{
		Savearray save = new Savearray();
		long[] times = {Long.MAX_VALUE, 0, 59, -1};
		assertEquals("9223372036854775807,0,59,-1", save.saveStateArray(times));
		// Long.MAX_VALUE, the start value of a best time, survives the round trip through text.
		assertArrayEquals(times, save.getLongArray(save.saveStateArray(times)));
		assertEquals("", save.saveStateArray(new long[0]));
		// An empty array gives an empty string, which getLongArray cannot parse but getStringArray
		// splits into one empty element.
		assertThrows(NumberFormatException.class, () -> save.getLongArray(""));
		assertArrayEquals(new String[] {""}, save.getStringArray(""));
	}

	@Test
	public void storeChoosesTheUrlsOfEachStoreId()
	{
		Context c = RuntimeEnvironment.getApplication();
		String[][] urls = {
				{"https://play.google.com/store/apps/developer?id=Example+Studio", "https://play.google.com/store/apps/details?id=ci.mushroomsandscissor"},
				{"http://www.amazon.com/s/ref=bl_sr_mobile-apps?_encoding=UTF8&field-brandtextbin=Example%20Studio&node=2350149011", "http://www.amazon.com/gp/mas/dl/android?p=ci.mushroomsandscissor"},
				{"http://apps.samsung.com/appquery/sellerProductList.as?SellerID=SELLER_ID", "http://apps.samsung.com/appquery/appDetail.as?appId=ci.mushroomsandscissor"},
				{"http://slideme.org/user/ExampleStudio", "http://slideme.org/app/ci.mushroomsandscissor"}};
		try {
			// Each of the ids 101 to 104 picks its own pair of developer-page and rate URLs, read
			// from the row id - 101.
			for (int id = 101; id <= 104; id++) {
				Defaultdata.cid = id;
				Defaultdata.store(c);
				assertEquals(urls[id - 101][0], Defaultdata.defaultUrl);
				assertEquals(urls[id - 101][1], Defaultdata.RateUrl);
			}
			PackageInfo sam = new PackageInfo();
			sam.packageName = "com.slideme.sam.manager";
			// Once this package is installed, store switches both URLs to the sam scheme, and id
			// 105 keeps that choice as well.
			shadowOf(c.getPackageManager()).installPackage(sam);
			Defaultdata.store(c);
			assertEquals("sam://search?q=pub:ExampleStudio", Defaultdata.defaultUrl);
			assertEquals("sam://details?id=ci.mushroomsandscissor", Defaultdata.RateUrl);
			Defaultdata.cid = 105;
			Defaultdata.store(c);
			assertEquals("sam://search?q=pub:ExampleStudio", Defaultdata.defaultUrl);
		} finally {
			// Restores the static store id, which Robolectric keeps from test to test, even when
			// an assertion fails.
			Defaultdata.cid = 101;
		}
	}
}
