/*
 * Animates a sprite strip that slides left along the target row and clears each cell where it
 * stops. While the grid cell at Spriterit.col does not hold Gameplay.matrixvalue, drawframe shows
 * frame 0 and pushes the sprite left, and the column is recomputed from the new position into
 * Spriterit.col and Gameplay.colpass. Once the cell does hold that value, the sprite slides to
 * colpass, plays ten frames, queues the matching path cells for Gameplay, zeroes the cell and
 * moves colpass left. When colpass is no longer above finalcol, it sets Maincanvas.spriteleftpage
 * and Gameplay.touch_detected to false.
 */
package ci.mushroomsandscissor;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

public class Spriteleft extends ScreenManager {

    public static float gapadd1 = 0;
    float imgwidth, imgheight, blockwidth, blockheight, top_gap;
    RectF dst;
    Rect src;
    /**
     * row is the grid row the sprite is drawn on and is read from Gameplay.rowpass on each draw.
     * counter counts draw calls and wraps at 10.
     */
    int row, counter;
    /**
     * fromcol is the column the sprite is drawn from. It starts at 4 and then follows colpass.
     */
    public static int framecount1, fromcol = 4;

    public Spriteleft() {
        row = 3;
        imgwidth = Maincanvas.spriteleft.getWidth();
        // This is integer division, so the bitmap is split into ten equal frames and any leftover
        // rows are dropped.
        imgheight = Maincanvas.spriteleft.getHeight() / 10;
        blockwidth = width * 0.184f;
        blockheight = height * 0.11f;
        top_gap = height * 0.19f;
    }

    @Override
    public void draw(Canvas canvas) {

        // Packs 1 and 2 share one cell size, and packs 3 and 4 use smaller ones. Any other pack
        // number keeps the previous values.
        if (Packagepage.packnumber == 1) {
            blockwidth = width * 0.184f;
            blockheight = height * 0.11f;

        } else if (Packagepage.packnumber == 2) {
            blockwidth = width * 0.184f;
            blockheight = height * 0.11f;

        } else if (Packagepage.packnumber == 3) {
            blockwidth = width * 0.153f;
            blockheight = height * 0.0916f;

        } else if (Packagepage.packnumber == 4) {
            blockwidth = width * 0.131f;
            blockheight = height * 0.0785f;

        }

         row = Gameplay.rowpass;

        // Spriterit.col is a static field shared with the other sprite classes and serves as the
        // column under the sprite. If that cell lacks the selected value, the sprite keeps gliding
        // without animating.
        if (Buttonsmatrix.Level_Array[row][Spriterit.col] != Gameplay.matrixvalue) {

            drawframe(canvas);
            // The column is the floor of the shifted position over the cell width. With a 198.72
            // px cell, fromcol 4 and a 1080 px screen, gapadd1 of 86.4 or 172.8 gives column 4, and
            // 259.2 gives 3.
            Spriterit.col = (int) (((fromcol + 1) * blockwidth + blockwidth * 0.1f - gapadd1 - width * 0.04f) / blockwidth);
            Gameplay.colpass = Spriterit.col;


        } else {
            src = new Rect(0, (int) (framecount1 * imgheight), (int) imgwidth, (int) (framecount1 * imgheight + imgheight));
            // The sprite slides while gapadd1 is at most (fromcol - colpass) cell widths. Example:
            // pack 1 on a 1080 px screen with fromcol 4 and colpass 3 gives a limit of 198.72.
            // gapadd1 grows at 0, 86.4 and 172.8 and stops at 259.2.
            if (fromcol * blockwidth + blockwidth * 0.1f - gapadd1 >= (Gameplay.colpass) * blockwidth + blockwidth * 0.1f) {
                gapadd1 = gapadd1 + width * 0.08f;
            } else {
                // Any int modulo 1 is 0, so the frame advances on every draw once the sprite is at
                // its target.
                if (counter % 1 == 0) {
                    framecount1++;
                }


                // After the tenth frame, the slide offset resets and the target column's matching
                // path cells are handed to Gameplay.
                if (framecount1 >= 10) {
                    framecount1 = 0;
                    counter = 0;

                    gapadd1 = 0;

                    for (int n = 0; n < Gameplay.movec.size(); n++) {

                        if (Gameplay.movec.get(n) == Gameplay.colpass && Buttonsmatrix.Level_Array[Gameplay.mover.get(n)][Gameplay.movec.get(n)] == Gameplay.matrixvalue) {
                            Gameplay.movep.add(Gameplay.movec.get(n) * blockwidth + width * 0.04f);
                            Gameplay.movepy.add(Gameplay.mover.get(n) * blockheight + top_gap);


                            Gameplay.musslctd.add(Gameplay.slctdbutton);
                            Gameplay.drop_flag = true;
                            SoundManager.playSound(1, 1);

                            // This sets the inc flag of the first tempcl entry equal to the
                            // column. Reaching tempcl.get(6) needs seven entries.
                            if (Gameplay.movec.get(n) == Gameplay.tempcl.get(0)) {
                                Gameplay.inc1 = 1;

                            } else if (Gameplay.movec.get(n) == Gameplay.tempcl.get(1)) {
                                Gameplay.inc2 = 1;

                            } else if (Gameplay.movec.get(n) == Gameplay.tempcl.get(2)) {
                                Gameplay.inc3 = 1;

                            } else if (Gameplay.movec.get(n) == Gameplay.tempcl.get(3)) {
                                Gameplay.inc4 = 1;

                            } else if (Gameplay.movec.get(n) == Gameplay.tempcl.get(4)) {
                                Gameplay.inc5 = 1;

                            } else if (Gameplay.movec.get(n) == Gameplay.tempcl.get(5)) {
                                Gameplay.inc6 = 1;

                            } else if (Gameplay.movec.get(n) == Gameplay.tempcl.get(6)) {
                                Gameplay.inc7 = 1;

                            }

                            // Removing at the same index keeps movec and mover paired by position.
                            Gameplay.movec.remove(n);
                            Gameplay.mover.remove(n);

                        }
                    }

                    Buttonsmatrix.Level_Array[Gameplay.rowpass][Gameplay.colpass] = 0;

                    // colpass steps one cell left while it is above finalcol.
                    if (Gameplay.colpass > Gameplay.finalcol) {
                        Gameplay.colpass--;
                    } else {

                        Maincanvas.spriteleftpage = false;

                        Gameplay.touch_detected = false;

                    }
                    // The next slide starts from the new colpass, with gapadd1 already back at 0.
                    fromcol = Gameplay.colpass;

                }
            }

            counter++;

            // The rectangle is 2.3 cells wide. It starts 0.1 cell right of fromcol and is shifted
            // left by gapadd1.
            dst = new RectF(fromcol * blockwidth + blockwidth * 0.1f - gapadd1, top_gap + row * blockheight - imgheight * 0.25f + blockheight * 0.25f, (fromcol + 2) * blockwidth + (blockwidth) * 0.4f - gapadd1, top_gap + row * blockheight + blockheight + imgheight * 0.25f + blockheight * 0.25f);
            canvas.drawBitmap(Maincanvas.spriteleft, src, dst, null);

            if (counter >= 10) {
                counter = 0;
            }

            // Wrapping again after drawing makes the next call start inside the ten-frame range.
            if (framecount1 >= 10) {

                framecount1 = 0;

                counter = 0;


            }

        }
    }

    @Override
    public void touch(MotionEvent event) {

    }

    /**
     * Draws frame 0 at the current offset, then moves 8 percent of the width left. Each call is
     * one glide step without animation, and it resets framecount1 to 0.
     */
    public void drawframe(Canvas canvas) {

        framecount1 = 0;

        src = new Rect(0, (int) (framecount1 * imgheight), (int) imgwidth, (int) (framecount1 * imgheight + imgheight));

        dst = new RectF(fromcol * blockwidth + blockwidth * 0.1f - gapadd1, top_gap + row * blockheight - imgheight * 0.25f + blockheight * 0.25f, (fromcol + 2) * blockwidth + (blockwidth) * 0.4f - gapadd1, top_gap + row * blockheight + blockheight + imgheight * 0.25f + blockheight * 0.25f);
        canvas.drawBitmap(Maincanvas.spriteleft, src, dst, null);
        gapadd1 = gapadd1 + width * 0.08f;
    }
}
