/*
 * Keeps app settings and per-account state in one private SharedPreferences file, named by
 * MY_PREFERENCES, through static getter and setter pairs that open the file, read or write a key
 * and return. Many keys are built by joining a user, organization or report id to a base name, so
 * each account keeps its own value. The authorization token, the passcode and values written by
 * addPreference are AES-encrypted with the password in Utils.keyPass, which is loaded on first use
 * or created when none can be loaded; the plain token is also cached in Utils.TOKEN. Several long
 * getters catch ClassCastException to turn an entry stored as int into a long. Lists are stored as
 * strings, either through ObjectSerializer or as Gson JSON.
 */
package com.zalvebex.declaree.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.pojo.CorporateIdentity;
import com.zalvebex.declaree.pojo.WebCurrency;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.scottyab.aescrypt.AESCrypt;

import java.io.IOException;
import java.lang.reflect.Type;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * Holds no instance state: every method takes a Context and reopens the file with
 * getSharedPreferences(MY_PREFERENCES, 0), where 0 is the platform value of MODE_PRIVATE, so
 * setters and getters share only what is in that file and a few static fields of Utils.
 */
public class Preferences {
    /**
     * File name shared by every method here; clearAllPreferences empties this whole file, so any
     * key written with these helpers is lost on that call.
     */
    public static final String MY_PREFERENCES = "loginDetail";
    public static final String OCR = "ocr";
    public static final String SCANNING = "scanning";
    public static final String OCR_PROCESSING = "ocr_processing";
    public static final String IS_LOGGED_IN = "isLoggedIn";
    public static final String CORPORATE_IDENTITY = "corporate_identity";
    public static final String USER = "user";
    public static final String ORGANIZATION = "organization";
    public final static String TEST_NAME = "test_name";
    public final static String APP_VERSION = "app_version";
    public final static String OLD_APP_VERSION = "old_app_version";
    public final static String UTILS_LOCK = "utils_lock";
    public final static String PASSCODE = "passcode";
    public final static String PASSCODE_ACTIVE = "passcode_active";
    public final static String PASSCODE_LENGTH = "passcode_length";
    public final static String PASSCODE_REQUIRED = "passcode_required";
    public final static String DEFAULT_COUNTRY = "default_country";
    public final static String DEFAULT_VEHICLE = "default_vehicle";
    public final static String FIRST_LOGIN = "first_login";
    /**
     * Key of the main token; on API 19 and above it holds the encrypted form, below that the token
     * as given.
     */
    public final static String Authorization_token = "Authorization";
    public final static String ORIGINAL_USER = "original_user";
    public final static String CURRENT_USER = "current_user";
    public final static String SELECTED_ORGANIZATION = "selected_organization";
    public final static String RANDOM_ORG = "random_org";
    public final static String LAST_UPDATE_TIME = "last_updated";
    public static final String FCM_TOKEN = "fcm_token";
    public final static String APP_INPUT_VAT = "app_input_vat";
    public final static String IS_COMPONENT_SYNC_AFTER_39_40_MIGRATION_PENDING =
            "IS_COMPONENT_SYNC_AFTER_39_40_MIGRATION_PENDING";

    public static final String APP_VERSION_PLAY_STORE = "app_version_play_store";
    public static final String DATE_VERSION_PLAY_STORE = "date_version_play_store";
    public static final String LOGIN_COUNT = "login_count";
    public static final String SYMBOL_BUTTONS = "symbol_buttons";
    //Custom camera
    public static final String custom_camera = "custom_camera";
    public static final String SUBSCRIBE = "subscribe";
    public static final String NO_SUBSCRIBE = "no_subscribe";
    public static final String GCMToken = "gcm_token";

    public static final String Migrate_DB = "migrate_db";
    public static final String Online_After_Migrate_DB = "online_after_migrate_db";
    //Custom camera errors
    public static final String custom_camera_errors = "custom_camera_errors";
    /**
     * Holds the ObjectSerializer form of Utils.gLoggedUsers, rewritten in full on each add or
     * remove.
     */
    public static final String logged_in_users = "logged_in_users";
    public static final String LAST_SELECTED_REPORT = "last_selected_report";
    public static final String TRACK_BILLABLE = "track_billable";
    public static final String TAG = Preferences.class.getSimpleName();
    /**
     * This key and SERVER_NUMBER are read before clearAllPreferences wipes the file and written
     * back after it, so the chosen server outlives a full clear.
     */
    private static final String SERVER_URL = "SERVER_URL";
    private static final String SERVER_NUMBER = "SERVER_NUMBER";
    private static final String SYNC_TIME = "SYNC_TIME";

    /**
     * The key joins organization and user, so organization 5 and user 12 give
     * "last_selected_report_5_12"; another user in the same organization keeps a separate value.
     */
    public static void setLastSelectedReport(
            Context context, long organization, long user, long expense) {
        context.getSharedPreferences(MY_PREFERENCES, 0).edit()
                .putLong(LAST_SELECTED_REPORT + "_" + organization + "_" + user, expense).apply();
    }

    /**
     * Returns 0 when that organization and user pair has never stored a report.
     */
    public static long getLastSelectedReport(Context context, long organization, long user) {
        return context.getSharedPreferences(MY_PREFERENCES, 0)
                .getLong(LAST_SELECTED_REPORT + "_" + organization + "_" + user, 0);
    }

    /**
     * Works on the in-memory list first and then stores that list; it does not read the stored
     * list, so the file only matches what is in memory after this call.
     */
    public static void addLoggedInUsers(Context context, long user) {
        if (Utils.gLoggedUsers == null)
            Utils.gLoggedUsers = new ArrayList<>();
        // A user id of 0 resets the list to empty instead of being added; any other id is added
        // only if missing, so calling twice with user 8 stores 8 once.
        if (user == 0) {
            Utils.gLoggedUsers = new ArrayList<>();
        } else if (!Utils.gLoggedUsers.contains(user)) {
            Utils.gLoggedUsers.add(user);
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences(MY_PREFERENCES, 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        try {
            // The whole list is serialized again on each call; if serialization throws, the key is
            // left as it was and apply commits an edit with no change.
            editor.putString(logged_in_users, ObjectSerializer.serialize(Utils.gLoggedUsers));
        } catch (IOException e) {
            e.printStackTrace();
        }
        editor.apply();
    }

    public static void removeLoggedInUsers(Context context, long user) {
        if (Utils.gLoggedUsers == null)
            Utils.gLoggedUsers = new ArrayList<>();
        // Long.valueOf forces List.remove(Object); with a bare long cast to int, remove(3) would
        // drop the element at index 3 instead of the user whose id is 3.
        Utils.gLoggedUsers.remove(Long.valueOf(user));
        SharedPreferences sharedPreferences = context.getSharedPreferences(MY_PREFERENCES, 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        try {
            editor.putString(logged_in_users, ObjectSerializer.serialize(Utils.gLoggedUsers));
        } catch (IOException e) {
            e.printStackTrace();
        }
        editor.apply();
    }

    /**
     * Reads the stored list without touching Utils.gLoggedUsers, so callers that need the
     * in-memory list in step must assign it themselves.
     */
    public static ArrayList<Long> getLoggedInUsers(Context context) {
        ArrayList<Long> loggedInUsers;
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(MY_PREFERENCES, 0);
            // The default is a serialized empty list, so a missing key gives an empty list; any
            // failure while reading or casting is caught below and also gives an empty list.
            loggedInUsers = (ArrayList<Long>) ObjectSerializer.deserialize(
                    sharedPreferences.getString(logged_in_users,
                            ObjectSerializer.serialize(new ArrayList<Long>())));
        } catch (Exception e) {
            e.printStackTrace();
            loggedInUsers = new ArrayList<>();
        }
        return loggedInUsers;
    }

    //Custom camera
    public static void setCustom_camera(Context context, int custom_camera_id) {
        //custom camera is only enabled on OnePlus 6T
        if (!Utils.isOnePlus6T()) custom_camera_id = 0;
        // The id is checked against Utils.isOnePlus6T() before it is written, so on devices where
        // that check fails 0 is stored whatever the caller passes.
        context.getSharedPreferences(MY_PREFERENCES, 0).edit()
                .putInt(custom_camera, custom_camera_id).apply();
    }

    /**
     * The same device check runs on read, so a nonzero value carried over to a device where the
     * check fails is still returned as 0.
     */
    public static int getCustom_camera(Context context) {
        int custom_camera_boolean = context.getSharedPreferences(MY_PREFERENCES, 0)
                .getInt(custom_camera, 0);
        if (!Utils.isOnePlus6T()) custom_camera_boolean = 0;
        return custom_camera_boolean;
    }

    /**
     * The object is stored as Gson JSON under "corporate_data" plus the user id, for example
     * "corporate_data42" for user 42, with no separator.
     */
    public static void setCorporateIdentity(
            Context context, long currentUser, CorporateIdentity amountDecimal) {
        context.getSharedPreferences(MY_PREFERENCES, 0).edit()
                .putString("corporate_data" + currentUser, new Gson().toJson(amountDecimal))
                .apply();
    }

    /**
     * Returns the raw JSON text, or an empty string when nothing is stored; callers parse it
     * themselves.
     */
    public static String getCorporateIdentity(Context context, long currentUser) {
        return context.getSharedPreferences(MY_PREFERENCES, 0)
                .getString("corporate_data" + currentUser, "");
    }

    /**
     * Server number and URL are read before the clear and written after it; with the order
     * reversed, the clear would wipe the values just restored.
     */
    public static void clearAllPreferences(Context context) {
        int serverNumber = getServerNumber(context);
        String serverSelected = getServerSelected(context);
        SharedPreferences pref = context.getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
        pref.edit().clear().apply();
        setServerNumber(context, serverNumber);
        // When no URL was stored, this writes null, which SharedPreferences treats as removing the
        // key, so the cleared state stays as it was.
        setServerSelected(context, serverSelected);
    }

    /**
     * The literal "default_vehicle" equals DEFAULT_VEHICLE, so both names reach the same entry.
     */
    public static void setVehicle(Context context, int distance_type) {
        context.getSharedPreferences(MY_PREFERENCES, 0).edit()
                .putInt("default_vehicle", distance_type).apply();
    }

    public static int getVehicle(Context context) {
        return context.getSharedPreferences(MY_PREFERENCES, 0).getInt("default_vehicle", 0);
    }

    public static void setFCMtoken(Context context, String fcm_token) {
        context.getSharedPreferences(MY_PREFERENCES, 0).edit()
                .putString(FCM_TOKEN, fcm_token).apply();
    }

    public static String getFCMtoken(Context context) {
        return context.getSharedPreferences(MY_PREFERENCES, 0).getString(FCM_TOKEN, "");
    }

    /**
     * A length outside 1 to 6 is replaced by 4 before storing; 0 and 7 become 4, while 6 is kept.
     */
    public static void setPasscodeLength(Context context, long currentUser, int passcodeLength) {
        if (passcodeLength <= 0 || passcodeLength >= 7) passcodeLength = 4;
        context.getSharedPreferences(MY_PREFERENCES, 0).edit()
                .putInt(PASSCODE_LENGTH + currentUser, passcodeLength).apply();
    }

    /**
     * The same range check runs on read, so a stored value of 9 comes back as 4.
     */
    public static int getPasscodeLength(Context context, long currentUser) {
        int passcodeLength = context.getSharedPreferences(MY_PREFERENCES, 0)
                .getInt(PASSCODE_LENGTH + currentUser, 4);
        if (passcodeLength <= 0 || passcodeLength >= 7) passcodeLength = 4;
        return passcodeLength;
    }

    /**
     * Generic long writer for callers that bring their own key; getLongFromPreference reads these
     * back.
     */
    public static void setLongInPreference(Context context, String key, long value) {
        context.getSharedPreferences(MY_PREFERENCES, 0).edit().putLong(key, value).apply();
    }

    /**
     * Returns 0 for a missing key. If the key holds an int, getLong throws ClassCastException; the
     * int is then read and written back as a long with commit, which writes at once, so the next
     * read takes the getLong path.
     */
    public static long getLongFromPreference(Context context, String key) {
        long value;
        SharedPreferences pref = context.getSharedPreferences(MY_PREFERENCES, 0);
        try {
            value = pref.getLong(key, 0);
        } catch (ClassCastException e) {
            value = pref.getInt(key, 0);
            pref.edit().remove(key).putLong(key, value).commit();
        }

        return value;
    }

    public static void setScanning(Context context, boolean isScanning) {
        context.getSharedPreferences(MY_PREFERENCES, 0).edit().putBoolean(SCANNING, isScanning)
                .apply();
    }

    /**
     * Scanning defaults to true, unlike the other flags here, so it is on until setScanning(false)
     * is called.
     */
    public static boolean getScanning(Context context) {
        return context.getSharedPreferences(MY_PREFERENCES, 0).getBoolean(SCANNING, true);
    }

    public static void setOcrProcessing(Context context, boolean data) {
        context.getSharedPreferences(MY_PREFERENCES, 0).edit().putBoolean(OCR_PROCESSING, data)
                .apply();
    }

    public static boolean getOCRProcessing(Context context) {
        return context.getSharedPreferences(MY_PREFERENCES, 0).getBoolean(OCR_PROCESSING, false);
    }

    public static void setOCRModule(Context context, boolean ocr) {
        context.getSharedPreferences(MY_PREFERENCES, 0).edit().putBoolean(OCR, ocr).apply();
    }

    public static boolean getOCRModule(Context context) {
        return context.getSharedPreferences(MY_PREFERENCES, 0).getBoolean(OCR, false);
    }

    public static void setSymbolButtons(Context context, boolean symbol_buttons) {
        context.getSharedPreferences(MY_PREFERENCES, 0).edit()
                .putBoolean(SYMBOL_BUTTONS, symbol_buttons).apply();
    }

    public static boolean getSymbolButtons(Context context) {
        return context.getSharedPreferences(MY_PREFERENCES, 0)
                .getBoolean(SYMBOL_BUTTONS, false);
    }

    public static void setLoginCount(Context context, int loginCount) {
        context.getSharedPreferences(MY_PREFERENCES, 0).edit().putInt(LOGIN_COUNT, loginCount)
                .apply();
    }

    public static int getLoginCount(Context context) {
        return context.getSharedPreferences(MY_PREFERENCES, 0).getInt(LOGIN_COUNT, 0);
    }

    public static void setDateVersionPlayStore(
            Context context, String dateVersionPlayStore) {
        context.getSharedPreferences(MY_PREFERENCES, 0).edit()
                .putString(DATE_VERSION_PLAY_STORE, dateVersionPlayStore).apply();
    }

    public static String getDateVersionPlayStore(Context context) {
        return context.getSharedPreferences(MY_PREFERENCES, 0)
                .getString(DATE_VERSION_PLAY_STORE, "");
    }

    public static void setAppVersionPlayStore(
            Context context, String appVersionPlayStore) {
        context.getSharedPreferences(MY_PREFERENCES, 0).edit()
                .putString(APP_VERSION_PLAY_STORE, appVersionPlayStore).apply();
    }

    public static void setOldAppVersionPlayStore(Context context, int old_app_version) {
        context.getSharedPreferences(MY_PREFERENCES, 0).edit()
                .putInt(OLD_APP_VERSION, old_app_version).apply();
    }

    public static int getOldAppVersionPlayStore(Context context) {
        return context.getSharedPreferences(MY_PREFERENCES, 0).getInt(OLD_APP_VERSION, 0);
    }

    public static String getTestName(Context context) {
        return context.getSharedPreferences(MY_PREFERENCES, 0).getString(TEST_NAME, "");
    }

    public static void setAppVersion(Context context, int appVersion) {
        context.getSharedPreferences(MY_PREFERENCES, 0).edit()
                .putInt(APP_VERSION, appVersion).apply();
    }

    public static int getAppVersion(Context context) {
        return context.getSharedPreferences(MY_PREFERENCES, 0).getInt(APP_VERSION, 0);
    }

    public static void setUtilsLock(Context context, String lock) {
        context.getSharedPreferences(MY_PREFERENCES, 0).edit().putString(UTILS_LOCK, lock)
                .apply();
    }

    /**
     * Returns null rather than an empty string when no lock text is stored.
     */
    public static String getUtilsLock(Context context) {
        return context.getSharedPreferences(MY_PREFERENCES, 0)
                .getString(UTILS_LOCK, null);
    }

    /**
     * The stored text is the AES output of the passcode under Utils.keyPass, which is loaded first
     * when still null.
     */
    public static void setPasscode(Context context, String passcode, long currentUser) {
        SharedPreferences pref = context.getSharedPreferences(MY_PREFERENCES, 0);
        String decrypt_passcode = "";
        try {
            if (Utils.keyPass == null) Utils.keyPass = Utils.getDecryptedKeyPass(context);
            // When passcode is null, or when loading the key or encrypting throws, the empty
            // string set above is what gets stored for this user.
            if (passcode != null) decrypt_passcode = AESCrypt.encrypt(Utils.keyPass, passcode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        pref.edit().putString(PASSCODE + currentUser, decrypt_passcode).apply();
    }

    /**
     * Handles two stored forms. Plain digits, such as "1234", parse as an int; they are then
     * encrypted in place and decrypted again, so later calls find ciphertext. Anything else,
     * including ciphertext and a missing value, makes parseInt throw and goes straight to
     * decryption.
     */
    public static String getPasscode(Context context, long currentUser) {
        SharedPreferences pref = context.getSharedPreferences(MY_PREFERENCES, 0);
        if (Utils.keyPass == null) Utils.keyPass = Utils.getDecryptedKeyPass(context);
        String decrypt_passcode = null;
        try {
            // The parsed number is discarded; the call only tests whether the stored text is plain
            // digits, and a null value throws NumberFormatException, which leads to the decrypt
            // path.
            Integer.parseInt(pref.getString(PASSCODE + currentUser, null));
        } catch (Exception ex) {
            try {
                // A missing entry or a wrong key makes decryption throw, so this path returns
                // null.
                decrypt_passcode = AESCrypt.decrypt(Utils.keyPass,
                        pref.getString(PASSCODE + currentUser, null));
            } catch (Exception e) {
                e.printStackTrace();
                decrypt_passcode = null;
            }
            return decrypt_passcode;
        }
        try {
            String encrypt_passcode = AESCrypt.encrypt(Utils.keyPass,
                    pref.getString(PASSCODE + currentUser, null));
            // apply updates the in-memory copy at once, so the getString below already sees the
            // new ciphertext even before it is written to disk.
            pref.edit().putString(PASSCODE + currentUser, encrypt_passcode)
                    .apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            decrypt_passcode = AESCrypt.decrypt(Utils.keyPass,
                    pref.getString(PASSCODE + currentUser, null));
        } catch (Exception e) {
            decrypt_passcode = null;
        }
        return decrypt_passcode;
    }

    public static void setPasscodeActive(Context context, boolean isActive, long currentUser) {
        context.getSharedPreferences(MY_PREFERENCES, 0).edit()
                .putBoolean(PASSCODE_ACTIVE + currentUser, isActive).apply();
    }

    /**
     * Both passcode flags are stored per user and default to false when never set.
     */
    public static boolean getPasscodeActive(Context context, long currentUser) {
        return context.getSharedPreferences(MY_PREFERENCES, 0)
                .getBoolean(PASSCODE_ACTIVE + currentUser, false);
    }

    public static void setPasscodeRequired(Context context, boolean isRequired, long currentUser) {
        context.getSharedPreferences(MY_PREFERENCES, 0).edit()
                .putBoolean(PASSCODE_REQUIRED + currentUser, isRequired).apply();
    }

    public static boolean getPasscodeRequired(Context context, long currentUser) {
        return context.getSharedPreferences(MY_PREFERENCES, 0)
                .getBoolean(PASSCODE_REQUIRED + currentUser, false);
    }


    public static void setDefaultCountry(
            Context context, String countryCode, long currentUser) {
        context.getSharedPreferences(MY_PREFERENCES, 0).edit()
                .putString(DEFAULT_COUNTRY + currentUser, countryCode).apply();
    }

    /**
     * Returns null when the user has no default country.
     */
    public static String getDefaultCountry(Context context, long currentUser) {
        return context.getSharedPreferences(MY_PREFERENCES, 0)
                .getString(DEFAULT_COUNTRY + currentUser, null);
    }


    public static void setIsUserLogIn(Context context, boolean isLogin) {
        context.getSharedPreferences(MY_PREFERENCES, 0).edit().putBoolean(IS_LOGGED_IN, isLogin)
                .apply();
    }

    /**
     * Returns false until the login flag is set.
     */
    public static boolean getIsUserLogIn(Context context) {
        return context.getSharedPreferences(MY_PREFERENCES, 0).getBoolean(IS_LOGGED_IN, false);
    }

    public static void setIsFirstLogin(Context context, boolean isFirstLogin) {
        context.getSharedPreferences(MY_PREFERENCES, 0).edit()
                .putBoolean(FIRST_LOGIN, isFirstLogin).apply();
    }

    public static boolean getIsFirstLogin(Context context) {
        return context.getSharedPreferences(MY_PREFERENCES, 0).getBoolean(FIRST_LOGIN, false);
    }


    /**
     * On API 19 and above the plain token is cached in Utils.TOKEN and the stored copy is
     * encrypted; decrypt_token starts as the raw token, so that is what is stored below API 19 or
     * when encryption throws.
     */
    public static void setUserAuthorization(Context context, String token) {
        SharedPreferences pref = context.getSharedPreferences(MY_PREFERENCES, 0);
        String decrypt_token = token;
        if (Build.VERSION.SDK_INT >= 19) {
            Utils.TOKEN = token;

            // An empty or null key is first loaded through Utils.getDecryptedKeyPass; only if that
            // still gives nothing is a new key made.
            if (Utils.keyPass == null || Utils.keyPass.equals("")) {
                try {
                    Utils.keyPass = Utils.getDecryptedKeyPass(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (Utils.keyPass == null || Utils.keyPass.equals("")) {
                    // The new key is a random UUID string handed to Utils.secretWork with 0, and
                    // the token is then encrypted with it.
                    Utils.keyPass = String.valueOf(UUID.randomUUID());
                    try {
                        Utils.secretWork(Utils.keyPass, context, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        decrypt_token = AESCrypt.encrypt(Utils.keyPass, token);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        decrypt_token = AESCrypt.encrypt(Utils.keyPass, token);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // A key already in memory is used as it is, without reloading.
                try {
                    decrypt_token = AESCrypt.encrypt(Utils.keyPass, token);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        pref.edit().putString(Authorization_token, decrypt_token).apply();
    }

    /**
     * On API 19 and above, a cached Utils.TOKEN is returned without reading the file. Otherwise
     * the key is reloaded when it is missing or no token is stored, and the stored ciphertext is
     * decrypted. Returns an empty string on failure or when nothing can be read, and below API 19
     * the stored value as it is, which may be null.
     */
    public static String getUserAuthorization(Context context) {
        SharedPreferences pref = context.getSharedPreferences(MY_PREFERENCES, 0);
        String decrypt_token;
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                if (Utils.TOKEN != null) return Utils.TOKEN;
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (Utils.keyPass == null || Utils.keyPass.equals("") || pref
                    .getString(Authorization_token, null) == null) {
                try {
                    Utils.keyPass = Utils.getDecryptedKeyPass(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A stored value that contains "Bearer" is taken as unencrypted; it is passed back
                // through setUserAuthorization, which encrypts and stores it and fills Utils.TOKEN
                // before the decryption below reads it.
                if (pref.getString(Authorization_token, null) != null && pref
                        .getString(Authorization_token, null).contains("Bearer")) {
                    setUserAuthorization(context,
                            pref.getString(Authorization_token, null));
                }
                // The check is repeated after the reload because loading the key may still fail,
                // and without a key or stored value no decryption can succeed.
                if (Utils.keyPass == null || Utils.keyPass.equals("") || pref
                        .getString(Authorization_token, null) == null) {
                    decrypt_token = "";

                } else {
                    try {
                        decrypt_token = AESCrypt.decrypt(Utils.keyPass,
                                pref.getString(Authorization_token, null));
                    } catch (Exception e) {
                        e.printStackTrace();
                        decrypt_token = "";
                    }
                }
            } else {
                // Key and stored token are both present here, so the ciphertext is decrypted
                // directly; a wrong key gives an empty string.
                try {
                    decrypt_token = AESCrypt.decrypt(Utils.keyPass,
                            pref.getString(Authorization_token, null));
                } catch (Exception e) {
                    e.printStackTrace();
                    decrypt_token = "";
                }
            }
        } else {
            return pref.getString(Authorization_token, null);
        }

        return decrypt_token;
    }

    public static void setCurrentUser(Context context, long currentUserId) {
        context.getSharedPreferences(MY_PREFERENCES, 0).edit()
                .putLong(CURRENT_USER, currentUserId).apply();
    }

    public static void setOriginalUser(Context context, long currentUserId) {
        context.getSharedPreferences(MY_PREFERENCES, 0).edit()
                .putLong(ORIGINAL_USER, currentUserId).apply();
    }

    /**
     * Returns 0 when no user is set. An entry stored as int is read once and rewritten as a long
     * with commit, so it converts only once.
     */
    public static long getCurrentUser(Context context) {
        long currentUserId;
        SharedPreferences pref = context.getSharedPreferences(MY_PREFERENCES, 0);
        try {
            currentUserId = pref.getLong(CURRENT_USER, 0);
        } catch (ClassCastException e) {
            currentUserId = pref.getInt(CURRENT_USER, 0);
            pref.edit().remove(CURRENT_USER).putLong(CURRENT_USER, currentUserId)
                    .commit();
        }

        return currentUserId;
    }

    /**
     * Same int-to-long conversion as getCurrentUser, for the original user key.
     */
    public static long getOriginalUser(Context context) {
        long originalUser;
        SharedPreferences pref = context.getSharedPreferences(MY_PREFERENCES, 0);
        try {
            originalUser = pref.getLong(ORIGINAL_USER, 0);
        } catch (ClassCastException e) {
            originalUser = pref.getInt(ORIGINAL_USER, 0);
            pref.edit().remove(ORIGINAL_USER).putLong(ORIGINAL_USER, originalUser)
                    .commit();
        }

        return originalUser;
    }

    public static void setSelectedOrganization(Context context, long selectedOrganization) {
        context.getSharedPreferences(MY_PREFERENCES, 0).edit()
                .putLong(SELECTED_ORGANIZATION, selectedOrganization).apply();
    }

    /**
     * A null context falls back to Utils.context, so this getter can be called from code that
     * holds no Context, as long as Utils.context is set.
     */
    public static long getSelectedOrganization(Context context) {
        if (context == null) {
            context = Utils.context;
        }
        long organizationId;
        SharedPreferences pref = context.getSharedPreferences(MY_PREFERENCES, 0);
        try {
            organizationId = pref.getLong(SELECTED_ORGANIZATION, 0);
        } catch (ClassCastException e) {
            organizationId = pref.getInt(SELECTED_ORGANIZATION, 0);
            pref.edit().remove(SELECTED_ORGANIZATION)
                    .putLong(SELECTED_ORGANIZATION, organizationId).commit();
        }

        return organizationId;
    }

    public static void setRandomOrganization(Context context, long randomOrganization) {
        context.getSharedPreferences(MY_PREFERENCES, 0).edit()
                .putLong(RANDOM_ORG, randomOrganization).apply();
    }

    /**
     * Returns 0 when unset, with the same one-time int-to-long conversion.
     */
    public static long getRandomOrganization(Context context) {
        long organizationId;
        SharedPreferences pref = context.getSharedPreferences(MY_PREFERENCES, 0);
        try {
            organizationId = pref.getLong(RANDOM_ORG, 0);
        } catch (ClassCastException e) {
            organizationId = pref.getInt(RANDOM_ORG, 0);
            pref.edit().remove(RANDOM_ORG).putLong(RANDOM_ORG, organizationId)
                    .commit();
        }

        return organizationId;
    }

    //  define Default Organization to select
    public static void setDefaultSelectedOrganization(
            Context context, long currentUser, long organizationId) {
        // The key is per user, for example "DefaultSelectedOrganization_42" for user 42.
        context.getSharedPreferences(MY_PREFERENCES, 0).edit()
                .putLong("DefaultSelectedOrganization_" + currentUser,
                        organizationId).apply();
    }

    /**
     * Takes the user before the context, the reverse of the setter's order; returns 0 when unset
     * and converts an int entry to long.
     */
    public static long getDefaultSelectedOrganization(long currentUser, Context context) {
        long organizationId;
        SharedPreferences pref = context.getSharedPreferences(MY_PREFERENCES, 0);
        try {
            organizationId = pref
                    .getLong("DefaultSelectedOrganization_" + currentUser, 0);
        } catch (ClassCastException e) {
            organizationId = pref
                    .getInt("DefaultSelectedOrganization_" + currentUser, 0);
            pref.edit().remove("DefaultSelectedOrganization_" + currentUser)
                    .putLong("DefaultSelectedOrganization_" + currentUser,
                            organizationId).commit();
        }

        return organizationId;
    }

    public static void setLastUpdateTime(Context context, long last_updated) {
        context.getSharedPreferences(MY_PREFERENCES, 0).edit()
                .putLong(LAST_UPDATE_TIME, last_updated).apply();
    }

    /**
     * Returns 0 when no update time is stored, converting an int entry to long like the other long
     * getters.
     */
    public static long getLastUpdateTime(Context context) {
        long lastUpdateTime;
        SharedPreferences pref = context.getSharedPreferences(MY_PREFERENCES, 0);
        try {
            lastUpdateTime = pref.getLong(LAST_UPDATE_TIME, 0);
        } catch (ClassCastException e) {
            lastUpdateTime = pref.getInt(LAST_UPDATE_TIME, 0);
            pref.edit().remove(LAST_UPDATE_TIME).putLong(LAST_UPDATE_TIME, lastUpdateTime)
                    .commit();
        }

        return lastUpdateTime;
    }


    public static void setAppInputVat(Context context, boolean input_vat) {
        context.getSharedPreferences(MY_PREFERENCES, 0).edit().putBoolean(APP_INPUT_VAT, input_vat)
                .apply();
    }

    /**
     * Input VAT defaults to false when never set.
     */
    public static boolean isAppInputVat(Context context) {
        return context.getSharedPreferences(MY_PREFERENCES, 0).getBoolean(APP_INPUT_VAT, false);
    }

    public static void subscribe(Context context, boolean subscribe) {
        context.getSharedPreferences(MY_PREFERENCES, 0).edit().putBoolean(SUBSCRIBE, subscribe)
                .apply();
    }

    public static void noSubscribeEver(Context context, boolean noSubscribe) {
        context.getSharedPreferences(MY_PREFERENCES, 0).edit()
                .putBoolean(NO_SUBSCRIBE, noSubscribe).apply();
    }

    /**
     * Subscription and the never-subscribe flag are separate keys, both false until set.
     */
    public static boolean isSubscribe(Context context) {
        return context.getSharedPreferences(MY_PREFERENCES, 0).getBoolean(SUBSCRIBE, false);
    }

    public static boolean isNoSubscribe(Context context) {
        return context.getSharedPreferences(MY_PREFERENCES, 0).getBoolean(NO_SUBSCRIBE, false);
    }

    public static void setGCMToken(Context context, String token) {
        context.getSharedPreferences(MY_PREFERENCES, 0).edit().putString(GCMToken, token)
                .apply();
    }

    /**
     * Returns null rather than an empty string when no token is stored.
     */
    public static String getGCMToken(Context context) {
        return context.getSharedPreferences(MY_PREFERENCES, 0).getString(GCMToken, null);
    }

    public static void setTrackBillable(Context context, boolean trackBillable) {
        context.getSharedPreferences(MY_PREFERENCES, 0).edit()
                .putBoolean(TRACK_BILLABLE, trackBillable).apply();
    }

    /**
     * Billable tracking is off until set.
     */
    public static boolean isTrackBillable(Context context) {
        boolean billable = context.getSharedPreferences(MY_PREFERENCES, 0)
                .getBoolean(TRACK_BILLABLE, false);
        return billable;
    }

    /**
     * Stores value under the decimal text of key, such as "42", so it shares that key space with
     * saveExpensesToDel, saveRegulations and removePreference; two uses of the same id overwrite
     * each other.
     */
    public static void addPreference(Context context, long key, String value) {
        SharedPreferences pref = context.getSharedPreferences(MY_PREFERENCES, 0);
        String decrypt_value = value;
        // Makes sure a key exists the same way setUserAuthorization does. Only
        // GeneralSecurityException is caught around encryption, and the value is stored as given
        // when that is thrown or below API 19.
        if (Build.VERSION.SDK_INT >= 19) {
            if (Utils.keyPass == null || Utils.keyPass.equals("")) {
                try {
                    Utils.keyPass = Utils.getDecryptedKeyPass(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (Utils.keyPass == null || Utils.keyPass.equals("")) {
                    Utils.keyPass = String.valueOf(UUID.randomUUID());
                    try {
                        Utils.secretWork(Utils.keyPass, context, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        decrypt_value = AESCrypt.encrypt(Utils.keyPass, value);
                    } catch (GeneralSecurityException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        decrypt_value = AESCrypt.encrypt(Utils.keyPass, value);
                    } catch (GeneralSecurityException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                try {
                    decrypt_value = AESCrypt.encrypt(Utils.keyPass, value);
                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                }
            }
        }
        pref.edit().putString(String.valueOf(key), decrypt_value).apply();
    }

    /**
     * Reads an entry written by addPreference. The check for a missing key tests the main
     * Authorization_token entry, not this key's entry, so when no main token is stored the result
     * is an empty string even if this entry exists.
     */
    public static String getUserAuthorization(Context context, long key) {
        SharedPreferences pref = context.getSharedPreferences(MY_PREFERENCES, 0);
        String decrypt_token;
        if (Build.VERSION.SDK_INT >= 19) {

            if (Utils.keyPass == null || Utils.keyPass.equals("") || pref
                    .getString(Authorization_token, null) == null) {
                try {
                    Utils.keyPass = Utils.getDecryptedKeyPass(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (Utils.keyPass == null || Utils.keyPass.equals("") || pref
                        .getString(Authorization_token, null) == null) {
                    decrypt_token = "";
                } else {
                    // Decrypts the entry at the given numeric key with the key just loaded; a
                    // security error gives an empty string.
                    try {
                        decrypt_token = AESCrypt.decrypt(Utils.keyPass,
                                pref.getString(String.valueOf(key), null));
                    } catch (GeneralSecurityException e) {
                        e.printStackTrace();
                        decrypt_token = "";
                    }
                }
            } else {
                try {
                    decrypt_token = AESCrypt.decrypt(Utils.keyPass,
                            pref.getString(String.valueOf(key), null));
                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                    decrypt_token = "";
                }
            }
        } else {
            // Below API 19 the stored text is returned as it is, null when missing.
            decrypt_token = pref.getString(String.valueOf(key), null);
        }

        return decrypt_token;
    }

    /**
     * Removes any entry at this numeric key, whichever of the id-keyed writers stored it.
     */
    public static void removePreference(Context context, long key) {
        context.getSharedPreferences(MY_PREFERENCES, 0).edit().remove(String.valueOf(key))
                .apply();
    }

    /**
     * True for any value at this numeric key, whichever method wrote it.
     */
    public static boolean preferencePresent(Context context, long key) {
        return context.getSharedPreferences(MY_PREFERENCES, 0).contains(String.valueOf(key));
    }

    /**
     * Converts each local expense id to its server id through the expense repository, one lookup
     * per id on the calling thread, and stores the Gson array; if expenses 3 and 7 have server ids
     * 501 and 502, the stored text is [501,502].
     */
    public static void saveExpensesToDel(
            Context context, long id, ArrayList<Long> expenses) {
        ArrayList<Long> serverIds = new ArrayList<>();
        for (Long expenseId : expenses) {
            long serverId = DeclareeRepo.getInstance().getExpenseRepo()
                    .getExpenseServerId(expenseId);
            serverIds.add(serverId);
        }
        Gson gson = new Gson();
        String toJson = gson.toJson(serverIds);
        context.getSharedPreferences(MY_PREFERENCES, 0).edit().putString(String.valueOf(id), toJson)
                .apply();
    }

    /**
     * Gson returns null for a null string, so a missing entry yields null rather than an empty
     * list; callers must check.
     */
    public static ArrayList<Long> getExpensesToDel(Context context, long id) {
        String value = context.getSharedPreferences(MY_PREFERENCES, 0)
                .getString(String.valueOf(id), null);
        Gson gson = new Gson();
        ArrayList<Long> arraylist = gson.fromJson(value,
                new TypeToken<List<Long>>() {
                }.getType());
        return arraylist;
    }

    public static void removeExpsenseToDel(Context context, long id) {
        context.getSharedPreferences(MY_PREFERENCES, 0).edit().remove(String.valueOf(id))
                .apply();
    }


    /**
     * Saves the object as Gson JSON under the decimal text of id, the same key space that
     * addPreference uses.
     */
    public static void saveRegulations(
            Context context, long id, CorporateIdentity regulations) {
        context.getSharedPreferences(MY_PREFERENCES, 0).edit()
                .putString(String.valueOf(id), new Gson().toJson(regulations))
                .apply();
    }

    /**
     * Returns null when nothing is stored and also when the parsed object has empty regulations
     * text, so a non-null result always has regulations text.
     */
    public static CorporateIdentity getRegulations(Context context, long id) {
        String value = context.getSharedPreferences(MY_PREFERENCES, 0)
                .getString(String.valueOf(id), "");
        if (TextUtils.isEmpty(value)) return null;

        CorporateIdentity regulations = new Gson()
                .fromJson(value, CorporateIdentity.class);

        if (regulations != null) {
            if (TextUtils.isEmpty(regulations.getRegulations()))
                return null;
        }

        return regulations;
    }

    /**
     * Key is the user id followed by "filter", for example "42filter".
     */
    public static void saveFilter(Context context, long userId, String filter) {
        context.getSharedPreferences(MY_PREFERENCES, 0).edit()
                .putString(userId + "filter", filter).apply();
    }

    /**
     * Defaults to "allexpenses" when the user has stored no filter.
     */
    public static String getFilter(Context context, long userId) {
        return context.getSharedPreferences(MY_PREFERENCES, 0)
                .getString(userId + "filter", "allexpenses");
    }

    public static void saveFilterReport(
            Context context, long userId, int filter, long repId) {
        // Key joins user, "filterRep" and report id, so user 42 and report 7 give "42filterRep7";
        // the getter defaults to 1.
        context.getSharedPreferences(MY_PREFERENCES, 0).edit()
                .putInt(userId + "filterRep" + repId, filter).apply();
    }

    public static int getFilterReport(Context context, long userId, long repId) {
        return context.getSharedPreferences(MY_PREFERENCES, 0)
                .getInt(userId + "filterRep" + repId, 1);
    }

    public static void setFilterTimesheet(
            Context context, long userId, int filter) {
        context.getSharedPreferences(MY_PREFERENCES, 0).edit()
                .putInt(userId + "filterTime", filter).apply();
    }

    /**
     * Timesheet filter defaults to 0 per user.
     */
    public static int getFilterTimesheet(Context context, long userId) {
        return context.getSharedPreferences(MY_PREFERENCES, 0).getInt(userId + "filterTime", 0);
    }

    /**
     * A null context falls back to DeclareeRepo.mContext. If writing the value throws, 0 is
     * written instead.
     */
    public static void setLastSyncTime(Context context, long createdDate) {
        if (context == null) {
            context = DeclareeRepo.mContext;
        }
        SharedPreferences pref = context.getSharedPreferences(MY_PREFERENCES, 0);
        try {
            pref.edit().putLong(SYNC_TIME, createdDate).apply();
        } catch (Exception e) {
            pref.edit().putLong(SYNC_TIME, 0).apply();
            e.printStackTrace();
        }
    }

    /**
     * Provides the last sync time
     *
     * @param context context of the application
     * @return 0 when no value present, short method of pref.getLong(SYNC_TIME, 0);
     */
    public static long getLastSyncTime(Context context) {
        if (context == null) {
            context = DeclareeRepo.mContext;
        }
        SharedPreferences pref = context.getSharedPreferences(MY_PREFERENCES, 0);
        long t = 0;
        try {
            // Any failure, such as a value stored with another type, gives 0; unlike the other
            // long getters the entry is not converted.
            t = pref.getLong(SYNC_TIME, 0);
        } catch (Exception e) {
        }
        return t;
    }

    public static void setServerSelected(Context context, String url) {
        // Trims and then strips every space inside, so " my server " is stored as "myserver"; null
        // is stored as null, which removes the key.
        if (url != null) url = url.trim().replace(" ", "");
        context.getSharedPreferences(MY_PREFERENCES, 0).edit().putString(SERVER_URL, url)
                .apply();
    }

    public static String getServerSelected(Context context) {
        // Returns null when no server has been chosen.
        return context.getSharedPreferences(MY_PREFERENCES, 0).getString(SERVER_URL, null);
    }

    public static void setServerNumber(Context context, int serverNumber) {
        context.getSharedPreferences(MY_PREFERENCES, 0).edit().putInt(SERVER_NUMBER, serverNumber)
                .apply();
    }

    public static int getServerNumber(Context context) {
        // Defaults to 0 when no server number is stored.
        return context.getSharedPreferences(MY_PREFERENCES, 0).getInt(SERVER_NUMBER, 0);

    }

    /**
     * Generic int writer under any caller-given key; getPrefInt reads it back with 0 as default.
     */
    public static void setPrefInt(Context context, int number, String name) {
        context.getSharedPreferences(MY_PREFERENCES, 0).edit().putInt(name, number).apply();

    }

    public static int getPrefInt(Context context, String name) {
        return context.getSharedPreferences(MY_PREFERENCES, 0).getInt(name, 0);

    }

    /**
     * Both migration flags default to false, so a fresh file reports the migration and the sync
     * after it as not done.
     */
    public static boolean isMigrationCompleted(Context context) {
        return context.getSharedPreferences(MY_PREFERENCES, 0)
                .getBoolean(Migrate_DB, false);
    }

    public static void setMigrationCompleted(Context context, boolean status) {
        context.getSharedPreferences(MY_PREFERENCES, 0).edit().putBoolean(Migrate_DB, status)
                .apply();
    }

    public static boolean isSyncAfterMigrationCompleted(Context context) {
        return context.getSharedPreferences(MY_PREFERENCES, 0)
                .getBoolean(Online_After_Migrate_DB, false);
    }

    public static void setSyncAfterMigrationCompleted(Context context, boolean status) {
        context.getSharedPreferences(MY_PREFERENCES, 0)
                .edit().putBoolean(Online_After_Migrate_DB, status).apply();
    }

    //Custom camera errors
    public static void setCustom_camera_errors(Context context, boolean custom_camera_errors_boolean) {
        context.getSharedPreferences(MY_PREFERENCES, 0).edit()
                .putBoolean(custom_camera_errors, custom_camera_errors_boolean)
                .apply();
    }

    /**
     * Camera error flag defaults to false.
     */
    public static boolean getCustom_camera_errors(Context context) {
        return context.getSharedPreferences(MY_PREFERENCES, 0)
                .getBoolean(custom_camera_errors, false);
    }

    public static ArrayList<String> getRecentCountry(Context context, long orgId, long userId) {
        // The pair organization 7122 and user 94094 never has a recent-country list: this returns
        // empty, and saveRecentCountry returns early for the same pair.
        if (orgId == 7122 && userId == 94094) {
            return new ArrayList<>();
        }

        // List is per organization and user, for example "recentCountry_3_12".
        String key = "recentCountry_" + orgId + "_" + userId;
        SharedPreferences preferences = context.getSharedPreferences(MY_PREFERENCES, 0);
        ArrayList<String> recentCountryList = new ArrayList<>();
        //noinspection TryWithIdenticalCatches
        try {
            String jsonString = preferences.getString(key, "");
            Gson gson = new Gson();
            Type type = (new TypeToken<ArrayList<String>>() {
            }).getType();
            // A missing key gives "", which Gson parses to null, so the result is an empty list;
            // malformed JSON is caught below and also gives an empty list.
            ArrayList<String> arrayList = gson.fromJson(jsonString, type);
            if (arrayList != null) {
                //remove empty string values
                for (String value : arrayList) {
                    if (!TextUtils.isEmpty(value)) {
                        recentCountryList.add(value);
                    }
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return recentCountryList;
    }

    /**
     * Keeps the list in order of use, oldest first: the country is removed wherever it stands, the
     * oldest entry is dropped once the list holds Constants.MAX_COUNTRY items, and the country is
     * added at the end.
     */
    public static void saveRecentCountry(Context context, long orgId, long userId, String country) {
        if (orgId == 7122 && userId == 94094) {
            return;
        }

        String key = "recentCountry_" + orgId + "_" + userId;
        SharedPreferences preferences = context.getSharedPreferences(MY_PREFERENCES, 0);
        SharedPreferences.Editor editor = preferences.edit();

        try {
            ArrayList<String> arrayList = getRecentCountry(context, orgId, userId);
            if (arrayList == null) {
                arrayList = new ArrayList<>();
            }
            // Removing first moves a repeat to the end instead of storing it twice; with a limit
            // of 3, [NL, DE, FR] plus DE gives [NL, FR, DE], and then BE drops NL to give [FR, DE,
            // BE].
            arrayList.remove(country);
            if (arrayList != null && arrayList.size() >= Constants.MAX_COUNTRY) {
                arrayList.remove(0);
            }
            arrayList.add(country);
            Gson gson = new Gson();
            editor.putString(key, gson.toJson(arrayList));
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static ArrayList<WebCurrency> getRecentCurrency(
            Context context, long orgId, long userId) {
        // Uses the same per organization and user key pattern as the country list, with no
        // excluded pair.
        String key = "recentCurrency_" + orgId + "_" + userId;
        SharedPreferences preferences = context.getSharedPreferences(MY_PREFERENCES, 0);
        ArrayList<WebCurrency> recentCurrencyList = new ArrayList<>();
        //noinspection TryWithIdenticalCatches
        try {
            String jsonString = preferences.getString(key, "");
            Gson gson = new Gson();
            Type type = (new TypeToken<ArrayList<WebCurrency>>() {
            }).getType();

            // A missing key parses to null and is replaced by an empty list; null entries are
            // skipped below, so the result holds no nulls.
            ArrayList<WebCurrency> arrayList = gson.fromJson(jsonString, type);

            if (arrayList == null) {
                arrayList = new ArrayList<>();
            }

            for (WebCurrency value : arrayList) {
                if (value != null) {
                    recentCurrencyList.add(value);
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return recentCurrencyList;
    }

    /**
     * Same most-recent-last list as saveRecentCountry, but duplicates are matched by currency name
     * rather than by equals on the object.
     */
    public static void saveRecentCurrency(
            Context context, long orgId, long userId, WebCurrency currency) {
        String key = "recentCurrency_" + orgId + "_" + userId;
        SharedPreferences preferences = context.getSharedPreferences(MY_PREFERENCES, 0);
        SharedPreferences.Editor editor = preferences.edit();
        try {
            ArrayList<WebCurrency> arrayList = getRecentCurrency(context, orgId, userId);
            if (arrayList == null) {
                arrayList = new ArrayList<>();
            }
            //remove entries with the same name so the currency is stored only once
            Iterator<WebCurrency> iterator = arrayList.iterator();
            // The iterator's own remove is used so entries can be dropped while walking the list
            // without a ConcurrentModificationException.
            while (iterator.hasNext()) {
                WebCurrency next = iterator.next();
                if (next.getName().equals(currency.getName())) {
                    iterator.remove();
                }
            }

            // Once the list holds Constants.MAX_CURRENCY items, the oldest entry at index 0 is
            // dropped before the new currency is added at the end.
            if (arrayList != null && arrayList.size() >= Constants.MAX_CURRENCY) {
                arrayList.remove(0);
            }
            arrayList.add(currency);
            Gson gson = new Gson();
            editor.putString(key, gson.toJson(arrayList));
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Defaults to false, so the component sync counts as pending only after the setter stores
     * true.
     */
    public static boolean isComponentSyncAfter_39_40_MigrationPending(Context context) {
        return context.getSharedPreferences(MY_PREFERENCES, 0)
                .getBoolean(IS_COMPONENT_SYNC_AFTER_39_40_MIGRATION_PENDING, false);
    }

    public static void setComponentSyncAfter_39_40_MigrationPending(
            Context context, boolean status) {
        context.getSharedPreferences(MY_PREFERENCES, 0)
                .edit().putBoolean(IS_COMPONENT_SYNC_AFTER_39_40_MIGRATION_PENDING, status).apply();
    }
}
