/*
 * Declares storage operations for Categories records, mostly scoped by an organization id: writes
 * that add, replace, change or remove records singly or per organization, and reads that return
 * records, counts or a presence check.
 */
package com.zalvebex.declaree.db_room.dao;

import com.zalvebex.declaree.pojo.Categories;

import java.util.List;

public interface CategoryDao {
    void insertCategories(Categories categories);
    long insertOrReplaceCategory(Categories categories);
    void deleteCategory(Categories categories);
    void updateCategory(Categories categories);
    void disableAllCategories(long org_id);
    int clearcategoryTable();
    int deleteAllOrganizationCategories(long org_id);
    List<Categories> getCategories();
    List<Categories> getAllOrgCategories(long mOrgID);
    long getCount(long org_id);
    long isPresent(long id, long org_id);
    Categories getCategory(long mCategoryID);
}
