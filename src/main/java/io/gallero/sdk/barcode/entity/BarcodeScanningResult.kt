package io.gallero.sdk.barcode.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Contains the full list of BarcodeItem entries and also the timestamp,
 * when the result was returned from the Barcode Processing Engine.
 *
 * Also contains the error code:
 * - NO_ERROR if no error occurred
 * - ERROR_LICENSE_INVALID if the license has not been set or the current license is invalid
 *
 * @property barcodeItems List of detected barcode items
 * @property timestamp Time when the BarcodeScanningResult was created
 * @property errorCode Current error code if an error occurred
 */
class BarcodeScanningResult(val barcodeItems: List<BarcodeItem>,
                            val timestamp: Long,
                            val errorCode: Int = NO_ERROR) : Parcelable {

    /**
     * The timestamp defaults to the current time, and errorCode is always NO_ERROR here.
     */
    @JvmOverloads
    constructor(barcodeItems: List<BarcodeItem>,
                timestamp: Long = System.currentTimeMillis()) : this(barcodeItems, timestamp, NO_ERROR)

    /**
     * An error result carries an empty item list and the current time.
     */
    constructor(errorCode: Int) : this(emptyList(), System.currentTimeMillis(), errorCode)

    class Creator : Parcelable.Creator<BarcodeScanningResult> {
        override fun createFromParcel(`in`: Parcel): BarcodeScanningResult {
            return `in`
                    .run {
                        // Reads the item count, then the items, then the timestamp and errorCode.
                        // This must mirror writeToParcel's order.
                        val size = readInt()
                        BarcodeScanningResult(
                                ArrayList<BarcodeItem>(size)
                                        .let {
                                            for (i in 0 until size) {
                                                it.add(BarcodeItem.CREATOR.createFromParcel(this))
                                            }
                                            it
                                        },
                                readLong(),
                                readInt())
                    }
        }

        override fun newArray(size: Int): Array<BarcodeScanningResult?> = arrayOfNulls(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BarcodeScanningResult> = Creator()
        /**
         * NO_ERROR is -1, not 0, so a zero errorCode matches neither constant.
         */
        @JvmField
        var NO_ERROR = -1
        @JvmField
        var ERROR_LICENSE_INVALID = 1
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // The count is written first so the reader knows how many items follow and can presize
            // its list.
            barcodeItems.size.let {
                writeInt(it)
                barcodeItems.forEach { item ->
                    item.writeToParcel(parcel, 0)
                }
            }

            writeLong(timestamp)
            writeInt(errorCode)
        }
    }
}
