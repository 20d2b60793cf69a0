// Stand-in for the scanner SDK (io.gallero.sdk.persistence.Page: a stored page).
package io.gallero.sdk.persistence;

import android.graphics.PointF;

import io.gallero.sdk.process.ImageFilterType;

import java.util.List;

public class Page {
    private final String pageId;
    private final ImageFilterType filter;
    private final List<PointF> polygon;

    public Page(String pageId, ImageFilterType filter, List<PointF> polygon) {
        this.pageId = pageId;
        this.filter = filter;
        this.polygon = polygon;
    }

    public String getPageId() {
        return pageId;
    }

    public ImageFilterType getFilter() {
        return filter;
    }

    public List<PointF> getPolygon() {
        return polygon;
    }
}
