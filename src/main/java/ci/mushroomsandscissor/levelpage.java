/*
 * Shows a level selection page of twenty buttons in five rows of four, and lets the player swipe
 * between pages or tap a level to start it. Levels above packnumber*50 - minuslevel are not drawn.
 * Levels up to MainActivity.maingamelevel show their number, and the rest show a lock. A swipe in
 * touch sets flag and direction, and draw then slides the old and new pages across over several
 * frames before drawing the still page. Taps and swipes are only acted on once a still page has
 * been drawn. An unlocked tap resets Gameplay state, loads the level and switches to the game
 * screen.
 */
package ci.mushroomsandscissor;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

public class levelpage extends ScreenManager {
	float levelx=width*0.075f;   
	float levely=height*0.25f;
	float movex=width*0.9f;  
	float movey=height*0.25f;
	float gapx=width*0.23f;
	float gap=width*0.02f;   
	float gapwide=width*0.23f;  
	float backgap=width*0.02f;
	float movetx,movety; 
	/**
	 * Start x of the page that enters from the left during a right swipe, well off screen.
	 */
	float movexprev=width*-1.3f;  
	boolean touchscreen;
	int direction;
	public static int add;            
	public static int minuslevel;        
	/**
	 * Index of the page shown; compare and lastlvl bound how it wraps in touch.
	 */
	public static int flag = 0;     
	public static int lastlvl;
	public static int level_number;
	int templevel;
	public static int compare;
	public static int value;   
	public static int value2;
	float touchxd,touchyd;   
	float lastbuttonx;
	boolean loaded,movemnt;
	public static long comptime;
	public static long compseconds;
	@Override
	public void draw(Canvas canvas) {   
		levely = height * 0.25f;       
		movey = height * 0.25f;       
		//Draw Background   
		Draw_Bitmap(0, 0, width, height, canvas, Maincanvas.levelbg, null);   	
		paint.setColor(Color. BLACK);
		paint.setTextSize(height * 0.025f);
		paint.setTypeface(Maincanvas.fontstyle); 
		// value is raised before each button is drawn, so for flag 1 and add 0 the first button
		// shows 21.
		value = flag * 20 + add;   
		// Swipe left: the old page (value2) slides out to the left by backgap while the new page
		// (value) comes in from the right by gap, both growing by 20 pixels a frame.
		if (direction==1) {              
			loaded = false;                                        
			value = flag * 20 + add;   
			value2 = (flag - 1) * 20 + add;
			// After flag has wrapped to compare-2+lastlvl, the outgoing page is page compare
			// rather than flag-1.
			if(flag==compare-2+lastlvl) {
				value2=(compare*20)+add;  
			}
		   	for (int i = 1; i < 6; i++) {    
				for (int j = 1; j < 5; j++) {    
					value2++;                                        
					value++;  
					// movex starts at 0.9 width and is stepped before use, so the first incoming
					// column sits at 1.13 width minus gap.
					movex+=gapx;                            
					if (value2 <= (Packagepage.packnumber*50)-minuslevel) {                        
						if (value2 <=MainActivity.maingamelevel) {                                 
							canvas.drawBitmap(Maincanvas.unlock, levelx-backgap, levely, null);           
							canvas.drawText("" + (value2), levelx + (Maincanvas.unlock.getWidth() * 0.5f)-backgap - ((paint.measureText("" + (value2))) / 2), levely + (Maincanvas.unlock.getHeight() * 0.86f), paint);   
						} else if (value2 > MainActivity.maingamelevel) {              
							canvas.drawBitmap(Maincanvas.lock, levelx-backgap, levely, null);
						}   
					}                                                               
					if (value <= (Packagepage.packnumber*50)-minuslevel) {                     
						if (value <= MainActivity.maingamelevel) {                           
							canvas.drawBitmap(Maincanvas.unlock, movex-gap, movey, null);       
							canvas.drawText("" + (value), movex-gap + (Maincanvas.unlock.getWidth() * 0.5f) - ((paint.measureText("" + (value))) / 2), movey + (Maincanvas.unlock.getHeight() * 0.86f), paint);   
						} else if (value > MainActivity.maingamelevel) {      
							canvas.drawBitmap(Maincanvas.lock, movex-gap, movey, null);
						}    
					}   
					// The last button drawn is the bottom-right one, and its position decides when
					// the slide has finished.
					lastbuttonx=(movex-gap);
					levelx += gapwide;         
		   		}        
				levelx = width * 0.075f; 
				levely += width * 0.2f;
				movex = width * 0.9f;
				movey += width * 0.2f;
			}     
			// Keep sliding until the last incoming button reaches 0.775 width; direction 0 then
			// draws the still page on the next frame.
			if(lastbuttonx>=width*0.775f) {
				gap+=20;      
			} else {    
				direction=0;
				movemnt=false;
			}      
 			backgap+=20;            
		} else if(direction==2){
			loaded=false;     
			if(flag==compare){
				value2=((compare+lastlvl)-2)*20+add;     
			} else {
				value2=(flag+1)*20+add;
			}     
			value=(flag)*20+add;    
			for (int i = 1; i < 6; i++) {
				for (int j = 1; j < 5; j++) {                              
					value2++;               
					value++;               
					movexprev+=gapx;                                     
					if (value2 <= (Packagepage.packnumber*50)-minuslevel) {                        
						if (value2 <=MainActivity.maingamelevel) {          
							canvas.drawBitmap(Maincanvas.unlock, levelx+backgap, levely, null);  
							canvas.drawText("" + (value2), levelx + (Maincanvas.unlock.getWidth() * 0.5f) + backgap - ((paint.measureText("" + (value2))) / 2), levely + (Maincanvas.unlock.getHeight() * 0.86f), paint);
						} else if (value2 > MainActivity.maingamelevel) {              
							canvas.drawBitmap(Maincanvas.lock, levelx+backgap, levely, null);
						}   
					}                                                             
					if (value <= (Packagepage.packnumber*50)-minuslevel) {                                                                             
						if (value <= MainActivity.maingamelevel) {               
							canvas.drawBitmap(Maincanvas.unlock, movexprev+gap, movey, null);          
							canvas.drawText("" + (value), movexprev+gap + (Maincanvas.unlock.getWidth() * 0.5f) - ((paint.measureText("" + (value))) / 2), movey + (Maincanvas.unlock.getHeight() * 0.86f), paint); 
						} else if (value > MainActivity.maingamelevel) {      
							canvas.drawBitmap(Maincanvas.lock, movexprev+gap, movey, null);
						}    
					}         
					lastbuttonx=(movexprev+gap);
					levelx += gapwide;       
				}       
				levelx = width * 0.075f;  
				levely += width * 0.2f;  
				movexprev = width * -1.3f;
				movey += width * 0.2f;
			}    
			// Stop once the last incoming button has moved past 0.76 width.
			if(lastbuttonx<=width*0.76f) {
				gap+=20;                
			} else {      
				direction=0;
				movemnt=false;
			}       
			backgap+=20;
		} else {     
			for (int i = 1; i < 6; i++) {
				for (int j = 1; j < 5; j++) {            
					value++;          
					if (value <= (Packagepage.packnumber*50)-minuslevel) {    
						if (value <= MainActivity.maingamelevel) {                      
							canvas.drawBitmap(Maincanvas.unlock, levelx, levely, null);                
							canvas.drawText("" + (value), levelx + (Maincanvas.unlock.getWidth() * 0.5f) - ((paint.measureText("" + (value))) / 2), levely + (Maincanvas.unlock.getHeight() * 0.86f), paint);
						} else if (value > MainActivity.maingamelevel) {              
							canvas.drawBitmap(Maincanvas.lock, levelx, levely, null);
						}            
					}  
					levelx += gapwide;   
				}        
				levelx = width * 0.075f;
				levely += width * 0.2f;
			}             
			loaded=true;
		}
	}
	@Override
	public void touch(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN :
				// The press point is kept, and a tap is later resolved at this point rather than
				// where the finger lifts.
				touchx=ev.getX();  
				touchy=ev.getY();   
				movemnt=false;
				touchscreen=true;  
				break;        
		 	case MotionEvent.ACTION_MOVE :  
				try {        
					movetx=ev.getX();   
					movety=ev.getY();    
					movemnt=true;
				} catch (Exception e) {}          
				break;
		 	case MotionEvent.ACTION_UP :  
				try {            
					touchxd=ev.getX();  
					touchyd=ev.getY();     
					if(movemnt&&touchscreen&&loaded) {       
							// Swipe thresholds scale with the press x. With touchx 400, a last
							// move position below 300 is a left swipe, one above 500 is a right
							// swipe, and anything between counts as a tap.
							if (movetx < touchx-(touchx / 4)) {      
									flag++;  
									direction=1;
									// Paging past compare wraps flag to compare-2+lastlvl.
									if(flag>compare){
										flag=compare-2+lastlvl;      
									}       
									// Restarting gap and backgap at 0.02 width makes the slide
									// begin from the pages' resting positions.
									gap=width*0.02f;       
									backgap=width*0.02f;
							} else if (movetx > touchx+(touchx / 4)) {    
									// A right swipe steps back while flag is above
									// compare-2+lastlvl, and from exactly that page jumps to
									// compare; below it, flag and direction are left unchanged.
									if(flag>compare-2+lastlvl){   
										flag--;      
										direction = 2;   
									} else if(flag==compare-2+lastlvl){
										flag=compare;
										direction = 2; 
									}            
										gap=width*0.02f;   
										backgap=width*0.02f;
							} else {      
								button_selected(touchx, touchy);
							}                        
					} else if(loaded&&touchscreen)  {     
						button_selected(touchx, touchy);
					}    
					movemnt=false;
					touchscreen=false;
				} catch (Exception e) {}
				break; 
		}
	}
	public void button_selected(float x,float y) {      
		templevel = (flag) * 20 + add;  
		// Walks the same grid as draw: five rows start at 0.25 height and step 0.2 width, columns
		// step gapwide, and buttons are 0.15 width by 0.09 height.
		for (float i =height*0.25f; i <height*0.25f+width*0.9f; i += width*0.2f) {    
			for (float j =width*0.075f; j < width*0.93f; j += gapwide) {
				// templevel is raised before the hit test, so it matches the numbers draw shows,
				// starting at flag*20+add+1.
				templevel++;  
				// The hit box is 0.15 width by 0.09 height, and the level must be one that draw
				// shows; locked levels match here but are skipped by the next check.
				if (x>=j&&x<j+width*0.15f&&y>=i&&y<=i+height*0.09f&&templevel <= (Packagepage.packnumber*50)-minuslevel) {                          
					level_number=templevel;
					if (level_number <= MainActivity.maingamelevel) {     
		     			// Resets per-level Gameplay state, clears all eight sprite screen flags
		     			// and stamps comptime and compseconds with the start time.
		     			Gameplay.level_cleared=false;
						Gameplay.touch_detected = false;              
						Gameplay.print_time=false;     
						Gameplay.buttndraw=false;                                                                          
						Gameplay.increase=0;            
						Gameplay.basketflag=0;                                   
						Gameplay.tempcl.clear();
						Gameplay.temprw.clear();
						Gameplay.movep.clear();  
						Gameplay.movepy.clear();  
						Gameplay.musslctd.clear();
						Maincanvas.spritepage=false;   
				    	Maincanvas.spriteleftpage=false;
						Maincanvas.spriteuppage=false;
						Maincanvas.spritedownpage=false;   
						Maincanvas.sprtopritpage=false;
						Maincanvas.sprtopleftpage=false;
						Maincanvas.sprtdownritpage=false;
						Maincanvas.sprtdownleftpage=false;     
						Gameplay.baktfull=false;
						Gameplay.win_sound=true;
						Gameplay.difftime=0;                                                      
						Gameplay.is_pause=false;
						Gameplay.draw_resume=false;
						Gameplay.bestdifftime=0;
						comptime=System.currentTimeMillis();
						compseconds=System.currentTimeMillis();
						Gameplay.minute=0;           
						// The level is loaded before the page flags switch, so the game screen
						// starts with the new grid.
						Buttonsmatrix.Level(level_number);  
						Maincanvas.level_page=false;
						Maincanvas.Gamepage=true;
					}
				}
			} 
		}        
	}    
}
