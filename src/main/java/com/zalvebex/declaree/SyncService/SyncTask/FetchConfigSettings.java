/*
 * Runs the settings step of a sync. A blocking config call returns the current user, whose
 * selected organization is written into Preferences as both the selected and the per-user default
 * organization, together with its VAT-input and billable-tracking flags. The user is then saved,
 * the user's organizations are fetched and stored, and custom fields are fetched for the selected
 * organization. Currencies are fetched asynchronously and whitelisted places are stored.
 * callOrganization reads the user back from the repository by the id getUser stored in
 * Preferences, so that save must come first. The outcome is reported under "SYNC_GET_SETTINGS",
 * and the last sync time is written whatever happens.
 */
package com.zalvebex.declaree.SyncService.SyncTask;

import android.content.Context;
import android.util.Log;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.SyncService.ErrorEventBus.LoginError;
import com.zalvebex.declaree.SyncService.ErrorEventBus.ProxyError;
import com.zalvebex.declaree.SyncService.ErrorEventBus.SyncSettings;
import com.zalvebex.declaree.activity.CustomerHttpClientCall;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.entity.CurrenciesEntity;
import com.zalvebex.declaree.db_room.entity.Places;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.interfaces.SyncCompletedInterface;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.OrganizationResponse;
import com.zalvebex.declaree.pojo.Origin;
import com.zalvebex.declaree.pojo.User;
import com.zalvebex.declaree.pojo.UserResponse;
import com.zalvebex.declaree.pojo.WebResponsePlaces;
import com.zalvebex.declaree.util.ApplicationController;
import com.zalvebex.declaree.util.DialogUtils;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FetchConfigSettings {
    private String TAG = "FetchSettings";
    private Context context;
    private DeclareeApi declareeApi;
    private SyncCompletedInterface syncCompletedInterface;
    private DeclareeRepo declareeRepo;
    /**
     * This is set only at the end of getUser, after callOrganization has run. During the first
     * sync of an instance, it is therefore still 0 while callOrganization runs.
     */
    private long organizationId;

    public FetchConfigSettings(Context context, SyncCompletedInterface syncCompletedInterface) {
        this.context = context;
        this.syncCompletedInterface = syncCompletedInterface;
        declareeRepo = DeclareeRepo.getInstance();
        declareeApi = CustomerHttpClientCall.getApi(context);
    }

    public void fetchFromServer(){
        getUser();
    }

    // 1. fetch the user config
    // 2. update the current user and its selected organization
    // 3. store the user
    // 4. fetch the organizations
    private void getUser() {
        try {
            // No user id is sent; the response itself names the user, and that user drives every
            // step below.
            Call<UserResponse> call = declareeApi.doConfig(Preferences.getUserAuthorization(context));
            Response<UserResponse> response = call.execute();
            UserResponse userResponse;
            // The body is read before the status check. On a non-200 response it is not used.
            userResponse = response.body();
            if (response.code() == 200) {
                // Only when the returned user differs from the stored current user, for example
                // after another account signs in, is the server's selected organization taken
                // over. In that case it overwrites both the selection and that user's default.
                if (Preferences.getCurrentUser(context) != userResponse.getUser().getId()) {
                    if (userResponse.getUser().getSelected_organization() != null) {
                        DeclareeRepo.getInstance().getOrganizationRepo().insertOrReplaceOrganization(userResponse.getUser().getSelected_organization(), userResponse.getUser().getId(), false);
                        Log.d(TAG, "setSelectedOrganization : " + userResponse.getUser().getSelected_organization().getOrganizationId());
                        Preferences.setSelectedOrganization(context, userResponse.getUser().getSelected_organization().getOrganizationId());
                        Log.d(TAG, userResponse.getUser().getId() + "   setSelectedOrganization : DEFAULT " + userResponse.getUser().getSelected_organization().getOrganizationId());

                        Preferences.setDefaultSelectedOrganization(context, userResponse.getUser().getId(), userResponse.getUser().getSelected_organization().getOrganizationId());
                        Preferences.setAppInputVat(context, userResponse.getUser().getSelected_organization().getSettings().isApp_input_vat());
                        Preferences.setTrackBillable(context, userResponse.getUser().getSelected_organization().getSettings().isTrack_billable());
                    }
                }
                // The current user and its authorization are stored before the second check, so
                // the per-user default lookup below uses this user's id.
                Preferences.setCurrentUser(context, userResponse.getUser().getId());
                Preferences.addPreference(context, userResponse.getUser().getId(), Preferences.getUserAuthorization(context));
                // A second pass fills in the selection when either the global selection or this
                // user's default is still 0. For example, the same user returning with selection 0
                // gets the server's selected organization.
                if (Preferences.getSelectedOrganization(context) == 0 || Preferences.getDefaultSelectedOrganization(userResponse.getUser().getId(), context) == 0) {
                    if (userResponse.getUser().getSelected_organization() != null) {
                        DeclareeRepo.getInstance().getOrganizationRepo().insertOrReplaceOrganization(userResponse.getUser().getSelected_organization(), userResponse.getUser().getId(), false);
                        Log.d(TAG, "setSelectedOrganization 2 :  " + userResponse.getUser().getSelected_organization().getOrganizationId());
                        Preferences.setSelectedOrganization(context, userResponse.getUser().getSelected_organization().getOrganizationId());
                        Log.d(TAG, userResponse.getUser().getId() + "  setSelectedOrganization 2 :  DEFAULT : " + userResponse.getUser().getSelected_organization().getOrganizationId());
                        Preferences.setDefaultSelectedOrganization(context, userResponse.getUser().getId(), userResponse.getUser().getSelected_organization().getOrganizationId());

                        Preferences.setAppInputVat(context, userResponse.getUser().getSelected_organization().getSettings().isApp_input_vat());
                        Preferences.setTrackBillable(context, userResponse.getUser().getSelected_organization().getSettings().isTrack_billable());
                    }
                }
                // A database failure while saving the user is swallowed so the organization fetch
                // still runs.
                try {
                    insertUserDataInDatabase(userResponse.getUser());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // callOrganization catches its own exceptions from its try onward. Only its
                    // repository read, or a non-IO exception from getWhiteListedPlaces, reaches
                    // the catch below.
                    callOrganization();
                    getWhiteListedPlaces();
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                    // On such an exception callOrganization is tried once more, while the
                    // whitelisted places are not fetched again.
                    try {
                        callOrganization();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                if (userResponse.getUser().getSelected_organization() != null) {
                    organizationId = userResponse.getUser().getSelected_organization().getOrganizationId();
                }
                Utils.idle2 = true;
                syncCompletedInterface.onSyncCompleted("SYNC_GET_SETTINGS");
            } else if (response.code() == 401) {
                try {
                    syncCompletedInterface.onSyncError("SYNC_GET_SETTINGS");
                    EventBus.getDefault().post(new LoginError());
                } catch (Exception e1){
                    e1.printStackTrace();
                }
            } else {
                syncCompletedInterface.onSyncError("SYNC_GET_SETTINGS");
                Utils.showToastMsgShort(context, context.getString(R.string.error));
                Utils.idle2 =true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            syncCompletedInterface.onSyncError("SYNC_GET_SETTINGS");
            EventBus.getDefault().post(new ProxyError(e.getCause(), e.getMessage(),null));
            Utils.idle2 = true;
        }finally {
            // The sync time is written on every path, including a 401 and exceptions.
            Preferences.setLastSyncTime(context, System.currentTimeMillis());
        }
    }


    /**
     * Deletes the user's organization mappings before replacing the user. A null user is ignored,
     * and repository errors are printed and swallowed.
     */
    private void insertUserDataInDatabase(User user) {
        Log.d(TAG, "insertUserDataInDatabase: ");
        if (user != null) {
            try {
                declareeRepo.getUserOrgMappingRepo().deleteAllOrgMappingOfUser(user.getId());
                declareeRepo.getUserRepo().insertOrReplaceUser(user);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Stores one organization for the given user; a null organization is ignored.
     */
    public void insertOrganizationDataInDatabase(Organization organization, long userId) {
        if (organization != null) {
            declareeRepo.getOrganizationRepo().insertOrReplaceOrganization(organization, userId, false);
        }
    }


    private void callOrganization() {
        // The user is loaded outside the try, so an exception raised here propagates to getUser's
        // catch.
        User user = declareeRepo.getUserRepo().getUserData(Preferences.getCurrentUser(context));

        try {
            Call<OrganizationResponse> call = declareeApi.getOrganization(Preferences.getUserAuthorization(context), user.getId());
            Response<OrganizationResponse> response = call.execute();
            if (response.code() == 200) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                // The update time is recorded only on a 200 response, before the organizations are
                // processed.
                Preferences.setLastUpdateTime(context, calendar.getTimeInMillis());
                for (int i = 0; i < response.body().getOrganizations().size(); i++) {
                    if (response.body().getOrganizations().get(i).getCorporateIdentity() != null) {
                        Preferences.saveRegulations(context, response.body().getOrganizations().get(i).getOrganizationId(), response.body().getOrganizations().get(i).getCorporateIdentity());
                        // Each organization's identity is stored under its own id.
                        Preferences.setCorporateIdentity(context, response.body().getOrganizations().get(i).getOrganizationId(), response.body().getOrganizations().get(i).getCorporateIdentity());
                    }
                }

                OrganizationResponse organizationResponse = response.body();
                // Both names refer to the same body; the SyncSettings event carries the whole
                // response.
                OrganizationResponse response1 = response.body();

                // This runs inline on the calling thread, so the event and the currency fetch come
                // only after every organization has been handled.
                insertOrganizationAsync(user.getId(), organizationResponse.getOrganizations());

                Preferences.setComponentSyncAfter_39_40_MigrationPending(context, false);
                EventBus.getDefault().post(new SyncSettings(response1));
                // The currency fetch uses the selected organization from Preferences as getUser
                // left it.
                fetchCurrencies(Preferences.getSelectedOrganization(context));
            } else {
                Utils.showToastMsgShort(context, context.getString(R.string.error));
            }
        } catch (Exception e) {
            e.printStackTrace();
            EventBus.getDefault().post(new ProxyError(e.getCause(), e.getMessage(),null));
        }


    }




    private void fetchCurrencies(final long organizationId) {


        try {
            Call<ResponseBody> call2 = declareeApi.getCurrencies(Preferences.getUserAuthorization(context), organizationId);
            // enqueue returns at once, and the callback may run after getUser has already reported
            // completion.
            call2.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call2, Response<ResponseBody> response) {
                    String response1 = "";

                    try {
                        // The body is read as text first. If body() is null, the exception is
                        // caught here and response1 stays empty.
                        response1 = response.body().string();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (response.code() == 200) {
                        if (response.body() != null) {
                            try {
                                // One entry per organization and current user stores the raw
                                // currency JSON. The decimal format is reloaded only after that
                                // entry is saved.
                                CurrenciesEntity currenciesEntity = new CurrenciesEntity();
                                currenciesEntity.setOrg_id(organizationId);
                                currenciesEntity.setUser_id(Preferences.getCurrentUser(context));
                                currenciesEntity.setCurrenciesJson(response1);
                                DeclareeRepo.getInstance().getCurrenciesTableRepo().insertOrUpdate(currenciesEntity);
                                ApplicationController.loadCurrencyDecimalFormat();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    } else {
                        try {
                            // Any progress dialog is closed before the error toast so it does not
                            // stay on screen.
                            DialogUtils.exitProgress();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Utils.showToastMsgShort(context, context.getString(R.string.error));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call2, Throwable t) {
                    try {
                        // A network failure also closes the progress dialog and then shows a proxy
                        // error built from the throwable's cause and message.
                        DialogUtils.exitProgress();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Utils.showProxyError(context, t.getCause(), t.getMessage(),null);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }




    private void insertOrganizationAsync(final long userId, final ArrayList<Organization> organizations) {
        // One try wraps the whole loop, so an exception stops the remaining organizations. For
        // example, with organizations 5, 7 and 9 and a failure on 7, organization 9 is not stored.
        try {
            for (int i = 0; i < organizations.size(); i++) {
                insertOrganizationDataInDatabase(organizations.get(i), userId);

                // Only the organization matching the current selection refreshes the VAT and
                // billable flags and fetches the three kinds of custom fields.
                if (Preferences.getSelectedOrganization(context) == organizations.get(i).getOrganizationId()) {
                    Preferences.setAppInputVat(context, organizations.get(i).getSettings().isApp_input_vat());
                    Preferences.setTrackBillable(context, organizations.get(i).getSettings().isTrack_billable());
                }

                if (Preferences.getSelectedOrganization(context) == organizations.get(i).getOrganizationId()) {
                    FetchCustomFields.fetchCustomFieldsFromServerSync(context, organizations.get(i).getOrganizationId());
                    FetchCustomFields.fetchExpensesCustomFieldsFromServerSync(context, organizations.get(i).getOrganizationId());
                    FetchCustomFields.fetchAdvanceCustomFieldsFromServerSync(context, organizations.get(i).getOrganizationId());
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "InsertOrganization: exception", e);
        }
    }

    /**
     * Fetches places for the user rather than for one organization. Only a 200 response with a
     * non-empty list writes anything; each origin is wrapped in a Places entity and inserted or
     * updated, and nothing is removed. Only IOException is caught here; other exceptions reach
     * getUser.
     */
    private void getWhiteListedPlaces() {

        try {
            Call<WebResponsePlaces> call2 = declareeApi.getWhiteListedPlaces(Preferences.getUserAuthorization(context));
            Response<WebResponsePlaces> response = call2.execute();
            if (response.code() == 200) {
                if (response.body() != null) {
                    if (response.body().getOriginArrayList() != null) {
                        if (response.body().getOriginArrayList().size() > 0) {

                            for (Origin origin : response.body().getOriginArrayList()) {
                                declareeRepo.getPlaceRepo().insertOrUpdate(new Places(origin));
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
