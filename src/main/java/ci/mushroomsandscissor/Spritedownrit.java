/*
 * Animates a sprite strip that slides diagonally down and right across the level grid and clears
 * each cell where it stops. Each draw reads and writes shared Gameplay state: the target cell
 * colpass/rowpass, the paired path lists movec and mover, and Buttonsmatrix.Level_Array. The
 * motion is an offset, gapadd6, added equally to x and y. When the sprite reaches the target it
 * plays ten frames, queues the matching path cells for Gameplay, zeroes the cell and steps the
 * target diagonally. At finalcol it sets Maincanvas.sprtdownritpage and Gameplay.touch_detected to
 * false instead.
 */
package ci.mushroomsandscissor;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

public class Spritedownrit extends ScreenManager {
    public static float gapadd6 = 0;
    /**
     * Blockwidth and blockheight are the cell size in pixels and are reset for each pack in draw.
     * top_gap shifts every y position down.
     */
    float imgwidth, imgheight, Blockwidth, blockheight, top_gap;
    RectF dst;
    Rect src;
    /**
     * counter counts draw calls and wraps at 10. fillIndex is the next free slot while the skip
     * list is being filled.
     */
    int counter, fillIndex = 0;
    public static int framecount6, rowsp;

    /**
     * Holds up to ten path cells whose grid value differs from the selected one. Unfilled slots
     * keep 0 and used slots are set to 8.
     */
    int[] arraycol = new int[10];
    int[] arrayrow = new int[10];

    /**
     * Static state kept across draws. fromcol and fromrow are the cell the current slide starts
     * from, index is the next skip slot to use, zeroflag becomes 1 once a skip cell is found, and
     * flagcount becomes 1 after the scan.
     */
    public static int fromcol = 0, index, fromrow, zeroflag, flagcount;

    public Spritedownrit() {

        imgwidth = Maincanvas.spritedownrit.getWidth();
        // getHeight() / 10 is integer division, so the bitmap is split into ten equal frames and
        // any leftover rows are dropped.
        imgheight = Maincanvas.spritedownrit.getHeight() / 10;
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


        src = new Rect(0, (int) (framecount6 * imgheight), (int) imgwidth, (int) (framecount6 * imgheight + imgheight));



        // The sprite slides while its left edge has not passed the target column's left edge plus
        // 22 percent of a cell. Example: 1080 px screen, pack 1, fromcol 1 and colpass 2 give a
        // limit of 198.72 + 43.72 = 242.44. gapadd6 grows by 86.4 at 0, 86.4 and 172.8, and the
        // test fails at 259.2.
        if ((((fromcol * Blockwidth - Blockwidth + gapadd6 <= Gameplay.colpass * Blockwidth - Blockwidth + Blockwidth * 0.22f)) && (fromrow <= Gameplay.rowpass))) {
            gapadd6 = gapadd6 + width * 0.08f;
        } else if (Gameplay.colpass == arraycol[index] && (fromcol * Blockwidth - Blockwidth + gapadd6 <= (arraycol[index] + 1) * Blockwidth - Blockwidth + Blockwidth * 0.22f) && zeroflag == 1) {

            // This branch runs when the target is the next skip cell. The sprite keeps sliding,
            // and the target moves one cell past the skip cell diagonally, so the sprite passes
            // over a cell without the selected value instead of stopping on it.
            gapadd6 = gapadd6 + width * 0.08f;
            Gameplay.colpass = arraycol[index] + 1;
            Gameplay.rowpass = arrayrow[index] + 1;
            arraycol[index] = 8;
            arrayrow[index] = 8;
            index++;
            // A slot still at 0 or already set to 8 ends the list, so index goes back to the first
            // slot.
            if (arraycol[index] == 0 || arraycol[index] == 8) {
                index = 0;
            }


        } else {
            // Any int modulo 1 is 0, so framecount6 advances on every draw once the sprite is at
            // its target.
            if (counter % 1 == 0) {
                framecount6++;
            }


            if (framecount6 >= 10) {
                framecount6 = 0;
                counter = 0;

                gapadd6 = 0;

                for (int n = 0; n < Gameplay.movec.size(); n++) {
                    // For each path entry in the target column whose grid value matches, this
                    // queues its screen position, the selected button and a drop, and plays sound
                    // 1. It then sets the inc flag of the first tempcl entry equal to that column.
                    // Reaching tempcl.get(6) needs seven entries.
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

                Buttonsmatrix.Level_Array[Gameplay.rowpass][Gameplay.colpass] = 0;

                // The target steps one cell down and right while colpass is below finalcol.
                if (Gameplay.colpass < Gameplay.finalcol) {
                    Gameplay.colpass++;
                    Gameplay.rowpass++;

                } else {

                    Maincanvas.sprtdownritpage = false;

                    Gameplay.touch_detected = false;

                }
                fromcol = Gameplay.colpass;
                fromrow = Gameplay.rowpass;


            }
        }

        counter++;


        // gapadd6 is added to both x and y, so each step moves the sprite the same number of
        // pixels on both axes.
        dst = new RectF(fromcol * Blockwidth - Blockwidth + gapadd6, top_gap + (fromrow * blockheight - blockheight) - imgheight * 0.05f+ gapadd6 + blockheight*0.2f,
                (fromcol + 1) * (Blockwidth) + Blockwidth * 0.3f + imgheight * 0.02f + gapadd6, top_gap + (fromrow + 1) * blockheight + imgheight * 0.03f + gapadd6+ blockheight*0.2f);
        canvas.drawBitmap(Maincanvas.spritedownrit, src, dst, null);

        if (counter >= 10) {
            counter = 0;
        }

        // Wrapping again after drawing makes the next call start inside the ten-frame range.
        if (framecount6 >= 10) {

            framecount6 = 0;

            counter = 0;


        }


    }


    @Override
    public void touch(MotionEvent event) {

    }


}
