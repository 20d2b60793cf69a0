// Stand-in for the scanner SDK (io.gallero.hicscanner.HICRecognizer: the native card recognizer is not on this machine, so nothing is recognized).
package io.gallero.hicscanner;

import android.graphics.Bitmap;
import android.graphics.Rect;

import io.gallero.hicscanner.model.HealthInsuranceCardRecognitionResult;

public class HICRecognizer {
    public HICRecognizer(String ocrBlobsPath) {
    }

    public HealthInsuranceCardRecognitionResult recognizeFromNV21(byte[] image, int width, int height, int orientation) {
        return null;
    }

    public HealthInsuranceCardRecognitionResult recognizeInAreaFromNV21(byte[] image, int width, int height, Rect area, int orientation) {
        return null;
    }

    public HealthInsuranceCardRecognitionResult recognizeFromJPEG(byte[] image, int width, int height, int orientation) {
        return null;
    }

    public HealthInsuranceCardRecognitionResult recognizeFromBitmap(Bitmap image, int orientation) {
        return null;
    }

    public HealthInsuranceCardRecognitionResult detectAndRecognizeFromNV21(byte[] image, int width, int height, int orientation) {
        return null;
    }

    public HealthInsuranceCardRecognitionResult detectAndRecognizeInAreaFromNV21(byte[] image, int width, int height, Rect area, int orientation) {
        return null;
    }

    public HealthInsuranceCardRecognitionResult detectAndRecognizeFromJPEG(byte[] image, int width, int height, int orientation) {
        return null;
    }

    public HealthInsuranceCardRecognitionResult detectAndRecognizeFromBitmap(Bitmap image, int orientation) {
        return null;
    }
}
