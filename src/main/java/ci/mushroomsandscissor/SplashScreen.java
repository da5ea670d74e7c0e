/*
 * Draws a timed splash screen: a centred logo, a loading bar that fills over five seconds and a
 * "Loading" caption that grows letter by letter, then hands control to the home page. The first
 * SplashCanvas call records the start time in static state, and each later call derives everything
 * from the elapsed milliseconds. Once 5100 ms have passed the state is reset, so a later splash
 * starts afresh.
 */
package ci.mushroomsandscissor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

public class SplashScreen 
{
	private static Bitmap comp_logo;
	private static Paint paint = new Paint();
	public static String text;
    private static int count = 0;
    static long time, pgtime;
    static boolean isTime;
	private static Context ctx;
	private Typeface font;
    Paint timePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint timePaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
	public SplashScreen(Context ctx, float W, float H) 
	{
		this.ctx = ctx;
		
		comp_logo = BitmapFactory.decodeResource(this.ctx.getResources(),	R.drawable.ci);
		// The logo is scaled to a square whose side is half the screen width, whatever its
		// original proportions.
		comp_logo=Bitmap.createScaledBitmap(comp_logo, (int)(W*.5),(int)(W*.5), true);
		paint.setAntiAlias(true);
		paint.setSubpixelText(true);
		
		paint.setTypeface(Maincanvas.fontcontent);
		paint.setTextSize((float)(H * .07));
		paint.setColor(Color.BLACK);
		
		timePaint.setColor(Color.YELLOW);
		timePaint.setSubpixelText(true);
		timePaint2.setColor(Color.RED);
		timePaint2.setSubpixelText(true);
	}

	public void SplashCanvas(Canvas canvas,float W,float H) 
	{
		
		canvas.drawColor(Color.WHITE);
		 canvas.drawBitmap(comp_logo, W/2 - (comp_logo.getWidth()/2) ,0.10f*H, null);
		 paint.setTypeface(Maincanvas.fontcontent);
		  		  
		 if(!isTime){
				isTime = true;
				time = System.currentTimeMillis();
			}
			// Elapsed time since the first frame; it drives the bar width below.
			pgtime = System.currentTimeMillis()-time;
		 
		 // One letter is added every 500 ms up to "Loading", then one dot every 200 ms; for
		 // example, 3800 ms after the start falls in the 3700 to 3900 window and shows
		 // "Loading..".
		 if(System.currentTimeMillis()<=time+500){
			 text= "L";
		 } else if(System.currentTimeMillis()<=time+1000){
			 text= "Lo";
	   }else if(System.currentTimeMillis()<=time+1500){
			 text= "Loa";
	   }else if(System.currentTimeMillis()<=time+2000){
			 text= "Load";
	   }else if(System.currentTimeMillis()<=time+2500){
			 text= "Loadi";
	   }else if(System.currentTimeMillis()<=time+3000){
			 text= "Loadin";
	   }else if(System.currentTimeMillis()<=time+3500){
			 text= "Loading";
	   }else if(System.currentTimeMillis()<=time+3700){
			 text= "Loading.";
	   }else if(System.currentTimeMillis()<=time+3900){
			 text= "Loading..";
	   }else if(System.currentTimeMillis()<=time+4100){
			 text= "Loading...";
	   }else if(System.currentTimeMillis()<=time+4300){
			 text= "Loading....";
	   }else if(System.currentTimeMillis()<=time+4500){
			 text= "Loading.....";
	   }else if(System.currentTimeMillis()<=time+4700){
			 text= "Loading......";
	   }else if(System.currentTimeMillis()<=time+4900){
			 text= "Loading.......";
	   }else {
			 text= "Loading.........";
	   }
		
		RectF rf1 = new RectF(W*.01f , H * .72f, W* .95f ,H * .79f );
		canvas.drawRoundRect(rf1, 20, 20, timePaint);
		
		// The right edge grows as pgtime/5000 of 0.95*W, so 2500 ms gives 0.475*W, while the left
		// edge stays at 0.01*W.
		RectF rf2 = new RectF(W*.01f , H * .72f, pgtime*(W* .95f)/5000 ,H * .79f );
		canvas.drawRoundRect(rf2, 20, 20, timePaint2);
		
		paint.setAlpha(200);
		// Centring on the widest caption keeps the text's left edge fixed as letters are added.
		canvas.drawText(text, W/2 - (paint.measureText("Loading.........")/2), H *.772f, paint);	
		
		
		// Clearing isTime and time makes the next call restart the timer from zero.
		if(System.currentTimeMillis()>=time+5100){
			Maincanvas.isSplash = false;
			Maincanvas.home_page = true;
			count = 0;
			time = 0;
			isTime = false;
			text = "";
		}
		
	}

}
