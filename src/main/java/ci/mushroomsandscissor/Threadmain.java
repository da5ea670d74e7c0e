package ci.mushroomsandscissor;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * Draw loop of the game: while running, each frame locks the surface's canvas, lets Maincanvas
 * draw it and posts it. The surface paces the loop; a frame without a canvas is skipped.
 */
public class Threadmain extends Thread
{
	private final SurfaceHolder surfaceHolder;
	private final Maincanvas panel;
	private volatile boolean running;

	public Threadmain(SurfaceHolder surfaceHolder, Maincanvas panel)
	{
		this.surfaceHolder = surfaceHolder;
		this.panel = panel;
	}

	public void setRunning(boolean running)
	{
		this.running = running;
	}

	@Override
	public void run()
	{
		while (running) {
			Canvas canvas = surfaceHolder.lockCanvas();
			if (canvas == null) {
				continue;
			}
			try {
				// Same lock as Maincanvas.onTouchEvent, so a touch never lands in the middle of a frame.
				synchronized (panel) {
					panel.onDraw(canvas);
				}
			} finally {
				surfaceHolder.unlockCanvasAndPost(canvas);
			}
		}
	}
}
