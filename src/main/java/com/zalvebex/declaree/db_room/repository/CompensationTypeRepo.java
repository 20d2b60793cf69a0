/*
 * Saves and loads compensation types together with their tags, VAT, category id, components and
 * groups. A save first stores each related tag, VAT and component through the other repositories
 * and copies their ids onto the type. It then writes the type row and links its groups. A load
 * reads the row and fetches each related object again by the stored ids. Other methods disable or
 * delete types by organization, clear the table, or count daily-allowance types in a report.
 */
package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.CompensationTypeDao;
import com.zalvebex.declaree.db_room.entity.GroupMapping;
import com.zalvebex.declaree.pojo.CompensationType;
import com.zalvebex.declaree.pojo.CompensationTypeComponentMapping;
import com.zalvebex.declaree.pojo.Component;
import com.zalvebex.declaree.pojo.Groups;

import java.util.ArrayList;

public class CompensationTypeRepo {
    CompensationTypeDao compensationTypeDao;
    DeclareeRepo declareeRepo;

    public CompensationTypeRepo(DeclareeDatabase declareeDatabase) {
        if (compensationTypeDao == null) {
            compensationTypeDao = declareeDatabase.compensationTypeDao();
        }
        declareeRepo = DeclareeRepo.getInstance();
    }

    public void insertOrReplaceCompensationTypes(CompensationType type, boolean restore) {
        type.setOrganizationId(type.getOrganizationId());

        // Each related object's id is copied onto the type's own id field before the type row is
        // written at the end, so the stored row points at the tags and VAT saved here.
        if (type.getTag1() != null) {
            type.setTagId(type.getTag1().getId());
            declareeRepo.getTagsRepo().insertOrReplaceDefaultTags(type.getTag1(), type.getOrganizationId());
        }
        if (type.getTag2() != null) {
            type.setTag2Id(type.getTag2().getId());
            declareeRepo.getTagsRepo().insertOrReplaceDefaultTags(type.getTag2(), type.getOrganizationId());
        }
        if (type.getVat() != null) {
            type.setVatId(type.getVat().getVatsId());
            declareeRepo.getVatRepo().insertOrReplaceVats(type.getVat(), type.getOrganizationId());
        }

        // The category is only linked by id and stamped with the org id; it is not written to the
        // category table here.
        if (type.getCategory() != null) {
            type.setCompensationCategoryId(type.getCategory().getId());
            type.getCategory().setOrg_id(type.getOrganizationId());
        }

        // The link row uses type.getId() as already set on the object, because the type row itself
        // is only written after this loop.
        if (type.getComponents() != null) {
            for (Component component : type.getComponents()) {
                declareeRepo.getComponentRepo().insertOrReplaceComponent(component);

                CompensationTypeComponentMapping mapping = new CompensationTypeComponentMapping(type.getId(), component.getId());

                declareeRepo.getCompensationComponentMappingRepo().insertOrReplaceComponent(mapping);
            }
        }

        compensationTypeDao.insertOrReplaceCompensationTypes(type);

        // Groups are linked only after the type row is stored, keyed by the type id.
        if (type.getGroups() != null && type.getGroups().size() > 0) {
            for (Groups groups : type.getGroups()) {
                declareeRepo.getGroupRepo().insertOrReplaceGroupsOfCompensationType(groups, type.getId());
            }
        }
    }

    /**
     * Returns bare rows, so groups, components and the other related objects are left unfilled.
     */
    public ArrayList<CompensationType> getCompensationTypes(long orgId) {
        return new ArrayList<>(compensationTypeDao.getCompensationTypes(orgId));
    }

    /**
     * Groups are rebuilt from mapping rows with one getGroup lookup per mapping, and components
     * are loaded per type. The loop changes the objects in place, so the returned list holds the
     * filled-in types.
     */
    public ArrayList<CompensationType> getCompensationTypes(long orgId, int isActive) {
        ArrayList<CompensationType> types = new ArrayList<>(compensationTypeDao.getCompensationTypes(orgId, isActive));
        ArrayList<CompensationType> types1 = new ArrayList<>();
        for (CompensationType type : types) {
            ArrayList<Groups> groups = new ArrayList<>();
            for (GroupMapping mapping : declareeRepo.getGroupMappingRepo().getGroupsOfCompensation(type.getId())) {
                Groups groups1 = declareeRepo.getGroupRepo().getGroup(mapping.getGroupId().longValue());
                groups.add(groups1);
            }
            type.setGroups(groups);
            types1.add(type);
            type.setComponents(declareeRepo.getComponentRepo().getAllComponentsOfCompensationType(type.getId()));
        }
        return types;
    }


    public void disableeAllCompTypeOrg(long orgId) {
        compensationTypeDao.disableAllCompensationType(orgId);
    }

    /**
     * Returns null when no row exists. Otherwise each related object is reloaded by its stored id;
     * for example, tag id 5 and VAT id 2 lead to one tag lookup for 5 and one VAT lookup for 2.
     */
    public CompensationType getCompensationTypesData(long compensationTypeId) {
        CompensationType type = compensationTypeDao.getCompensationTypesData(compensationTypeId);
        if (type != null) {
            type.setCategory(declareeRepo.getCategoryRepo().getCategory(type.getCompensationCategoryId()));
            type.setGroups(declareeRepo.getGroupRepo().getGroupsCompensation(type.getId()));
            type.setVat(declareeRepo.getVatRepo().getVat(type.getVatId()));
            type.setTag1(declareeRepo.getTagsRepo().getTags(type.getTagId()));
            type.setTag2(declareeRepo.getTagsRepo().getTags(type.getTag2Id()));
            type.setComponents(declareeRepo.getComponentRepo().getAllComponentsOfCompensationType(type.getId()));
        }
        return type;
    }

    public void deleteCompOfOrganization(long orgId) {
        compensationTypeDao.deleteCompensationTypeByOrg(orgId);
    }

    public int clearCompensationTypeTable() {
        return compensationTypeDao.clearCompensationTypeTable();
    }

    /**
     * A null report id gives false without a query. Otherwise the result is true only when the DAO
     * count is above 1: 2 daily-allowance types in the report give true, and 1 gives false.
     */
    public boolean reportHasMoreThanOneDARatesDailyAllowance(Long reportId) {
        return reportId != null && compensationTypeDao.getAllDailyAllowancesCompensationIdInReport(reportId) > 1;
    }
}
