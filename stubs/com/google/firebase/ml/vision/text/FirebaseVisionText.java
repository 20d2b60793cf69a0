// Stand-in for com.google.firebase.ml.vision.text.FirebaseVisionText (Firebase ML Vision): recognized text, blocks, lines and elements.
package com.google.firebase.ml.vision.text;

import android.graphics.Rect;

import java.util.List;

/**
 * Abstract here, while the library's FirebaseVisionText is a concrete class.
 */
public abstract class FirebaseVisionText {
    public abstract String getText();

    public abstract List<TextBlock> getTextBlocks();

    public abstract static class TextBlock {
        public abstract String getText();

        public abstract Rect getBoundingBox();

        public abstract List<Line> getLines();
    }

    public abstract static class Line {
        public abstract String getText();

        public abstract Rect getBoundingBox();

        public abstract List<Element> getElements();
    }

    public abstract static class Element {
        public abstract String getText();

        public abstract Rect getBoundingBox();
    }
}
