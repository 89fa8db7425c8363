/*
 * Draws up to four source bitmaps into one width×height ARGB_8888 canvas filled with the
 * background color. A single image fills the canvas. Two images are center-cropped into left and
 * right halves. Three images put a center-cropped first image on the left and quarter cells for
 * the other two on the right. Four images form a 2×2 grid. Gaps are spacing pixels wide, split as
 * spacing / 2 on each side of the midline. Any other count, including zero, returns only the
 * filled background.
 */
package vchat.common.widget.combinebitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Log;

/**
 * default layout: |1|2|
 * |3|4|
 * <p>
 * create default grid
 */
public class CombineBitmapLayoutManager {

    public Bitmap layoutBitmaps(int width, int height, int spacing, int backgroundColor, Bitmap[] bitmaps) {
        Bitmap ret = null;
        Canvas canvas = null;
        int maxSize;
        Bitmap bmp0;
        Bitmap bmp1;
        Bitmap bmp2;
        Bitmap bmp3;
        int padding;

        ret = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(ret);
        // A color of 0 is treated as unset and replaced by white, so fully transparent black can't
        // be chosen.
        canvas.drawColor(backgroundColor == 0 ? Color.WHITE : backgroundColor);
        maxSize = bitmaps.length;
        Log.v("CombineBitmap", "combine bitmap size: " + maxSize);
        switch (maxSize) {
            case 1:
                bmp0 = bitmaps[0];
                bmp0 = Bitmap.createScaledBitmap(bmp0, width, height, false);
                canvas.drawBitmap(bmp0, 0, 0, null);
                break;
            case 2:
                bmp0 = bitmaps[0];
                bmp1 = bitmaps[1];
                bmp0 = Bitmap.createScaledBitmap(bmp0, width, height, false);
                bmp1 = Bitmap.createScaledBitmap(bmp1, width, height, false);

                bitmaps = new Bitmap[2];
                // Each image is first stretched to the full canvas, and then a half-width strip is
                // cut from its middle. With width 100 and spacing 10, padding is 25 + 5 = 30 and
                // the strip is 45 wide, covering columns 30 to 74. The second strip is drawn at x
                // = 55.
                padding = width / 4 + spacing / 2;
                bitmaps[0] = Bitmap.createBitmap(bmp0, padding, 0, width / 2 - spacing / 2, height);
                bitmaps[1] = Bitmap.createBitmap(bmp1, padding, 0, width / 2 - spacing / 2, height);

                canvas.drawBitmap(bitmaps[0], 0, 0, null);
                canvas.drawBitmap(bitmaps[1], width / 2 + spacing / 2, 0, null);
                break;
            case 3:
                bmp0 = bitmaps[0];
                bmp1 = bitmaps[1];
                bmp2 = bitmaps[2];
                bmp0 = Bitmap.createScaledBitmap(bmp0, width, height, false);

                bitmaps = new Bitmap[3];
                // Only the first image is stretched and strip-cropped like the two-image case. The
                // other two are scaled straight into quarter cells, at the top right and the
                // bottom right.
                padding = width / 4 + spacing / 2;
                bitmaps[0] = Bitmap.createBitmap(bmp0, padding, 0, width / 2 - spacing / 2, height);
                bitmaps[1] = Bitmap.createScaledBitmap(bmp1, width / 2 - spacing / 2, height / 2 - spacing / 2, false);
                bitmaps[2] = Bitmap.createScaledBitmap(bmp2, width / 2 - spacing / 2, height / 2 - spacing / 2, false);

                canvas.drawBitmap(bitmaps[0], 0, 0, null);
                canvas.drawBitmap(bitmaps[1], width / 2 + spacing / 2, 0, null);
                canvas.drawBitmap(bitmaps[2], width / 2 + spacing / 2, height / 2 + spacing / 2, null);
                break;
            case 4:
                bmp0 = bitmaps[0];
                bmp1 = bitmaps[1];
                bmp2 = bitmaps[2];
                bmp3 = bitmaps[3];
                bitmaps = new Bitmap[4];

                // With width and height 100 and spacing 10, each cell is 45×45, placed at (0,0),
                // (55,0), (0,55) and (55,55). Scaling passes filter false, so pixels are not
                // smoothed.
                int cellWidth = width / 2 - spacing / 2;
                int cellHeight = height / 2 - spacing / 2;

                bitmaps[0] = Bitmap.createScaledBitmap(bmp0, cellWidth, cellHeight, false);
                bitmaps[1] = Bitmap.createScaledBitmap(bmp1, cellWidth, cellHeight, false);
                bitmaps[2] = Bitmap.createScaledBitmap(bmp2, cellWidth, cellHeight, false);
                bitmaps[3] = Bitmap.createScaledBitmap(bmp3, cellWidth, cellHeight, false);

                canvas.drawBitmap(bitmaps[0], 0, 0, null);
                canvas.drawBitmap(bitmaps[1], width / 2 + spacing / 2, 0, null);
                canvas.drawBitmap(bitmaps[2], 0, height / 2 + spacing / 2, null);
                canvas.drawBitmap(bitmaps[3], width / 2 + spacing / 2, height / 2 + spacing / 2, null);
                break;
        }

        return ret;
    }
}
