package ci.mushroomsandscissor;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.Arrays;

/**
 * The game's only activity: shows the Maincanvas layout and keeps the player's progress, the
 * highest unlocked level and the best minutes and seconds per level, in SharedPreferences.
 */
public class MainActivity extends Activity
{
	public static AdService adService = new AdService();
	public static int maingamelevel = 1;
	/**
	 * Indexed by level number (1 to 180). They start above any real time, so a first clear is
	 * always a record.
	 */
	public static long[] bestg = new long[181], bestsec = new long[181];
	static {
		Arrays.fill(bestg, Long.MAX_VALUE);
		Arrays.fill(bestsec, Long.MAX_VALUE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Savearray save = new Savearray();
		SharedPreferences prefs = getSharedPreferences("progress", MODE_PRIVATE);
		maingamelevel = prefs.getInt("maingamelevel", maingamelevel);
		bestg = save.getLongArray(prefs.getString("bestg", save.saveStateArray(bestg)));
		bestsec = save.getLongArray(prefs.getString("bestsec", save.saveStateArray(bestsec)));
		Defaultdata.store(this);
		setContentView(R.layout.main);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		Savearray save = new Savearray();
		getSharedPreferences("progress", MODE_PRIVATE).edit()
				.putInt("maingamelevel", maingamelevel)
				.putString("bestg", save.saveStateArray(bestg))
				.putString("bestsec", save.saveStateArray(bestsec))
				.apply();
	}

	/**
	 * Closes the game from the splash or the home page; from any other page it goes home.
	 */
	@Override
	public void onBackPressed()
	{
		if (Maincanvas.isSplash || Maincanvas.home_page) {
			finish();
		} else {
			Maincanvas.Gamepage = false;
			Maincanvas.packagepage1 = false;
			Maincanvas.level_page = false;
			Maincanvas.help_page = false;
			Maincanvas.about_page = false;
			Maincanvas.coming_page = false;
			Maincanvas.home_page = true;
		}
	}
}
