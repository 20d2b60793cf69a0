/*
 * Gathers static state and helpers used across the app. Session and sync flags are read and
 * written by many classes without locking, so readers see whatever the last writer set. The
 * helpers cover logging to Crashlytics, to the local log file and to the backend; toasts and
 * dialogs; passcode locking and key storage; and defaults and report rules drawn from the
 * DeclareeRepo repositories. They also cover VAT, number and currency formatting, icons, theme and
 * language. Most take a Context, and the rule helpers query the repositories directly.
 */
package com.zalvebex.declaree.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings.Secure;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.ImageViewCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.scottyab.aescrypt.AESCrypt;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.SyncService.ServiceLogWriter;
import com.zalvebex.declaree.activity.CustomerHttpClientCall;
import com.zalvebex.declaree.activity.ExpenseDetailActivity;
import com.zalvebex.declaree.activity.MainActivity;
import com.zalvebex.declaree.activity.ObjectPicker;
import com.zalvebex.declaree.activity.SetPin;
import com.zalvebex.declaree.activity.SetPinTwo;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.pojo.Categories;
import com.zalvebex.declaree.pojo.CorporateIdentity;
import com.zalvebex.declaree.pojo.CustomField;
import com.zalvebex.declaree.pojo.Destination;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.Journey;
import com.zalvebex.declaree.pojo.LocalSetting;
import com.zalvebex.declaree.pojo.Log;
import com.zalvebex.declaree.pojo.LogError;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.Origin;
import com.zalvebex.declaree.pojo.PaymentMethod;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.Resources;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.pojo.TagLevel;
import com.zalvebex.declaree.pojo.Tags;
import com.zalvebex.declaree.pojo.User;
import com.zalvebex.declaree.pojo.Vats;
import com.zalvebex.declaree.pojo.Violations;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.security.GeneralSecurityException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * App-wide state flags and helpers shared by the screens, the sync tasks and the repositories.
 */
public class Utils {

    /**
     * Name of the private preferences file that holds the stored key.
     */
    private static final String KEY_STORE = "key_store";
    /**
     * Prefix of the key's entry; the slot number is appended, e.g. key_pass0.
     */
    private static final String KEY_PASS = "key_pass";
    /**
     * The Intent extra that getBarcodeValue reads.
     */
    private static final String BARCODE = "barcode";

    /**
     * Set from outside; appContext uses ApplicationController.mainContext while it is null.
     */
    public static Context context;
    /** 1 while the app has been sent to the background and the passcode must be asked again. */
    public static int LOCK = 0;
    /**
     * The in-memory token; logout sets it to null.
     */
    public static String TOKEN;
    public static String keyPass;
    public static ArrayList<Long> gLoggedUsers = new ArrayList<>();
    public static int serverNumber = 0;

    /**
     * Polled by SimpleIdlingResource and IdlingResourceTwo respectively.
     */
    public static boolean idle = false;
    public static boolean idle2 = false;

    public static int CALL_GET_ADVANCE = 0;
    public static int CALL_POST_ADVANCE = 0;
    public static boolean POST_NEW_ADVANCE = false;
    public static boolean POST_NEW_EXPENSE = false;
    public static boolean POST_NEW_JOURNEY = false;
    public static boolean SYNCING_JOURNEY = false;
    public static boolean SYNCING_JOURNEY_EDITED = false;

    /**
     * The folder under external storage used by FileUtils, ImageHelper, sendLogsInEmail and
     * deleteUnusedResources.
     */
    public static String declaree_dir = "Declaree";
    /**
     * The log file's name inside that folder, which sendLogsInEmail attaches.
     */
    public static String log_file_name = "declaree_log.txt";

    /** 1 when a PDF was shared into the app and must be resolved through FileUtils. */
    public static int noGmail = 0;
    public static Uri pdfPath;
    public static String strPdfPath;

    public static boolean ocrModule = true;
    public static boolean ocrProcessEnabled = false;
    public static boolean scanFailure = false;
    /**
     * Set to true by canAddExpenseWithTagPerReport when the payment methods differ; nothing here
     * sets it back.
     */
    public static boolean paymentError = false;

    public static String newApproverEmail;
    public static long newApproverID;
    public static String newApproverUserName;
    public static String newApproverFullName;

    private static Context appContext() {
        return context != null ? context : ApplicationController.mainContext;
    }

    /**
     * Turns a nullable number into a long with null as 0, so the comparisons below treat a missing
     * id like id 0.
     */
    private static long id(Number number) {
        return number == null ? 0 : number.longValue();
    }

    public static void crashlyticsLog(String message) {
        // Crashlytics failures, e.g. when Firebase is not initialised, are only printed, so
        // logging never breaks the caller.
        try {
            FirebaseCrashlytics.getInstance().log(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void addUserId(long userId) {
        // Not wrapped in try, so an exception from Crashlytics reaches the caller.
        FirebaseCrashlytics.getInstance().setUserId(String.valueOf(userId));
    }

    public static void sendCrashlyticsLogUserDeviceDetails(String screen) {
        // Logs one line with the screen name, manufacturer, model, Android release and SDK level.
        crashlyticsLog(screen + " device: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                + " (SDK " + Build.VERSION.SDK_INT + ")");
    }

    public static void logIntEvent(String event, String key, int value) {
        // The format is event:key=value; e.g. logIntEvent("sync", "count", 3) logs sync:count=3.
        crashlyticsLog(event + ":" + key + "=" + value);
    }

    public static void logLongEvent(String event, String key, long value) {
        crashlyticsLog(event + ":" + key + "=" + value);
    }

    public static void logStringEvent(String event, String key, String value) {
        crashlyticsLog(event + ":" + key + "=" + value);
    }

    /**
     * Hands one entry to ServiceLogWriter, which appends it to the log file under declaree_dir.
     */
    public static void writeLogToFiles(Context context, String data) {
        // The otherwise empty Intent carries only the text, under Constants.LOG_INTENT;
        // ServiceLogWriter.enqueueWork queues the writing as background work.
        Intent intent = new Intent();
        intent.putExtra(Constants.LOG_INTENT, data);
        ServiceLogWriter.enqueueWork(context, intent);
    }

    /**
     * The whole retrofit response as JSON; ServiceLogWriter strips its rawResponse request and
     * network response before writing it.
     */
    public static String convertToString(Response<?> response) {
        try {
            // Gson serializes every field reachable from the Response; any failure falls back to
            // its toString.
            return new Gson().toJson(response);
        } catch (Exception e) {
            return String.valueOf(response);
        }
    }

    public static String objectToJson(List<CustomField> customFields) {
        // A null list gives the JSON text null.
        return new Gson().toJson(customFields);
    }

    /**
     * Builds the request without sending it: the message sits in a Log inside a LogError, and the
     * caller decides how to enqueue it.
     */
    private static Call<ResponseBody> logCall(Context context, String message) {
        Log log = new Log();
        log.setMessage(message);
        LogError logError = new LogError();
        logError.setLog(log);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                new GsonBuilder().serializeNulls().create().toJson(logError));
        // Authorization comes from the stored preferences, not from Utils.TOKEN.
        return CustomerHttpClientCall.getApi(context).logError(Preferences.getUserAuthorization(context), body);
    }

    /**
     * Sends the message to the backend's error log (the same call PostErrorLog makes); failures
     * are ignored.
     */
    public static void sendLogToServer(Context context, String message) {
        try {
            // enqueue runs the request on the HTTP client's threads; both callbacks are empty, so
            // the outcome is dropped.
            logCall(context, message).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                }
            });
        } catch (Exception e) {
            // Catches failures that happen while building the call, e.g. inside getApi, before
            // anything is sent.
            e.printStackTrace();
        }
    }

    public static void sendUpdatedLog(String message) {
        crashlyticsLog(message);
        // Goes both to Crashlytics and to the backend, and the backend copy gets a fixed heading
        // before the message.
        sendLogToServer(appContext(), "App Update\n\n" + message);
    }

    /**
     * A support request goes to the backend's log with the user's mail, the message and the
     * contents of the attached data file.
     */
    public static void requestSupport(File file, Activity activity, String message) {
        // When no user is stored, getUserMail returns an empty mail, so the User line carries no
        // address.
        StringBuilder text = new StringBuilder("Support request\n\nUser " + getUserMail(activity) + "\n\n" + message);
        if (file != null && file.exists()) {
            text.append("\n\n");
            // Each line is added back with a newline; a read error keeps what was read so far and
            // still sends it.
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    text.append(line).append('\n');
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The application context outlives the Activity, so the toast in the callback still works
        // after the screen closes.
        Context appContext = activity.getApplicationContext();
        logCall(activity, text.toString()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-2xx response counts as failed even though the call itself completed.
                showToastMsgShort(appContext, response.isSuccessful() ? R.string.support_request_sent : R.string.support_request_failed);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showToastMsgShort(appContext, R.string.support_request_failed);
            }
        });
    }

    /**
     * Opens a mail app with the log file ServiceLogWriter keeps.
     */
    public static void sendLogsInEmail(Context context) {
        // The same folder and file name that the log writer uses, declaree_dir and log_file_name.
        File logFile = new File(Environment.getExternalStorageDirectory() + "/" + declaree_dir + "/", log_file_name);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Declaree logs " + Constants.getAppVersion(context));
        intent.putExtra(Intent.EXTRA_TEXT, "User " + getUserMail(context));
        // Without the log file, the mail opens with only the subject and the user line.
        if (logFile.exists()) {
            // Attached through FileProvider, and the receiving app may read the content URI only
            // because of the read grant below.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".provider", logFile));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        try {
            // NEW_TASK lets this run from a non-Activity context; any exception from starting the
            // chooser shows the no-mail toast.
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.send_logs_chooser))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            showToastMsgShort(context, R.string.no_mail_app);
        }
    }

    /**
     * Writes the text into a file in the cache directory; null when it cannot be written.
     */
    public static File getDataFile(Context context, String data) {
        try {
            // A fixed name in the cache directory, so each call overwrites the previous support
            // data file.
            File file = new File(context.getCacheDir(), "support_data.txt");
            FileWriter writer = new FileWriter(file);
            writer.write(data);
            writer.close();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void showToastMsg(Context context, String message) {
        // Toast.makeText needs a thread with a Looper, normally the main thread;
        // looperHandlerToast is the route from other threads.
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showToastMsgShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Takes a string resource id instead of text.
     */
    public static void showToastMsgShort(Context context, int message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void looperHandlerToast(AppCompatActivity activity, String message) {
        // Posts to the main looper, so background work can show a short toast.
        new Handler(Looper.getMainLooper()).post(() -> showToastMsgShort(activity, message));
    }

    public static void showProxyError(Context context, Throwable cause, String message, long[] deleteResources) {
        // The cause's toString is added on a new line when there is one; deleteResources is passed
        // on to the dialog unchanged.
        ErrorDialogs.showNetworkErrorExtra(context, cause != null ? message + "\n" + cause : message, deleteResources);
    }

    /**
     * Shown when the user has no organization: the only way on is to log out.
     */
    public static void ShowLogOutOption(Context context, String message) {
        // setCancelable(false) stops Back and taps outside the dialog from closing it.
        new AlertDialog.Builder(context)
                .setTitle(R.string.error_only)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.log_out, (dialog, which) -> IntentUtil.logout(context))
                .show();
    }

    public static void copyToClipboard(long id, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label id only describes the clip; the copied text is the number itself, e.g. 4521
        // becomes "4521".
        clipboard.setPrimaryClip(ClipData.newPlainText("id", String.valueOf(id)));
        showToastMsgShort(context, R.string.copied);
    }

    /**
     * Registers a receiver for the home key; pressing it marks the app as locked, in memory and in
     * preferences, so the next screen that resumes asks for the passcode.
     */
    public static HomeWatcher homeWatcher(Context context) {
        HomeWatcher watcher = new HomeWatcher(context);
        watcher.setOnHomePressedListener(() -> {
            // Both the static flag and the stored "1" are set: the static flag serves
            // openLockScreen in this process, and the preference keeps the lock after the process
            // is gone.
            LOCK = 1;
            Preferences.setUtilsLock(context, "1");
        });
        // Registered right away; the caller unregisters getReceiver() when it no longer wants
        // locking.
        watcher.startWatch();
        return watcher;
    }

    /**
     * Opens the passcode screen when the app was locked and a passcode is active for the selected
     * organization.
     */
    public static void openLockScreen(Activity activity) {
        // Both conditions are needed: a locked app without an active passcode for the selected
        // organization opens nothing.
        if (LOCK == 1 && Preferences.getPasscodeActive(activity, Preferences.getSelectedOrganization(activity))) {
            // API 23 (M) and later get SetPin, and older systems get SetPinTwo.
            Intent intent = new Intent(activity, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? SetPin.class : SetPinTwo.class);
            intent.putExtra("JUST_LOCK", "JUST_LOCK");
            // LOCK itself is not reset by this method.
            activity.startActivity(intent);
        }
    }

    /**
     * Stores the key that encrypts the token and the passcode, itself encrypted with this
     * installation's device id.
     */
    public static void secretWork(String key, Context context, int slot) {
        try {
            // The key is encrypted with the deviceSecret text as the password and stored as
            // key_pass plus the slot, e.g. key_pass0; apply writes it asynchronously.
            context.getSharedPreferences(KEY_STORE, Context.MODE_PRIVATE).edit()
                    .putString(KEY_PASS + slot, AESCrypt.encrypt(deviceSecret(context), key)).apply();
        } catch (GeneralSecurityException e) {
            // When encryption fails, nothing is stored and any previous value stays.
            e.printStackTrace();
        }
    }

    /** The stored key, or null when none is stored or it cannot be read. */
    public static String getDecryptedKeyPass(Context context) {
        // Reads slot 0 only, so a key stored under another slot number is not returned here.
        String stored = context.getSharedPreferences(KEY_STORE, Context.MODE_PRIVATE).getString(KEY_PASS + 0, null);
        try {
            return stored == null ? null : AESCrypt.decrypt(deviceSecret(context), stored);
        } catch (GeneralSecurityException e) {
            // A decryption failure returns null as well.
            return null;
        }
    }

    private static String deviceSecret(Context context) {
        // Built again on every call from the package name and ANDROID_ID, so both must stay the
        // same for a stored key to decrypt.
        return context.getPackageName() + Secure.getString(context.getContentResolver(), Secure.ANDROID_ID);
    }

    /**
     * The app talks to its own server over plain HTTP on this machine; nothing is pinned.
     */
    public static CertificatePinner getCertificatePinner() {
        return CertificatePinner.DEFAULT;
    }

    /** This build is the non-SSO flavour. */
    public static boolean isSsoFlavour() {
        return false;
    }

    public static String getUrlForSSOBuild() {
        // In this build isSsoFlavour is always false, so the marker text notSSO is always returned
        // and the SSO server setting is never read.
        if (!isSsoFlavour()) {
            return "notSSO";
        }
        return PermantPreferences.getSSOserver(appContext()) + "/sso?noredirect=1&scheme=1";
    }

    /**
     * A full sync is due when none has run for a day.
     */
    public static boolean isSyncTaskRequired(Context context) {
        // Delegates entirely to Helper.shouldSync.
        return Helper.shouldSync(context);
    }

    public static boolean isOnePlus6T() {
        // Compares Build.MODEL exactly with one model string; every other device gives false.
        return "ONEPLUS A6010".equals(Build.MODEL);
    }

    /** Total memory in GB, from /proc/meminfo; 0 when unreadable. */
    public static double getTotalRAM() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
            String line = reader.readLine();
            // The first line of /proc/meminfo is MemTotal in kB; all non-digits are stripped and
            // the number is divided by 1024 twice, e.g. 8000000 kB gives about 7.63.
            return Long.parseLong(line.replaceAll("\\D+", "")) / (1024.0 * 1024.0);
        } catch (Exception e) {
            // Any read or parse failure, including a missing first line, gives 0.
            return 0;
        }
    }

    public static void EnableCustomCamera(Context context) {
        // Stores 1 as the custom camera setting.
        Preferences.setCustom_camera(context, 1);
    }

    public static String getUserMail(Context context) {
        try {
            User user = Helper.getUser(context, false);
            // A null user or mail gives an empty result, and so does any exception from
            // Helper.getUser.
            return user != null && user.getEmail() != null ? user.getEmail() : "";
        } catch (Exception e) {
            return "";
        }
    }

    public static String findUserName(User user) {
        if (user == null) return "";
        // Falls back to the username when the mail is null or empty.
        return !TextUtils.isEmpty(user.getEmail()) ? user.getEmail() : user.getUsername();
    }

    public static CorporateIdentity getCorporateIdentity(long organizationId, Context context) {
        // JSON is stored per organization under corporate_data plus the organization's id, e.g.
        // corporate_data12, in the MY_PREFERENCES file; with nothing stored the result is null.
        String json = context.getSharedPreferences(Preferences.MY_PREFERENCES, 0).getString("corporate_data" + organizationId, "");
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, CorporateIdentity.class);
    }

    /** The tag level's name from the organization, e.g. "Project" for level 0. */
    public static String getTagTitle(Organization organization, int level) {
        if (organization != null && organization.getTag_levels() != null) {
            // The first pass matches each level's own index field, so the list order does not
            // matter there.
            for (Object item : organization.getTag_levels()) {
                TagLevel tagLevel = (TagLevel) item;
                if (tagLevel != null && id(tagLevel.getIndex()) == level) return tagLevel.getName();
            }
            // The second pass uses the list position when no index matched, e.g. level 1 takes the
            // second entry.
            if (organization.getTag_levels().size() > level && organization.getTag_levels().get(level) != null)
                return organization.getTag_levels().get(level).getName();
        }
        return "";
    }

    /**
     * The default category: the one in the local setting, else the user's own if it belongs to
     * the organization.
     */
    public static Categories getDefaultCategory(LocalSetting localSetting, User user, long organizationId) {
        // A default saved in the local setting wins over the user's server default.
        if (localSetting != null && localSetting.getDefaultCategory() != null) return localSetting.getDefaultCategory();
        // The user's category is used only if it exists for this organization, so a default from
        // another organization is ignored.
        if (user != null && id(user.getCategory_id()) > 0
                && DeclareeRepo.getInstance().getCategoryRepo().isPresent(id(user.getCategory_id()), organizationId))
            return DeclareeRepo.getInstance().getCategoryRepo().getCategory(id(user.getCategory_id()));
        return null;
    }

    public static PaymentMethod getDefaultPaymentMethod(LocalSetting localSetting, User user, long organizationId) {
        if (localSetting != null && localSetting.getDefaultPaymentMethod() != null) return localSetting.getDefaultPaymentMethod();
        // Same order for payment methods: the user's method is used only when its organization id
        // equals organizationId exactly.
        if (user != null && id(user.getDefault_payment_menthod_id()) > 0) {
            PaymentMethod method = DeclareeRepo.getInstance().getPaymentMethodRepo().getPaymentMethodById(id(user.getDefault_payment_menthod_id()));
            if (method != null && id(method.getOrgID()) == organizationId) return method;
        }
        return null;
    }

    public static Tags getDefaultTag1(LocalSetting localSetting, User user, long organizationId) {
        if (localSetting != null && localSetting.getDefaultTag1() != null) return localSetting.getDefaultTag1();
        // Falls back to the user's tag through orgTag, which checks the organization and the
        // enabled flag.
        return user == null ? null : orgTag(id(user.getTag1Id()), organizationId);
    }

    public static Tags getDefaultTag2(LocalSetting localSetting, User user, long organizationId) {
        if (localSetting != null && localSetting.getDefaultTag2() != null) return localSetting.getDefaultTag2();
        return user == null ? null : orgTag(id(user.getTag2Id()), organizationId);
    }

    public static Tags getDefaultTag3(LocalSetting localSetting, User user, long organizationId) {
        if (localSetting != null && localSetting.getDefaultTag3() != null) return localSetting.getDefaultTag3();
        return user == null ? null : orgTag(id(user.getTag3Id()), organizationId);
    }

    private static Tags orgTag(long tagId, long organizationId) {
        // A tag id of 0 or less, or one outside the organization, gives null before any lookup.
        if (tagId <= 0 || !DeclareeRepo.getInstance().getTagsRepo().checkTagIsInOrganization(tagId, organizationId)) return null;
        Tags tag = DeclareeRepo.getInstance().getTagsRepo().getTags(tagId);
        // A null enabled flag counts as disabled.
        return tag != null && Boolean.TRUE.equals(tag.isEnabled()) ? tag : null;
    }

    /**
     * Whether the expense may go into the report under the organization's per-report rules: one
     * payment method (a refusal sets paymentError), one manager, and the tag levels that
     * tag_level_check_per_report asks to match.
     */
    public static boolean canAddExpenseWithTagPerReport(Settings settings, Expense expense, Tags tag1, Tags tag2, Tags tag3,
                                                        Report report, long reportLocalId, long paymentMethodId) {
        // Without settings or a report there is nothing to check, so the expense is allowed.
        if (settings == null || report == null) return true;
        // Checked only when both the report and the expense have a method above 0; e.g. report
        // method 5 and expense method 7 refuse, while 5 and 0 pass.
        if (Boolean.TRUE.equals(settings.isOne_payment_method_per_report()) && id(report.getPayment_method_id()) > 0 && paymentMethodId > 0
                && id(report.getPayment_method_id()) != paymentMethodId) {
            // Only this refusal sets paymentError, so the caller can tell it apart from the
            // others, which just return false.
            paymentError = true;
            return false;
        }
        if (Boolean.TRUE.equals(settings.isOne_manager_per_report()) && report.getApprover() != null) {
            // The deepest tag that is set decides the manager: tag3, else tag2, else tag1.
            Tags deepest = tag3 != null ? tag3 : tag2 != null ? tag2 : tag1;
            // A tag whose manager is 0 does not block; e.g. manager 8 against report approver 9
            // refuses.
            if (deepest != null && id(deepest.getManagerId()) != 0 && id(deepest.getManagerId()) != id(report.getApprover().getId()))
                return false;
        }
        // The level says how many tag levels must match, from 0 (none) to 3 (all).
        long level = id(settings.getTag_level_check_per_report());
        // All three are worked out before the level is read; each needs the expense tag to equal
        // the report's tag.
        boolean tag1Ok = sameTag(tag1, report.getTag1_id());
        boolean tag2Ok = sameTag(tag2, report.getTag2_id());
        boolean tag3Ok = sameTag(tag3, report.getTag3_id());
        if (level == 0) return true;
        if (level == 1) return tag1Ok;
        if (level == 2) return tag1Ok && tag2Ok;
        // Any level other than 0 to 3 returns false.
        return level == 3 && tag1Ok && tag2Ok && tag3Ok;
    }

    private static boolean sameTag(Tags tag, Number reportTagId) {
        // E.g. no tag with report tag 0 matches, tag 14 with report tag 14 matches, and no tag
        // with report tag 14 does not.
        return tag == null ? id(reportTagId) == 0 : id(tag.getId()) == id(reportTagId);
    }

    /**
     * One manager per report: the new expense's deepest tag must have the same manager as the
     * deepest tag of every expense already selected.
     */
    public static boolean canAddThisExpenseToReportManager(Settings settings, Tags tag1, Tags tag2, Tags tag3, List<Long> selectedIds) {
        // Allowed when the rule is off or no selection list is given.
        if (settings == null || !Boolean.TRUE.equals(settings.isOne_manager_per_report()) || selectedIds == null) return true;
        long manager = managerOf(tag1, tag2, tag3);
        for (Long localId : selectedIds) {
            // Each selected expense is loaded from the repository by its local id, one query per
            // id.
            Expense selected = DeclareeRepo.getInstance().getExpenseRepo().getExpense(localId);
            // Expenses that cannot be loaded are skipped; managers compare as numbers with 0 for
            // none, so two unmanaged expenses agree.
            if (selected != null && managerOf(selected.getTag1(), selected.getTag2(), selected.getTag3()) != manager) return false;
        }
        return true;
    }

    public static boolean hasOneManager(Tags tag1, Tags tag2, Tags tag3, Expense expense) {
        // Unlike canAddExpenseWithTagPerReport, a missing manager (0) on one side differs from any
        // real manager on the other.
        return managerOf(tag1, tag2, tag3) == managerOf(expense.getTag1(), expense.getTag2(), expense.getTag3());
    }

    private static long managerOf(Tags tag1, Tags tag2, Tags tag3) {
        Tags deepest = tag3 != null ? tag3 : tag2 != null ? tag2 : tag1;
        return deepest == null ? 0 : id(deepest.getManagerId());
    }

    /**
     * Whether the expenses fit into the report under the organization's maximum number of
     * expenses per report (0 means no maximum); expenses already in the report count once.
     */
    public static boolean hasReportAddExpense(Report report, ArrayList<Expense> expenses, Settings settings) {
        // A maximum of 0 or less, or no settings, means there is no limit.
        if (report == null || settings == null || id(settings.getMaxExpensesPerReport()) <= 0) return true;
        ArrayList<Expense> inReport = DeclareeRepo.getInstance().getExpenseRepo().getReportsAllExpenses(id(report.getLocal_id()));
        ArrayList<String> hashes = new ArrayList<>();
        if (inReport != null) {
            // Hashes identify the expenses already in the report.
            for (Expense expense : inReport) hashes.add(expense.getHash());
        }
        int count = hashes.size();
        if (expenses != null) {
            for (Expense expense : expenses) {
                // An expense without a hash always counts as new; e.g. 3 in the report plus 2
                // selected, one of them already inside, gives 4.
                if (expense != null && (expense.getHash() == null || !hashes.contains(expense.getHash()))) count++;
            }
        }
        // Reaching the limit exactly is allowed; only a count above the maximum refuses.
        return count <= id(settings.getMaxExpensesPerReport());
    }

    public static boolean isReportTypeCredit(Report report) {
        // Compared ignoring case, so "Credit" also counts.
        return report != null && "credit".equalsIgnoreCase(report.getType());
    }

    /**
     * A report that was synced becomes "updated", so its next sync posts the change.
     */
    public static void updateReportStatusByLocalId(long reportLocalId) {
        // Only SYNCED changes; a report in any other status keeps it.
        if (DeclareeRepo.getInstance().getReportRepo().getReportStatus(reportLocalId) == Constants.SYNCED)
            DeclareeRepo.getInstance().getReportRepo().updateReportStatus(reportLocalId, Constants.UPDATED);
    }

    public static void editExpense(Context context, String hash, Long expenseId) {
        // Looked up by hash first, and by server id only when the hash finds nothing.
        Expense expense = DeclareeRepo.getInstance().getExpenseRepo().getExpenseByHash(hash);
        if (expense == null && expenseId != null)
            expense = DeclareeRepo.getInstance().getExpenseRepo().getExpenseByServerId(expenseId);
        // Nothing opens when neither lookup finds the expense.
        if (expense == null) return;
        Intent intent = new Intent(context, ExpenseDetailActivity.class);
        // The extra's key is the text of the expense string resource, so the receiver must read it
        // through the same resource.
        intent.putExtra(context.getString(R.string.expense), expense.getExpenseLocalId());
        intent.putExtra("expenseObject", expense);
        // Mode 2 is passed on to ExpenseDetailActivity; NEW_TASK lets a non-Activity context start
        // it.
        intent.putExtra("Mode", 2);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Attachments of an expense that is being created are dropped when it is left unsaved: their
     * rows and files.
     */
    public static void deleteUnusedResources(int mode, ArrayList<Resources> resources) {
        // Only mode 3 deletes; every other mode keeps the resources.
        if (mode != 3 || resources == null) return;
        for (Resources resource : resources) {
            if (id(resource.getLocalId()) > 0)
                DeclareeRepo.getInstance().getResourceRepo().deleteResourceByLocalId(id(resource.getLocalId()));
            // The file is looked up by name in the Download folder; a missing file just makes
            // delete return false.
            if (resource.getName() != null)
                new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + declaree_dir + "/Download/" + resource.getName()).delete();
        }
    }

    public static ArrayList<Expense> getCopyOfExpenseArrayList(ArrayList<Expense> expenses) {
        ArrayList<Expense> copy = new ArrayList<>();
        if (expenses == null) return copy;
        Gson gson = new Gson();
        // A Gson round trip makes deep copies, so editing a copy leaves the originals alone; any
        // field Gson skips is lost in the copy.
        for (Expense expense : expenses) copy.add(gson.fromJson(gson.toJson(expense), Expense.class));
        return copy;
    }

    /** A local id for rows not yet on the server: negative, so it never equals a server id. */
    public static long getNegativeRandomNumber() {
        // nextInt(MAX_VALUE - 1) + 1 gives 1 to MAX_VALUE - 1, so the result lies from -(2^31 - 2)
        // to -1 and is never 0; two calls can still return the same value.
        return -(new Random().nextInt(Integer.MAX_VALUE - 1) + 1L);
    }

    public static long getLongValue(Long value) {
        // Null becomes 0.
        return value == null ? 0 : value;
    }

    /** Whole days from the second date to the first. */
    public static long getTimeDuration(Date date, Date from) {
        // toDays truncates toward zero: e.g. 36 hours gives 1, and a from later than date gives a
        // negative count.
        return TimeUnit.MILLISECONDS.toDays(date.getTime() - from.getTime());
    }

    public static String getBarcodeValue(Intent data) {
        // Missing data or a missing extra returns an empty text instead of null.
        return data == null || data.getStringExtra(BARCODE) == null ? "" : data.getStringExtra(BARCODE);
    }

    /**
     * Starts ObjectPicker for a category, tag level, report, payment method or country; the
     * parent tags narrow the list and the result comes back under requestCode.
     */
    public static void pickItem(Activity activity, Context context, int requestCode, int type, Tags tag1, Tags tag2, Tags tag3,
                                boolean fromSettings, long organizationId, long expenseLocalId, long paymentMethodId) {
        Intent intent = new Intent(context, ObjectPicker.class);
        intent.putExtra("request_code", requestCode);
        intent.putExtra("type", type);
        intent.putExtra("tag1", tag1);
        intent.putExtra("tag2", tag2);
        intent.putExtra("tag3", tag3);
        intent.putExtra("from_settings", fromSettings);
        intent.putExtra("organization_id", organizationId);
        intent.putExtra("expense_local_id", expenseLocalId);
        intent.putExtra("payment_method_id", paymentMethodId);
        // The pick comes back to this activity's onActivityResult under requestCode; context is
        // used only to build the Intent.
        activity.startActivityForResult(intent, requestCode);
    }

    public static void pickCurrency(Activity activity, Context context, int requestCode) {
        Intent intent = new Intent(context, ObjectPicker.class);
        intent.putExtra("request_code", requestCode);
        intent.putExtra("currency", requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The VAT rates that apply: the category's own, else the organization's, limited to enabled
     * rates of the given country (or without one).
     */
    public static ArrayList<Vats> getVats(Categories category, String country, Organization organization) {
        // The category's list wins only when it is non-empty; an empty category list falls back to
        // the organization's.
        List<Vats> source = category != null && category.getVats() != null && category.getVats().size() > 0
                ? category.getVats() : organization != null ? organization.getVats() : null;
        ArrayList<Vats> vats = new ArrayList<>();
        if (source == null) return vats;
        for (Vats vat : source) {
            // A null enabled flag counts as enabled, since only FALSE excludes a rate. Without a
            // country every enabled rate passes, and a rate without a country passes for every
            // country; e.g. "NL" keeps NL rates and rates with no country.
            if (vat != null && !Boolean.FALSE.equals(vat.isEnabled()) && (TextUtils.isEmpty(country) || TextUtils.isEmpty(vat.getCountry())
                    || country.equalsIgnoreCase(vat.getCountry())))
                vats.add(vat);
        }
        return vats;
    }

    public static boolean isVatinCategory(ArrayList<Vats> vats, Vats vat) {
        if (vat == null || vats == null) return false;
        for (Vats item : vats) {
            // Compared by VAT id, with null as 0, not by object identity.
            if (item != null && id(item.getVatsId()) == id(vat.getVatsId())) return true;
        }
        return false;
    }

    public static NumberFormat getNumberFormat(Context context) {
        // Uses the Configuration's locale, so it follows the language that setLanguage applied.
        return NumberFormat.getNumberInstance(context.getResources().getConfiguration().locale);
    }

    /** 1 when the device writes decimals with a comma, 2 with a dot. */
    public static int findNumberFormat(Context context) {
        // Formats a sample number and looks for a comma, e.g. German gives 687,56 and returns 1,
        // English gives 687.56 and returns 2; the value stays below 1000, so no grouping separator
        // appears.
        return getNumberFormat(context).format(687.56).contains(",") ? 1 : 2;
    }

    /** The number format with as many decimals as the currency has. */
    public static DecimalFormat setDecimal(String currencyCode, NumberFormat numberFormat) {
        // Cloned, so the NumberFormat passed in keeps its own digit settings.
        DecimalFormat format = numberFormat instanceof DecimalFormat ? (DecimalFormat) numberFormat.clone() : new DecimalFormat();
        // E.g. a currency with 2 decimals formats 5 as 5.00, and one with 0 decimals as 5.
        int decimals = ApplicationController.getCurrencyDecimalFormat(currencyCode);
        format.setMinimumFractionDigits(decimals);
        format.setMaximumFractionDigits(decimals);
        return format;
    }

    public static String getCurrencySymbol(String symbol) {
        // A trailing space separates the symbol from the amount; null gives no prefix.
        return symbol == null ? "" : symbol + " ";
    }

    public static String applyCurrency(String symbol, String amount) {
        // Spaces around the symbol are trimmed, e.g. " EUR " and 10.00 give "EUR 10.00".
        return symbol == null ? amount : symbol.trim() + " " + amount;
    }

    public static String getFullCountryNameByShortName(String shortName) {
        if (TextUtils.isEmpty(shortName)) return "";
        // Shows the name in the default locale, e.g. NL gives Netherlands in English; an unknown
        // code comes back as itself.
        String name = new Locale("", shortName).getDisplayCountry();
        return TextUtils.isEmpty(name) ? shortName : name;
    }

    public static String getCityOrCountry(Origin place) {
        // City when it is set, else country; place must not be null.
        return !TextUtils.isEmpty(place.getCity()) ? place.getCity() : place.getCountry();
    }

    public static String getCityOrCountry(Destination place) {
        return !TextUtils.isEmpty(place.getCity()) ? place.getCity() : place.getCountry();
    }

    public static boolean isEmailValid(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isJsonObjectNotEmpty(JSONObject jsonObject) {
        return jsonObject != null && jsonObject.length() > 0;
    }

    public static boolean isObjNotNull(Object object) {
        return object != null;
    }

    public static void setupAppDarkModeTheme(Context context) {
        // Following the system overrides the manual choice; otherwise the stored dark-mode switch
        // picks night on or off.
        if (PermantPreferences.isAutoDarkModeEnable(context)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        } else {
            AppCompatDelegate.setDefaultNightMode(PermantPreferences.isDarkModeEnable(context)
                    ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    public static boolean isDarkThemeOn(Context context) {
        // Reads the resolved night bit of this Context's configuration, so it reflects both the
        // system and setDefaultNightMode.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /** The status bar in a darker shade of the organization's colour. */
    public static void changeStatusBarColor(Window window) {
        // 0 means no organization colour is loaded, so the theme's dark primary is used.
        if (MainActivity.colorPrimary == 0) {
            window.setStatusBarColor(ContextCompat.getColor(window.getContext(), R.color.colorPrimaryDark));
            return;
        }
        float[] hsv = new float[3];
        Color.colorToHSV(MainActivity.colorPrimary, hsv);
        // Brightness is multiplied by 0.8, e.g. 1.0 becomes 0.8, while hue and saturation stay the
        // same.
        hsv[2] *= 0.8f;
        window.setStatusBarColor(Color.HSVToColor(hsv));
    }

    public static void setupBackgroundColor(View view) {
        if (view != null) view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.background_color));
    }

    public static int getMaxViolation(ArrayList<Violations> violations) {
        // The highest violation type in the list, or 0 when the list is null or empty.
        int max = 0;
        if (violations != null) {
            for (Violations violation : violations) {
                // Types compare as numbers, so the numeric order of the violation constants
                // decides which one counts as worst.
                if (violation != null && id(violation.getType()) > max) max = (int) id(violation.getType());
            }
        }
        return max;
    }

    public static void setImageResourceCar(ImageView view, int violationType) {
        setViolationIcon(view, R.drawable.icon_car, violationType);
    }

    public static void setImageResourceCompany(ImageView view, int violationType) {
        setViolationIcon(view, R.drawable.icon_company, violationType);
    }

    public static void setImageResourceCompensation(ImageView view, int violationType) {
        setViolationIcon(view, R.drawable.icon_compensation, violationType);
    }

    public static void setImageResourceExpense(ImageView view, int violationType) {
        setViolationIcon(view, R.drawable.icon_expense, violationType);
    }

    /** The type icon, tinted for the worst violation: blue notice, orange warning, red error. */
    private static void setViolationIcon(ImageView view, int icon, int violationType) {
        view.setImageResource(icon);
        // Anything that is neither error nor warning, including 0, gets the notice colour.
        int color = violationType == Constants.VIOLATION_TYPE_ERROR ? Color.rgb(0xD3, 0x2F, 0x2F)
                : violationType == Constants.VIOLATION_TYPE_WARNING ? Color.rgb(0xF5, 0x7C, 0x00) : Color.rgb(0x19, 0x76, 0xD2);
        ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(color));
    }

    public static int getIconDrawable(Journey journey) {
        // A vehicle equal to FLIGHT_CODE gets the trip icon; every other vehicle, and a null
        // journey, gets the car icon.
        return journey != null && id(journey.getVehicle()) == Constants.FLIGHT_CODE ? R.drawable.ic_trip_new : R.drawable.icon_car;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable's own bitmap is returned, not a copy, so changing it changes the
        // drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null)
            return ((BitmapDrawable) drawable).getBitmap();
        // Drawables without an intrinsic size, such as a ColorDrawable reporting -1, get a 1 x 1
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before draw, or the drawable paints nothing.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static String getSupportedLanguageCode(String languageCode) {
        for (Language language : Language.values()) {
            // Matches ignoring case, e.g. "De" gives "de"; anything unlisted, including null,
            // falls back to "en".
            if (language.name().equalsIgnoreCase(languageCode)) return language.name().toLowerCase();
        }
        return Language.EN.name().toLowerCase();
    }

    /** Applies the language and keeps it as the app's choice. */
    public static void setLocale(Context context, String languageCode) {
        // Saved first and marked as chosen so that the choice persists; setLanguage then applies
        // it.
        PermantPreferences.setAppLanguage(context, languageCode);
        PermantPreferences.setupLanguageCompleted(context, true);
        setLanguage(context, languageCode);
    }

    public static void setLanguage(Context context, String languageCode) {
        // English maps to Locale.US, and other codes become language-only locales, e.g. "nl" gives
        // new Locale("nl").
        Locale locale = Language.EN.name().equalsIgnoreCase(languageCode) ? Locale.US : new Locale(languageCode);
        // Changes the process default used by formatting that takes no explicit locale.
        Locale.setDefault(locale);
        Configuration configuration = context.getResources().getConfiguration();
        // The Configuration is edited in place and pushed back with updateConfiguration; views
        // already showing text keep it until they are created again.
        configuration.setLocale(locale);
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }
}
