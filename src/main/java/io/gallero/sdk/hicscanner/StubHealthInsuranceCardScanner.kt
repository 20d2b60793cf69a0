/*
 * Implements HealthInsuranceCardScanner with methods that each return null without reading their
 * image, size, orientation or rectangle arguments.
 */
package io.gallero.sdk.hicscanner

import android.graphics.Bitmap
import android.graphics.Rect

import io.gallero.hicscanner.model.HealthInsuranceCardRecognitionResult

/**
 * Holds no recognizer or other state, so building one needs no OCR blob directory and cannot throw
 * the RuntimeException that DefaultHealthInsuranceCardScanner raises when that path fails.
 */
internal class StubHealthInsuranceCardScanner : HealthInsuranceCardScanner {
    override fun recognize(image: ByteArray, width: Int, height: Int, orientation: Int): HealthInsuranceCardRecognitionResult? {
        return null
    }

    override fun recognizeWithFinderOverlay(image: ByteArray, width: Int, height: Int, orientation: Int, finderRect: Rect): HealthInsuranceCardRecognitionResult? {
        return null
    }

    override fun recognizeJPEG(image: ByteArray, width: Int, height: Int, orientation: Int): HealthInsuranceCardRecognitionResult? {
        return null
    }

    override fun recognizeBitmap(image: Bitmap, orientation: Int): HealthInsuranceCardRecognitionResult? {
        return null
    }

    /**
     * If this scanner backs a HealthInsuranceCardScannerFrameHandler, handleFrame passes this null
     * on to notifyHandlers, so every ResultHandler receives null and the frame returns true only
     * when some handler does.
     */
    override fun detectAndRecognize(image: ByteArray, width: Int, height: Int, orientation: Int): HealthInsuranceCardRecognitionResult? {
        return null
    }

    override fun detectAndRecognizeWithFinderOverlay(image: ByteArray, width: Int, height: Int, orientation: Int, finderRect: Rect): HealthInsuranceCardRecognitionResult? {
        return null
    }

    override fun detectAndRecognizeJPEG(image: ByteArray, width: Int, height: Int, orientation: Int): HealthInsuranceCardRecognitionResult? {
        return null
    }

    override fun detectAndRecognizeBitmap(image: Bitmap, orientation: Int): HealthInsuranceCardRecognitionResult? {
        return null
    }

}
