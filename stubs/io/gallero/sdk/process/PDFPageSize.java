// Stand-in for the scanner SDK (io.gallero.sdk.process.PDFPageSize).
package io.gallero.sdk.process;

public enum PDFPageSize {
    FROM_IMAGE, A4
}
