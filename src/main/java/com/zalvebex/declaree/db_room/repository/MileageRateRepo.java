/*
 * Keeps mileage rates in the DAO's table. On write it stamps the organization id on the rate and
 * flattens its attached category to a plain id. On read it turns that id back into a category
 * through the category repo of the shared DeclareeRepo. OrganizationRepo saves rates through the
 * long-typed wrapper, which hands on to insertOrReplaceMileageRate.
 */
package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.MileageRateDao;
import com.zalvebex.declaree.pojo.MileageRates;

import java.util.ArrayList;

/**
 * Mileage rates per organization. The rate's category is stored as its id and loaded back as a
 * category.
 */
public class MileageRateRepo {

    MileageRateDao mileageRateDao;
    DeclareeRepo declareeRepo;

    public MileageRateRepo(DeclareeDatabase db) {
        if (mileageRateDao == null) {
            mileageRateDao = db.mileageRateDao();
        }
        declareeRepo = DeclareeRepo.getInstance();
    }

    /**
     * orgId is written into the rate before saving, so the row belongs to that organization
     * whatever the rate held. A rate without a category object keeps whatever category id it
     * already had. The DAO's result is returned unchanged.
     */
    public long insertOrReplaceMileageRate(MileageRates mileageRates, Long orgId) {
        mileageRates.setOrganizationId(orgId);
        if (mileageRates.getCategory() != null)
            mileageRates.setCategoryId(mileageRates.getCategory().getId());
        return mileageRateDao.insertOrReplaceMileageRate(mileageRates);
    }

    public long insertOrReplaceMileageRateOfOrganization(MileageRates mileageRates, long orgId) {
        return insertOrReplaceMileageRate(mileageRates, orgId);
    }

    public void disableAllMileageRates() {
        mileageRateDao.disalbleAllMileageRates();
    }

    /**
     * The enabled rates of the organization, each with its category.
     */
    public ArrayList<MileageRates> getAllMileageRates(long orgId) {
        // The DAO returns every row of the organization. Boolean.TRUE.equals treats a null enabled
        // flag the same as false, so only rates explicitly enabled are kept, and each kept rate
        // has its category filled in.
        ArrayList<MileageRates> rates = new ArrayList<>();
        for (MileageRates rate : mileageRateDao.getMileageRates(orgId)) {
            if (Boolean.TRUE.equals(rate.isEnabled())) {
                setCategory(rate);
                rates.add(rate);
            }
        }
        return rates;
    }

    /**
     * A null or 0 id returns null without a query.
     */
    public MileageRates getMileageRateData(Long id) {
        if (id == null || id == 0)
            return null;
        MileageRates rate = mileageRateDao.getMileageRateData(id);
        if (rate != null)
            setCategory(rate);
        return rate;
    }

    /**
     * A category id of null or 0 means no category, so no lookup is made and the rate's category
     * stays as the DAO returned it.
     */
    private void setCategory(MileageRates rate) {
        if (rate.getCategoryId() != null && rate.getCategoryId() != 0)
            rate.setCategory(declareeRepo.getCategoryRepo().getCategory(rate.getCategoryId()));
    }
}
