/*
 * Shows the end-of-game screen with a thank-you message drawn as centred lines over the package
 * background, and ignores every touch.
 */
package ci.mushroomsandscissor;

import android.graphics.Canvas;
import android.view.MotionEvent;

public class Comingsoon  extends ScreenManager
{
	
    String comingtext;
	
	
	
	public void draw(Canvas canvas)
	
	{
		paint.setTextSize(height*0.05f);
		paint.setTypeface(Maincanvas.fontcontent);
		
		// drawBitmap with a left and top draws the image at its own pixel size from the top-left
		// corner.
		canvas.drawBitmap(Maincanvas.packagebg,0,0,paint);
		
		comingtext = "You have \ncompleted all \n the levels \n Thanks for Playing!! ";
		
		String[] str=comingtext.split("\n"); 
         
         
        
         
 	    for(int i=0;i<str.length;i++)
          {
  		 
  		 // Lines start at 38% of the height and step down by 10% of the width.
  		 canvas.drawText(str[i], width/2.0f-(paint.measureText(str[i]))/2.0f, (height*0.38f)+(width*0.1f)*i, paint);
  			
  		
          }
			}

	
	public void  touch(MotionEvent ev)
	{
		
		
        
		
		
		
	
	}
		
}
