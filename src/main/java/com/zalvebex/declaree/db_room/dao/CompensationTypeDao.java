/*
 * Declares compensation type operations: insert, insert-or-replace, update and delete of one type,
 * listing all types or filtered by organization and type code, clearing the table, disabling or
 * deleting by organization, and a lookup by local id.
 */
package com.zalvebex.declaree.db_room.dao;

import com.zalvebex.declaree.pojo.CompensationType;

import java.util.List;

public interface CompensationTypeDao {
    long insertCompensationTypes(CompensationType type);

    long insertOrReplaceCompensationTypes(CompensationType type);

    void updateCompensationType(CompensationType type);

    void deleteCompensationType(CompensationType type);

    List<CompensationType> getCompensationTypes();

    /**
     * The overloads narrow the listing step by step, from all types to one organization to one
     * organization and an int type code.
     */
    List<CompensationType> getCompensationTypes(long orgId);

    List<CompensationType> getCompensationTypes(long orgId, int type);

    int clearCompensationTypeTable();

    void disableAllCompensationType(long orgId);

    int getAllDailyAllowancesCompensationIdInReport(long orgId);

    CompensationType getCompensationTypesData(long localCompensationId);

    void deleteCompensationTypeByOrg(long orgId);
}
