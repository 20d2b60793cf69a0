// Stand-in for com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer (Firebase ML Vision): the cloud recognizer is not reachable from this machine, so every request fails.
package com.google.firebase.ml.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.common.FirebaseMLException;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

public final class FirebaseVisionTextRecognizer {
    public FirebaseVisionTextRecognizer() {}

    public Task<FirebaseVisionText> processImage(FirebaseVisionImage image) {
        return Tasks.forException(new FirebaseMLException("Cloud text recognition is not available", FirebaseMLException.UNAVAILABLE));
    }
}
