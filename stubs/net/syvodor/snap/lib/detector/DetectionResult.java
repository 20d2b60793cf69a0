// Stand-in for the scanner SDK (net.syvodor.snap.lib.detector.DetectionResult)).
package net.syvodor.snap.lib.detector;

public enum DetectionResult {
    OK, OK_BUT_TOO_SMALL, OK_BUT_BAD_ANGLES, OK_BUT_BAD_ASPECT_RATIO, ERROR_NOTHING_DETECTED, ERROR_TOO_NOISY, ERROR_TOO_DARK
}
