/*
 * Carries one decoded barcode's text, raw bytes, bit count, location points and formats, and moves
 * it through Android Parcels. writeToParcel and Creator.createFromParcel must keep one field
 * order: text, bytes, bit count, a presence flag with size and per-point flags, the format's enum
 * name, then the document format. The points array is the only mutable field, and addResultPoints
 * replaces it with a new array.
 */
package io.gallero.sdk.barcode.entity

import android.os.Parcel
import android.os.Parcelable
import io.gallero.barcodescanner.model.BarCodeScannerDocumentFormat

/**
 * Holds all fields of a detected barcode/QR code.
 *
 * @property text Content of the detected barcode/QR code
 * @property rawBytes Raw bytes of the detected barcode/QR code.
 * @property numBits Number of valid bits in rawBytes
 * @property resultPoints Points relating to the barcode/QR code's location in the image
 * @property barcodeFormat Format defining the type of barcode code
 * @property barcodDocumentFormat Document format type of the detected barcode/QR code
 */
class BarcodeItem(
    val text: String,
    val rawBytes: ByteArray?,
    val numBits: Int,
    var resultPoints: Array<ResultPoint?>? = null,
    val barcodeFormat: BarcodeFormat,
    val barcodDocumentFormat: BarCodeScannerDocumentFormat? = null) : Parcelable {

    /**
     * Derives numBits from the byte count, so 3 raw bytes give 24 bits and null bytes give 0.
     */
    @JvmOverloads
    constructor(text: String,
                rawBytes: ByteArray?,
                resultPoints: Array<ResultPoint?>?,
                format: BarcodeFormat,
                documentFormat: BarCodeScannerDocumentFormat? = null)
            : this(text, rawBytes, rawBytes?.size?.times(8) ?: 0, resultPoints, format, documentFormat)

    /**
     * A null current array is replaced outright, even by null; a null or empty newPoints leaves
     * existing points unchanged.
     */
    fun addResultPoints(newPoints: Array<ResultPoint?>?) {
        val oldPoints = resultPoints
        if (oldPoints == null) {
            resultPoints = newPoints
        } else if (newPoints != null && newPoints.isNotEmpty()) {
            // Old points come first, then new ones, so 2 old and 3 new give a 5-slot array with
            // new points at indexes 2 to 4.
            val allPoints = arrayOfNulls<ResultPoint>(oldPoints.size + newPoints.size)
            System.arraycopy(oldPoints, 0, allPoints, 0, oldPoints.size)
            System.arraycopy(newPoints, 0, allPoints, oldPoints.size, newPoints.size)
            resultPoints = allPoints
        }
    }

    class Creator : Parcelable.Creator<BarcodeItem> {
        override fun createFromParcel(`in`: Parcel): BarcodeItem {
            return `in`
                    .run {
                        // Throws if the parcel holds a null string here.
                        val text = readString()!!
                        val rawBytes = createByteArray()
                        val numBits = readInt()

                        // A 0 flag means the item was written with no points array, so
                        // resultPoints stays null.
                        val pointsCount = readInt()
                        val resultPoints = with(pointsCount) {
                            if (this != 0) {
                                val size = readInt()
                                val resultPoints = arrayOfNulls<ResultPoint>(size)
                                for (i in 0 until size) {
                                    // Each slot has its own flag, so null points keep their
                                    // positions.
                                    resultPoints[i] = if (readInt() != 0) ResultPoint.CREATOR.createFromParcel(this@run) else null
                                }
                                resultPoints
                            } else {
                                null
                            }
                        }

                        // valueOf throws if the parcel carries a name that this BarcodeFormat
                        // lacks.
                        val barcodeFormat = BarcodeFormat.valueOf(readString()!!)
                        val barcodDocumentFormat = readParcelable<BarCodeScannerDocumentFormat?>(BarcodeItem::class.java.classLoader)

                        return BarcodeItem(text, rawBytes, numBits, resultPoints, barcodeFormat, barcodDocumentFormat)
                    }
        }

        override fun newArray(size: Int): Array<BarcodeItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BarcodeItem> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(text)
            writeByteArray(rawBytes)
            writeInt(numBits)

            // Writes 1 then the size for an array, or a single 0 for null, as createFromParcel
            // expects.
            resultPoints?.run {
                writeInt(1)
                size.let {
                    writeInt(it)
                    for (i in 0 until it) {
                        get(i)?.run {
                            writeInt(1)
                            writeToParcel(parcel, 0)
                        }
                                ?: writeInt(0)
                    }
                }
            }
                    ?: writeInt(0)

            // The enum is written by name, so reading depends on names, not ordinals.
            writeString(barcodeFormat.name)
            writeParcelable(barcodDocumentFormat, flags)
        }
    }
}
