/*
 * Saves a user together with the objects nested in it, and rebuilds those objects on read.
 * insertOrReplaceUser flattens the nested submits-to, approves-to, category, payment method,
 * location, tag and organization references into id and text fields. It saves dependent rows
 * through other repositories from the shared DeclareeRepo, then writes the user row, then saves
 * default tags, switch-target users with their mappings, and group links. getUserData reverses
 * this by loading each referenced object from its stored id.
 */
package com.zalvebex.declaree.db_room.repository;

import android.util.Log;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.UserDao;
import com.zalvebex.declaree.db_room.entity.UserMapping;
import com.zalvebex.declaree.pojo.Groups;
import com.zalvebex.declaree.pojo.User;

import java.util.ArrayList;

import javax.inject.Inject;

public class UserRepo {
    private static final String TAG = UserRepo.class.getSimpleName();
    private UserDao userDao;

    DeclareeRepo declareeRepo;

    @Inject
    public UserRepo(DeclareeDatabase db) {
        if (userDao == null) {
            userDao = db.userDao();
        }
       declareeRepo = DeclareeRepo.getInstance();
    }

    /**
     * Mutates item in place and calls itself for each switch target. It returns the DAO's result
     * for the user row, which also serves as the user side of each switch mapping.
     */
    public long insertOrReplaceUser(User item) {
        // Submits-to details are copied only when the nested user has a non-null id. Its id,
        // email, full name and username become flat fields on item.
        if (item.getSubmits_to()!=null && item.getSubmits_to().getId()!=null){
            item.setSubmits_to_id(item.getSubmits_to().getId());
            item.setSubmits_to_email(item.getSubmits_to().getEmail());
            item.setSubmits_to_fullname(item.getSubmits_to().getFullName());
            item.setSubmits_to_username(item.getSubmits_to().getUsername());
        }

        // For approves-to, only the email, full name and username are copied; no approves-to id is
        // set here.
        if (item.getApproves_to()!=null && item.getApproves_to().getId()!=null){
            item.setApproves_to_email(item.getApproves_to().getEmail());
            item.setApproves_to_fullname(item.getApproves_to().getFullName());
            item.setApproves_to_username(item.getApproves_to().getUsername());
        }

        // A category id of 0 leaves category_id as it was.
        if (item.getDefault_category() != null && item.getDefault_category().getId() != 0)
            item.setCategory_id(item.getDefault_category().getId());

        // The payment method row is saved even when its id is 0, under the selected organization's
        // id, when there is a selected organization.
        if (item.getDefault_payment_method() != null){
            if (!(item.getDefault_payment_method().getId()==0))
            item.setDefault_payment_menthod_id(item.getDefault_payment_method().getId());
            if (item.getSelected_organization() != null)
            declareeRepo.getPaymentMethodRepo().insertOrReplacePaymentMethod(item.getDefault_payment_method(),item.getSelected_organization().getOrganizationId());
        }

        // A non-zero location id is recorded on the user, and an order of 0 becomes 1. The
        // location is then saved with 0 as the second argument whenever it is present, even if its
        // id is 0.
        if (item.getDefault_from_location() != null) {
            if (item.getDefault_from_location().getLocationId() != 0)
                item.setDefaultFromLocationId(item.getDefault_from_location().getLocationId());
            if (item.getDefault_from_location().getOrder() == 0)
                item.getDefault_from_location().setOrder(1);
            declareeRepo.getLocationRepo().insertOrReplaceLocation(item.getDefault_from_location(),0l);
        }
        // Mirrors the from-location step, but an order of 0 becomes 2. For example, a to-location
        // arriving with order 0 is stored with order 2.
        if (item.getDefault_to_location() != null) {
            if (item.getDefault_to_location().getLocationId() != 0)
                item.setDefaultToLocationId(item.getDefault_to_location().getLocationId());
            if (item.getDefault_to_location().getOrder() == 0)
                item.getDefault_to_location().setOrder(2);

            declareeRepo.getLocationRepo().insertOrReplaceLocation(item.getDefault_to_location(),0l);
        }

        // Tag ids of 0 are not copied, so earlier tag ids on item stay in place.
        if (item.getDefault_tag1()!=null && item.getDefault_tag1().getId()!=0)
            item.setTag1Id(item.getDefault_tag1().getId());
        if (item.getDefault_tag2()!=null && item.getDefault_tag2().getId()!=0)
            item.setTag2Id(item.getDefault_tag2().getId());
        if (item.getDefault_tag3()!=null && item.getDefault_tag3().getId()!=0)
            item.setTag3Id(item.getDefault_tag3().getId());

        // The organization is saved with the user's id and true before the user row is written.
        // Its organization id then becomes the user's selected organization id.
        if (item.getSelected_organization() != null) {
            declareeRepo.getOrganizationRepo()
                    .insertOrReplaceOrganization(item.getSelected_organization(), item.getId(), true);
            item.setUser_selected_organization_id(item.getSelected_organization().getOrganizationId());
            Log.d("userrepo", "insertOrReplaceUser: selected->"+item.getSelected_organization().getOrganizationId() + " -- "+
                    item.getSelected_organization().getName());
        }

        // Switch mappings below are keyed on appId, while group links are keyed on item.getId().
        long appId = userDao.insertOrReplaceUser(item);

        // Default tags are saved after the user row, under the selected organization's id, when
        // there is a selected organization.
        if (item.getDefault_tag1() != null && item.getSelected_organization() != null) {
            declareeRepo.getTagsRepo()
                    .insertOrReplaceDefaultTags( item.getDefault_tag1(),item.getSelected_organization().getOrganizationId());
        }
        if (item.getDefault_tag2() != null && item.getSelected_organization() != null) {
            declareeRepo.getTagsRepo()
                    .insertOrReplaceDefaultTags( item.getDefault_tag2(),item.getSelected_organization().getOrganizationId());
        }
        if (item.getDefault_tag3() != null && item.getSelected_organization() != null) {
            declareeRepo.getTagsRepo()
                    .insertOrReplaceDefaultTags( item.getDefault_tag3(),item.getSelected_organization().getOrganizationId());
        }

        // Each switch target is saved through the same method, so its own nested data and switch
        // targets go through these same steps. A mapping is written only when both ids are
        // non-zero. A failure for one target is printed and the loop continues with the next.
        if (item.getSwitchTargets() != null && item.getSwitchTargets().size() > 0) {
            for (User all : item.getSwitchTargets()) {
                try {
                    long mappedUserId = insertOrReplaceUser(all);
                    if (appId != 0 && mappedUserId != 0) {
                        UserMapping userMapping = new UserMapping(appId, mappedUserId);
                        declareeRepo.getUserMappingRepo().mapUserWithSwitchUser(userMapping);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Mappings for the user id are removed before the groups are saved again. Each group's
        // failure is printed and skipped, so only some of the groups may end up saved.
        declareeRepo.getGroupMappingRepo().removeGroupMappingUser(item.getId());

        if (item.getGroups()!=null && item.getGroups().size()>0){
            for (Groups groups:item.getGroups()){
                try {
                    declareeRepo.getGroupRepo().insertOrReplaceGroupsOfUser(groups,item.getId());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        return appId;
    }

    /**
     * Returns null when the DAO finds no row. Locations and the category are loaded only for
     * non-null, non-zero ids, and getTags returns null for a tag id of 0. The submits-to user is
     * loaded with getUserDataOnceOnly, which does not load its own submits-to, so the chain stops
     * one level down.
     */
    public User getUserData(long selectedUserId) {
        Log.d(TAG, "getUserData: "+selectedUserId);
        User user = userDao.getUserData(selectedUserId);

        if (user!=null){
            user.setGroups(declareeRepo.getGroupRepo().getGroupsOfUsers(user.getId()));
            if (user.getDefaultFromLocationId()!=null && !(user.getDefaultFromLocationId()==0)){
                user.setDefault_from_location(declareeRepo.getLocationRepo().getLocationById(user.getDefaultFromLocationId()));
            }
            if (user.getDefaultToLocationId()!=null && !(user.getDefaultToLocationId()==0)){
                user.setDefault_to_location(declareeRepo.getLocationRepo().getLocationById(user.getDefaultToLocationId()));
            }
            if (user.getCategory_id()!=null && !(user.getCategory_id()==0))
                user.setDefault_category(declareeRepo.getCategoryRepo().getCategory(user.getCategory_id()));

            user.setDefault_tag1(DeclareeRepo.getInstance().getTagsRepo().getTags(user.getTag1Id()));
            user.setDefault_tag2(DeclareeRepo.getInstance().getTagsRepo().getTags(user.getTag2Id()));
            user.setDefault_tag3(DeclareeRepo.getInstance().getTagsRepo().getTags(user.getTag3Id()));
            user.setDefault_payment_method(DeclareeRepo.getInstance().getPaymentMethodRepo().getPaymentMethodById(user.getDefault_payment_menthod_id()));

            if (user.getSubmits_to_id()!=null && !(user.getSubmits_to_id()==0)){
                user.setSubmits_to(getUserDataOnceOnly(user.getSubmits_to_id()));
            }
        }

        return user;
    }

    /**
     * Same loading as getUserData, except that the submits-to user is not loaded.
     */
    public User getUserDataOnceOnly(long selectedUserId) {
        Log.d(TAG, "getUserDataOnceOnly: "+selectedUserId);
        User user = userDao.getUserData(selectedUserId);

        if (user!=null){
            user.setGroups(declareeRepo.getGroupRepo().getGroupsOfUsers(user.getId()));
            if (user.getDefaultFromLocationId()!=null && !(user.getDefaultFromLocationId()==0)){
                user.setDefault_from_location(declareeRepo.getLocationRepo().getLocationById(user.getDefaultFromLocationId()));
            }
            if (user.getDefaultToLocationId()!=null && !(user.getDefaultToLocationId()==0)){
                user.setDefault_to_location(declareeRepo.getLocationRepo().getLocationById(user.getDefaultToLocationId()));
            }
            if (user.getCategory_id()!=null && !(user.getCategory_id()==0))
                user.setDefault_category(declareeRepo.getCategoryRepo().getCategory(user.getCategory_id()));

            user.setDefault_tag1(DeclareeRepo.getInstance().getTagsRepo().getTags(user.getTag1Id()));
            user.setDefault_tag2(DeclareeRepo.getInstance().getTagsRepo().getTags(user.getTag2Id()));
            user.setDefault_tag3(DeclareeRepo.getInstance().getTagsRepo().getTags(user.getTag3Id()));
            user.setDefault_payment_method(DeclareeRepo.getInstance().getPaymentMethodRepo().getPaymentMethodById(user.getDefault_payment_menthod_id()));
        }
        return user;
    }

    /**
     * Never returns null: with no mappings the list is empty. Each mapped id is loaded with
     * getUserData, so an id with no user row adds a null entry. The user's own row is included
     * only if it is mapped to itself.
     */
    public ArrayList<User> getAllUserForNavList(long userId) {
        ArrayList<User> allUser = new ArrayList<>();
        ArrayList<Long> mappedUsers = declareeRepo.getUserMappingRepo().getUserMappingList(userId);
        if (mappedUsers != null && mappedUsers.size() > 0) {
            for (Long mappedUserId : mappedUsers) {
                User mappedUser = declareeRepo.getUserRepo().getUserData(mappedUserId);
                allUser.add(mappedUser);
            }
        }
        return allUser;
    }

    /**
     * True only when the DAO's result for this id is above zero.
     */
    public boolean isUserPresent(long userId) {
        return userDao.isUserPresent(userId)>0;
    }

    public int clearUserTable() {
        return userDao.clearUserTable();
    }


}
