// Stand-in for the scanner SDK (net.syvodor.snap.entity.Page): one scanned page and its image files).
package net.syvodor.snap.entity;

import android.graphics.PointF;

import io.gallero.sdk.process.PDFPageSize;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Page {
    private final String id;
    private final Map<ImageType, int[]> imageSizes = new EnumMap<>(ImageType.class);
    private RotationType rotationType = RotationType.ROTATION_0;
    private OptimizationType optimizationType = OptimizationType.NONE;
    private List<PointF> polygon;
    private PDFPageSize pageSize;

    public Page() {
        this(UUID.randomUUID().toString());
    }

    public Page(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setImageSize(ImageType imageType, int width, int height) {
        imageSizes.put(imageType, new int[] {width, height});
    }

    public void setRotationType(RotationType rotationType) {
        this.rotationType = rotationType;
    }

    public OptimizationType getOptimizationType() {
        return optimizationType;
    }

    public void setOptimizationType(OptimizationType optimizationType) {
        this.optimizationType = optimizationType;
    }

    public List<PointF> getPolygon() {
        return polygon;
    }

    public void setPolygon(List<PointF> polygon) {
        this.polygon = polygon;
    }

    public PDFPageSize getPageSize() {
        return pageSize;
    }

    public void setPageSize(PDFPageSize pageSize) {
        this.pageSize = pageSize;
    }

    public enum ImageType {
        ORIGINAL("original.jpg"), PREVIEW("preview.jpg"), OPTIMIZED("optimized.jpg"), OPTIMIZED_PREVIEW("optimized_preview.jpg");

        private final String fileName;

        ImageType(String fileName) {
            this.fileName = fileName;
        }

        public String getFileName() {
            return fileName;
        }
    }
}
