/*
 * Saves an organization and every nested list the server sends with it, each through its own repo
 * reached via the DeclareeRepo singleton, and reads the organization back with those lists
 * reattached. Every child row is keyed by the organization's server id taken from the object.
 * Categories are disabled and compensation types deleted before their new lists are written, and
 * payment methods are replaced by their own repo. Tag levels, VATs, mileage rates and holidays are
 * only inserted or replaced, so nothing here removes earlier ones.
 */
package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.OrganizationDao;
import com.zalvebex.declaree.db_room.entity.UserOrgMapping;
import com.zalvebex.declaree.pojo.Categories;
import com.zalvebex.declaree.pojo.CompensationType;
import com.zalvebex.declaree.pojo.Holiday;
import com.zalvebex.declaree.pojo.MileageRates;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.TagLevel;
import com.zalvebex.declaree.pojo.Vats;

import java.util.ArrayList;

/**
 * Organizations of the logged-in users. An organization is saved together with the data the
 * server sends inside it (settings, tag levels, VATs, categories, payment methods, compensation
 * types, mileage rates and holidays) and is linked to the user through user_org_mapping.
 */
public class OrganizationRepo {

    OrganizationDao organizationDao;
    DeclareeRepo declareeRepo;

    public OrganizationRepo(DeclareeDatabase db) {
        if (organizationDao == null) {
            organizationDao = db.organizationDao();
        }
        declareeRepo = DeclareeRepo.getInstance();
    }

    /**
     * restore is handed on to the compensation types, as the backup restore does.
     */
    public long insertOrReplaceOrganization(Organization organization, long userId, boolean restore) {
        // Children are keyed by this id from the object. The id returned by the DAO is only passed
        // back to the caller.
        long orgId = organization.getOrganizationId();
        long id = organizationDao.insertOrReplaceOrganization(organization);
        // The user link is written on every call, even when the organization was already stored.
        declareeRepo.getUserOrgMappingRepo().mapUserWithOrg(new UserOrgMapping(orgId, userId));

        if (organization.getSettings() != null) {
            declareeRepo.getSettingRepo().insertOrReplaceSettingsWithObjects(organization);
        }
        if (organization.getTag_levels() != null) {
            for (TagLevel tagLevel : organization.getTag_levels()) {
                tagLevel.setOrgnizationId(orgId);
                declareeRepo.getTagLevelRepo().insertOrReplaceTagLevel(tagLevel);
            }
        }
        if (organization.getVats() != null) {
            for (Vats vats : organization.getVats()) {
                declareeRepo.getVatRepo().insertOrReplaceVats(vats, orgId);
            }
        }
        // Disabling first means categories the server no longer sends stay disabled, while those
        // in the list are written again afterwards. A null list leaves the stored categories
        // untouched.
        if (organization.getCategories() != null) {
            declareeRepo.getCategoryRepo().disableAllCategories(orgId);
            for (Categories categories : organization.getCategories()) {
                declareeRepo.getCategoryRepo().insertOrReplaceCategory(categories, orgId);
            }
        }
        if (organization.getPayment_methods() != null) {
            declareeRepo.getPaymentMethodRepo().insertOrReplacePaymentMethodListOfOrganization(organization.getPayment_methods(), orgId);
        }
        // Here the stored types are deleted, not disabled, and the new ones are then written with
        // their organization id set.
        if (organization.getCompensation_types() != null) {
            declareeRepo.getCompensationTypeRepo().deleteCompOfOrganization(orgId);
            for (CompensationType type : organization.getCompensation_types()) {
                type.setOrganizationId(orgId);
                declareeRepo.getCompensationTypeRepo().insertOrReplaceCompensationTypes(type, restore);
            }
        }
        // Unlike categories, nothing is cleared first, so rates missing from this list are not
        // removed here.
        if (organization.getMileage_rates() != null) {
            for (MileageRates mileageRates : organization.getMileage_rates()) {
                declareeRepo.getMileageRateRepo().insertOrReplaceMileageRateOfOrganization(mileageRates, orgId);
            }
        }
        if (organization.getHolidays() != null) {
            for (Holiday holiday : organization.getHolidays()) {
                declareeRepo.getHolidayRepo().insertOrReplaceHoliday(holiday, orgId);
            }
        }
        return id;
    }

    /**
     * The organization row alone, as used for the expired check.
     */
    public Organization getOrganizationExpired(long orgId) {
        return organizationDao.getOrganizationExpired(orgId);
    }

    /**
     * The organization with its settings, tag levels, VATs, active compensation types, mileage
     * rates and holidays; null when it is not stored.
     */
    public Organization getOrganization(long orgId) {
        // Reads the same row as getOrganizationExpired and then fills the nested lists from the
        // child repos. Categories and payment methods are not attached here.
        Organization organization = organizationDao.getOrganizationExpired(orgId);
        if (organization != null) {
            organization.setSettings(declareeRepo.getSettingRepo().getSettings(orgId));
            organization.setTag_levels(declareeRepo.getTagLevelRepo().getTagLevelsForOrg(orgId));
            organization.setVats(declareeRepo.getVatRepo().getAllVats(orgId));
            // Types fetched with 0 as the second argument come first, then those fetched with 1,
            // joined in that order into one list.
            ArrayList<CompensationType> compensationTypes = declareeRepo.getCompensationTypeRepo().getCompensationTypes(orgId, 0);
            compensationTypes.addAll(declareeRepo.getCompensationTypeRepo().getCompensationTypes(orgId, 1));
            organization.setCompensation_types(compensationTypes);
            // getAllMileageRates returns only enabled rates, each with its category resolved.
            organization.setMileage_rates(declareeRepo.getMileageRateRepo().getAllMileageRates(orgId));
            organization.setHolidays(declareeRepo.getHolidayRepo().getAllHolidays(orgId));
        }
        return organization;
    }

    public ArrayList<Organization> getAllOrganization(long userId) {
        return new ArrayList<>(organizationDao.getOrganizations(userId));
    }
}
