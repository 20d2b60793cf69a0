// Stand-in for the scanner SDK (net.syvodor.snap.camera.PreviewBuffer): camera preview frames handed to frame handlers).
package net.syvodor.snap.camera;

import android.graphics.Rect;
import android.graphics.RectF;

public interface PreviewBuffer {
    void addFrameHandler(FrameHandler frameHandler);

    void removeFrameHandler(FrameHandler frameHandler);

    interface FrameHandler {
        boolean handleFrame(Frame previewFrame);

        final class Frame {
            public final byte[] frame;
            public final int width;
            public final int height;
            public final int frameOrientation;
            public final Rect finderRect;
            public final RectF cameraRect;
            public final int finderInnerThreshold;
            public final int finderOuterThreshold;

            public Frame(byte[] frame, int width, int height, int frameOrientation, Rect finderRect, RectF cameraRect,
                         int finderInnerThreshold, int finderOuterThreshold) {
                this.frame = frame;
                this.width = width;
                this.height = height;
                this.frameOrientation = frameOrientation;
                this.finderRect = finderRect;
                this.cameraRect = cameraRect;
                this.finderInnerThreshold = finderInnerThreshold;
                this.finderOuterThreshold = finderOuterThreshold;
            }
        }
    }
}
