/*
 * Decodes an image file into a bitmap sized to given limits. A bounds-only pass reads the
 * dimensions, computeInSampleSize picks a subsampling factor, and a second pass decodes the
 * reduced pixels. getScaledBitmap then stretches the result so its longer side equals the matching
 * limit. decodeFile returns null on any exception.
 */
package com.zalvebex.declaree.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileInputStream;

public class BitmapHelper {

    /**
     * isNeedToSmallerImage only switches the pixel format to RGB_565, two bytes per pixel instead
     * of four. The sample size always comes from the rounded-ratio branch.
     */
    public static Bitmap decodeFile(File f, int minWidth, int minHeight, boolean isNeedToSmallerImage) {
        try {
            //Decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            // Fills only outWidth and outHeight; this pass allocates no pixel memory.
            o.inJustDecodeBounds = true;
            FileInputStream fis = new FileInputStream(f);
            BitmapFactory.decodeStream(fis, null, o);

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inTempStorage = new byte[16 * 1024];
            options.inSampleSize = computeInSampleSize(o, minWidth, minHeight, false);

            options.inPurgeable = true;
            if (isNeedToSmallerImage) {
                options.inDither = false;
                options.inPreferredConfig = Bitmap.Config.RGB_565; // reduce size
            }
            else {
                options.inDither = true;
                options.inPreferredConfig = Bitmap.Config.ARGB_8888; // increase size
            }
            // Decode bitmap with inSampleSize set
            FileInputStream fillIn = new FileInputStream(f);
            Bitmap tempMap = BitmapFactory.decodeStream(fillIn, null, options);
            float tempWidth = options.outWidth;
            float tempHeight = options.outHeight;
            // If both sides are under their limits, the decoded size is kept. Otherwise a wider
            // image gets width minWidth, and a taller or square one gets height minHeight, with
            // the other side kept in proportion. For example, a 2000x1500 decode with limits
            // 1000x1000 becomes 1000x750.
            if (tempWidth < minWidth && tempHeight < minHeight) {
                // already within bounds, keep the decoded size
            } else if (tempWidth > tempHeight) {
                tempHeight = ((minWidth * tempHeight) / tempWidth);
                tempWidth = minWidth;
            } else {
                tempWidth = ((minHeight * tempWidth) / tempHeight);
                tempHeight = minHeight;
            }
            Bitmap resultBitmap = getScaledBitmap(tempMap, (int) tempWidth,
                    (int) tempHeight);
            return resultBitmap;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns a subsampling factor for BitmapFactory. With isNeedSmallerImage it halves both sides
     * while each half still meets the request: 4000x3000 for 1000x1000 halves once, stops at 750 <
     * 1000, and returns 2. Otherwise it returns the smaller rounded ratio, which is 3 for the same
     * input, or 0 for an image under half the request; BitmapFactory treats 0 as 1.
     */
    public static int computeInSampleSize(BitmapFactory.Options options,
                                          int reqWidth, int reqHeight, boolean isNeedSmallerImage) {

        int isPowerof2 = 1;
        // Raw height and width of image
        int height = options.outHeight;
        int width = options.outWidth;

        if (isNeedSmallerImage) {
            while (true) {

                if ((width / 2) < reqWidth || (height / 2) < reqHeight) {

                    break;
                }
                width /= 2;
                height /= 2;
                isPowerof2 *= 2;
            }
            return isPowerof2;
        } else {
            // Calculate ratios of height and width to requested height and
            // width
            final int heightRatio = Math.round((float) height
                    / (float) reqHeight);
            final int widthRatio = Math.round((float) width
                    / (float) reqWidth);

            // Choose the smallest ratio as inSampleSize value
            int inSampleSize = heightRatio < widthRatio ? heightRatio
                    : widthRatio;
            return inSampleSize;
        }
    }

    /**
     * Scales width and height separately by requested over actual size, so proportions hold only
     * when the requested sizes are proportional; filtering is off.
     */
    public static Bitmap getScaledBitmap(Bitmap bm, int reqWidth, int reqHeight) {

        int width = bm.getWidth();

        int height = bm.getHeight();

        // calculate the scale

        float scaleWidth = ((float) reqWidth) / width;

        float scaleHeight = ((float) reqHeight) / height;

        // createa matrix for the manipulation

        Matrix matrix = new Matrix();

        // resize the bit map

        matrix.postScale(scaleWidth, scaleHeight);

        // recreate the new Bitmap

        Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height,
                matrix, false);

        return resizedBitmap;
    }

}
