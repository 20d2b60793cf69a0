/*
 * Prepares receipt images. getOutputMediaFile names a new JPEG in the Download folder, getUri
 * shares a file through the app's FileProvider, and checkFile downsizes, rotates and saves an
 * image and writes its thumbnail. checkFile also records the final size in the static width and
 * height; PDFs pass through untouched.
 */
package com.zalvebex.declaree.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.zalvebex.declaree.interfaces.ImageErrorCallBack;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Receipt images: where they are stored and how they are prepared before they become a resource.
 */
public class ImageHelper {

    /**
     * The longest side allowed; e.g. a 4000 x 3000 photo gets scale 2048/4000 = 0.512 and becomes
     * 2048 x 1536.
     */
    private static final int MAX_SIDE = 2048;

    /** Size in pixels of the image last prepared by checkFile. */
    public static int height;
    /**
     * Static and shared by all callers, so each successful checkFile replaces the last values.
     */
    public static int width;

    public static boolean isExternalStorageWritable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** A new, not yet existing, JPEG file in Declaree/Download named after the current time. */
    public static File getOutputMediaFile(Context context) {
        FileUtils.createFolder();
        // The millisecond stamp keeps two captures within one second apart, and Locale.US keeps
        // the digits ASCII in any app language.
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        // The same path as FileUtils.ROOT plus /Download; the file itself is not created here.
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Utils.declaree_dir + "/Download", "IMG_" + stamp + ".jpg");
    }

    /** A content URI other apps (the camera) can write to; null when the file cannot be shared. */
    public static Uri getUri(Context context, File file) {
        try {
            // The authority must match the provider declared as packageName + ".provider"; a file
            // outside its configured paths makes getUriForFile throw, which returns null.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getFilePath(File file) {
        return file.getAbsolutePath();
    }

    /**
     * Scales the image down to at most MAX_SIDE pixels per side, turns it upright from its EXIF
     * orientation and saves it as JPEG: a picked image (copy true) into a new file of the app,
     * a photo taken for the app in place, and its thumbnail as Declaree/Thumbnail/.<name>. A PDF
     * is used as it is. Returns the stored path, or null when the image cannot be read.
     */
    public static String checkFile(ImageErrorCallBack callBack, File file, boolean copy, Context context) {
        // The check uses the extension only, and ignores case, so "SCAN.PDF" also passes
        // unchanged.
        if (".pdf".equalsIgnoreCase(FileUtils.getExtension(file.getPath()))) {
            return getFilePath(file);
        }
        // Rotation comes before scaling, so the scale below is taken from the upright bitmap's
        // sides.
        Bitmap bitmap = BitmapUtils.rotateBitmap(BitmapUtils.createFromPath(file.getPath(), MAX_SIDE, MAX_SIDE), file);
        if (bitmap == null) {
            return null;
        }
        float scale = (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight());
        // A scale of 1 or more means both sides already fit; images are never enlarged.
        if (scale < 1) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        // With copy false the source file is overwritten by the processed JPEG.
        File target = copy ? getOutputMediaFile(context) : file;
        if (!BitmapUtils.saveBitmap(callBack, target, bitmap)) {
            return null;
        }
        // Set only after a successful save, so a failed call leaves the previous image's size.
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        // extractThumbnail gives a centre crop of 320 x 320, saved in the Thumbnail folder under
        // the target's name.
        BitmapUtils.saveThumbBitmap(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Utils.declaree_dir + "/Thumbnail", target.getName()), ThumbnailUtils.extractThumbnail(bitmap, 320, 320));
        return getFilePath(target);
    }
}
