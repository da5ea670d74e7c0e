/*
 * Pack-selection screen. draw paints the background and four pack banners stacked at fixed
 * fractions of the view. touch passes each press to package_selected, which hit-tests the same
 * rectangles the banners were drawn in. A hit stores pack settings in levelpage's static fields,
 * sets packnumber and the grid size, and switches Maincanvas from this page to the level page. It
 * also rescales Maincanvas's shared tiles and selection bitmap so that a grid of that size fits
 * the screen.
 */
package ci.mushroomsandscissor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

public class Packagepage extends ScreenManager {
	
	/**
	 * Holds the number of the pack last chosen, from 1 to 4; it is 0 until a pack is picked.
	 */
	public static int packnumber=0;
	
	/**
	 * Grid size for the chosen pack: 5×5 for packs 1 and 2, 6×6 for pack 3 and 7×7 for pack 4.
	 */
	public static int rowno=0,colno=0;
	@Override
	public void draw(Canvas canvas) {
		 paint.setTypeface(Maincanvas.fontstyle);
	   paint.setTextSize(width * 0.08f);
	
	    // The background is drawn first so that the banners appear on top of it.
	    Draw_Bitmap(0, 0, width, height, canvas, Maincanvas.packagebg, null);
	    
	    canvas.drawBitmap(Maincanvas.packges, width*0.2f, height*0.06f, null);
	    // The pack rows start at 0.2 of the height and are spaced 0.15 apart, all at 0.1 of the
	    // width; the first two rows both use pack5, and package_selected tests exactly these
	    // positions and bitmap sizes.
	    canvas.drawBitmap(Maincanvas.pack5, width*0.1f, height*0.2f, null);
	    canvas.drawBitmap(Maincanvas.pack5, width*0.1f, height*0.35f, null);
	    canvas.drawBitmap(Maincanvas.pack6, width*0.1f, height*0.5f, null);
	    canvas.drawBitmap(Maincanvas.pack7, width*0.1f, height*0.65f, null);
	    
		
	}

	@Override
	public void touch(MotionEvent event) {
		
		// Only presses are handled; moves and releases are ignored.
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			
			touchx = event.getX();
			touchy = event.getY();
			package_selected(touchx,touchy);
			break;
		}
		
	}

	
	/**
	 * The four tests are separate ifs rather than else-ifs, but the banners are 0.11 of the height
	 * tall and spaced 0.15 apart, so they do not overlap. With a height of 1920, row one spans 384
	 * to 595 and row two starts at 672. A tap therefore matches at most one pack, and a tap in a
	 * gap changes nothing.
	 */
	public void package_selected(float tx,float ty)
	{
			if(tx>=width*0.1f && tx <=width*0.1f+Maincanvas.pack5.getWidth() && ty >=height*0.2f && ty<=height*0.2f+Maincanvas.pack5.getHeight())
			{

				// Pack-specific values handed to levelpage through static fields; each pack sets
				// its own combination before the level page is drawn.
				levelpage.flag=0;
		        levelpage.compare=2;
		        levelpage.add=0;
				// Clearing this flag and setting level_page makes the next onDraw and onTouchEvent
				// go to the level page.
				Maincanvas.packagepage1=false;
				Maincanvas.level_page=true;
				levelpage.lastlvl=0;
				packnumber=1;
				levelpage.minuslevel=0;
				rowno=5;
				 colno=5;

				// The tiles are sized so that five columns take 0.92 of the width (5 × 0.184).
				// Each one is scaled from the current shared bitmap, which may already be a copy
				// scaled for an earlier pack.
				Maincanvas.buttons[0]=Bitmap.createScaledBitmap(Maincanvas.buttons[0], (int)(width*0.184f),(int)(height*0.11f),true);
				Maincanvas.buttons[1]=Bitmap.createScaledBitmap(Maincanvas.buttons[1], (int)(width*0.184f),(int)(height*0.11f),true);
				Maincanvas.buttons[2]=Bitmap.createScaledBitmap(Maincanvas.buttons[2], (int)(width*0.184f),(int)(height*0.11f),true);
				Maincanvas.buttons[3]=Bitmap.createScaledBitmap(Maincanvas.buttons[3], (int)(width*0.184f),(int)(height*0.11f),true);
				Maincanvas.buttons[4]=Bitmap.createScaledBitmap(Maincanvas.buttons[4], (int)(width*0.184f),(int)(height*0.11f),true);
				Maincanvas.buttons[5]=Bitmap.createScaledBitmap(Maincanvas.buttons[5], (int)(width*0.184f),(int)(height*0.11f),true);
				Maincanvas.selection=Bitmap.createScaledBitmap(Maincanvas.selection, (int)(width*0.27f),(int)(height*0.16f),true);

		           }
			if(tx>=width*0.1f && tx <=width*0.1f+Maincanvas.pack5.getWidth() && ty >=height*0.35f && ty<=height*0.35f+Maincanvas.pack5.getHeight())
	        {
			
				// Pack 2 uses the same 5×5 grid and tile sizes as pack 1 and differs only in the
				// levelpage values and packnumber.
				levelpage.flag=2;
		        levelpage.compare=4;
	  	        levelpage.add=10;
			Maincanvas.packagepage1=false;
			Maincanvas.level_page=true;
			packnumber=2;
			 levelpage.minuslevel=0;
			 levelpage.lastlvl=0;
			rowno=5;
			 colno=5;
		
			Maincanvas.buttons[0]=Bitmap.createScaledBitmap(Maincanvas.buttons[0], (int)(width*0.184f),(int)(height*0.11f),true);
			Maincanvas.buttons[1]=Bitmap.createScaledBitmap(Maincanvas.buttons[1], (int)(width*0.184f),(int)(height*0.11f),true);
			Maincanvas.buttons[2]=Bitmap.createScaledBitmap(Maincanvas.buttons[2], (int)(width*0.184f),(int)(height*0.11f),true);
			Maincanvas.buttons[3]=Bitmap.createScaledBitmap(Maincanvas.buttons[3], (int)(width*0.184f),(int)(height*0.11f),true);
			Maincanvas.buttons[4]=Bitmap.createScaledBitmap(Maincanvas.buttons[4], (int)(width*0.184f),(int)(height*0.11f),true);
			Maincanvas.buttons[5]=Bitmap.createScaledBitmap(Maincanvas.buttons[5], (int)(width*0.184f),(int)(height*0.11f),true);
			Maincanvas.selection=Bitmap.createScaledBitmap(Maincanvas.selection, (int)(width*0.27f),(int)(height*0.16f),true);
		
        }
				if(tx>=width*0.1f && tx <=width*0.1f+Maincanvas.pack6.getWidth() && ty >=height*0.5f && ty<=height*0.5f+Maincanvas.pack6.getHeight())
	            {

					levelpage.flag=5;
				    levelpage.compare=7;
			        levelpage.add=0;
					Maincanvas.packagepage1=false;
					Maincanvas.level_page=true;
					packnumber=3;
					   levelpage.minuslevel=0;
					 levelpage.lastlvl=0;
		        	// Six columns of 0.153 take 0.918 of the width, so the tiles and the selection
		        	// frame are smaller than for a 5×5 grid.
		        	rowno=6;
					colno=6;
					Maincanvas.buttons[0]=Bitmap.createScaledBitmap(Maincanvas.buttons[0], (int)(width*0.153f),(int)(height*0.0916f),true);
					Maincanvas.buttons[1]=Bitmap.createScaledBitmap(Maincanvas.buttons[1], (int)(width*0.153f),(int)(height*0.0916f),true);
					Maincanvas.buttons[2]=Bitmap.createScaledBitmap(Maincanvas.buttons[2], (int)(width*0.153f),(int)(height*0.0916f),true);
					Maincanvas.buttons[3]=Bitmap.createScaledBitmap(Maincanvas.buttons[3], (int)(width*0.153f),(int)(height*0.0916f),true);
					Maincanvas.buttons[4]=Bitmap.createScaledBitmap(Maincanvas.buttons[4], (int)(width*0.153f),(int)(height*0.0916f),true);
					Maincanvas.buttons[5]=Bitmap.createScaledBitmap(Maincanvas.buttons[5], (int)(width*0.153f),(int)(height*0.0916f),true);
					Maincanvas.selection=Bitmap.createScaledBitmap(Maincanvas.selection, (int)(width*0.22f),(int)(height*0.131f),true);
	            }
				if(tx>=width*0.1f && tx <=width*0.1f+Maincanvas.pack7.getWidth() && ty >=height*0.65f && ty<=height*0.65f+Maincanvas.pack7.getHeight())
				{

					levelpage.flag=7;
			        levelpage.compare=8;
			        levelpage.add=10;
			        Maincanvas.packagepage1=false;
			        Maincanvas.level_page=true;
					packnumber=4;
					 // Pack 4 is the only pack that sets minuslevel to 20 and lastlvl to 1; the
					 // other packs reset both to 0.
					 levelpage.minuslevel=20;
					 levelpage.lastlvl=1;
					 // Seven columns of 0.131 take 0.917 of the width, which keeps the grid about
					 // as wide as the smaller packs.
					 rowno=7;
					colno=7;
					Maincanvas.buttons[0]=Bitmap.createScaledBitmap(Maincanvas.buttons[0], (int)(width*0.131f),(int)(height*0.0785f),true);
					Maincanvas.buttons[1]=Bitmap.createScaledBitmap(Maincanvas.buttons[1], (int)(width*0.131f),(int)(height*0.0785f),true);
					Maincanvas.buttons[2]=Bitmap.createScaledBitmap(Maincanvas.buttons[2], (int)(width*0.131f),(int)(height*0.0785f),true);
					Maincanvas.buttons[3]=Bitmap.createScaledBitmap(Maincanvas.buttons[3], (int)(width*0.131f),(int)(height*0.0785f),true);
					Maincanvas.buttons[4]=Bitmap.createScaledBitmap(Maincanvas.buttons[4], (int)(width*0.131f),(int)(height*0.0785f),true);
					Maincanvas.buttons[5]=Bitmap.createScaledBitmap(Maincanvas.buttons[5], (int)(width*0.131f),(int)(height*0.0785f),true);
					Maincanvas.selection=Bitmap.createScaledBitmap(Maincanvas.selection, (int)(width*0.182f),(int)(height*0.11f),true);
				}
   	}



}
