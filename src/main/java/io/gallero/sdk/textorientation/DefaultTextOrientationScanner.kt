/*
 * Wraps a TextOrientationRecognizer built once from the path of the blob manager's OCR blobs
 * directory. Both bitmap and JPEG recognition calls are passed to it unchanged, along with their
 * requested confidence.
 */
package io.gallero.sdk.textorientation

import android.graphics.Bitmap
import io.gallero.textorientation.TextOrientationRecognizer
import io.gallero.textorientation.model.TextOrientation
import java.io.IOException
import javax.inject.Inject
import net.syvodor.snap.blob.BlobManager

class DefaultTextOrientationScanner @Inject constructor(
    blobManager: BlobManager
) : TextOrientationScanner {
    private val textOrientationRecognizer: TextOrientationRecognizer

    init {
        val ocrBlobsFolderPath = try {
            blobManager.ocrBlobsDirectory.path
        } catch (e: IOException) {
            // An IOException from the directory lookup becomes an unchecked RuntimeException, so
            // constructing the scanner fails instead of leaving the recognizer unassigned.
            throw RuntimeException("OCR blob is not available.")
        }

        textOrientationRecognizer = TextOrientationRecognizer(ocrBlobsFolderPath)
    }

    override fun recognizeBitmap(bitmap: Bitmap, requestedConfidence: Float): TextOrientation {
        return textOrientationRecognizer.recognizeBitmap(bitmap, requestedConfidence)
    }

    override fun recognizeJPEG(
        jpeg: ByteArray,
        width: Int,
        height: Int,
        requestedConfidence: Float
    ): TextOrientation {
        return textOrientationRecognizer.recognizeJPEG(jpeg, width, height, requestedConfidence)
    }
}
