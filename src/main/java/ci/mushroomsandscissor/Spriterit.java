/*
 * Animates a sprite strip that slides right along the target row and clears each cell where it
 * stops. Its static col is the column under the sprite, and the other sprite classes read or set
 * it too. While the cell at col lacks Gameplay.matrixvalue, drawframe shows frame 0 and steps
 * right, and col and Gameplay.colpass are recomputed from the new position. Otherwise the sprite
 * slides to colpass, plays ten frames, queues the matching path cells for Gameplay, zeroes the
 * cell and moves colpass right. At finalcol it sets Maincanvas.spritepage and
 * Gameplay.touch_detected to false.
 */
package ci.mushroomsandscissor;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

public class Spriterit extends ScreenManager {
    public static float gapadd = 0;
    float imgwidth, imgheight, Blockwidth, blockheight, top_gap;
    RectF dst;
    Rect src;
    /**
     * counter counts draw calls and wraps at 10. row is read from Gameplay.rowpass on each draw.
     */
    int counter, row, zeroflag;
    /**
     * framecount is the current strip frame, and fromcol is the column where the current slide
     * began.
     */
    public static int framecount, fromcol = 0, col;

    public Spriterit() {
        row = 2;
        imgwidth = Maincanvas.sprite.getWidth();
        // This is integer division, so the bitmap is split into ten equal frames and any leftover
        // rows are dropped.
        imgheight = Maincanvas.sprite.getHeight() / 10;
        Blockwidth = width * 0.184f;
        blockheight = height * 0.11f;
        top_gap = height * 0.19f;
    }

    @Override
    public void draw(Canvas canvas) {

        // Packs 1 and 2 share one cell size, and packs 3 and 4 use smaller ones. Any other pack
        // number keeps the previous values.
        if (Packagepage.packnumber == 1) {
            Blockwidth = width * 0.184f;
            blockheight = height * 0.11f;

        } else if (Packagepage.packnumber == 2) {
            Blockwidth = width * 0.184f;
            blockheight = height * 0.11f;

        } else if (Packagepage.packnumber == 3) {
            Blockwidth = width * 0.153f;
            blockheight = height * 0.0916f;

        } else if (Packagepage.packnumber == 4) {
            Blockwidth = width * 0.131f;
            blockheight = height * 0.0785f;

        }


         row = Gameplay.rowpass;

        if (Buttonsmatrix.Level_Array[row][col] != Gameplay.matrixvalue) {

            drawframe(canvas);
            // With fromcol 0, a 198.72 px cell, a 1080 px screen and gapadd 86.4: (59.6 + 86.4 - 43.2)
            // / 198.72 = 0.52, which gives column 0.
            col = (int) ((fromcol * Blockwidth + Blockwidth * 0.3f + gapadd - width * 0.04f) / Blockwidth);
            Gameplay.colpass = col;

        } else {

            src = new Rect(0, (int) (framecount * imgheight), (int) imgwidth, (int) (framecount * imgheight + imgheight));
            // The sprite slides while gapadd is at most (colpass - fromcol) cell widths. Example:
            // fromcol 0 and colpass 1 on pack 1 with a 1080 px screen give a limit of 198.72.
            // gapadd grows at 0, 86.4 and 172.8 and stops at 259.2.
            if (fromcol * Blockwidth - Blockwidth + gapadd <= (Gameplay.colpass) * Blockwidth - Blockwidth) {
                gapadd = gapadd + width * 0.08f;

            } else {
                // Any int modulo 1 is 0, so framecount advances on every draw once the sprite is
                // at its target.
                if (counter % 1 == 0) {
                    framecount++;
                }


                if (framecount >= 10) {
                    framecount = 0;
                    counter = 0;

                    gapadd = 0;

                    for (int n = 0; n < Gameplay.movec.size(); n++) {

                        // For each path entry in the target column whose grid value matches, this
                        // queues its position, the selected button and a drop, plays sound 1, and
                        // sets the inc flag of the first tempcl entry equal to that column.
                        if (Gameplay.movec.get(n) == Gameplay.colpass && Buttonsmatrix.Level_Array[Gameplay.mover.get(n)][Gameplay.movec.get(n)] == Gameplay.matrixvalue) {
                            Gameplay.movep.add(Gameplay.movec.get(n) * Blockwidth + width * 0.04f);
                            Gameplay.movepy.add(Gameplay.mover.get(n) * blockheight + top_gap);


                            Gameplay.musslctd.add(Gameplay.slctdbutton);
                            Gameplay.drop_flag = true;
                            SoundManager.playSound(1, 1);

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
                            zeroflag=0;

                        }
                    }

                    // The landed cell is zeroed after its drops are queued.
                    Buttonsmatrix.Level_Array[Gameplay.rowpass][Gameplay.colpass] = 0;

                    // colpass steps one cell right while it is below finalcol.
                    if (Gameplay.colpass < Gameplay.finalcol) {
                        Gameplay.colpass++;
                    } else {

                        Maincanvas.spritepage = false;

                        Gameplay.touch_detected = false;
                    }
                    // The next slide starts from the new colpass, with gapadd already back at 0.
                    fromcol = Gameplay.colpass;

                }
            }

            counter++;

            // The rectangle runs from one cell left of fromcol to 0.3 cell past fromcol + 1, which
            // is 2.3 cells wide, shifted right by gapadd.
            dst = new RectF(fromcol * Blockwidth - Blockwidth + gapadd, top_gap + row * blockheight - imgheight * 0.25f + blockheight * 0.25f, (fromcol + 1) * (Blockwidth) + (Blockwidth) * 0.3f + gapadd, top_gap + row * blockheight + blockheight + imgheight * 0.25f + blockheight * 0.25f);
            canvas.drawBitmap(Maincanvas.sprite, src, dst, null);

            if (counter >= 10) {
                counter = 0;
            }

            // Wrapping again after drawing makes the next call start inside the ten-frame range.
            if (framecount >= 10) {

                framecount = 0;

                counter = 0;

            }


        }
    }

    @Override
    public void touch(MotionEvent event) {

    }

    /**
     * Draws frame 0 at the current offset, then moves 8 percent of the width right. Each call is
     * one glide step without animation.
     */
    public void drawframe(Canvas canvas) {

        framecount = 0;

        src = new Rect(0, (int) (framecount * imgheight), (int) imgwidth, (int) (framecount * imgheight + imgheight));

        dst = new RectF(fromcol * Blockwidth - Blockwidth + gapadd, top_gap + row * blockheight - imgheight * 0.25f + blockheight * 0.25f, (fromcol + 1) * (Blockwidth) + (Blockwidth) * 0.3f + gapadd, top_gap + row * blockheight + blockheight + imgheight * 0.25f + blockheight * 0.25f);
        canvas.drawBitmap(Maincanvas.sprite, src, dst, null);
        gapadd = gapadd + width * 0.08f;

    }
}
