package io.gallero.sdk.barcode

import android.graphics.Rect
import io.gallero.sdk.barcode.entity.BarcodeFormat
import io.gallero.sdk.barcode.entity.BarcodeScanningResult

/**
 * The decode methods may return null instead of a result, for example while scanning is disabled
 * or the detector cannot run. Callers must handle both null and an empty result.
 */
interface GalleroBarcodeDetector {

    /**
     * Sets or unsets the Flag allowing full barcode scanning.
     */
    fun enableBarcodeScan(barcodeScanEnabled: Boolean)

    /**
     * Set filter for decoding process. Only barcodes from the list {barcodeFormats}
     * will be included in the scanning results.
     * Note: empty list means all formats are allowed
     */
    fun setBarcodeFormatsFilter(barcodeFormats: List<BarcodeFormat>)

    /**
     * Starts the decoding process with current internal state.
     */
    fun decodeWithState(
            data: ByteArray,
            width: Int,
            height: Int,
            frameOrientation: Int
    ): BarcodeScanningResult?

    /**
     * Starts the decoding process with current internal state.
     * Only barcodes inside {finderRect} will be processed.
     */
    fun decodeWithState(
            data: ByteArray,
            width: Int,
            height: Int,
            frameOrientation: Int,
            finderRect: Rect
    ): BarcodeScanningResult?

    /**
     * Available barcode detector implementations.
     */
    enum class BarcodeDetectorType {
        GoogleVision,
        ZXing,
        Gallero,
    }
}
