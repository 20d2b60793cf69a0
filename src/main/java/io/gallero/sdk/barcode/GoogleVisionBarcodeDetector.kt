/*
 * Adapts the Google Mobile Vision barcode detector to the GalleroBarcodeDetector interface. One
 * detector instance is held and rebuilt whenever the format filter changes, while an atomic flag
 * switches scanning on or off. Each decode checks the flag first and then the license, runs
 * detection on an NV21 frame and turns every detected barcode into a BarcodeItem with app-level
 * format and corner points. Filter changes and decodes are synchronized on this object, so a
 * rebuild never overlaps a detection that is using the same detector. A decode returns null when
 * scanning is off or the detector is missing or not operational, and throws RuntimeException when
 * the license is inactive.
 */
package io.gallero.sdk.barcode

import android.content.Context
import android.graphics.ImageFormat
import android.graphics.Point
import android.graphics.Rect
import android.util.SparseArray
import androidx.core.util.forEach
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import io.gallero.sap.SapManager
import io.gallero.sdk.barcode.entity.BarcodeFormat
import io.gallero.sdk.barcode.entity.BarcodeItem
import io.gallero.sdk.barcode.entity.BarcodeScanningResult
import io.gallero.sdk.barcode.entity.ResultPoint
import java.nio.MappedByteBuffer
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import net.syvodor.snap.sap.SapManagerProvider

class GoogleVisionBarcodeDetector @Inject constructor(private val context: Context) : GalleroBarcodeDetector {

    /**
     * Starts as true, so scanning is on until enableBarcodeScan(false) is called; it is atomic so
     * it can be toggled without taking the object lock.
     */
    private val barcodeScanEnabled = AtomicBoolean(true)

    /**
     * Built without a format restriction; setBarcodeFormatsFilter replaces it.
     */
    private var detector: BarcodeDetector? = BarcodeDetector.Builder(context).build()

    private val sapManager: SapManager = SapManagerProvider.getInstance()

    override fun enableBarcodeScan(barcodeScanEnabled: Boolean) {
        this.barcodeScanEnabled.set(barcodeScanEnabled)
    }

    /**
     * Synchronized with both decode methods, so no detection can run on the detector while it is
     * being released and replaced.
     */
    @Synchronized
    override fun setBarcodeFormatsFilter(barcodeFormats: List<BarcodeFormat>) {
        if (barcodeFormats.isEmpty()) {
            // The old detector is released before its replacement is built, in both branches.
            detector!!.release()
            detector = BarcodeDetector.Builder(context).build()

        } else {
            detector!!.release()

            var formatsFlags = 0
            // The flags are OR-ed together, e.g. [QR_CODE, EAN_13] gives QR_CODE or EAN_13; a
            // format that getGVFormat maps to 0 adds nothing.
            barcodeFormats.forEach {
                formatsFlags = formatsFlags or getGVFormat(it)
            }
            detector = BarcodeDetector.Builder(context).setBarcodeFormats(formatsFlags).build()
        }
    }

    @Synchronized
    override fun decodeWithState(data: ByteArray, width: Int, height: Int, frameOrientation: Int): BarcodeScanningResult? {

        val barcodes: MutableList<BarcodeItem> = ArrayList()

        // This compareAndSet only succeeds when the flag is false and writes false back, so it
        // acts as a read that returns null while scanning is disabled.
        if (this.barcodeScanEnabled.compareAndSet(false, false)) return null

        // The license is checked after the enabled flag, so a disabled detector returns null
        // without throwing.
        if (!sapManager.isLicenseActive()) {
            throw RuntimeException("GalleroSDK: ERROR - GalleroSDK license is not valid or expired.")
        }

        if (detector != null && detector!!.isOperational) {
            // Wraps the caller's frame bytes as a buffer so the detector can read them as NV21
            // image data of the given size.
            val mappedByteBuffer = MappedByteBuffer.wrap(data)

            val frame = Frame.Builder().setImageData(mappedByteBuffer, width, height, ImageFormat.NV21).build()

            val barcodeSparseArray = detector!!.detect(frame)

            // Every detected barcode is kept, with its raw value stored both as text and as its
            // bytes.
            barcodeSparseArray.forEach { _, barcode ->
                val appBarcode = BarcodeItem(
                        barcode.rawValue,
                        barcode.rawValue.toByteArray(),
                        getCornerPoints(barcode.cornerPoints),
                        getAppFormat(barcode.format)
                )

                barcodes.add(appBarcode)
            }
            return BarcodeScanningResult(barcodes)
        }

        return null
    }

    @Synchronized
    override fun decodeWithState(data: ByteArray, width: Int, height: Int, frameOrientation: Int, finderRect: Rect): BarcodeScanningResult? {
        val barcodes: MutableList<BarcodeItem> = ArrayList()

        if (barcodeScanEnabled.compareAndSet(false, false)) return null

        if (!sapManager.isLicenseActive()) {
            throw RuntimeException("GalleroSDK: ERROR - GalleroSDK license is not valid or expired.")
        }

        // The finder rectangle is given in view orientation, while detection runs on the unrotated
        // frame; for orientations other than 0 and 180 its axes are swapped to match.
        if (detector != null && detector!!.isOperational) {
            var frameWidth = width
            // use the frame height as width in case of portrait frame orientation
            if (frameOrientation != 0 && frameOrientation != 180) {
                frameWidth = height
            }

            val width_: Int = if (frameOrientation != 0 && frameOrientation != 180) {
                finderRect.height()
            } else {
                finderRect.width()
            }
            val height_: Int = if (frameOrientation != 0 && frameOrientation != 180) {
                finderRect.width()
            } else {
                finderRect.height()
            }

            // exchange left and top in case of portrait frame orientation
            val left: Int = if (frameOrientation != 0 && frameOrientation != 180) {
                finderRect.top
            } else {
                finderRect.left
            }
            // Example: a 640x480 frame at orientation 90 with finderRect (100, 50, 300, 450) gives
            // frameWidth 480, width_ 400, height_ 200, left 50 and top 480 - 300 = 180, so the
            // rectangle becomes (50, 180, 450, 380).
            val top: Int = if (frameOrientation != 0 && frameOrientation != 180) {
                frameWidth - finderRect.right
            } else {
                finderRect.top
            }


            val finderRectNormalized = Rect(left, top, left + width_, top + height_)

            val mappedByteBuffer = MappedByteBuffer.wrap(data)

            val frame = Frame.Builder().setImageData(mappedByteBuffer, width, height, ImageFormat.NV21).build()

            val barcodeSparseArray: SparseArray<Barcode> = detector!!.detect(frame)

            barcodeSparseArray.forEach { _, barcode ->
                if (finderRectNormalized.contains(barcode.boundingBox)) {

                    val appBarcode = BarcodeItem(
                            barcode.rawValue,
                            barcode.rawValue.toByteArray(),
                            getCornerPoints(barcode.cornerPoints),
                            getAppFormat(barcode.format)
                    )
                    barcodes.add(appBarcode)
                }

            }
            return BarcodeScanningResult(barcodes)
        }
        return null
    }

    /**
     * Copies each corner point into a float ResultPoint, keeping the detector's order.
     */
    private fun getCornerPoints(ps: Array<out Point>): Array<ResultPoint?> {
        val points = ArrayList<ResultPoint?>()
        ps.forEach {
            points.add(ResultPoint(it.x.toFloat(), it.y.toFloat()))
        }
        return points.toTypedArray()
    }


    /**
     * Any detector format outside this table is reported as BarcodeFormat.UNKNOWN.
     */
    private fun getAppFormat(format: Int): BarcodeFormat {
        return when (format) {
            com.google.android.gms.vision.barcode.Barcode.CODE_128 -> BarcodeFormat.CODE_128
            com.google.android.gms.vision.barcode.Barcode.CODE_39 -> BarcodeFormat.CODE_39
            com.google.android.gms.vision.barcode.Barcode.CODE_93 -> BarcodeFormat.CODE_93
            com.google.android.gms.vision.barcode.Barcode.EAN_13 -> BarcodeFormat.EAN_13
            com.google.android.gms.vision.barcode.Barcode.EAN_8 -> BarcodeFormat.EAN_8
            com.google.android.gms.vision.barcode.Barcode.UPC_A -> BarcodeFormat.UPC_A
            com.google.android.gms.vision.barcode.Barcode.UPC_E -> BarcodeFormat.UPC_E
            com.google.android.gms.vision.barcode.Barcode.PDF417 -> BarcodeFormat.PDF_417
            com.google.android.gms.vision.barcode.Barcode.QR_CODE -> BarcodeFormat.QR_CODE
            com.google.android.gms.vision.barcode.Barcode.AZTEC -> BarcodeFormat.AZTEC
            com.google.android.gms.vision.barcode.Barcode.DATA_MATRIX -> BarcodeFormat.DATA_MATRIX
            com.google.android.gms.vision.barcode.Barcode.CODABAR -> BarcodeFormat.CODABAR
            com.google.android.gms.vision.barcode.Barcode.ITF -> BarcodeFormat.ITF
            else -> BarcodeFormat.UNKNOWN
        }
    }

    /**
     * Formats without a matching detector flag return 0, which leaves the combined flags in
     * setBarcodeFormatsFilter unchanged.
     */
    private fun getGVFormat(barcodeFormat: BarcodeFormat): Int {
        return when (barcodeFormat) {
            BarcodeFormat.CODE_128 -> com.google.android.gms.vision.barcode.Barcode.CODE_128
            BarcodeFormat.CODE_39 -> com.google.android.gms.vision.barcode.Barcode.CODE_39
            BarcodeFormat.CODE_93 -> com.google.android.gms.vision.barcode.Barcode.CODE_93
            BarcodeFormat.EAN_13 -> com.google.android.gms.vision.barcode.Barcode.EAN_13
            BarcodeFormat.EAN_8 -> com.google.android.gms.vision.barcode.Barcode.EAN_8
            BarcodeFormat.UPC_A -> com.google.android.gms.vision.barcode.Barcode.UPC_A
            BarcodeFormat.UPC_E -> com.google.android.gms.vision.barcode.Barcode.UPC_E
            BarcodeFormat.PDF_417 -> com.google.android.gms.vision.barcode.Barcode.PDF417
            BarcodeFormat.QR_CODE -> com.google.android.gms.vision.barcode.Barcode.QR_CODE
            BarcodeFormat.AZTEC -> com.google.android.gms.vision.barcode.Barcode.AZTEC
            BarcodeFormat.DATA_MATRIX -> com.google.android.gms.vision.barcode.Barcode.DATA_MATRIX
            BarcodeFormat.CODABAR -> com.google.android.gms.vision.barcode.Barcode.CODABAR
            BarcodeFormat.ITF -> com.google.android.gms.vision.barcode.Barcode.ITF
            else -> 0
        }
    }
}
