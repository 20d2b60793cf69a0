/*
 * Syncs one organization's categories in a fixed order. It fetches them with a blocking Retrofit
 * call, marks every stored category of that organization disabled, and then inserts or replaces
 * each returned category tagged with the organization id. Success or failure is reported to the
 * SyncCompletedInterface under "SYNC_GET_CATEGORY". fetchFromServer is the public entry and only
 * delegates to getCategoriesList. A non-200 status or an exception reports an error and posts an
 * error event on the default EventBus.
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
import com.zalvebex.declaree.pojo.Categories;
import com.zalvebex.declaree.pojo.CategoriesResponse;
import com.zalvebex.declaree.util.Preferences;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class FetchCategories {
    private Context context;
    private DeclareeRepo declareeRepo;
    private DeclareeApi declareeApi;
    private SyncCompletedInterface syncCompletedInterface;

    public FetchCategories(Context context, SyncCompletedInterface syncCompletedInterface) {
        this.context = context;
        this.syncCompletedInterface = syncCompletedInterface;
        declareeRepo = DeclareeRepo.getInstance();
        declareeApi = CustomerHttpClientCall.getApi(context);
    }


    public void fetchFromServer(long orgId){
        getCategoriesList(orgId);
    }

    private void getCategoriesList(long orgId) {
        try {
            Call<CategoriesResponse> call = declareeApi.getCategories(Preferences.getUserAuthorization(context), orgId);
            // execute() blocks the calling thread until the server answers or the request fails.
            Response<CategoriesResponse> response = call.execute();
            if (response.code() == 200){
                CategoriesResponse categoriesResponse = response.body();
                // Both branches disable first, so categories the server no longer returns stay
                // disabled. For example, if A and B are stored and the server returns only B, then
                // A stays disabled and B is rewritten. A missing or empty list leaves every
                // category of the organization disabled.
                if (categoriesResponse != null && categoriesResponse.getCategories() != null && categoriesResponse.getCategories().size() > 0){
                    declareeRepo.getCategoryRepo().disableAllCategories(orgId);
                    // The inserts run after the disable, so the rows the server returned are
                    // written last and are not swept up by it.
                    addCategoriesData(categoriesResponse, orgId);
                }else {
                    declareeRepo.getCategoryRepo().disableAllCategories(orgId);
                }

                // Completion is reported even when the list was empty.
                syncCompletedInterface.onSyncCompleted("SYNC_GET_CATEGORY");
            } else {
                syncCompletedInterface.onSyncError("SYNC_GET_CATEGORY");
                EventBus.getDefault().post(new FetchError(context.getString(R.string.Error_during_sync)));
            }
        } catch (Exception e) {
            // Errors here are only printed and reported through the interface and EventBus; they
            // are not sent to Crashlytics.
            e.printStackTrace();
            syncCompletedInterface.onSyncError("SYNC_GET_CATEGORY");
            EventBus.getDefault().post(new ProxyError(e.getCause(), e.getMessage(),null));
        }
    }

    private void addCategoriesData(CategoriesResponse categoriesResponse, long orgId) {
        if (categoriesResponse.getCategories() != null) {
            for (int i = 0; i < categoriesResponse.getCategories().size(); i++) {
                Categories category = categoriesResponse.getCategories().get(i);
                // The organization id is set on each category before it is stored, so the row is
                // tied to the organization the request was made for, whatever the server sent.
                category.setOrg_id(orgId);
                declareeRepo.getCategoryRepo().insertOrReplaceCategory(category, orgId);
            }
        }
    }
}
