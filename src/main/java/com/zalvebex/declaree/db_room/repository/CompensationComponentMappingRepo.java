/*
 * Writes one link row between a compensation type and a component through its DAO.
 * CompensationTypeRepo calls it once for each component while it saves a compensation type.
 */
package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.CompensationTypeComponentMappingDao;
import com.zalvebex.declaree.pojo.CompensationTypeComponentMapping;

public class CompensationComponentMappingRepo {
    CompensationTypeComponentMappingDao compensationTypeComponentMappingDao;
    DeclareeRepo declareeRepo;

    public CompensationComponentMappingRepo(DeclareeDatabase declareeDatabase) {
        if (compensationTypeComponentMappingDao == null) {
            compensationTypeComponentMappingDao = declareeDatabase.compensationTypeComponentMappingDao();
        }
        declareeRepo = DeclareeRepo.getInstance();
    }

    /**
     * Returns the DAO insert result unchanged, with no existence check made first.
     */
    public long insertOrReplaceComponent(CompensationTypeComponentMapping compensationTypeComponentMapping) {
        return compensationTypeComponentMappingDao.insertCompensationTypeComponentsMapping(compensationTypeComponentMapping);
    }
}
