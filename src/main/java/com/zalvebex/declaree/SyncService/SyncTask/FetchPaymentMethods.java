/*
 * Fetches an organization's payment methods with a blocking API call and stores the whole returned
 * list in the local repository. The result is signalled through the sync callback under
 * "SYNC_GET_PAYMENT_METHOD_LIST". Failures also post a FetchError or ProxyError on the default
 * EventBus. Unlike the mileage sync, no disable step runs before the insert here.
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
import com.zalvebex.declaree.pojo.PaymentMethodResponse;
import com.zalvebex.declaree.util.Preferences;

import org.greenrobot.eventbus.EventBus;

public class FetchPaymentMethods {
    private Context context;
    private SyncCompletedInterface syncCompletedInterface;
    private DeclareeRepo declareeRepo;
    private DeclareeApi declareeApi;

    /**
     * Resolves the repository singleton and the API client once. The context is kept for the
     * authorization header and the error message string.
     */
    public FetchPaymentMethods(Context context, SyncCompletedInterface syncCompletedInterface) {
        this.context = context;
        this.syncCompletedInterface = syncCompletedInterface;
        declareeRepo = DeclareeRepo.getInstance();
        declareeApi = CustomerHttpClientCall.getApi(context);
    }

    public void getOrganizationPaymentMethodsList(long organization) {
        try {
            retrofit2.Call<com.zalvebex.declaree.pojo.PaymentMethodResponse> paymentMethodResponseCall = declareeApi.getPaymentMethod(Preferences.getUserAuthorization(context), organization);
            retrofit2.Response<PaymentMethodResponse> paymentMethodResponseResponse = paymentMethodResponseCall.execute();
            // Any status other than exactly 200 takes the error path, which reports a sync error
            // and posts the generic sync-error message.
            if (paymentMethodResponseResponse.code() == 200) {
                insertPaymentMethod(paymentMethodResponseResponse.body(), organization);
                syncCompletedInterface.onSyncCompleted("SYNC_GET_PAYMENT_METHOD_LIST");
            } else {
                syncCompletedInterface.onSyncError("SYNC_GET_PAYMENT_METHOD_LIST");
                EventBus.getDefault().post(new FetchError(context.getString(R.string.Error_during_sync)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            syncCompletedInterface.onSyncError("SYNC_GET_PAYMENT_METHOD_LIST");
            EventBus.getDefault().post(new ProxyError(e.getCause(), e.getMessage(), null));
        }
    }

    private void insertPaymentMethod(PaymentMethodResponse paymentMethodResponse, long organization) {
        // Hands the entire returned list to the repository in a single call together with the
        // organization id, rather than inserting item by item.
        declareeRepo.getPaymentMethodRepo().insertOrReplacePaymentMethodListOfOrganization(paymentMethodResponse.getPaymentmethods(), organization);
    }
}
