/*
 * Draws an animated sprite that travels diagonally up and to the right across the game grid, one
 * cell at a time, and clears the cells it reaches. Each draw reads the shared Gameplay move lists
 * and the target cell (colpass, rowpass). It slides the sprite by gapadd4 until the sprite reaches
 * that cell, then plays a ten-frame strip. It then turns matching pieces in that column into
 * drops, zeroes the cell and aims at the next diagonal cell. Once colpass reaches finalcol,
 * Maincanvas.sprtopritpage is set false. Progress is kept in static fields and carries across draw
 * calls.
 */
package ci.mushroomsandscissor;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

public class Spritetoprit extends ScreenManager {
	int fillIndex=0;
	public static int index;
	public static int flagcount;
	public static int rowsp;
	public static float gapadd4=0;    
	float imgwidth=Maincanvas.sprittoprit.getWidth();    
	/**
	 * The bitmap holds ten frames stacked vertically, so one frame is a tenth of its height, and
	 * src picks frame framecount4.
	 */
	float imgheight=Maincanvas.sprittoprit.getHeight()/10;  
	public static int framecount4;
	int counter;
	/**
	 * Columns and rows of path cells whose Level_Array value differs from matrixvalue. A used slot
	 * is overwritten with 8, and a 0 or 8 in the next slot sends index back to 0.
	 */
	int[] arraycol=new int[10];
	int[] arrayrow=new int[10];
	public static int zeroflag;
	public static int fromcol=0;
	public static int fromrow;
	float Blockwidth=width*0.184f;  
	float blockheight=height*0.11f;   
	float top_gap=((height*0.19f));   
	Rect src;
	RectF dst; 
	@Override
	public void draw(Canvas canvas) {
		// Cell size depends on the pack: packs 1 and 2 share one size, and 3 and 4 use smaller
		// cells. These sizes also scale the drop positions added to movep and movepy below.
		if(Packagepage.packnumber==1) {       
			Blockwidth=width*0.184f;
			blockheight=height*0.11f;
		} else if(Packagepage.packnumber==2){
			Blockwidth=width*0.184f;
			blockheight=height*0.11f;
		} else if(Packagepage.packnumber==3){
			Blockwidth=width*0.153f;
			blockheight=height*0.0916f; 
		} else if(Packagepage.packnumber==4){
			Blockwidth=width*0.131f;
			blockheight=height*0.0785f;
		}
		rowsp=Gameplay.rowpass;
		Spriterit.col=Gameplay.colpass;
		// Runs once while flagcount is 0. It records the cells along the move whose Level_Array
		// value differs from matrixvalue, then resets fillIndex so later passes start at slot 0.
		if(flagcount==0) {
			for (int p = 0; p < Gameplay.movec.size(); p++) {
				if (Buttonsmatrix.Level_Array[(Gameplay.mover.get(p))][(Gameplay.movec.get(p))] != Gameplay.matrixvalue) {               
					arraycol[fillIndex] = Gameplay.movec.get(p);
					arrayrow[fillIndex] = Gameplay.mover.get(p);
					fillIndex++;
					zeroflag = 1;
				}
			}
			flagcount=1;
			fillIndex=0;
		} 
		src=new Rect(0,(int)(framecount4*imgheight),(int)imgwidth,(int)(framecount4*imgheight+imgheight));  
		// Slide while the sprite has not passed the target column. The test reduces to gapadd4 <=
		// (colpass - fromcol + 0.22) * Blockwidth. For example, with fromcol 1, colpass 2 and
		// Blockwidth 110, gapadd4 keeps growing while it is at most 134.2, each step adding 0.08
		// of the width.
		if(((fromcol)*(Blockwidth))-Blockwidth+gapadd4<=((Gameplay.colpass)*Blockwidth)-Blockwidth+Blockwidth*0.22f&&fromrow>=Gameplay.rowpass){
			gapadd4 += (width*0.08f);
		} else {
			// When the target column holds a recorded path cell and the sprite has not gone past
			// it, the target jumps to the next diagonal cell without playing the frames, and that
			// slot is marked used with 8.
			if(((Gameplay.colpass)==arraycol[index]&&((fromcol)*(Blockwidth))-Blockwidth+gapadd4<=(arraycol[index]+1)*Blockwidth-Blockwidth+Blockwidth*0.22f)&&zeroflag==1){
				gapadd4 += (width*0.08f);
				Gameplay.colpass =arraycol[index]+1;
				Gameplay.rowpass=arrayrow[index]-1;
				arraycol[index]=8;
				arrayrow[index]=8;
				index=index+1;
				if(arraycol[index]==0||arraycol[index]==8){
					index=0;
				}
			} else {
				// counter % 1 is always 0, so once the sprite has arrived a frame advances on
				// every draw.
				if(counter%1==0) framecount4++; 
				if(framecount4>=10){
					framecount4=0;
					counter=0;
					gapadd4=0;                                                                   
					// After the last frame, each pending move cell in this column whose value
					// equals matrixvalue becomes a drop. Its pixel position, the selected button
					// and drop_flag go to Gameplay, and the incN flag whose tempcl entry matches
					// the column is set.
					for(int n=0;n<Gameplay.movec.size();n++) {               
						if (Gameplay.movec.get(n)==Gameplay.colpass&&Buttonsmatrix.Level_Array[Gameplay.mover.get(n)][Gameplay.movec.get(n)]==Gameplay.matrixvalue ) {                         
							Gameplay.movep.add(Gameplay.movec.get(n)*Blockwidth+ width*0.04f);   
							Gameplay.movepy.add(Gameplay.mover.get(n)*blockheight+ top_gap);  
							Gameplay.musslctd.add(Gameplay.slctdbutton);
							Gameplay.drop_flag=true;     
							SoundManager.playSound(1,1);            
							if (Gameplay.movec.get(n)==(Gameplay.tempcl.get(0))) { 
								Gameplay.inc1 = 1;
							} else if (Gameplay.movec.get(n)==(Gameplay.tempcl.get(1))){ 
								Gameplay.inc2 = 1;
							} else if (Gameplay.movec.get(n)==(Gameplay.tempcl.get(2))){ 
								Gameplay.inc3 = 1;
							} else if (Gameplay.movec.get(n)==(Gameplay.tempcl.get(3))){ 
								Gameplay.inc4 = 1;
							} else if (Gameplay.movec.get(n)==(Gameplay.tempcl.get(4))){ 
								Gameplay.inc5 = 1;
							} else if (Gameplay.movec.get(n)==(Gameplay.tempcl.get(5))){ 
								Gameplay.inc6 = 1;
							} else if (Gameplay.movec.get(n)==(Gameplay.tempcl.get(6))){ 
								Gameplay.inc7 = 1;
							}     
							Gameplay.movec.remove(n);                       
							Gameplay.mover.remove(n);
						}
					} 
					// The reached cell is cleared, and the target moves one column right and one
					// row up until finalcol. After that this screen turns itself off and
					// Gameplay.touch_detected is cleared.
					Buttonsmatrix.Level_Array[Gameplay.rowpass][Gameplay.colpass]=0;
					if(Gameplay.colpass<Gameplay.finalcol) {
						Gameplay.colpass++;
						Gameplay.rowpass--;
					} else {
						Maincanvas.sprtopritpage = false;
						Gameplay.touch_detected = false;
					}
					// The next slide begins from the new cell, with gapadd4 already back at 0.
					fromcol=Gameplay.colpass;
					fromrow=Gameplay.rowpass;
				}
			}
		}     
		counter++;          
		// gapadd4 shifts the box right and up by the same amount, which is what makes the path
		// diagonal.
		dst = new RectF(((fromcol)*(Blockwidth))-Blockwidth+gapadd4,top_gap +(fromrow*blockheight)-imgheight*0.05f-gapadd4+blockheight*0.4f,(fromcol+1)*(Blockwidth)+Blockwidth*0.3f+imgheight*0.02f+gapadd4,top_gap +((fromrow+1)*blockheight)+blockheight+imgheight*0.03f-gapadd4+blockheight*0.4f);
		canvas.drawBitmap(Maincanvas.sprittoprit, src, dst, null);  
		if (counter >=10) {    	
			counter = 0;                                                                                                     
		}  
		if (framecount4 >= 10) {	                                                                                    
			framecount4 = 0;  
			counter = 0;
		}
	} 
	@Override 
	public void touch(MotionEvent ev) {                             

	}  
}
