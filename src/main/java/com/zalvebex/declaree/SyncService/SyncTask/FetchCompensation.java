/*
 * Syncs one organization's compensation types with a blocking Retrofit call. On a 200 response it
 * disables all stored types of that organization and then inserts or replaces each returned type,
 * tagged with the organization id. The result is reported to the SyncCompletedInterface under
 * "SYNC_GET_COMPENSATION". A non-200 status posts a FetchError on the default EventBus, and an
 * exception posts a ProxyError. getOrganizationCompensationList is the only public entry;
 * insertCompensation and addCompensationTypeData do the database work in that order.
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
import com.zalvebex.declaree.pojo.CompensationType;
import com.zalvebex.declaree.pojo.CompensationTypeResponse;
import com.zalvebex.declaree.util.Preferences;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class FetchCompensation {

    private Context context;
    private DeclareeRepo declareeRepo;
    private DeclareeApi declareeApi;
    private SyncCompletedInterface syncCompletedInterface;

    public FetchCompensation(Context context, SyncCompletedInterface syncCompletedInterface) {
        this.context = context;
        this.syncCompletedInterface = syncCompletedInterface;
        declareeRepo = DeclareeRepo.getInstance();
        declareeApi = CustomerHttpClientCall.getApi(context);
    }

    public void getOrganizationCompensationList(long orgId) {
        try {
            Call<CompensationTypeResponse> call = declareeApi.getCompensation(Preferences.getUserAuthorization(context), orgId);
            // The call blocks the calling thread until the response arrives or an exception is
            // thrown.
            Response<CompensationTypeResponse> response = call.execute();
            if (response.code() == 200) {
                CompensationTypeResponse compensationTypeResponse = response.body();
                // The body is passed on without a null check, because insertCompensation handles
                // null itself. A 200 response with no body therefore disables every compensation
                // type of the organization and still reports completion.
                insertCompensation(compensationTypeResponse, orgId);
                syncCompletedInterface.onSyncCompleted("SYNC_GET_COMPENSATION");
            } else {
                syncCompletedInterface.onSyncError("SYNC_GET_COMPENSATION");
                EventBus.getDefault().post(new FetchError(context.getString(R.string.Error_during_sync)));
            }
        } catch (Exception e) {
            // Network, parsing and repository exceptions all land here and are reported as one
            // sync error.
            e.printStackTrace();
            syncCompletedInterface.onSyncError("SYNC_GET_COMPENSATION");
            EventBus.getDefault().post(new ProxyError(e.getCause(), e.getMessage(),null));
        }
    }


    private void insertCompensation(CompensationTypeResponse compensationTypeResponse, final long selectedOrgId) {
        // Disabling happens in both branches, so types the server stops returning remain disabled.
        // For example, with stored types X and Y and a response containing only Y, X ends disabled
        // and Y is rewritten by the loop.
        if (compensationTypeResponse != null && compensationTypeResponse.getCompensationTypes() != null && compensationTypeResponse.getCompensationTypes().size() > 0){
            DeclareeRepo.getInstance().getCompensationTypeRepo().disableeAllCompTypeOrg(selectedOrgId);
            // The add must follow the disable so the returned types are written after it and are
            // not disabled by it.
            addCompensationTypeData(compensationTypeResponse, selectedOrgId);
        }else {
            DeclareeRepo.getInstance().getCompensationTypeRepo().disableeAllCompTypeOrg(selectedOrgId);
        }
    }

    private void addCompensationTypeData(CompensationTypeResponse compensationTypeResponse, long orgId) {
        if (compensationTypeResponse.getCompensationTypes() != null) {
            for (int i = 0; i < compensationTypeResponse.getCompensationTypes().size(); i++) {
                CompensationType compensationType = compensationTypeResponse.getCompensationTypes().get(i);
                // Each type is stamped with the requested organization id before saving, whatever
                // id the server object held.
                compensationType.setOrganizationId(orgId);
                declareeRepo.getCompensationTypeRepo().insertOrReplaceCompensationTypes(compensationType, false);
            }
        }
    }
}
