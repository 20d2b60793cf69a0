/*
 * Stores and reads tags and keeps each tag's group links in step, through the group-mapping and
 * group repositories reached from the shared DeclareeRepo. On save, the nested parent and manager
 * objects are flattened into id fields that default to 0, the organization id is set, the row is
 * written, mappings keyed by the tag's id are removed, and each group is saved against the
 * returned id. Each list read for an organization copies the DAO result and attaches each tag's
 * groups. It returns null for organization 0 or when no tags are found.
 */
package com.zalvebex.declaree.db_room.repository;

import android.util.Log;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.TagsDao;
import com.zalvebex.declaree.pojo.Groups;
import com.zalvebex.declaree.pojo.Tags;

import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Inject;

public class TagsRepo {

    private String TAG="TagsRepo";
    TagsDao tagsDao;
    DeclareeRepo declareeRepo;

    @Inject
    public TagsRepo(DeclareeDatabase db) {
        if (tagsDao == null) {
            tagsDao = db.tagsDao();
        }
        declareeRepo = DeclareeRepo.getInstance();
    }

    /**
     * The passed tag is mutated before it is written: the organization id, parent id and manager
     * id are overwritten. The caller's object therefore ends up holding the values that were
     * stored.
     */
    public void insertOrReplaceDefaultTags( Tags tags,long orgId) {
        tags.setOrg_id(orgId);
        if (tags.getParent() != null)
            tags.setParentId(tags.getParent().getId());

        // The parent id is chosen in this order: the nested parent's id, else the existing
        // parentId, else 0. For example, a tag with no parent object and a null parentId is stored
        // with parentId 0.
        if (tags.getParent() != null) {
            tags.setParentId(tags.getParent().getId());
        } else if (tags.getParentId() != null) {
            tags.setParentId(tags.getParentId());
        } else {
            tags.setParentId(0l);
        }

        // The manager id follows the same order. A manager object with id 7 gives managerId 7, and
        // no manager with a null managerId gives 0. The debug log shows which of the first two
        // branches ran.
        if (tags.getManager() != null) {
            tags.setManagerId(tags.getManager().getId());
            Log.d(TAG, "1 insertOrReplaceDefaultTags: "+tags.getName() +" == "+ tags.getManager().getId());
        } else if (tags.getManagerId()!=null) {
            tags.setManagerId(tags.getManagerId());
            Log.d(TAG, "2 insertOrReplaceDefaultTags: "+tags.getName() +" == "+ tags.getManagerId());
        } else {
            tags.setManagerId(0l);
        }
        // tagId is the DAO's return value for this write. It is the id the tag's groups are saved
        // under below.
        long tagId = tagsDao.insertOrReplaceUserDefaultTags(tags);
        // Mappings keyed by tags.getId() are removed before the groups are saved again. A null or
        // empty groups list therefore leaves nothing re-added for the tag.
        declareeRepo.getGroupMappingRepo().removeGroupMappingTag(tags.getId());
        if (tags.getGroups()!=null && tags.getGroups().size()>0){
            for (Groups groups:tags.getGroups()){
                declareeRepo.getGroupRepo().insertOrReplaceGroupsOfTags(groups,tagId);
            }
        }
    }

    /**
     * Group mappings are removed only when the DAO's delete result is above zero. An id that
     * matches no row leaves the mappings alone.
     */
    void removeTagsWithMappings(long tagId) {
        if (removeTagsfromDb(tagId) > 0) {
            declareeRepo.getGroupMappingRepo().removeGroupMappingTag(tagId);
        }
    }

    /**
     * Unlike insertOrReplaceDefaultTags, this leaves managerId as it is and sets parentId only
     * when a parent object is present. It also does not touch group mappings.
     */
    public void updateRecentNumber(Tags tags, long orgId) {
        tags.setOrg_id(orgId);
        if (tags.getParent() != null)
            tags.setParentId(tags.getParent().getId());
        tagsDao.insertOrReplaceUserDefaultTags(tags);
    }

    /**
     * An id of 0 returns null without querying. Groups are attached only when the group repository
     * returns a non-empty list; otherwise the tag keeps the groups value that came from the DAO.
     */
    public Tags getTags(long id) {
        if (id == 0)
            return null;
        Tags tags = tagsDao.getTagsById(id);
        ArrayList<Groups> tagsGroups = declareeRepo.getGroupRepo().getGroupsOfTags(id);
        if (tagsGroups != null && tagsGroups.size()>0){
            tags.setGroups(tagsGroups);
        }
        return tags;
    }

    /**
     * Returns null, not an empty list, both for organization 0 and when the DAO finds no tags, so
     * callers must check for null.
     */
    ArrayList<Tags> getOrgTags(long orgId) {
        if (orgId == 0)
            return null;
        ArrayList<Tags>  request_list =
                new ArrayList<Tags>(tagsDao.getTags(orgId));
        if (request_list != null && request_list.size() > 0) {
            for (Tags tags:request_list){
                // There is one group lookup per tag, so a list of n tags makes n calls to the
                // group repository.
                ArrayList<Groups> tagsGroups = declareeRepo.getGroupRepo().getGroupsOfTags(tags.getId());
                if (tagsGroups != null && tagsGroups.size()>0){
                    tags.setGroups(tagsGroups);
                }
            }
            return request_list;
        }
        return null;
    }

    /**
     * Same shape as getOrgTags, built on the DAO's getNoRecentTagsOne query, with groups attached
     * and null returned for organization 0 or no rows.
     */
    public ArrayList<Tags> getNoRecentTagsOne(long orgId) {
        if (orgId == 0)
            return null;
        ArrayList<Tags>  request_list =
                new ArrayList<Tags>(tagsDao.getNoRecentTagsOne(orgId));
        if (request_list != null && request_list.size() > 0) {
            for (Tags tags:request_list){
                ArrayList<Groups> tagsGroups = declareeRepo.getGroupRepo().getGroupsOfTags(tags.getId());
                if (tagsGroups != null && tagsGroups.size()>0){
                    tags.setGroups(tagsGroups);
                }
            }
            return request_list;
        }
        return null;
    }

    /**
     * When fromManageTag is true the DAO's getAllTagsEnabled query is used, otherwise getAllTags.
     * Both receive the organization and level, and the result gets the same group attachment and
     * null-on-empty handling as getOrgTags.
     */
    public ArrayList<Tags> getAllTags(long orgId,long tagLevel,boolean fromManageTag) {
        if (orgId == 0)
            return null;
        ArrayList<Tags> request_list;
        if (fromManageTag){
            request_list =
                    new ArrayList<Tags>(tagsDao.getAllTagsEnabled(orgId,tagLevel));
        }else {
            request_list =
                    new ArrayList<Tags>(tagsDao.getAllTags(orgId,tagLevel));
        }

        if (request_list != null && request_list.size() > 0) {
            for (Tags tags:request_list){
                ArrayList<Groups> tagsGroups = declareeRepo.getGroupRepo().getGroupsOfTags(tags.getId());
                if (tagsGroups != null && tagsGroups.size()>0){
                    tags.setGroups(tagsGroups);
                }
            }
            return request_list;
        }
        return null;
    }

    /**
     * Same shape as getOrgTags, built on the DAO's getRecentTagsOne query.
     */
    public ArrayList<Tags> getRecentTagsOne(long orgId) {
        if (orgId == 0)
            return null;
        ArrayList<Tags>  request_list =
                new ArrayList<Tags>(tagsDao.getRecentTagsOne(orgId));
        if (request_list != null && request_list.size() > 0) {
            for (Tags tags:request_list){
                ArrayList<Groups> tagsGroups = declareeRepo.getGroupRepo().getGroupsOfTags(tags.getId());
                if (tagsGroups != null && tagsGroups.size()>0){
                    tags.setGroups(tagsGroups);
                }
            }
            return request_list;
        }
        return null;
    }

    /**
     * Same shape as getOrgTags, filtered by organization and tag level through getOrgTagsLevel.
     */
    public ArrayList<Tags> getOrgTagsLevel(long orgId, long tagLevel) {
        if (orgId == 0)
            return null;
        ArrayList<Tags>  request_list =
                new ArrayList<Tags>(tagsDao.getOrgTagsLevel(orgId, tagLevel));
        if (request_list != null && request_list.size() > 0) {
            for (Tags tags:request_list){
                ArrayList<Groups> tagsGroups = declareeRepo.getGroupRepo().getGroupsOfTags(tags.getId());
                if (tagsGroups != null && tagsGroups.size()>0){
                    tags.setGroups(tagsGroups);
                }
            }
            return request_list;
        }
        return null;
    }

    /**
     * Same as getOrgTagsLevel, but uses the DAO's recent-tags variant for that level.
     */
    public ArrayList<Tags> getOrgTagsLevelRecent(long orgId, long tagLevel) {
        if (orgId == 0)
            return null;
        ArrayList<Tags>  request_list =
                new ArrayList<Tags>(tagsDao.getOrgTagsLevelRecent(orgId, tagLevel));
        if (request_list != null && request_list.size() > 0) {
            for (Tags tags:request_list) {
                ArrayList<Groups> tagsGroups = declareeRepo.getGroupRepo().getGroupsOfTags(tags.getId());
                if (tagsGroups != null && tagsGroups.size()>0){
                    tags.setGroups(tagsGroups);
                }
            }
            return request_list;
        }
        return null;
    }

    /**
     * Same as getOrgTagsLevel, but uses the DAO's non-recent variant for that level.
     */
    public ArrayList<Tags> getOrgTagsLevelNoRecent(long orgId, long tagLevel) {
        if (orgId == 0)
            return null;
        ArrayList<Tags>  request_list =
                new ArrayList<Tags>(tagsDao.getOrgTagsLevelNoRecent(orgId, tagLevel));
        if (request_list != null && request_list.size() > 0) {
            for (Tags tags:request_list){
                ArrayList<Groups> tagsGroups = declareeRepo.getGroupRepo().getGroupsOfTags(tags.getId());
                if (tagsGroups != null && tagsGroups.size()>0){
                    tags.setGroups(tagsGroups);
                }
            }
            return request_list;
        }
        return null;
    }


    public int getTagsCount( long orgId) {
        return tagsDao.getTagsCount(orgId);
    }

    /**
     * The level is taken here as an int, while the list queries above take it as a long.
     */
    public int getTagsLevelCount(long orgId,int tagLevelNumber) {
        return tagsDao.getTagsCountByLevel(orgId,tagLevelNumber);
    }

    /**
     * Takes no organization id, unlike disableOrganizationTag; newState is passed straight to the
     * DAO.
     */
    public void disableAllTag(int newState) {
        tagsDao.disableAllTag(newState);
    }

    public void disableOrganizationTag(long organizationId) {
        tagsDao.disableOrganizationTag(organizationId);
    }

    /**
     * True only when the DAO's result for this organization and tag pair is above zero.
     */
    public boolean checkTagIsInOrganization(long orgId, long tagID) {
        return tagsDao.checkTagIsInOrganization(orgId, tagID)>0;
    }

    public int clearTagsTable() {
        return tagsDao.clearTagsTable();
    }

    public int clearTagsOfOrganization(long id) {
        return tagsDao.clearTagsOfOrganization(id);
    }

    /**
     * removeTagsWithMappings treats a positive return value as the signal to clear that tag's
     * group mappings.
     */
    private int removeTagsfromDb(long appID) {
        return tagsDao.removeTagsfromDb(appID);
    }

    /**
     * Both tags are read by id, and their manager ids are compared with Objects.equals. For
     * example, 5 and 5 give true, 5 and null give false, and two null ids give true.
     */
    public boolean compareTagManager(Long tagId1,Long tagId2){
        Tags tag1 = tagsDao.getTagsById(tagId1);
        Tags tag2 = tagsDao.getTagsById(tagId2);
        return Objects.equals(tag1.getManagerId(), tag2.getManagerId());
    }

}
