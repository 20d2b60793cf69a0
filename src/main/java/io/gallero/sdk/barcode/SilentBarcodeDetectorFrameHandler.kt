/*
 * Runs the inherited barcode frame handling on camera preview frames, but only while the handler
 * is enabled and its interval flag is set; otherwise a frame is not handled and false is returned.
 * An inactive license, or any RuntimeException raised during the inherited handling, is not thrown
 * but passed to the registered handlers as a license-invalid result. attach builds a handler for a
 * camera view and registers it with that view's preview buffer.
 */
package io.gallero.sdk.barcode

import android.content.Context
import io.gallero.sdk.GalleroSDK
import io.gallero.sdk.barcode.entity.BarcodeScanningResult
import net.syvodor.snap.camera.PreviewBuffer
import net.syvodor.snap.camera.GalleroCameraView

class SilentBarcodeDetectorFrameHandler(context: Context, galleroSDK: GalleroSDK) : BarcodeDetectorFrameHandler(context, galleroSDK) {

    @Synchronized
    override fun handleFrame(previewFrame: PreviewBuffer.FrameHandler.Frame): Boolean {
        if (isEnabled && intervalEnabled.get()) {
            if (!sapManager.isLicenseActive()) {
                return notifyHandlers(BarcodeScanningResult(BarcodeScanningResult.ERROR_LICENSE_INVALID))
            } else {
                try {
                    // A RuntimeException from the inherited handling, such as the detector's
                    // license exception, is reported to the handlers instead of reaching the
                    // preview buffer.
                    return super.handleFrame(previewFrame)
                } catch (e: RuntimeException) {
                    return notifyHandlers(BarcodeScanningResult(BarcodeScanningResult.ERROR_LICENSE_INVALID))
                }
            }
        }
        return false
    }

    companion object {
        @JvmStatic
        fun attach(
                cameraView: GalleroCameraView,
                galleroSDK: GalleroSDK
        ): BarcodeDetectorFrameHandler {
            val c = cameraView.context
            // The returned handler is already registered, so the caller only keeps it for later
            // configuration or removal.
            val barcodeDetectorFrameHandler = SilentBarcodeDetectorFrameHandler(c, galleroSDK)
            cameraView.previewBuffer.addFrameHandler(barcodeDetectorFrameHandler)
            return barcodeDetectorFrameHandler
        }

        private const val DEFAULT_BARCODE_DETECTION_INTERVAL_IN_MS = 10000
    }
}
