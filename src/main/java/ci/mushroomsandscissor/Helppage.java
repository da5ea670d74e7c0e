/*
 * Shows the help screen as one full-screen image; touch only stores the down position in the
 * inherited touchx and touchy.
 */
package ci.mushroomsandscissor;

import android.graphics.Canvas;
import android.view.MotionEvent;

public class Helppage extends ScreenManager
{
	
	
	public void draw(Canvas canvas)
	{
		
		
		
		
		Draw_Bitmap(0,0,width,height,canvas,Maincanvas.helpbg,null);
	
		
	
	}

	public void touch(MotionEvent ev)
	{
		
		switch(ev.getAction())
		{
			case MotionEvent.ACTION_DOWN:
											touchx=ev.getX();
											touchy=ev.getY();
											break;
		}
	
}
}
