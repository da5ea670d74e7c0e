/*
 * Runs the in-level screen of a grid game: it draws the board held in Buttonsmatrix.Level_Array
 * and turns touches into moves. A tap on a non-empty cell selects it, and check_match finds, in
 * each of eight directions, the farthest cell of the same value reachable across empty cells.
 * Dragging then builds a straight or diagonal path of cells in movec and mover through movement
 * and back_Selection. Releasing with two or more cells starts that direction's sprite animation
 * through static flags on Maincanvas and the sprite classes, while draw renders the board,
 * overlays, falling pieces and timers each frame. Much of the state is static and shared with
 * those classes. A level counts as cleared once every cell is zero, after which the slide-in panel
 * and Level_completedButtons take over.
 */
package ci.mushroomsandscissor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;

import java.util.ArrayList;

/**
 * width, height, paint, text_paint, touchx, touchy and Draw_Bitmap are not declared in this class,
 * so they come from ScreenManager.
 */
public  class Gameplay extends ScreenManager{
	 /**
	  * tempmuss holds the bitmap of the piece that calculate_distance is moving for the current
	  * dropindex; draw reloads it from musslctd before each call.
	  */
	 Bitmap tempmuss,tempmuss1,tempmuss2,tempmuss3,tempmuss4,tempmuss5,tempmuss6;
	 public static boolean print_time=false;
	 public static Bitmap slctdbutton;
	 boolean loopbreak;
	 /**
	  * touch_detected is true only when the last ACTION_DOWN hit a non-empty cell, and ACTION_MOVE
	  * ignores drags without it; buttndraw turns on the completed-panel buttons once the panel has
	  * fully slid in.
	  */
	 public static boolean touch_detected,buttndraw;
	 boolean moveflag;
	 /**
	  * Start cell of the released path, read from index 0 of movec and mover on ACTION_UP and
	  * handed to the sprite classes.
	  */
	 public static int rowpass,colpass;
	 int tempc,tempr,moverow;
	 /**
	  * Set by draw's board scan and cleared only by the restart and level-change buttons, so a
	  * cleared level stays cleared across frames.
	  */
	 public static boolean level_cleared = false;
	 int cl=0,start;
	 int touchcol,touchrow;
	 /**
	  * Downward offset of the level-completed panel; it grows by 0.04 of the height each cleared
	  * frame until the panel is in place.
	  */
	 public static float increase=0;
	 public static int inc1=0,inc2=0,inc3=0,inc4=0,inc5=0,inc6=0,inc7=0;
	 int matchcol,matchrow,movecolom;
	 float movetouchx,movetouchy;
	 /**
	  * While is_pause is true, draw stops advancing time1 and records pausetime instead, which
	  * freezes both clocks; draw_resume shows the Continue/Home overlay.
	  */
	 public static  boolean is_pause=false,draw_resume=false;
	 int movem=0,movem1=0,movem2=0,movem3=0,movem4=0,movem5=0,movem6=0;
	 float scalingfctr=0,scalingfctr1=0,scalingfctr2=0,scalingfctr3=0,scalingfctr4=0,scalingfctr5=0,scalingfctr6=0;
	 boolean brh,right_flag,left_flag,up_flag,down_flag;
	 static Paint  textpaint = new Paint();
	 /**
	  * Cell pitch in pixels. These starting values match packs 1 and 2, and draw recomputes them
	  * every frame from Packagepage.packnumber; touch uses the same values to map coordinates to
	  * cells.
	  */
	 float blockw =width*.184f,blockh = height*0.11f;
	 float touchxd, touchyd;
	 int count0,selctflag,right,left,down,up,upleftrow,downleftrow,downrightrow;
	 boolean  moveright,moveleft,moveup,movedown,moveuple,moveupri,movedownri,movedownle;
	 boolean right_up,left_down,left_up,right_down,tempo,running,draw;
	 /**
	  * movec and mover are parallel lists of the column and row of each cell in the current drag
	  * path; index 0 is the touched cell and the last index is the far end.
	  */
	 public static ArrayList<Integer> movec=new ArrayList<Integer>();
	 public static ArrayList<Integer> mover=new ArrayList<Integer>();
	 /**
	  * Cells of every released path, appended on ACTION_UP and emptied only by the restart and
	  * level-change buttons.
	  */
	 public static ArrayList<Integer> tempcl=new ArrayList<Integer>();
	 public static ArrayList<Integer> temprw=new ArrayList<Integer>();
	 public static ArrayList<Float> movep=new ArrayList<Float>();
	 public static ArrayList<Float> movepy=new ArrayList<Float>();
	 public static ArrayList<Bitmap> musslctd=new ArrayList<Bitmap>();
	 /**
	  * Chooses the basket image: 0 empty, 1 partly filled, 2 full, set by calculate_distance as
	  * pieces arrive.
	  */
	 public static int basketflag=0;
	 /**
	  * Shared timer state: time1 and pausetime are millisecond stamps, while seconds, time,
	  * minute, hour and the two diff values are whole seconds or counts.
	  */
	 static long time = 0, time1 = 0, seconds = 0, pausetime = 0,hour=0,minute=0,difftime=0,bestdifftime=0,sec=0,mindiv=0;
	 Path linepath; 
	 int uprightcol,uprightrow,downleftcol,downrightcol,upleftcol,flag,release_flag,draw_flag;
	 float imagex,imagey,positionx,positiony;
	 int compcol,comprow;
	 /**
	  * Value of the selected cell; path highlights and the tempo overlay draw only cells still
	  * holding this value.
	  */
	 public static int matrixvalue;
	 public static int finalcol,finalrow;
	 Paint lvlpaint = new Paint();
	 /**
	  * dropindex is the position in movep, movepy and musslctd that calculate_distance updates on
	  * this call.
	  */
	 int lastcol=7,lastrow=7,dropindex;
	 Paint timepaint = new Paint();
	 public static boolean drop_flag=false,baktfull,win_sound=true;
	 float movex,movey,movex1,movey1,movex2,movey2,movex3,movey3,movex4,movey4,movex5,movey5,movex6,movey6,incre;
	 /**
	  * Sets up the shared paints once; draw sets text sizes and typefaces again every frame.
	  */
	 public Gameplay(){
			
			
		paint.setColor(Color.WHITE);
		paint.setStrokeWidth(height*.015f);
		linepath=new Path();
		paint.setStyle(Paint.Style.STROKE);
		// Dash pattern of 5 pixels on, 10 off, 10 on, 10 off, repeating from phase 0; it affects
		// the path and lines drawn with paint.
		paint.setPathEffect(new DashPathEffect(new float[] {5, 10, 10, 10}, 0));
	    textpaint.setAntiAlias(true);
	    textpaint.setSubpixelText(true);
	    textpaint.setFilterBitmap(true);
	    // textpaint is static, so each new Gameplay reconfigures the one instance shared by all of
	    // them.
	    textpaint.setARGB(255,192, 165, 111);
	    textpaint.setTypeface(Maincanvas.fontstyle);
	    lvlpaint.setAntiAlias(true);
	    lvlpaint.setSubpixelText(true);
	    lvlpaint.setFilterBitmap(true);
	    lvlpaint.setARGB(255,23, 32, 78);
	    lvlpaint.setTypeface(Maincanvas.fontcontent);
	    timepaint.setAntiAlias(true);
	    timepaint.setSubpixelText(true);
	    timepaint.setFilterBitmap(true);
	    timepaint.setColor(Color.BLACK);
		
	}
	
	@Override
	public void draw(Canvas canvas) {
		// Any exception in a frame is printed and the rest of that frame is skipped; the next
		// frame starts over.
		try{
        textpaint.setTypeface(Maincanvas.fontstyle);
        lvlpaint.setTypeface(Maincanvas.fontcontent);
        timepaint.setTypeface(Maincanvas.fontcontent);
        Draw_Bitmap(0, 0, width, height, canvas, Maincanvas.bg, null);
        // Smaller cells for larger grids keep the board inside the same area: pack 3 (6x6) uses
        // 0.153w by 0.0916h and pack 4 (7x7) 0.131w by 0.0785h. Any other pack number keeps the
        // previous values.
        if(Packagepage.packnumber==1) {
        		blockw =width*.184f;
        		blockh = height*0.11f;
        }
        else if(Packagepage.packnumber==2){
        		blockw =width*.184f;
        		blockh = height*0.11f;
        }
        else if(Packagepage.packnumber==3){
        	blockw =width*.153f;
    		blockh = height*0.0916f;
        }
        else if(Packagepage.packnumber==4){
        	blockw =width*.131f;
    		blockh = height*0.0785f;
        }
        // The basket back is drawn before the board and the front after it, so the two layers can
        // frame pieces dropped between them.
        if(basketflag==0)
        	canvas.drawBitmap(Maincanvas.backbas, width*.72f, height*.825f, null);
        else if(basketflag==1)
        	canvas.drawBitmap(Maincanvas.midfl, width*.72f, height*.825f, null);
        else if(basketflag==2)
        	canvas.drawBitmap(Maincanvas.fullfil, width*.72f, height*.825f, null);
        canvas.drawBitmap(Maincanvas.front, width*.72f, height*.75f, null);
        canvas.drawPath(linepath, paint);
        timepaint.setTextSize(height * 0.07f);
        lvlpaint.setTextSize(height * 0.07f);
        textpaint.setTextSize(height * 0.035f);
        // Grid size label for the pack; packs 1 and 2 both show 5x5.
        if(Packagepage.packnumber==1)
    		canvas.drawText("5x5",width*.06f,height*.054f, textpaint);
        else if(Packagepage.packnumber==2)
    		canvas.drawText("5x5",width*.06f,height*.054f, textpaint);
        else if(Packagepage.packnumber==3)
    		canvas.drawText("6x6",width*.06f,height*.054f, textpaint);
        else if(Packagepage.packnumber==4)
    		canvas.drawText("7x7",width*.06f,height*.054f, textpaint);
        textpaint.setTextSize(height * 0.025f);
		canvas.drawText("LEVEL "+levelpage.level_number,width*.7f,height*.052f, textpaint);
		textpaint.setTextSize(height * 0.027f);
		   // Both the empty board and baktfull are needed, so the win sequence waits until the
		   // last dropped piece has reached the basket.
		   if(level_cleared&&baktfull) {
			    draw_resume=false;
			    difftime=0;
			    bestdifftime=0;
			    // win_sound guards the sound so it plays once per clear even though this block
			    // runs every frame; the level buttons set it back to true.
			    if(win_sound){
		     	SoundManager.playSound(2, 1);
		     	win_sound=false;
	            }
			    // Unlocks the next level only when it is not already unlocked: clearing level 7
			    // with maingamelevel 7 sets it to 8, while replaying level 3 leaves 8 alone.
			    if(MainActivity.maingamelevel<=levelpage.level_number){
			    	MainActivity.maingamelevel = levelpage.level_number+1;
	            }
			    // the level completed popup slides down from above the screen
			    Draw_Bitmap(width*.03f, height*.01f-height+increase, width*.99f, height*.98f-height+increase, canvas, Maincanvas.levelcompleted, null);
				// The panel top is 0.01h - h + increase, so the number shows once increase passes
				// 0.999h. At 0.04h per frame increase reaches exactly 1.0h after 25 steps, making
				// the 26th cleared frame the first to show the level number and enable the
				// buttons.
				if(((height*.01f-height)+increase)>height*.009f){
					print_time=true;
					buttndraw=true;
					lvlpaint.setTextSize(height*0.09f);
					canvas.drawText(" "+levelpage.level_number, width*.53f, height*.169f, lvlpaint);
				}
				else
					increase += height*.04f;
		    }
			lvlpaint.setTextSize(height * 0.07f);
	     // After a clear, seconds and time1 stop updating, so both clocks freeze at the moment the
	     // board emptied.
	     if(!level_cleared) {
        	if(!is_pause){
        		// time1 advances only while unpaused, and pausetime only while paused; touch later
        		// adds their gap to the offsets.
        		time1 = System.currentTimeMillis();
        	}
        	if (is_pause) {
        		pausetime = System.currentTimeMillis();
        	}
        	// Seconds since the level started minus paused seconds. Example: 95,000 ms elapsed
        	// with 10 s paused gives 85.
        	seconds = (time1 - levelpage.compseconds) / 1000-bestdifftime ;
        }
	        // time is only the seconds field of the clock: comptime is reset at each full minute
	        // below, so this runs from 0 up to 60.
	        time=(time1 - levelpage.comptime) / 1000-difftime;
	        // Compares the finished time with the stored best for this level. Example: seconds 125
	        // gives mindiv 2 and sec 5, which replaces a best of 2:30 but not 1:59. The arrays are
	        // indexed directly by level number.
	        if(level_cleared && print_time){
	        sec= seconds%60;
	        mindiv= seconds/60;
	        if(mindiv<MainActivity.bestg[levelpage.level_number]
	        		|| (mindiv==MainActivity.bestg[levelpage.level_number] && sec<MainActivity.bestsec[levelpage.level_number])){
	        	MainActivity.bestg[levelpage.level_number]=mindiv;
	        	MainActivity.bestsec[levelpage.level_number]=sec;
	        }
	    	// The four branches choose which fields get a leading zero, then print the stored best
	    	// rather than this run's time.
	    	if(MainActivity.bestsec[levelpage.level_number]<10){
	    		if(MainActivity.bestg[levelpage.level_number]<10){
	    			canvas.drawText("0"+MainActivity.bestg[levelpage.level_number]+":0"+MainActivity.bestsec[levelpage.level_number],width*.57f, height*.75f, lvlpaint);
	    		}
	    		else{
	    		canvas.drawText(MainActivity.bestg[levelpage.level_number]+":"+MainActivity.bestsec[levelpage.level_number],width*.57f, height*.75f, lvlpaint);
	    		}
	    	}
	    	else{
	    		 if(MainActivity.bestg[levelpage.level_number]<10){
	    			canvas.drawText("0"+MainActivity.bestg[levelpage.level_number]+":"+MainActivity.bestsec[levelpage.level_number],width*.57f, height*.75f, lvlpaint);
	    		}
	    		else{
	    	    canvas.drawText(MainActivity.bestg[levelpage.level_number]+":"+MainActivity.bestsec[levelpage.level_number],width*.57f, height*.75f, lvlpaint);
	    		}
	    	}
	        }
	        // minute reaches 60 only through the increments below; that frame rolls it into hour
	        // and prints minute 0.
	        if(minute>59){
	        	hour+=1;
	        	minute = 0;
	        	if(level_cleared && print_time){
	        		canvas.drawText("0"+hour+":0"+minute+":0"+time, width*.438f, height*.529f, timepaint);	 
	        	}
	        	else{
	        		canvas.drawText("0"+hour+":0"+minute+":0"+time, width*.42f, height*.05f, textpaint);
	        	}
	        }
	        else {
	        	// Each branch pads fields under 10 with a zero, and prints on the completed panel
	        	// with timepaint once print_time is on, otherwise in the top bar with textpaint.
	        	// The hour always gets one leading zero.
	        	if(time<10){
	        		if(minute<10){
	        			if(level_cleared && print_time){
	        				canvas.drawText("0"+hour+":0"+minute+":0"+time, width*.438f, height*.529f, timepaint);	 
	        			}
	        			else{
	        			canvas.drawText("0"+hour+":0"+minute+":0"+time, width*.42f, height*.05f, textpaint);
	        			}
	        			}
	        		else{
	        			if(level_cleared && print_time){
	        				canvas.drawText("0"+hour+":"+minute+":0"+time, width*.438f, height*.529f, timepaint);	 
	        			}
	        			else{
	        			canvas.drawText("0"+hour+":"+minute+":0"+time, width*.42f, height*.05f, textpaint);
	        			}
	        			}
	        		}
	        	else {
	        		
	        		if(minute<10){
	        			if(level_cleared && print_time){
	        				canvas.drawText("0"+hour+":0"+minute+":"+time, width*.438f, height*.529f, timepaint);	 
	        			}
	        			else{
	        			canvas.drawText("0"+hour+":0"+minute+":"+time, width*.42f, height*.05f, textpaint);
	        			}
	        			}
	        		else{
	        			
	        			if(level_cleared && print_time){
	        				canvas.drawText("0"+hour+":"+minute+":"+time, width*.438f, height*.529f, timepaint);	 
	        			}
	        			else{
	        			canvas.drawText("0"+hour+":"+minute+":"+time, width*.42f, height*.05f, textpaint);
	        			}
	        			}
	    		// At 60 seconds the minute advances, and resetting comptime to now and difftime to
	    		// zero restarts the seconds field from 0 for the next minute.
	    		if(time>59){
	    			minute+=1;        
	    			levelpage.comptime = System.currentTimeMillis();
	    			difftime=0;
	        	}
	        }

        }
        // the level is cleared once every cell of the grid is empty
        for (int m = 0; m < Packagepage.rowno; m++) {
       	 	// brh is reset on every cell, and a non-empty cell breaks before the last-cell test,
       	 	// so level_cleared is set only when the scan reaches the bottom-right cell with every
       	 	// cell zero.
       	 	for (int n = 0; n < Packagepage.colno; n++) {
       	 		brh=false;
               	if(Buttonsmatrix.Level_Array[m][n]!=0){
	               	brh=true;
	           		break;
               	}
               	if(m==Packagepage.rowno-1&&n==Packagepage.colno-1) {
               		level_cleared=true;
               		break;
               	}
       	 	}
           	if(brh){
           		break;
           	}
      	}
         
        // Cell (i, j) sits at j*blockw + 0.04w, i*blockh + 0.19h; touch inverts the same formula
        // to find cells.
        for (int i = 0; i < Packagepage.rowno; i++) {
            for (int j = 0; j < Packagepage.colno; j++) {
      
                setImagex(j * blockw + width * .04f);
                setImagey(i * blockh + height * .19f);               
                
                if (Buttonsmatrix.Level_Array[i][j] != 0) {
                    setImagex(j * blockw + width * .04f);
                    setImagey(i * blockh + height * .19f);
                    // Cell value v draws buttons[v - 1]; 0 marks an empty cell and draws nothing.
                    canvas.drawBitmap(Maincanvas.buttons[Buttonsmatrix.Level_Array[i][j] - 1], imagex, imagey, null);
                }

                    // This overlay uses positionx and positiony, which buttonselected leaves at
                    // the selected cell, and the bounds from check_match, not this cell's i and j.
                    if (touch_detected && draw) {
                        canvas.drawBitmap(Maincanvas.selection, positionx - blockw * .23f, positiony - blockh * .25f, null);

                        paint.setColor(Color.WHITE);
                        
                        paint.setStrokeWidth(height * 0.015f);
                        // Each line runs from the centre of the selected button to the centre of
                        // the farthest matching cell. Example: width 1000, blockw 184, right 3 and
                        // a 160-pixel bitmap put the end at x = 552 + 40 + 80 = 672, with an arrow
                        // bitmap just before it.
                        if (right_flag) {
                            canvas.drawLine(positionx + slctdbutton.getWidth() / 2, positiony + slctdbutton.getHeight() / 2, right*blockw+width*.04f+ slctdbutton.getWidth() / 2, positiony + slctdbutton.getHeight() / 2, paint);
                            canvas.drawBitmap(Maincanvas.right, (right* blockw + width * 0.04f+slctdbutton.getWidth() / 2 - width*.02f), positiony+ slctdbutton.getHeight() / 2-height*.02f, null);
                        }
                        if (left_flag) {
                            canvas.drawLine(positionx + slctdbutton.getWidth() / 2, positiony + slctdbutton.getHeight() / 2, left*blockw+width*.04f+ slctdbutton.getWidth() / 2, positiony + slctdbutton.getHeight() / 2, paint);
                            canvas.drawBitmap(Maincanvas.left,(left* blockw + width * 0.04f+slctdbutton.getWidth() / 2 - width*.04f), positiony+ slctdbutton.getHeight() / 2-height*.02f, null);
                        }
                        if (up_flag) {
                            canvas.drawLine(positionx + slctdbutton.getWidth() / 2, positiony + slctdbutton.getHeight() / 2, positionx+ slctdbutton.getWidth() / 2,up*blockh+height*.19f+ slctdbutton.getHeight() / 2, paint);
                            canvas.drawBitmap(Maincanvas.up, positionx+ slctdbutton.getWidth() / 2 - width*.035f, (up*blockh+height*.19f+slctdbutton.getHeight() / 2-height*.02f), null);
                        }
                        if (down_flag) {
                            canvas.drawLine(positionx + slctdbutton.getWidth() / 2, positiony + slctdbutton.getHeight() / 2, positionx+ slctdbutton.getWidth() / 2,down*blockh+height*.19f+ slctdbutton.getHeight() / 2, paint);
                            canvas.drawBitmap(Maincanvas.down, positionx+ slctdbutton.getWidth() / 2 - width*.035f, (down*blockh+height*.19f+slctdbutton.getHeight() / 2-height*.006f), null);
                        }
                        if (right_up) {
                            canvas.drawLine(positionx + slctdbutton.getWidth() / 2, positiony + slctdbutton.getHeight() / 2, uprightcol*blockw+width*.04f+ slctdbutton.getWidth() / 2,uprightrow*blockh+height*.19f+ slctdbutton.getHeight() / 2, paint);
                            canvas.drawBitmap(Maincanvas.upright, (uprightcol*blockw+width*.04f+slctdbutton.getWidth() / 2-width*.04f), (uprightrow*blockh+height*.19f+slctdbutton.getHeight() / 2-height*.015f), null);
                        }
                        if (left_up) {
                            canvas.drawLine(positionx + slctdbutton.getWidth() / 2, positiony + slctdbutton.getHeight() / 2,upleftcol*blockw + width*.04f + slctdbutton.getWidth() / 2,  upleftrow*blockh + height*.19f + slctdbutton.getHeight() / 2, paint);
                            canvas.drawBitmap(Maincanvas.upleft, (upleftcol*blockw+width*.04f+slctdbutton.getWidth() / 2-width*.025f), (upleftrow*blockh+height*.19f+slctdbutton.getHeight() / 2-height*.014f),  null);
                        }
                        if (left_down) {
                            canvas.drawLine(positionx + slctdbutton.getWidth() / 2, positiony + slctdbutton.getHeight() / 2,downleftcol*blockw + width*.04f + slctdbutton.getWidth() / 2,  downleftrow*blockh + height*.19f + slctdbutton.getHeight() / 2, paint);
                            canvas.drawBitmap(Maincanvas.downleft, (downleftcol*blockw+width*.04f+slctdbutton.getWidth() / 2-width*.025f), (downleftrow*blockh+height*.19f+slctdbutton.getHeight() / 2-height*.025f),  null);
                        }
                        if (right_down) {
                            canvas.drawLine(positionx  + slctdbutton.getWidth() / 2, positiony  + slctdbutton.getHeight() / 2,downrightcol*blockw + width*.04f + slctdbutton.getWidth() / 2,  downrightrow*blockh + height*.19f + slctdbutton.getHeight() / 2, paint);
                            canvas.drawBitmap(Maincanvas.downright, (downrightcol*blockw+width*.04f+slctdbutton.getWidth() / 2-width*.045f), (downrightrow*blockh+height*.19f+slctdbutton.getHeight() / 2-height*.025f),  null);
                        }
                    }
                    // moveflag is on between ACTION_MOVE and ACTION_UP, so the path is highlighted
                    // while dragging, and empty cells on the path get no highlight.
                    if(moveflag){
                        	for (int s = 0; s < movec.size(); s++) {
                        		if(Buttonsmatrix.Level_Array[mover.get(s)][movec.get(s)] == matrixvalue){
                        		canvas.drawBitmap(Maincanvas.selection, movec.get(s)*blockw+width*.04f-blockw*.23f, mover.get(s)*blockh+height*.19f-blockh*.25f, null);
                        		}
                            }           
                        }
                }
            }
            
            // Each sprite flag set on ACTION_UP draws its animation after the board, on top of the
            // pieces.
            if(Maincanvas.spritepage) {
            	Maincanvas.sprtobj.draw(canvas);
            }
            if(Maincanvas.spriteleftpage) {
            		Maincanvas.leftobj.draw(canvas);
            }
            if(Maincanvas.spriteuppage) {
        		Maincanvas.sprtupobj.draw(canvas);
            }
            if(Maincanvas.spritedownpage) {
            		Maincanvas.sprtdownobj.draw(canvas);
            }
            if(Maincanvas.sprtopritpage) {
            		Maincanvas.sprtopritobj.draw(canvas);
            }
            if(Maincanvas.sprtopleftpage) {
            		Maincanvas.sprtopleftobj.draw(canvas);
            }
            if(Maincanvas.sprtdownritpage) {
            		Maincanvas.sprtdownritobj.draw(canvas);
            }
            
            if(Maincanvas.sprtdownleftpage) {
            		Maincanvas.sprtdownleftobj.draw(canvas);
            }
            
            // After a release, path cells still holding the selected value are covered with the
            // selected bitmap; cells that have already changed are skipped.
            if(tempo)
            for (int p = 0; p < movec.size(); p++) {
            	if(matrixvalue == Buttonsmatrix.Level_Array[mover.get(p)][movec.get(p)]){
            	canvas.drawBitmap(slctdbutton, movec.get(p)*blockw+width*.04f, mover.get(p)*blockh+height*.19f, null);
            	}
            }
            
            // musslctd must stay as long as movep and movepy. dropindex hands the index to
            // calculate_distance.
            if(drop_flag){
        		for(int b = 0; b < movep.size();b++){
        			dropindex = b;	
        		tempmuss= musslctd.get(dropindex);
            	calculate_distance(movep.get(b),movepy.get(b),canvas);
            	}}
           	
           // The basket front is redrawn over the falling pieces while the basket is still
           // filling, so pieces pass behind it.
           if(!baktfull)
        	   canvas.drawBitmap(Maincanvas.front, width*.72f, height*.75f, null);
           
			// The pause overlay dims the board area from 0.19h to 0.74h; touch hit-tests Continue
			// around 0.35 to 0.40h and Home around 0.47 to 0.52h.
			if(draw_resume){
				text_paint.setColor(Color.BLACK);
				text_paint.setAlpha(220);
				canvas.drawRect(width*.04f,height*.19f,width*.96f,height*.74f,text_paint);
				text_paint.setAlpha(255);
			 	text_paint.setColor(Color.YELLOW);
			 	text_paint.setTextSize(height * 0.06f);
			 	text_paint.setTypeface(Maincanvas.fontcontent);
			 	canvas.drawText("Continue", width * 0.5f - text_paint.measureText("Continue") / 2, height*.40f, text_paint);
				canvas.drawText("Home", width * 0.5f - text_paint.measureText("Home") / 2, height * 0.52f, text_paint);
			}
		}
		catch(Exception e){
			System.out.println(e);
			e.printStackTrace();
		}
    }
   
	// moves a dropped piece a fixed step towards the basket and fills the basket once it arrives
	public void calculate_distance(float posx,float posy,Canvas canvas){
	
		// The target is the basket mouth at (0.78w, 0.79h).
		float distx = width *.78f-posx;
		float disty = height *.79f-posy;
		double distance = Math.sqrt(distx * distx + disty * disty);
		
		// Dividing by the distance gives a unit direction, so each frame moves a piece a fixed 32
		// pixels whatever its distance. Example: distx 300, disty 400, distance 500 gives steps of
		// 19.2 and 25.6.
		double stepx = distx / distance * 32;
        double stepy = disty / distance * 32;
        // This is reset on every call, so after draw's loop it reflects only the call for the last
        // index.
        baktfull=false;
        // While the piece is above the target line it moves one step and is drawn; once its y
        // passes 0.79h it stops moving and is no longer drawn.
        if(posy<=height*.79f ){
        	float newy = (float) (posy+stepy);
        	movep.set(dropindex, (float) (posx+stepx));
        	movepy.set(dropindex, newy);
        	// The piece shrinks by band as it falls: by 0.006h at 0.3 to 0.5h, by 0.01h up to
        	// 0.73h, and by 0.014h up to 0.79h, with no scaling above 0.3h. tempmuss is reloaded
        	// from musslctd before each call, so the shrinking does not compound.
        	if(newy>=height*.3f&&newy<=height*.5f)
        		tempmuss = Bitmap.createScaledBitmap(tempmuss, (int)(blockw-height*.0060f), (int)(blockh-height*.0060f), true);
        	if(newy>height*.5f&&newy<=height*.73f)
        		tempmuss = Bitmap.createScaledBitmap(tempmuss, (int)(blockw-height*.01f), (int)(blockh-height*.01f), true);
        	if(newy>height*.73f&&newy<=height*.79f)
        		tempmuss = Bitmap.createScaledBitmap(tempmuss, (int)(blockw-height*.014f), (int)(blockh-height*.014f), true);
        		
        	canvas.drawBitmap(tempmuss,movep.get(dropindex),movepy.get(dropindex),null);
        }
        else {	
        // Fill level depends on how many pieces exist: 23 or more shows the full basket and 2 or
        // more the partly filled one, while a single piece leaves basketflag unchanged.
        if (movep.size()>=23){
        	basketflag =2;
        }
        else if(movep.size()>=2){
			basketflag =1;
	        }
        // Only the arrival of the last piece sets baktfull, which is what the win sequence in draw
        // waits for.
        if(dropindex==movep.size()-1)
        	baktfull = true;
	}
	}
	
	/**
	 * Walks eight rays from (row, colom), passing over empty cells and stopping at the first cell
	 * with another value, and records the farthest cell equal to valuematrix with its direction
	 * flag. Example: row [2,0,2,3,2] from column 0 with value 2 skips the 0, records right = 2,
	 * then stops at the 3. Flags are not cleared here; ACTION_DOWN clears them first, and the
	 * index fields keep stale values when a flag stays false.
	 */
	public void check_match(int colom,int row,int valuematrix){
		// i + 1 stays below colno, so the rightward scan never reads past the last column.
		for(int i=colom;i<Packagepage.colno-1;i++){
            if(Buttonsmatrix.Level_Array[row][i+1] == valuematrix||Buttonsmatrix.Level_Array[row][i+1] == 0){
            	// Empty cells let the scan continue but never become the bound, so the line always
            	// ends on a real matching piece.
            	if(Buttonsmatrix.Level_Array[row][i+1]!=0){
            		count0++;
            	right =i+1;
            	right_flag=true;
            	//this right value i+1  can be used for drawing lines in right direction
            	}
            }else {
            	break;
            }
        }
        // Leftward scan, mirror of the rightward one, stopping at column 0.
        for(int i=colom;i>0;i--){
            if(Buttonsmatrix.Level_Array[row][i-1] == valuematrix||Buttonsmatrix.Level_Array[row][i-1] == 0){
            	if(Buttonsmatrix.Level_Array[row][i-1]!=0){
            	left =i-1;
            	left_flag=true;
            	//this left value i-1  can be used for drawing lines in left direction
            	}
            }else {
            	break;
            }
        }
        // Downward scan over rows in the same column; the upward one follows.
        for(int i=row;i<Packagepage.rowno-1;i++){
            if(Buttonsmatrix.Level_Array[i+1][colom] == valuematrix||Buttonsmatrix.Level_Array[i+1][colom] == 0){
            	if(Buttonsmatrix.Level_Array[i+1][colom]!=0){
            	down =i+1;
            	down_flag=true;
            	//this down value i+1  can be used for drawing lines in down direction
            	}
            }else {
            	break;
            }
        }
        for(int i=row;i>0;i--){
            if(Buttonsmatrix.Level_Array[i-1][colom] == valuematrix||Buttonsmatrix.Level_Array[i-1][colom] == 0){
            	if(Buttonsmatrix.Level_Array[i-1][colom]!=0){
            	up =i-1;
            	up_flag=true;
            	//this up value i-1  can be used for drawing lines in up direction
            	}
            }else {
            	break;
            }
        }
        // Diagonal scans move the column with the row. Once the column reaches an edge the check
        // is skipped, but the loop keeps counting rows without changing the result.
        int startcol=colom;
        for(int i=row;i>0;i--){
        	if(startcol<Packagepage.colno-1){
            if(Buttonsmatrix.Level_Array[i-1][startcol+1] == valuematrix||Buttonsmatrix.Level_Array[i-1][startcol+1] == 0){
            	if(Buttonsmatrix.Level_Array[i-1][startcol+1]!=0){
                	uprightcol = startcol+1;
            	uprightrow =i-1;
            	right_up=true;
            	}
            }else {
            	break;
            }
        	}
        	startcol++;
        }
        int leftcol=colom;
        for(int i=row;i>0;i--){
        	if(leftcol>0){
            if(Buttonsmatrix.Level_Array[i-1][leftcol-1] == valuematrix||Buttonsmatrix.Level_Array[i-1][leftcol-1] == 0){
            	if(Buttonsmatrix.Level_Array[i-1][leftcol-1]!=0){
            	upleftcol = leftcol-1;
            	upleftrow =i-1;
            	left_up=true;
            	}
            }else {
            	break;
            }
        	}
        	leftcol--;
        }
        int downleft=colom;
        for(int i=row;i<Packagepage.rowno-1;i++){
        	if(downleft>0){
            if(Buttonsmatrix.Level_Array[i+1][downleft-1] == valuematrix||Buttonsmatrix.Level_Array[i+1][downleft-1] == 0){
            	if(Buttonsmatrix.Level_Array[i+1][downleft-1]!=0){
            	downleftcol = downleft-1;
            	downleftrow =i+1;
            	left_down=true;
            	}
            }else {
            	break;
            }
        	}
        	downleft--;
        }
        int downright=colom;
        for(int i=row;i<Packagepage.rowno-1;i++){
        	if(downright<Packagepage.colno-1){
            if(Buttonsmatrix.Level_Array[i+1][downright+1] == valuematrix||Buttonsmatrix.Level_Array[i+1][downright+1] == 0){
            	if(Buttonsmatrix.Level_Array[i+1][downright+1]!=0){
            	downrightcol = downright+1;
            	downrightrow =i+1;
            	right_down=true;
            	}
            }else {
            	break;
            }
        	}
        	downright++;
        }
	}
	 /**
	  * Turns the cell under the finger into a path in movec and mover. The branch is picked by
	  * where (col, row) lies relative to the touched cell and inside the bound from check_match.
	  * The first event in a new direction clears the other move flags and cuts the path back to
	  * the touched cell, and later events in that zone build the full path. Landing on an empty
	  * cell, or outside every zone, empties the path.
	  */
	 public void movement(int col,int row){
		 //for right direction
	       if(col>touchcol && row==touchrow && col<=right){
	    	   // The finger has swung over from another direction, so the old path is dropped and
	    	   // only the start cell is kept.
	    	   if(moveleft||moveup||movedown||moveuple||moveupri||movedownri||movedownle){
	    		   movec.clear();
	               mover.clear();
	    		   System.out.println("mover size "+mover.size());
		           System.out.println("movec size "+movec.size());
	               movec.add(touchcol);
	               mover.add(touchrow);
	    		   moveleft =false;
	    		   moveup =false;
	    		   movedown=false;
	    		   moveupri=false;
		    	   moveuple=false;
		    	   movedownri=false;
		    	   movedownle=false;
	    	   }
	    	   else {
	        if(right_flag){
		    	  System.out.println("mover right flag "+mover.size());
			       System.out.println("movec right flag "+movec.size());
	        // The path is rebuilt only when the finger is on a non-empty cell; an empty target
	        // clears it below.
	        if(Buttonsmatrix.Level_Array[row][col]!=0){
		    	movec.clear();
		    	mover.clear();
		    	System.out.println("mover agin right flag "+mover.size());
			    System.out.println("movec right flag "+movec.size());
		    	 // Every cell from the touched column to the finger is listed, touched cell first.
		    	 // Example: touchcol 1 to col 4 adds 1, 2, 3, 4. A one-step move gives the same
		    	 // two cells through the else branch.
		    	 if(col>touchcol+1) {		   
		    	for(int inc=0;inc<(col-touchcol+1);inc++) {
		    		movec.add(touchcol+inc);
		            mover.add(row);
		    	}
		    	 }
		    	 else {
		    		 movec.add(touchcol);
			           mover.add(touchrow);
		    		 movec.add(col);
			           mover.add(row);
		    	 }
	           
	        }
	        else
	        {
	        	// A path ending on an empty cell is emptied, so releasing there starts nothing on
	        	// ACTION_UP.
	        	movec.clear();
		    	mover.clear();
	        }
	        }
	   	   
	    	   }
	        // moveright is set whether the path was reset or built, so the next event in this zone
	        // takes the build branch.
	        moveright=true;
	    	   }
	       //for left direction
	       else if(col<touchcol && row==touchrow && col>=left){
	    	   // Leftward branch, mirror of the rightward one with columns counting down.
	    	   if(moveright||moveup||movedown||moveuple||moveupri||movedownri||movedownle){
	    		   movec.clear();
	               mover.clear();
	               movec.add(touchcol);
		              mover.add(touchrow);
	    		   moveright =false;
	    		   moveup =false;
	    		   movedown=false;
	    		   moveupri=false;
		    	   moveuple=false;
		    	   movedownri=false;
		    	   movedownle=false;
	    	   }
	    	   else {
	        if(left_flag){
	        if(Buttonsmatrix.Level_Array[row][col]!=0){
	        	movec.clear();
		    	mover.clear();
	        	 if(col<touchcol-1) {
		    	for(int inc=0;inc<(touchcol-col+1);inc++) {
		    		movec.add(touchcol-inc);
		            mover.add(row);
		    	}
	        	 }
	        	 else {
		    		 movec.add(touchcol);
			           mover.add(touchrow);
		    		 movec.add(col);
			           mover.add(row);
		    	 }
	           
	        }
	        else
	        {
	        	movec.clear();
		    	mover.clear();
	        }
	        }
	        // moveleft is set only after the build branch; after a direction switch the other
	        // flags are already clear, so the next event builds anyway.
	        moveleft=true;
	    	   }
	       }
	       //for up direction
	       else if(col==touchcol && row>=up && row<touchrow){
	    	   // Upward branch: rows count down from the touched row in the same column.
	    	   if(moveright||moveleft||movedown||moveuple||moveupri||movedownri||movedownle){
	    		   movec.clear();
	               mover.clear();
	               movec.add(touchcol);
	               mover.add(touchrow);
	    		   moveright =false;
	    		   moveleft =false;
	    		   movedown=false;
	    		   moveupri=false;
		    	   moveuple=false;
		    	   movedownri=false;
		    	   movedownle=false;
	    	   }
	    	   else{
	        if( up_flag){
		    	 
	        if(Buttonsmatrix.Level_Array[row][col]!=0){
	        	movec.clear();
		    	mover.clear();
	        	 // Example: touchrow 4 to row 1 lists rows 4, 3, 2, 1, touched cell first.
	        	 if(row<touchrow-1) {
		    	for(int inc=0;inc<(touchrow-row+1);inc++) {
		    		movec.add(col);
		            mover.add(touchrow-inc);
		    	}
	        	 }
	        	 else {
		    		 movec.add(touchcol);
			           mover.add(touchrow);
		    		 movec.add(col);
			           mover.add(row);
		    	 }
	           
	        }
	        else
	        {
	        	movec.clear();
		    	mover.clear();
	        }
	    	   }
	        }
	        // moveup is set whether the path was reset or built.
	        moveup=true;
	    	
	       }
	       //for down direction
	       else if(col==touchcol &&  row>touchrow && row<=down){
	    	   // Downward branch, mirror of the upward one with rows counting up.
	    	   if(moveright||moveleft||moveup||moveuple||moveupri||movedownri||movedownle){
	    		   movec.clear();
	               mover.clear();
	               movec.add(touchcol);
	               mover.add(touchrow);
	    		   moveright =false;
	    		   moveleft =false;
	    		   moveup =false;
	    		   moveupri=false;
		    	   moveuple=false;
		    	   movedownri=false;
		    	   movedownle=false;
	    	   }
	    	   else{
	    	 if(down_flag){
	        if(Buttonsmatrix.Level_Array[row][col]!=0){
	        	movec.clear();
		    	mover.clear();
	        	 // Example: touchrow 1 to row 3 lists rows 1, 2, 3.
	        	 if(row>touchrow+1) {
		    	for(int inc=0;inc<(row-touchrow+1);inc++) {
		    		movec.add(col);
		            mover.add(touchrow+inc);
		    	}
	        	 }
	        	 else {
		    		 movec.add(touchcol);
			           mover.add(touchrow);
		    		 movec.add(col);
			           mover.add(row);
		    	 }
	           
	        }
	        else
	        {
	        	movec.clear();
		    	mover.clear();
	        }
	    	   }
	        }
	        movedown=true;
	       }
	       //for up right direction
	       else if( col>touchcol && col <=uprightcol && row<touchrow && row>=uprightrow){
	    	   // The zone is the rectangle between the touched cell and the up-right bound, so
	    	   // cells off the exact diagonal also land in this branch.
	    	   if(moveright||moveleft||movedown||moveuple||moveup||movedownri||movedownle){
	    		   movec.clear();
	               mover.clear();
	               movec.add(touchcol);
	               mover.add(touchrow);
	    		   moveright =false;
	    		   moveleft =false;
	    		   moveup =false;
	    		   movedown=false;
		    	   moveuple=false;
		    	   movedownri=false;
		    	   movedownle=false;
	    	   }
	    	   else{
	    	 if(right_up){
	    	 
	    	 // flag 1 tells back_Selection that the finger is inside an active diagonal zone.
	    	 flag=1;
	        if(Buttonsmatrix.Level_Array[row][col]!=0){
	        	movec.clear();
		    	mover.clear();
		    	movec.add(touchcol);
		    	mover.add(touchrow);
	        	 // Each case adds the cells on the exact diagonal up to the finger, and six steps
	        	 // cover the 7x7 grid. An off-diagonal cell such as (touchcol + 2, touchrow - 1)
	        	 // matches no case and leaves only the touched cell.
	        	 if(col==touchcol+1&&row==touchrow-1) {
	        		 movec.add(col);
		    		 mover.add(row);
	        	 }
	        	 else if(col==touchcol+2&&row==touchrow-2) {
	        		 movec.add(touchcol+1);
	        		 mover.add(touchrow-1);
	        		 movec.add(col);
		    		 mover.add(row);
	        	 }
	        	 else if(col==touchcol+3&&row==touchrow-3) {
	        		 movec.add(touchcol+1);
	        		 mover.add(touchrow-1);
	        		 movec.add(touchcol+2);
	        		 mover.add(touchrow-2);
	        		 movec.add(col);
		    		 mover.add(row);
	        	 }
	        	 else if(col==touchcol+4&&row==touchrow-4) {
	        		 movec.add(touchcol+1);
	        		 mover.add(touchrow-1);
	        		 movec.add(touchcol+2);
	        		 mover.add(touchrow-2);
	        		 movec.add(touchcol+3);
	        		 mover.add(touchrow-3);
	        		 movec.add(col);
		    		 mover.add(row);
	        	 }
	        	 else if(col==touchcol+5&&row==touchrow-5) {
	        		 movec.add(touchcol+1);
	        		 mover.add(touchrow-1);
	        		 movec.add(touchcol+2);
	        		 mover.add(touchrow-2);
	        		 movec.add(touchcol+3);
	        		 mover.add(touchrow-3);
	        		 movec.add(touchcol+4);
	        		 mover.add(touchrow-4);
	        		 movec.add(col);
		    		 mover.add(row);
	        	 }
	        	 else if(col==touchcol+6&&row==touchrow-6) {
	        		 movec.add(touchcol+1);
	        		 mover.add(touchrow-1);
	        		 movec.add(touchcol+2);
	        		 mover.add(touchrow-2);
	        		 movec.add(touchcol+3);
	        		 mover.add(touchrow-3);
	        		 movec.add(touchcol+4);
	        		 mover.add(touchrow-4);
	        		 movec.add(touchcol+5);
	        		 mover.add(touchrow-5);
	        		 movec.add(col);
		    		 mover.add(row);
	        	 }
	           
	        }
	        else
	        {
	        	movec.clear();
		    	mover.clear();
	        }
	    	   }
	    	   }
	        // moveupri is set whether the path was reset or built.
	        moveupri=true;
	       }
	       //for left up direction
	       else if( col<touchcol && col>=upleftcol && row<touchrow && row>=upleftrow){
	    	   // Up-left diagonal: columns and rows both count down, with the same off-diagonal
	    	   // behaviour as up-right.
	    	   if(moveright||moveleft||movedown||movedownle||moveupri||movedownri||moveup){
	    		   movec.clear();
	               mover.clear();
	               movec.add(touchcol);
	               mover.add(touchrow);
	    		   moveright =false;
	    		   moveleft =false;
	    		   moveup =false;
	    		   movedown=false;
	    		   moveupri=false;
		    	   movedownri=false;
		    	   movedownle=false;
	    	   }
	    	   else{
	    	 if(left_up){
	    	 flag=1;
	        if(Buttonsmatrix.Level_Array[row][col]!=0){
	        	movec.clear();
		    	mover.clear();
		    	movec.add(touchcol);
		    	mover.add(touchrow);
	        	 if(col==touchcol-1&&row==touchrow-1) {
	        		 movec.add(col);
		    		 mover.add(row);
	        	 }
	        	 else if(col==touchcol-2&&row==touchrow-2) {
	        		 movec.add(touchcol-1);
	        		 mover.add(touchrow-1);
	        		 movec.add(col);
		    		 mover.add(row);
	        	 }
	        	 else if(col==touchcol-3&&row==touchrow-3) {
	        		 movec.add(touchcol-1);
	        		 mover.add(touchrow-1);
	        		 movec.add(touchcol-2);
	        		 mover.add(touchrow-2);
	        		 movec.add(col);
		    		 mover.add(row);
	        	 }
	        	 else if(col==touchcol-4&&row==touchrow-4) {
	        		 movec.add(touchcol-1);
	        		 mover.add(touchrow-1);
	        		 movec.add(touchcol-2);
	        		 mover.add(touchrow-2);
	        		 movec.add(touchcol-3);
	        		 mover.add(touchrow-3);
	        		 movec.add(col);
		    		 mover.add(row);
	        	 }
	        	 else if(col==touchcol-5&&row==touchrow-5) {
	        		 movec.add(touchcol-1);
	        		 mover.add(touchrow-1);
	        		 movec.add(touchcol-2);
	        		 mover.add(touchrow-2);
	        		 movec.add(touchcol-3);
	        		 mover.add(touchrow-3);
	        		 movec.add(touchcol-4);
	        		 mover.add(touchrow-4);
	        		 movec.add(col);
		    		 mover.add(row);
	        	 }
	        	 else if(col==touchcol-6&&row==touchrow-6) {
	        		 movec.add(touchcol-1);
	        		 mover.add(touchrow-1);
	        		 movec.add(touchcol-2);
	        		 mover.add(touchrow-2);
	        		 movec.add(touchcol-3);
	        		 mover.add(touchrow-3);
	        		 movec.add(touchcol-4);
	        		 mover.add(touchrow-4);
	        		 movec.add(touchcol-5);
	        		 mover.add(touchrow-5);
	        		 movec.add(col);
		    		 mover.add(row);
	        	 }
	           
	        }
	        else
	        {
	        	movec.clear();
		    	mover.clear();
	        }
	        
	        }
	    	   }
	        moveuple=true;
	        
	       }
	       //for right down direction
	       else if(col>touchcol&& col<=downrightcol && row>touchrow && row<=downrightrow){
	    	   // Down-right diagonal: columns and rows both count up.
	    	   if(moveright||moveleft||movedown||moveuple||moveupri||moveup||movedownle){
	    		   movec.clear();
	               mover.clear();
	               movec.add(touchcol);
	               mover.add(touchrow);
	    		   moveright =false;
	    		   moveleft =false;
	    		   moveup =false;
	    		   movedown=false;
		    	   moveuple=false;
		    	   moveupri=false;
		    	   movedownle=false;
	    	   }
	    	   else{
	    	 if(right_down){
	    	 flag=1;
	        if(Buttonsmatrix.Level_Array[row][col]!=0){
	        	movec.clear();
		    	mover.clear();
		    	movec.add(touchcol);
		    	mover.add(touchrow);
	        	 if(col==touchcol+1&&row==touchrow+1) {
	        		 movec.add(col);
		    		 mover.add(row);
	        	 }
	        	 else if(col==touchcol+2&&row==touchrow+2) {
	        		 movec.add(touchcol+1);
	        		 mover.add(touchrow+1);
	        		 movec.add(col);
		    		 mover.add(row);
	        	 }
	        	 else if(col==touchcol+3&&row==touchrow+3) {
	        		 movec.add(touchcol+1);
	        		 mover.add(touchrow+1);
	        		 movec.add(touchcol+2);
	        		 mover.add(touchrow+2);
	        		 movec.add(col);
		    		 mover.add(row);
	        	 }
	        	 else if(col==touchcol+4&&row==touchrow+4) {
	        		 movec.add(touchcol+1);
	        		 mover.add(touchrow+1);
	        		 movec.add(touchcol+2);
	        		 mover.add(touchrow+2);
	        		 movec.add(touchcol+3);
	        		 mover.add(touchrow+3);
	        		 movec.add(col);
		    		 mover.add(row);
	        	 }
	        	 else if(col==touchcol+5&&row==touchrow+5) {
	        		 movec.add(touchcol+1);
	        		 mover.add(touchrow+1);
	        		 movec.add(touchcol+2);
	        		 mover.add(touchrow+2);
	        		 movec.add(touchcol+3);
	        		 mover.add(touchrow+3);
	        		 movec.add(touchcol+4);
	        		 mover.add(touchrow+4);
	        		 movec.add(col);
		    		 mover.add(row);
	        	 }
	        	 else if(col==touchcol+6&&row==touchrow+6) {
	        		 movec.add(touchcol+1);
	        		 mover.add(touchrow+1);
	        		 movec.add(touchcol+2);
	        		 mover.add(touchrow+2);
	        		 movec.add(touchcol+3);
	        		 mover.add(touchrow+3);
	        		 movec.add(touchcol+4);
	        		 mover.add(touchrow+4);
	        		 movec.add(touchcol+5);
	        		 mover.add(touchrow+5);
	        		 movec.add(col);
		    		 mover.add(row);
	        	 }
	           
	        }
	        else
	        {
	        	movec.clear();
		    	mover.clear();
	        }
	        
	        }
	    	   }
	        movedownri=true;
	        
	       }
	       //for left down direction
	       else if( col<touchcol&& col>=downleftcol && row>touchrow && row<=downleftrow){
	    	   // Down-left diagonal: columns count down while rows count up.
	    	   if(moveright||moveleft||movedown||moveuple||moveupri||movedownri||moveup){
	    		   movec.clear();
	               mover.clear();
	               movec.add(touchcol);
	               mover.add(touchrow);
	    		   moveright =false;
	    		   moveleft =false;
	    		   moveup =false;
	    		   movedown=false;
		    	   moveuple=false;
		    	   moveupri=false;
		    	   movedownri=false;
	    	   }
	    	   else{
	    	 if(left_down){
	    	 flag=1;
	        if(Buttonsmatrix.Level_Array[row][col]!=0){
	        	movec.clear();
		    	mover.clear();
		    	movec.add(touchcol);
		    	mover.add(touchrow);
	        	 if(col==touchcol-1&&row==touchrow+1) {
	        		 movec.add(col);
		    		 mover.add(row);
	        	 }
	        	 else if(col==touchcol-2&&row==touchrow+2) {
	        		 movec.add(touchcol-1);
	        		 mover.add(touchrow+1);
	        		 movec.add(col);
		    		 mover.add(row);
	        	 }
	        	 else if(col==touchcol-3&&row==touchrow+3) {
	        		 movec.add(touchcol-1);
	        		 mover.add(touchrow+1);
	        		 movec.add(touchcol-2);
	        		 mover.add(touchrow+2);
	        		 movec.add(col);
		    		 mover.add(row);
	        	 }
	        	 else if(col==touchcol-4&&row==touchrow+4) {
	        		 movec.add(touchcol-1);
	        		 mover.add(touchrow+1);
	        		 movec.add(touchcol-2);
	        		 mover.add(touchrow+2);
	        		 movec.add(touchcol-3);
	        		 mover.add(touchrow+3);
	        		 movec.add(col);
		    		 mover.add(row);
	        	 }
	        	 else if(col==touchcol-5&&row==touchrow+5) {
	        		 movec.add(touchcol-1);
	        		 mover.add(touchrow+1);
	        		 movec.add(touchcol-2);
	        		 mover.add(touchrow+2);
	        		 movec.add(touchcol-3);
	        		 mover.add(touchrow+3);
	        		 movec.add(touchcol-4);
	        		 mover.add(touchrow+4);
	        		 movec.add(col);
		    		 mover.add(row);
	        	 }
	        	 else if(col==touchcol-6&&row==touchrow+6) {
	        		 movec.add(touchcol-1);
	        		 mover.add(touchrow+1);
	        		 movec.add(touchcol-2);
	        		 mover.add(touchrow+2);
	        		 movec.add(touchcol-3);
	        		 mover.add(touchrow+3);
	        		 movec.add(touchcol-4);
	        		 mover.add(touchrow+4);
	        		 movec.add(touchcol-5);
	        		 mover.add(touchrow+5);
	        		 movec.add(col);
		    		 mover.add(row);
	        	 }
	           
	        }
	        else
	        {
	        	movec.clear();
		    	mover.clear();
	        }
	        
	        }
	    	   }
	        movedownle=true;
	        
	       }
	       else {
	        // Outside every zone, including the touched cell itself, the path is emptied and flag
	        // cleared so back_Selection also drops diagonal paths.
	        movec.clear();
            mover.clear();
            flag=0;
	       }
	       
	        }
	/**
	 * Each else binds to the nearest if, so this reads as one chain over the active direction. It
	 * keeps the path only while (col, row) stays between the touched cell and that direction's
	 * bound, and for diagonals it clears the path when movement left flag at 0. It runs right
	 * after movement on every ACTION_MOVE.
	 */
	void back_Selection(int col,int row){
		   // Example: moving right from touchcol 1 with right 3, a finger one row below the
		   // touched row falls outside, so the path is cleared.
		   if(moveright)
        	if(col>=touchcol&&col<=right&&row==touchrow){		
			}else {
        		movec.clear();
				 mover.clear();
        	}
        	else if(moveleft)
        	if(col<=touchcol&&col>=left&&row==touchrow){
				
			}else {
				movec.clear();
				 mover.clear();
		         
        	}
        	else if(moveup)
        	if(row<=touchrow&&row>=up&&col==touchcol){
				
			}else {
				movec.clear();
				 mover.clear();
        	}
        	else if(movedown)
        	if(row>=touchrow&&row<=down&&col==touchcol){
				
			}else {
				movec.clear();
				 mover.clear();
        	}
        	else if(moveupri||moveuple||movedownle||movedownri)if(flag==0)
        	{
        		movec.clear();
				 mover.clear();
        	}
	}
	public float getImagey() {
		return imagey;
	}

	public void setImagey(float imagey) {
		this.imagey = imagey;
	}

	public float getImagex() {
		return imagex;
	}

	public void setImagex(float imagex) {
		this.imagex = imagex;
	}


	@Override
	public void touch(MotionEvent ev) {
		
    	// ACTION_DOWN selects and hit-tests buttons, ACTION_MOVE builds the path, and ACTION_UP
    	// launches the animation and handles panel buttons.
    	switch (ev.getAction()) {
		
    	case MotionEvent.ACTION_DOWN:
    		touchx = ev.getX();
    		touchy = ev.getY();
    		// Inverse of the draw layout, truncated to whole cells. Example: width 1000, blockw
    		// 184, x 450 gives (450 - 40) / 184 = 2.2, so column 2.
    		touchcol = (int)((touchx-width*.04f)/blockw);
    		touchrow = (int)((touchy-height*.19f)/blockh);
    			  // A new selection is allowed only when no sprite animation is running; otherwise
    			  // the press skips selection and only the pause overlay can react.
    			  if(!Maincanvas.spritepage&&!Maincanvas.spriteleftpage&&!Maincanvas.spriteuppage&&!Maincanvas.spritedownpage&&!Maincanvas.sprtopritpage&&!Maincanvas.sprtopleftpage&&!Maincanvas.sprtdownritpage&&!Maincanvas.sprtdownleftpage){
    			movec.clear();
			 	mover.clear();
			 	tempo=false;
			 	
			 	moveright =false;
				moveleft =false;
				moveup =false;
				movedown=false;
				moveupri=false;
				moveuple=false;
				movedownri=false;
				movedownle=false;
                
                right_flag=false;
                left_flag =false;
                up_flag=false;
                down_flag=false;
                right_up=false;
                left_down=false;
                left_up=false;
                right_down=false;
                // Clearing running here is what lets the next ACTION_UP start another animation.
                running=false;
                movem=0;
                movem1=0;
                movem2=0;
                movem3=0;
                movem4=0;
                movem5=0;
                movem6=0;
                scalingfctr=0;
                inc1=0;
                inc2=0;
                inc3=0;
                inc4=0;
                inc5=0;
                inc6=0;
                inc7=0;
                scalingfctr=0;
                scalingfctr1=0;
                scalingfctr2=0;
                scalingfctr3=0;
                scalingfctr4=0;
                scalingfctr5=0;
                scalingfctr6=0;
                // The row and column limits keep the index inside the current grid, whose drawn
                // area can end above 0.76h for smaller packs.
                if(touchx>=width*.04f && touchx<=width*.96f && touchy>=height*.19f && touchy<=height*.76f && touchrow<Packagepage.rowno && touchcol<Packagepage.colno){
                	 movec.add(touchcol);
          			   mover.add(touchrow);
          			 // selctflag 1 after pressing an empty cell means a later tap on the
          			 // previously selected cell counts as a new selection, not a repeat.
          			 if(Buttonsmatrix.Level_Array[touchrow][touchcol] == 0){
                 		selctflag=1;
                 	}
                 }
    			// Board taps and the pause button work only while the level is running and no
    			// overlay is shown.
    			if(!level_cleared && !draw_resume) {
    				buttonselected(touchx, touchy);
    				// Pause button area in the bottom bar; setting draw_resume also makes draw
    				// show the overlay.
    				if(touchx>=width*.37f && touchx<=width*.49f &&touchy>=height*.765f && touchy<=height*.81f){
    				is_pause=true;
    				draw_resume=true;
    			}
    			
    			}
    			}
    			// Overlay buttons are checked even while a sprite runs, since the pause overlay
    			// sits outside that guard.
    			if(draw_resume){
    			if(touchx >=width*.3f && touchx <=width*.71f && touchy >=height*.35f && touchy <=height*.4f){	
    				is_pause=false;
	        			 // time1 froze when the pause began and pausetime kept advancing, so their
	        			 // gap is the paused span. Example: 40,000 ms and 52,300 ms add 12 s to
	        			 // both offsets, truncated to whole seconds.
	        			 difftime += (pausetime - time1) / 1000;
	        			 bestdifftime += (pausetime - time1) / 1000;
	        		draw_resume=false;
	        		break;
	        		}
	        		else if(touchx >=width*.36f && touchx <=width*.64f && touchy >=height*.47f && touchy <=height*.52f){
	        			// Home leaves the game screen by switching Maincanvas page flags.
	        			Maincanvas.home_page = true;
	        			 Maincanvas.Gamepage = false;
	        		}
    			}
            break;
            
		
        case MotionEvent.ACTION_UP:
        	
        	touchxd = ev.getX();
            touchyd = ev.getY();
            brh=false;
            // running blocks a second release from starting another animation until a press with
            // no sprite running resets it.
            if(!running){
     	   
     	   // A path needs at least the touched cell and one more before anything moves.
     	   if(movec.size()>1){
     	   colpass = movec.get(0);
     	   rowpass = mover.get(0);
     	   // cl is taken from the first release only, because start is never set back to 0 in this
     	   // class.
     	   if(start==0) {
     		   cl = colpass;
     		   start=1;
     	   }
     	   // The path's far end, shared statically as finalcol and finalrow.
     	   finalcol = movec.get(movec.size()-1);
     	   finalrow = mover.get(mover.size()-1);
     	   Spriterit.gapadd=0;
    	   // Exactly one move flag is expected; the first set flag in this order chooses which
    	   // sprite class is reset and whose Maincanvas page flag turns on.
    	   if(moveright) {
    		   running=true;
    		   Spriterit.fromcol=0;
    		   Spriterit.col=colpass;
		     	Spriterit.gapadd=0;
		     	Spriterit.framecount=0;
		     	 Maincanvas.spritepage=true;
        	}
    	   
        	else if(moveleft) {
        		
        		running=true;
        		Spriteleft.fromcol=Packagepage.colno;
        		Spriterit.col=colpass;
        		Spriteleft.gapadd1=0;
        		Spriteleft.framecount1=0;
        		Maincanvas.spriteleftpage=true;
        	}
        	else if(moveup) {
        		running=true;
	        	Spriteup.fromrow=Packagepage.rowno+3;
	        	Spriteup.row=rowpass;
	        	Spriteup.gapadd2=0;
	        	Spriteup.framecount2=0;
        		Maincanvas.spriteuppage=true;
        	}
        	else if(movedown) {
        		running=true;
	        	Spritedown.fromrow=-3;
	        	Spriteup.row=rowpass;
	        	Spritedown.gapadd3=0;
	        	Spritedown.framecount3=0;
        		Maincanvas.spritedownpage=true;
        	}
        	else if(moveupri) {
        		running=true;
        		// Diagonal sprites start from the start cell shifted by the grid size, and their
        		// counters and indexes are zeroed here before the page flag turns on.
        		Spritetoprit.fromcol=colpass-Packagepage.colno;
        		Spritetoprit.fromrow=rowpass+Packagepage.rowno;
        		Spriterit.col=colpass;
        		Spritetoprit.rowsp=rowpass;
	        	Spritetoprit.gapadd4=0;
	        	Spritetoprit.framecount4=0;
	        	 Spritetoprit.flagcount=0;
	 	    	 Spritetoprit.index=0;
	 	    	Spritetoprit.zeroflag=0;
        		Maincanvas.sprtopritpage=true;
        	}
        	else if(moveuple) {
        		running=true;
        		Spritetopleft.fromcol=colpass+Packagepage.colno;
        		Spritetopleft.fromrow=rowpass+Packagepage.rowno;
        		Spriterit.col=colpass;
        		Spritetopleft.rowsp=rowpass;
	        	Spritetopleft.gapadd5=0;
	        	Spritetopleft.framecount5=0;
	        	Spritetopleft.flagcount=0;
	 	    	 Spritetopleft.index=0;
	 	    	Spritetopleft.zeroflag=0;
        		Maincanvas.sprtopleftpage=true;
        	}
        	else if(movedownri) {
        		running=true;
        		Spritedownrit.fromcol=colpass-Packagepage.colno;
        		Spritedownrit.fromrow=rowpass-Packagepage.rowno;
        		Spriterit.col=colpass;
        		Spritedownrit.rowsp=rowpass;
	        	Spritedownrit.gapadd6=0;
	        	Spritedownrit.framecount6=0;
	        	Spritedownrit.flagcount=0;
	 	    	 Spritedownrit.index=0;
	 	    	Spritedownrit.zeroflag=0;
        		Maincanvas.sprtdownritpage=true;
        	}
        	else if(movedownle) {
        		running=true;
        		Spritedownleft.fromcol=colpass+Packagepage.colno;
        		Spritedownleft.fromrow=rowpass-Packagepage.rowno;
        		Spriterit.col=colpass;
        		Spritedownleft.rowsp=rowpass;
	        	Spritedownleft.gapadd7=0;
	        	Spritedownleft.framecount7=0;
	        	Spritedownleft.flagcount=0;
	 	    	 Spritedownleft.index=0;
	 	    	Spritedownleft.zeroflag=0;
        		Maincanvas.sprtdownleftpage=true;
        	}
     	   // Appends the released path to tempcl and temprw, which keep every path until a restart
     	   // or level change.
     	   for ( int r = 0; r < movec.size(); r++) {
     	    tempcl.add(movec.get(r));
     	    temprw.add(mover.get(r));
     	    tempo = true;
     	   }
     	   // Clearing draw removes the selection overlay, and selctflag 1 makes the next tap on
     	   // the same cell a fresh selection.
     	   draw=false;
     	   selctflag=1;
    	   release_flag=0;
    	   }
     	   // Set by buttonselected when the same cell was tapped twice; this drops the selection
     	   // overlay.
     	   if(release_flag==1){
		 		   draw=false;
		 		   selctflag=1; 
		 		   release_flag=0;
     	   }
            moveflag = false;
    	}

            // The panel buttons are hit-tested with the press position from ACTION_DOWN, not the
            // release position.
            if(buttndraw){
            	      Level_completedButtons(touchx,touchy);
            }

            break;
      case MotionEvent.ACTION_MOVE:
        movetouchx = ev.getX();
        movetouchy = ev.getY();
        // Same cell mapping as ACTION_DOWN, applied to the current finger position.
        movecolom = (int)((movetouchx-width*.04f)/blockw);
	    moverow = (int)((movetouchy-height*.19f)/blockh);
	    // Drags count only if they began on a non-empty cell and no sprite animation is running.
	    if(touch_detected &&!Maincanvas.spritepage&&!Maincanvas.spriteleftpage&&!Maincanvas.spriteuppage&&!Maincanvas.spritedownpage&&!Maincanvas.sprtopritpage&&!Maincanvas.sprtopleftpage&&!Maincanvas.sprtdownritpage&&!Maincanvas.sprtdownleftpage){
	    if(movetouchx>=width*.04f && movetouchx<=width*.96f && movetouchy>=height*.19f && movetouchy<=height*.76f){
	        movement(movecolom,moverow);
	        	back_Selection(movecolom,moverow);
        moveflag=true;
	    }	
	    else{
	    	// Leaving the board area empties the path, so releasing outside starts nothing.
	    	movec.clear();
	    	mover.clear();
	    } 
	    }
	    
            break;
        }
    }

	/**
	 * Finds the non-empty cell whose button bitmap contains (x, y), makes it the selection and
	 * runs check_match on it, then checks the restart and package buttons in the bottom bar. It
	 * runs only from ACTION_DOWN after the direction flags have been cleared.
	 */
	public void buttonselected(float x,float y)
	  {
			   
	      // Cleared first, so a press that hits no button leaves ACTION_MOVE inactive.
	      touch_detected=false;
	      for (int i = 0; i < Packagepage.rowno; i++) {
	                     for (int j = 0; j < Packagepage.colno; j++) {
	                      
	                          setImagex(j * blockw + width * .04f);
	                          setImagey(i * blockh + height * .19f);
	                
	                          // positionx and positiony are updated for every visited cell; the
	                          // loop stops right after a hit, so they hold the selected cell's
	                          // position.
	                          positionx = getImagex();
	                          positiony = getImagey();
	                         
	                if (Buttonsmatrix.Level_Array[i][j] != 0 ) {
	                	// The hit area is the button bitmap's own size at the cell origin, so a
	                	// touch in the gap between buttons selects nothing.
	                	if ( x >= imagex && x <= (imagex+Maincanvas.buttons[Buttonsmatrix.Level_Array[i][j] - 1].getWidth()) && y >=imagey && y<=(imagey+Maincanvas.buttons[Buttonsmatrix.Level_Array[i][j] - 1].getHeight())) {
	                	// lastcol and lastrow start at 7, outside every grid index (0 to 6), so the first
	                	// tap can never count as a repeat. Tapping the same cell again while selctflag
	                	// is 0 sets release_flag, and ACTION_UP then drops the selection.
	                	if(lastcol==j&&lastrow==i&&selctflag==0){
	                		release_flag=1;
	                	}
	                	else{
	                		selctflag=0;
	                	draw=true;
	                		}
	                	lastcol=j;
	                	lastrow=i;
	                		
	                	matchcol=j;
	                	matchrow=i;
	                	// lastrow and lastcol were just set to i and j, so this is the touched
	                	// cell's value.
	                	matrixvalue = Buttonsmatrix.Level_Array[lastrow][lastcol];
	             		slctdbutton = Maincanvas.buttons[Buttonsmatrix.Level_Array[i][j] - 1];
	             		touch_detected=true;
	             		loopbreak=true;
		            	   	// check_match fills the bounds and flags that draw uses for the lines
		            	   	// and movement uses for the zones.
		            	   	check_match(matchcol,matchrow,matrixvalue);
	                		break;
	                	
	                }
	                
	    	
	    }
	            } 
		   // The inner break leaves only the column loop, so loopbreak carries the hit out of the
		   // row loop.
		   if(loopbreak==true){
		       loopbreak=false;
		   break;
		   }
		       }
		   // restart button
		   if((touchx>=width*.05f)&&(touchx<=width*.17f)&&(touchy>=height*.765f)&&(touchy<=height*.81f)){
			   // Restart reloads the level's cells and resets clocks, panel offset, dropped
			   // pieces, basket state and win sound, so the timer and the drop animation start
			   // over.
			   Buttonsmatrix.Level(levelpage.level_number);
			   tempo=false;
			   level_cleared = false;
			   print_time=false;
			   buttndraw=false;
			   levelpage.comptime = System.currentTimeMillis();
				 levelpage.compseconds = System.currentTimeMillis();
				 minute=0;
				 increase =0;
				 inc1=0;
				 inc2=0;
				 inc3=0;
				 inc4=0;
				 inc5=0;
				 tempcl.clear();
				 temprw.clear();
				 movep.clear();
			   movepy.clear();
			   musslctd.clear();
			   basketflag=0;
			   baktfull=false;
				 difftime=0;
				 bestdifftime=0;
				 win_sound=true;
		      }
		      else if((touchx>=width*.21f)&&(touchx<=width*.33f)&&(touchy>=height*.765f)&&(touchy<=height*.81f)){
		    	 // Opens the package page by switching Maincanvas page flags.
		    	 Maincanvas.packagepage1 = true;
			     Maincanvas.Gamepage = false;
		      }
	  }
	/**
	 * Hit-tests the press position held in touchx and touchy against the three buttons on the
	 * completed panel. Each button that changes level reloads the board through
	 * Buttonsmatrix.Level and resets the same timer, panel, drop and basket state as restart.
	 */
	public void Level_completedButtons(float x,float y){
		// replay current level
		if(touchx>=width*.41f && touchx<=width*.61f && touchy>=height*.56f && touchy<=height*.65f){
			   // Replay keeps the level number and resets everything else, including draw_resume.
			   Buttonsmatrix.Level(levelpage.level_number);
			   levelpage.comptime = System.currentTimeMillis();
			   levelpage.compseconds = System.currentTimeMillis();
				  minute=0;
				 increase =0;
				 inc1=0;
				 inc2=0;
				 inc3=0;
				 inc4=0;
				 inc5=0;
				 tempcl.clear();
				 temprw.clear();
				 movep.clear();
				 movepy.clear();
				 musslctd.clear();
				 basketflag=0;
				 baktfull=false;
				 difftime=0;
				 bestdifftime=0;
				 tempo=false;
				 level_cleared=false;
				 print_time=false;
				 buttndraw=false;
				 win_sound=true;
				 draw_resume=false;
		    }
		    // previous level, or back to the package page at the first level of a package
		    else if(levelpage.level_number>1 && touchx>=width*.13f && touchx<=width*.27f && touchy>=height*.56f && touchy<=height*.66f){
		    	// Levels 51, 101 and 151 count as first levels, so going back from them opens the
		    	// package page instead of loading the level before.
		    	if(levelpage.level_number!=101 && levelpage.level_number!=51 && levelpage.level_number!=151){
		    		levelpage.level_number-=1;
		    		Buttonsmatrix.Level(levelpage.level_number);
		    		level_cleared=false;
		    		tempo=false;
		    		print_time=false;
		    		buttndraw=false;
		    		levelpage.comptime = System.currentTimeMillis();
					  levelpage.compseconds = System.currentTimeMillis();
					  minute=0;
					increase =0;
					inc1=0;
					inc2=0;
					inc3=0;
					inc4=0;
					inc5=0;
					 tempcl.clear();
				 temprw.clear();
				 movep.clear();
				 movepy.clear();
				 musslctd.clear();
				 basketflag=0;
				 bestdifftime=0;
				 difftime=0;
				 win_sound=true;
				 draw_resume=false;
		    	}
		    	else{
		    	   Maincanvas.packagepage1 = true;
				   Maincanvas.Gamepage = false;
				   }
		    }
		    // next level, or back to the package page at the last level of a package
		    else if(levelpage.level_number<=180 && touchx>=width*.76f && touchx<=width*.9f && touchy>=height*.56f && touchy<=height*.66f){
		    	// Levels 50, 100 and 150 count as last levels and open the package page. Example:
		    	// next from level 99 loads 100, while next from 100 opens the package page.
		    	if(levelpage.level_number!=50 && levelpage.level_number!=100 && levelpage.level_number!=150){
		    		// Level 180 is the highest, so next from it opens the coming page instead of
		    		// loading level 181.
		    		if(levelpage.level_number ==180){
		    			Maincanvas.coming_page=true;
		    			Maincanvas.Gamepage = false;
		    		}
		    		else{
		    		levelpage.level_number+=1;
			    	Buttonsmatrix.Level(levelpage.level_number);
			    	level_cleared=false;
			    	tempo=false;
			    	print_time=false;
			    	buttndraw=false;
			    	levelpage.comptime = System.currentTimeMillis();
					 levelpage.compseconds = System.currentTimeMillis();
					 minute=0;
					 increase =0;
					 inc1=0;
					 inc2=0;
					 inc3=0;
					 inc4=0;
					 inc5=0;
					 tempcl.clear();
					 temprw.clear();
					 movep.clear();
					 movepy.clear();
					 musslctd.clear();
					 basketflag=0;
					 bestdifftime=0;
					 difftime=0;
					 win_sound=true;
					 draw_resume=false;
		    		}
				 }
		    	else{
		    	   Maincanvas.packagepage1 = true;
				   Maincanvas.Gamepage = false;
				   }
				 }
	}
}
