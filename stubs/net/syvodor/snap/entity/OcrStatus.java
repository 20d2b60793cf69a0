// Stand-in for the scanner SDK (net.syvodor.snap.entity.OcrStatus).
package net.syvodor.snap.entity;

public enum OcrStatus {
    PENDING
}
