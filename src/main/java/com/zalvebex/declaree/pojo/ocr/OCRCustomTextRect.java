package com.zalvebex.declaree.pojo.ocr;

import android.graphics.Rect;

/**
 * A frame in the x, y, width, height form used by the OCR JSON, not Android's left, top, right,
 * bottom form.
 */
public class OCRCustomTextRect {

    /*

        "frame": {
               "y": 2029,
               "x": 86,
               "height": 31,
               "width": 364
             },
    */

    public int y;
    public int x;
    public int height;
    public int width;

    public OCRCustomTextRect(int height, int width, int x, int y) {
        this.height = height;
        this.width = width;
        this.x = x;
        this.y = y;
    }

    /**
     * A null rect leaves all four fields at 0.
     */
    public OCRCustomTextRect(Rect boundingBox) {
        if(boundingBox!=null) {
            this.height = boundingBox.height();
            this.width = boundingBox.width();
            this.x = boundingBox.left;
            this.y = boundingBox.top;
        }
    }

    /** Returns the exact center y-coordinate of the rectangle, in {@code float} form. */
    public final float exactCenterY() {
        return y + height * 0.5f;
    }

    /** Returns the floored center y-coordinate of the rectangle. */
    public final int centerY() {
        // For example, y 2029 and height 31 give (2029 + 2029 + 31) >> 1 = 2044, while
        // exactCenterY gives 2044.5.
        return (y + y + height) >> 1;
    }

}
