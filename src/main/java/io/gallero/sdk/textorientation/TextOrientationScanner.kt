/*
 * Declares text orientation recognition for a decoded bitmap or for raw JPEG bytes with explicit
 * width and height.
 */
package io.gallero.sdk.textorientation

import android.graphics.Bitmap
import io.gallero.textorientation.model.TextOrientation

interface TextOrientationScanner {
    fun recognizeBitmap(bitmap: Bitmap, requestedConfidence: Float): TextOrientation
    fun recognizeJPEG(jpeg: ByteArray, width: Int, height: Int, requestedConfidence: Float): TextOrientation
}
