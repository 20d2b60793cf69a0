package io.gallero.sdk.hicscanner

import io.gallero.hicscanner.model.HealthInsuranceCardRecognitionResult
import io.gallero.sdk.GalleroSDK
import io.gallero.sdk.barcode.entity.BarcodeScanningResult

import net.syvodor.snap.camera.PreviewBuffer
import net.syvodor.snap.camera.GalleroCameraView

/**
 * The silent HIC Scanner frame handler that can be attached to a [GalleroCameraView].
 */
class SilentHealthInsuranceCardFrameHandler(galleroSDK: GalleroSDK) : HealthInsuranceCardScannerFrameHandler(galleroSDK) {

    companion object {

        /**
         * Attach the Silent Health Insurance Card Scanner to the Camera View to receive the recognition callback on each frame
         *
         * @param cameraView to attach the Silent Health Insurance Card Scanner
         * @param galleroSDK to create the Silent health insurance card scanner
         * @return the Silent Health Insurance Card Scanner instance
         */
        @JvmStatic
        fun attach(cameraView: GalleroCameraView, galleroSDK: GalleroSDK): HealthInsuranceCardScannerFrameHandler {
            // Returned as the base type, but frames are handled by the silent override.
            val handler = SilentHealthInsuranceCardFrameHandler(galleroSDK)
            cameraView.previewBuffer.addFrameHandler(handler)
            return handler
        }
    }

    @Synchronized
    override fun handleFrame(previewFrame: PreviewBuffer.FrameHandler.Frame): Boolean {
        if (!isEnabled) {
            return false
        }

        // Reported to the result handlers as a result with ERROR_LICENSE_INVALID, instead of being
        // thrown.
        if (!sapManager.isLicenseActive) {
            return notifyHandlers(HealthInsuranceCardRecognitionResult(BarcodeScanningResult.ERROR_LICENSE_INVALID))
        }

        // The superclass repeats the enabled and license checks. Its lock is the same instance
        // monitor and is reentrant, so nesting does not block.
        try {
            return super.handleFrame(previewFrame)
        } catch (e: RuntimeException) {
            // Any RuntimeException from recognition or from a result handler is reported with the
            // same license error code.
            return notifyHandlers(HealthInsuranceCardRecognitionResult(BarcodeScanningResult.ERROR_LICENSE_INVALID))
        }
    }
}
