// Stand-in for the scanner SDK (io.gallero.sdk.process.ImageFilterType: page image filters).
package io.gallero.sdk.process;

import net.syvodor.snap.entity.OptimizationType;

public enum ImageFilterType {
    NONE, COLOR_ENHANCED, GRAYSCALE, BINARIZED;

    public static OptimizationType convertFilterTypeToOptimizationType(ImageFilterType filterType) {
        return OptimizationType.valueOf(filterType.name());
    }
}
