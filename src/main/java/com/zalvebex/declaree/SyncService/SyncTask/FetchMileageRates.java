/*
 * Downloads an organization's mileage rates with a blocking API call and mirrors them into the
 * local repository. Because the call is blocking, it has to run off the main thread. On HTTP 200,
 * getMileageRateList first disables every stored rate and then lets addMileageRateData insert or
 * replace each returned rate, so a rate is active afterwards only if the response brought it back.
 * The outcome goes to the supplied sync callback under "SYNC_GET_MILEAGE_LIST", and failures also
 * post an error event on the default EventBus.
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
import com.zalvebex.declaree.pojo.MileageRateResponse;
import com.zalvebex.declaree.pojo.MileageRates;
import com.zalvebex.declaree.util.Preferences;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class FetchMileageRates {

    private Context mContext;
    private DeclareeRepo declareeRepo;
    private SyncCompletedInterface syncCompletedInterface;
    private DeclareeApi api;

    /**
     * Resolves the repository singleton and the API client once, and keeps the context for reading
     * the authorization preference and error strings.
     */
    public FetchMileageRates(Context context, SyncCompletedInterface syncCompletedInterface) {
        this.mContext = context;
        this.syncCompletedInterface = syncCompletedInterface;
        declareeRepo = DeclareeRepo.getInstance();
        api = CustomerHttpClientCall.getApi(mContext);
    }

    public void getMileageRateList(long organization) {
        try {
            Call<MileageRateResponse> mileagerates = api.getMileageRates(Preferences.getUserAuthorization(mContext), organization);
            Response<MileageRateResponse> mileageRateResponseResponse = mileagerates.execute();
            // Only exactly 200 counts as success. Any other status, including other 2xx codes,
            // reports a sync error and posts a FetchError with the generic sync-error text.
            if (mileageRateResponseResponse.code() == 200) {
                DeclareeRepo.getInstance().getMileageRateRepo().disableAllMileageRates();
                addMileageRateData(mileageRateResponseResponse.body(), organization);
                syncCompletedInterface.onSyncCompleted("SYNC_GET_MILEAGE_LIST");
            } else {
                syncCompletedInterface.onSyncError("SYNC_GET_MILEAGE_LIST");
                EventBus.getDefault().post(new FetchError(mContext.getString(R.string.Error_during_sync)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            syncCompletedInterface.onSyncError("SYNC_GET_MILEAGE_LIST");
            EventBus.getDefault().post(new ProxyError(e.getCause(), e.getMessage(), null));
        }
    }

    private void addMileageRateData(MileageRateResponse mileagerates, long orgId) {
        // A null list inserts nothing, so every rate stays disabled after the earlier disable
        // step, yet the caller still reports completion.
        if (mileagerates.getMileagerates() != null) {
            for (int i = 0; i < mileagerates.getMileagerates().size(); i++) {
                MileageRates item = mileagerates.getMileagerates().get(i);
                DeclareeRepo.getInstance().getMileageRateRepo().insertOrReplaceMileageRateOfOrganization(item, orgId);
            }
        }
    }


}
