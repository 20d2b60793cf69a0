/*
 * Fetches custom field definitions from the server for three scopes and mirrors them into the
 * local custom field repository. Each static method makes one blocking Retrofit call with the
 * stored user authorization. On an HTTP 200 with a body, it first deletes the stored fields for
 * the id and scope code, then inserts the returned fields. The body goes back to the caller, or
 * null when the status is not 200 or the call throws. Any exception is logged, recorded in
 * Crashlytics and posted on the EventBus as a ProxyError.
 */
package com.zalvebex.declaree.SyncService.SyncTask;

import android.content.Context;
import android.util.Log;

import com.zalvebex.declaree.SyncService.ErrorEventBus.ProxyError;
import com.zalvebex.declaree.activity.CustomerHttpClientCall;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.pojo.CustomFieldBean;
import com.zalvebex.declaree.util.Preferences;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class FetchCustomFields {

    private static final String TAG = FetchCustomFields.class.getSimpleName();

    /**
     * Fetches report fields keyed by orgId under scope code 2; execute() blocks the calling thread
     * until the server answers or the call fails.
     */
    public static CustomFieldBean fetchCustomFieldsFromServerSync(Context context, long orgId) {
        CustomFieldBean body = null;
        Log.d(TAG, "fetchCustomFieldsFromServerSync: ");
        try {
            retrofit2.Response<CustomFieldBean> response = CustomerHttpClientCall.getApi(context).getReportCustomFields(Preferences.getUserAuthorization(context), orgId).execute();
            if (response.code() == 200) {
                body = response.body();
                if (body != null) {
                    // The delete runs before getFields() is checked, so a 200 whose body has null
                    // fields leaves no stored fields for orgId and code 2 instead of keeping the
                    // old ones.
                    DeclareeRepo.getInstance().getCustomFieldRepo().deleteCustomField(orgId,2);
                    if (body.getFields() != null) {
                        DeclareeRepo.getInstance().getCustomFieldRepo().insertOrReplaceCustomFields(body.getFields(), orgId,2);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG,e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
            EventBus.getDefault().post(new ProxyError(e.getCause(), e.getMessage(), null));
            EventBus.getDefault().post(new ProxyError(e.getCause(), e.getMessage(), null));
        }
        // Stays null for a non-200 status such as 401 or 500, and that case posts no event, so the
        // null return is the only sign of it.
        return body;
    }

    /**
     * Follows the same flow as the report variant but calls the advance endpoint, with scope code
     * 3 for both the delete and the insert.
     */
    public static CustomFieldBean fetchAdvanceCustomFieldsFromServerSync(Context context, long orgId) {
        CustomFieldBean body = null;
        Log.d(TAG, "fetchCustomFieldsFromServerSync: ");
        try {
            retrofit2.Response<CustomFieldBean> response = CustomerHttpClientCall.getApi(context).getAdvanceCustomFields(Preferences.getUserAuthorization(context), orgId).execute();
            if (response.code() == 200) {
                body = response.body();
                if (body != null) {
                    DeclareeRepo.getInstance().getCustomFieldRepo().deleteCustomField(orgId,3);
                    if (body.getFields() != null) {
                        DeclareeRepo.getInstance().getCustomFieldRepo().insertOrReplaceCustomFields(body.getFields(), orgId,3);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG,e.getMessage());
            EventBus.getDefault().post(new ProxyError(e.getCause(), e.getMessage(), null));
            Log.e(TAG, "onFailure: ", e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return body;
    }

    /**
     * Keyed by expenseId rather than an organization id, under scope code 1; after handling the
     * response it logs the body as JSON, which prints "null" when nothing was returned.
     */
    public static CustomFieldBean fetchExpensesCustomFieldsFromServerSync(Context context, long expenseId) {
        CustomFieldBean body = null;
        try {
            retrofit2.Response<CustomFieldBean> response = CustomerHttpClientCall.getApi(context).getExpenseCustomFields(Preferences.getUserAuthorization(context), expenseId).execute();
            if (response.code() == 200) {
                body = response.body();
                if (body != null) {
                    DeclareeRepo.getInstance().getCustomFieldRepo().deleteCustomField(expenseId,1);
                    if (body.getFields() != null) {
                        DeclareeRepo.getInstance().getCustomFieldRepo().insertOrReplaceCustomFields(body.getFields(), expenseId,1);
                    }
                }
            }
            Log.d(TAG, "fetchExpensesCustomFieldsFromServerSync "+new Gson().toJson(body));
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG,e.getMessage());
            Log.e(TAG, "onFailure: ", e);
            FirebaseCrashlytics.getInstance().recordException(e);
            EventBus.getDefault().post(new ProxyError(e.getCause(), e.getMessage(), null));
            EventBus.getDefault().post(new ProxyError(e.getCause(), e.getMessage(), null));
        }
        return body;
    }

}
