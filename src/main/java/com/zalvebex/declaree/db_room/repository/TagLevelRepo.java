/*
 * Stores, reads and clears tag-level rows through a DAO taken from the given database; reads by
 * organization id are copied into a new ArrayList.
 */
package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.TagLevelDao;
import com.zalvebex.declaree.pojo.TagLevel;

import java.util.ArrayList;
import java.util.List;

public class TagLevelRepo {
    TagLevelDao tagLevelDao;
    DeclareeRepo declareeRepo;

    public TagLevelRepo(DeclareeDatabase db) {
        if (tagLevelDao == null) {
            tagLevelDao = db.tagLevelDao();
        }
        declareeRepo = DeclareeRepo.getInstance();
    }

    public long insertOrReplaceTagLevel( TagLevel tagLevel) {
        return tagLevelDao.insertOrReplaceTagLevel(tagLevel);
    }


    /**
     * The id is passed to the DAO's getTagLevels as the organization id. This method never returns
     * null: it returns either a list, which may be empty, or whatever the DAO call throws.
     */
    public ArrayList<TagLevel> getTagLevelsForOrg(long id) {
        List<TagLevel> orgTagLevels = tagLevelDao.getTagLevels(id);
        return new ArrayList<>(orgTagLevels);
    }

    public int clearTagsTable() {
       return tagLevelDao.clearTagsTable();
    }
}
