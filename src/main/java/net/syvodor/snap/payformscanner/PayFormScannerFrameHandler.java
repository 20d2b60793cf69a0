/*
 * Receives camera preview frames, runs each one through the PayFormScanner's pre-verification and
 * passes the detection result to the registered ResultHandlers. attach creates the frame handler
 * and registers it with the camera view's preview buffer. The value handleFrame returns tells the
 * buffer whether any handler consumed the result. The enabled flag gates all processing.
 */
package net.syvodor.snap.payformscanner;

import android.content.Context;

import io.gallero.sap.SapManager;

import java.util.LinkedHashSet;
import java.util.Set;

import net.syvodor.snap.camera.PreviewBuffer;
import net.syvodor.snap.camera.GalleroCameraView;
import net.syvodor.snap.sap.SapManagerProvider;
import net.syvodor.snap.util.log.Logger;
import net.syvodor.snap.util.log.LoggerProvider;

public class PayFormScannerFrameHandler implements PreviewBuffer.FrameHandler {
    private final Logger logger = LoggerProvider.getLogger();
    /**
     * Insertion-ordered, so handlers are notified in the order they were added, and adding the
     * same handler twice registers it only once.
     */
    private final Set<ResultHandler> handlers = new LinkedHashSet<>();
    private final SapManager sapManager;

    private boolean enabled = true;
    private PayFormScanner payFormScanner;

    public interface ResultHandler {
        boolean handleResult(io.gallero.payformscanner.PayFormScanner.DetectionResult result);
    }

    public PayFormScannerFrameHandler(Context context, PayFormScanner payFormScanner) {
        this.payFormScanner = payFormScanner;
        sapManager = SapManagerProvider.getSapManager();
    }

    public static PayFormScannerFrameHandler attach(GalleroCameraView cameraView, PayFormScanner payFormScanner) {
        PayFormScannerFrameHandler frameHandler = new PayFormScannerFrameHandler(
                cameraView.getContext(), payFormScanner
        );
        cameraView.getPreviewBuffer().addFrameHandler(frameHandler);
        return frameHandler;
    }

    @Override
    public synchronized boolean handleFrame(PreviewBuffer.FrameHandler.Frame previewFrame) {
        logger.logMethod();
        // A disabled handler returns false before the license check, so its frames go unconsumed
        // and no exception is thrown.
        if (!enabled) return false;

        // When the handler is enabled and the license is inactive, the frame fails with an
        // unchecked exception rather than returning false.
        if (!sapManager.isLicenseActive()) {
            throw new RuntimeException("GalleroSDK: ERROR - GalleroSDK license is not valid or expired.");
        }

        return notifyHandlers(payFormScanner.preVerifyForm(previewFrame.frame,
                previewFrame.width, previewFrame.height, previewFrame.frameOrientation));
    }

    public void addResultHandler(ResultHandler handler) {
        synchronized (handlers) {
            handlers.add(handler);
        }
    }

    public void removeResultHandler(ResultHandler handler) {
        synchronized (handlers) {
            handlers.remove(handler);
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    private boolean notifyHandlers(io.gallero.payformscanner.PayFormScanner.DetectionResult result) {
        boolean consumed = false;
        synchronized (handlers) {
            // The loop runs over an array copy, so a handler that adds or removes handlers inside
            // handleResult does not disturb it. |= does not short-circuit, so every handler sees
            // the result: false followed by true yields true.
            for (ResultHandler handler : handlers.toArray(new ResultHandler[0])) {
                consumed |= handler.handleResult(result);
            }
        }
        return consumed;
    }
}
