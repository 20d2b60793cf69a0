/*
 * Application class whose onCreate stores itself as the shared static context and applies the
 * dark-mode theme. It then drops the old SQLite database when no usable backup exists and
 * migration is unfinished, and sets up the crash screen. Finally it loads journeys in the
 * background, then the currency decimal cache, and applies the app language. The static helpers
 * read mainContext, so they rely on onCreate having run.
 */
package com.zalvebex.declaree.util;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;

import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.activity.ErrorActivity;
import com.zalvebex.declaree.activity.SplashActivity;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.sql_migration.SqlDbHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;

public class ApplicationController extends Application {

    public static Context mainContext;

    /**
     * True only when Declaree_bkp.db exists at the root of external storage and its version is
     * from 29 to SqlDbHelper.version inclusive. A file at version 28, or an unreadable file
     * reported as 0, gives false.
     */
    public static boolean isBackupDbExists() {

        String existingDb = Environment.getExternalStorageDirectory().getPath() + "/Declaree_bkp.db";
        int oldDbVersion = 0;
        boolean isExists = false;

        boolean isFileExists = new File(existingDb).exists();
        if (isFileExists) {
            oldDbVersion = getDBVersionFromFile(existingDb);
            if (oldDbVersion != 0 && (oldDbVersion >= 29 && oldDbVersion <= SqlDbHelper.version)) {
                isExists = true;
            }
        }

        return isExists;
    }

    /**
     * Opens the file read-only and returns its SQLite user version, or 0 if every attempt to open
     * it throws. Exceptions are printed and swallowed, never passed to the caller.
     */
    public static int getDBVersionFromFile(String path) {
        SQLiteDatabase db;
        int oldVersion = 0;
        try {
            if (ContextCompat.checkSelfPermission(mainContext, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(mainContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
                oldVersion = db.getVersion();
                db.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
            oldVersion = db.getVersion();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return oldVersion;
    }

    /**
     * Shared static cache from currency code to decimal places for the current user and
     * organization, filled by loadCurrencyDecimalFormat.
     */
    public static HashMap<String, Integer> currencyDecimalFomrat = new HashMap<>();

    /**
     * Both stored ids must be positive. Only a non-empty query result replaces the cache, so a
     * null or empty result leaves the earlier entries in place.
     */
    public static void loadCurrencyDecimalFormat() {
        long userId = Preferences.getCurrentUser(mainContext);
        long orgId = Preferences.getSelectedOrganization(mainContext);
        if (userId > 0 && orgId > 0) {
            HashMap<String, Integer> map =
                    DeclareeRepo.getInstance().getCurrenciesTableRepo().getCurrencyDecimal(userId, orgId);
            if (map != null && map.size() > 0) {
                currencyDecimalFomrat.clear();
                currencyDecimalFomrat.putAll(map);
            }
        }
    }

    /**
     * Defaults to 2 and loads the cache first if it is empty. An empty code, a cache still empty
     * after loading, or an unknown code all return 2; for an unknown code the null from get fails
     * to unbox and the exception is caught. With EUR→2 and JPY→0 cached, JPY gives 0 and XYZ gives
     * 2.
     */
    public static int getCurrencyDecimalFormat(String currencyCode) {

        int result = 2;
        if (currencyDecimalFomrat == null || currencyDecimalFomrat.size() <= 0) {
            loadCurrencyDecimalFormat();
        }

        if (currencyDecimalFomrat != null && currencyDecimalFomrat.size() > 0) {
            if (!TextUtils.isEmpty(currencyCode)) {
                try {

                    result = currencyDecimalFomrat.get(currencyCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }


    /**
     * Runs the journey list query off the main thread, then reloads the currency cache in
     * onPostExecute on the main thread.
     */
    static class JourneyAsync extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {

            new DeclareeRepo(mainContext).getJourneyRepo().getJourneyList();

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            loadCurrencyDecimalFormat();
        }
    }

    /**
     * Until language setup is marked complete, picks a supported code from the device language and
     * applies it with setLocale. After that it applies the saved app language with setLanguage.
     */
    public static void configureAppLanguage() {
        try {
            if (!PermantPreferences.isSetupLanguageCompleted(mainContext)) {
                String lang = Utils.getSupportedLanguageCode(Locale.getDefault().getLanguage().toLowerCase());
                Utils.setLocale(mainContext, lang);
            } else {
                String lang = PermantPreferences.getAppLanguage(mainContext);
                Utils.setLanguage(mainContext, lang);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void readJourney() {
        new JourneyAsync().execute();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mainContext = this;
        Utils.setupAppDarkModeTheme(this);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Set first because the backup check, currency loading and language setup all read
        // mainContext.
        mainContext = this;
        Utils.setupAppDarkModeTheme(this);
        migrateDatabaseFromSqlLiteToRoom();
        crashCOnfig(true);
        readJourney();
        configureAppLanguage();

        Utils.scanFailure = true;
        Log.d("ApplicationController", "onCreate: gallero failure flavor different");
    }

    /**
     * Drops the existing SQLite database only when no in-range backup file exists and migration is
     * not yet marked complete.
     */
    private void migrateDatabaseFromSqlLiteToRoom() {

        //check whether sqlite db local backup exist or not
        if (!isBackupDbExists()) {
            if (!Preferences.isMigrationCompleted(mainContext)) {
                FileUtils.backupAndDropExistingDb(mainContext); //Drop existing SQLite Db
            }
        }
    }

    @Override
    public Context createConfigurationContext(Configuration overrideConfiguration) {
        return super.createConfigurationContext(overrideConfiguration);
    }

    /**
     * On a crash, opens ErrorActivity with error details and a restart button that leads to
     * SplashActivity. It also tracks activities and requires at least 2000 ms between crashes.
     */
    private void crashCOnfig(boolean isEnable) {
        CaocConfig.Builder.create()
                .backgroundMode(CaocConfig.BACKGROUND_MODE_SHOW_CUSTOM) //default: CaocConfig.BACKGROUND_MODE_SHOW_CUSTOM
                .enabled(isEnable) //default: true
                .showErrorDetails(true) //default: true
                .showRestartButton(true) //default: true
                .logErrorOnRestart(true)
                .trackActivities(true) //default: false
                .minTimeBetweenCrashesMs(2000) //default: 3000
                .errorDrawable(R.mipmap.app_icon) //default: bug image
                .restartActivity(SplashActivity.class) //default: null (your app's launch activity)
                .errorActivity(ErrorActivity.class) //default: null (default error activity)
                .eventListener(null) //default: null
                .apply();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext, which runs before onCreate, so classes in secondary dex
        // files can load.
        MultiDex.install(this);
    }


}
