package io.gallero.sdk.hicscanner

import android.graphics.Bitmap
import android.graphics.Rect

import io.gallero.hicscanner.model.HealthInsuranceCardRecognitionResult

/**
 * Health insurance card (HIC) Scanner API.
 *
 * The HIC Scanner is a part of the SDK.
 */
interface HealthInsuranceCardScanner {

    /**
     * Recognize Health insurance card on a whole NV21 image.
     *
     * @param image   The whole preview frame image buffer as NV21.
     * @param width   The frame image width.
     * @param height  The frame image height.
     * @param orientation The 'Frame Orientation' is the orientation of the image or rotation of the device in respect to an "upright" up>down orientation. Possible values are 0, 90, 180, 270.
     * @return The [HealthInsuranceCardRecognitionResult], may be null if recognition failed.
     */
    @Deprecated("") fun recognize(image: ByteArray, width: Int, height: Int, orientation: Int): HealthInsuranceCardRecognitionResult?

    /**
     * Recognize health insurance card data on a whole NV21 image restricted to the rectangle defined by finderRect.
     *
     * @param image   The whole preview frame image buffer as NV21.
     * @param width   The frame image width.
     * @param height  The frame image height.
     * @param orientation The 'Frame Orientation' is the orientation of the image or rotation of the device in respect to an "upright" up>down orientation. Possible values are 0, 90, 180, 270.
     * @param finderRect The restricting rectangle - only content inside the rectangle is analysed.
     * @return The [HealthInsuranceCardRecognitionResult], may be null if recognition failed.
     */
    @Deprecated("") fun recognizeWithFinderOverlay(image: ByteArray, width: Int, height: Int, orientation: Int, finderRect: Rect): HealthInsuranceCardRecognitionResult?

    /**
     * Recognize health insurance card data on a JPEG frame.
     *
     * @param image   The whole preview frame image buffer as JPEG byte buffer.
     * @param width   The frame image width.
     * @param height  The frame image height.
     * @param orientation The 'Frame Orientation' is the orientation of the image or rotation of the device in respect to an "upright" up>down orientation. Possible values are 0, 90, 180, 270.
     * @return The [HealthInsuranceCardRecognitionResult], may be null if recognition failed.
     */
    @Deprecated("") fun recognizeJPEG(image : ByteArray, width: Int, height: Int, orientation: Int): HealthInsuranceCardRecognitionResult?

    /**
     * Recognize health insurance card data on a bitmap.
     *
     * @param image   The bitmap that holds the image data.
     * @param orientation The 'Frame Orientation' is the orientation of the image or rotation of the device in respect to an "upright" up>down orientation. Possible values are 0, 90, 180, 270.
     * @return The [HealthInsuranceCardRecognitionResult], may be null if recognition failed.
     */
    @Deprecated("") fun recognizeBitmap(image: Bitmap, orientation: Int): HealthInsuranceCardRecognitionResult?

    /**
     * Recognize Health insurance card on a whole NV21 image with card detection (reported in "cardImage"-field).
     *
     * @param image   The whole preview frame image buffer as NV21.
     * @param width   The frame image width.
     * @param height  The frame image height.
     * @param orientation The 'Frame Orientation' is the orientation of the image or rotation of the device in respect to an "upright" up>down orientation. Possible values are 0, 90, 180, 270.
     * @return The [HealthInsuranceCardRecognitionResult] with card detection. The associated image is marked as privat and will only be available as long as the HealthInsuranceCardRecognitionResult object exists.
     */
    fun detectAndRecognize(image: ByteArray, width: Int, height: Int, orientation: Int): HealthInsuranceCardRecognitionResult?

    /**
     * Recognize health insurance card data on a whole NV21 image restricted to the rectangle defined by finderRect with card detection (reported in "cardImage"-field).
     *
     * @param image   The whole preview frame image buffer as NV21.
     * @param width   The frame image width.
     * @param height  The frame image height.
     * @param orientation The 'Frame Orientation' is the orientation of the image or rotation of the device in respect to an "upright" up>down orientation. Possible values are 0, 90, 180, 270.
     * @param finderRect The restricting rectangle - only content inside the rectangle is analysed.
     * @return The [HealthInsuranceCardRecognitionResult] with card detection. The associated image is marked as privat and will only be available as long as the HealthInsuranceCardRecognitionResult object exists.
     */
    fun detectAndRecognizeWithFinderOverlay(image: ByteArray, width: Int, height: Int, orientation: Int, finderRect: Rect): HealthInsuranceCardRecognitionResult?

    /**
     * Recognize health insurance card data on a JPEG frame with card detection (reported in "cardImage"-field).
     *
     * @param image   The whole preview frame image buffer as JPEG byte buffer.
     * @param width   The frame image width.
     * @param height  The frame image height.
     * @param orientation The 'Frame Orientation' is the orientation of the image or rotation of the device in respect to an "upright" up>down orientation. Possible values are 0, 90, 180, 270.
     * @return The [HealthInsuranceCardRecognitionResult] with card detection. The associated image is marked as privat and will only be available as long as the HealthInsuranceCardRecognitionResult object exists.
     */
    fun detectAndRecognizeJPEG(image: ByteArray, width: Int, height: Int, orientation: Int): HealthInsuranceCardRecognitionResult?

    /**
     * Recognize health insurance card data on a whole bitmap with card detection (reported in "cardImage"-field).
     *
     * @param image   The bitmap that represents the whole image.
     * @param orientation The 'Frame Orientation' is the orientation of the image or rotation of the device in respect to an "upright" up>down orientation. Possible values are 0, 90, 180, 270.
     * @return The [HealthInsuranceCardRecognitionResult] with card detection. The associated image is marked as privat and will only be available as long as the HealthInsuranceCardRecognitionResult object exists.
     */
    fun detectAndRecognizeBitmap(image: Bitmap, orientation: Int): HealthInsuranceCardRecognitionResult?
}
