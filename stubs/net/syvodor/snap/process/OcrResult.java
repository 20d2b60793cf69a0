// Stand-in for the scanner SDK (net.syvodor.snap.process.OcrResult).
package net.syvodor.snap.process;

public final class OcrResult {
    private OcrResult() {}
}
