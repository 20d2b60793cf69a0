// Stand-in for the scanner SDK (net.syvodor.snap.entity.Language): OCR languages).
package net.syvodor.snap.entity;

public enum Language {
    ENG, DEU, NLD, FRA
}
