/*
 * Implements the scanner with a fixed answer: both methods ignore every input and return
 * TEXT_ORIENTATION_NOTRECOGNIZED, needing no OCR blobs or recognizer.
 */
package io.gallero.sdk.textorientation

import android.graphics.Bitmap
import io.gallero.textorientation.model.TextOrientation
import javax.inject.Inject

class StubTextOrientationScanner @Inject constructor(): TextOrientationScanner {
    override fun recognizeBitmap(
        bitmap: Bitmap,
        requestedConfidence: Float
    ): TextOrientation = TextOrientation.TEXT_ORIENTATION_NOTRECOGNIZED

    override fun recognizeJPEG(
        jpeg: ByteArray,
        width: Int,
        height: Int,
        requestedConfidence: Float
    ): TextOrientation = TextOrientation.TEXT_ORIENTATION_NOTRECOGNIZED
}
