/*
 * Keeps a double array of features and returns that same array reference, so a change made through
 * either side is seen by both.
 */
package com.zalvebex.declaree.pojo;

import com.zalvebex.declaree.pojo.ocr.OCRCustomTextRect;

public class AmountFeature {
    private double[] features;

    public AmountFeature(Double amount, double[] features, OCRCustomTextRect boundingBox) {
        this.features = features;
    }

    public double[] getFeatures() {
        return features;
    }
}
