package ci.mushroomsandscissor;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Stand-in for the phone, not a test: it starts the game as Android does, MainActivity on a
 * 480x800 portrait screen, gives the game's surface a screen bitmap at about 60 frames a second so
 * that the game's own Threadmain draws, and plays the script named by -Dscript, a step a line:
 * wait MS, tap X Y, drag X1 Y1 X2 Y2, back, shot NAME (saved as target/screens/NAME.png).
 * Run it with: mvn -q test -Dtest=Phone -Dscript=FILE
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi", shadows = Phone.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Phone
{
	static final Bitmap screen = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);

	/** The phone's display: the surface's canvas draws into the screen bitmap, a frame every 16 ms. */
	@Implements(SurfaceView.class)
	public static class Screen extends ShadowSurfaceView
	{
		private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
			long next;

			@Override
			public Canvas lockCanvas()
			{
				long wait = next - System.currentTimeMillis();
				if (wait > 0) {
					try {
						Thread.sleep(wait);
					} catch (InterruptedException e) {
						Thread.currentThread().interrupt();
					}
				}
				next = System.currentTimeMillis() + 16;
				return new Canvas(screen);
			}
		};

		@Implementation
		@Override
		protected SurfaceHolder getHolder()
		{
			return holder;
		}
	}

	@Test
	public void run() throws Exception
	{
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		Maincanvas game = (Maincanvas) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		game.surfaceCreated(game.getHolder());
		new File("target/screens").mkdirs();
		for (String line : Files.readAllLines(Paths.get(System.getProperty("script")))) {
			String[] step = line.trim().split("\\s+");
			switch (step[0]) {
				case "wait":
					Thread.sleep(Long.parseLong(step[1]));
					break;
				case "tap":
					touch(game, MotionEvent.ACTION_DOWN, step[1], step[2]);
					touch(game, MotionEvent.ACTION_UP, step[1], step[2]);
					break;
				case "drag":
					float x1 = Float.parseFloat(step[1]), y1 = Float.parseFloat(step[2]);
					float x2 = Float.parseFloat(step[3]), y2 = Float.parseFloat(step[4]);
					touch(game, MotionEvent.ACTION_DOWN, step[1], step[2]);
					for (int i = 1; i <= 5; i++) {
						Thread.sleep(20);
						touch(game, MotionEvent.ACTION_MOVE, "" + (x1 + (x2 - x1) * i / 5), "" + (y1 + (y2 - y1) * i / 5));
					}
					touch(game, MotionEvent.ACTION_UP, step[3], step[4]);
					break;
				case "back":
					activity.onBackPressed();
					break;
				case "shot":
					synchronized (game) {
						try (FileOutputStream out = new FileOutputStream("target/screens/" + step[1] + ".png")) {
							screen.compress(Bitmap.CompressFormat.PNG, 100, out);
						}
					}
					break;
				default:
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
		game.surfaceDestroyed(game.getHolder());
		controller.pause().stop().destroy();
	}

	private static void touch(Maincanvas game, int action, String x, String y)
	{
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, Float.parseFloat(x), Float.parseFloat(y), 0);
		game.onTouchEvent(event);
		event.recycle();
	}
}
