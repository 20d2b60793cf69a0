/*
 * Stores and reads an organization's categories through the Room category DAO. Each category's
 * groups and VAT entries are handled by the group, group-mapping and VAT repositories, reached
 * through the shared DeclareeRepo. A save stamps the organization id, writes the category row,
 * then rebuilds the category's group links and VAT links. A read loads category rows and fills in
 * the groups and VATs of each row.
 */
package com.zalvebex.declaree.db_room.repository;

import android.util.Log;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.CategoryDao;
import com.zalvebex.declaree.pojo.Categories;
import com.zalvebex.declaree.pojo.Groups;
import com.zalvebex.declaree.pojo.Vats;

import java.util.ArrayList;
import java.util.List;

public class CategoryRepo {

    private CategoryDao categoryDao;
    private String TAG = "CategoryRepo";
    DeclareeRepo declareeRepo;

    public CategoryRepo(DeclareeDatabase declareeDatabase) {
        if (categoryDao == null) {
            categoryDao = declareeDatabase.categoryDao();
        }
        // All cross-table work below goes through this shared instance rather than through other
        // DAOs held here.
        declareeRepo = DeclareeRepo.getInstance();
    }

    /**
     * The org id is written onto the passed object itself, so the caller's Categories is changed
     * too. The DAO insert result is returned, and the group and VAT steps use that same value as
     * the category key.
     */
    public long insertOrReplaceCategory(Categories categories, long orgId) {
        Log.d(TAG, "insertOrReplaceCategory: " + categories.getName() + " --- " + orgId);
        categories.setOrg_id(orgId);

        long id = categoryDao.insertOrReplaceCategory(categories);

        // Existing group links are dropped by the category's own getId() before its groups are
        // added again, so groups the new data no longer lists do not stay linked.
        declareeRepo.getGroupMappingRepo().removeGroupMappingCategory(categories.getId());

        if (categories.getGroups() != null && categories.getGroups().size() > 0) {
            for (Groups groups : categories.getGroups()) {
                declareeRepo.getGroupRepo().insertOrReplaceGroupsOfCategory(groups, id);
            }
        }

        // Both branches clear the VAT links first. A non-empty list then re-inserts each VAT
        // linked to this category and org, while a null or empty list leaves the category with no
        // VAT links. A failed delete is only printed, so the inserts still run.
        if (categories.getVats() != null && categories.getVats().size() > 0) {
            try {
                declareeRepo.getVatsMappingCategoryRepo().deleteVatsCategoryMapping(id);
            } catch (Exception e) {
                e.printStackTrace();
            }
            for (Vats vats : categories.getVats()) {
                declareeRepo.getVatRepo().insertOrReplaceVatOfCategory(vats, id, orgId);
            }
        } else {
            try {
                declareeRepo.getVatsMappingCategoryRepo().deleteVatsCategoryMapping(id);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return id;
    }

    public ArrayList<Categories> getAllCategories(long orgId) {
        // Each row costs two extra lookups, one for its groups and one for its VATs. The same
        // objects are filled in place and returned in a new list.
        ArrayList<Categories> categories = new ArrayList<>(categoryDao.getAllOrgCategories(orgId));
        ArrayList<Categories> categories1 = new ArrayList<Categories>();
        for (Categories categories2 : categories) {
            categories2.setGroups(declareeRepo.getGroupRepo().getGroupsCategory(categories2.getId()));
            categories2.setVats(declareeRepo.getVatRepo().getCategoryVats(categories2.getId()));
            categories1.add(categories2);
        }
        return categories1;
    }

    public void disableAllCategories(long orgId) {
        categoryDao.disableAllCategories(orgId);
    }

    /**
     * Returns null when no row has this id, and then no VAT or group lookup is made.
     */
    public Categories getCategory(long id) {
        Categories categories = categoryDao.getCategory(id);
        if (categories != null) {
            categories.setVats(declareeRepo.getVatRepo().getCategoryVats(id));
            categories.setGroups(declareeRepo.getGroupRepo().getGroupsCategory(id));
        }
        return categories;
    }

    public long getCount(long orgId) {
        return categoryDao.getCount(orgId);
    }

    public boolean isPresent(long categoryId,long organizationId) {
        // The DAO gives a count of matching rows, and any count above 0 means present.
        return categoryDao.isPresent(categoryId, organizationId) > 0;
    }

    public int clearcategoryTable() {
        return categoryDao.clearcategoryTable();
    }

    /**
     * Group links are removed one category at a time before the bulk delete, while the category
     * ids can still be read. VAT links are not touched here.
     */
    public void deleteAllOrganizationCategories(Long orgId) {
        List<Categories> categoriesList = categoryDao.getAllOrgCategories(orgId);
        if (categoriesList != null && categoriesList.size() > 0) {
            for (Categories category : categoriesList) {
                declareeRepo.getGroupMappingRepo().removeGroupMappingCategory(category.getId());
            }
        }
        categoryDao.deleteAllOrganizationCategories(orgId);
    }

}
