// Stand-in for the scanner SDK (net.syvodor.snap.entity.OptimizationType): page image filters).
package net.syvodor.snap.entity;

import java.util.Locale;

public enum OptimizationType {
    NONE, COLOR_ENHANCED, GRAYSCALE, BINARIZED;

    public String getName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
