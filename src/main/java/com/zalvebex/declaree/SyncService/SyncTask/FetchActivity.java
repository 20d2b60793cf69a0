/*
 * Downloads one organization's activity list with a blocking Retrofit call and stores each
 * activity in the local repository. It then reports the outcome to the SyncCompletedInterface
 * under the key "SYNC_GET_ACTIVITY". A 200 response with a body inserts or replaces activities one
 * at a time, and a 200 response without a body deletes that organization's stored activities. Any
 * other status, or any thrown exception, reports an error and posts an error event on the default
 * EventBus.
 */
package com.zalvebex.declaree.SyncService.SyncTask;

import android.content.Context;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.SyncService.ErrorEventBus.FetchError;
import com.zalvebex.declaree.SyncService.ErrorEventBus.ProxyError;
import com.zalvebex.declaree.activity.CustomerHttpClientCall;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.interfaces.SyncCompletedInterface;
import com.zalvebex.declaree.pojo.OrgActivities;
import com.zalvebex.declaree.util.Preferences;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class FetchActivity {
    private Context context;
    private SyncCompletedInterface syncCompletedInterface;
    private DeclareeApi declareeApi;
    public static final String TAG = FetchActivity.class.getSimpleName();

    public FetchActivity(Context context, SyncCompletedInterface syncCompletedInterface) {
        this.context = context;
        this.syncCompletedInterface = syncCompletedInterface;
        // The API client is built once, when the object is constructed, and reused for every
        // fetch.
        declareeApi = CustomerHttpClientCall.getApi(context);
    }

    public void fetchActivities(long orgId) {
        try {
            // The authorization is read from Preferences on every call, not cached in a field.
            Call<OrgActivities> call = declareeApi.getActivities(Preferences.getUserAuthorization(context), orgId);
            Response<OrgActivities> response1 = call.execute();
            // Only exactly 200 counts as success, so another 2xx status such as 204 takes the
            // error branch.
            if (response1.code() == 200) {
                if (response1.body() != null) {
                    DeclareeRepo declareeRepo = DeclareeRepo.getInstance();
                    // Each insert has its own try, so a failing activity is skipped and the
                    // remaining ones are still stored. The sync is then reported as completed
                    // anyway.
                    for (int i = 0; i < response1.body().getActivities().size(); i++) {
                        try {
                            declareeRepo.getActivityRepo().insertOrReplaceActivity(response1.body().getActivities().get(i), orgId);
                        } catch (Exception ignored) {
                        }
                    }
                } else {
                    // An empty 200 response clears the stored activities for orgId, so the local
                    // list matches what the server returned.
                    DeclareeRepo.getInstance().getActivityRepo().deleteAcivityByOrg(orgId);
                }
                syncCompletedInterface.onSyncCompleted("SYNC_GET_ACTIVITY");
            } else {
                syncCompletedInterface.onSyncError("SYNC_GET_ACTIVITY");
                EventBus.getDefault().post(new FetchError(context.getString(R.string.Error_during_sync)));
            }
        } catch (Exception e) {
            // Exceptions from the request, the body parsing or the repository end up here. They
            // are recorded to Crashlytics, reported as a sync error and posted as a ProxyError
            // that carries the cause and message.
            FirebaseCrashlytics.getInstance().recordException(e);
            syncCompletedInterface.onSyncError("SYNC_GET_ACTIVITY");
            EventBus.getDefault().post(new ProxyError(e.getCause(), e.getMessage(),null));
        }
    }
}
