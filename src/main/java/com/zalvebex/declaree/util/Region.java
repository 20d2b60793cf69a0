/*
 * Holds the two nested objects that Gson reads from the JSON keys "shape_attributes" and
 * "region_attributes". @Expose marks them for inclusion when Gson is configured to exclude
 * unannotated fields.
 */
package com.zalvebex.declaree.util;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Region {

    @SerializedName("shape_attributes")
    @Expose
    private ShapeAttributes shapeAttributes;

    @SerializedName("region_attributes")
    @Expose
    private RegionAttributes regionAttributes;

    public ShapeAttributes getShapeAttributes() {
        return shapeAttributes;
    }

    public void setShapeAttributes(ShapeAttributes shapeAttributes) {
        this.shapeAttributes = shapeAttributes;
    }

    public RegionAttributes getRegionAttributes() {
        return regionAttributes;
    }

    public void setRegionAttributes(RegionAttributes regionAttributes) {
        this.regionAttributes = regionAttributes;
    }

}
