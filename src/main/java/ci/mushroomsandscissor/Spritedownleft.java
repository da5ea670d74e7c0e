/*
 * Animates a sprite moving diagonally down and to the left across the level grid, one column left
 * and one row down per step, using the shared Gameplay and Buttonsmatrix state. On its first draw
 * it collects the queued cells that do not hold Gameplay.matrixvalue. While sliding, reaching the
 * column of such a cell redirects the target to one column left and one row below that cell. At
 * each stop it plays the ten sheet frames, scores the queued cells in that column that hold
 * matrixvalue and clears the target cell. It then steps again until Gameplay.finalcol, where it
 * turns its page off.
 */
package ci.mushroomsandscissor;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

public class Spritedownleft extends ScreenManager {

	public static int framecount7,flagcount=0,zeroflag;
	public static float gapadd7=0.00f;
	Rect src;
	RectF dst;
	int counter;
	
	float imgwidth=Maincanvas.spritedownleft.getWidth();
	float imgheight=Maincanvas.spritedownleft.getHeight()/10;
	float Blockwidth=width*0.184f;
	float blockheight=height*0.11f;
	float top_gap = height*0.19f;
	public static int fromcol=0;
	public static int rowsp,fromrow;
	/**
	 * Both buffers have ten slots, and unfilled slots stay 0, which the wrap-around test below
	 * treats as the end of the list.
	 */
	int[] arraycol = new int[10];
	int[] arrayrow = new int[10];
	public static int index;
	int fillIndex = 0;

	@Override
	public void draw(Canvas canvas) {
		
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
		rowsp=Gameplay.rowpass;Spriterit.col=Gameplay.colpass;
		// flagcount makes this collection run only once, and fillIndex is reset so a later refill
		// starts at slot 0.
		if(flagcount==0){
			for(int p=0;p<Gameplay.movec.size();p++){
				if((Buttonsmatrix.Level_Array[Gameplay.mover.get(p)][Gameplay.movec.get(p)]!=Gameplay.matrixvalue)){
					arraycol[fillIndex] = Gameplay.movec.get(p);
					arrayrow[fillIndex] = Gameplay.mover.get(p);
					fillIndex++;
					zeroflag = 1;
				}
			}flagcount=1;fillIndex=0;
		}
			src = new Rect(0,(int)(framecount7*imgheight),(int)imgwidth,(int)((framecount7*imgheight)+imgheight));
			// gapadd7 is subtracted from x and added to y in dst, so each frame moves the sprite
			// left and down by the same 0.08*width.
			if((fromcol*Blockwidth)-gapadd7>=Gameplay.colpass*Blockwidth && fromrow<=Gameplay.rowpass){
				gapadd7=gapadd7+width*0.08f;
			}else if(Gameplay.colpass==arraycol[index] &&  ((fromcol*Blockwidth)-gapadd7>=((arraycol[index]-1)*Blockwidth)-Blockwidth && zeroflag==1)){
				gapadd7=gapadd7+width*0.08f;
				Gameplay.colpass=arraycol[index]-1;
				Gameplay.rowpass=arrayrow[index]+1;
				arraycol[index]=8;
				arrayrow[index]=8;
				index++;
				if(arraycol[index]==0 || arraycol[index]==8){ index=0;}
			}
			else{
				if(counter%1==0)
				framecount7++;
				if(framecount7>=10){
					framecount7=0;counter=0;gapadd7=0.00f;
					for(int n=0;n<Gameplay.movec.size();n++){
						// Queued cells are matched by column here, and the position of the column
						// in tempcl picks which of inc1 to inc7 is set.
						if(Gameplay.movec.get(n)==Gameplay.colpass){
							if(Buttonsmatrix.Level_Array[Gameplay.mover.get(n)][Gameplay.movec.get(n)]==Gameplay.matrixvalue){
								Gameplay.movep.add((Gameplay.movec.get(n)*Blockwidth)+(width*0.04f));
								Gameplay.movepy.add((Gameplay.mover.get(n)*blockheight)+top_gap);
								Gameplay.musslctd.add(Gameplay.slctdbutton);
								Gameplay.drop_flag=true;
								//code for incrementing score
								SoundManager.playSound(1, 1.0f);
								if(Gameplay.movec.get(n)==Gameplay.tempcl.get(0)){
									Gameplay.inc1=1;
								}else if(Gameplay.movec.get(n)==Gameplay.tempcl.get(1)){
									Gameplay.inc2=1;
								}else if(Gameplay.movec.get(n)==Gameplay.tempcl.get(2)){
									Gameplay.inc3=1;
								}else if(Gameplay.movec.get(n)==Gameplay.tempcl.get(3)){
									Gameplay.inc4=1;
								}else if(Gameplay.movec.get(n)==Gameplay.tempcl.get(4)){
									Gameplay.inc5=1;
								}else if(Gameplay.movec.get(n)==Gameplay.tempcl.get(5)){
									Gameplay.inc6=1;
								}else if(Gameplay.movec.get(n)==Gameplay.tempcl.get(6)){
									Gameplay.inc7=1;
								}
								Gameplay.movec.remove(n);
								Gameplay.mover.remove(n);
							} 
						} 
					}
					Buttonsmatrix.Level_Array[Gameplay.rowpass][Gameplay.colpass]=0;
					// While colpass is still right of finalcol, the target moves one column left
					// and one row down; otherwise the page flag and touch_detected are cleared.
					if(Gameplay.colpass>Gameplay.finalcol){Gameplay.colpass=Gameplay.colpass-1;Gameplay.rowpass=Gameplay.rowpass+1;}
					else {Maincanvas.sprtdownleftpage=false; Gameplay.touch_detected = false;}
					fromcol=Gameplay.colpass;
					fromrow=Gameplay.rowpass;
				}	 
			}
		counter++;
		// The left edge starts 0.2 block widths right of fromcol and moves left by gapadd7, and
		// the rectangle is about 2.3 block widths wide, so the sprite covers the cell and its left
		// neighbour as it slides.
		dst = new RectF((fromcol*Blockwidth)-gapadd7+(Blockwidth*0.20f),top_gap+((fromrow*blockheight)-blockheight)-(imgheight*0.08f)+gapadd7+(blockheight*0.30f),((fromcol+2)*Blockwidth)+(Blockwidth*0.3f)+(imgheight*0.02f)-gapadd7+(Blockwidth*0.20f),top_gap+(((fromrow+1)*blockheight))+gapadd7+(blockheight*0.30f));  
		canvas.drawBitmap(Maincanvas.spritedownleft,src,dst,null);
		if(counter>=10){counter=0;}
		if(framecount7>=10){framecount7=0;counter=0;}
		
  }

	@Override
	public void touch(MotionEvent ev) {
		
	}

	
}
