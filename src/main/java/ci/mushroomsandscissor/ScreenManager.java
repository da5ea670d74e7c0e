/*
 * Base for game screens: the constructor reads the display size in pixels and prepares three
 * anti-aliased paints, and each subclass supplies draw and touch. Maincanvas.newContext must be
 * set before any subclass is built, since the display metrics are read through it.
 */
package ci.mushroomsandscissor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

public abstract class ScreenManager {
	
	protected float width;
	protected float height;
	protected Paint paint = new Paint(),text_paint = new Paint(), text_stroke = new Paint();
	protected float touchx,touchy;
	
	public ScreenManager() {
        DisplayMetrics displayMetrics = Maincanvas.newContext.getResources().getDisplayMetrics();
        
        width = displayMetrics.widthPixels ;
        height = displayMetrics.heightPixels ;
       
        paint.setAntiAlias(true);
        paint.setSubpixelText(true);
        paint.setFilterBitmap(true);
        
        text_paint.setAntiAlias(true);
        text_stroke.setAntiAlias(true);
        text_stroke.setStrokeWidth(2.0f);
        text_stroke.setFilterBitmap(true);
        text_stroke.setSubpixelText(true);
     }
	 public abstract void draw(final Canvas canvas);
	 public abstract void touch(MotionEvent ev);
	 
	 /**
	  * Scales the whole bitmap into the rectangle from (x1, y1) to (x2, y2), stretching it if the
	  * aspect ratios differ.
	  */
	 public void Draw_Bitmap(float x1, float y1, float x2, float y2, Canvas canvas, Bitmap image, Paint p){
			Rect src = new Rect(0,0,image.getWidth(),image.getHeight());
			RectF dst = new RectF(x1,y1,x2,y2);
			canvas.drawBitmap(image, src, dst,p);
		}
	
}
