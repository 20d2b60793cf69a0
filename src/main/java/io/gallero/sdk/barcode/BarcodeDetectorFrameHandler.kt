/*
 * Runs barcode detection on camera preview frames and passes each outcome to registered result
 * handlers. The preview buffer calls handleFrame for each frame. A frame is decoded only when
 * detection is enabled, no pause is running and the license is active. A non-null result pauses
 * detection for the configured interval, and a timer task lifts the pause. Handlers sit in an
 * insertion-ordered set with its own lock, separate from the instance lock that handleFrame holds.
 */
package io.gallero.sdk.barcode

import android.content.Context

import io.gallero.sap.SapManager
import io.gallero.sdk.GalleroSDK
import io.gallero.sdk.barcode.entity.BarcodeFormat
import io.gallero.sdk.barcode.entity.BarcodeScanningResult

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean

import net.syvodor.snap.sap.SapManagerProvider
import net.syvodor.snap.camera.PreviewBuffer
import net.syvodor.snap.camera.GalleroCameraView
import net.syvodor.snap.util.log.Logger
import net.syvodor.snap.util.log.LoggerProvider

open class BarcodeDetectorFrameHandler(context: Context, galleroSDK: GalleroSDK) : PreviewBuffer.FrameHandler {

    private val handlers = LinkedHashSet<ResultHandler>()

    private val logger: Logger = LoggerProvider.getLogger()
    private val barcodeDetector: GalleroBarcodeDetector
    internal val sapManager: SapManager

    var isEnabled = true

    /**
     * Cleared on each hit and set again by a timer task or by setDetectionInterval. It is atomic
     * because the timer thread writes it while the frame thread reads it.
     */
    internal val intervalEnabled = AtomicBoolean(true)
    /**
     * Read only when a pause timer is scheduled, so a change applies from the next detection on.
     */
    private var detectionIntervalInMs = DEFAULT_BARCODE_DETECTION_INTERVAL_IN_MS.toLong()

    init {
        this.barcodeDetector = galleroSDK.barcodeDetector()
        this.sapManager = SapManagerProvider.getInstance()
    }

    @Synchronized
    override fun handleFrame(previewFrame: PreviewBuffer.FrameHandler.Frame): Boolean {
        logger.logMethod()

        if (!isEnabled)
            return false

        if (!intervalEnabled.get())
            return false

        // Checked after the enabled and pause checks, so an inactive license throws only for
        // frames that would otherwise be decoded.
        if (!sapManager.isLicenseActive) {
            throw RuntimeException("GalleroSDK: ERROR - GalleroSDK license is not valid or expired.")
        }

        val barcodeResult: BarcodeScanningResult?

        if (previewFrame.finderRect == null) {
            barcodeResult = barcodeDetector.decodeWithState(
                    previewFrame.frame,
                    previewFrame.width,
                    previewFrame.height,
                    previewFrame.frameOrientation)
        } else {
            barcodeResult = barcodeDetector.decodeWithState(
                    previewFrame.frame,
                    previewFrame.width,
                    previewFrame.height,
                    previewFrame.frameOrientation,
                    previewFrame.finderRect)
        }

        // With the 10000 ms default, a hit at time t makes frames until about t+10 s return false
        // early. A new Timer is created for each hit.
        if (barcodeResult != null) {
            intervalEnabled.set(false)
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    intervalEnabled.set(true)
                }
            }, detectionIntervalInMs)
        }

        // Null results reach the handlers too, so they also see decoded frames that held no
        // barcode.
        return notifyHandlers(barcodeResult)
    }

    fun addResultHandler(handler: ResultHandler) {
        synchronized(handlers) {
            handlers.add(handler)
        }
    }

    fun removeResultHandler(handler: ResultHandler) {
        synchronized(handlers) {
            handlers.remove(handler)
        }
    }

    /**
     * Lifts a running pause at once. A timer that is already scheduled still fires later and sets
     * the flag to true again.
     */
    fun setDetectionInterval(detectionIntervalInMs: Long) {
        this.detectionIntervalInMs = detectionIntervalInMs
        intervalEnabled.set(true)
    }

    fun setBarcodeFormatsFilter(barcodeFormats: List<BarcodeFormat>) {
        barcodeDetector.setBarcodeFormatsFilter(barcodeFormats)
    }

    internal fun notifyHandlers(detectedBarcode: BarcodeScanningResult?): Boolean {
        var oneHandled = false

        synchronized(handlers) {
            // Iterates a copy, so a handler that adds or removes handlers does not disturb the
            // loop. The non-short-circuit or makes every handler get called even after one returns
            // true.
            for (handler in handlers.toList()) {
                val handled = handler.handleResult(detectedBarcode)
                oneHandled = oneHandled or handled
            }
        }

        return oneHandled
    }

    interface ResultHandler {
        fun handleResult(detectedBarcodes: BarcodeScanningResult?): Boolean
    }

    companion object {

        private val DEFAULT_BARCODE_DETECTION_INTERVAL_IN_MS = 10000

        /**
         * Builds a handler and registers it with the view's preview buffer in one step. The
         * returned instance is where callers add result handlers and change settings.
         */
        @JvmStatic
        fun attach(cameraView: GalleroCameraView, galleroSDK: GalleroSDK): BarcodeDetectorFrameHandler {
            val handler = BarcodeDetectorFrameHandler(cameraView.context, galleroSDK)
            cameraView.previewBuffer.addFrameHandler(handler)
            return handler
        }
    }
}
