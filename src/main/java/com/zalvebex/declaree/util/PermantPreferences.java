/*
 * Reads and writes app-wide settings in one private SharedPreferences file, named by
 * MY_PER_PREFERENCES. The settings are the app language, a locale-setup flag, an SSO server URL,
 * an SSO forget flag, the last open and close timestamps, and two dark-mode flags. Each setter
 * writes with apply(), so later getters see the value at once, while the disk write happens in the
 * background. Each getter supplies its own default for keys that were never written.
 */
package com.zalvebex.declaree.util;

import android.content.Context;

public class PermantPreferences {
    public static final String TAG = PermantPreferences.class.getSimpleName();
    /**
     * This is the name of the SharedPreferences file that every method here reads and writes.
     */
    public static final String MY_PER_PREFERENCES = "per_preference";
    /**
     * These constants are key names inside that file; the language and locale-setup keys are
     * written inline instead.
     */
    public static final String sso_url = "sso_url";
    public static final String sso_forget = "sso_forget";
    public static final String appCloseTime = "appCloseTime";
    public static final String appOpenTime = "appOpenTime";
    public static final String DARK_MODE = "dark_mode";
    public static final String AUTO_DARK_MODE = "auto_dark_mode";

    /**
     * All spaces are removed from the code before it is stored, and a null code throws
     * NullPointerException.
     */
    public static void setAppLanguage(Context context, String languageCode) {
        context.getSharedPreferences(MY_PER_PREFERENCES, Context.MODE_PRIVATE).edit().putString("APP_LANGUAGE", languageCode.trim().replace(" ", "")).apply();
    }

    public static String getAppLanguage(Context context) {
        // Returns "en" until a language has been stored.
        return context.getSharedPreferences(MY_PER_PREFERENCES, Context.MODE_PRIVATE).getString("APP_LANGUAGE", "en");
    }

    public static void setupLanguageCompleted(Context context, boolean completed) {
        context.getSharedPreferences(MY_PER_PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean("LOCALE_SETUP", completed).apply();
    }

    public static boolean isSetupLanguageCompleted(Context context) {
        // Stays false until setupLanguageCompleted stores true.
        return context.getSharedPreferences(MY_PER_PREFERENCES, Context.MODE_PRIVATE).getBoolean("LOCALE_SETUP", false);
    }

    public static void setSSOserver(Context context, String url) {
        // Spaces are stripped from the URL before it is stored, and a null URL throws
        // NullPointerException.
        context.getSharedPreferences(MY_PER_PREFERENCES, Context.MODE_PRIVATE).edit().putString(sso_url, url.trim().replace(" ", "")).apply();
    }

    public static String getSSOserver(Context context) {
        return context.getSharedPreferences(MY_PER_PREFERENCES, Context.MODE_PRIVATE).getString(sso_url, "");
    }

    public static boolean isSSOforget(Context context) {
        // Defaults to false when never set.
        return context.getSharedPreferences(MY_PER_PREFERENCES, Context.MODE_PRIVATE).getBoolean(sso_forget, false);
    }

    public static void setSSOforget(Context context, boolean enable) {
        context.getSharedPreferences(MY_PER_PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean(sso_forget, enable).apply();
    }
    // Last app close time
    public  static  long getAppStopTime(Context context){
        // Returns 0 if setAppStopTime has never run.
        return context.getSharedPreferences(MY_PER_PREFERENCES,Context.MODE_PRIVATE).getLong(appCloseTime,0);
    }public static void setAppStopTime(Context context){
        // Stores the wall-clock time in epoch milliseconds at the moment of the call, with no
        // argument supplied by the caller.
        long currentTime = 0;
        try {
            currentTime = System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
        context.getSharedPreferences(MY_PER_PREFERENCES,Context.MODE_PRIVATE).edit().putLong(appCloseTime,currentTime).apply();
    }
    // Last app Opened time
    public  static  long getAppStartTime(Context context){
        // Returns 0 if setAppStartTime has never run.
        return context.getSharedPreferences(MY_PER_PREFERENCES,Context.MODE_PRIVATE).getLong(appOpenTime,0);
    }public static void setAppStartTime(Context context){
        // Records the current epoch milliseconds as the last open time.
        long currentTime = 0;
        try {
            currentTime = System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
        context.getSharedPreferences(MY_PER_PREFERENCES,Context.MODE_PRIVATE).edit().putLong(appOpenTime,currentTime).apply();
    }
    public static void setAutoDarkModeEnable(Context context, boolean enable){
        context.getSharedPreferences(MY_PER_PREFERENCES,Context.MODE_PRIVATE).edit().putBoolean(AUTO_DARK_MODE,enable).apply();
    }
    public static boolean isAutoDarkModeEnable(Context context){
       // Defaults to true, so automatic dark mode is on until it is turned off.
       return context.getSharedPreferences(MY_PER_PREFERENCES,Context.MODE_PRIVATE).getBoolean(AUTO_DARK_MODE,true);
    }
    public static void setDarkModeEnable(Context context, boolean enable){
        context.getSharedPreferences(MY_PER_PREFERENCES,Context.MODE_PRIVATE).edit().putBoolean(DARK_MODE,enable).apply();
    }
    public static boolean isDarkModeEnable(Context context){
        // Defaults to false, so dark mode is off until it is enabled.
        return context.getSharedPreferences(MY_PER_PREFERENCES,Context.MODE_PRIVATE).getBoolean(DARK_MODE,false);
    }




}
