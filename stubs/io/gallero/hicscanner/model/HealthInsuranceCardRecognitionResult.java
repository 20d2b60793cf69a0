// Stand-in for the scanner SDK (io.gallero.hicscanner.model.HealthInsuranceCardRecognitionResult).
package io.gallero.hicscanner.model;

public class HealthInsuranceCardRecognitionResult {
    private final int errorCode;

    public HealthInsuranceCardRecognitionResult(int errorCode) {
        this.errorCode = errorCode;
    }
}
