// Stand-in for the scanner SDK (net.syvodor.snap.camera.ContourDetectorFrameHandler): runs the contour detector on preview frames and reports each result).
package net.syvodor.snap.camera;

import android.graphics.PointF;

import net.syvodor.snap.lib.detector.ContourDetector;
import net.syvodor.snap.lib.detector.DetectionResult;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class ContourDetectorFrameHandler implements PreviewBuffer.FrameHandler {
    private final Set<ResultHandler> handlers = new CopyOnWriteArraySet<>();
    private final ContourDetector detector = new ContourDetector();
    private boolean enabled = true;
    private double acceptedAngleScore;
    private double acceptedSizeScore;

    public static ContourDetectorFrameHandler attach(GalleroCameraView cameraView) {
        ContourDetectorFrameHandler handler = new ContourDetectorFrameHandler();
        cameraView.getPreviewBuffer().addFrameHandler(handler);
        return handler;
    }

    public void setAcceptedAngleScore(double acceptedAngleScore) {
        this.acceptedAngleScore = acceptedAngleScore;
    }

    public void setAcceptedSizeScore(double acceptedSizeScore) {
        this.acceptedSizeScore = acceptedSizeScore;
    }

    public void addResultHandler(ResultHandler handler) {
        handlers.add(handler);
    }

    public void removeResultHandler(ResultHandler handler) {
        handlers.remove(handler);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean handleFrame(Frame previewFrame) {
        if (!enabled) {
            return false;
        }
        DetectionResult result = detector.detect(previewFrame.frame, previewFrame.width, previewFrame.height);
        DetectedFrame detectedFrame = new DetectedFrame(result, detector.getPolygonF());
        boolean consumed = false;
        for (ResultHandler handler : handlers) {
            consumed |= handler.handleResult(detectedFrame);
        }
        return consumed;
    }

    public interface ResultHandler {
        boolean handleResult(DetectedFrame detectedFrame);
    }

    public static final class DetectedFrame {
        public final DetectionResult detectionResult;
        public final List<PointF> polygon;

        DetectedFrame(DetectionResult detectionResult, List<PointF> polygon) {
            this.detectionResult = detectionResult;
            this.polygon = polygon;
        }
    }
}
