package io.gallero.sdk.hicscanner

import android.graphics.Bitmap
import android.graphics.Rect

import io.gallero.hicscanner.HICRecognizer
import io.gallero.hicscanner.model.HealthInsuranceCardRecognitionResult

import java.io.IOException

import javax.inject.Inject

import net.syvodor.snap.blob.BlobManager

/**
 * Forwards every call unchanged to one HICRecognizer. The in-area calls pass finderRect before
 * orientation, the reverse of this interface's parameter order, so keep that order when editing
 * them.
 */
internal class DefaultHealthInsuranceCardScanner @Inject constructor(
        blobManager: BlobManager
) : HealthInsuranceCardScanner {

    /**
     * Built eagerly during injection. An IOException while resolving the OCR blob directory
     * becomes a RuntimeException, so construction fails instead of producing a scanner that has no
     * OCR data.
     */
    private val hicRecognizer: HICRecognizer = HICRecognizer(try{blobManager.ocrBlobsDirectory.path}catch (e : IOException){ throw RuntimeException("HIC scanner OCR blob is not available.")})

    /**
     * Recognize Health insurance card on a whole NV21 image.
     *
     * @param image   The whole preview frame image buffer as NV21.
     * @param width   The frame image width.
     * @param height  The frame image height.
     * @param orientation The 'Frame Orientation' is the orientation of the image or rotation of the device in respect to an "upright" up>down orientation. Possible values are 0, 90, 180, 270.
     * @return The [HealthInsuranceCardRecognitionResult], may be null if recognition failed.
     */
    override fun recognize(image: ByteArray, width: Int, height: Int, orientation: Int): HealthInsuranceCardRecognitionResult? =
            hicRecognizer.recognizeFromNV21(image, width, height, orientation)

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
    override fun recognizeWithFinderOverlay(image: ByteArray, width: Int, height: Int, orientation: Int, finderRect: Rect): HealthInsuranceCardRecognitionResult? =
            hicRecognizer.recognizeInAreaFromNV21(image, width, height, finderRect, orientation)

    /**
     * Recognize health insurance card data on a JPEG frame.
     *
     * @param image   The whole preview frame image buffer as JPEG byte buffer.
     * @param width   The frame image width.
     * @param height  The frame image height.
     * @param orientation The 'Frame Orientation' is the orientation of the image or rotation of the device in respect to an "upright" up>down orientation. Possible values are 0, 90, 180, 270.
     * @return The [HealthInsuranceCardRecognitionResult], may be null if recognition failed.
     */
    override fun recognizeJPEG(image: ByteArray, width: Int, height: Int, orientation: Int): HealthInsuranceCardRecognitionResult? =
            hicRecognizer.recognizeFromJPEG(image, width, height, orientation)

    /**
     * A Bitmap carries its own size, so no width or height is passed. As with the other recognize
     * variants, the result may be null when recognition fails.
     */
    override fun recognizeBitmap(image: Bitmap, orientation: Int): HealthInsuranceCardRecognitionResult? =
            hicRecognizer.recognizeFromBitmap(image, orientation)

    /**
     * Recognize Health insurance card on a whole NV21 image with card detection (reported in "cardImage"-field).
     *
     * @param image   The whole preview frame image buffer as NV21.
     * @param width   The frame image width.
     * @param height  The frame image height.
     * @param orientation The 'Frame Orientation' is the orientation of the image or rotation of the device in respect to an "upright" up>down orientation. Possible values are 0, 90, 180, 270.
     * @return The [HealthInsuranceCardRecognitionResult] with card detection. The associated image is marked as privat and will only be available as long as the HealthInsuranceCardRecognitionResult object exists.
     */
    override fun detectAndRecognize(image: ByteArray, width: Int, height: Int, orientation: Int): HealthInsuranceCardRecognitionResult? =
            hicRecognizer.detectAndRecognizeFromNV21(image, width, height, orientation)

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
    override fun detectAndRecognizeWithFinderOverlay(image: ByteArray, width: Int, height: Int, orientation: Int, finderRect: Rect): HealthInsuranceCardRecognitionResult? =
            hicRecognizer.detectAndRecognizeInAreaFromNV21(image, width, height, finderRect, orientation)

    /**
     * Recognize health insurance card data on a JPEG frame with card detection (reported in "cardImage"-field).
     *
     * @param image   The whole preview frame image buffer as JPEG byte buffer.
     * @param width   The frame image width.
     * @param height  The frame image height.
     * @param orientation The 'Frame Orientation' is the orientation of the image or rotation of the device in respect to an "upright" up>down orientation. Possible values are 0, 90, 180, 270.
     * @return The [HealthInsuranceCardRecognitionResult] with card detection. The associated image is marked as privat and will only be available as long as the HealthInsuranceCardRecognitionResult object exists.
     */
    override fun detectAndRecognizeJPEG(image: ByteArray, width: Int, height: Int, orientation: Int): HealthInsuranceCardRecognitionResult? =
            hicRecognizer.detectAndRecognizeFromJPEG(image, width, height, orientation)

    /**
     * Bitmap counterpart of detectAndRecognize. The detected card image is kept only while the
     * returned result object exists, so copy it before dropping the result.
     */
    override fun detectAndRecognizeBitmap(image: Bitmap, orientation: Int): HealthInsuranceCardRecognitionResult? =
            hicRecognizer.detectAndRecognizeFromBitmap(image, orientation)

}
