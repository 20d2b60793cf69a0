// Stand-in for the scanner SDK (io.gallero.textorientation.TextOrientationRecognizer: the native recognizer is not on this machine, so no orientation is recognized).
package io.gallero.textorientation;

import android.graphics.Bitmap;

import io.gallero.textorientation.model.TextOrientation;

public class TextOrientationRecognizer {
    public TextOrientationRecognizer(String ocrBlobsPath) {
    }

    public TextOrientation recognizeBitmap(Bitmap bitmap, float requestedConfidence) {
        return TextOrientation.TEXT_ORIENTATION_NOTRECOGNIZED;
    }

    public TextOrientation recognizeJPEG(byte[] jpeg, int width, int height, float requestedConfidence) {
        return TextOrientation.TEXT_ORIENTATION_NOTRECOGNIZED;
    }
}
