/*
 * Animates a sprite strip that slides diagonally up and left across the grid and clears each cell
 * where it stops. On a draw where flagcount is 0, it lists the path cells in Gameplay.movec and
 * mover whose grid value differs from Gameplay.matrixvalue, and later lets the target jump over
 * them. The motion is gapadd5 subtracted equally from x and y. At the target it plays ten frames,
 * queues the matching path cells for Gameplay, zeroes the cell and steps colpass and rowpass up
 * and left while colpass is above finalcol. After that it sets Maincanvas.sprtopleftpage and
 * Gameplay.touch_detected to false.
 */
package ci.mushroomsandscissor;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

public class Spritetopleft extends ScreenManager {
    public static float gapadd5 = 0;
    float imgwidth, imgheight, Blockwidth, blockheight, top_gap;
    RectF dst;
    Rect src;
    /**
     * counter counts draw calls and wraps at 10. fillIndex is the next free slot while the skip
     * list is being filled.
     */
    int counter,  fillIndex = 0;
    public static int framecount5, rowsp;

    /**
     * Holds up to ten skip cells. Unfilled slots keep 0 and used slots are set to 8, and either
     * value ends the list.
     */
    int[] arraycol = new int[10];
    int[] arrayrow = new int[10];

    /**
     * Static state kept across draws. fromcol and fromrow are the slide's starting cell, index is
     * the next skip slot, zeroflag becomes 1 once a skip cell is found, and flagcount becomes 1
     * after the scan.
     */
    public static int fromcol = 0, index, zeroflag, flagcount, fromrow;

    public Spritetopleft() {

        imgwidth = Maincanvas.spritetopleft.getWidth();
        // This is integer division, so the bitmap is split into ten equal frames and any leftover
        // rows are dropped.
        imgheight = Maincanvas.spritetopleft.getHeight() / 10;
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

        // Copies the current target into static fields that the other sprite classes also use.
        rowsp = Gameplay.rowpass;

        Spriterit.col = Gameplay.colpass;

        // Collect the cells on the path that do not hold the selected value, once per run
        if (flagcount == 0) {
            for (int p = 0; p < Gameplay.movec.size(); p++) {

                if (Buttonsmatrix.Level_Array[Gameplay.mover.get(p)][Gameplay.movec.get(p)] != Gameplay.matrixvalue) {
                    arraycol[fillIndex] = Gameplay.movec.get(p);
                    arrayrow[fillIndex] = Gameplay.mover.get(p);
                    fillIndex++;
                    zeroflag = 1;

                }


            }
            flagcount = 1;
            fillIndex = 0;
        }


            // Selects frame framecount5 from the vertical strip of ten frames.
            src = new Rect(0, (int) (framecount5 * imgheight), (int) imgwidth, (int) (framecount5 * imgheight + imgheight));
            // The sprite slides while its left edge stays at or right of the target column minus
            // 30 percent of a cell, and fromrow is not above rowpass. Example: pack 1 on a 1080 px
            // screen with fromcol 3 and colpass 2 lets gapadd5 reach 1.3 × 198.72 = 258.34. It
            // grows at 0, 86.4 and 172.8 and stops at 259.2.
            if ((((fromcol * Blockwidth - gapadd5 >= Gameplay.colpass * Blockwidth  - Blockwidth * 0.3f) && (fromrow >= Gameplay.rowpass)))) {
                gapadd5 = gapadd5 + width * 0.08f;
            } else if (Gameplay.colpass == arraycol[index] && (fromcol * Blockwidth - gapadd5 >= (arraycol[index] - 1) * Blockwidth - Blockwidth - Blockwidth * 0.3f) && zeroflag == 1) {

                // This branch runs when the target is the next skip cell. The target moves to the
                // cell diagonally before it, up and left, so the sprite passes over it instead of
                // stopping there.
                gapadd5 = gapadd5 + width * 0.08f;
                Gameplay.colpass = arraycol[index]-1;
                Gameplay.rowpass = arrayrow[index]-1;

                // 8 marks the slot as used so that it is not taken again.
                arraycol[index] = 8;
                arrayrow[index] = 8;

                index++;
                // A slot still at 0 or already set to 8 ends the list, so index goes back to the
                // first slot.
                if (arraycol[index] == 0 || arraycol[index] == 8) {
                    index = 0;
                }


            } else {
                // Any int modulo 1 is 0, so framecount5 advances on every draw once the sprite is
                // at its target.
                if (counter % 1 == 0) {
                    framecount5++;
                }


                if (framecount5 >= 10) {
                    framecount5 = 0;
                    counter = 0;

                    gapadd5 = 0;

                    for (int n = 0; n < Gameplay.movec.size(); n++) {
                        // For each path entry in the target column whose grid value matches, this
                        // queues its position, the selected button and a drop, plays sound 1, and
                        // sets the inc flag of the first tempcl entry equal to that column.
                        // Reaching get(6) needs seven entries.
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


                        }
                    }

                    // The landed cell is zeroed after its drops are queued.
                    Buttonsmatrix.Level_Array[Gameplay.rowpass][Gameplay.colpass] = 0;

                    // The target steps one cell up and left while colpass is above finalcol.
                    if (Gameplay.colpass > Gameplay.finalcol) {
                        Gameplay.colpass--;
                        Gameplay.rowpass--;
                    } else {

                        Maincanvas.sprtopleftpage = false;

                        Gameplay.touch_detected = false;

                    }
                    // The next slide starts from the new target, with gapadd5 already back at 0.
                    fromcol = Gameplay.colpass;
                    fromrow = Gameplay.rowpass;

                }
            }

            counter++;


            // gapadd5 is subtracted from both x and y, so each step moves the sprite up and left
            // by the same number of pixels.
            dst = new RectF(fromcol * Blockwidth - gapadd5 + Blockwidth * 0.3f, top_gap + fromrow * blockheight - imgheight * 0.08f - gapadd5 + blockheight * 0.4f,
                    (fromcol + 2) * (Blockwidth) + (Blockwidth) * 0.3f + imgheight * 0.02f - gapadd5, top_gap + Blockwidth * 0.3f + (fromrow + 1) * blockheight + blockheight - gapadd5 + blockheight * 0.4f);
            canvas.drawBitmap(Maincanvas.spritetopleft, src, dst, null);

            if (counter >= 10) {
                counter = 0;
            }

            // Wrapping again after drawing makes the next call start inside the ten-frame range.
            if (framecount5 >= 10) {

                framecount5 = 0;

                counter = 0;

            }

    }


    @Override
    public void touch(MotionEvent event) {

    }

}
