/*
 * Draws a static about screen: a full-screen background, a centred "About" heading and the credits
 * text split into centred lines. Text sizes are worked out again on every draw from the current
 * height, so they follow the screen size. Touch only records where a finger went down and starts
 * no navigation.
 */
package ci.mushroomsandscissor;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

public class Aboutpage extends ScreenManager
{
	

	Paint paint1;
	Paint aboutpaint=new Paint();
	
	String abouttext;
	
public Aboutpage()
	
	{
		
		// draw replaces this size with titleSize before every frame.
		aboutpaint.setTextSize(width*0.1f);
		aboutpaint.setARGB(0xff,0x17,0x20,0x4e);
		aboutpaint.setFilterBitmap(true);
		aboutpaint.setSubpixelText(true);
		aboutpaint.setAntiAlias(true);
		aboutpaint.setTypeface(Maincanvas.fontcontent);
		paint.setTypeface(Maincanvas.fontcontent);
		
		abouttext = "Mushrooms & Scissor \n Powered by \n Example Studio \n Copyright\u00a9 2014-2015 ";
	
	
}
	
	public void draw(Canvas canvas)
	{
		// Example: height 1000 gives textArea 600, textSize 50 and titleSize about 66.7.
		float textArea=height*3f/5f;
		float textSize=textArea/12.0f;
		float titleSize=height/15.0f;
		
		aboutpaint.setTypeface(Maincanvas.fontcontent);
		paint.setTypeface(Maincanvas.fontcontent);
		
		
		text_stroke.setTextSize(textSize);
		text_stroke.setColor(Color.WHITE);
		
	
		
		paint.setTextSize(textSize);
		aboutpaint.setTextSize(titleSize);
		paint.setARGB(255,46,117,0);
		
		
		
		
		
				
		
		Draw_Bitmap(0,0,width,height,canvas,Maincanvas.packagebg,null);
	
		
		
		
			
						
		canvas.drawText("About ", width*0.5f-(aboutpaint.measureText("About"))/2.0f,height*0.3f,aboutpaint);
		
		String[] str=abouttext.split("\n"); 
        
        
        
        
	    for(int i=0;i<str.length;i++)
         {
 		 
 		// Each line is centred by subtracting half its measured width from the midpoint, and lines
 		// step down by a tenth of the width from 42% of the height.
 		canvas.drawText(str[i], width/2.0f-(paint.measureText(str[i]))/2.0f, height*0.42f+(width*0.1f)*i, paint);
 			
 		
         }
	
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
