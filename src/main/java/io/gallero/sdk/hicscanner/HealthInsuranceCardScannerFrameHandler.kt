package io.gallero.sdk.hicscanner

import io.gallero.hicscanner.model.HealthInsuranceCardRecognitionResult
import io.gallero.sap.SapManager
import io.gallero.sdk.GalleroSDK

import net.syvodor.snap.sap.SapManagerProvider
import net.syvodor.snap.camera.PreviewBuffer
import net.syvodor.snap.camera.GalleroCameraView
import net.syvodor.snap.util.log.Logger
import net.syvodor.snap.util.log.LoggerProvider

/**
 * The HIC Scanner frame handler that can be attached to a [GalleroCameraView].
 */
open class HealthInsuranceCardScannerFrameHandler(galleroSDK: GalleroSDK) : PreviewBuffer.FrameHandler {

    private val logger : Logger = LoggerProvider.getLogger()
    val sapManager : SapManager =  SapManagerProvider.getSapManager()
    /**
     * Resolved once per handler, when the handler is constructed.
     */
    private val healthInsuranceCardScanner : HealthInsuranceCardScanner = galleroSDK.healthInsuranceCardScanner()
    /**
     * A set, so registering the same handler twice still calls it once per frame. Guarded by its
     * own lock, so add and remove wait only while results are delivered, not during recognition.
     */
    private val handlers = mutableSetOf<ResultHandler>()

    companion object {
        /**
         * Attach the Health Insurance Card Scanner to the Camera View to receive the recognition callback on each frame
         *
         * @param cameraView to attach the Health Insurance Card Scanner
         * @param galleroSDK to create the health insurance card scanner
         * @return the Health Insurance Card Scanner instance
         */
        @JvmStatic
        fun attach(cameraView: GalleroCameraView, galleroSDK: GalleroSDK): HealthInsuranceCardScannerFrameHandler {
            // Registered with the preview buffer at once. Results reach no one until
            // addResultHandler is called.
            val handler = HealthInsuranceCardScannerFrameHandler(galleroSDK)
            cameraView.previewBuffer.addFrameHandler(handler)
            return handler
        }
    }

    /**
     * When false, frames are skipped, no result handler is called, and the camera is not asked to
     * pause.
     */
    var isEnabled = true

    /**
     * The Health Insurance Card frame handler result.
     */
    interface ResultHandler {
        /**
         * handle the result of a recognition
         *
         * @param recognitionResult the result of the recognition
         * @return should handle the result of a recognition
         */
        fun handleResult(recognitionResult: HealthInsuranceCardRecognitionResult?): Boolean
    }

    /**
     * Processes one frame at a time per instance.
     */
    @Synchronized
    override fun handleFrame(previewFrame: PreviewBuffer.FrameHandler.Frame): Boolean {
        logger.logMethod()
        if (!isEnabled) {
            return false
        }

        // Checked on every frame. Throwing here ends frame handling; the silent subclass reports
        // this case to handlers instead.
        if (!sapManager.isLicenseActive) {
            throw RuntimeException("GalleroSDK: ERROR - GalleroSDK license is not valid or expired.")
        }
        var hic : HealthInsuranceCardRecognitionResult? = null
        // With no finder rectangle the whole frame is searched.
        hic = if (previewFrame.finderRect == null) {
            healthInsuranceCardScanner.detectAndRecognize(previewFrame.frame, previewFrame.width, previewFrame.height, previewFrame.frameOrientation)
        } else
        {
            healthInsuranceCardScanner.detectAndRecognizeWithFinderOverlay(previewFrame.frame, previewFrame.width, previewFrame.height, previewFrame.frameOrientation, previewFrame.finderRect)
        }
        return notifyHandlers(hic)
    }

    fun addResultHandler(handler: ResultHandler) {
        synchronized(handlers) { handlers.add(handler) }
    }

    fun removeResultHandler(handler: ResultHandler) {
        synchronized(handlers) { handlers.remove(handler) }
    }

    fun notifyHandlers(recognitionResult: HealthInsuranceCardRecognitionResult?): Boolean {
        synchronized(handlers) {
            var needsCameraPause = false
            // Uses `or`, not `||`, so every handler still receives the result after one has asked
            // to pause. The return is true if any handler returned true, and false when none are
            // registered.
            handlers.toList().forEach { handler -> needsCameraPause = needsCameraPause or handler.handleResult(recognitionResult)}
            return needsCameraPause
        }
    }
}
