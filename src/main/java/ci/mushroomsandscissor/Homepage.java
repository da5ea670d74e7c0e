/*
 * Main menu: draws the home background and, on each touch-down, tests the point against four
 * screen regions. Three of them turn on a Maincanvas page flag and clear home_page to switch
 * screens, and the fourth opens defaultUrl in a viewer.
 */
package ci.mushroomsandscissor;

import android.content.Intent;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.MotionEvent;

public class Homepage extends ScreenManager
{
	
	

	public void draw(Canvas canvas)
	{
			
		
		Draw_Bitmap(0,0,width,height,canvas,Maincanvas.homebg,null);
		
	
		
		
	}

	public void touch(MotionEvent ev)
	{
		
		switch(ev.getAction())
		{
			case MotionEvent.ACTION_DOWN:
										touchx=ev.getX();
										touchy=ev.getY();
								
										
										
								
									    button_detect(touchx,touchy);
									    
										break;
		}
	
}




	
	// Button hit areas are given as fractions of the screen size
	public   void button_detect(float x,float y)
	{
		
		
		
		

		// Example: width 720 makes this zone x 57.6 to 280.8. The regions are tested in order, the
		// first match wins, and a touch outside all four does nothing.
		if(x>=width*0.08f && x<=width*0.39f && y>=height*0.375f && y<=height*0.5f)
		{
			Maincanvas.packagepage1=true;
			Maincanvas.home_page=false;
			
		}
		else if(x>=width*0.68f && x<=width*0.93f && y>=height*0.48f && y<=height*0.58f)
	   {
			Maincanvas.about_page=true;
			Maincanvas.home_page=false;
		  
	   }
	
		
		
		else if(x>=width*0.667f && x<=width*0.91f && y>=height*0.6f && y<=height*0.68f)
		{
			
			
			
			
			Maincanvas.help_page=true;
			Maincanvas.home_page=false;
	
			
		
		
			
		
		}
	
		
		
		else if(x>=width*0.645f && x<=width*0.935f && y>=height*0.71f && y<=height*0.8f)
		{
			
			
			// Depends on Defaultdata.store having set defaultUrl for the current store id.
			Intent viewIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(Defaultdata.defaultUrl));
	        Maincanvas.newContext.startActivity(viewIntent);
		
		
			
		
		}
		
		
		
		
		
		
			
		
		
		
		
	}
	
	
	
}
