/*
 * Downloads all tags for an organization and user, replaces the stored tag set, and for
 * organizations with many tags also ranks recently used ones. getOrganizationAllTagsList makes a
 * blocking request. When the response holds any tags, it disables stored tags for the category
 * chosen by type, stores the new list through addTagData, and for types 300 and 400 follows with
 * callRecentTags. Completion and errors reach the sync callback under "GET_TAGS", and failures
 * also post FetchError or ProxyError on the default EventBus.
 */
package com.zalvebex.declaree.SyncService.SyncTask;

import android.content.Context;
import android.util.Log;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.SyncService.ErrorEventBus.FetchError;
import com.zalvebex.declaree.SyncService.ErrorEventBus.ProxyError;
import com.zalvebex.declaree.activity.CustomerHttpClientCall;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.interfaces.SyncCompletedInterface;
import com.zalvebex.declaree.pojo.RecentTagResponse;
import com.zalvebex.declaree.pojo.Tags;
import com.zalvebex.declaree.pojo.TagsResponse;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.Preferences;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class FetchTags {

    private String TAG = "FetchTags";
    private DeclareeRepo declareeRepo;
    private DeclareeApi api;
    private Context mContext;
    private SyncCompletedInterface syncCompletedInterface;

    public FetchTags(Context context, SyncCompletedInterface syncCompletedInterface) {
        this.mContext = context;
        this.syncCompletedInterface = syncCompletedInterface;
        declareeRepo = DeclareeRepo.getInstance();
        api = CustomerHttpClientCall.getApi(mContext);
    }

    /**
     * Runs only when the selected organization's tag count exceeds 600. The first 15 returned tags
     * get recent numbers 1 to 15 in response order, and the rest are ignored; a 20-tag response
     * updates indices 0 to 14. Non-200 responses are ignored silently, and nothing here calls the
     * sync callback.
     */
    void callRecentTags(int type) {
        if (Helper.getOrganization(Preferences.getSelectedOrganization(mContext)).getTags_count() > 600) {
            final long organizationId = Preferences.getSelectedOrganization(mContext);
            try {
                Call<RecentTagResponse> recentTagResponseCall = api.callRecentTag(Preferences.getUserAuthorization(mContext), organizationId, Preferences.getCurrentUser(mContext), type);
                Response<RecentTagResponse> recentTagResponseResponse = recentTagResponseCall.execute();
                if (recentTagResponseResponse.code() == 200) {
                    for (int i = 0; i < recentTagResponseResponse.body().getTags().size(); i++) {
                        if (i < 15) {
                            Tags item = recentTagResponseResponse.body().getTags().get(i);
                            // A failed update for one tag is printed and skipped, so the remaining
                            // tags still get their rank.
                            try {
                                item.setRecentTag(i + 1);
                                declareeRepo.getTagsRepo().updateRecentNumber(item, organizationId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                EventBus.getDefault().post(new ProxyError(e.getCause(), e.getMessage(), null));
                Log.e(TAG, "onFailure: ", e);
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    public void getOrganizationAllTagsList(final long organization, final long user, final int type) {
        try {
            Call<TagsResponse> tagsResponseCall = api.getTags(Preferences.getUserAuthorization(mContext), organization, user);
            retrofit2.Response<TagsResponse> tagsResponseResponse = tagsResponseCall.execute();
            Gson gson = new Gson();
            if (tagsResponseResponse.code() == 200) {
                // An empty tag list skips disabling and storing, leaving stored tags untouched,
                // but still reports completion.
                if (tagsResponseResponse.body().getTag().size() > 0) {
                    // The type selects the disableAllTag argument: 300 gives 0, 400 gives 1 and
                    // 499 gives 2. Any other type disables nothing at this step, although
                    // addTagData still disables the organization's tags.
                    if (type == 300) {
                        declareeRepo.getTagsRepo().disableAllTag(0);
                    } else if (type == 400) {
                        declareeRepo.getTagsRepo().disableAllTag(1);
                    } else if (type == 499) {
                        declareeRepo.getTagsRepo().disableAllTag(2);
                    }
                    addTagData(tagsResponseResponse.body(), organization);

                    // Ranking runs after the store step, so it updates tags that were just
                    // inserted. Type 499 gets no ranking.
                    if (type == 300) {
                        callRecentTags(0);
                    }

                    if (type == 400) {
                        callRecentTags(1);
                    }
                }
                syncCompletedInterface.onSyncCompleted("GET_TAGS");
            } else {
                syncCompletedInterface.onSyncError("GET_TAGS");
                EventBus.getDefault().post(new FetchError(mContext.getString(R.string.Error_during_sync)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            syncCompletedInterface.onSyncError("GET_TAGS");
            EventBus.getDefault().post(new ProxyError(e.getCause(), e.getMessage(), null));
        }

    }

    /**
     * Disables every tag of the organization before inserting or replacing each returned tag, so
     * tags missing from the response stay disabled. A null list leaves them all disabled.
     */
    private void addTagData(TagsResponse response, long orgId) {
        DeclareeRepo.getInstance().getTagsRepo().disableOrganizationTag(orgId);
        if (response.getTag() != null) {
            for (int ii = 0; ii < response.getTag().size(); ii++) {
                Tags item = response.getTag().get(ii);
                DeclareeRepo.getInstance().getTagsRepo().insertOrReplaceDefaultTags(item, orgId);
            }
        }
    }
}
