// Stand-in for the scanner SDK (net.syvodor.snap.payformscanner.PayFormScanner): the native form scanner, not on this machine).
package net.syvodor.snap.payformscanner;

public interface PayFormScanner {
    io.gallero.payformscanner.PayFormScanner.DetectionResult preVerifyForm(byte[] image, int width, int height, int frameOrientation);
}
