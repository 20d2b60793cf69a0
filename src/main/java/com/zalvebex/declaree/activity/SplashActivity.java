/*
 * Shows the launch screen and drives app startup in order: a background thread loads the
 * repository, applies the app language and reads the login flag, then the UI thread updates the
 * security provider and starts DataMigration. The migration copies rows from the old SQLite backup
 * into the Room repository, posting UpdateStatus events that fill the progress text. When it
 * finishes, initialiseApp records version changes, sets a default server and sends the user on to
 * MainActivity, the login page or the SSO browser flow. When settings are missing, a config fetch
 * is started instead, and the result arrives through onSyncSettingCompleted and configCompleted.
 */
package com.zalvebex.declaree.activity;

import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.test.espresso.IdlingResource;

import com.bumptech.glide.Glide;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.SyncService.ErrorEventBus.SyncSettings;
import com.zalvebex.declaree.SyncService.ErrorEventBus.SyncStatus;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.sql_migration.SqlController;
import com.zalvebex.declaree.db_room.sql_migration.SqlDbHelper;
import com.zalvebex.declaree.pojo.Advances;
import com.zalvebex.declaree.pojo.CompensationType;
import com.zalvebex.declaree.pojo.CorporateIdentity;
import com.zalvebex.declaree.pojo.CustomField;
import com.zalvebex.declaree.pojo.CustomFieldOptions;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.Journey;
import com.zalvebex.declaree.pojo.LocalSetting;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.OrganizationResponse;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.User;
import com.zalvebex.declaree.util.ApplicationController;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DeclareeThreadExecutor;
import com.zalvebex.declaree.util.DialogUtils;
import com.zalvebex.declaree.util.ErrorDialogs;
import com.zalvebex.declaree.util.FileUtils;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.IdlingResourceTwo;
import com.zalvebex.declaree.util.InitializingConfigData;
import com.zalvebex.declaree.util.IntentUtil;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.PermantPreferences;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.SimpleIdlingResource;
import com.zalvebex.declaree.util.Utils;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Launch activity; it also receives the SSO redirect through onNewIntent and the config result
 * through the base class sync callbacks.
 */
public class SplashActivity extends DeclareeDialogHandlerActivity implements View.OnClickListener {
    /**
     * Created lazily by getIdlingResource; it stays null unless that getter is called.
     */
    @Nullable
    private SimpleIdlingResource mIdlingResource;
    private IdlingResourceTwo mIdlingResource2;
    private DeclareeRepo declareeRepo;
    private Context context;
    /**
     * Assigned at the start of initialiseApp; appUpdateChecks, handelOnSettingNull and
     * handleSSOIntent all call it, so none of them may run before that assignment.
     */
    private InitializingConfigData callConfig;
    private ProgressBar progressBar;
    /**
     * Written on the executor thread in onCreate and read later on the UI thread by DataMigration
     * and the navigation runnable.
     */
    private boolean islogin = false;
    private ImageView splash_logo;
    private TextView textProgress;
    private String TAG = getClass().getSimpleName();
    /**
     * Only called from test, creates and returns a new
     * {@link SimpleIdlingResource}.
     */
    @VisibleForTesting
    @NonNull
    public IdlingResource getIdlingResource() {
        // Returns the same instance on every call after the first.
        if (mIdlingResource == null) {
            mIdlingResource = new SimpleIdlingResource();
        }
        return mIdlingResource;
    }

    @VisibleForTesting
    @NonNull
    public IdlingResourceTwo getIdlingResource2() {
        // Lazily created like getIdlingResource, one instance per activity.
        if (mIdlingResource2 == null) {
            mIdlingResource2 = new IdlingResourceTwo();
        }
        return mIdlingResource2;
    }

    /**
     * Read only by the navigation runnable posted in initialiseApp, which runs after
     * appUpdateChecks has set it.
     */
    private boolean doCallConfig = false;//set when the app version has changed

    /**
     * Shows an error dialog whose two buttons only dismiss it; if building or showing the dialog
     * throws, the message is shown as a short toast instead.
     */
    private void showWarningDialog(String message){
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(getApplicationContext());
            builder.setIcon(R.drawable.app_icon_notification);
            builder.setMessage(message);
            builder.setTitle(R.string.error);
            builder.setCancelable(true);
            builder.setNegativeButton(R.string.no,
                    (dialog, which) -> dialog.dismiss());
            builder.setPositiveButton(R.string.yes,
                    (dialog, which) -> dialog.dismiss());
            // This later call overrides the setCancelable(true) above, so the dialog is shown as
            // not cancelable.
            builder.setCancelable(false);
            builder.show();
        } catch (Exception ex) {
             ex.printStackTrace();
            Utils.showToastMsgShort(getApplicationContext(),message);
        }
    }

    /**
     * This method is used to restore Data while migration to room completing is pending
     * Restoration of data started ...
     */
    public void restoreUnsyncData() {
        // Copies every table of the old SQLite database into the Room repository through
        // SqlController readers, in a fixed order: users with their organizations, then
        // compensation types, custom field options, custom fields, advances, journeys, reports,
        // timesheets, expenses and local settings. It runs on the DataMigration background thread,
        // and an exception from any insert propagates to doInBackground, which marks the migration
        // as not completed.
        DeclareeRepo declareeRepo = DeclareeRepo.getInstance();
        SqlController sqlController = new SqlController();
        SqlDbHelper sqlDbHelper = SqlDbHelper.getInstance(DeclareeRepo.mContext);
        SQLiteDatabase database = sqlDbHelper.getReadableDatabase();
        //Migrate user
        ArrayList<User> users = sqlController.getAllUsers(database);
        // One status event is posted per row, and its text carries the total, not the position;
        // three users post "Restoring Users(3)" three times.
        for (User user : users) {
            declareeRepo.getUserRepo().insertOrReplaceUser(user);
            try {
                // EventBus delivery failures are caught so that a UI problem cannot stop the copy.
                EventBus.getDefault().post(new UpdateStatus("Restoring Users(" + users.size() + ")"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Organizations are read per user id, so each one is inserted under the user it
            // belonged to.
            ArrayList<Organization> organizationArrayList = sqlController.getAllOrganization(database, user.getId());
            int sizeOrg = 0;
            if (organizationArrayList != null) {
                sizeOrg = organizationArrayList.size();
            }
            final int finalSizeOrg = sizeOrg ;
            // A null organization list is replaced by an empty one, so that user simply has no
            // organization rows.
            for (final Organization mOrganization : organizationArrayList != null ? organizationArrayList : new ArrayList<Organization>()) {
                declareeRepo.getOrganizationRepo().insertOrReplaceOrganization(mOrganization, user.getId(), false);
                try {
                    EventBus.getDefault().post(new UpdateStatus("Restoring " + user.getFirst_name() + ": Organization(" + finalSizeOrg + ")"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        //Migrate CompensationType
        ArrayList<CompensationType> lstCompensation = new ArrayList<>();
        String sqlQuery = "SELECT * FROM tbl_compensation";
        lstCompensation.addAll(sqlController.getCompensationTypes(database, sqlQuery));

        for (CompensationType type : lstCompensation) {
            declareeRepo.getCompensationTypeRepo().insertOrReplaceCompensationTypes(type, false);
            try {
                EventBus.getDefault().post(new UpdateStatus("Restoring CompensationType (" + lstCompensation.size() + ")"));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        //Migrate Custom Field Option
        ArrayList<CustomFieldOptions> lstCustomFieldOption = new ArrayList<>();
        lstCustomFieldOption.addAll(sqlController.getCustomFieldOptions(database));

        for (CustomFieldOptions option : lstCustomFieldOption) {
            // Each option is stored under its own field id as read from the old row.
            declareeRepo.getCustomFieldOptionRepo().insertOrReplaceCustomFieldOptions(option, option.getFieldId());
            try {
                EventBus.getDefault().post(new UpdateStatus("Restoring CustomFields (" + lstCustomFieldOption.size() + ")"));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        //Migrate Custom Field
        ArrayList<CustomField> lstCustomFields = new ArrayList<>();
        lstCustomFields.addAll(sqlController.getCustomFields(database));

        for (CustomField fields : lstCustomFields) {
            declareeRepo.getCustomFieldRepo().insertOrReplaceCustomFields(fields);
            try {
                EventBus.getDefault().post(new UpdateStatus("Restoring CustomFields (" + lstCustomFields.size() + ")"));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Migrate Advances
        ArrayList<Advances> lstAdvances = new ArrayList<>();
        lstAdvances.addAll(sqlController.getAllAdvances(database));
        for (Advances advances : lstAdvances) {
            declareeRepo.getAdvancesRepo().insertOrUpdateAdvaces(advances, advances.getFlag());
            try {
                EventBus.getDefault().post(new UpdateStatus("Restoring Advances (" + lstAdvances.size() + ")"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //Migrate Journey
        ArrayList<Journey> lstJourney = new ArrayList<>();
        lstJourney.addAll(sqlController.getAllJourney(database));
        for (Journey advances : lstJourney) {
            declareeRepo.getJourneyRepo().insertOrUpdateJourney(advances);
            try {
                EventBus.getDefault().post(new UpdateStatus("Restoring Journey (" + lstJourney.size() + ")"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Migrate Reports
        ArrayList<Report> lstReport = new ArrayList<>();
        lstReport.addAll(sqlController.getReports(database));
        for (Report report : lstReport) {
            // Reports and timesheets below go into the same report repository with the same
            // arguments, with each row's own push flag.
            declareeRepo.getReportRepo().insertOrUpdate(report, report.getPush_flag(), 101);
            try {
                EventBus.getDefault().post(new UpdateStatus("Restoring Reports (" + lstReport.size() + ")"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        ArrayList<Report> lstTimeSheet = new ArrayList<>();
        lstTimeSheet.addAll(sqlController.getTimeSheet(database));
        for (Report report : lstTimeSheet) {
            declareeRepo.getReportRepo().insertOrUpdate(report, report.getPush_flag(), 101);
            try {
                EventBus.getDefault().post(new UpdateStatus("Restoring TimeSheets (" + lstTimeSheet.size() + ")"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //Expenses
        ArrayList<Expense> lstExpense = new ArrayList<>();
        // Expenses are read through the context rather than through the open database handle used
        // for the other tables.
        lstExpense.addAll(sqlController.getExpenseLocalData(DeclareeRepo.mContext));
        for (Expense expense : lstExpense) {
            declareeRepo.getExpenseRepo().insertOrUpdate(expense, expense.getPull_flag());
            try {
                EventBus.getDefault().post(new UpdateStatus("Restoring Expenses (" + lstExpense.size() + ")"));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Migrate LocalSetting
        ArrayList<LocalSetting> lstLocalSetting = new ArrayList<>();
        lstLocalSetting.addAll(sqlController.getLocalSettingData(database));
        for (LocalSetting setting : lstLocalSetting) {
            declareeRepo.getSettingLocalRepo().insertOrUpdate(setting);
            try {
                EventBus.getDefault().post(new UpdateStatus("Restoring Local Settings (" + lstLocalSetting.size() + ")"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // The handle is closed only after every table has been copied; a failure on close is
            // only printed.
            database.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Filled by getTheUsersLoggedList with the current user's chain of parent users;
     * appUpdateChecks replays it in reverse into the logged-in users preference.
     */
    ArrayList<Long> hierarchy = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        context = this;
        // Also stored in the static Utils.context, which code outside this activity can read.
        Utils.context=this;

        splash_logo = findViewById(R.id.img_logo);
        textProgress = findViewById(R.id.textProgress);
        progressBar = findViewById(R.id.progressBar);
        // Corporate identity of the selected organization; its app icon name decides which logo is
        // shown.
        CorporateIdentity corporateIdentity = Utils.getCorporateIdentity(Preferences.getSelectedOrganization(context),context);

        if(NetworkUtils.isOnline(context)) {
            //downloading the logo from server
            if(corporateIdentity!=null && corporateIdentity.getAppIcon() != null && !corporateIdentity.getAppIcon().equals("")){
                String iconUrl = corporateIdentity.getAppIcon();
                try{
                    Glide.with(this).load("https://cdn.example/logos/"+iconUrl+".png")
                            .placeholder(R.drawable.logo_splash)
                            .fitCenter()
                            .error(R.drawable.logo_splash)
                            .into(splash_logo);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else {
                splash_logo.setImageDrawable(context.getResources().getDrawable(R.drawable.logo_splash));
            }
        }else {
            splash_logo.setImageDrawable(context.getResources().getDrawable(R.drawable.logo_splash));
        }
        //local migration
        DeclareeThreadExecutor.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                declareeRepo = DeclareeRepo.getInstance();
                congigureAppLanguage(context);
                // Read here once; later steps use this snapshot, while configCompleted writes the
                // preference directly.
                islogin = Preferences.getIsUserLogIn(context);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Provider install failures show a warning but do not stop startup;
                        // migration starts in every case.
                        try {
                            // To update SSL Certicates on pre-lollipop devices.
                            ProviderInstaller.installIfNeeded(context);
                        }catch (GooglePlayServicesRepairableException e) {
                            showWarningDialog(context.getString(R.string.upd_play_serv));
                        }catch (GooglePlayServicesNotAvailableException e) {
                            showWarningDialog(context.getString(R.string.unab_conn)+" "+context.getString(R.string.plz_inst_play_serv));
                        }catch (Exception ex)
                        {
                            showWarningDialog(context.getString(R.string.unab_conn));
                        }

                        //checking for migration first then initilise
                        new DataMigration().execute();
                    }
                });

            }
        });
    }

    @Override
    void onSyncSettingCompleted(SyncSettings e) {
        configCompleted(e.getOrganizationResponse());
    }

    @Override
    void onSyncCompleted(SyncStatus syncStatus) {
        //not required
    }


    /**
     * On first setup the device language is mapped to a supported code and applied; afterwards the
     * saved app language is used. Any exception is printed, and the current language stays.
     */
    private void congigureAppLanguage(Context context){
        try {
            if (!PermantPreferences.isSetupLanguageCompleted(context)) {
                String lin = Locale.getDefault().getLanguage().toLowerCase();
                Utils.setLocale(context, Utils.getSupportedLanguageCode(lin));
            } else {
                Utils.setLanguage(context, PermantPreferences.getAppLanguage(context));
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Initialisation of app
     */
    private void initialiseApp() {
        // Created first because appUpdateChecks may call callConfig.callConfig on an update.
        callConfig = new InitializingConfigData(context);
        try{
            // Version checks must not block startup, so failures are only printed and recorded to
            // Crashlytics.
            appUpdateChecks();
        }catch (Exception ex){
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
        // When not first login and no server is stored: a logged-in user gets the first server URL
        // and number 0; otherwise the app is flagged as first login.
        if (!Preferences.getIsFirstLogin(context)) {
            if (Preferences.getServerSelected(context) == null || Preferences.getServerSelected(context).equals("")) {
                if(Preferences.getIsUserLogIn(context)) {
                    Utils.serverNumber = 0;
                    Preferences.setServerSelected(context, context.getResources().getStringArray(R.array.servers_url)[0]);
                    Preferences.setServerNumber(context, 0);
                }else {
                    Preferences.setIsFirstLogin(context, true);
                }
            }
        }
        // Any case still without a server, such as a first login, falls back to the first entry of
        // servers_url and number 0.
        if (Preferences.getServerSelected(context) == null || Preferences.getServerSelected(context).equals("")) {
            Utils.serverNumber = 0;
            Preferences.setServerSelected(context, context.getResources().getStringArray(R.array.servers_url)[0]);
            Preferences.setServerNumber(context, 0);
        }
        try{
            // The static server number used elsewhere is taken from preferences, and reset to 0 in
            // both places if that read throws.
            Utils.serverNumber = Preferences.getServerNumber(context);
        }catch (Exception e){
            e.printStackTrace();
            Preferences.setServerNumber(context,0);
            Utils.serverNumber=0;
        }
        Button button = findViewById(R.id.btn_logIn);
        button.setOnClickListener(this);
        // The login button is shown only for SSO builds without a logged-in user, because that
        // case posts no automatic navigation below.
        if (!islogin && Utils.isSsoFlavour()) {
            button.setVisibility(View.VISIBLE);
        }
        //creating folder for saving or downloading files
        FileUtils.createFolder();

        // False means the user is logged in but has no settings: a config fetch or the offline
        // dialog has taken over, and navigation waits for configCompleted.
        final boolean ifVersionCheckRequire = handelOnSettingNull();

        if (ifVersionCheckRequire) {

            final Handler handler = new Handler();
            final SplashActivity splashActivity = this;
            // Posted to the main looper, so it runs after initialiseApp returns, after the
            // channels are created.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (islogin) {
                        Log.d(TAG, "run: islogin true");
                        // After an app version change, a logged-in user's config is fetched again
                        // before opening MainActivity, when online.
                        if (doCallConfig && NetworkUtils.isOnline(splashActivity)) {
                            // app version changed: fetch config again
                            Utils.crashlyticsLog("call config setting not null ");
                            callConfig.callConfig();
                        }
                        try {
                            Utils.crashlyticsLog(TAG + " isLogin = " + islogin + "->" + Utils.getUserMail(splashActivity));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Intent intent1 = new Intent(SplashActivity.this, MainActivity.class);
                        startActivity(intent1);
                        finish();

                    } else if (!Utils.isSsoFlavour()) {
                        logInClick();
                        finish();
                    }
                }
            });
        }
        createNotificationChannel();
        // Requests the Firebase instance id, bound to this activity's lifecycle; the success
        // callback does nothing.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(this, new OnSuccessListener<InstanceIdResult>() {
                    @Override
                    public void onSuccess(InstanceIdResult instanceIdResult) {
                    }
                });
    }

    /**
     * Creates the "IMP" (default importance) and "UPDATES" (low importance) channels on API 26 and
     * later; creating a channel with an existing id again does not duplicate it.
     */
    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel imp =
                    new NotificationChannel("IMP", "IMP", NotificationManager.IMPORTANCE_DEFAULT);

            NotificationChannel updates =
                    new NotificationChannel("UPDATES", "UPDATES", NotificationManager.IMPORTANCE_LOW);

            imp.setDescription("Major notifications");
            updates.setDescription("Updates notification");

            NotificationManager notificationManager =
                    getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(imp);
                notificationManager.createNotificationChannel(updates);
            }
        }
    }

    /**
     * Data migration of local db when app is updated
     */
    class DataMigration extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        protected Void doInBackground(Void... params) {

            try {
                // The copy runs only when it has not completed before, a user is logged in and the
                // backup database exists; otherwise this task only shows and hides the progress
                // bar.
                if (!Preferences.isMigrationCompleted(context)
                        && islogin
                        && ApplicationController.isBackupDbExists()) {
                    restoreUnsyncData();
                    // Marked completed only after restoreUnsyncData returns without throwing, so a
                    // partial copy is retried on the next launch.
                    Preferences.setMigrationCompleted(context, true);
                    Utils.crashlyticsLog("DATA MIGRATION PASSED");
                    try {
                        Utils.logLongEvent("RoomMigrated", "UserId:", Preferences.getCurrentUser(context));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The backup file at the root of external storage is deleted only after a
                    // successful copy, so a failed run keeps its source data.
                    String backupDBPath = "Declaree_bkp.db";
                    File currentDB = new File(Environment.getExternalStorageDirectory().getPath() + "/" + backupDBPath);
                    if (currentDB.exists()) {
                        //noinspection ResultOfMethodCallIgnored
                        currentDB.delete();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Keeps the flag false so that the next launch tries the migration again.
                Preferences.setMigrationCompleted(context, false);//unable to complete migration
                Utils.crashlyticsLog("DATA MIGRATION ISSUE");
                FirebaseCrashlytics.getInstance().recordException(e);
                try {
                    Utils.logLongEvent("MigrationFail", "User Id : ", Preferences.getCurrentUser(context));
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            progressBar.setVisibility(View.GONE);
            // initialiseApp runs here on the UI thread after migration, since it touches views and
            // posts to a Handler.
            initialiseApp();
        }
    }

    /**
     * Compares the installed version code with the stored one. Example: stored 44, installed 45 is
     * an update, so it logs UpdateApp, enables OCR, sets doCallConfig, rebuilds the logged-in
     * users list, deletes thumbnails, clears group mappings and fetches config when online. Stored
     * 0, installed 45 is an install: only the flags and the device-specific camera setting are
     * applied. Equal or lower versions just store the installed code.
     */
    private void appUpdateChecks() {
        int currentAppVersion = checkAppVersionFromPackage();
        // The installed code is saved under the play-store key before any comparison, on every
        // launch.
        Preferences.setOldAppVersionPlayStore(context,currentAppVersion);
        int oldAppVersion = Preferences.getAppVersion(context);
        Utils.crashlyticsLog("appUpdateChecks: currentAppVersion ->"+currentAppVersion +"  old->"+ oldAppVersion);
        if (currentAppVersion > oldAppVersion) {
            try{
                if(oldAppVersion>0) {
                    Utils.logIntEvent("UpdateApp", " version", currentAppVersion);
                }else{
                    Utils.logIntEvent("InstallApp", " version", currentAppVersion);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Preferences.setAppVersion(context, currentAppVersion);
            Preferences.setOcrProcessing(context, true);
            Utils.ocrProcessEnabled = true;
            doCallConfig = true;
            // Zero means no version was stored before, that is a fresh install, so the update-only
            // steps below are skipped.
            if (oldAppVersion != 0) {

                if (Preferences.getIsUserLogIn(context)) {
                    if(Preferences.getIsUserLogIn(context)){
                        // Rebuilds the logged-in users list only when it is missing or empty, so
                        // an existing list is never appended to.
                        if(Preferences.getLoggedInUsers(context)== null || Preferences.getLoggedInUsers(context) .size() == 0) {
                            // For a current user that differs from the original one, the parent
                            // chain is collected and added from the outermost parent inward.
                            // Example: current 30, parent 20, original 10 gives hierarchy [30, 20,
                            // 10], added as 10, 20, 30.
                            if(Preferences.getCurrentUser(context) != Preferences.getOriginalUser(context)){
                                getTheUsersLoggedList(Preferences.getCurrentUser(context), false);
                            }else{
                                Preferences.addLoggedInUsers(context, Preferences.getCurrentUser(context));
                            }
                            if(hierarchy != null && hierarchy.size() > 0) {
                                for (int x = hierarchy.size() - 1; x >= 0; x--) {
                                    Preferences.addLoggedInUsers(context, hierarchy.get(x));
                                }
                            }
                        }
                    }
                }
               
                try{
                    // Uses the application context; if the progress dialog cannot be shown, the
                    // update steps continue without it.
                    DialogUtils.launchProgressWithTitle(getApplicationContext(), getString(R.string.Loading), getString(R.string.updating));

                }catch (Exception e){
                    e.printStackTrace();
                }
                Utils.crashlyticsLog("App Update Progress started");
                // On this device model with total RAM strictly between RAM_MIN and RAM_MAX the
                // custom camera preference is set to 1; every branch shows the updated toast and
                // sends the version log.
                if (Build.MODEL.equals("ONEPLUS A6010")) {
                    if (Utils.getTotalRAM() > Constants.RAM_MIN && Utils.getTotalRAM() < Constants.RAM_MAX) {
                        Preferences.setCustom_camera(getApplicationContext(), 1);
                        Utils.showToastMsgShort(getApplicationContext(), getString(R.string.app_updated) + " : " + getString(R.string.cus_cam_ena));
                        Utils.sendUpdatedLog("Old Version-> " + oldAppVersion + " -- New Version-> " + currentAppVersion);
                    }
                    else{
                        Utils.showToastMsgShort(getApplicationContext(), getString(R.string.app_updated));
                        Utils.sendUpdatedLog("Old Version-> " + oldAppVersion + " -- New Version-> " + currentAppVersion);
                    }
                }
                else {
                    Utils.showToastMsgShort(getApplicationContext(), getString(R.string.app_updated));
                    Utils.sendUpdatedLog("Old Version-> " + oldAppVersion + " -- New Version-> " + currentAppVersion);
                }

                try {
                    // Cached thumbnails under the app folder are deleted after an update; failures
                    // are ignored.
                    File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree/Thumbnail");
                    MainActivity.deleteDir(file);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Resources are assigned to the currently selected organization and user.
                declareeRepo.getResourceRepo().updateUserAndOgId(Preferences.getSelectedOrganization(context), Preferences.getCurrentUser(context));

                //clearing all existing group mapping to avoid unsync data
                declareeRepo.getGroupMappingRepo().clearAllGroupMapping();
                // Both counters are reset to 1 so that MainActivity treats the next report and
                // expense service calls as the first.
                MainActivity.reportServiceCallCount = 1;
                MainActivity.expenseServiceCallCount = 1;
                if(NetworkUtils.isOnline(context)) {
                    callConfig.callConfig();
                }
            } else {
                if (Build.MODEL.equals("ONEPLUS A6010")) {
                    if (Utils.getTotalRAM() > Constants.RAM_MIN && Utils.getTotalRAM() < Constants.RAM_MAX)
                        Preferences.setCustom_camera(context, 1);
                }
            }
        } else {
            Preferences.setAppVersion(context, currentAppVersion);
        }
    }

    /**
     * Adds the id to hierarchy, then recurses to its parent until the original user or a parent id
     * of 0 is reached. A lookup that throws leaves parentID at 0, which ends the chain at the
     * current id.
     */
    private void getTheUsersLoggedList(long id ,boolean isInside){
        long parentID=0;
        try{
            parentID = declareeRepo.getUserMappingRepo().getUserMappingParent(id);
        }catch (Exception e){}

        hierarchy.add(id);
        if(id!=Preferences.getOriginalUser(context) && parentID!=0){
            getTheUsersLoggedList(parentID,true);
        }
    }

    /**
     * method returns the version code from Package Info
     */
    private int checkAppVersionFromPackage() {
        try {
            // Version code from the package manager; 0 when the package is not found, and a stored
            // value is then never smaller.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Completes login after a successful config: marks the user logged in and the migration done,
     * fixes the original user if none is stored yet, closes the progress dialog and opens
     * MainActivity.
     */
    public void configCompleted(OrganizationResponse response){
        Preferences.setIsUserLogIn(context, true);
        Preferences.setMigrationCompleted(context, true);

        // Only a missing original user (zero or negative) is replaced; an existing one is kept
        // across account switches.
        if (Preferences.getOriginalUser(context) <= 0) {
            Preferences.setOriginalUser(context, Preferences.getCurrentUser(context));
        }
        try {
            DialogUtils.exitProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent setting = new Intent(context, MainActivity.class);
        // NEW_TASK with CLEAR_TASK drops the splash and any other activities from the task; each
        // fallback below loosens that, and the last one restarts the application.
        setting.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        try {
            startActivity(setting);
        }catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            try {
                startActivity(new Intent(getApplicationContext(),MainActivity.class));
            }catch (Exception e1){
                e1.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e1);
                IntentUtil.restartApplication(getApplicationContext());
            }
        }

        finish();
    }

    private void logInClick() {
        // The "notSSO" value from Utils selects the normal login screen; any other value is opened
        // as the SSO login URL in a browser.
        String urlSSO = Utils.getUrlForSSOBuild();
        if (urlSSO.equals("notSSO")) {
            Utils.crashlyticsLog(" notSSO moving to login page");
            // A forced-logout flag on the launching intent is forwarded to LogInActivity.
            boolean forceLogout = getIntent().getBooleanExtra("ssoForget",false);
            Intent intent = new Intent(SplashActivity.this, LogInActivity.class);
            if(forceLogout){
                intent.putExtra("ssoForget",true);
            }
            startActivity(intent);
        } else {
            Utils.crashlyticsLog(" SSO moving to login page ");
            Intent browser = new Intent(Intent.ACTION_VIEW);
            browser.setData(Uri.parse(urlSSO));
            try {
                startActivity(browser);
                finish();
            } catch (ActivityNotFoundException e) {
                try {
                    ErrorDialogs.showLoginSSODialog(SplashActivity.this, getString(R.string.error_only), getString(R.string.install_browser));
                } catch (Exception e1) {
                    Utils.showToastMsgShort(context, getString(R.string.install_browser));
                    e1.printStackTrace();
                }
                Utils.crashlyticsLog("No browser found in this device");
            } catch (Exception e) {
                try {
                    ErrorDialogs.showMaterialDialogError(SplashActivity.this, getString(R.string.error_only), "Error in SSO login");
                } catch (Exception e1) {
                    Utils.showToastMsgShort(context, "Error in SSO login");
                    e1.printStackTrace();
                }
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    @Override
    public void onClick(View v) {
        logInClick();
    }

    @Override
    protected void onNewIntent(Intent i) {
        super.onNewIntent(i);
        handleSSOIntent(i);
    }

    /**
     * Returns false when a logged-in user has no stored settings: it fetches config with a
     * progress dialog if online, or shows the offline dialog. Every other case returns true and
     * lets initialiseApp navigate at once.
     */
    private boolean handelOnSettingNull() {
        if (Preferences.getIsUserLogIn(context) && Helper.getSetting(context,true) == null) {
            if (NetworkUtils.isOnline(context)) {
                DialogUtils.launchProgressWithTitle(context, getString(R.string.Loading), getString(R.string.config));
                callConfig.callConfig();
                Utils.crashlyticsLog("settings null call config loading");
                return false;
            } else {
                showOfflineDialog();
                return false;
            }
        }
        return true;
    }

    public void showOfflineDialog() {
        // The static ErrorDialogs.alertDialog keeps at most one of these dialogs on screen at a
        // time.
        if (ErrorDialogs.alertDialog == null || (!ErrorDialogs.alertDialog.isShowing())) {
            // A local instance separate from the callConfig field, so this dialog works even
            // before initialiseApp assigns that field.
            InitializingConfigData callConfig = new InitializingConfigData(context);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(context.getResources().getString(R.string.alert_title));
            builder.setCancelable(false);
            builder.setMessage(context.getResources().getString(R.string.sync_info_message));

            // OK retries: online starts the config fetch; offline dismisses and shows the dialog
            // again, so it keeps returning until the device is online.
            builder.setPositiveButton("OK",
                    (dialog, which) -> {
                        if (NetworkUtils.isOnline(context)) {
                            dialog.dismiss();
                            DialogUtils.launchProgressWithTitle(context, getString(R.string.Loading), getString(R.string.config));
                            callConfig.callConfig();
                            Utils.crashlyticsLog("settings null call config loading");
                        } else {
                            dialog.dismiss();
                            showOfflineDialog();
                        }
                    });
            ErrorDialogs.alertDialog = builder.create();
            if (!ErrorDialogs.alertDialog.isShowing()) {
                ErrorDialogs.alertDialog.show();
            }
        }
    }

    /**
     * The redirect URI must carry a non-empty token query parameter. It is stored as "Bearer "
     * plus the token for later requests, and config is fetched with a progress dialog; a missing
     * token or missing URI closes any progress dialog and shows an error toast.
     */
    private void handleSSOIntent(Intent intent) {
        Uri uri = intent.getData();
        if (uri != null) {
            String token = uri.getQueryParameter("token");
            if (!TextUtils.isEmpty(token)) {
                DialogUtils.launchProgressWithTitle(context, getString(R.string.Loading), "SSO");
                Preferences.setUserAuthorization(context, "Bearer " + token);
                callConfig.callConfig();
            } else {
                try {
                    DialogUtils.exitProgress();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                Utils.showToastMsgShort(context, R.string.cant_connect_to_serve);
            }
        } else {
            try {
                Utils.showToastMsgShort(context, getString(R.string.tok_err));
                DialogUtils.exitProgress();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Progress event posted by restoreUnsyncData and shown in textProgress by onMessageEvent.
     */
    class UpdateStatus {
        String updateString;

        public String getUpdateString() {
            return updateString;
        }

        public UpdateStatus(String updateString) {
            this.updateString = updateString;
        }
    }

    /**
     * Delivered on the main thread because the events are posted from the migration background
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateStatus updateStatus) {
        try {
            // Concatenation with an empty string turns a null update string into the text "null"
            // rather than throwing.
            textProgress.setText("" + updateStatus.getUpdateString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Registering only while started means status events posted while stopped are not
            // shown; the isRegistered check avoids registering twice.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Unregisters only when registered, so a stop without a matching start does not throw.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
