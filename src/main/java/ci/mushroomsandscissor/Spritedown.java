/*
 * Animates a sprite moving straight down one column of the level grid, reading and updating the
 * shared Gameplay, Buttonsmatrix and Maincanvas state on each draw call. While the sprite is above
 * the row in Gameplay.rowpass, it slides down by 8% of the screen width per frame. On arrival it
 * plays the ten frames of the sprite sheet. It then records each queued cell in that row that
 * holds Gameplay.matrixvalue as a drop, with a sound and a score flag, clears the cell and moves
 * on to the next row until Gameplay.finalrow, where it switches its page off.
 */
package ci.mushroomsandscissor;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

public class Spritedown extends ScreenManager{
	
	public static int col=2,fromrow,framecount3;
	float imgwidth=Maincanvas.spritedown.getWidth();
	/**
	 * The sheet stacks ten frames vertically, so each frame is one tenth of the bitmap's height.
	 */
	float imgheight=Maincanvas.spritedown.getHeight()/10;
	public static float gapadd3=0.00f;
	Rect src;
	RectF dst;
	/**
	 * Subclass field initialisers run after the ScreenManager constructor, so width and height
	 * already hold the screen size here.
	 */
	float Blockwidth=width*0.184f;
	float blockheight=height*0.11f;
	float top_gap = height*0.19f;
	float leftgap=width*0.04f;
	int counter;
	

	public void draw(Canvas canvas) {
		
		// Packs 3 and 4 use smaller cells; any other pack number keeps the last sizes set.
		if(Packagepage.packnumber==1){
			Blockwidth=width*0.184f;
			blockheight=height*0.11f;
			}
		else if(Packagepage.packnumber==2){
			Blockwidth=width*0.184f;
			blockheight=height*0.11f;
			}
		else if(Packagepage.packnumber==3){
			Blockwidth=width*0.153f;
			blockheight=height*0.0916f;
			}
		else if(Packagepage.packnumber==4){
			Blockwidth=width*0.131f;
			blockheight=height*0.0785f;
			}
		col=Gameplay.colpass;
		// While the cell at the current row does not hold the target value, the sprite is only
		// drawn sliding, on frame 0.
		if((Buttonsmatrix.Level_Array[Spriteup.row][col]!=Gameplay.matrixvalue)){
			drawframe(canvas);
			// top_gap cancels, so this reduces to (int)(fromrow + 0.3 +
			// gapadd3/blockheight). For example, gapadd3 = 0.8*blockheight moves it one row down.
			Spriteup.row=(int)((top_gap+((fromrow*blockheight)+(blockheight*0.3f)+gapadd3)-top_gap)/blockheight);
			Gameplay.rowpass=Spriteup.row;
		}else{
			src = new Rect(0,(int)(framecount3*imgheight),(int)imgwidth,(int)((framecount3*imgheight)+imgheight));
			// Both sides share the same offsets, so this reduces to fromrow*blockheight + gapadd3 <=
			// rowpass*blockheight: keep sliding until the sprite reaches rowpass.
			if(top_gap+(fromrow*blockheight)-blockheight-(blockheight*0.25f)+gapadd3+(blockheight*0.20f)<=(Gameplay.rowpass*blockheight)-blockheight-(blockheight*0.25f)+top_gap+(blockheight*0.20f)){
				gapadd3=gapadd3+width*0.08f;
			}else{
				// Any int mod 1 is 0, so the frame advances once per draw call.
				if(counter%1==0)
				framecount3++;
				if(framecount3>=10){
					framecount3=0;counter=0;gapadd3=0.00f;
					// Only queued cells in the row just reached that still hold matrixvalue are
					// scored, and the position of the row in temprw picks which of inc1 to inc7 is
					// set.
					for(int n=0;n<Gameplay.mover.size();n++){
						if(Gameplay.mover.get(n)==Gameplay.rowpass){
							if(Buttonsmatrix.Level_Array[Gameplay.mover.get(n)][Gameplay.movec.get(n)]==Gameplay.matrixvalue){
								Gameplay.movep.add((Gameplay.movec.get(n)*Blockwidth)+leftgap);
								Gameplay.movepy.add((Gameplay.mover.get(n)*blockheight)+top_gap);
								Gameplay.musslctd.add(Gameplay.slctdbutton);
								Gameplay.drop_flag=true;
								//code for incrementing score
								SoundManager.playSound(1, 1.0f);
								if(Gameplay.mover.get(n)==Gameplay.temprw.get(0)){
									Gameplay.inc1=1;
								}else if(Gameplay.mover.get(n)==Gameplay.temprw.get(1)){
									Gameplay.inc2=1;
								}else if(Gameplay.mover.get(n)==Gameplay.temprw.get(2)){
									Gameplay.inc3=1;
								}else if(Gameplay.mover.get(n)==Gameplay.temprw.get(3)){
									Gameplay.inc4=1;
								}else if(Gameplay.mover.get(n)==Gameplay.temprw.get(4)){
									Gameplay.inc5=1;
								}else if(Gameplay.mover.get(n)==Gameplay.temprw.get(5)){
									Gameplay.inc6=1;
								}else if(Gameplay.mover.get(n)==Gameplay.temprw.get(6)){
									Gameplay.inc7=1;
								}
								Gameplay.mover.remove(n);
								Gameplay.movec.remove(n);
							} //if
						} //if
					} //for
					// Zeroing the cell keeps it from matching matrixvalue again.
					Buttonsmatrix.Level_Array[Gameplay.rowpass][Gameplay.colpass]=0;
					if(Gameplay.rowpass<Gameplay.finalrow){Gameplay.rowpass+=1;}
					else {Maincanvas.spritedownpage=false; Gameplay.touch_detected = false;}
					fromrow=Gameplay.rowpass;
					
				}//if
			}//else
			counter++;
			// The destination spans the column plus a quarter of the image width on each side, and
			// vertically from 1.05 blockheights above the row top to 1.5 blockheights below it,
			// both shifted by gapadd3, which gives a sprite 2.55 blockheights tall.
			dst = new RectF(((col*Blockwidth)+leftgap-(imgwidth*0.25f)),(top_gap+(fromrow*blockheight)-blockheight-(blockheight*0.25f)+gapadd3+(blockheight*0.20f)),(col*Blockwidth)+Blockwidth+leftgap+(imgwidth*0.25f),top_gap+(((fromrow+1)*blockheight)+(blockheight*0.3f)+gapadd3+(blockheight*0.20f)));  
			canvas.drawBitmap(Maincanvas.spritedown,src,dst,null);
			if(counter>=10){counter=0;}
			if(framecount3>=10){framecount3=0;counter=0;}
		}
		
	}

	@Override
	public void touch(MotionEvent ev) {
		
	}
	
	public void drawframe(Canvas canvas){

			// Always shows the first frame, then advances the slide offset by 0.08*width for the
			// next call.
			framecount3=0;
			src = new Rect(0,(int)(framecount3*imgheight),(int)imgwidth,(int)((framecount3*imgheight)+imgheight));
			dst = new RectF(((col*Blockwidth)+leftgap-(imgwidth*0.25f)),(top_gap+(fromrow*blockheight)-blockheight-(blockheight*0.25f)+gapadd3+(blockheight*0.20f)),(col*Blockwidth)+Blockwidth+leftgap+(imgwidth*0.25f),top_gap+(((fromrow+1)*blockheight)+((blockheight*0.3f))+gapadd3+(blockheight*0.20f)));  
			canvas.drawBitmap(Maincanvas.spritedown,src,dst,null);
			gapadd3=gapadd3+width*0.08f;
		
	}

}
