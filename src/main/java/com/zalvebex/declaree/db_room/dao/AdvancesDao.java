/*
 * Declares the data-access operations for advance records. Writes take the Advances type, and
 * reads return AdvancesObject rows or single values. Lookups are keyed by advance hash, advance
 * id, local report id or server report id. Two queries return LiveData, so an observer receives a
 * new list whenever the data changes; every other method returns its result directly to the
 * caller.
 */
package com.zalvebex.declaree.db_room.dao;

import androidx.lifecycle.LiveData;

import com.zalvebex.declaree.db_room.entity.AdvancesObject;
import com.zalvebex.declaree.pojo.Advances;

import java.util.List;

public interface AdvancesDao {

    long insertAdvances(Advances advances);

    int updateAdvances(Advances advances);

    List<AdvancesObject> getAdvancesList();

    AdvancesObject getReportAdvances(String advanceHash);

    long getUnSyncedAdvances(long reportId);

    List<AdvancesObject> getAllReportAdvancesByReportId(long reportId, long reportServerId, long reportLocalId);

    long getLocalAdvanceId(String advanceHash);

    /**
     * This overload is chosen by argument type: a long argument selects this version, while a
     * String argument selects the hash version above.
     */
    long getLocalAdvanceId(long advanceId);

    int deleteAdvanceData(long advanceId);

    /**
     * The parameter is a boxed Long, so a null argument compiles here, unlike the primitive long
     * parameters elsewhere in this interface.
     */
    int isDataPresent(Long advanceHash);

    int updateAdvancesServerId(long localAdvanceId, long reportId, long flag);

    List<AdvancesObject> getAllReportAdvancesForPostByFlag(int flag);

    int isAdvancePresentByReportLocalId(long reportId);

    int isAdvancePresentByReportServerId(long reportId);

    LiveData<List<AdvancesObject>> getAllReportAdvancesByReportServerIdLive(long reportId, long reportLocalId);

    LiveData<List<AdvancesObject>> getAllReportAdvancesByLocalReportIdLive(long reportId, long reportServerId);

    List<AdvancesObject> getAllReportAdvancesByReportServerId(long reportId, long reportLocalId);

    List<AdvancesObject> getAdvancesOfReportByLocalReportId(long reportLocalId, long reportServerId);

    List<AdvancesObject> getLocalAdvancesOfReportByLocalReportId(long reportLocalId, long reportServerId);

    List<AdvancesObject> getAllReportAdvancesForPostByReportLocalId(long reportLocalId);

    AdvancesObject getReportAdvancesByReportLocalId(long reportLocalId);

    int deleteAllAdvances(long localAdvanceId);

    int clearAdvanceTable();

    int deleteAdvancesByReportLocalId(long reportId);

}
