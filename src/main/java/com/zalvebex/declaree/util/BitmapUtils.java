/*
 * Decodes, rotates and saves bitmaps for image files. createFromPath reads only the image bounds
 * first, asks calculateInSampleSize for a power-of-two reduction, then decodes at that reduced
 * size. rotateBitmap turns a decoded bitmap upright using the file's EXIF orientation, mapped
 * through exifToDegrees. saveBitmap and saveThumbBitmap write JPEGs at quality 90 and release
 * their streams through close. createFromPath, rotateBitmap and both save methods start by
 * requesting a garbage collection, and no method keeps state beyond the log tag.
 */
package com.zalvebex.declaree.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Log;

import com.zalvebex.declaree.interfaces.ImageErrorCallBack;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils
{
    private static final String TAG = "BitmapUtils";
    /**
     * Function to calculate the power-of-two sample size to decode an image
     * with, so that it stays larger than the required dimensions
     *
     * @param options        = contains the bounds of the image
     * @param requiredWidth  = width the image is wanted at
     * @param requiredHeight = height the image is wanted at
     * @return = sample size to decode the image with
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int requiredWidth, int requiredHeight)
    {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        Log.d(TAG, "calculateInSampleSize: ");
        // Example: a 4000x3000 image wanted at 1000x750 gives halves 2000 and 1500. At size 1 both
        // halves exceed the targets, so the size becomes 2. Then 1500/2 = 750 is not above 750, so
        // 2 is returned and the image decodes at 2000x1500. Bounds that are not above the targets,
        // such as those of a failed bounds read, keep 1.
        if (height > requiredHeight || width > requiredWidth)
        {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            // Doubling stops once either halved side would drop to its target or below, so each
            // decoded side stays at or above its target. A target of 0 keeps its check true until
            // that side shrinks to 0, so the other side decides.
            while ((halfHeight / inSampleSize) > requiredHeight
                    && (halfWidth / inSampleSize) > requiredWidth)
            {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
    public static Bitmap createFromPath(String filePath, int requiredWidth,
                                        int requiredHeight)
    {
        try
        {
            System.gc();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        BitmapFactory.Options options = null;
        // Any positive width or height turns on scaled decoding. With both at 0 or below, options
        // stays null and the file decodes at full size.
        if (requiredWidth > 0 || requiredHeight > 0)
        {
            options = new BitmapFactory.Options();
            // This first pass only fills outWidth and outHeight for calculateInSampleSize and
            // decodes no pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            options.inSampleSize = calculateInSampleSize(options,
                    requiredWidth, requiredHeight);
            // This must be reset; otherwise the second decodeFile would again read bounds only and
            // return no bitmap.
            options.inJustDecodeBounds = false;
        }
        return BitmapFactory.decodeFile(filePath, options);
    }
    public static Bitmap rotateBitmap(Bitmap source, File file)
    {
        try
        {
            System.gc();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        Log.d(TAG, "rotateBitmap: ");
        // A null bitmap or file gives null. The file supplies the EXIF data and the bitmap
        // supplies the pixels.
        if (source != null && file != null)
        {
            int width = source.getWidth();
            int height = source.getHeight();
            Matrix matrix = new Matrix();
            try
            {
                ExifInterface exif = new ExifInterface(file.getPath());
                // Only the three plain rotations map to non-zero degrees. Every other value,
                // mirrored ones included, leaves the matrix unrotated.
                int degree = exif.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL);
                degree = exifToDegrees(degree);
                if (degree != 0)
                {
                    matrix.preRotate(degree);
                }
            } catch (IOException e)
            {
                // unreadable EXIF data: keep the bitmap unrotated
            }
            BitmapFactory.Options option = new BitmapFactory.Options();
            option.inPurgeable = true;
            // The copy spans the whole source through the matrix, so a 90 or 270 degree turn swaps
            // width and height.
            return Bitmap.createBitmap(source, 0, 0, width, height, matrix, false);
        } else
        {
            return null;
        }
    }
    private static int exifToDegrees(int exifOrientation)
    {
        Log.d(TAG, "exifToDegrees: ");
        switch (exifOrientation)
        {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }
    public static boolean saveBitmap(ImageErrorCallBack callback, File file, Bitmap bitmap)
    {
        try
        {
            System.gc();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        Log.d(TAG, "saveBitmap: ");
        // Proceeds when either file or bitmap is set. With no bitmap the target file is still
        // opened, so it is created or emptied, and true is returned.
        if (file != null || bitmap != null)
        {
            FileOutputStream out = null;
            boolean status;
            try
            {
                out = new FileOutputStream(
                        ImageHelper.getFilePath(file));
                if (bitmap != null)
                {
                    try
                    {
                        // Compression errors are only logged and still end in true. Only a failure
                        // opening the stream reaches the callback, which must then be non-null.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                status = true;
            } catch (Exception e)
            {
                callback.imgSaveError();
                e.printStackTrace();
                status = false;
            } finally
            {
                close(out);
            }
            return status;
        } else
        {
            return false;
        }
    }
    public static void saveThumbBitmap(File file, Bitmap bitmap)
    {
        try
        {
            System.gc();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        Log.d(TAG, "saveThumbBitmap: ");
        if (file != null || bitmap != null)
        {
            FileOutputStream out = null;
            try
            {
                if (file != null)
                {
                    // Inserts a dot after each /Thumbnail/ segment, so .../Thumbnail/a.jpg becomes
                    // .../Thumbnail/.a.jpg. A path without that segment is written unchanged.
                    out = new FileOutputStream(file.getPath().replace(
                            "/Thumbnail/", "/Thumbnail/."));
                }
                if (bitmap != null)
                {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            } catch (Exception e)
            {
                e.printStackTrace();
            } finally
            {
                close(out);
            }
        }
    }
    /**
     * Shared by both save methods; it accepts null and logs a failing close instead of throwing
     * it.
     */
    private static void close(Closeable fd)
    {
        if (fd != null)
        {
            try
            {
                fd.close();
            } catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }
}
