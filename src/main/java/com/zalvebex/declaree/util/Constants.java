/*
 * Holds the app-wide shared values: request and result codes, status and type codes, string keys
 * for intents, preferences and sync tasks, role names and limits. It also has a few helpers that
 * read the app version and device ID, turn an expense status code into a localized label, and
 * serialize objects to JSON with Gson. Everything is static, so callers read values directly
 * without an instance. Many fields are public static but not final, so any code can reassign them
 * at runtime, and those fields cannot serve as switch case labels.
 */
package com.zalvebex.declaree.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.zalvebex.declaree.R;
import com.google.gson.GsonBuilder;

import okhttp3.logging.HttpLoggingInterceptor;

public class Constants
{
    public static final String KEY_ANCHOR = "key_anchor";
    public static final String USER_ID = "user_id";
    /**
     * The value "organization_id" differs from KEY_ORG_ID ("organizationId") and
     * BUNDLE_KEYS.ORG_ID ("orgId"), so a value stored under one of these keys is not found under
     * another.
     */
    public static final String ORGANIZATION_ID = "organization_id";
    /**
     * Has the same string as PREF_REPORT_ID, so both constants address the same entry in any
     * Bundle or preference file.
     */
    public static final String REPORT_ID = "report_id";
    public static final String UNSUBMITTED = "unsubmitted";
    public static final int MILEAGE_CODE = 600;
    public static final int ALL_REPORT = 0;
    public static final int OPEN_REPORT = 1;
    public static final int     SCAN_OCR = 909;
    /**
     * The allowance and trip flags use 1 for sync and 0 for no sync, matching the SYNC_RUNNING and
     * SYNC_RUNNING_STOP pair below.
     */
    public static final int ALLOWANCE_SYNC = 1;
    public static final int ALLOWANCE_NO_SYNC = 0;
    public static final int TRIP_SYNC = 1;
    public static final int TRIP_NO_SYNC = 0;
    public static final int SETTING_SYNC = 6000;
    public static final int SPLIT = 619;
    public static final int SYNC_RUNNING = 1;
    public static final int SYNC_RUNNING_STOP = 0;
    public static final String SUBMITTED = "submitted";
    /**
     * These intent names are not final, so their values can be changed at runtime by any class.
     */
    public static String SYNC_INTENT = "SYNC_INTENT";
    public static String SYNC_ALERT_INTENT = "SYNC_ALERT_INTENT";
    public static String LOG_INTENT = "LOG_INTENT";
    /**
     * Sync task keys are compared by their string values, so each value must stay unique among the
     * SYNC_ keys.
     */
    public static final String SYNC_TIMESHEET_LIST = "SYNC_TIMESHEET_LIST";
    public static final String SYNC_ALL_LIST_DATA = "SYNC_ALL_LIST_DATA";
    public static final String SYNC_POST_TIMESHEET_LIST = "SYNC_POST_TIMESHEET_LIST";
    public static final String SYNC_EXPENSE = "SYNC_EXPENSE";
    public static final String SYNC_ALLOWANCE = "SYNC_ALLOWANCE";
    public static final String SYNC_ADVANCE = "SYNC_ADVANCE";
    public static final String SYNC_JOURNEY = "SYNC_JOURNEY";
    public static final String TAG_TYPE_OTHER = "OTHER_TAG";
    public static final String TAG_TYPE_RECENT_TAG = "RECENT_TAG";
    public static final String ADVANCE_LIST = "ADVANCE_LIST";
    public static final String COUNTRY_TYPE_ALL = "ALL_COUNTRY";
    public static final String COUNTRY_TYPE_RECENT = "RECENT_COUNTRY";
    public static final String SYNC_CLEAR_ALL = "SYNC_CLEAR_ALL";
    public static final String REPORT_TYPE_TIMESHEET = "timesheet";
    public static final String REPORT_TYPE_TRIP = "trip";
    public static final String SYNC_EXPENSE_LIST = "SYNC_EXPENSE_LIST";
    public static final String SYNC_REPORT_LIST = "SYNC_REPORT_LIST";
    public static final String SYNC_REPORT_EXPENSE = "SYNC_REPORT_EXPENSE";
    public static final String SYNC_PULL_EXPENSE_LIST = "SYNC_PULL_EXPENSE_LIST";
    public static final String SYNC_CONFIG_SETTINGS = "SYNC_CONFIG_SETTINGS";
    public static final String SYNC_GET_SETTINGS = "SYNC_GET_SETTINGS";
    /**
     * From here on several values drop the SYNC_ prefix, for example GET_TIMESHEET. Code that
     * matches on the string must use the value and not the constant's name.
     */
    public static final String SYNC_GET_TIMESHEET = "GET_TIMESHEET";
    public static final String SYNC_GET_EXPENSES = "GET_EXPENSES";
    public static final String SYNC_GET_REPORTS = "GET_REPORTS";
    public static final String SYNC_GET_ORGANIZATONAL_REPORTS = "GET_ORGANIZATONAL_REPORTS";
    public static final String SYNC_GET_OPEN_REJECTED_REPORTS = "GET_OPEN_REJECTED_REPORTS";
    public static final String SYNC_GET_FROM_REPORT_JOURNEY = "GET_JOURNEY";
    public static final String SYNC_GET_TAGS = "GET_TAGS";
    public static final String SYNC_GET_ACTIVITY = "SYNC_GET_ACTIVITY";
    public static final String SYNC_GET_CATEGORY = "SYNC_GET_CATEGORY";
    public static final String SYNC_GET_PAYMENT_METHOD_LIST = "SYNC_GET_PAYMENT_METHOD_LIST";
    public static final String SYNC_GET_SPECIFIC_REPORT_EXPENSE = "SYNC_GET_SPECIFIC_REPORT_EXPENSE";
    public static final String SYNC_FETCH_EXPENSE_FORCE = "SYNC_FETCH_EXPENSE_FORCE";
    /**
     * The POST_ keys likewise carry no SYNC_ prefix in their values.
     */
    public static final String SYNC_POST_NEW_EXPENSE = "POST_NEW_EXPENSE";
    public static final String SYNC_POST_NEW_REPORTS = "POST_NEW_REPORTS";
    public static final String SYNC_POST_ALL_REPORTS = "POST_ALL_REPORTS";
    public static final String SYNC_POST_NEW_JOURNEY = "POST_NEW_JOURNEY";
    public static final String SYNC_POST_NEW_TIMESHEET = "POST_NEW_TIMESHEET";
    public static final String SYNC_POST_NEW_ADVANCE = "POST_NEW_ADVANCE";
    public static final String SYNC_POST_NEW_ROW = "POST_NEW_ROW";
    public static final String SYNC_POST_NEW_ENTRY = "POST_NEW_ENTRY";
    public static final String SYNC_GET_COMPENSATION = "SYNC_GET_COMPENSATION";
    public static final String SYNC_POST_UPDATED_EXPENSE = "POST_UPDATED_EXPENSE";
    public static final String SYNC_POST_ALL_RESOURCES = "POST_ALL_RESOURCES";
    public static final String SYNC_POST_UPDATED_REPORTS = "POST_UPDATED_REPORTS";
    public static final String SYNC_POST_UPDATED_JOURNEY = "POST_UPDATED_JOURNEY";
    public static final String SYNC_POST_UPDATED_TIMESHEET = "POST_UPDATED_TIMESHEET";
    public static final String SYNC_POST_UPDATED_ADVANCE = "POST_UPDATED_ADVANCE";
    public static final String SYNC_POST_UPDATED_ROW = "POST_UPDATED_ROW";
    public static final String SYNC_POST_UPDATED_ENTRY = "POST_UPDATED_ENTRY";
    public static final String SYNC_LOGIN = "SYNC_LOGIN";
    public static final String KEY_ORG_ID = "organizationId";
    public static final String KEY_MODE = "Mode";
    public static final String KEY_REPORT_DATE = "KEY_REPORT_DATE";
    public static final String EXTRAS_REQUEST_IMAGE = "Request_image";
    public static final String EXTRAS_ACCESS_PDF = "Access_PDF";
    public static final String KEY_TRANSEFERED_TIMESHEET = "TRANSEFERED_TIMESHEET";
    public static final String REPORT_HASH = "REPORT_HASH";
    public static String REPORT_LOCAL_ID = "REPORT_LOCAL_ID";
    public static final String SYNC_GET_REPORT_EXPENSE = "SYNC_GET_REPORT_EXPENSE";
    /**
     * Together with ALL_EXPENSE (4) and WITHOUT_REPORT_EXPENSE (5), these expense list selectors
     * cover 1 to 5 without repeats.
     */
    public static final int SUBMITTED_EXPENSE = 2;
    public static final int UNREPORTED_EXPENSE = 1;
    public static final int UNSUBMITTED_EXPENSE = 3;
    /**
     * Lowercase values like this one, and SUBMITTED, UNSUBMITTED and UNREPORTED, are matched
     * exactly, so case matters.
     */
    public static final String ALLEXPENSES = "allexpenses";
    /**
     * OkHttp's NONE level logs nothing, while BODY logs request and response lines, headers and
     * bodies. Both fields are mutable.
     */
    public static HttpLoggingInterceptor.Level HTTP_LOG_LEVEL_NONE = HttpLoggingInterceptor.Level.NONE;
    public static HttpLoggingInterceptor.Level HTTP_LOG_LEVEL_BODY = HttpLoggingInterceptor.Level.BODY;
    /**
     * String form of ERROR_FAILURE_INT (999), for comparing against codes that arrive as text.
     */
    public static String ERROR_FAILURE = "999";
    public static final int ALL_EXPENSE = 4;
    public static final int WITHOUT_REPORT_EXPENSE = 5;
    public static final int REPORT_CODE = 500;
    public static final int RESULT_NONE = 11;
    public static final int PAYMENT_METHOD_CODE = 700;
    public static final int USER_TO = 105;
    public static final int USER_CC = 106;
    public static final int USER_SUBMIT = 107;
    /**
     * Shares the value 1000 with ACTIVITY_CODE, so a result handler cannot tell these two apart by
     * request code alone.
     */
    public static final int REQUEST_IMAGE_FROM_GALLERY = 1000;
    public static final int REQUEST_VAT = 3000;
    /**
     * Has the same value, 3000, as REQUEST_VAT, so a switch over request codes can carry only one
     * of them as a case label.
     */
    public static final int DIRECT_PDF_FROM_GALLERY = 3000;
    public static final int CUSTOM_FIELD_CODE = 800;
    /**
     * The _RE variants (1 and 2) are separate codes from the 1000 and 2000 forms, so each pair
     * must be handled as two values.
     */
    public static final int REQUEST_IMAGE_FROM_GALLERY_RE = 1;
    public static final int REQUEST_IMAGE_FROM_CAMERA = 2000;
    public static final int REQUEST_IMAGE_FROM_CAMERA_RE = 2;
    public static final int SERVER_CODE = 900;
    /**
     * VEHICLE and COUNTRY reuse 1002 and 1001, the same numbers as
     * TYPE_ADMINISTRATIVE_AREA_LEVEL_2 and _1.
     */
    public static final int VEHICLE = 1002;
    public static final int COUNTRY = 1001;
    public static final int EXPENDITURE = 1003;
    public static final int LANGUAGE_SETTING = 1004;
    /**
     * Process-wide mutable flag, false until some class sets it. Every reader sees the last write.
     */
    public static boolean CAN_ADD_IMAGE = false;
    /**
     * The permission request codes run 3001 to 3003. The camera one is not final.
     */
    public static final int PERMISSION_REQUEST_CODE = 3001;
    public static int PERMISSION_REQUEST_CODE_CAMERA = 3002;
    public static final int PERMISSION_REQUEST_LOCATION = 3003;
    /**
     * Violation levels rise from 0 to 2, so comparing the numbers orders them by severity.
     */
    public static int VIOLATION_TYPE_NOTICE = 0;
    public static int VIOLATION_TYPE_WARNING = 1;
    public static int VIOLATION_TYPE_ERROR = 2;
    /**
     * A double, so hour totals can be compared with it without integer truncation.
     */
    public static double MAX_HOURS = 9999;
    public static final int CODE_CROP = 5000;
    public static final int BITMAP_SCALE = 2000;
    /**
     * Custom field kinds are numbered 1 to 3 and are distinct from the CUSTOM_FIELD_CODE request
     * code 800.
     */
    public static final int CUSTOM_FIELD_EXPENSE_KIND = 1;
    public static final int CUSTOM_FIELD_REPORT_KIND = 2;
    public static final int CUSTOM_FIELD_ADVANCE_KIND = 3;
    /**
     * The lock modes use 0, 1 and 2, with NO_PIN as 0.
     */
    public static int ASK_PIN = 1;
    public static int NO_PIN = 0;
    public static int JUST_LOCK = 2;
    /**
     * VIEW_ADVANCE and VIEW_JOURNEY are both 3 and both mutable, so one int cannot tell them
     * apart.
     */
    public static int	VIEW_ADVANCE = 3;
    public static int VIEW_JOURNEY = 3;
    /**
     * Character limits for text input; a description must have 3 to 300 characters and a custom
     * field at most 100.
     */
    public static final int MAX_DESCRIPTION_CHAR = 300;
    public static final int MAX_CUSTOM_FIELD_CHAR = 100;
    public static final int    MIN_DESCRIPTION_CHAR = 3;
    /**
     * A float, so comparing it with double amounts widens it first.
     */
    public static final float   MIN_AMOUNT = 0.05f;
    /**
     * Journey create and edit use 1 and 2, like CREATE_ADVANCE and EDIT_ADVANCE. CREATE_MODE,
     * however, is 3 while EDIT_MODE is 2.
     */
    public static final int CREATE_JOURNEY = 1;
    public static final int EDIT_JOURNEY = 2;
    /**
     * With DEDUCTION (1) below, ALLOWANCE, DEDUCTION and ADDITION take 0, 1 and 2.
     */
    public static int ADDITION = 2;
    public static int ALLOWANCE = 0;
    public static int LOCATION_MILEAGE = 0;
    public static int LOCATION_TRIP = 1;
    /**
     * The payment types run 0 to 3 in the order listed.
     */
    public static int TYPE_PERSONAL = 0;
    public static int TYPE_DEBIT_CARD = 1;
    public static int TYPE_BUSINESS_CREDIT_CARD = 2;
    public static int TYPE_CORPORATE_CREDIT_CARD = 3;
    /**
     * The assignment scopes run 0 to 2: none, all, specific. PAYMENT_METHOD_ISSUER shares 1 with
     * ASSIGN_ALL.
     */
    public static int PAYMENT_METHOD_ISSUER = 1;
    public static int PAYMENT_METHOD_ASSIGN_NONE = 0;
    public static int PAYMENT_METHOD_ASSIGN_ALL = 1;
    public static int PAYMENT_METHOD_ASSIGN_SPECIFIC = 2;
    /**
     * REGULAR (0) and PRIVATE (2) below carry the same numbers as EXPENDITURE_BUSINESS and
     * EXPENDITURE_PRIVATE.
     */
    public static final int EXPENDITURE_BUSINESS = 0;
    public static final int EXPENDITURE_CASH = 1;
    public static final int EXPENDITURE_PRIVATE = 2;
    /**
     * Place type codes 1001, 1002, 1009 and 1005 are not consecutive, so no code may rely on their
     * order.
     */
    public static final int TYPE_ADMINISTRATIVE_AREA_LEVEL_1 = 1001;
    public static final int TYPE_ADMINISTRATIVE_AREA_LEVEL_2 = 1002;
    public static final int TYPE_LOCALITY = 1009;
    public static final int TYPE_COUNTRY = 1005;
    public static final int TAG_MODE = 5;
    /**
     * The tag levels are zero-based, one below the number in each name: TAGLEVEL1 is 0.
     */
    public static int TAGLEVEL1 = 0;
    public static int TAGLEVEL2 = 1;
    public static int TAGLEVEL3 = 2;
    /**
     * The request codes for the three tag levels are 300, 400 and 499.
     */
    public static final int  TAG1_CODE = 300;
    public static final int  TAG2_CODE = 400;
    public static final int  TAG3_CODE = 499;
    /**
     * TAG_TYPE_EXPENSE equals TAG_TYPE_NORMAL (0) and TAG_TYPE_MILEAGE equals TAG_TYPE_RECENT (1),
     * so each pair must be read in separate contexts.
     */
    public static int  TAG_TYPE_REPORT = 4;
    public static final int  TAG_TYPE_NORMAL = 0;
    public static final int  TAG_TYPE_RECENT = 1;
    public static int  TAG_TYPE_MILEAGE = 1;
    public static int  TAG_TYPE_EXPENSE = 0;
    public static int  TAG_TYPE_COMPENSATION = 2;
    public static final int REGULAR = 0;
    public static final int PRIVATE = 2;
    /**
     * Period selectors are 0 and 1, in the order the names list them.
     */
    public static final int TIME_PERIOD_7_DAYS = 0;
    public static final int TIME_PERIOD_30_DAYS = 1;
    /**
     * VIEW_MODE and ADD_EXPENSE_MODE are both 1, while VIEW_EXPENSE_MODE is 2.
     */
    public static final int VIEW_MODE = 1;
    public static final int ADD_EXPENSE_MODE = 1;
    public static final int VIEW_EXPENSE_MODE = 2;
    public static final int INSERT = 0;
    public static final int CATEGORY_CODE = 200;
    public static final int COMPENSATION_CODE = 100;
    /**
     * ADVANNCE, EXPENSE and REPORT take 11, 22 and 33. Only REPORT is final.
     */
    public static int ADVANNCE = 11;
    public static int EXPENSE = 22;
    /**
     * Mutable, and one above FROM_EXPENSE (1011).
     */
    public static int  reportToApprove = 1012;
    public static final int REPORT = 33;
    public static final int FROM_EXPENSE = 1011;
    public static final int FROM_REPORT = 101;
    public static int CUSTOM_SERVER = 7;
    /**
     * Same value as REQUEST_IMAGE_FROM_GALLERY (1000).
     */
    public static final int ACTIVITY_CODE = 1000;
    public static final String ARG_MODE2 = "mode2";
    public static final int BOTH = 3;
    public static final int CASH = 1;
    public static final String CODE = "code";
    public static final int COMMA = 1;
    public static final int COMPENSATION = 2;
    public static final int COMPENSATION_DA = 1;
    public static final int CREATE_ADVANCE = 1;
    public static final int CREATE_MODE = 3;
    public static final int CREATE_MODE_DIRECT_PDF = 4;
    public static final int DECIMAL_FORMAT = 2;
    public static final int DEPARTURE = 1;
    public static final int DOT = 2;
    public static final int EDIT_ADVANCE = 2;
    public static final int EDIT_MODE = 2;
    /**
     * getExpenseStatus maps these six codes, 1 to 6, to localized labels.
     */
    public static final int ExpenseStatusApproved = 3;
    public static final int ExpenseStatusDraft = 6;
    public static final int ExpenseStatusFiled = 1;
    public static final int ExpenseStatusNeedsAttention = 2;
    public static final int ExpenseStatusNotApproved = 4;
    public static final int ExpenseStatusProcessed = 5;
    public static final int FLIGHT_CODE = 121;
    public static final int INSERT_COMPONENT = 0;
    /**
     * LOCAL (0), SYNCED (1) and UPDATED (2) form one sync state scale, mirrored by
     * INSERT_COMPONENT 0 and UPDATE_COMPONENT 1.
     */
    public static final int LOCAL = 0;
    public static final int MILEAGE = 1;
    public static final int MSG_TYPE_COMMENT = 2;
    public static final int MSG_TYPE_PROOF_REQ = 1;
    public static final String NONE = "NONE";
    public static final String PREF_ADVANCE_ID = "advance_id";
    public static final String PREF_ALLOWANCE_ID = "allowance_id";
    public static final String PREF_EXPENSE_ID = "expense_id";
    public static final String PREF_JOURNEY_ID = "journey_id";
    public static final String PREF_REPORT_ID = "report_id";
    public static final int REQUEST_CURRENCY = 4000;
    public static final int REQUEST_EXTERNAL_STORAGE_FOR_DIRECTORY = 9;
    /**
     * Report status codes cover 0 to 6 without repeats, with Open as 0.
     */
    public static final int ReportStatusChecked = 6;
    public static final int ReportStatusClosed = 4;
    public static final int ReportStatusFinalApproved = 5;
    public static final int ReportStatusOpen = 0;
    public static final int ReportStatusProcessed = 3;
    public static final int ReportStatusRejected = 2;
    public static final int ReportStatusSubmitted = 1;
    public static final int SYNCED = 1;
    public static final String SYNC_GET_MILEAGE_LIST = "SYNC_GET_MILEAGE_LIST";
    public static final String UNREPORTED = "unreported";
    public static final int UPDATED = 2;
    public static final int UPDATE_COMPONENT = 1;
    /**
     * Integer twin of ERROR_FAILURE.
     */
    public static int ERROR_FAILURE_INT = 999;
    public static int ARRIVAL = 2;
    public static int DEDUCTION = 1;
    /**
     * Report actions are consecutive from 501 to 509, so each needs its own case.
     */
    public static int REPORT_ACTION_SUBMIT = 501;
    public static int REPORT_ACTION_REJECT = 502;
    public static int REPORT_ACTION_APPROVE = 503;
    public static int REPORT_ACTION_FORWARD = 504;
    public static int REPORT_ACTION_FINAL_APPROVE = 505;
    public static int REPORT_ACTION_CLOSE = 506;
    public static int REPORT_ACTION_REOPEN = 507;
    public static int REPORT_ACTION_RETRACT = 508;
    public static int REPORT_ACTION_CHECK = 509;
    /**
     * Role names are matched as exact strings.
     */
    public static String ROLE_ADMIN = "ROLE_ADMIN";
    public static String ROLE_MANAGER = "ROLE_MANAGER";
    public static String ROLE_FINAL_APPROVER = "ROLE_FINAL_APPROVER";
    public static String ROLE_ACCOUNTANT = "ROLE_ACCOUNTANT";
    public static String ROLE_SUPER_ADMIN = "ROLE_SUPER_ADMIN";
    public static String ROLE_USER = "ROLE_USER";
    /**
     * Both limits are 8 and both are mutable.
     */
    public static int MAX_COUNTRY = 8;
    public static int MAX_CURRENCY = 8;
    public static int RAM_MIN = 4;
    public static double RAM_MAX = 9.0;
    public static String PAGE_COUNT = "PAGE_COUNT";
    public static String LOGIN_NAME = "LOGIN_NAME";
    public static String LOGIN_PASS = "LOGIN_PASS";
    /**
     * The category selectors run 0 to 2, with CATEGORY_ALL as 3 to cover them all.
     */
    public static int CATEGORY_EXPENSE = 0;
    public static int CATEGORY_MILEAGE = 1;
    public static int CATEGORY_COMPENSATION = 2;
    public static int CATEGORY_ALL = 3;
    public static int PAYMENT_TYPE_EXPENSE = 0;
    /**
     * Shares 1 with REQUEST_IMAGE_FROM_GALLERY_RE and ONLY_REPORT.
     */
    public static int PICK_IMAGE = 1;
    public static String editPhoto = "editPhoto";
    public static String usePhoto = "usePhoto";
    public static int ONLY_REPORT = 1;

    /**
     * Reads versionName for this app's own package. If the package manager reports the package
     * missing, it logs the exception and returns "0".
     */
    public static String getAppVersion(Context context)
    {
        PackageManager packageManager = context.getPackageManager();
        String versionName;
        try
        {
            versionName = packageManager.getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
            versionName = "0";
        }
        return versionName;
    }

    /**
     * Returns the ANDROID_ID secure setting as read through the content resolver. Since Android
     * 8.0 that value differs per app signing key and user.
     */
    public static String getDeviceUUID(Context context)
    {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Codes outside 1 to 6 return an empty string rather than a label, so callers can test for "".
     */
    public static String getExpenseStatus(Context context, int status)
    {
        switch (status)
        {
            case ExpenseStatusFiled:
                return context.getResources().getString(R.string.Filed);
            case ExpenseStatusNeedsAttention:
                return context.getResources().getString(R.string.Needs_Attention);
            case ExpenseStatusApproved:
                return context.getResources().getString(R.string.approved);
            case ExpenseStatusNotApproved:
                return context.getResources().getString(R.string.not_Approved);
            case ExpenseStatusProcessed:
                return context.getResources().getString(R.string.Processed);
            case ExpenseStatusDraft:
                return context.getResources().getString(R.string.Draft);
            default:
                return "";
        }
    }

    /**
     * serializeNulls writes null fields as explicit JSON nulls instead of dropping them. A new
     * Gson is built on every call.
     */
    public static String convertObjectToJsonString(Object object)
    {
        return new GsonBuilder().serializeNulls().create().toJson(object);
    }

    /**
     * Holds the mutable bundle key "orgId", which differs from both KEY_ORG_ID and
     * ORGANIZATION_ID.
     */
    public static class BUNDLE_KEYS
    {
        public static String ORG_ID = "orgId";
    }

}
