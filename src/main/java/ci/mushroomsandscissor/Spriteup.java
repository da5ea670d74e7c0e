/*
 * Draws an animated sprite that climbs a column of the game grid cell by cell and clears the cells
 * it lands on. While the cell at row and col does not hold matrixvalue, drawframe shows the first
 * frame and pushes the sprite up, and row follows its position into Gameplay.rowpass. Otherwise
 * the sprite slides up to rowpass and plays its ten frames. It then turns matching pieces in that
 * row into drops in Gameplay's lists, zeroes the cell and moves up one row until finalrow, when
 * Maincanvas.spriteuppage is set false. Position and frame state are static and persist across
 * draws.
 */
package ci.mushroomsandscissor;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

public class Spriteup extends ScreenManager {
	float imgwidth=Maincanvas.spriteup.getWidth();  
	/**
	 * Ten frames are stacked vertically, each one tenth of the bitmap height.
	 */
	float imgheight=Maincanvas.spriteup.getHeight()/10;  
	public static int framecount2;
	public static float gapadd2=0;   
	public static int col=2;     
	/**
	 * Row where the current slide starts; gapadd2 is measured upward from it.
	 */
	public static int fromrow=6;
	float Blockwidth=width*0.184f;  
	float blockheight=height*0.11f;   
	float top_gap=((height*0.19f));  
	float leftgap=width*0.04f;
	int counter;
	public static  int row;
	Rect src;   
	RectF dst;
	@Override
	public void draw(Canvas canvas) {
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
		col=Gameplay.colpass;
		// row is read before it is recomputed below, so this test uses the row found on the
		// previous draw.
		if (Buttonsmatrix.Level_Array[row][col] != Gameplay.matrixvalue) {                                                              
			drawframe(canvas);
			// top_gap cancels, so row = floor(fromrow+0.8-gapadd2/blockheight); for
			// example, fromrow=6 and gapadd2=0 gives 6.8, so row 6.
			row=(int) ((((top_gap+(fromrow+1)*(blockheight)-(blockheight*0.2f))-gapadd2)-top_gap) / (blockheight));              
			Gameplay.rowpass =row;
		} else {
			src=new Rect(0,(int)(framecount2*imgheight),(int)imgwidth,(int)(framecount2*imgheight+imgheight));
			// Both sides share top_gap and the 0.2 and 0.1 offsets, so the test is gapadd2 <=
			// (fromrow - rowpass) * blockheight. With fromrow 6, rowpass 5, blockheight 110 and a
			// 600 pixel width, gapadd2 steps 0, 48, 96, 144, and the slide stops at 144.
			if((((top_gap+(fromrow)*(blockheight)-(blockheight*0.2f))-gapadd2)+( blockheight*0.1f))>=((Gameplay.rowpass*(blockheight))+top_gap-(blockheight*0.2f)+( blockheight*0.1f))){
				gapadd2 += (width*0.08f);
			} else {
				if(counter%1==0) framecount2++;                                                                                                                     
				if(framecount2>=10) {  
					framecount2=0;
					counter=0;
					gapadd2=0;
					// Once the ten frames finish, each pending move cell in this row whose value
					// equals matrixvalue becomes a drop. The incN flag that is set depends on
					// which temprw entry matches the row.
					for(int n=0;n<Gameplay.mover.size();n++) {
						if(Gameplay.mover.get(n)==Gameplay.rowpass&& Buttonsmatrix.Level_Array[Gameplay.mover.get(n)][Gameplay.movec.get(n)]==Gameplay.matrixvalue) { 
							Gameplay.movep.add(Gameplay.movec.get(n)*Blockwidth+ leftgap);  
							Gameplay.movepy.add(Gameplay.mover.get(n)*blockheight+ top_gap);  
							Gameplay.musslctd.add(Gameplay.slctdbutton);
							Gameplay.drop_flag=true;   
							SoundManager.playSound(1,1);             
							if (Gameplay.mover.get(n)==(Gameplay.temprw.get(0))) { 
								Gameplay.inc1 = 1;
							} else if (Gameplay.mover.get(n)==(Gameplay.temprw.get(1))){ 
								Gameplay.inc2 = 1;
							} else if (Gameplay.mover.get(n)==(Gameplay.temprw.get(2))){ 
								Gameplay.inc3 = 1;
							} else if (Gameplay.mover.get(n)==(Gameplay.temprw.get(3))){ 
								Gameplay.inc4 = 1;
							} else if (Gameplay.mover.get(n)==(Gameplay.temprw.get(4))){ 
								Gameplay.inc5 = 1;
							} else if (Gameplay.mover.get(n)==(Gameplay.temprw.get(5))){ 
								Gameplay.inc6 = 1;
							} else if (Gameplay.mover.get(n)==(Gameplay.temprw.get(6))){ 
								Gameplay.inc7 = 1;
							}     
							Gameplay.mover.remove(n);                                    
							Gameplay.movec.remove(n);   
						}
					}  
					// Clear the reached cell, then aim one row higher while still above finalrow;
					// otherwise end this screen and clear touch_detected.
					Buttonsmatrix.Level_Array[Gameplay.rowpass][Gameplay.colpass]=0;
					if(Gameplay.rowpass>Gameplay.finalrow) {
						Gameplay.rowpass--;
					} else {
						Maincanvas.spriteuppage = false;
						Gameplay.touch_detected = false;
					}
					// The next slide starts from the new rowpass, with gapadd2 back at 0.
					fromrow=Gameplay.rowpass;    
				}
			}     
			counter++;
				// The box is wider than a cell by a quarter of the image width on each side, spans
				// about two cells of height and is lifted by gapadd2.
				dst = new RectF(((col)*(Blockwidth))+leftgap-(imgwidth*0.25f),((top_gap+(fromrow)*(blockheight)-(blockheight*0.2f))-gapadd2)+ blockheight*0.1f,((col)*(Blockwidth))+Blockwidth+leftgap+(imgwidth*0.25f),(top_gap+((fromrow+2)*(blockheight)+(blockheight*0.3f))-gapadd2)+blockheight*0.1f);
				canvas.drawBitmap(Maincanvas.spriteup, src, dst, null);   
				if(counter>=10) { 
					counter=0;
				}
			if(framecount2>=10) {
				framecount2=0;
				counter=0;
			}
		}
	}
	@Override
	public void touch(MotionEvent ev) {
	}    
	/**
	 * Draws frame 0 at the current lifted position, then raises the sprite by 0.08 of the width;
	 * draw calls it while the sprite passes cells that do not hold matrixvalue.
	 */
	public void drawframe(Canvas canvas) {       
			framecount2=0;
			src=new Rect(0,(int)(framecount2*imgheight),(int)imgwidth,(int)(framecount2*imgheight+imgheight));
			dst = new RectF(((col)*(Blockwidth))+leftgap-(imgwidth*0.25f),((top_gap+(fromrow)*(blockheight)-(blockheight*0.2f))-gapadd2)+ blockheight*0.1f,((col)*(Blockwidth))+Blockwidth+leftgap+(imgwidth*0.25f),(top_gap+((fromrow+2)*(blockheight)+blockheight*0.3f)-gapadd2)+blockheight*0.1f);             
			canvas.drawBitmap(Maincanvas.spriteup, src, dst, null);      
		gapadd2 += (width*0.08f);
	}            
}
