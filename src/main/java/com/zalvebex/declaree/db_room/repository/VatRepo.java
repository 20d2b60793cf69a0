/*
 * Writes VAT rates with the organization id stamped on them and, for a category's VAT, also adds a
 * row to the mapping table. Reads return VATs by category, by organization, by id or by
 * percentage, and list results are copied into new ArrayLists.
 */
package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.dao.VatDao;
import com.zalvebex.declaree.db_room.dao.VatsMappingCategoryDao;
import com.zalvebex.declaree.db_room.entity.VatsMappingCategory;
import com.zalvebex.declaree.pojo.Vats;

import java.util.ArrayList;

/**
 * Stores VAT rates per organization and links them to categories through vats_mapping_category.
 */
public class VatRepo {

    VatDao vatDao;
    VatsMappingCategoryDao vatsMappingCategoryDao;

    public VatRepo(DeclareeDatabase db) {
        if (vatDao == null) {
            vatDao = db.vatDao();
        }
        vatsMappingCategoryDao = db.vatsMappingCategoryDao();
    }

    public long insertOrReplaceVats(Vats vats, Long orgId) {
        vats.setOrg_id(orgId);
        return vatDao.insertOrReplaceVat(vats);
    }

    public void insertOrReplaceVatOfCategory(Vats vats, long categoryId, long orgId) {
        insertOrReplaceVats(vats, orgId);
        // The mapping takes the id from vats.getVatsId() and ignores the value returned by the
        // save, so the object's own id is what links the VAT to the category.
        vatsMappingCategoryDao.mapVatsWithCAtegory(new VatsMappingCategory(vats.getVatsId(), categoryId));
    }

    public ArrayList<Vats> getCategoryVats(long categoryId) {
        return new ArrayList<>(vatDao.getCategoryVats(categoryId));
    }

    /**
     * A null id (nothing linked) returns null without a query.
     */
    public Vats getVat(Long vatId) {
        if (vatId == null)
            return null;
        return vatDao.getVat(vatId);
    }

    public ArrayList<Vats> getAllVats(long orgId) {
        return new ArrayList<>(vatDao.getAllVats(orgId));
    }

    /**
     * Both percentage and orgId go to the DAO, so the lookup is scoped to one organization.
     */
    public Vats getVatByPercentage(double percentage, long orgId) {
        return vatDao.getVatByPercentage(percentage, orgId);
    }
}
