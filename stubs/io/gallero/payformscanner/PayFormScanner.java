// Stand-in for the scanner SDK (io.gallero.payformscanner.PayFormScanner): the native form scanner, not on this machine.
package io.gallero.payformscanner;

public interface PayFormScanner {
    final class DetectionResult {
        private DetectionResult() {}
    }
}
