// Stand-in for the scanner SDK (net.syvodor.snap.lib.detector.PageAspectRatio).
package net.syvodor.snap.lib.detector;

public final class PageAspectRatio {
    private final double width;
    private final double height;

    public PageAspectRatio(double width, double height) {
        this.width = width;
        this.height = height;
    }
}
