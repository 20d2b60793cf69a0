/*
 * Orders ScanCamera.LanguageConfidenceNew entries by descending confidence, so a sorted list
 * starts with the most confident one.
 */
package com.zalvebex.declaree.activity;

import java.util.Comparator;

class LanguageConfidenceComparator implements Comparator<ScanCamera.LanguageConfidenceNew> {

    LanguageConfidenceComparator(ScanCamera scanCamera) {
        this.scanCamera = scanCamera;
    }

    private final ScanCamera scanCamera;
    @Override
    public int compare(ScanCamera.LanguageConfidenceNew o1, ScanCamera.LanguageConfidenceNew o2) {
        // Comparing o2 to o1 reverses the natural order of the confidence values, which gives the
        // descending sort.
        return o2.getConfidence().compareTo(o1.confidence);
    }
}
