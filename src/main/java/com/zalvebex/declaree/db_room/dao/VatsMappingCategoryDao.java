/*
 * Declares the operations on VAT-to-category links: listing every link, adding one, and listing or
 * deleting the links of one category.
 */
package com.zalvebex.declaree.db_room.dao;

import com.zalvebex.declaree.db_room.entity.VatsMappingCategory;

import java.util.List;

public interface VatsMappingCategoryDao {

    List<VatsMappingCategory> getVatsMappingCategories();

    long mapVatsWithCAtegory(VatsMappingCategory mappingCategory);

    int deleteVatsCategoryMapping(long category_id);

    List<VatsMappingCategory> getVatsCategoryMapping(long category_id);
}
