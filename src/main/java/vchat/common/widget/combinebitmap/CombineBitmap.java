/*
 * Assembles the inputs for one combined avatar-style bitmap through a chained builder: source
 * bitmaps, a cache key, a layout manager, a background color, and spacing and padding values that
 * the setters convert from dp to pixels. create() passes the whole builder to the shared
 * CombineBitmapHelper, which lays out, circle-crops and caches the image. loadCached() asks the
 * same helper for a stored result keyed from the same fields. A layout manager must be set before
 * create(), because the helper calls it without a null check.
 */
package vchat.common.widget.combinebitmap;

import android.graphics.Bitmap;

import androidx.annotation.ColorInt;

import com.blankj.utilcode.util.SizeUtils;

public class CombineBitmap {

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public String cacheKey;
        public CombineBitmapLayoutManager layoutManager;
        public int spacing;
        public int padding;
        public int backgroundColor;

        public Bitmap[] bitmaps;
        public int bitmapCount;

        /**
         * Returns size unchanged for fewer than two items. For 2 to 4 it fits two cells and three
         * gaps, for 5 to 9 three cells and four gaps, and for 10 or more it returns 0. For
         * example, size 100, space 5, count 3 gives (100 - 15) / 2 = 42.
         */
        private int adjustSpace(int size, int space, int count) {
            int resultSpace = size;
            if (count >= 2) {
                if (count < 5) {
                    resultSpace = (size - space * 3) / 2;
                } else if (count < 10) {
                    resultSpace = (size - space * 4) / 3;
                } else {
                    resultSpace = 0;
                }
            }
            return resultSpace;
        }

        public Builder setLayoutManager(CombineBitmapLayoutManager layoutManager) {
            this.layoutManager = layoutManager;
            return this;
        }

        public Builder applyLayoutSpace() {
            // the computed value is not stored
            this.adjustSpace(padding, spacing, bitmapCount);
            return this;
        }

        public Bitmap create() {
            return CombineBitmapHelper.getInstance().combine(this);
        }

        public Bitmap loadCached() {
            return CombineBitmapHelper.getInstance().loadFromCache(this);
        }

        /**
         * bitmapCount is taken from the array length, so passing a null array throws here.
         */
        public Builder setBitmaps(Bitmap... bitmaps) {
            this.bitmaps = bitmaps;
            this.bitmapCount = bitmaps.length;
            return this;
        }

        public Builder setKey(String key) {
            this.cacheKey = key;
            return this;
        }

        /**
         * The value is in dp and is stored in pixels, so later layout math works in pixels.
         */
        public Builder setSpacing(float spacing) {
            this.spacing = SizeUtils.dp2px(spacing);
            return this;
        }

        public Builder setBackgroundColor(@ColorInt int color) {
            this.backgroundColor = color;
            return this;
        }

        /**
         * The pixel value also becomes the output bitmap's width and height in
         * CombineBitmapHelper, not an inner margin.
         */
        public Builder setPadding(int padding) {
            this.padding = SizeUtils.dp2px(padding);
            return this;
        }
    }
}
