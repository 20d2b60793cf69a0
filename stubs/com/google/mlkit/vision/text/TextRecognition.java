// Stand-in for com.google.mlkit.vision.text.TextRecognition (ML Kit text recognition): the on-device model is not installed on this machine, so every request fails.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Tasks;

public final class TextRecognition {
    private TextRecognition() {}

    public static TextRecognizer getClient() {
        return image -> Tasks.forException(new IllegalStateException("Text recognition model is not available"));
    }
}
