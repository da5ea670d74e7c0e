/*
 * Custom SurfaceView at the center of the game: its constructor loads the fonts, sounds and most
 * bitmaps into static fields that the page classes read, and creating the surface starts a
 * Threadmain that is given this view. Which screen is shown is held in static boolean flags.
 * onDraw and onTouchEvent test these flags in the same fixed order and hand the canvas or event to
 * the page object of the first flag that is true. onDraw also sets the ad banners for that page.
 * Pages change screens by clearing their own flag and setting another.
 */
package ci.mushroomsandscissor;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.io.InputStream;

public class Maincanvas extends SurfaceView implements SurfaceHolder.Callback
{
	Threadmain thread;
	long time;
	Gameplay gameobj;
	Packagepage pckobj;
	levelpage lvlobj;
	Homepage homeobj;
	Helppage helpobj;
	Aboutpage abtobj;
	Comingsoon cmgobj;
	public static Paint p;
	float touchx,touchy;
	public  static Context newContext;
	/**
	 * Shared bitmaps that the page classes read through the class name; the directional sprite
	 * sheets come from assets and the arrows, banners and tiles from drawable resources.
	 */
	public static Bitmap sprite,left,down,right,spritedown,spritedownrit,spritetopleft,up,spriteup,spritedownleft,spriteleft,sprittoprit;
	public static Bitmap downleft,downright,upleft,upright,packges,pack5,pack6,pack7,backbas,midfl,fullfil,selection;
	float screen_width,screen_height;
	public static Spriterit sprtobj;
	public static Spriteup sprtupobj;
	public static Spriteleft leftobj;
	public static Spritedown sprtdownobj;
	public  static Spritetoprit sprtopritobj;
	public static Spritetopleft sprtopleftobj;
	public  static Spritedownrit sprtdownritobj;
	public  static Spritedownleft sprtdownleftobj;
	public static Bitmap 	bg,front,topadd,unlock,lock,levelbg,packagebg,helpbg,homebg,levelcompleted,grass;
/**
 * Six coloured tiles, decoded here at native size; Packagepage later replaces each one with a copy
 * scaled to the chosen grid.
 */
public static Bitmap [] buttons=new Bitmap[6];

	SplashScreen splashObj;
	static Typeface fontstyle;
	static Typeface fontcontent;

	/**
	 * increament counts onDraw calls since construction, and frame keeps the count captured in the
	 * measuring window.
	 */
	int increament=0,frame;
	/**
	 * isSplash starts true, so the splash screen is drawn before any page; when several page flags
	 * are true, the one tested first in onDraw wins.
	 */
	static boolean isSplash=true;
 static boolean Gamepage=false;
 static boolean spritepage=false;
 static boolean spriteleftpage=false;
 static boolean spriteuppage=false;
 static boolean spritedownpage=false;
 static boolean sprtopritpage=false;
 static boolean sprtopleftpage=false;
 static boolean sprtdownritpage=false;
 static boolean sprtdownleftpage=false;
 static boolean packagepage1=false;
 static boolean level_page=false;
 static boolean home_page=false;
 static boolean help_page=false;
 static boolean about_page=false;
 static boolean coming_page=false;
	public Maincanvas(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		getHolder().addCallback(this);
		setFocusable(true);
		// Must be stored before the getBitmapFromAsset calls below, because that static helper
		// reads assets through this context.
		newContext=context;
		DisplayMetrics dm = context.getResources().getDisplayMetrics();

		gameobj=new Gameplay();

		pckobj=new Packagepage();
		lvlobj = new levelpage();
		homeobj=new Homepage();
		helpobj=new Helppage();
		abtobj=new Aboutpage();
		cmgobj=new Comingsoon();
		fontstyle = Typeface.createFromAsset(context.getAssets(), "SansPosterBold.ttf");
		fontcontent = Typeface.createFromAsset(context.getAssets(),"CHEESEBU.TTF");
  // Display size in pixels; every createScaledBitmap below takes its size as a fraction of these
  // two values.
  screen_width= dm.widthPixels;
	    screen_height= dm.heightPixels;
		buttons[0]=BitmapFactory.decodeResource(context.getResources(), R.drawable.yellow);
		buttons[1]=BitmapFactory.decodeResource(context.getResources(), R.drawable.pink);
		buttons[2]=BitmapFactory.decodeResource(context.getResources(), R.drawable.orange);
		buttons[3]=BitmapFactory.decodeResource(context.getResources(), R.drawable.green);
		buttons[4]=BitmapFactory.decodeResource(context.getResources(), R.drawable.blue);
		buttons[5]=BitmapFactory.decodeResource(context.getResources(), R.drawable.red);

		 selection=BitmapFactory.decodeResource(context.getResources(), R.drawable.selection);

		sprite=getBitmapFromAsset("spriterit.png");
		spriteleft=getBitmapFromAsset("spritleft.png");
		spriteup=getBitmapFromAsset("spriteup.png");
		spritedown=getBitmapFromAsset("spritdown.png");
		sprittoprit=getBitmapFromAsset("rittop.png");
		spritetopleft=getBitmapFromAsset("lefttop.png");
		spritedownrit=getBitmapFromAsset("ritdown.png");
		spritedownleft=getBitmapFromAsset("leftdown.png");

		 right=BitmapFactory.decodeResource(context.getResources(), R.drawable.right);
	 	// On a 1080×1920 display this gives 64×76, since 1080*0.06 = 64.8 and 1920*0.04 = 76.8 are
	 	// both cut down by the int cast.
	 	right=Bitmap.createScaledBitmap(right,(int)(screen_width*0.06f),(int)(screen_height*0.04f),true);
		 left=BitmapFactory.decodeResource(context.getResources(), R.drawable.left);
		left=Bitmap.createScaledBitmap(left, (int)(screen_width*0.06f),(int)(screen_height*0.04f),true);
		 up=BitmapFactory.decodeResource(context.getResources(), R.drawable.up);
		// The factors are swapped for the vertical arrows: the width comes from the screen height
		// and the height from the screen width, so the image is taller than it is wide.
		up=Bitmap.createScaledBitmap(up, (int)(screen_height*0.04f),(int)(screen_width*0.06f),true);
		 down=BitmapFactory.decodeResource(context.getResources(), R.drawable.down);
		down=Bitmap.createScaledBitmap(down, (int)(screen_height*0.04f),(int)(screen_width*0.06f),true);
		 upleft=BitmapFactory.decodeResource(context.getResources(), R.drawable.upleft);
		upleft=Bitmap.createScaledBitmap(upleft, (int)(screen_width*0.07f),(int)(screen_height*0.04f),true);
		 upright=BitmapFactory.decodeResource(context.getResources(), R.drawable.upright);
		upright=Bitmap.createScaledBitmap(upright, (int)(screen_width*0.07f),(int)(screen_height*0.04f),true);
		 downleft=BitmapFactory.decodeResource(context.getResources(), R.drawable.downleft);
		downleft=Bitmap.createScaledBitmap(downleft, (int)(screen_width*0.07f),(int)(screen_height*0.04f),true);
		 downright=BitmapFactory.decodeResource(context.getResources(), R.drawable.downright);
		downright=Bitmap.createScaledBitmap(downright, (int)(screen_width*0.07f),(int)(screen_height*0.04f),true);

		 packges=BitmapFactory.decodeResource(context.getResources(), R.drawable.packges);
		packges=Bitmap.createScaledBitmap(packges, (int)(screen_width*0.62f),(int)(screen_height*0.11f),true);
		 pack5=BitmapFactory.decodeResource(context.getResources(), R.drawable.pack5);
		pack5=Bitmap.createScaledBitmap(pack5, (int)(screen_width*0.82f),(int)(screen_height*0.11f),true);
		 pack6=BitmapFactory.decodeResource(context.getResources(), R.drawable.pack6);
		pack6=Bitmap.createScaledBitmap(pack6, (int)(screen_width*0.82f),(int)(screen_height*0.11f),true);
		 pack7=BitmapFactory.decodeResource(context.getResources(), R.drawable.pack7);
		pack7=Bitmap.createScaledBitmap(pack7, (int)(screen_width*0.82f),(int)(screen_height*0.11f),true);

		backbas=BitmapFactory.decodeResource(context.getResources(), R.drawable.backb);
		backbas=Bitmap.createScaledBitmap(backbas, (int)(screen_width*0.25f),(int)(screen_height*0.06f),true);
		 midfl=BitmapFactory.decodeResource(context.getResources(), R.drawable.midum);
		midfl=Bitmap.createScaledBitmap(midfl, (int)(screen_width*0.25f),(int)(screen_height*0.06f),true);
		 fullfil=BitmapFactory.decodeResource(context.getResources(), R.drawable.fullfill);
		fullfil=Bitmap.createScaledBitmap(fullfil, (int)(screen_width*0.25f),(int)(screen_height*0.06f),true);
		 front=BitmapFactory.decodeResource(context.getResources(), R.drawable.front);
		front=Bitmap.createScaledBitmap(front, (int)(screen_width*0.25f),(int)(screen_height*0.15f),true);

		 unlock=BitmapFactory.decodeResource(context.getResources(), R.drawable.unlock);
		unlock=Bitmap.createScaledBitmap(unlock, (int)(screen_width*0.16f),(int)(screen_height*0.1f),true);
		 lock=BitmapFactory.decodeResource(context.getResources(), R.drawable.lock);
		lock=Bitmap.createScaledBitmap(lock, (int)(screen_width*0.16f),(int)(screen_height*0.1f),true);

		 // Backgrounds are kept at their decoded size; any stretching is left to the code that
		 // draws them.
		 bg=BitmapFactory.decodeResource(context.getResources(), R.drawable.bg);
		 homebg=BitmapFactory.decodeResource(context.getResources(), R.drawable.homebg);
		 packagebg=BitmapFactory.decodeResource(context.getResources(), R.drawable.packagebg);
		 levelbg=BitmapFactory.decodeResource(context.getResources(), R.drawable.levelbg);
		 helpbg=BitmapFactory.decodeResource(context.getResources(), R.drawable.helpbg);
        levelcompleted=BitmapFactory.decodeResource(context.getResources(), R.drawable.levelcompleted);
        topadd=BitmapFactory.decodeResource(context.getResources(), R.drawable.topadd);
sprtobj=new Spriterit();
    leftobj=new Spriteleft();
		sprtupobj=new Spriteup();
		sprtdownobj=new Spritedown();
		 sprtopritobj=new Spritetoprit();
 sprtopleftobj=new Spritetopleft();
 sprtdownritobj=new Spritedownrit();
 sprtdownleftobj=new Spritedownleft();
		// Order matters here: the instance is obtained first, then initialised with the context,
		// and only then are the sounds loaded.
		SoundManager.getInstance();
		SoundManager.initSounds(context);
		SoundManager.loadSounds();

        splashObj=new SplashScreen(context,screen_width, screen_height);
		p = new Paint();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A fresh thread is made each time the surface is created, because a Java thread that has
		// finished cannot be started again.
		thread = new Threadmain(getHolder(), this);
		thread.setRunning(true);
		thread.start();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceholder) {
		// The running flag is cleared first, then join waits for the thread to end; an interrupt
		// only retries the join, so this method does not return while the thread may still be
		// running.
		boolean retry = true;
		thread.setRunning(false);
		while (retry) {
			try {
				thread.join();
				retry = false;
			} catch (InterruptedException e) {
				// we will try it again and again...
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onDraw(Canvas canvas) {
		// The timestamp is set only on the very first call, so the window below is measured from
		// the first draw.
		if (increament == 0) {
			time = System.currentTimeMillis();
		}

		increament++;

		// frames drawn up to the second second after the first draw
		if ((System.currentTimeMillis() - time)>=1000&&System.currentTimeMillis() - time <= 2000) {
			// This is overwritten on every call inside the window, so once 2000 ms have passed,
			// frame keeps the number of draws made in roughly the first two seconds.
			frame=increament;
			System.out.println("frame  " +frame);
		}
		// While the splash is showing, no page is drawn and the ad visibility is left as it was.
		if (isSplash) {

		    splashObj.SplashCanvas(canvas, screen_width, screen_height);

		} else {
			// Every page except the coming-soon page hides the top ad and shows the bottom ad; the
			// coming-soon page hides both.
			if (Gamepage) {
				MainActivity.adService.isTopAdVisible(false);
				MainActivity.adService.isBottomAdVisible(true);
				   gameobj.draw(canvas);
			} else if (packagepage1) {
				MainActivity.adService.isTopAdVisible(false);
				MainActivity.adService.isBottomAdVisible(true);
			 	 pckobj.draw(canvas);
			} else if (level_page) {
				MainActivity.adService.isTopAdVisible(false);
				MainActivity.adService.isBottomAdVisible(true);
				lvlobj.draw(canvas);
			} else if (home_page) {
				MainActivity.adService.isTopAdVisible(false);
				MainActivity.adService.isBottomAdVisible(true);
				homeobj.draw(canvas);
			} else if (help_page) {
				MainActivity.adService.isTopAdVisible(false);
				MainActivity.adService.isBottomAdVisible(true);
				helpobj.draw(canvas);
			} else if (about_page) {
				MainActivity.adService.isTopAdVisible(false);
				MainActivity.adService.isBottomAdVisible(true);
				abtobj.draw(canvas);
			} else if (coming_page) {
				MainActivity.adService.isTopAdVisible(false);
				MainActivity.adService.isBottomAdVisible(false);
				cmgobj.draw(canvas);
			} else {
				// This is reached only when the splash has ended and no page flag is set.
				canvas.drawColor(Color.YELLOW);
			}
		}
	}

	@Override
	public synchronized boolean onTouchEvent(MotionEvent event) {
		// The flags are tested in the same order as in onDraw, but isSplash is not checked, so
		// during the splash a touch goes to whichever page flag is set or to the fallback below.
		if (Gamepage) {    gameobj.touch(event);
		} else if (packagepage1) {
			pckobj.touch(event);
		} else if (level_page) {
			lvlobj.touch(event);
		} else if (home_page) {
			homeobj.touch(event);
		} else if (help_page) {
			helpobj.touch(event);
		} else if (about_page) {
			abtobj.touch(event);
		} else if (coming_page) {
			cmgobj.touch(event);
		} else {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:

				// The fallback only records where a press lands.
				touchx = event.getX();
				touchy = event.getY();
				break;
			}
		}
		// True is returned for every event, so the view keeps receiving the later events of each
		// gesture.
		return true;
	}

	/**
	 * Opens the named asset through newContext and decodes it. An IOException is swallowed and
	 * null is returned, so a missing or unreadable file shows up as a null bitmap rather than as
	 * an exception.
	 */
	public static Bitmap getBitmapFromAsset(String strName) {
		AssetManager assetManager =newContext.getAssets();
		InputStream istr = null;
		Bitmap bitmap = null;
		try {
			istr = assetManager.open(strName);
			// decodeStream gives null when the data is not a decodable image, and that null is
			// returned as well.
			bitmap = BitmapFactory.decodeStream(istr);
			istr.close();

		} catch (IOException e) {
		}
		return bitmap;
	}



}
