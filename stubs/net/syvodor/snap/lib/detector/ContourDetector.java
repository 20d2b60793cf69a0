// Stand-in for the scanner SDK (net.syvodor.snap.lib.detector.ContourDetector): the native edge detector is not on this machine, so no document contour is ever found and the polygon is the whole image).
package net.syvodor.snap.lib.detector;

import android.graphics.Bitmap;
import android.graphics.PointF;

import java.util.Arrays;
import java.util.List;

public class ContourDetector {
    private static final List<PointF> WHOLE_IMAGE = Arrays.asList(new PointF(0f, 0f), new PointF(1f, 0f), new PointF(1f, 1f), new PointF(0f, 1f));

    public DetectionResult detect(Bitmap image) {
        return DetectionResult.ERROR_NOTHING_DETECTED;
    }

    public DetectionResult detect(byte[] nv21, int width, int height) {
        return DetectionResult.ERROR_NOTHING_DETECTED;
    }

    public List<PointF> getPolygonF() {
        return WHOLE_IMAGE;
    }

    public Bitmap processImageAndRelease(Bitmap image, List<PointF> polygon, int imageFilter) {
        float left = 1f, top = 1f, right = 0f, bottom = 0f;
        for (PointF p : polygon) {
            left = Math.min(left, p.x);
            top = Math.min(top, p.y);
            right = Math.max(right, p.x);
            bottom = Math.max(bottom, p.y);
        }
        int x = Math.round(left * image.getWidth());
        int y = Math.round(top * image.getHeight());
        int width = Math.max(1, Math.round(right * image.getWidth()) - x);
        int height = Math.max(1, Math.round(bottom * image.getHeight()) - y);
        return Bitmap.createBitmap(image, x, y, width, height);
    }
}
