/*
 * Removes every link between VATs and one category from the mapping table and returns the DAO's
 * int result. VatRepo adds these links when a category's VAT is saved.
 */
package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.dao.VatsMappingCategoryDao;

public class VatsMappingCategoryRepo {

    VatsMappingCategoryDao vatsMappingCategoryDao;

    public VatsMappingCategoryRepo(DeclareeDatabase db) {
        if (vatsMappingCategoryDao == null) {
            vatsMappingCategoryDao = db.vatsMappingCategoryDao();
        }
    }

    public int deleteVatsCategoryMapping(long categoryId) {
        return vatsMappingCategoryDao.deleteVatsCategoryMapping(categoryId);
    }
}
