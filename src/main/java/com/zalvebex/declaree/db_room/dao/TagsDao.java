/*
 * Declares the storage operations on Tags records. These are plain and insert-or-replace inserts,
 * and clearing all tags or one organization's tags. There are lookups by id, by organization, and
 * by organization plus level, with recent, non-recent and combined variants, and per-user listings
 * of all or only enabled tags. The rest are counting, disabling, membership checks and removal of
 * a single tag. Insert methods return long; counting, disabling and removal methods return int.
 */
package com.zalvebex.declaree.db_room.dao;

import com.zalvebex.declaree.pojo.Tags;

import java.util.List;

public interface TagsDao {

    public long insertTags(Tags tags);

    public long insertOrReplaceUserDefaultTags(Tags tags);

    public int clearTagsTable();

    public List<Tags> getTags();

    public List<Tags> getTags(long organizationId);

    public Tags getTagsById(long tagId);

    List<Tags> getOrgTagsLevelRecent(long organizationId, long levelId);

    List<Tags> getOrgTagsLevelNoRecent(long organizationId, long levelId);

    List<Tags> getOrgTagsLevel(long organizationId, long levelId);

    public int disableAllTag(int status);

    public int disableOrganizationTag(long organizationId);

    public int getTagsCount(long organizationId);

    /**
     * Unlike the level lookups above, which take a long levelId, this count takes the level as an
     * int.
     */
    public int getTagsCountByLevel(long organizationId, int level);

    List<Tags> getRecentTagsOne(long organizationId);

    List<Tags> getNoRecentTagsOne(long organizationId);

    List<Tags> getAllTags(long organizationId, long userId);

    List<Tags> getAllTagsEnabled(long organizationId, long userId);

    public int checkTagIsInOrganization(long tagId, long organizationId);

    public int removeTagsfromDb(long tagId);

    public int clearTagsOfOrganization(long organizationId);
}
