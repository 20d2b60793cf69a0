/*
 * Pairs a VAT id with a category id. The constructor takes the VAT id first, and neither value
 * changes afterwards.
 */
package com.zalvebex.declaree.db_room.entity;

public class VatsMappingCategory {
    private Long vatId;
    private Long categoryId;

    public VatsMappingCategory(Long vatId, Long categoryId) {
        this.vatId = vatId;
        this.categoryId = categoryId;
    }

    public Long getVatId() {
        return vatId;
    }

    public Long getCategoryId() {
        return categoryId;
    }
}
