/*
 * Compares the ids already stored locally with the ids in newly received data and splits them into
 * ids to update, insert and delete. Both lists are copied into sets at construction, so duplicates
 * collapse and later changes to the lists have no effect; each getter builds a fresh set from
 * those copies.
 */
package com.zalvebex.declaree.db_room;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RoomBucket {

    Set<Long> roomIds = new HashSet<>();
    Set<Long> roomNewIds = new HashSet<>();

    Set<Long> updateId;
    Set<Long> insertId;
    Set<Long> deleteId;

    /**
     * The new list must be non-null and non-empty, or IllegalArgumentException is thrown. Example:
     * local [1,2,3] and new [2,3,4] give update {2,3}, insert {4} and delete {1}.
     */
    public RoomBucket(List<Long> arrayListRoomIds, List<Long> arrayListRoomNewIds) {
        if (arrayListRoomNewIds == null || arrayListRoomNewIds.isEmpty()) {
            throw new IllegalArgumentException("ArrayList<Long> arrayListRoomNewIds is Empty or NULL");
        } else {
            roomIds.addAll(arrayListRoomIds);
            roomNewIds.addAll(arrayListRoomNewIds);
        }
    }

    // Ids present both locally and in the new data
    public Set<Long> getUpdateList() {
        updateId = new HashSet<>(roomIds);
        updateId.retainAll(roomNewIds);
        return updateId;
    }

    // Ids only present in the new data
    public Set<Long> getInsertionList() {
        insertId = new HashSet<>(roomNewIds);
        insertId.removeAll(roomIds);
        return insertId ;
    }

    // Ids only present locally
    public Set<Long> getDeletionList() {
        deleteId = new HashSet<>(roomIds);
        deleteId.removeAll(roomNewIds);
        return deleteId;
    }

}
