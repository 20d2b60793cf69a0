/*
 * Shows, creates and edits one expense. The form covers amount, currency, date, category, up to
 * three tag levels, report, payment method, VAT lines, country, custom fields and attached
 * receipts. onCreate calls handleExtras to read the intent and choose view, create or edit mode;
 * setupComponents then fills the form from the stored expense or from local defaults, and
 * setEnableDisableComponents locks or unlocks views for that mode. Pickers, scanners and cameras
 * are opened with startActivityForResult, and onActivityResult writes their results back into
 * shared fields such as mCategories, mTag1 to mTag3, mReport, mBillVats, currency and
 * customeFieldValue. Saving runs doValidation and validateCustomField;
 * InsertOrUpdateExpenseInDatabase then builds the record through generateExpenseObject, stores it
 * with its custom field values and split parts, and adjusts report totals. Several static fields
 * carry state to and from other activities, and onCreate, onStop and onDestroy reset them.
 */
package com.zalvebex.declaree.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.SyncService.ErrorEventBus.SyncStatus;
import com.zalvebex.declaree.adapter.ResourceThumbnailAdapter;
import com.zalvebex.declaree.customViews.EditText.CurrencyEditText;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.dialogs.AddImageDialog;
import com.zalvebex.declaree.dialogs.DatePickerDialog;
import com.zalvebex.declaree.dialogs.MessageDialog;
import com.zalvebex.declaree.dialogs.VatDialog;
import com.zalvebex.declaree.dialogs.ViewDeleteDialog;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.interfaces.DownloadInterface;
import com.zalvebex.declaree.interfaces.ExpenseCustomFieldCallBack;
import com.zalvebex.declaree.interfaces.ImageErrorCallBack;
import com.zalvebex.declaree.interfaces.LaunchBarcodeScanner;
import com.zalvebex.declaree.pojo.BillVats;
import com.zalvebex.declaree.pojo.Categories;
import com.zalvebex.declaree.pojo.CustomField;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.PaymentMethod;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.Resources;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.pojo.Tags;
import com.zalvebex.declaree.pojo.User;
import com.zalvebex.declaree.pojo.Vats;
import com.zalvebex.declaree.pojo.Violations;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import androidx.appcompat.widget.Toolbar;
import com.zalvebex.declaree.customViews.LinearLayoutManagerNew;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.ParseUtils;
import java.util.Objects;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import com.zalvebex.declaree.pojo.LocalSetting;
import com.zalvebex.declaree.util.DateUtil;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import com.zalvebex.declaree.pojo.DeleteResponse;
import com.zalvebex.declaree.util.DialogUtils;
import com.zalvebex.declaree.util.NetworkUtils;
import com.google.android.material.snackbar.Snackbar;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;
import android.view.Gravity;
import com.zalvebex.declaree.camera.DeclareeCamera;
import com.zalvebex.declaree.util.FileUtils;
import com.zalvebex.declaree.util.ImageHelper;
import io.gallero.sdk.GalleroSDK;
import android.os.Environment;
import com.zalvebex.declaree.pojo.CustomFieldOptions;
import android.Manifest;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.zalvebex.declaree.util.KeyboardUtils;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.location.LocationServices;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import android.view.WindowManager;
import com.zalvebex.declaree.adapter.ExpenseCustomFieldAdapter;
import com.zalvebex.declaree.db_room.repository.CustomFieldRepo;
import com.zalvebex.declaree.pojo.LogError;
import com.zalvebex.declaree.pojo.TagLevel;
import com.zalvebex.declaree.util.ApplicationController;
import com.zalvebex.declaree.util.ErrorDialogs;
import java.math.BigDecimal;
import java.math.RoundingMode;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import android.content.DialogInterface;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.ViewGroup;
import com.zalvebex.declaree.pojo.CustomFieldValue;
import android.graphics.PorterDuff;
import com.zalvebex.declaree.SyncService.ErrorEventBus.SyncSettings;
import com.zalvebex.declaree.dialogs.ExplanationDialog;
import com.google.android.gms.common.ConnectionResult;
import com.zalvebex.declaree.downloadResource.DownloadResource;
import com.zalvebex.declaree.downloadResource.DownloadThumbResources;

/**
 * Implements the callback interface of every dialog, adapter and picker it opens, so each reports
 * back straight into this activity's fields. The Google API callbacks drive the location-based
 * country lookup.
 */
public class ExpenseDetailActivity extends DeclareeDialogHandlerActivity implements AddImageDialog.AddImageInterface, ViewDeleteDialog.ViewDeleteInterface,
        ResourceThumbnailAdapter.ResourceInterface, View.OnClickListener, DatePickerDialog.DatePickerInterface, VatDialog.VatDialogInterface,
        AdapterView.OnItemSelectedListener, DownloadInterface, MessageDialog.MessageDialogListener, ImageErrorCallBack,
        ExpenseCustomFieldCallBack, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LaunchBarcodeScanner {
    private static final String TAG = ExpenseDetailActivity.class.getSimpleName();
    /**
     * Parts of a split expense, shared statically with the split screen. Index 0 mirrors this
     * form's own expense, and the amount watcher, the category and currency results and the VAT
     * methods keep it in sync. saveSplitExpense stores the later entries as new expenses.
     * onDestroy sets it to null.
     */
    public static ArrayList<Expense> splittedExpense;
    /**
     * Custom field handed to the object picker in pickObject; it is static so the picker activity
     * can read it without an instance.
     */
    public static CustomField AllcustomField;
    /**
     * True while the form is editable (create or edit mode). onPrepareOptionsMenu uses it to show
     * the save menu instead of the view menu, and onCreate reads it to skip loading stored
     * thumbnails for a new expense. Because it is static, onDestroy resets it.
     */
    public static boolean edit = false;
    /**
     * Snapshot of splittedExpense made with Utils.getCopyOfExpenseArrayList just before the split
     * screen opens.
     */
    public static ArrayList<Expense> mOriginalExpenseList = new ArrayList<>();
    /**
     * File written by the custom camera screen. onResume attaches it when the custom camera
     * preference is on; onStop and ImageProcessingAsyncTask.onPostExecute clear it so the same
     * file is not attached twice.
     */
    public static File imageFileCamera = null;
    /**
     * File passed in through sendImageFile. It is attached after the next category result, but
     * only while uploadFile is 1.
     */
    private static File staticImageFile;
    /**
     * Becomes 1 when sendImageFile or sendImageFile2 stores a file; onCreate puts it back to 0.
     */
    private static int uploadFile = 0;
    /**
     * When set, this file is attached instead of staticImageFile in the category result handling.
     */
    private static File staticImageFile2 = null;
    /**
     * One of Constants.VIEW_MODE, CREATE_MODE or EDIT_MODE. handleExtras sets it and
     * switchToEditMode changes it to EDIT_MODE. Nearly every setup, validation and save method
     * branches on it.
     */
    public int mode;
    /**
     * Text view of the custom field row that asked for a barcode; onActivityResult writes the
     * scanned value into it.
     */
    TextView barcodeView;
    CurrencyEditText et_vatValue;
    CurrencyEditText et_amount;
    /**
     * Locale number format from Utils.getNumberFormat. Every amount shown on this screen is
     * formatted through Utils.setDecimal with it.
     */
    private NumberFormat numberFormat = null;
    private String LOG_TAG = ExpenseDetailActivity.class.getSimpleName();

    private ImageView img_currency;
    private TextView tv_date;
    private TextView tv_currency;
    private TextView tv_category;
    private TextView tv_report;
    private TextView tv_percentage;
    private TextView tv_paymentMethod;
    private TextView tv_tag1;
    private TextView tv_tag2;
    private TextView tv_tag3;
    private TextView tv_tag1_title;
    private TextView tv_tag2_title;
    private TextView tv_tag3_title;
    private EditText et_description;
    private CheckBox ck_billable;
    private LinearLayout ll_categoryHolder;
    private LinearLayout ll_currency;
    private LinearLayout ll_tag1Holder;
    private LinearLayout ll_tag2Holder;
    private LinearLayout ll_paymentHolder;
    private LinearLayout ll_tag3Holder;
    private LinearLayout ll_violations;
    private LinearLayout ll_violationPanel;
    private LinearLayout ll_dateHolder;
    private LinearLayout ll_reportHolder;
    private LinearLayout ll_vatHolder;
    private LinearLayout ll_customFiledHolder;
    private LinearLayout ll_billableHolder;
    private ProgressBar image_progress;
    private TextView title_category;
    private ImageView img_category;
    private ImageView img_tag1;
    private ImageView img_tag2;
    private ImageView img_tag3;
    private ImageView img_info_category;
    private ImageView img_info_tag1;
    private ImageView img_info_tag2;
    private ImageView img_info_tag3;
    private ImageView img_payment;
    private ImageView img_report;
    private LinearLayout mLlExpenditureHolder;
    private TextView mTvExpenditure;
    private TextView tv_billableTitle;
    private RecyclerView rv_resourceList;

    private ResourceThumbnailAdapter resourceThumbnailAdapter;
    private Button btn_dot;
    /**
     * Tag ids sent by the caller as report_tag1_id to report_tag3_id. A value above 0 replaces the
     * default tag of that level for a new expense.
     */
    private long reportTag1Id;
    private long reportTag2Id;
    private long reportTag3Id;
    /**
     * Local database id of the shown expense, 0 for a new one. It also keys stored custom field
     * values in addCustomField and saveCustomFieldValues.
     */
    private long expenseLocalId;

    private Context context;
    private User user;
    private Report mReport;
    /**
     * Report and amount of the expense as it was loaded in view mode. The save task compares them
     * with the current report so it can move the amount from one report total to another.
     */
    private Report mPreviousReport;
    /**
     * Stays 0 when the stored amount is null.
     */
    private double mPreviousAmount;
    private Organization mOrganization;

    /**
     * Path and MIME type of the thumbnail last tapped. viewDeleteResource sets them and
     * onViewPhotoClick reads them.
     */
    private String filePath;
    /**
     * Attachment waiting to be processed. ImageProcessingAsyncTask reads this field rather than a
     * parameter, so it must be assigned before each run of that task.
     */
    private File imageFile;
    private String contentType;
    /**
     * Expense date in the yyyy-MM-dd'T'HH:mm:ss form that getCurrentDefaultDate produces and
     * DateUtil formats for display.
     */
    private String date;
    /**
     * Attachments of this expense in the same order as the thumbnail adapter, newest first.
     * Positions are shared with the adapter, so onDeletePhotoClick removes the same index from
     * both.
     */
    private ArrayList<Resources> resourceNameList;
    /**
     * Local ids of stored attachments the user removed. They are deleted from the database only
     * when saving starts, so leaving without saving keeps them.
     */
    private ArrayList<Long> resourcesToBeDeleted;
    /**
     * Custom fields currently on the form, in display order; each option field is followed by the
     * child fields its chosen option opens.
     */
    private List<CustomField> customFields;
    private Categories mCategories;
    /**
     * Value for each custom field, keyed by field server id. Text fields hold plain text; option
     * fields hold the Gson JSON of the chosen CustomFieldOptions.
     */
    private HashMap<Long, String> customeFieldValue;
    private ArrayList<Violations> mViolationList;

    /**
     * Single VAT rate chosen through onVatItemClick; null when no rate or several rates apply.
     */
    private Vats mVat;
    private PaymentMethod mPaymentMethod;
    /**
     * VAT lines of the expense. At most one line can be typed into by hand; several lines come
     * from the multiple VAT screen.
     */
    private ArrayList<BillVats> mBillVats;
    private Tags mTag1;
    private Tags mTag2;
    private Tags mTag3;

    /**
     * Tags as last shown or loaded. onActivityResult compares a newly picked tag with these to
     * decide whether the lower levels must be cleared.
     */
    private Tags mTag1temp;
    private Tags mTag2temp;


    private String mTag1Title;
    private String mTag2Title;
    private String mTag3Title;
    /**
     * End-of-stream value and 4 KB buffer size used by copy.
     */
    private static final int EOF = -1;
    private static final int DEFAULT_BUFFER_SIZE = 1024 * 4;
    private DeclareeApi declareeApi;
    private GoogleApiClient mGoogleApiClient;
    private TextView mtv_countryName;
    private LinearLayout mll_countryHolder;
    private ImageView mimg_country_down;
    private String countryNameShort;
    private AlertDialog alertDialog;
    /**
     * Time of the last save tap, taken from SystemClock.elapsedRealtime.
     */
    private long mLastClickTime = 0;
    /**
     * Set when storage or camera permission is requested, so a refusal shows one toast and then
     * clears the flag.
     */
    private boolean requestPermission;
    private DeclareeRepo declareeRepo;
    /**
     * 1 when the device locale writes decimals with a comma, 2 when it uses a dot; decided in
     * onCreate.
     */
    private int decimalFormat = 0;
    /**
     * Amount parsed by the amount watcher or set from OCR or a split. The save task adds it to
     * report totals.
     */
    private double amount;
    private Currency currency;
    private ImageView mImgExpenditureDownExp;
    /**
     * Expenditure kind: 0 business, 1 cash, 2 private, as written by the expenditure picker
     * result.
     */
    private int mExpenditure = 0;
    /**
     * Which expenditure kinds the payment method offers; setupExpenditure computes it and the
     * expenditure picker receives it as type.
     */
    private int expType = 0;
    /**
     * Whether the stored expense may still be changed, from expenseCanEdit; decides whether the
     * edit and delete menu group is shown.
     */
    private boolean canEdit;
    /**
     * Guards the VAT field watcher against re-entry. setVatAmountManually clears it on every exit
     * path.
     */
    private boolean isEditingVat = false;
    /**
     * Strips a leading symbol followed by one space. Example: removeCurrency("€", "€ 12,50") gives
     * "12,50", while "12,50" without the prefix comes back unchanged. replace removes every
     * occurrence of the prefix, not only the first.
     */
    public static String removeCurrency(String currency, String expenseAmount) {
        String str = currency + " ";
        return expenseAmount.startsWith(str) ? expenseAmount.replace(str, "") : expenseAmount;
    }

    /**
     * Builds a file: URL from a path with forward slashes and a leading slash. Example:
     * "/sdcard/a.pdf" becomes "file:/sdcard/a.pdf".
     */
    private static String convertToFileURL(String filename) {
        String path = new File(filename).getAbsolutePath();
        if (File.separatorChar != '/') {
            path = path.replace(File.separatorChar, '/');
        }
        if (!path.startsWith("/")) {
            path = "/" + path;
        }
        return "file:" + path;
    }

    /**
     * Stores a file for this activity to attach after the next category result. The method is
     * static, so a caller needs no instance.
     */
    public static void sendImageFile(File file) {
        uploadFile = 1;
        staticImageFile = file;
    }

    /**
     * Same as sendImageFile, but the file goes to the slot that takes precedence when both are
     * set.
     */
    public static void sendImageFile2(File file) {
        uploadFile = 1;
        staticImageFile2 = file;
    }

    /**
     * The deepest tag that is set decides: the third if present, otherwise the second, otherwise
     * the first. The result is whether that tag's manager id equals the report approver's id.
     * Returns false when no tag is set or the report has no approver.
     */
    private static boolean isApproverBasedOnTags(Tags mTag1, Tags mTag2, Tags mTag3, Report report) {
        if (mTag3 != null && report.getApprover() != null) {
            return mTag3.getManagerId().equals(report.getApprover().getId());
        } else if (mTag2 != null && report.getApprover() != null) {
            return mTag2.getManagerId().equals(report.getApprover().getId());
        } else if (mTag1 != null && report.getApprover() != null) {
            return mTag1.getManagerId().equals(report.getApprover().getId());
        } else
            return false;
    }

    /**
     * Checks the third, then the second, then the first tag, and returns true as soon as a set tag
     * has a non-zero manager id. Returns false when all three are null or have manager id 0.
     */
    private static boolean expenseHasManagerBasedOnTags(Tags mTag1, Tags mTag2, Tags mTag3) {
        if (mTag3 != null && mTag3.getManagerId() != 0) {
            return true;
        } else if (mTag2 != null && mTag2.getManagerId() != 0) {
            return true;
        } else return mTag1 != null && mTag1.getManagerId() != 0;
    }

    /**
     * For content URIs the name comes from the provider's DISPLAY_NAME column; otherwise, or when
     * that lookup gives nothing, the URI path is used. Everything up to the last separator is then
     * cut off. Example: a path ending "/storage/x/receipt.jpg" yields "receipt.jpg".
     */
    private static String getFileName(Context context, Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The cursor is closed in finally, so it is closed even when reading the column
                // throws.
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
        if (result == null) {
            result = uri.getPath();
        }
        int cut = result.lastIndexOf(File.separator);
        if (cut != -1) {
            result = result.substring(cut + 1);
        }
        return result;
    }


    /**
     * Splits at the last dot into name and extension, including the dot. Names of two characters
     * or fewer are padded because File.createTempFile rejects prefixes shorter than three
     * characters. Example: "ab.pdf" gives {"absample", ".pdf"}, while "receipt" gives {"receipt",
     * ""}.
     */
    private static String[] splitFileName(String fileName) {
        String name = fileName;
        String extension = "";
        try {
            int i = fileName.lastIndexOf(".");
            if (i != -1) {
                name = fileName.substring(0, i);
                if (name.length() <= 2) {
                    name += "sample";
                }
                extension = fileName.substring(i);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return new String[]{name, extension};
    }

    /**
     * Copies in 4 KB chunks until read returns -1. Neither stream is closed here; the caller
     * closes them.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] b = new byte[DEFAULT_BUFFER_SIZE];
        int read;
        while ((read = in.read(b)) != EOF) {
            out.write(b, 0, read);
        }
    }

    /**
     * Copies the content behind a URI into a file in the default temp directory and returns it,
     * for example for a gallery pick. Returns null only when opening the stream, reading the name
     * or creating the temp file fails.
     */
    public static File from(Context context, Uri uri) {
        File file;
        InputStream inputStream;
        String fileName;
        OutputStream out = null;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);
            fileName = getFileName(context, uri);
            String[] splitName = splitFileName(fileName);
            // The temp name comes from the split display name, so the extension is kept for later
            // type checks.
            file = File.createTempFile(splitName[0], splitName[1]);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // Once the temp file exists it is returned even if renaming or copying fails
        try {
            // rename gives the copy its display name within the same temp directory; deleteOnExit
            // removes it when the VM ends.
            file = rename(file, fileName);
            file.deleteOnExit();
            try {
                out = new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            if (inputStream != null) {
                copy(inputStream, out);
                inputStream.close();
            }
            if (out != null) {
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Renames the file to newName in its own directory, deleting a file of that name first. If
     * newName would resolve outside that directory, the original file is returned untouched. The
     * new File is returned whether or not renameTo succeeds; the outcome only shows in the log.
     */
    private static File rename(File file, String newName) {
        File newFile = new File(file.getParent(), newName);
        if (!isInDirectory(newFile, file.getParentFile())) {
            return file;
        }
        if (!newFile.equals(file)) {
            if (newFile.exists() && newFile.delete()) {
                Log.d("FileUtil", "Delete old " + newName + " file");
            }
            if (file.renameTo(newFile)) {
                Log.d("FileUtil", "Rename file to " + newName);
            }
        }
        return newFile;
    }

    /**
     * Compares canonical paths, so ".." parts and symbolic links are resolved before the check.
     * Any IOException counts as not inside.
     */
    private static boolean isInDirectory(File child, File dir) {
        try {
            File parent = child.getCanonicalFile().getParentFile();
            return parent != null && dir != null && parent.equals(dir.getCanonicalFile());
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Deep copy through a Gson round trip; serializeNulls keeps null fields in the JSON. On any
     * exception it returns an empty list, not null.
     */
    public static ArrayList<BillVats> getCopyBillVats(ArrayList<BillVats> billVats) {
        try {
            Gson gson1 = new GsonBuilder().serializeNulls().create();
            String jsonStr = gson1.toJson(billVats);
            Gson gson = new Gson();
            Type tType = new TypeToken<ArrayList<BillVats>>() {
            }.getType();
            ArrayList<BillVats> billVatList = gson.fromJson(jsonStr, tType);
            return billVatList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Report id from the report_id extra; used to load the report when no other source set one.
     */
    private long reportId = 0;

    /**
     * True when the int extra fromReport is above 0. The report is then loaded in handleExtras,
     * setupSmartReport keeps it, and the result code FROM_REPORT is returned on save or removal.
     */
    private boolean fromReport = false;

    private Expense mExpense;

    /**
     * Stored expense in view mode, or the record built by generateExpenseObject. saveSplitExpense
     * copies shared fields from it.
     */
    private Expense mExpenseDetail;

    /**
     * Set whenever the fromTrip or fromReport extra is present, whatever its value. A delete then
     * only detaches the expense from its report. fromTrip and fromReport are separate fields read
     * from different extras.
     */
    private boolean FROM_TRIP = false;
    private boolean FROM_REPORT = false;
    private Settings mSetting;

    /**
     * True when no default country exists, so a geocoded current location may fill the country
     * field.
     */
    private boolean liveCurrentLocation = false;
    /**
     * Local id and list position of the thumbnail last tapped, for onDeletePhotoClick.
     */
    private long resourceLocalId;
    private int resourcePosition;
    private Location mGPSLocation = null;

    /**
     * Request code the attachment came from. ImageHelper.checkFile gets false for camera images
     * and true for anything else.
     */
    private int imageFrom = 0;
    /**
     * Counts initGoogleApiClient calls that did work. The client is built on the first call,
     * connect is tried on the first two, and getAddress applies a found address only while the
     * count is at most 2.
     */
    private int once = 0;

    /**
     * False after the user chose save as draft or a custom field failed; generateExpenseObject
     * then writes status 6.
     */
    private boolean validationStatus = true;
    /**
     * From the boolean extra trip. When true, setupSmartReport and setupComponents take the report
     * from TripViewAct.
     */
    private boolean fromTrip = false;
    /**
     * Once a country is set by the user, a default or the stored expense, a later location result
     * no longer overwrites it.
     */
    private boolean countryAlreadySet = false;

    /**
     * Id of the payment method on the form, 0 for none; sent to the report picker and the report
     * checks.
     */
    private Long paymentMethodId = 0l;
    private LaunchBarcodeScanner scanner;

    /**
     * Level from settings: 0 allows any report; 1 requires the first tag to match the report's
     * first tag id, with no tag matching id 0; 2 extends that to the second tag. Level 3 also
     * accepts any expense without a third tag when the report's third tag id is 0, or a full
     * three-tag match. Any other level returns false, and missing settings return true.
     */
    public static boolean canAddExpenseWithTagPerReport(Tags tag1, Tags tag2, Tags tag3, Report mReport) {
        Settings mSetting = Helper.getSettings(Utils.context);
        if (mSetting == null)
            return true;

        if (mSetting.getTag_level_check_per_report() == 0)
            return true;
        // Example at level 1: a report with tag1 id 5 accepts an expense whose first tag has id 5
        // and rejects one with id 7 or none.
        if (mSetting.getTag_level_check_per_report() == 1)
            return (tag1 == null && mReport.getTag1_id() == 0)
                    || (tag1 != null && mReport.getTag1_id().equals(tag1.getId()));
        if (mSetting.getTag_level_check_per_report() == 2)
            return (tag1 == null && mReport.getTag1_id() == 0)
                    || (tag1 != null && tag1.getId().equals(mReport.getTag1_id())
                    && tag2 == null && mReport.getTag2_id() == 0)
                    || (tag1 != null && tag2 != null && mReport.getTag1_id().equals(tag1.getId())
                    && mReport.getTag2_id().equals(tag2.getId()));
        // The fourth alternative stands alone, so at this level a report with no third tag accepts
        // every expense without a third tag, whatever its first two tags.
        if (mSetting.getTag_level_check_per_report() == 3)
            return (tag1 == null && mReport.getTag1_id() == 0)
                    || (tag1 != null && tag1.getId().equals(mReport.getTag1_id())
                    && tag2 == null && mReport.getTag2_id() == 0)
                    || (tag1 != null && tag2 != null && mReport.getTag1_id().equals(tag1.getId())
                    && mReport.getTag2_id().equals(tag2.getId()))
                    || (tag3 == null && mReport.getTag3_id() == 0)
                    || (tag1 != null && tag2 != null && tag3 != null && mReport.getTag1_id().equals(tag1.getId())
                    && mReport.getTag2_id().equals(tag2.getId()) && mReport.getTag3_id().equals(tag3.getId()));
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_expense_detail);
        // Must be set before initFormatter, which passes it to Utils.getNumberFormat.
        context = ExpenseDetailActivity.this;
        initFormatter();
        declareeRepo = DeclareeRepo.getInstance();
        scanner = this;

        initializeActionBar();

        Utils.crashlyticsLog(getClass().getSimpleName());

        // Binds the views and creates resourceNameList, the thumbnail adapter and the custom field
        // maps. handleExtras may already start image processing that uses them, so this must run
        // first.
        initializeComponents();

        // Decides which separator btn_dot inserts. Example: a German locale renders 687.56 as
        // "687,56", so decimalFormat is 1; an English locale renders "687.56", so it is 2.
        String vatValue = NumberFormat.getNumberInstance(getResources().getConfiguration().locale).format(687.56);
        if (vatValue.contains(",")) {
            decimalFormat = 1;
        } else {
            decimalFormat = 2;
        }


        user = Helper.getUser(context, false);

        createDeclareeFolder();


        // If no cached settings exist, Helper.getSetting(context, true) supplies them; later
        // methods read mSetting without a null check.
        mSetting = Helper.getSettings(context);
        if (mSetting == null) {
            mSetting = Helper.getSetting(context, true);
        }


        // Must run before setupComponents because it sets mode, expenseLocalId, mExpense, the
        // report id, the caller's tag ids and any preselected payment method.
        handleExtras();


        // Read after handleExtras and before setupTags, which reads tag counts and levels from it.
        mOrganization = Helper.getOrganization(ExpenseDetailActivity.this);



        try {
            // Failures while filling the form are only logged, so the screen still opens with
            // whatever was set up.
            setupComponents();
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            setEnableDisableComponents();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // setupComponents sets edit to true in create mode and false in view mode, so stored
        // thumbnails are loaded only for an existing expense.
        if (!edit) {
            new LoadThumbnailResource().execute();

        }

        // Runs after setupComponents so that, in create mode, the default country or the None
        // label replaces what setupComponents showed.
        setupCountry();

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        Utils.idle = true;
        // Drops a pending flag from an earlier instance, since uploadFile is static.
        uploadFile = 0;

        try {
            // A new expense gets a report right away: the last selected one when it is still
            // allowed, otherwise an open report that smart report finds.
            if (mode == Constants.CREATE_MODE) {
                setupSmartReport(true);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Rebuilds the menu now that mode, edit and canEdit are known.
        invalidateOptionsMenu();

        Utils.setupBackgroundColor(findViewById(R.id.coordinator_layout3));

        Utils.setupBackgroundColor(findViewById(R.id.linMain));


        Utils.changeStatusBarColor(getWindow());

        try {
            // The caller can ask to open directly in edit mode, but only when expenseCanEdit
            // allowed it.
            if (canEdit && getIntent().getBooleanExtra("edit",
                    false)) {
                switchToEditMode();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Currency falls back to EUR so the hint and every amount format have a currency code.
        if (currency == null || currency.getSymbol() == null) {
            currency = Currency.getInstance("EUR");
        }
        et_amount.setHint(Utils.setDecimal(currency.getCurrencyCode(), numberFormat).format(0.0));
    }

    /**
     * Shows the country row only when country selection is enabled and settings list available
     * countries; in view mode the row stays visible but cannot be tapped.
     */
    private void setupCountry() {
        if (mSetting != null && mSetting.getAvailable_countries() != null) {
            if (mSetting.isCountry_enabled()) {
                mll_countryHolder.setVisibility(View.VISIBLE);
                if (mode == Constants.VIEW_MODE) {
                    mll_countryHolder.setClickable(false);
                    mimg_country_down.setVisibility(View.GONE);
                }
            } else {
                mll_countryHolder.setVisibility(View.GONE);
            }
        } else {
            mll_countryHolder.setVisibility(View.GONE);

        }

        // A new expense starts with the organization's default country from preferences. Without
        // one it shows None and turns on liveCurrentLocation so a geocoded address can fill it.
        if (mode == Constants.CREATE_MODE) {
            if (mSetting != null && mSetting.isCountry_enabled()) {
                mll_countryHolder.setVisibility(View.VISIBLE);
                if (Preferences.getDefaultCountry(context, Preferences.getSelectedOrganization(context)) != null) {
                    String countryName = Utils.getFullCountryNameByShortName(Preferences.getDefaultCountry(context, Preferences.getSelectedOrganization(context)));
                    countryAlreadySet = true;
                    mtv_countryName.setText(countryName);
                    countryNameShort = Preferences.getDefaultCountry(context, Preferences.getSelectedOrganization(context));
                    liveCurrentLocation = false;
                } else {
                    mtv_countryName.setText(context.getResources().getString(R.string.None));
                    liveCurrentLocation = true;
                }
            }
        }
    }

    /**
     * After a sync the currency may have been replaced, so the zero hint is formatted again with
     * the current currency code.
     */
    @Override
    void onSyncCompleted(SyncStatus status) {
        if (currency == null || currency.getSymbol() == null) {
            currency = Currency.getInstance("EUR");
        }
        et_amount.setHint(Utils.setDecimal(currency.getCurrencyCode(), numberFormat).format(0.0));
    }

    private void initFormatter() {
        numberFormat = Utils.getNumberFormat(context);
    }


        // Picks the report for a new expense: the last selected one (when asked for), otherwise
        // the first open report the expense may be added to when smart report is enabled.
        private void setupSmartReport(boolean useLastSelected) {
                // A report given by the caller (from a report or a trip) is kept as it is and
                // never replaced by smart report.
                if (fromReport || fromTrip) {
                        setupReports(mReport);
                        return;
                }

                // Settings are read fresh from the repository for the selected organization, not
                // from mSetting.
                Settings settings = declareeRepo.getSettingRepo()
                        .getSettings(Preferences.getSelectedOrganization(context));
                if (settings == null) {
                        Log.d(TAG, "setupSmartReport: Settings null");
                        return;
                }

                // Only onCreate passes true. Results from pickers call with false, so a changed
                // tag or payment method never brings back the last selected report.
                if (useLastSelected) {
                        long lastSelectedReport = Preferences.getLastSelectedReport(context,
                                Preferences.getSelectedOrganization(context), Preferences.getCurrentUser(context));
                        if (lastSelectedReport > 0L) {
                                mReport = declareeRepo.getReportRepo().getReportData(lastSelectedReport);
                                // A remembered report in state 0 is dropped when the current tags
                                // or payment method do not fit it; reports in other states are
                                // kept without this check.
                                if (mReport != null && mReport.getState().intValue() == 0
                                        && !Utils.canAddExpenseWithTagPerReport(settings, mExpense, mTag1, mTag2, mTag3,
                                        mReport, 0L, paymentMethodId)) {
                                        mReport = null;
                                }
                        }
                }

                // With smart report on and no report yet, the label first shows smart report while
                // the open reports of the current user are searched.
                if (mReport == null && settings.isSmart_report_enabled()) {
                        tv_report.setText(getString(R.string.smart_report));
                        ArrayList<Report> openReports = DeclareeRepo.getInstance().getReportRepo()
                                .getAllReport(Preferences.getSelectedOrganization(getApplicationContext()), 1,
                                        Preferences.getCurrentUser(context), Constants.ONLY_REPORT);

                        // No open report: nothing is linked and the label shows None.
                        if (openReports == null || openReports.size() == 0) {
                                Log.d(TAG, "setupSmartReport: open report list size none");
                                tv_report.setText(R.string.None);
                                mReport = null;
                        } else if (openReports.size() == 1) {
                                if (Utils.canAddExpenseWithTagPerReport(mSetting, mExpense, mTag1, mTag2, mTag3,
                                        openReports.get(0), 0L, paymentMethodId)) {
                                        mReport = openReports.get(0);
                                        setupReports(mReport);
                                } else {
                                        tv_report.setText(R.string.None);
                                        mReport = null;
                                }
                        } else {
                                Log.d(TAG, "setupSmartReport: multiple report list ");
                                // With several open reports, the first one that passes
                                // canAddExpenseWithTagPerReport is taken. Null entries are
                                // skipped, and mReport ends null when none passes.
                                for (Report report : openReports) {
                                        if (report == null) {
                                                continue;
                                        }
                                        if (Utils.canAddExpenseWithTagPerReport(mSetting, mExpense, mTag1, mTag2, mTag3,
                                                report, 0L, paymentMethodId)) {
                                                mReport = report;
                                                break;
                                        }
                                        mReport = null;
                                }
                        }
                } else {
                        Log.d(TAG, "setupSmartReport: no recent selected report");
                }

                // The smart report label matters beyond display: generateExpenseObject and
                // isSmartText compare tv_report's text with it to store report id -1 instead of 0.
                if (mReport != null) {
                        setupReports(mReport);
                } else {
                        if (settings.isSmart_report_enabled()) {
                                // A payment method that is not personal shows None instead of the
                                // smart report label, so such an expense is saved without a smart
                                // report.
                                if (mPaymentMethod != null
                                        && mPaymentMethod.getType().intValue() != Constants.TYPE_PERSONAL) {
                                        tv_report.setText(R.string.None);
                                } else {
                                        tv_report.setText(R.string.smart_report);
                                }
                        } else {
                                tv_report.setText(R.string.None);
                        }
                        mReport = null;
                }
        }

        private void initializeActionBar() {
                Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
                // The toolbar color comes from the static colorPrimary field of MainActivity.
                toolbar.setBackgroundColor(MainActivity.colorPrimary);

                setSupportActionBar(toolbar);
                setTitle(R.string.expense);

                try {
                        if (getSupportActionBar() != null) {
                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                        }
                } catch (NullPointerException e) {
                        e.printStackTrace();
                }

                // On API 19 and above the action bar is required to exist; below that a missing
                // bar is only logged.
                if(Build.VERSION.SDK_INT >= 19){
                        Objects.requireNonNull(getSupportActionBar()).setDisplayShowHomeEnabled(true);
                }else {
                        try {
                                getSupportActionBar().setDisplayShowHomeEnabled(true);
                        } catch (Exception e) {
                                e.printStackTrace();
                        }
                }
        }

        private void initializeComponents() {
                image_progress = (ProgressBar) findViewById(R.id.image_progress);
                btn_dot = (Button) findViewById(R.id.btn_dot);
                et_amount = (CurrencyEditText) findViewById(R.id.et_inputTotal);
                et_vatValue = (CurrencyEditText) findViewById(R.id.et_vatValue);

                tv_date = (TextView) findViewById(R.id.tv_date);
                tv_category = (TextView) findViewById(R.id.tv_category);
                tv_paymentMethod = (TextView) findViewById(R.id.tv_paymentMethod);
                tv_report = (TextView) findViewById(R.id.tv_report);
                tv_percentage = (TextView) findViewById(R.id.tv_percentage);
                tv_currency = (TextView) findViewById(R.id.tv_currency);
                et_description = (EditText) findViewById(R.id.et_inputDescription);

                img_category = (ImageView) findViewById(R.id.img_category_down);
                img_payment = (ImageView) findViewById(R.id.img_paymet_down_exp);
                img_report = (ImageView) findViewById(R.id.img_report_down);
                img_tag1 = (ImageView) findViewById(R.id.img_tag1_down);
                img_tag2 = (ImageView) findViewById(R.id.img_tag2_down);
                img_tag3 = (ImageView) findViewById(R.id.img_tag3_down);
                img_currency = (ImageView) findViewById(R.id.img_currency_down);
                img_info_category = (ImageView) findViewById(R.id.img_info_category);
                img_info_tag1 = (ImageView) findViewById(R.id.img_info_tag1);
                img_info_tag2 = (ImageView) findViewById(R.id.img_info_tag2);
                img_info_tag3 = (ImageView) findViewById(R.id.img_info_tag3);

                ll_vatHolder = (LinearLayout) findViewById(R.id.ll_vatHolder);
                ll_billableHolder = (LinearLayout) findViewById(R.id.ll_billableHolder);
                ll_reportHolder = (LinearLayout) findViewById(R.id.ll_reportsHolder);
                ll_tag1Holder = (LinearLayout) findViewById(R.id.ll_tag1Holder);
                ll_tag2Holder = (LinearLayout) findViewById(R.id.ll_tag2Holder);
                ll_tag3Holder = (LinearLayout) findViewById(R.id.ll_tag3Holder);
                ll_paymentHolder = (LinearLayout) findViewById(R.id.ll_paymentMethodHolder);
                ll_dateHolder = (LinearLayout) findViewById(R.id.ll_date_holder);
                ll_categoryHolder = (LinearLayout) findViewById(R.id.ll_categoryHolder);
                ll_currency = (LinearLayout) findViewById(R.id.ll_currency);
                ll_violationPanel = (LinearLayout) findViewById(R.id.ll_violation_panel);
                ll_violations = (LinearLayout) findViewById(R.id.ll_violation);
                ll_customFiledHolder = (LinearLayout) findViewById(R.id.ll_customFiledHolder);

                title_category = (TextView) findViewById(R.id.title_category);
                tv_category = (TextView) findViewById(R.id.tv_category);

                tv_billableTitle = (TextView) findViewById(R.id.tv_billableTitle);
                tv_tag1 = (TextView) findViewById(R.id.tv_tag1);
                tv_tag2 = (TextView) findViewById(R.id.tv_tag2);
                tv_tag3 = (TextView) findViewById(R.id.tv_tag3);
                tv_tag1_title = (TextView) findViewById(R.id.tv_tag1_title);
                tv_tag2_title = (TextView) findViewById(R.id.tv_tag2_title);
                tv_tag3_title = (TextView) findViewById(R.id.tv_tag3_title);

                ck_billable = (CheckBox) findViewById(R.id.ck_billable);

                mll_countryHolder = (LinearLayout) findViewById(R.id.ll_countryHolder);
                mtv_countryName = (TextView) findViewById(R.id.tv_countryName);
                mimg_country_down=(ImageView) findViewById(R.id.img_country_down);

                mLlExpenditureHolder = findViewById(R.id.ll_ExpenditureHolder);
                mTvExpenditure = findViewById(R.id.tv_Expenditure);
                mImgExpenditureDownExp = findViewById(R.id.img_expenditure_down_exp);

                // This activity handles all taps in onClick, switching on the view id.
                ll_dateHolder.setOnClickListener(this);
                ll_vatHolder.setOnClickListener(this);
                ll_reportHolder.setOnClickListener(this);
                ll_paymentHolder.setOnClickListener(this);
                ll_currency.setOnClickListener(this);

                mll_countryHolder.setOnClickListener(this);
                btn_dot.setOnClickListener(this);
                mLlExpenditureHolder.setOnClickListener(this);

                // The label, title and arrow of the category and of each tag row open the same
                // picker, so each group is registered together and switched off together by
                // categoryClickable and tagClickable.
                tv_category.setOnClickListener(this);
                title_category.setOnClickListener(this);
                img_category.setOnClickListener(this);
                tv_tag1.setOnClickListener(this);
                tv_tag1_title.setOnClickListener(this);
                img_tag1.setOnClickListener(this);
                tv_tag2.setOnClickListener(this);
                tv_tag2_title.setOnClickListener(this);
                img_tag2.setOnClickListener(this);
                tv_tag3.setOnClickListener(this);
                tv_tag3_title.setOnClickListener(this);
                img_tag3.setOnClickListener(this);
                img_info_category.setOnClickListener(this);
                img_info_tag1.setOnClickListener(this);
                img_info_tag2.setOnClickListener(this);
                img_info_tag3.setOnClickListener(this);

                rv_resourceList = (RecyclerView) findViewById(R.id.rv_image_holder);
                LinearLayoutManagerNew llmn = new LinearLayoutManagerNew(this, LinearLayoutManagerNew.HORIZONTAL, false);
                rv_resourceList.setLayoutManager(llmn);
                // Starts empty; LoadThumbnailResource replaces the adapter when stored attachments
                // exist.
                resourceThumbnailAdapter = new ResourceThumbnailAdapter(new ArrayList<Resources>(), this);
                rv_resourceList.setAdapter(resourceThumbnailAdapter);

                // Retrofit API used by deleteExpense and postErrorLogToServer.
                declareeApi = CustomerHttpClientCall.getApi(context);
                resourceNameList = new ArrayList<>();
                resourcesToBeDeleted = new ArrayList<>();
                customeFieldValue = new HashMap<>();
                customFields = new ArrayList<>();

        }

        /**
         * Returns a watcher that, after each edit of the amount, parses the number, recomputes a
         * single VAT line from the new amount and mirrors the value into the first split part.
         */
        private TextWatcher getAmountTextWatcher(EditText et_amount) {

                return new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                                // Any typed change returns the text to the normal color, removing
                                // the green or blue OCR highlight.
                                ExpenseDetailActivity.this.et_amount.setTextColor(context.getResources().getColor(R.color.black_transparent));
                                String amount1 = null;

                                try {
                                  // Turns the typed text into a plain number string for the
                                  // current currency. A NumberFormatException leaves amount1 null,
                                  // and the parse below then runs on null.
                                  amount1 = ParseUtils.formatAmountAsNumberFormat(null, currency, context, s.toString().trim());

                                } catch (NumberFormatException e) {
                                        Log.d(LOG_TAG, "" + e);
                                }

                                amount = ParseUtils.parseDoubleValue(amount1);

                                // With one chosen rate, the VAT amount follows the gross amount.
                                // Example: typing 121 with 21% sets the VAT field to 21.
                                if (mVat != null) {
                                        onVatItemClick(mVat);
                                }

                                // Keeps part 0 of a split equal to the form's amount.
                                if (splittedExpense != null && splittedExpense.get(0) != null) {
                                        splittedExpense.get(0).setAmount(amount);
                                        splittedExpense.get(0).setValue(amount);
                                }
                                // An empty field counts as amount 0.
                                if (amount1 != null && amount1.length() == 0) {
                                        amount = 0;
                                }


                        }
                };
        }

        /**
         * Returns a watcher for the VAT amount field. It applies a typed VAT amount only when
         * there is at most one VAT line, and isEditingVat blocks re-entry while it runs.
         */
        private TextWatcher getVatAmoutChangeListener() {
                return new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                                // Several lines come from the multiple VAT screen and cannot be
                                // typed over in this single field.
                                if (!isEditingVat && mBillVats!=null && mBillVats.size()<=1) {
                                        isEditingVat = true;
                        String baseVatValue  = null;

                                          try {
                                                  String curr;
                                                  // Without a usable currency, EUR is stored in the
                                                  // field, not only used locally.
                                                  if(currency != null && currency.getSymbol() != null) {
                                                          curr = currency.getSymbol();
                                                  }
                                                  else
                                                  {
                                                          currency = Currency.getInstance("EUR");
                                                          curr = currency.getSymbol();
                                                  }
                                                  // The symbol prefix is removed before parsing, e.g.
                                                  // "€ 2,10" becomes "2,10" and then a plain number
                                                  // string.
                                                  baseVatValue = removeCurrency(curr, s.toString().trim());
                                                  baseVatValue = ParseUtils.formatAmountAsNumberFormat(null, currency, context, baseVatValue);

                                        } catch (NumberFormatException e) {
                                                Log.d(LOG_TAG, "" + e);
                                        }

                            // setVatAmountManually clears isEditingVat on every exit, so the guard
                            // is lifted even when nothing is stored.
                            double vatValue = ParseUtils.parseDoubleValue(baseVatValue);
                                         setVatAmountManually(vatValue);
                             }
                        }
                };
        }

    /**
     * Fills the form for the current mode and then attaches the amount and VAT listeners. View
     * mode loads the stored expense; create mode takes tags, payment method and currency from the
     * caller's ids and the local default settings.
     */
    private void setupComponents(){

        // In view mode the expense is read from the database by expenseLocalId, and mExpense from
        // the intent must also be present, because its country is read below.
        if ( mode == Constants.VIEW_MODE )
        {
            categoryClickable( false );
            tagClickable( false );
            btn_dot.setVisibility( View.INVISIBLE );
            mExpenseDetail = declareeRepo.getExpenseRepo().getExpense( expenseLocalId );
            mExpenditure = mExpenseDetail.getExpenditure();
            if ( mExpenseDetail.getCategory() != null )
            {
                mCategories = mExpenseDetail.getCategory();
            }
            else
                ll_categoryHolder.setVisibility( View.GONE );

            // The temp copies keep the loaded tags, so a later pick can tell whether a tag
            // changed.
            mTag1temp = mTag1 = mExpenseDetail.getTag1();
            mTag2temp = mTag2 = mExpenseDetail.getTag2();
            mTag3 = mExpenseDetail.getTag3();
            mReport = mExpenseDetail.getReport();

            if ( FROM_TRIP && mReport == null )
            {
                // trip expense without a report: take the trip's report
                mReport = TripViewAct.getReport();
            }


            // Snapshot used by the save task to adjust the totals of the old and new report.
            mPreviousReport = mExpenseDetail.getReport();
            mPreviousAmount = mExpenseDetail.getAmount() != null ? mExpenseDetail.getAmount() : 0;
            mPaymentMethod = mExpenseDetail.getPayment_method();
            mBillVats = mExpenseDetail.getBill_vats();
            mViolationList = mExpenseDetail.getViolations();

            // Computed before edit is cleared, and used by the menu and by the edit-on-open check
            // in onCreate.
            canEdit = expenseCanEdit();
            edit = false;
            // A global flag, not tied to this instance, that other classes read to allow adding
            // images.
            Constants.CAN_ADD_IMAGE = false;
            // An unknown currency code only logs here and falls back to EUR below.
            try{
                currency = Currency.getInstance( mExpenseDetail.getCurrency() );
            } catch ( Exception e )
            {
                e.printStackTrace();
            }
            if ( currency == null )
            {
                currency = Currency.getInstance( "EUR" );
            }

            tv_currency.setText( currency.getCurrencyCode() );

            // The country row shows only when the stored expense has a country, and it is not
            // selectable in view mode.
            if (mExpense.getCountryName() != null && !mExpense.getCountryName().equals("")){
                String countryName = Utils.getFullCountryNameByShortName(mExpense.getCountryName());
                if (countryName != null){
                    countryAlreadySet = true;
                    mtv_countryName.setText(countryName);
                    mll_countryHolder.setVisibility(LinearLayout.VISIBLE);
                    mimg_country_down.setVisibility(ImageView.GONE);
                    mll_countryHolder.setEnabled(false);
                    countryNameShort = mExpense.getCountryName();
                }
            }else{
                mll_countryHolder.setVisibility(LinearLayout.GONE);
                mll_countryHolder.setEnabled(false);
                mimg_country_down.setVisibility(ImageView.GONE);
            }
        }else {

            mExpenditure = 0;

            // The extra separator button appears only when the symbol buttons preference is on,
            // showing the locale's decimal character.
            if(Preferences.getSymbolButtons(context)){
                btn_dot.setVisibility(View.VISIBLE);
                if(decimalFormat == 1){//it means comma
                    btn_dot.setText(",");
                }else{
                    btn_dot.setText(".");
                }
            }else{
                btn_dot.setVisibility(View.INVISIBLE);
            }

            // A new expense starts without VAT lines.
            mBillVats = new ArrayList<>();
            ExpenseDetailActivity.edit = true;
            Constants.CAN_ADD_IMAGE = true;

            // Local settings per organization and user hold the default category, tags, payment
            // method and currency.
            LocalSetting mLocalSetting = DeclareeRepo.getInstance().getSettingLocalRepo().getLocalSettings ( Preferences.getSelectedOrganization( context ), Preferences.getCurrentUser( context ) );
            mCategories = Utils.getDefaultCategory( mLocalSetting, user , Preferences.getSelectedOrganization( context ));

            long organizationId = Preferences.getSelectedOrganization( context );
            // Tags given by the caller win. Without them the local defaults apply, except when
            // called from a report, where a missing id leaves the tag unset.
            if(reportTag1Id > 0){
                mTag1 = declareeRepo.getTagsRepo().getTags(reportTag1Id);
            } else if(!FROM_REPORT) {
                mTag1 = Utils.getDefaultTag1( mLocalSetting, user, organizationId );
            }
            mTag1temp = mTag1;
            if(reportTag2Id > 0){
                mTag2 =  declareeRepo.getTagsRepo().getTags(reportTag2Id);
            } else if(!FROM_REPORT){
                mTag2 = Utils.getDefaultTag2( mLocalSetting, user, organizationId );
            }
            mTag2temp = mTag2;
            if(reportTag3Id > 0){
                mTag3 = declareeRepo.getTagsRepo().getTags(reportTag3Id);
            } else if(!FROM_REPORT){
                mTag3 = Utils.getDefaultTag3( mLocalSetting, user, organizationId );
            }

            // A payment method preselected through the PAYMENT_METHOD extra is kept; otherwise the
            // local default applies.
            if ( mPaymentMethod == null )
            {
                mPaymentMethod = Utils.getDefaultPaymentMethod(
                        mLocalSetting, user, Preferences.getSelectedOrganization( context ) );
            }

            // Currency comes from local settings. Failing that it comes from the user's default
            // currency, which is then saved into the local settings.
            try{
                if ( mLocalSetting.getCurrency() != null )
                {
                    currency = Currency.getInstance( mLocalSetting.getCurrency() );

                } else if ( user.getDefault_currency() != null )
                {
                    currency = Currency.getInstance( user.getDefault_currency() );
                    mLocalSetting.setCurrency( currency.getCurrencyCode() );

                    DeclareeRepo.getInstance().getSettingLocalRepo().insertOrUpdate( mLocalSetting );
                }
            } catch ( Exception e )
            {
                e.printStackTrace();
            }
            // Last fallback: EUR is stored in the local settings, so the next new expense starts
            // with it too.
            if ( currency == null || currency.getSymbol() == null )
            {
                mLocalSetting.setCurrency( "EUR" );
                currency = Currency.getInstance( mLocalSetting.getCurrency() );
                DeclareeRepo.getInstance().getSettingLocalRepo().insertOrUpdate( mLocalSetting );
            }
            tv_currency.setText( mLocalSetting.getCurrency() );
        }
        // Description and amount come first; the amount is filled before its watcher is attached
        // at the end, so loading it does not recompute VAT.
        setupDescription();
        setupAmount();

        // values of the custom data fields
        customeFieldValue.clear();
        // custom fields layout
        ll_customFiledHolder.removeAllViews();

        // setupCategories also rebuilds the custom fields, which depend on the category, so the
        // two clears above must come first.
        setupCategories( mCategories );

        try{
            setupTags(mTag1, mTag2, mTag3);
        }catch (Exception e){
            e.printStackTrace();
        }

        // A new trip expense takes the trip's report and then overrides each tag level for which
        // the report has a tag id.
        if ( mode == Constants.CREATE_MODE )
        {
            if(fromTrip){
                mReport = TripViewAct.getReport();
                setupReports( mReport );
                if(mReport != null){
                    if(mReport.getTag1_id() != 0){
                        mTag1 = declareeRepo.getTagsRepo().getTags(mReport.getTag1_id());
                    }
                    if(mReport.getTag2_id() != 0){
                        mTag2 = declareeRepo.getTagsRepo().getTags(mReport.getTag2_id());
                    }
                    if(mReport.getTag3_id() != 0){
                        mTag3 = declareeRepo.getTagsRepo().getTags(mReport.getTag3_id());
                    }
                    setupTags(mTag1, mTag2, mTag3);
                }
            }else {
                // The report_id extra is used only when nothing set mReport earlier.
                if ( mReport == null && reportId > 0 ){
                    mReport = DeclareeRepo.getInstance().getReportRepo().getReportData(reportId);
                }
                setupReports( mReport );
            }
        }else {
            if ( mReport == null && reportId > 0 ){
                mReport = DeclareeRepo.getInstance().getReportRepo().getReportData(reportId);
            }
            setupReports( mReport );
        }

        // Count 0 tells setupExpenditure to keep the expenditure stored on the expense.
        paymentMethodSetup( mPaymentMethod, 0 );

        dateSetup();
        billableSetup();
        setupViolations();

        // Runs after setupCategories so it can read the category's fixed VAT setting.
        setupBillVats( mBillVats );

        // A comment on the stored expense is shown as a message at the top of the form.
        if ( mExpense != null && !TextUtils.isEmpty( mExpense.getComment() ) )
        {
            Helper.showMessage( findViewById( R.id.show_msg ), mExpense.getComment(), 2 );
        }
        // Attached after setupAmount has written the initial text, so loading the form does not
        // run the watcher.
        et_amount.addTextChangedListener(getAmountTextWatcher(et_amount));

        // plain number while editing, currency-formatted amount otherwise
        et_amount.setOnFocusChangeListener( new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange( View v, boolean hasFocus ) {

                double mAmout = obtainAmount();

                if ( hasFocus )
                {

                    // An empty currency label falls back to the currency from settings for
                    // formatting.
                    String mCurrency = tv_currency.getText().toString();
                    if ( TextUtils.isEmpty( mCurrency ) )
                    {
                        mCurrency = mSetting.getCurrency();
                    }


                    et_amount.setText( Utils.setDecimal( mCurrency, numberFormat ).format( mAmout ) );
                    // A zero amount shows an empty field, so typing starts fresh instead of after
                    // "0.00".
                    if(mAmout == 0){
                        et_amount.setText("");
                    }

                    et_amount.setSelection( et_amount.length() );

                    InputMethodManager imgr = (InputMethodManager) getSystemService( Context.INPUT_METHOD_SERVICE );

                    if ( imgr != null )
                        imgr.showSoftInput( et_amount, InputMethodManager.SHOW_IMPLICIT );
                }

                // On leaving the field the value is shown again with the currency symbol. Example:
                // 12.5 in EUR becomes "€ 12.50" with the locale's separator.
                if(!hasFocus){
                    String mCurrencyStr;

                    if ( currency == null || currency.getSymbol() == null) {
                        currency = Currency.getInstance("EUR");
                    }
                    mCurrencyStr = currency.getSymbol();

                    et_amount.setText(Utils.applyCurrency(mCurrencyStr, removeCurrency(mCurrencyStr, Utils.setDecimal(currency.getCurrencyCode(), numberFormat).format(mAmout))));
                }
            }

        } );


        // The VAT watcher is added here for every mode; vatAmountEditable then switches the
        // field's enabled state.
        et_vatValue.addTextChangedListener(getVatAmoutChangeListener());
    }

    /**
     * Switches the label, title and arrow of all three tag rows, which all open tag pickers.
     */
    private void tagClickable( boolean b )
    {
        tv_tag1.setClickable( b );
        tv_tag1_title.setClickable( b );
        img_tag1.setClickable( b );
        tv_tag2.setClickable( b );
        tv_tag2_title.setClickable( b );
        img_tag2.setClickable( b );
        tv_tag3.setClickable( b );
        tv_tag3_title.setClickable( b );
        img_tag3.setClickable( b );
    }

    /**
     * Shows the VAT row and loads the given lines according to the category. Without category
     * VATs, the row depends on the app input VAT setting. A fixed-VAT category disables the row.
     * Otherwise the lines load only when app input VAT is on.
     */
    private void setupBillVats( ArrayList<BillVats> billVatsAry )
    {
        if ( mCategories == null || mCategories.getVats() == null )
        {
            if ( mSetting != null && mSetting.isApp_input_vat() )
            {
                ll_vatHolder.setEnabled( true );
                ll_vatHolder.setVisibility( View.VISIBLE );
            }
            else
                ll_vatHolder.setEnabled( false );

            if ( billVatsAry != null )
            {
                updateVat( billVatsAry );
            }
        }
        else if ( mCategories.isVatFixed() )
        {
            // With fixed VAT the rate comes from the category in setupCategories, so the row and
            // amount are locked.
            ll_vatHolder.setEnabled( false );
            vatAmountEditable( false );
            // A fixed category without VATs leaves an empty list, so nothing is charged.
            if ( mCategories.getVats() == null )
            {
                mBillVats = new ArrayList<>();
            }
            else if ( billVatsAry != null )
            {
                updateVat( billVatsAry );
            }
        }
        else if ( billVatsAry != null )
        {
            // With VAT input switched off in settings, the row is hidden and the passed lines are
            // not loaded.
            if ( mSetting != null && mSetting.isApp_input_vat() )
            {
                updateVat( billVatsAry );
            }
            else
            {
                ll_vatHolder.setVisibility( View.GONE );
                ll_vatHolder.setEnabled( false );
            }
        }
    }

    private void setupDescription()
    {
        // In create and edit mode the description field is left as it is.
        if ( mode == Constants.VIEW_MODE )
        {
            if ( mExpenseDetail.getDescription() == null )
                et_description.setHint( getString( R.string.Description ) );
            else
                et_description.setText( mExpenseDetail.getDescription() );
        }
    }

    private void setupAmount()
    {
        if ( mode == Constants.VIEW_MODE )
        {
            // The stored amount is formatted with the stored currency's symbol, using the decimal
            // rules of the label's currency code or the settings currency.
            String mCurrency = tv_currency.getText().toString();
            if ( TextUtils.isEmpty( mCurrency ) )
            {
                mCurrency = mSetting.getCurrency();
            }

            et_amount.setText( Utils.applyCurrency( Currency.getInstance( mExpenseDetail.getCurrency() ).getSymbol(), Utils.setDecimal( mCurrency, numberFormat ).format( mExpenseDetail.getAmount() ) ) );

            et_amount.getText().toString();

            // Loads the field used by the report totals on save.
            amount = mExpenseDetail.getAmount();
        }
        else
        {
            String mCurrency;

            // For new or edited expenses the amount field (0 at first, or an OCR or split value)
            // is shown with the current currency.
            if ( currency == null || currency.getSymbol() == null) {
                currency = Currency.getInstance("EUR");
            }
            mCurrency = currency.getSymbol();

            et_amount.setText(Utils.applyCurrency(mCurrency, Utils.setDecimal(currency.getCurrencyCode(), numberFormat).format(amount)));
        }
    }

    /**
     * View mode shows the stored date; otherwise today's date from getCurrentDefaultDate is shown
     * and kept in date.
     */
    private void dateSetup()
    {
        if ( mode == Constants.VIEW_MODE )
        {

            tv_date.setText( DateUtil.formatToDisplayDate( mExpenseDetail.getExpense_date() ) );
            date = mExpenseDetail.getExpense_date();
        }
        else
        {
            tv_date.setText( DateUtil.formatToDisplayDate(getCurrentDefaultDate() ) );
            date = getCurrentDefaultDate();

        }
        // Resets any OCR highlight color on the date.
        tv_date.setTextColor( context.getResources().getColor( R.color.black_transparent ) );
    }

    private void billableSetup()
    {
        // The billable checkbox appears when tracking is on and either no billable groups are
        // configured or the user belongs to one.
        if ( Preferences.isTrackBillable( context ) && (mSetting.getBillable_groups().size() == 0 || checkUserIsInBillableGroups()) )
        {
            ll_billableHolder.setVisibility( View.VISIBLE );
        }
        else
            ll_billableHolder.setVisibility( View.GONE );

        // The label can be renamed through settings; otherwise the stock billable text is used.
        if ( mSetting.getBillable_label() != null )
            tv_billableTitle.setText( mSetting.getBillable_label() );
        else
            tv_billableTitle.setText( getString( R.string.billable ) );

        if ( mode == Constants.VIEW_MODE )
        {
            ck_billable.setChecked( mExpenseDetail.isBillable() );
        }
    }

    /**
     * Returns true on the first group of the user whose id equals a billable group id. A user with
     * no groups never matches.
     */
    private boolean checkUserIsInBillableGroups()
    {
        User mUser;

        mUser = Helper.getUser( context, false );
        if ( mUser.getGroups().size() == 0 )
            return false;

        // Example: billable groups with ids 3 and 8 and a user in groups 5 and 8 gives true.
        for ( int i = 0; i < mSetting.getBillable_groups().size(); i++ )
        {
            for ( int j = 0; j < mUser.getGroups().size(); j++ )
            {
                if ( mUser.getGroups().get( j ).getId().equals( mSetting.getBillable_groups().get( i ).getId() ) )
                    return true;
            }
        }

        return false;
    }

    /**
     * Sets up the views according to the selected category.
     *
     * @param mCategory category to be shown in the category section
     */
    private void setupCategories( Categories mCategory )
    {
        // A category needing proof shows a reminder at once, before anything else is set.
        if ( mCategory != null )
        {
            if ( mCategory.isProof_required() )
            {
                Helper.showMessage( findViewById( R.id.show_msg ), getText( R.string.proof_req_msg ), 1 );
            }

        }

        // The field is assigned before the visibility checks, which read mCategories.
        mCategories = mCategory;

        // Settings are reloaded here because this runs again from result handlers after the first
        // setup.
        if ( mSetting == null )
            mSetting = Helper.getSettings( context );
        if ( mSetting == null )
            mSetting = Helper.getSetting( context, true );

        if ( mSetting != null && mSetting.isCategory_enabled() )
            ll_categoryHolder.setVisibility( View.VISIBLE );
        else
            ll_categoryHolder.setVisibility( View.GONE );


        if ( mCategories != null )
        {
            // checkCategoryTypes rejects categories meant for other types, and a rejected one is
            // shown and stored as None.
            if ( checkCategoryTypes( mCategory ) )
            {
                if ( mCategory.getExplanation() != null && !mCategory.getExplanation().equals( "" ) )
                    img_info_category.setVisibility( View.VISIBLE );
                else
                    img_info_category.setVisibility( View.GONE );

                tv_category.setText( mCategories.getName() );
            }
            else
            {
                tv_category.setText( R.string.None );
                mCategories = null;
            }
        }
        else
        {
            img_info_category.setVisibility( View.GONE );
            tv_category.setText( getString( R.string.None ) );
            mCategories = null;
        }

        // With VAT input on, the row is shown. A fixed-VAT category applies its first rate at
        // once, or none when it has none; a non-fixed one lets the user pick.
        if ( mSetting != null && mSetting.isApp_input_vat() )
        {
            ll_vatHolder.setVisibility( View.VISIBLE );

            if ( mCategories != null )// when category is not None
            {
                // Fixed VAT locks both the rate picker and the amount field.
                if ( mCategories.isVatFixed() )
                {
                    ll_vatHolder.setVisibility( View.VISIBLE );
                    ll_vatHolder.setEnabled( false );
                    vatAmountEditable( false );
                    if ( mCategories.getVats() != null && mCategories.getVats().size() > 0 )
                    {
                        onVatItemClick( mCategories.getVats().get( 0 ) );
                    }
                    else
                        onVatNoneClick();
                }
                else
                {
                    ll_vatHolder.setEnabled( true );
                    ll_vatHolder.setVisibility( View.VISIBLE );
                }

            }
        }
        else
            ll_vatHolder.setVisibility( View.GONE );

        // Custom fields depend on the category id, so they are rebuilt after every category
        // change.
        setupCustomFields();
    }

    /**
     * Shows the payment method row when payment methods are enabled and the organization has any
     * stored. It then stores the chosen method's id or 0 and updates the expenditure row. count is
     * passed on as pageMode.
     */
    private void paymentMethodSetup( PaymentMethod paymentMethod, int count )
    {
        if ( mSetting.isPayment_method_enabled() && DeclareeRepo.getInstance().getPaymentMethodRepo().getCount( Preferences.getSelectedOrganization( context ) ) > 0 )
            ll_paymentHolder.setVisibility( View.VISIBLE );
        else
            ll_paymentHolder.setVisibility( View.GONE );
        // paymentMethodId feeds the report picker and the report checks, so it must follow every
        // change of method.
        if ( paymentMethod != null )
        {
            paymentMethodId = paymentMethod.getId();
            tv_paymentMethod.setText( paymentMethod.getName() );
        }
        else
        {
            paymentMethodId = 0l;
            tv_paymentMethod.setText( getString( R.string.None ) );
        }
        setupExpenditure( paymentMethod, count );
    }

    /**
     * Outside legacy mode it shows the report name and stores report in mReport; legacy mode hides
     * the report row. In both report branches mExpense loses its report link here;
     * generateExpenseObject sets it again from mReport on save.
     */
    private void setupReports(Report report) {

        if (!mSetting.isLegacy_mode()) {
            if (report == null) {
                tv_report.setText(getString(R.string.None));
                mReport = null;
                if (mExpense != null) {
                    mExpense.setReport(null);
                    mExpense.setReportId(0L);
                    mExpense.setLocalReportId(0L);
                }
            } else {
                String name = report.getName();
                // A report without a name shows the smart report label, and an empty name shows
                // the auto-name label.
                if (name == null) {
                    tv_report.setText(getString(R.string.smart_report));
                } else {
                    if (name.equals("")) {
                        tv_report.setText(getString(R.string.auto_name));
                    } else {
                        tv_report.setText(name);
                    }
                }
                mReport = report;
                if (mExpense != null) {
                    mExpense.setReport(null);
                    mExpense.setReportId(0L);
                    mExpense.setLocalReportId(0L);
                }
            }
            ll_reportHolder.setVisibility(View.VISIBLE);
        } else {
            ll_reportHolder.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the tag rows from the top level down. Level 1 needs tags enabled, an organization tags
     * count of at least 600 or stored top-level tags, and a non-empty tag list. Level 2 needs the
     * first argument to have children and the organization to have more than one level. Level 3
     * needs the second argument to have children and more than two levels. Hidden levels are set
     * to null.
     */
    private void setupTags(Tags tag2Child, Tags tag3Child, Tags tag3Child2) {
        // Only the first two arguments are checked for proof; a third tag needing proof shows no
        // message here.
        if (tag2Child != null && tag2Child.isProof_required() || tag3Child != null && tag3Child.isProof_required()) {
            Helper.showMessage(findViewById(R.id.show_msg), getText(R.string.proof_req_msg), 1);
        }
        Organization org = mOrganization;
        long org_tagsCount = org.getTags_count();
        long tagsCount = DeclareeRepo.getInstance().getTagsRepo().getTagsLevelCount(Preferences.getSelectedOrganization(context), 0);
        ArrayList<Tags> tags = declareeRepo.getTagsRepo().getAllTags(Preferences.getSelectedOrganization(context), 0L, true);
        if (mSetting.isTag_enabled() && (org_tagsCount >= 600L || tagsCount > 0) && tags != null && tags.size() > 0) {
            ll_tag1Holder.setVisibility(View.VISIBLE);
            mTag1Title = Utils.getTagTitle(org, Constants.TAGLEVEL1);
            tv_tag1_title.setText(mTag1Title);
            // The first tag's info icon shows only when it has a non-empty explanation; mTag1temp
            // follows the shown tag.
            if (tag2Child != null) {
                tv_tag1.setText(tag2Child.getName());
                mTag1temp = tag2Child;
                if (tag2Child.getExplanation() == null || tag2Child.getExplanation().equals("")) {
                    img_info_tag1.setVisibility(View.GONE);
                } else {
                    img_info_tag1.setVisibility(View.VISIBLE);
                }
            } else {
                img_info_tag1.setVisibility(View.GONE);
                tv_tag1.setText(getString(R.string.None));
                mTag1 = null;
            }
            // The second row appears only below a first-level tag that has children.
            if (tag2Child != null && tag2Child.isHas_children() && org.getTag_levels().size() > 1) {
                ll_tag1Holder.setVisibility(View.VISIBLE);
                mTag2Title = Utils.getTagTitle(org, Constants.TAGLEVEL2);
                tv_tag2_title.setText(mTag2Title);
                if (tag3Child != null) {
                    tv_tag2.setText(tag3Child.getName());
                    mTag2temp = tag3Child;
                    if (tag3Child.getExplanation() == null || tag3Child.getExplanation().equals("")) {
                        img_info_tag2.setVisibility(View.GONE);
                    } else {
                        img_info_tag2.setVisibility(View.VISIBLE);
                    }
                } else {
                    img_info_tag2.setVisibility(View.GONE);
                    tv_tag2.setText(getString(R.string.None));
                    mTag2 = null;
                }
                ll_tag2Holder.setVisibility(View.VISIBLE);
                // Same rule one level down: a third row only below a second-level tag with
                // children.
                if (tag3Child != null && tag3Child.isHas_children() && org.getTag_levels().size() > 2) {
                    mTag3Title = Utils.getTagTitle(org, Constants.TAGLEVEL3);
                    tv_tag3_title.setText(mTag3Title);
                    if (tag3Child2 != null) {
                        if (tag3Child2.getExplanation() != null && !tag3Child2.getExplanation().equals("")) {
                            img_info_tag3.setVisibility(View.VISIBLE);
                        } else {
                            img_info_tag3.setVisibility(View.GONE);
                        }
                        tv_tag3.setText(tag3Child2.getName());
                    } else {
                        img_info_tag3.setVisibility(View.GONE);
                        tv_tag3.setText(getString(R.string.None));
                        mTag3 = null;
                    }
                    ll_tag3Holder.setVisibility(View.VISIBLE);
                    ll_tag3Holder.setEnabled(true);
                } else {
                    // Without a third row the third tag is cleared, so no stale value is saved.
                    ll_tag3Holder.setVisibility(View.GONE);
                    mTag3 = null;
                }
            } else {
                ll_tag2Holder.setVisibility(View.GONE);
                ll_tag3Holder.setVisibility(View.GONE);
                mTag2 = null;
                mTag3 = null;
            }
        } else {
            // With tags switched off or none stored, all three levels are cleared.
            ll_tag1Holder.setVisibility(View.GONE);
            ll_tag2Holder.setVisibility(View.GONE);
            ll_tag3Holder.setVisibility(View.GONE);
            mTag1 = null;
            mTag3 = null;
            mTag2 = null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_expense_detail, menu);
        // Edit and delete are shown only when expenseCanEdit allowed editing.
        if (canEdit) {
            menu.setGroupVisible(R.id.expense_group, true);
        } else {
            menu.setGroupVisible(R.id.expense_group, false);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Edit switches the same screen into edit mode instead of opening another one.
            case R.id.action_edit:
                Utils.crashlyticsLog("Expense edit option");
                switchToEditMode();
                break;
            case R.id.action_delete:
                Utils.crashlyticsLog("Expense deleteVatsCategoryMapping option");
                // An expense on a report paid by a business or corporate card cannot be removed.
                if (mReport != null && mReport.getPayment_method() != null && (mReport.getPayment_method().getType() == Constants.TYPE_BUSINESS_CREDIT_CARD ||
                        mReport.getPayment_method().getType() == Constants.TYPE_CORPORATE_CREDIT_CARD)) {
                    Utils.showToastMsgShort(context, getString(R.string.cant_rem_exp_payme));
                } else {
                    // An expense with pull flag 0 gets the unsynced warning dialog; others get the
                    // plain confirm dialog, which leads to onPositiveButtonClick.
                    if (mExpenseDetail.getPull_flag() == 0) {
                        showUnsyncDataWarningDialog();
                    } else {
                        deleteDialog();
                    }
                }
                break;
            case R.id.action_save:
                // ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {

                    // A tap within one second of the last one is ignored and also resets the
                    // clock. Example: taps at 0, 600 and 1400 ms save only once, since 1400 is
                    // within 800 ms of the ignored tap.
                    mLastClickTime = SystemClock.elapsedRealtime();
                    break;
                }

                mLastClickTime = SystemClock.elapsedRealtime();
                Utils.crashlyticsLog("Expense save option");
                // Both validations must pass; either may instead open a dialog that offers to save
                // as draft.
                if (doValidation() && validateCustomField()) {
                    // The report's expense limit is checked for the main expense plus any split
                    // parts before the async save starts.
                    if (isExpenseAddInReport(mReport, mExpense, splittedExpense, mSetting)) {
                        InsertOrUpdateExpenseInDatabase insertOrUpdateExpenseInDatabase = new InsertOrUpdateExpenseInDatabase();
                        insertOrUpdateExpenseInDatabase.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }else {
                        Utils.showToastMsg(context, context.getString(R.string.report_reach_limit_expenses, mSetting.getMaxExpensesPerReport().toString()));
                    }
                }
                break;
            case R.id.action_split:
                // Splitting needs the form in edit mode, since the split result changes the
                // expense.
                if (mode == Constants.VIEW_MODE) {

                    switchToEditMode();
                }
                Utils.crashlyticsLog("Expense split option");
                Intent intent = new Intent(this, ActSplitExpense.class);
                intent.putExtra("EXPENSE_ID", expenseLocalId);
                // An existing split list only gets the form's current description and amount in
                // its first part.
                if (splittedExpense != null && splittedExpense.size() > 0) {
                    if (et_description.getText() != null)
                        splittedExpense.get(0).setDescription(et_description.getText().toString());
                    splittedExpense.get(0).setAmount(obtainAmount());
                    splittedExpense.get(0).setValue(obtainAmount());
                    intent.putExtra("EXPENSE_LIST", 1);
                    // The copy is taken after part 0 was updated.
                    mOriginalExpenseList = new ArrayList<>();
                    if (splittedExpense == null) splittedExpense = new ArrayList<>();
                    mOriginalExpenseList = Utils.getCopyOfExpenseArrayList(splittedExpense);
                } else {
                    // Without a split, the list starts with one part built from the form's
                    // description, category, VAT lines, amount and currency.
                    splittedExpense = new ArrayList<>();
                    if (mExpenseDetail == null)
                        mExpenseDetail = new Expense();
                    if (et_description.getText() != null)
                        mExpenseDetail.setDescription(et_description.getText().toString());
                    if (mCategories != null)
                        mExpenseDetail.setCategory(mCategories);
                    if (mBillVats != null)
                        mExpenseDetail.setBill_vats(mBillVats);
                    mExpenseDetail.setAmount(obtainAmount());
                    mExpenseDetail.setValue(obtainAmount());
                    if (currency != null)
                        mExpenseDetail.setCurrency(currency.getCurrencyCode());
                    splittedExpense.add(mExpenseDetail);
                    mOriginalExpenseList = new ArrayList<>();
                    if (splittedExpense == null) splittedExpense = new ArrayList<>();
                    mOriginalExpenseList = Utils.getCopyOfExpenseArrayList(splittedExpense);
                    intent.putExtra("EXPENSE_LIST", 1);
                }
                // The result comes back as Constants.SPLIT in onActivityResult.
                startActivityForResult(intent, Constants.SPLIT);
                break;
            case android.R.id.home:
                Utils.crashlyticsLog("Expense Back option");
                onBackPressed();
                break;
        }

        // Every case falls through to the superclass, including home, which also ran
        // onBackPressed.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // While editing, the menu is rebuilt with save and split. Split is hidden for credit card
        // transactions.
        if (edit) {
            menu.clear();
            getMenuInflater().inflate(R.menu.menu_save_expense, menu);
            MenuItem menuItem = menu.findItem(R.id.action_split);
            menuItem.setVisible(true);
            if (mExpenseDetail != null) {
                if (mExpenseDetail.getCredit_card_transaction()) {
                    menuItem.setVisible(false);
                }
            }

        } else {

            // In view mode delete hides when canExpenseDelete says no or the report is paid by a
            // business or corporate card.
            menu.clear();
            getMenuInflater().inflate(R.menu.menu_expense_detail, menu);
            if (canEdit) {
                menu.setGroupVisible(R.id.expense_group, true);
                MenuItem expense_delete = menu.findItem(R.id.action_delete);
                if (expense_delete != null) {
                    expense_delete.setVisible(canExpenseDelete());
                    if (mReport != null && mReport.getPayment_method() != null && (mReport.getPayment_method().getType() == Constants.TYPE_BUSINESS_CREDIT_CARD ||
                            mReport.getPayment_method().getType() == Constants.TYPE_CORPORATE_CREDIT_CARD))
                        expense_delete.setVisible(false);
                }
            } else {
                menu.setGroupVisible(R.id.expense_group, false);
            }
            MenuItem menuItem = menu.findItem(R.id.action_split);
            if (mExpenseDetail != null) {
                if (mExpenseDetail.getCredit_card_transaction()) {
                    menuItem.setVisible(false);
                }
            }

        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Deletes an expense on the server and then locally; works only when online. expense_id is the
     * server id; 0 or below means the expense was never pushed, so only local cleanup runs.
     */
    private void deleteExpense(long expense_id) {
        if (NetworkUtils.isOnline(ExpenseDetailActivity.this)) {

            // A child expense linked to this one through its parent server id stays, but is
            // detached from its report after the delete.
            Expense childExpense = declareeRepo.getExpenseRepo().getChildExpenseByParentServerId(expense_id);
            long childServerId = 0;
            if (childExpense != null) {
                childServerId = childExpense.getExpenseId();
            }
            DialogUtils.launchProgress(this, getString(R.string.Loading));
            if (expense_id > 0) {
                long finalChildServerId = childServerId;
                declareeApi.deleteSpecificExpense(Preferences.getUserAuthorization(context), Preferences.getSelectedOrganization(context), expense_id).
                        enqueue(new Callback<DeleteResponse>() {
                            @Override
                            public void onResponse(Call<DeleteResponse> call, Response<DeleteResponse> response) {

                                String errorMessage = "";

                                // Non-success responses have their error body read so it can be
                                // sent with the error log.
                                if(response.code() != 200 && response.code() != 204 && response.code() != 201 && response != null) {
                                    try {
                                        errorMessage = response.errorBody().string();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                // Only 200 and 204 count as a successful delete.
                                if ((response.code() == 204) || (response.code() == 200)) {

                                    Utils.logLongEvent("Deleted_Expense", "ExpenseId", expense_id);
                                    // The expense is marked deleted, its resource mappings are
                                    // removed, and each attached resource is deleted by local id.
                                    deleteExpenseFromDb(expense_id);
                                    if (mExpenseDetail.getResources() != null && mExpenseDetail.getResources().size() > 0) {
                                        declareeRepo.getResourceMappingRepo().deleteExpenseResourseMapping(mExpenseDetail.getExpenseLocalId());
                                        for (Resources resources : mExpenseDetail.getResources()) {
                                            declareeRepo.getResourceRepo().deleteResourceByLocalId(resources.getLocalId());
                                        }
                                    }
                                    // The child's pull flag stays 0 if it was 0; any other value
                                    // becomes 2.
                                    if (finalChildServerId > 0) {
                                        int flag = childExpense.getPull_flag();
                                        if (flag != 0) {
                                            flag = 2;
                                        }
                                        declareeRepo.getExpenseRepo().clearReportIdAndUpdate(childExpense.getExpenseId(), flag);
                                    }
                                    try {
                                        DialogUtils.exitProgress();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Tells the trip screen to recompute report amounts.
                                    TripViewAct.UPDATE_REPORT_AMOUNT = 1;
                                    finish();

                                } else {
                                    try {
                                        DialogUtils.exitProgress();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // A failed delete leaves the screen open and only reports the
                                    // error to the server log.
                                    postErrorLogToServer(errorMessage, response.code(), expense_id);
                                }

                            }

                            @Override
                            public void onFailure(Call<DeleteResponse> call, Throwable t) {
                                try {
                                    DialogUtils.exitProgress();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Network failures show the proxy or connection error and are
                                // logged with Constants.ERROR_FAILURE_INT as code.
                                Utils.showProxyError(context, t.getCause(), t.getMessage(), null);
                                postErrorLogToServer(t.getMessage(), Constants.ERROR_FAILURE_INT, expense_id);
                            }
                        });
            } else {
                // Never pushed: the same local cleanup as after a successful server delete.
                Utils.logLongEvent("Deleted_Expense", "ExpenseId", expense_id);
                deleteExpenseFromDb(expense_id);
                if (mExpenseDetail.getResources() != null && mExpenseDetail.getResources().size() > 0) {
                    declareeRepo.getResourceMappingRepo().deleteExpenseResourseMapping(mExpenseDetail.getExpenseLocalId());
                    for (Resources resources : mExpenseDetail.getResources()) {
                        declareeRepo.getResourceRepo().deleteResourceByLocalId(resources.getLocalId());
                    }
                }
                if (childServerId > 0) {
                    int flag = childExpense.getPull_flag();
                    if (flag != 0) {
                        flag = 2;
                    }
                    declareeRepo.getExpenseRepo().clearReportIdAndUpdate(childExpense.getExpenseId(), flag);
                }

                try {
                    DialogUtils.exitProgress();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                TripViewAct.UPDATE_REPORT_AMOUNT = 1;
                finish();
            }

        } else {
            // Offline, nothing is deleted and a snackbar explains why.
            Snackbar.make(findViewById(R.id.coordinator_layout3), getString(R.string.delete_expense), Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Marks the expense with this server id as deleted in the selected organization; errors are
     * only logged.
     */
    private void deleteExpenseFromDb(long id) {
        try {
            declareeRepo.getExpenseRepo().markExpenseAsDeleted(id, Preferences.getSelectedOrganization(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An expense on a report is editable unless the report is submitted, checked, processed,
     * closed or finally approved. Without a report, it is editable when its status is 1, 4, 6 or
     * 0; 6 is the status generateExpenseObject writes for a draft saved after failed validation. A
     * new expense with no loaded record is always editable.
     */
    private boolean expenseCanEdit() {
        if (mExpenseDetail != null) {

            if (mExpenseDetail.getReport() != null) {
                return !(mExpenseDetail.getReport().getState() == Constants.ReportStatusSubmitted || mExpenseDetail.getReport().getState() == Constants.ReportStatusChecked ||
                        mExpenseDetail.getReport().getState() == Constants.ReportStatusProcessed || mExpenseDetail.getReport().getState() == Constants.ReportStatusClosed ||
                        mExpenseDetail.getReport().getState() == Constants.ReportStatusFinalApproved);
            }
            else return mExpenseDetail.getStatus() == 1
                    || mExpenseDetail.getStatus() == 4
                    || mExpenseDetail.getStatus() == 6
                    || mExpenseDetail.getStatus() == 0;
        }
        return true;
    }

    /**
     * Without a payment method deletion is allowed. With one, it is allowed only when the expense
     * is not a card transaction and the method is not business.
     */
    private boolean canExpenseDelete() {
        boolean bool = true;
        if (mExpenseDetail != null && mExpenseDetail.getPayment_method() != null) {
            bool = false;
            if (mExpenseDetail != null && mExpenseDetail.getPayment_method() != null &&
                    !mExpenseDetail.getCredit_card_transaction() && !mExpenseDetail.getPayment_method().isBusiness())
                bool = true;
        }
        return bool;
    }

    @Override
    public void onViewPhotoClick() {
        // PDFs open in an external viewer. From Android N a FileProvider content URI with read
        // permission is used, since file URIs cannot be shared there; older versions pass a file
        // URI.
        if (contentType.equals("application/pdf")) {
            File pdfFile = new File(filePath);
            Intent intent = new Intent(Intent.ACTION_VIEW);

            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The authority is the package name plus ".provider", which must match the
                    // provider declared for the app.
                    Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", pdfFile);
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(uri, "application/pdf");
                } else {
                    File file = new File(filePath);
                    intent.setDataAndType(Uri.fromFile(file), "application/pdf");
                }

                try {
                    Utils.showToastMsgShort(context, R.string.opening_file);

                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Other attachments open in the app's own ImageViewer with the local path.
            Intent intent = new Intent(context, ImageViewer.class);
            intent.putExtra("path", filePath);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }


    @Override
    public void onDeletePhotoClick() {
        // A stored attachment is only queued here and deleted from the database when saving
        // starts; an unsaved one (local id 0) is just dropped.
        if (resourceLocalId != 0)
            resourcesToBeDeleted.add(resourceLocalId);
        // List and adapter share positions, so the same index is removed from both.
        resourceNameList.remove(resourcePosition);
        resourceThumbnailAdapter.remove(resourcePosition);
    }

    /**
     * This is called to capture clicks should happen on elements that are
     * registered for on onClick listener
     *
     * @param view: view that is clicked
     */

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_reportsHolder:
                // The report picker gets the current tags, expense id and payment method id so it
                // can offer only reports this expense may join.
                Utils.pickItem(ExpenseDetailActivity.this, context, Constants.REPORT_CODE, Constants.TAG_TYPE_EXPENSE, mTag1, mTag2, mTag3, false, Preferences.getSelectedOrganization(context), expenseLocalId, paymentMethodId);
                break;
            case R.id.img_category_down:
            case R.id.tv_category:
            case R.id.title_category:
                Utils.pickItem(ExpenseDetailActivity.this, context, Constants.CATEGORY_CODE, Constants.CATEGORY_EXPENSE, null, null, null, false, Preferences.getSelectedOrganization(context), 0L, 0L);
                break;
            case R.id.ll_paymentMethodHolder:
                Utils.pickItem(ExpenseDetailActivity.this, context, Constants.PAYMENT_METHOD_CODE, Constants.PAYMENT_TYPE_EXPENSE, null, null, null, false, Preferences.getSelectedOrganization(context), 0L, 0L);
                break;
            case R.id.btn_dot:
                // Appends the locale's decimal separator once, only to a non-empty amount without
                // a separator. Example: "12" becomes "12." or "12,", while "" and "12.5" stay
                // unchanged.
                if (mode != Constants.VIEW_MODE) {
                    if (decimalFormat == 2) {
                        if (!et_amount.getText().toString().equals("") && !et_amount.getText().toString().contains(",") && !et_amount.getText().toString().contains(".")) {
                            et_amount.append(".");
                        }
                    } else if (decimalFormat == 1) {
                        if (!et_amount.getText().toString().equals("") && !et_amount.getText().toString().contains(",") && !et_amount.getText().toString().contains(".")) {
                            et_amount.append(",");
                        }
                    }
                }
                break;
            case R.id.ll_currency:
                Utils.pickCurrency(ExpenseDetailActivity.this, context, Constants.REQUEST_CURRENCY);
                break;
            case R.id.ll_vatHolder:
                Utils.crashlyticsLog("VAT HOLDER");
                VatDialog vatDialog = new VatDialog();
                if (mOrganization == null)
                    mOrganization = Helper.getOrganization(context);

                // Rates come from Utils.getVats using the category, country and organization. An
                // empty result clears the VAT state instead of opening the dialog.
                ArrayList<Vats> vats = Utils.getVats(mCategories, countryNameShort, mOrganization);
                if (vats == null || vats.size() <= 0) {
                    Utils.showToastMsgShort(context, R.string.no_vats);
                    onVatNoneClick();
                } else
                    VatDialog.newInstance(this, vats, true).show(getSupportFragmentManager(), "vatDialog");
                break;
            case R.id.ll_ExpenditureHolder:
                Utils.crashlyticsLog("Expenditure Holder");
                // The picker receives expType so it can offer only the expenditure kinds the
                // payment method supports.
                Intent pickerIntent = new Intent(ExpenseDetailActivity.this, ObjectPicker.class);
                pickerIntent.putExtra("expenditure", Constants.EXPENDITURE);
                pickerIntent.putExtra("type", expType);
                startActivityForResult(pickerIntent, Constants.EXPENDITURE);
                break;
            case R.id.ll_date_holder:
                Utils.crashlyticsLog("Date Holder");
                // The picker starts at the current date and answers through setDate or resetDate.
                DialogFragment newFragment = new com.zalvebex.declaree.dialogs.DatePickerDialog();
                newFragment.setCancelable(true);
                Bundle b = new Bundle();
                b.putString(Constants.KEY_REPORT_DATE, date);
                newFragment.setArguments(b);
                newFragment.show(getSupportFragmentManager(), "datePicker");

                break;
            case R.id.img_info_category:
                // The info icons are visible only when the category or tag has an explanation, so
                // the field is set when this runs.
                showDialogExplanation(mCategories.getExplanation());
                break;
            case R.id.img_tag1_down:
            case R.id.tv_tag1_title:
            case R.id.tv_tag1:
                Utils.pickItem(ExpenseDetailActivity.this, context, Constants.TAG1_CODE, Constants.TAG_TYPE_EXPENSE, null, null, null, false, Preferences.getSelectedOrganization(context), 0L, 0L);
                break;
            case R.id.img_info_tag1:
                showDialogExplanation(mTag1.getExplanation());
                break;
            case R.id.img_tag2_down:
            case R.id.tv_tag2_title:
            case R.id.tv_tag2:
                // The second-level picker gets the first tag as parent, and the third-level picker
                // gets the second tag.
                Utils.pickItem(ExpenseDetailActivity.this, context, Constants.TAG2_CODE, Constants.TAG_TYPE_EXPENSE, mTag1, null, null, false, Preferences.getSelectedOrganization(context), 0L, 0L);
                break;
            case R.id.img_info_tag2:
                showDialogExplanation(mTag2.getExplanation());
                break;
            case R.id.img_tag3_down:
            case R.id.tv_tag3_title:
            case R.id.tv_tag3:
                Utils.pickItem(ExpenseDetailActivity.this, context, Constants.TAG3_CODE, Constants.TAG_TYPE_EXPENSE, null, mTag2, null, false, Preferences.getSelectedOrganization(context), 0L, 0L);
                break;
            case R.id.img_info_tag3:
                showDialogExplanation(mTag3.getExplanation());
                break;
            case R.id.ll_countryHolder:
                // The country picker answers with request code COUNTRY, giving short and full
                // names.
                Utils.pickItem(ExpenseDetailActivity.this, context, Constants.COUNTRY, Constants.PAYMENT_TYPE_EXPENSE, null, null, null, false, Preferences.getSelectedOrganization(context), 0L, 0L);
                break;
        }

    }

    /**
     * This is called to set the picked date on the date textview
     *
     * @param "fromDateformatted" : picked date
     */
    @Override
    public void setDate(String fromDateformatted) {
        // Stores the raw date string for saving and shows it through DateUtil.
        date = fromDateformatted;
        tv_date.setText(DateUtil.formatToDisplayDate(fromDateformatted));
        tv_date.setTextColor(context.getResources().getColor(R.color.black_transparent));
    }

    /**
     * Brings back the default date: today for a new expense, or the stored date when editing. In
     * view mode only the color changes.
     */
    @Override
    public void resetDate() {
        if (mode == Constants.CREATE_MODE) {
            tv_date.setText(DateUtil.formatToDisplayDate(getCurrentDefaultDate()));
            date = getCurrentDefaultDate();
        } else if (mode == Constants.EDIT_MODE) {
            tv_date.setText(DateUtil.formatToDisplayDate(mExpenseDetail.getExpense_date()));
            date = mExpenseDetail.getExpense_date();
        }
        tv_date.setTextColor(context.getResources().getColor(R.color.black_transparent));
    }

    /**
     * Applies one VAT rate to the gross amount, replaces all VAT lines with one line, mirrors it
     * into split part 0 and shows the amount. A null rate or a rate of 0% or less clears VAT
     * instead.
     */
    @Override
    public void onVatItemClick(Vats oVats) {
        if (oVats == null) {
            onVatNoneClick();
            return;
        } else if (oVats.getPercentage() <= 0) {
            onVatNoneClick();
            return;
        }
        // A rate from another country first clears the VAT state; the method then goes on and
        // applies the chosen rate.
        if (countryNameShort != null && oVats != null && oVats.getCountry() != null && !countryNameShort.equals(oVats.getCountry()))
            onVatNoneClick();

        mVat = oVats;
        // VAT part contained in the gross amount
        double amount = obtainAmount();
        // Gross to net factor. Example: 121 at 21% gives factor 1.21, a net of 100 and VAT of 21.
        // The factor is 0 only when mVat is null.
        double percentage = (mVat != null) ? (mVat.getPercentage() / 100) + 1 : 0;
        double withoutVat = amount / percentage;
        if (amount == 0 && percentage == 0) {
            withoutVat = 0;
        }
        // A 100% rate counts the whole amount as VAT. Example: 50 at 100% gives VAT 50.
        double vatFinalValue = mVat != null && mVat.getPercentage() == 100 ? amount : amount - withoutVat;
        // Guards against a division that produced infinity.
        if (Double.isInfinite(vatFinalValue)) {
            vatFinalValue = 0;
        }

        BillVats billVats = new BillVats();
        billVats.setVat(oVats);
        billVats.setAmount(vatFinalValue);
        if (mBillVats == null) {
            mBillVats = new ArrayList<>();
        }
        // The list is cleared in place; other holders of the same list, such as split part 0, see
        // the change.
        mBillVats.clear();
        mBillVats.add(billVats);
        if (splittedExpense != null && splittedExpense.size() > 0) {
            splittedExpense.get(0).setBill_vats(mBillVats);
        }

        if (currency != null && currency.getSymbol() != null) {
            et_vatValue.setText(Utils.applyCurrency(Utils.getCurrencySymbol(currency.getSymbol()), Utils.setDecimal(currency.getCurrencyCode(), numberFormat).format(vatFinalValue)));
        } else {
            try {
                currency = Currency.getInstance("EUR");
                et_vatValue.setText(Utils.applyCurrency(Utils.getCurrencySymbol(currency.getSymbol()), Utils.setDecimal(currency.getCurrencyCode(), numberFormat).format(vatFinalValue)));
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }


        if (oVats != null && oVats.getPercentage() != 0) {
            tv_percentage.setText(String.valueOf(oVats.getPercentage()) + "%");
        }
        et_vatValue.setTextColor(context.getResources().getColor(R.color.black_transparent));
        // The VAT amount field can be typed in only for a single line with a positive rate and a
        // category without fixed VAT.
        if (mBillVats != null
                && mBillVats.size() <= 1
                && (mCategories == null || !mCategories.isVatFixed())
                && (mCategories == null || mCategories.getVats() == null || mCategories.getVats().size() < 1 || !mCategories.isVatFixed())
                && ((mBillVats == null || mBillVats.size() != 1 || !(mBillVats.get(0).getVat().getPercentage() <= 0)) && (mBillVats == null || mBillVats.size() != 0))){
            vatAmountEditable(true);
        }
        else vatAmountEditable(false);
    }

    /**
     * Keeps the rate of the single VAT line and replaces its amount with the typed value. Nothing
     * is stored in view mode or when there is no line with a rate, and isEditingVat is cleared on
     * every exit.
     */
    private void setVatAmountManually(double vatFinalValue) {

        if (mode == Constants.VIEW_MODE) {
            isEditingVat = false;
            return;
        }

        if (Double.isInfinite(vatFinalValue)) {
            vatFinalValue = 0;
        }

        Vats oVats = null;

        if (mBillVats != null && mBillVats.size() > 0) {
            oVats = mBillVats.get(0).getVat();
        }

        // Without an existing rate, a typed VAT amount has nothing to attach to and is ignored.
        if (oVats == null) {
            isEditingVat = false;
            return;
        }

        BillVats billVats = new BillVats();
        billVats.setVat(oVats);
        billVats.setAmount(vatFinalValue);
        if (mBillVats == null) {
            mBillVats = new ArrayList<>();
        }
        // Same single-line replacement as onVatItemClick, also mirrored into split part 0.
        mBillVats.clear();
        mBillVats.add(billVats);
        if (splittedExpense != null && splittedExpense.size() > 0) {
            splittedExpense.get(0).setBill_vats(mBillVats);
        }

        et_vatValue.setTextColor(context.getResources().getColor(R.color.black_transparent));
        et_vatValue.setSelection(et_vatValue.getText().length());
        isEditingVat = false;
    }

    /**
     * Clears the chosen rate and all VAT lines, shows a zero amount and locks the VAT amount
     * field.
     */
    @Override
    public void onVatNoneClick() {
        mVat = null;
        if (mBillVats != null)
            mBillVats.clear();

        // Falls back to EUR, saving it into currency, so the zero amount can be formatted.
        String currencySymbol = "EUR";
        if (currency != null && currency.getSymbol() != null) {
            currencySymbol = currency.getSymbol();
        } else {
            currency = Currency.getInstance("EUR");
            currencySymbol = currency.getSymbol();
        }

        et_vatValue.setText(Utils.applyCurrency(currencySymbol, Utils.setDecimal(currency.getCurrencyCode(), numberFormat).format(0)));
        tv_percentage.setText("");
        vatAmountEditable(false);
    }

    /**
     * View mode always disables the VAT amount field; otherwise bEditable decides.
     */
    private void vatAmountEditable(boolean bEditable) {
        if (mode == Constants.VIEW_MODE) {
            et_vatValue.setEnabled(false);
            et_vatValue.removeTextChangedListener(getVatAmoutChangeListener());
            return;
        }

        et_vatValue.setEnabled(bEditable);
        if (bEditable) {
            et_vatValue.addTextChangedListener(getVatAmoutChangeListener());
        } else {
            et_vatValue.removeTextChangedListener(getVatAmoutChangeListener());
        }
    }

    /**
     * Builds the VAT rates allowed for the category and country and opens the multiple VAT screen
     * with them and the current lines. The result comes back as REQUEST_VAT.
     */
    @Override
    public void onVatMultipleClick() {

        ArrayList<Vats> globalVatList, categoryVatList, vatList = new ArrayList<>();
        categoryVatList = new ArrayList<>();
        // gets the category vat list
        if (mCategories != null && mCategories.getVats() != null && mCategories.getVats().size() > 0) {
            categoryVatList = mCategories.getVats();
            // With a country, category rates for that country or with no country are kept if
            // enabled; without a country all category rates pass unfiltered.
            if (countryNameShort != null) {
                for (Vats vat : categoryVatList) {
                    if (countryNameShort.equals(vat.getCountry()) || (vat.getCountry() == null || vat.getCountry().equals("")))
                        if (vat.isEnabled())
                            vatList.add(vat);
                }
            } else vatList = categoryVatList;
        }

        // this is triggered if category vat list is empty
        else if (mCategories != null && (mCategories.getVats() == null || mCategories.getVats().size() == 0)) {
            // Organization rates stand in for a category that has none.
            globalVatList = mOrganization.getVats();
            if (countryNameShort != null) {
                for (Vats vat : globalVatList) {
                    if (countryNameShort.equals(vat.getCountry()) || (vat.getCountry() == null || vat.getCountry().equals("")))
                        if (vat.isEnabled())
                            vatList.add(vat);
                }
            } else {
                // Without a country only organization rates with no country are offered; enabled
                // is not checked in this branch.
                for (Vats vat : globalVatList) {
                    if (vat.getCountry() == null || vat.getCountry().equals(""))
                        vatList.add(vat);
                }
            }
        }

        // applicable when category is not set but country is
        else if (mCategories == null && countryNameShort != null) {
            globalVatList = mOrganization.getVats();
            for (Vats vat : globalVatList) {
                if (countryNameShort.equals(vat.getCountry()) || (vat.getCountry() == null || vat.getCountry().equals("")))
                    if (vat.isEnabled())
                        vatList.add(vat);
            }
        }

        // neither category nor country set: all organization vats, no additional checks
        else if (mCategories == null)
            vatList = mOrganization.getVats();

        // The final list depends on the country feature, not only on the filters above.
        Intent intent = new Intent(this, MultipleVatList.class);

        ArrayList<Vats> userVatList = new ArrayList<>();
        // With countries switched off, only enabled rates without a country reach the screen.
        if (mSetting != null && !mSetting.isCountry_enabled()) {
            for (Vats vat : vatList) {
                if (vat.getCountry() == null || vat.getCountry().equals(""))
                    if (vat.isEnabled())
                        userVatList.add(vat);
            }
            intent.putExtra("EXTRAS_USER_VAT_LIST", userVatList);
        } else {
            intent.putExtra("EXTRAS_USER_VAT_LIST", vatList);
        }

        // Current lines are sent so the screen opens with the existing split of rates.
        intent.putExtra("EXTRAS_VAT_LIST", mBillVats);
        if (currency == null || currency.getSymbol() == null)
            currency = Currency.getInstance("EUR");
        try {
            intent.putExtra("EXTRAS_CURRENCY_UNIT", currency.getSymbol());
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // The symbol sent with EXTRAS_CURRENCY_UNIT lets the screen show amounts in the expense
        // currency.
        startActivityForResult(intent, Constants.REQUEST_VAT);
    }

    /**
     * Replaces the VAT lines with the given ones, dropping zero amounts. It shows the sum and a
     * list of rates, then decides whether the amount field is editable. Null clears everything.
     */
    private void updateVat(ArrayList<BillVats> billVats) {
        float flTotalPrice = 0;

        // The input is copied first, because mBillVats itself may have been passed in and is
        // replaced below.
        ArrayList<BillVats> tempBillVats = new ArrayList<>();
        if (billVats != null) {
            tempBillVats.addAll(billVats);
        } else {
            tempBillVats.clear();
        }

        if (mBillVats == null) {
            mBillVats = new ArrayList<>();
            mVat = null;
        } else {
            mBillVats = new ArrayList<>();
            mVat = null;
        }

        StringBuilder sb = new StringBuilder();
        // Example: lines of 21% at 2.10, 9% at 0.90 and 0% at 0 keep the first two, sum 3.00 and
        // show "(21.0%, 9.0%)".
        for (BillVats oBillVats : tempBillVats) {
            if (oBillVats.getAmount() != 0) {
                flTotalPrice += oBillVats.getAmount();
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(oBillVats.getVat().getPercentage()).append("%");
                mBillVats.add(oBillVats);
            }
        }

        if (currency == null || currency.getSymbol() == null) {
            currency = Currency.getInstance("EUR");
        }
        // The sum is kept in a float, then formatted with the currency's decimals.
        et_vatValue.setText(Utils.applyCurrency(currency.getSymbol(), Utils.setDecimal(currency.getCurrencyCode(), numberFormat).format(flTotalPrice)));

        if (sb.length() > 0 && !"0".equals(sb.toString())) {
            tv_percentage.setText(String.format("(%s)", sb));
        } else {
            tv_percentage.setText("");
        }

        // Same rule as onVatItemClick: typing is allowed only for one positive-rate line without
        // fixed category VAT.
        if (mBillVats != null
                && mBillVats.size() <= 1
                && (mCategories == null || !mCategories.isVatFixed())
                && (mCategories == null || mCategories.getVats() == null || mCategories.getVats().size() < 1 || !mCategories.isVatFixed())
                && ((mBillVats == null || mBillVats.size() != 1 || !(mBillVats.get(0).getVat().getPercentage() <= 0)) && (mBillVats == null || mBillVats.size() != 0))){
            vatAmountEditable(true);
        }
        else vatAmountEditable(false);
    }
    /**
     * set components enable disable && visibility On Layout and Display && Hide triggers for different modes
     */
    private void setEnableDisableComponents() {
        // mode 1 is view only

        if (mode == Constants.VIEW_MODE) {
            // View mode disables every input and hides the pickers' arrows.
            et_description.setEnabled(false);
            et_amount.setEnabled(false);
            ll_categoryHolder.setEnabled(false);
            tv_category.setClickable(false);
            title_category.setClickable(false);
            img_category.setClickable(false);
            ll_tag1Holder.setEnabled(false);
            ll_tag2Holder.setEnabled(false);
            ll_tag3Holder.setEnabled(false);
            ll_reportHolder.setEnabled(false);
            ll_dateHolder.setEnabled(false);
            ll_paymentHolder.setEnabled(false);
            ll_vatHolder.setEnabled(false);
            ll_currency.setEnabled(false);
            mLlExpenditureHolder.setEnabled(false);
            img_currency.setVisibility(View.GONE);
            img_currency.setVisibility(View.GONE);
            img_payment.setVisibility(View.GONE);
            img_category.setVisibility(View.GONE);
            img_report.setVisibility(View.GONE);
            img_tag1.setVisibility(View.GONE);
            img_tag2.setVisibility(View.GONE);
            img_tag3.setVisibility(View.GONE);
            mImgExpenditureDownExp.setVisibility(View.GONE);
            ck_billable.setEnabled(false);
            // In view mode the country row shows only when the intent's expense has a country.
            if (mExpense.getCountryName()!=null)
            {
                mll_countryHolder.setVisibility(View.VISIBLE);
                mimg_country_down.setVisibility(View.GONE);
                mll_countryHolder.setClickable(false);
            }else {
                mll_countryHolder.setVisibility(View.GONE);
            }
            // A fixed-VAT category shows the VAT row locked; without rates it hides the row and
            // empties the lines.
            if (mCategories!=null&&mCategories.isVatFixed()){
                ll_vatHolder.setVisibility(View.VISIBLE);
                ll_vatHolder.setEnabled(false);
                vatAmountEditable(false);
                if (mCategories.getVats()!=null&& mCategories.getVats().size()>0){

                }else {
                    mBillVats = new ArrayList<>();
                    ll_vatHolder.setVisibility(View.GONE);
                }

            }
            // When countries are enabled, the country row is made tappable again, even in view
            // mode.
            if (mSetting!=null&&mSetting.isCountry_enabled())
            {
                mimg_country_down.setVisibility(View.VISIBLE);
                mll_countryHolder.setClickable(true);
                mll_countryHolder.setEnabled(true);
            }

        } else {
            // An expense on a report paid by a non-personal method keeps its report and payment
            // method, so both rows are locked.
            if(mReport!=null&&mReport.getPayment_method()!=null) {
                if (mReport.getPayment_method().getType().intValue() != Constants.TYPE_PERSONAL) {
                    ll_reportHolder.setEnabled(false);
                    img_report.setVisibility(View.GONE);
                    ll_paymentHolder.setEnabled(false);
                    img_payment.setVisibility(View.GONE);
                } else{
                    ll_reportHolder.setEnabled(true);
                    img_report.setVisibility(View.VISIBLE);
                    ll_paymentHolder.setEnabled(true);
                    img_payment.setVisibility(View.VISIBLE);
                }
            }else{
                ll_reportHolder.setEnabled(true);
                img_report.setVisibility(View.VISIBLE);
                ll_paymentHolder.setEnabled(true);
                img_payment.setVisibility(View.VISIBLE);
            }
            et_description.setEnabled(true);
            et_amount.setEnabled(true);
            ll_categoryHolder.setEnabled(true);
            tv_category.setClickable(true);
            title_category.setClickable(true);
            img_category.setClickable(true);
            ll_tag1Holder.setEnabled(true);
            ll_tag2Holder.setEnabled(true);
            ll_tag3Holder.setEnabled(true);
            ll_dateHolder.setEnabled(true);
            ll_vatHolder.setEnabled(true);
            // The VAT row appears only with app VAT input on, and a fixed-VAT category locks it as
            // in view mode.
            if (mSetting!=null&&mSetting.isApp_input_vat()){
                ll_vatHolder.setVisibility(View.VISIBLE);
                if (mCategories!=null&&mCategories.isVatFixed()){
                    ll_vatHolder.setEnabled(false);
                    vatAmountEditable(false);
                    if (mCategories.getVats()!=null&& mCategories.getVats().size()>0){

                    }else {
                        mBillVats = new ArrayList<>();
                        ll_vatHolder.setVisibility(View.GONE);
                    }

                }
            }else {
                ll_vatHolder.setVisibility(View.GONE);
            }

            mLlExpenditureHolder.setEnabled(true);

            // With a fixed currency in settings, the currency row cannot be tapped.
            if (mSetting!=null&&mSetting.isCurrency_fixed())
            {
                ll_currency.setEnabled(false);
                ll_currency.setClickable(false);
                img_currency.setVisibility(View.GONE);
            }else {
                ll_currency.setEnabled(true);
                ll_currency.setClickable(true);
                img_currency.setVisibility(View.VISIBLE);
            }
            img_currency.setVisibility(View.VISIBLE);
            img_category.setVisibility(View.VISIBLE);
            img_tag1.setVisibility(View.VISIBLE);
            img_tag2.setVisibility(View.VISIBLE);
            img_tag3.setVisibility(View.VISIBLE);
            mImgExpenditureDownExp.setVisibility(View.VISIBLE);
            ck_billable.setEnabled(true);
            // Without a stored country, edit mode takes the organization's default country, or
            // turns on live location when there is none.
            if (mExpense!=null){
                if (mExpense.getCountryName()!=null)
                {
                    if (mSetting!=null&&mSetting.isCountry_enabled())
                    {
                        mimg_country_down.setVisibility(View.VISIBLE);
                        mll_countryHolder.setClickable(true);
                        mll_countryHolder.setEnabled(true);
                    }

                }else {

                    if (mSetting!=null&&mSetting.isCountry_enabled())
                    {
                        mll_countryHolder.setVisibility(View.VISIBLE);
                        mimg_country_down.setVisibility(View.VISIBLE);
                        mll_countryHolder.setClickable(true);
                        mll_countryHolder.setEnabled(true);
                        // countryAlreadySet stops a later location result from replacing this
                        // default.
                        if (Preferences.getDefaultCountry(context, Preferences.getSelectedOrganization(context)) != null) {
                            countryNameShort = Preferences.getDefaultCountry(context, Preferences.getSelectedOrganization(context));
                            countryAlreadySet = true;
                            mtv_countryName.setText(Utils.getFullCountryNameByShortName(countryNameShort));
                            liveCurrentLocation = false;
                        } else {
                            liveCurrentLocation = true;
                        }

                    }else {
                        // With countries switched off, no location result will fill the field.
                        liveCurrentLocation = false;
                        mimg_country_down.setVisibility(View.GONE);
                        mll_countryHolder.setClickable(false);
                        mll_countryHolder.setEnabled(false);
                    }

                }
            }
            // Card transactions keep their amount, date, payment method and currency; the menu is
            // rebuilt so split is hidden.
            if (mExpenseDetail!=null&&mExpenseDetail.getCredit_card_transaction()){
                et_amount.setEnabled(false);
                ll_dateHolder.setEnabled(false);
                ll_paymentHolder.setEnabled(false);
                ll_currency.setEnabled(false);
                invalidateOptionsMenu();
            }
        }
    }

    /**
     * Reads every intent extra in a fixed order. Mode must be known before setupComponents, and an
     * expired organization or missing login ends the screen. Each single extra read is wrapped so
     * a bad value does not stop the rest.
     */
    private void handleExtras() {
        try {
            fromTrip = getIntent().getBooleanExtra("trip", false);
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            // Tag ids from the caller; 0 means none was sent.
            reportTag1Id= getIntent().getLongExtra("report_tag1_id",0L);
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            reportTag2Id= getIntent().getLongExtra("report_tag2_id",0L);
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            reportTag3Id= getIntent().getLongExtra("report_tag3_id",0L);
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            // A missing id gives a null method, and the log line then throws, which is caught, so
            // mPaymentMethod stays null.
            mPaymentMethod = DeclareeRepo.getInstance().getPaymentMethodRepo().getPaymentMethodById(getIntent().getLongExtra("PAYMENT_METHOD", 0L));
            Log.d(TAG, "handleExtras: "+mPaymentMethod.getName());
        }
        catch (Exception e){
            e.printStackTrace();
        }
        // The caller can ask to start the gallery or camera at once; both results arrive later
        // through onActivityResult.
        if (getIntent().hasExtra(Constants.EXTRAS_REQUEST_IMAGE)) {
            switch (getIntent().getIntExtra(Constants.EXTRAS_REQUEST_IMAGE, 0)) {
                case Constants.REQUEST_IMAGE_FROM_GALLERY: {
                    onSelectPictureClicked();
                    break;
                }
                case Constants.REQUEST_IMAGE_FROM_CAMERA: {
                    onTakeImageClicked();
                    break;
                }
            }
        } else if (getIntent().hasExtra(Constants.EXTRAS_ACCESS_PDF)) {
            // A shared PDF is attached right away. When Utils.noGmail is 1, FileUtils resolves the
            // path; otherwise it goes through a file URL.
            try {
                if (Utils.noGmail == 1) {
                    imageFile = FileUtils.getFile(context, Utils.pdfPath);
                } else {
                    imageFile = new File(Uri.parse(ExpenseDetailActivity.convertToFileURL(Utils.pdfPath.getPath())).getPath());
                }
            } catch (Exception e) {
                e.printStackTrace();
                Utils.showToastMsgShort(context, R.string.error_occured);
            }

            try {
                // Mode 1 keeps the PDF as it is instead of passing it through
                // ImageHelper.checkFile.
                new ExpenseDetailActivity.ImageProcessingAsyncTask().execute(1);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // The expense's local id travels under the key of the string resource expense.
        if (this.getIntent().hasExtra(getString(R.string.expense))) {
            expenseLocalId = getIntent().getLongExtra(getString(R.string.expense), 0L);
        }

        if (this.getIntent().hasExtra("report_id")) {
            reportId = getIntent().getLongExtra("report_id", 0L);
        }
        // Only presence counts for these two flags; the value is not read here.
        if (this.getIntent().hasExtra("fromTrip")) {
            FROM_TRIP = true;
        }
        if (this.getIntent().hasExtra("fromReport")) {
            FROM_REPORT = true;
        }


        // Without an explicit mode, a new expense is created, but only for a logged-in user whose
        // organization exists locally and has not expired.
        if (getIntent().hasExtra(Constants.KEY_MODE)) {
            mode = getIntent().getIntExtra(Constants.KEY_MODE, 0);
        } else {
            // With a login but no stored organization, only a toast appears, and mode stays at its
            // default.
            Organization expiredOrg = declareeRepo.getOrganizationRepo().getOrganizationExpired(Preferences.getSelectedOrganization(context));
            if (Preferences.getIsUserLogIn(context)) {
                if (expiredOrg != null) {
                    if (expiredOrg.isExpired()) {
                        Utils.showToastMsgShort(context, R.string.organization_expired);
                        onBackPressed();
                        return;
                    } else {
                        mode = Constants.CREATE_MODE;
                    }
                } else {
                    Utils.showToastMsgShort(context, R.string.plz_sync_org_data);
                }

            } else {
                // Without a login the splash screen opens and this activity finishes.
                Utils.showToastMsgShort(context, R.string.login_first);
                Intent intent = new Intent(this, SplashActivity.class);
                startActivity(intent);
                finish();
            }
        }

        // The full expense object overrides expenseLocalId with its own local id.
        if (getIntent().hasExtra("expenseObject")){
            mExpense= (Expense) getIntent().getSerializableExtra("expenseObject");
            expenseLocalId=mExpense.getExpenseLocalId();
        }

        try {
            // This fromReport is read as an int, unlike the presence check above, and also loads
            // the report for report_id.
            if (getIntent().getIntExtra("fromReport",0)>0){
               fromReport=true;
                try {
                    mReport=declareeRepo.getReportRepo().getReportData(getIntent().getLongExtra("report_id",0L));
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Opens the scanning camera with the count of attachments and the currency. For a picked image
     * it also passes the original path and the name of a new output file. The result comes back as
     * SCAN_OCR.
     */
    private void startCameraView(int mode, String filePath, String BaseFileName,ArrayList<Resources> resourceNameList) {
        GalleroSDK mIsLicenseValid = new GalleroSDK(this);
        int mRESOURCES = 0;
        // The count is read from the field, not from the parameter, but only when the parameter
        // list is non-empty.
        if (resourceNameList!=null&&resourceNameList.size()>0) {
            mRESOURCES = this.resourceNameList.size();

        }
         // Without a valid Gallero license no camera screen is opened; only a toast is shown.
         if (mIsLicenseValid.isLicenseValid()) {
             Utils.crashlyticsLog("OCR ENABLED startCameraView");
            // imageFile is set to the output file here, and the SCAN_OCR result processes it
            // unless the scan returns a PDF path.
            Intent cameraIntent = new Intent(this, ScanCamera.class);

            imageFile = ImageHelper.getOutputMediaFile(this);

            cameraIntent.putExtra("MODE", mode);
            cameraIntent.putExtra("RESOURCES", mRESOURCES);
            // The label's currency is sent first, then local settings, then the settings currency.
            if (!TextUtils.isEmpty(tv_currency.getText().toString())) {
                cameraIntent.putExtra("CURRENCY_CODE", "" + tv_currency.getText());
            } else {
                LocalSetting mSetting = DeclareeRepo.getInstance().getSettingLocalRepo().getLocalSettings(Preferences.getSelectedOrganization(context), Preferences.getCurrentUser(context));
                if (mSetting != null) {
                    cameraIntent.putExtra("CURRENCY_CODE", "" + mSetting.getCurrency());
                } else {
                    cameraIntent.putExtra("CURRENCY_CODE", "" + this.mSetting.getCurrency());
                }
            }

            // Card status is sent for every mode except 1 and 3, and only for a loaded expense.
            if (mode!=3&&mode!=1){
                if (mExpenseDetail!=null)
                cameraIntent.putExtra("CREDIT", mExpenseDetail.getCredit_card_transaction());
            }
            if (mode == Constants.PICK_IMAGE) {
                cameraIntent.putExtra("PATH", filePath);
                cameraIntent.putExtra("NEW_PATH", imageFile.getName());
                Log.d(TAG, "startCameraView: PATH -> "+filePath);
                Log.d(TAG, "startCameraView: NEW_PATH Name -> "+imageFile.getName());
            } else {
                cameraIntent.putExtra("PATH", imageFile.getAbsolutePath());
            }
            // Back in onActivityResult, SCAN_OCR copies amount, currency, date and VAT into the
            // form.
            startActivityForResult(cameraIntent, Constants.SCAN_OCR);
        } else {
            Utils.showToastMsg(context, "In-Valid Gallero");
        }
    }

  /**
   * Takes a photo with the custom camera screen when that preference is 1. Otherwise the system
   * camera writes into a file from ImageHelper.
   */
  protected void onTakeImageClicked() {
        FileUtils.createFolder();
        final boolean scanFailure = Utils.scanFailure;
        // The custom camera hands its file back through imageFileCamera, which onResume picks up.
        if (Preferences.getCustom_camera(context) == 1) {
            startActivity(new Intent(this, DeclareeCamera.class));
        } else {
            // The target file is kept in imageFile, because the camera result carries no data and
            // ImageProcessingAsyncTask reads the field.
            imageFile = ImageHelper.getOutputMediaFile(this);
            Uri photoUri = ImageHelper.getUri(getApplicationContext(), imageFile);

            if (!ImageHelper.isExternalStorageWritable()) {
                Utils.showToastMsgShort(this, R.string.external_stor_deny);
            } else if (photoUri == null) {
                Utils.showToastMsgShort(this, R.string.failed_to_create_dir);

            } else {
                final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

                // Before Android N, each app that can handle the capture intent is granted read
                // and write access to the URI explicitly.
                if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(captureIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        context.grantUriPermission(packageName, photoUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                }

                try {
                    startActivityForResult(captureIntent, Constants.REQUEST_IMAGE_FROM_CAMERA);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

  /**
   * Opens the system chooser for images and PDFs from getFileChooserIntent; EXTRA_LOCAL_ONLY asks
   * for content on the device only.
   */
  protected void onSelectPictureClicked() {
        final Intent pickerChooser = getFileChooserIntent();
        pickerChooser.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        final Intent chooserIntent = Intent.createChooser(pickerChooser, getString(R.string.select_img));
        startActivityForResult(chooserIntent, Constants.REQUEST_IMAGE_FROM_GALLERY);

    }
  /**
   * Adds one row per violation with an icon for error, warning or notice and the description text.
   * Rows are only added, never cleared.
   */
  private void setupViolations() {
        if (mViolationList != null && mViolationList.size() > 0) {
            ll_violationPanel.setVisibility(View.VISIBLE);
            for (int i = 0; i < mViolationList.size(); i++) {


                LinearLayout layout = new LinearLayout(context);
                LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                layout.setOrientation(LinearLayout.HORIZONTAL);
                layout.setLayoutParams(layoutparams);

                TextView tv = new TextView(context);
                ImageView img = new ImageView(context);
                tv.setTextColor(getResources().getColor(R.color.black));
                // Icons need API 16 (JELLY_BEAN) for setBackground; older versions show the text
                // only.
                if (mViolationList.get(i).getType().intValue() == Constants.VIOLATION_TYPE_ERROR) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        img.setBackground(getResources().getDrawable(R.drawable.ic_ban_circle));
                    }
                }
                if (mViolationList.get(i).getType().intValue() == Constants.VIOLATION_TYPE_WARNING) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        img.setBackground(getResources().getDrawable(R.drawable.ic_alert_triangle));
                    }
                }

                if (mViolationList.get(i).getType().intValue() == Constants.VIOLATION_TYPE_NOTICE) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        img.setBackground(getResources().getDrawable(R.drawable.ic_info));
                    }
                }


                tv.setGravity(Gravity.CENTER_VERTICAL);
                tv.setText(mViolationList.get(i).getDescription());
                tv.setTextSize(16);

                // Icon size and margins are in raw pixels, not density-independent units.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(40, 40);
                lp.setMargins(16, 5, 16, 0);
                img.setLayoutParams(lp);

                layout.setGravity(Gravity.CENTER_VERTICAL);
                layout.addView(img);
                layout.addView(tv);

                ll_violations.addView(layout);
            }
        }
    }

    /**
     * Handles every result of the pickers and cameras this screen opens, keyed on requestCode. A
     * result of -1 (RESULT_OK) applies the value. The barcode scanner result and a RESULT_NONE
     * from the report picker are handled after the switch.
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: code == " + requestCode);
        // Releases Utils.LOCK, a global flag, whatever the result.
        Utils.LOCK = 0;
        // Scanning or picking an image makes the form editable even if the user cancelled.
        if (requestCode == Constants.SCAN_OCR || requestCode == Constants.REQUEST_IMAGE_FROM_GALLERY) {
            edit = true;
        }
        if (resultCode == -1) {
            switch (requestCode) {
                case Constants.CATEGORY_CODE:
                    // The old category is kept to decide below whether the VAT rate must be
                    // cleared.
                    Categories tempCategory = mCategories;
                    mCategories = (Categories) data.getSerializableExtra("result");
                    try {
                        // The picker result is swapped for the full stored category with the same
                        // id, including its VAT list.
                        mCategories = DeclareeRepo.getInstance().getCategoryRepo().getCategory(mCategories.getId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    setupCategories(mCategories);

                    if (splittedExpense != null && splittedExpense.get(0) != null) {
                        splittedExpense.get(0).setCategory(mCategories);
                    }

                    // After a change of category, a rate not in the new category's list is
                    // cleared, unless the new category has fixed VAT. Any exception also clears
                    // VAT.
                    try {
                        if (tempCategory != null && tempCategory.getId() > 0) {
                            if (!tempCategory.getId().equals(mCategories.getId())) {
                                if ((!mCategories.isVatFixed()
                                        && (mCategories.getVats() != null && mCategories.getVats().size() > 0) &&
                                        !Utils.isVatinCategory(mCategories.getVats(), mVat))) {
                                    onVatNoneClick();
                                }
                            }
                        } else {
                            if ((mCategories != null && mCategories.getVats() != null) && (mCategories.getVats().size() > 0
                                    && !Utils.isVatinCategory(mCategories.getVats(), mVat) && !mCategories.isVatFixed())) {
                                onVatNoneClick();
                            }
                        }
                    } catch (Exception e) {
                        onVatNoneClick();
                        e.printStackTrace();
                    }

                    // A file handed in through sendImageFile or sendImageFile2 is attached once a
                    // category has been picked.
                    if (uploadFile == 1) {
                        if (staticImageFile2 == null)
                            imageFile = staticImageFile;
                        else
                            imageFile = staticImageFile2;
                        new ImageProcessingAsyncTask().execute(0);
                    }

                    // A new category may change which reports fit, so smart report runs again
                    // without the last selected report.
                    setupSmartReport(false);
                    break;
                case Constants.TAG1_CODE:
                    // Clearing the first tag clears the lower two levels as well.
                    mTag1 = (Tags) data.getSerializableExtra("result");
                    if (mTag1 == null) {
                        mTag2 = null;
                        mTag3 = null;
                    }

                    // A different first tag clears the lower levels, and with one tag per report
                    // also the report.
                    if (mTag1 != null) {
                        if (mTag1temp != null) {
                            if (!mTag1temp.getId().equals(mTag1.getId())) {
                                mTag2 = null;
                                mTag3 = null;
                                // The report is also cleared through setupReports, so the label
                                // shows None.
                                if (mSetting.isOne_tag_per_report()) {
                                    mReport = null;
                                    setupReports(mReport);
                                }
                            }
                        }
                    }
                    setupTags(mTag1, mTag2, mTag3);
                    setupSmartReport(false);
                    break;
                case Constants.TAG2_CODE:
                    // Same rule one level down: clearing or changing the second tag clears the
                    // third.
                    mTag2 = (Tags) data.getSerializableExtra("result");
                    if (mTag2 == null) {
                        mTag3 = null;
                    }

                    if (mTag2 != null) {
                        if (mTag2temp != null) {
                            if (!mTag2temp.getId().equals(mTag2.getId())) {
                                mTag3 = null;
                                if (mSetting.isOne_tag_per_report()) {
                                    mReport = null;
                                    setupReports(mReport);
                                }
                            }
                        }
                    }

                    setupTags(mTag1, mTag2, mTag3);
                    setupSmartReport(false);
                    break;
                case Constants.TAG3_CODE:
                    // With one tag per report, any third-level pick drops the report.
                    mTag3 = (Tags) data.getSerializableExtra("result");
                    if (mSetting.isOne_tag_per_report()) {
                        mReport = null;
                        setupReports(mReport);
                    }
                    setupTags(mTag1, mTag2, mTag3);
                    setupSmartReport(false);
                    break;
                case Constants.REPORT_CODE:
                    // The picked report is reloaded by local id; the loaded object replaces
                    // mReport only when its hash differs or one of the two is null.
                    Report re = (Report) data.getSerializableExtra("result");
                    Report tempReport = declareeRepo.getReportRepo().getReportData(re.getLocal_id());
                    Report previousReport = mReport;

                    if (mReport != null && tempReport != null) {
                        if (!mReport.getHash().equals(tempReport.getHash())) {
                            mReport = tempReport;
                        }
                    } else {
                        mReport = tempReport;
                    }

                    // If the report has no room for this expense, the report picked before stays.
                    // The toast shows the configured maximum.
                    if (isExpenseAddInReport(mReport, mExpense, splittedExpense, mSetting))
                        setupReports(mReport);
                    else {
                        mReport = previousReport;

                        Utils.showToastMsg(context, context.getString(R.string.report_reach_limit_expenses, mSetting.
                                getMaxExpensesPerReport().toString()));
                    }
                    break;
                // Copies description, category, VAT lines and amount from split part 0 back into
                // the form.
                case Constants.SPLIT:
                    if (mExpenseDetail == null)
                        if (mode == Constants.CREATE_MODE)
                            mExpenseDetail = new Expense();

                    // In edit mode mExpenseDetail is already set from loading or an earlier save.
                    mExpenseDetail.setDescription(splittedExpense.get(0).getDescription());
                    mExpenseDetail.setCategory(splittedExpense.get(0).getCategory());
                    mExpenseDetail.setCategoryId(splittedExpense.get(0).getCategoryId());
                    mExpenseDetail.setBill_vats(splittedExpense.get(0).getBill_vats());
                    mExpenseDetail.setAmount(splittedExpense.get(0).getAmount());
                    mExpenseDetail.setValue(splittedExpense.get(0).getAmount());
                    amount = mExpenseDetail.getAmount();

                    et_description.setText(mExpenseDetail.getDescription());
                    setupCategories(mExpenseDetail.getCategory());
                    // Part 0 without VAT lines clears the rate and the lines.
                    if (splittedExpense.get(0).getBill_vats() != null && splittedExpense.get(0).getBill_vats().size() > 0) {
                        setupBillVats(mExpenseDetail.getBill_vats());
                    } else {
                        mVat = null;
                        mBillVats = null;
                        onVatNoneClick();
                    }
                    // Redraws the amount from the amount field set above.
                    setupAmount();

                    break;
                case Constants.PAYMENT_METHOD_CODE:
                    // paymentMethodId still holds the previous method's id here, because
                    // paymentMethodSetup below updates it. An unfitting report is cleared.
                    mPaymentMethod = (PaymentMethod) data.getSerializableExtra("result");
                    if (!Utils.canAddExpenseWithTagPerReport(mSetting, mExpense, mTag1, mTag2, mTag3, mReport, 0L, paymentMethodId)) {
                        setupReports(null);
                    }

                    // Count 1 resets the expenditure to business for the new method.
                    paymentMethodSetup(mPaymentMethod, 1);
                    setupSmartReport(false);
                    break;
                case Constants.CUSTOM_FIELD_CODE:
                    Log.d(TAG, "onActivityResult: -----------------------------START");
                    // The picker returns the chosen option and the field id in cus_field_id.
                    CustomFieldOptions cfo = (CustomFieldOptions) data.getSerializableExtra("result");
                    long id = data.getLongExtra("cus_field_id", 0L);
                    Log.d(TAG, "onActivityResult: id ->" + id);

                    // A real option (server id above 0) is stored as JSON, and the values of the
                    // field's child fields are removed, since they belonged to the old option.
                    if (cfo.getServerId() > 0L) {
                        putCustomFieldOptionValue(cfo.getFieldId(), cfo);
                        resetChildValue(cfo.getFieldId());
                    } else {
                        // A cleared option deletes the stored value for this expense and field,
                        // then drops the map entry.
                        if (mExpense != null && mExpense.getExpenseLocalId() != 0) {
                            declareeRepo.getCustomFieldValueRepo().deleteValueByExpense(mExpense.getExpenseLocalId(),
                                    id);
                        }
                        putCustomFieldOptionValue(id, null);
                        customeFieldValue.remove(cfo.getFieldId());
                    }
                    setupCustomFields();
                    Log.d(TAG, "onActivityResult: -----------------------------END");
                    break;
                case Constants.SCAN_OCR:
                    Utils.crashlyticsLog("SCAN_OCR result ");
                    String path = data.getStringExtra("PDF_PATH");
                    // Card transactions keep their data, so OCR results are ignored.
                    if (mExpenseDetail != null && mExpenseDetail.getCredit_card_transaction()) {
                        Utils.showToastMsgShort(context, getString(R.string.ocr_disabled));
                    } else {
                        double ocr_amount = data.getDoubleExtra("AMOUNT", 0);
                        String ocr_currency = data.getStringExtra("CURRENCY");

                        data.getStringExtra("LANGUAGE");

                        String ocr_date = data.getStringExtra("DATE");
                        String ocr_button = data.getStringExtra("OCR_BUTTON");

                        // OCR fills amount, currency, date and VAT only for the first attachment,
                        // so later scans do not overwrite entered data.
                        if (resourceNameList == null || resourceNameList.size() == 0) {
                            if (ocr_currency != null && !ocr_currency.equals("")) {
                                Log.d(TAG, "onActivityResult: " + ocr_currency);
                                currency = Currency.getInstance(ocr_currency);
                                Log.d(TAG, "onActivityResult: OCR currency -> " + currency);
                                tv_currency.setText(currency.getCurrencyCode());
                                // Green marks values taken with the use photo button; the OCR blue
                                // color marks the other case.
                                if (ocr_button.equals(Constants.usePhoto)) {
                                    tv_currency.setTextColor(context.getResources().getColor(R.color.green));
                                } else {
                                    tv_currency.setTextColor(context.getResources().getColor(R.color.ocr_blue));
                                }
                            }

                            if (ocr_amount > 0) {
                                amount = ocr_amount;
                                setupAmount();

                                if (ocr_button.equals(Constants.usePhoto)) {
                                    et_amount.setTextColor(context.getResources().getColor(R.color.green));
                                } else {
                                    et_amount.setTextColor(context.getResources().getColor(R.color.ocr_blue));
                                }

                                Log.d(TAG, "onActivityResult: OCR amount -> " + amount);
                            }

                            if (ocr_date != null && !ocr_date.equals("")) {
                                date = ocr_date;
                                Log.d(TAG, "onActivityResult: OCR date -> " + date);

                                try {
                                    tv_date.setText(DateUtil.formatToDisplayDate(ocr_date));
                                    if (ocr_button.equals(Constants.usePhoto)) {
                                        tv_date.setTextColor(context.getResources().getColor(R.color.green));
                                    } else {
                                        tv_date.setTextColor(context.getResources().getColor(R.color.ocr_blue));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    resetDate();
                                }

                            }

                            // VAT rates and amounts arrive as two parallel lists in a bundle; any
                            // failure is only logged.
                            try {
                                Bundle bundle = data.getBundleExtra("BUNDLE");
                                ArrayList<Double> vat_per = (ArrayList<Double>) bundle.getSerializable("VAT");
                                ArrayList<Double> vat_price = (ArrayList<Double>) bundle.getSerializable("VAT_PRICE");

                                int count = 0;
                                Vats tempVat;

                                if (vat_per == null || vat_per.size() == 0) {

                                } else if (vat_per.size() == 1) {
                                    // One percentage is matched to a stored rate of the
                                    // organization, and onVatItemClick recomputes its amount from
                                    // the gross amount.
                                    tempVat = declareeRepo.getVatRepo().getVatByPercentage(vat_per.get(0),
                                            Preferences.getSelectedOrganization(context));

                                    onVatItemClick(tempVat);

                                } else if (vat_per.size() > 1) {
                                    // Several percentages become one line each with the scanned
                                    // amount; rates not found in the organization are skipped.
                                    BillVats billVat = new BillVats();
                                    for (Double i : vat_per) {
                                        Vats vat = declareeRepo.getVatRepo().getVatByPercentage(i,
                                                Preferences.getSelectedOrganization(context));

                                        if (vat != null) {
                                            billVat = new BillVats();
                                            billVat.setVat(vat);
                                            billVat.setAmount(vat_price.get(count));

                                            mBillVats.add(billVat);
                                        }
                                        // The index advances even for a skipped rate, so amounts
                                        // stay paired with their percentages.
                                        count++;
                                    }
                                    if (ocr_button.equals(Constants.usePhoto)) {
                                        et_vatValue.setTextColor(context.getResources().getColor(R.color.green));
                                    } else {
                                        et_vatValue.setTextColor(context.getResources().getColor(R.color.ocr_blue));
                                    }
                                    updateVat(mBillVats);
                                }

                                Log.d(TAG, "onActivityResult: " + vat_per);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Every scan result, also for card transactions, sets up location and attaches
                    // the file.
                    initGoogleApiClient();
                    imageFrom = Constants.REQUEST_IMAGE_FROM_CAMERA;
                    Utils.crashlyticsLog("REQUEST_IMAGE_FROM_CAMERA");
                    // A scan that produced a PDF replaces the image file prepared in
                    // startCameraView.
                    if (path != null && !path.equals(""))
                        imageFile = new File(path);
                    new ImageProcessingAsyncTask().execute(0);
                    break;
                case Constants.REQUEST_IMAGE_FROM_CAMERA:
                    // The photo was written into imageFile, which onTakeImageClicked set before
                    // opening the camera.
                    initGoogleApiClient();
                    imageFrom = requestCode;
                    Utils.crashlyticsLog("REQUEST_IMAGE_FROM_CAMERA");
                    new ImageProcessingAsyncTask().execute(0);
                    break;
                case Constants.REQUEST_IMAGE_FROM_GALLERY:
                    initGoogleApiClient();
                    imageFrom = requestCode;
                    Utils.crashlyticsLog("REQUEST_IMAGE_FROM_GALLERY");
                    // The picked content is copied into a local file, since
                    // ImageProcessingAsyncTask needs a File.
                    Uri selectedImage = data.getData();
                    File file = null;
                    try {
                        // The download folder is created here as well, though the copy goes to the
                        // temp directory.
                        file = from(context, selectedImage);
                        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                                + "/Declaree/Download/";
                        File directory = new File(dirPath);
                        if (!directory.exists()) {
                            directory.mkdirs();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        imageFile = file;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.showToastMsgShort(context, R.string.error_occured);
                    }

                    // If copying failed, the URI path with "/document/" removed is tried as a file
                    // path.
                    if (imageFile == null && selectedImage != null) {
                        imageFile = new File(selectedImage.getPath().replace("/document/", ""));
                    }

                    // With the OCR module on, the first attachment is also sent to the scanner
                    // unless an earlier scan failed. The file is attached right away as well.
                    if (Preferences.getOCRModule(context)) {
                        if (resourceNameList == null || resourceNameList.size() == 0) {
                            if (!Utils.scanFailure) {
                                startCameraView(Constants.PICK_IMAGE, imageFile.getAbsolutePath(), imageFile.getName(), resourceNameList);
                            }
                        }
                    }

                    new ImageProcessingAsyncTask().execute(0);
                    break;

                case Constants.REQUEST_VAT:
                    // The multiple VAT screen returns the chosen lines under the same key used to
                    // send the offered rates.
                    ArrayList<BillVats> vatList = (ArrayList<BillVats>) data.getSerializableExtra("EXTRAS_USER_VAT_LIST");
                    et_vatValue.setTextColor(context.getResources().getColor(R.color.black_transparent));
                    updateVat(vatList);
                    break;
                case Constants.COUNTRY:
                    // Marks the country as chosen so a location result cannot replace it.
                    countryAlreadySet = true;

                    try {
                        countryNameShort = data.getSerializableExtra("resultShort") + "";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // An empty short name means None; the VAT check below is skipped by the break.
                    if (countryNameShort.equals("")) {
                        mtv_countryName.setText(R.string.None);
                        break;
                    } else
                        mtv_countryName.setText(data.getSerializableExtra("result") + "");

                    // If the first VAT line belongs to another country, all VAT lines are cleared.
                    if (mBillVats != null && mBillVats.size() > 0 && mBillVats.get(0).getVat() != null && mBillVats.get(0).getVat().getCountry() != null
                            && countryNameShort != null) {

                        if (!mBillVats.get(0).getVat().getCountry().equals(countryNameShort)) {
                            updateVat(null);
                        }
                    }
                    break;

                case Constants.EXPENDITURE:
                    // The picker may return the kind in either case; each kind also updates the
                    // stored expense objects.
                    String expenditure = data.getSerializableExtra("expenditure").toString();
                    switch (expenditure) {
                        case "Business":
                        case "BUSINESS":
                            categoryClickable(true);
                            img_category.setVisibility(View.VISIBLE);
                            mExpenditure = 0;
                            mTvExpenditure.setText("Business");
                            if (mExpenseDetail != null)
                                mExpenseDetail.setExpenditure(0);
                            if (mExpense != null)
                                mExpense.setExpenditure(0);
                            break;
                        case "Cash":
                        case "CASH":
                            // Cash and private lock the category and take it from the payment
                            // method's matching category, if it has one.
                            categoryClickable(false);
                            img_category.setVisibility(View.INVISIBLE);
                            mExpenditure = 1;
                            mTvExpenditure.setText("Cash");
                            if (mExpenseDetail != null)
                                mExpenseDetail.setExpenditure(1);
                            if (mExpense != null)
                                mExpense.setExpenditure(1);

                            if (mPaymentMethod != null && mPaymentMethod.getCategory_expenditure_cash() != null) {
                                setupCategories(mPaymentMethod.getCategory_expenditure_cash());
                            }

                            break;
                        case "Private":
                        case "PRIVATE":
                            categoryClickable(false);
                            img_category.setVisibility(View.INVISIBLE);
                            mExpenditure = 2;
                            if (mExpenseDetail != null)
                                mExpenseDetail.setExpenditure(2);
                            if (mExpense != null)
                                mExpense.setExpenditure(2);
                            mTvExpenditure.setText("Private");

                            if (mPaymentMethod != null && mPaymentMethod.getCategory_expenditure_private() != null) {
                                setupCategories(mPaymentMethod.getCategory_expenditure_private());
                            }

                            break;
                        // An unknown value counts as business but leaves the label and category
                        // lock as they were.
                        default:
                            mExpenditure = 0;
                            if (mExpenseDetail != null)
                                mExpenseDetail.setExpenditure(0);
                            if (mExpense != null)
                                mExpense.setExpenditure(0);
                            break;
                    }

                    break;
                case Constants.REQUEST_CURRENCY:
                    // The amount keeps its value across currencies; only the symbol and decimal
                    // format change.
                    String json = data.getStringExtra("EXTRAS_CURRENCY");

                    // The old currency is needed to strip its symbol and read the number in its
                    // format.
                    Currency tempCurrency = currency;
                    try {
                        currency = Currency.getInstance(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Split part 0 follows the currency.
                    if (splittedExpense != null && splittedExpense.get(0) != null) {
                        splittedExpense.get(0).setCurrency(currency.getCurrencyCode());
                    }

                    // Locale-specific symbol used for the redrawn amount.
                    String symbolNew = currency.getSymbol(Helper.getLocale(context));
                    String value = et_amount.getText().toString().trim();
                    String removeCurrency = removeCurrency(tempCurrency.getSymbol(), value);
                    String formatAs = ParseUtils.formatAmountAsNumberFormat(tempCurrency, currency,
                            context, removeCurrency);
                    double aDouble = ParseUtils.parseDoubleValue(formatAs);
                    et_amount.setText(Utils.applyCurrency(symbolNew, (Utils.setDecimal(currency.getCurrencyCode(), numberFormat).format(aDouble))));
                    et_amount.setHint(Utils.setDecimal(currency.getCurrencyCode(), numberFormat).format(0.0));

                    // The label shows the code the picker returned.
                    tv_currency.setText(json);

                    tv_currency.setTextColor(context.getResources().getColor(R.color.black_transparent));

                    // VAT lines are redrawn with the new currency symbol.
                    setupBillVats(mBillVats);
                    break;
            }
        } else if (resultCode == 10000) {
            //barcode data is received
            String value = Utils.getBarcodeValue(data);
            // Scanner data goes into the custom field row stored by launchBarcodeScanner.
            barcodeView.setText(value);
        } else if (resultCode == Constants.RESULT_NONE) {
            // A report picker closed with no choice clears the report.
            if (requestCode == Constants.REPORT_CODE) {
                setupReports(null);
            }
        }
    }

    /**
     * The label, arrow and title all open the category picker, so they are switched together.
     */
    private void categoryClickable(boolean enable) {
        tv_category.setClickable(enable);
        img_category.setClickable(enable);
        title_category.setClickable(enable);
    }

    /**
     * Shows the expenditure row only for a payment method with a cash or private category.
     * pageMode 0 restores the stored expenditure, and any other value resets it to business. It
     * also sets expType: 3 for both categories, 2 for private only, 1 for cash only, 0 when the
     * row is hidden.
     */
    private void setupExpenditure(PaymentMethod mPaymentMethod, int pageMode) {
        if (mPaymentMethod != null) {
            mLlExpenditureHolder.setVisibility(View.VISIBLE);
            // With pageMode 0 and no loaded expense, mExpenditure and the label are left
            // unchanged.
            if (pageMode == 0) {
                if (mExpenseDetail != null) {
                    if (mExpenseDetail.getExpenditure() > 0) {
                        mExpenditure = mExpenseDetail.getExpenditure();
                        switch (mExpenditure) {
                            case 1:
                                mTvExpenditure.setText("Cash");
                                categoryClickable(false);
                                img_category.setVisibility(View.INVISIBLE);
                                break;
                            case 2:
                                mTvExpenditure.setText("Private");
                                categoryClickable(false);
                                img_category.setVisibility(View.INVISIBLE);
                                break;
                            default:
                                mTvExpenditure.setText("Business");
                                categoryClickable(true);
                                img_category.setVisibility(View.VISIBLE);
                                break;
                        }
                    } else {
                        mExpenditure = 0;
                        mTvExpenditure.setText("Business");
                        categoryClickable(true);
                        img_category.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // A newly picked payment method always starts at business.
                mExpenditure = 0;
                mTvExpenditure.setText("Business");
                categoryClickable(true);
                img_category.setVisibility(View.VISIBLE);
            }
            // Example: a method with cash and private categories gives expType 3, and the picker
            // then offers both kinds.
            if (mPaymentMethod.getCategory_expenditure_cash() != null && mPaymentMethod.getCategory_expenditure_private() != null) {
                expType = 3;
            } else if (mPaymentMethod.getCategory_expenditure_cash() == null && mPaymentMethod.getCategory_expenditure_private() != null) {
                expType = 2;
            } else if (mPaymentMethod.getCategory_expenditure_cash() != null && mPaymentMethod.getCategory_expenditure_private() == null) {
                expType = 1;
            } else {
                // Without either category there is no choice, so the row hides and the category
                // stays tappable.
                mLlExpenditureHolder.setVisibility(View.GONE);
                categoryClickable(true);
                img_category.setVisibility(View.VISIBLE);
                mExpenditure = 0;
                expType = 0;
            }
        } else {
            // No payment method: no expenditure row, business kind.
            mLlExpenditureHolder.setVisibility(View.GONE);
            categoryClickable(true);
            img_category.setVisibility(View.VISIBLE);
            mExpenditure = 0;
            expType = 0;
        }
    }

    /**
     * Needs camera and both storage permissions. When one is missing on API 23 or later, all three
     * are requested, and onRequestPermissionsResult resumes the capture.
     */
    @Override
    public void onTakePhoto() {
        // Below API 23 a missing permission cannot be requested at runtime, so nothing happens.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            onTakeImageClicked();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, Constants.REQUEST_IMAGE_FROM_CAMERA);
            requestPermission = true;
        }
    }

    @Override
    public void onChoosePhoto() {
        // Same three permissions as for a photo; the request code tells onRequestPermissionsResult
        // to open the picker.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            onSelectPictureClicked();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermission = true;
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, Constants.REQUEST_IMAGE_FROM_GALLERY);
        }
    }

    /**
     * Opens the dialog offering camera or gallery; its choice calls onTakePhoto or onChoosePhoto.
     */
    @Override
    public void addImageDialog() {
        try {
            AddImageDialog.newInstance(this).show(getSupportFragmentManager(), "image");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Remembers the tapped attachment for the view and delete callbacks, then shows the dialog for
     * it.
     */
    @Override
    public void viewDeleteResource(String contentType, String filePath, String resourceName, long resourceLocalId, int resourcePosition) {
        this.contentType = contentType;
        this.filePath = filePath;
        this.resourceLocalId = resourceLocalId;
        this.resourcePosition = resourcePosition;
        ViewDeleteDialog viewDeleteDialog = ViewDeleteDialog.newInstance(this, contentType);
        try {
            viewDeleteDialog.show(getSupportFragmentManager(), "view");
        } catch (Exception e) {
            // If showing fails, the dialog is built once more with the application context; a
            // second failure shows an error toast.
            ViewDeleteDialog viewDeleteDialog2 = ViewDeleteDialog.newInstance(getApplicationContext(), contentType);
            try {
                viewDeleteDialog2.show(getSupportFragmentManager(), "view");
            } catch (Exception e2) {
                Utils.showToastMsgShort(context, R.string.error);
                e2.printStackTrace();
            }
            e.printStackTrace();
        }
    }

    /**
     * Drops a custom camera file not picked up yet.
     */
    @Override
    public void onStop() {
        super.onStop();
        imageFileCamera = null;
    }

    /**
     * Also sets up location and hides the keyboard each time the screen returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initGoogleApiClient();
        KeyboardUtils.hideKeyboard(this);
        Utils.openLockScreen(this);
        // A custom camera photo is attached when the screen comes back, since that camera does not
        // return a result.
        if (imageFileCamera != null) {
            if (Preferences.getCustom_camera(context) == 1) {
                imageFile = imageFileCamera;
                new ImageProcessingAsyncTask().execute(0);
            }
        }

    }

    /**
     * Static state must not leak into the next expense screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        splittedExpense = null;
        edit = false;
    }


    /**
     * A spinner choice switches the currency, redraws the amount and refreshes the VAT lines.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        currency = Currency.getInstance(parent.getItemAtPosition(position).toString());
        String symbolCur = currency.getSymbol(Helper.getLocale(context));
        String currencyCode = currency.getCurrencyCode();
        et_amount.setText(Utils.applyCurrency(symbolCur, Utils.setDecimal(currencyCode, numberFormat).format(amount)));
        setupBillVats(mBillVats);
    }


    /**
     * Called when a thumbnail or file download finishes, so the adapter redraws.
     */
    @Override
    public void notifyDataSetChange() {
        resourceThumbnailAdapter.notifyDataSetChanged();
    }


    /**
     * Confirms removal. Outside a trip or report the expense is deleted through deleteExpense, but
     * only when it has a server id field. From a trip or report it is only detached from the
     * report.
     */
    @Override
    public void onPositiveButtonClick(MessageDialog dialog) {
        if (!FROM_TRIP && !FROM_REPORT) {
            if (mExpenseDetail != null && mExpenseDetail.getExpenseId() != null) {
                deleteExpense(mExpenseDetail.getExpenseId());
            }
        } else {
            // A pushed expense is detached by server id; one never pushed is detached by local id.
            int affectedRow = 0;
            if (mExpenseDetail != null && mExpenseDetail.getExpenseId() != null && mExpenseDetail.getExpenseId() > 0) {
                int pullFlag = mExpenseDetail.getPull_flag();
                // Pull flag 0 stays 0; any other value becomes 2.
                if (pullFlag != 0) {
                    pullFlag = 2;
                }
                affectedRow = declareeRepo.getExpenseRepo().clearReportIdAndUpdate(mExpenseDetail.getExpenseId(), pullFlag);
            } else {
                affectedRow = declareeRepo.getExpenseRepo().clearReportByExpenseLocalId(mExpenseDetail.getExpenseLocalId());
            }

            // Other screens are told to reload expenses and report amounts, and a caller from a
            // report gets FROM_REPORT.
            if (affectedRow > 0) {
                MainActivity.expenseServiceCallCount = 1;
                TripViewAct.UPDATE_REPORT_AMOUNT = 1;
                if (fromReport) {
                    setResult(Constants.FROM_REPORT);
                }
                finish();
            } else {
                Utils.showToastMsgShort(context, getString(R.string.error_only));
            }
        }
    }

    @Override
    public void onNegativeButtonClick(MessageDialog dialog) {
        dialog.dismiss();
    }

    /**
     * The confirm dialog answers through onPositiveButtonClick or onNegativeButtonClick.
     * commitAllowingStateLoss avoids an exception when state has already been saved.
     */
    private void deleteDialog() {
        MessageDialog messageDialog = new MessageDialog.Builder()
                .setTitle(getString(R.string.are_you_sure))
                .setMessage(getString(R.string.remove_expense_msg))
                .setPositiveButton(getString(R.string.yes))
                .setNegativeButton(getString(R.string.no))
                .build();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(messageDialog, "");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Writes every form value into expense and keeps it as mExpenseDetail, which saveSplitExpense
     * later copies from. A new expense also gets a unique hash, pull flag 0, a creation date and
     * type 0.
     */
    private Expense generateExpenseObject(Expense expense) {
        // The hash is "AND-" followed by a random UUID.
        if (mode == Constants.CREATE_MODE) {
            String hash = "AND-" + UUID.randomUUID().toString();
            String isoDate = DateUtil.convertLongDateToISOFormat(System.currentTimeMillis());
            expense.setHash(hash);
            expense.setPull_flag(0);
            expense.setCreation_date(isoDate);
            expense.setType(0);
            if (mBillVats != null)
                expense.setBill_vats(mBillVats);
        }

        // Status 6 marks an expense saved as draft after a failed validation; a passed validation
        // clears the status.
        if (!validationStatus) {
            expense.setStatus(6);
        } else {
            expense.setStatus(null);
        }

        expense.setOrganization_id(Preferences.getSelectedOrganization(context));
        expense.setDescription(et_description.getText().toString());
        // The payment method and its id are both kept in step, 0 when there is none.
        if (mPaymentMethod != null) {
            expense.setPayment_method(mPaymentMethod);
            expense.setPaymentMethodId(mPaymentMethod.getId());
        } else {
            expense.setPayment_method(null);
            expense.setPaymentMethodId(0L);
        }

        // The amount is read again from the field, not from the watcher's amount field.
        expense.setAmount(obtainAmount());
        expense.setValue(obtainAmount());
        expense.setExpense_date(date);

        if (currency != null && currency.getCurrencyCode() != null) {
            expense.setCurrency(currency.getCurrencyCode());
        } else {
            try {
                Currency currency = Currency.getInstance("EUR");
                expense.setCurrency(currency.getCurrencyCode());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        expense.setBillable(ck_billable.isChecked());
        expense.setUser_id(Preferences.getCurrentUser(context));

        // No country is stored as an empty string.
        if (countryNameShort != null) {
            expense.setCountryName(countryNameShort);
        } else {
            expense.setCountryName("");
        }

        if (mCategories != null) {
            expense.setCategory(mCategories);
            expense.setCategoryId(mCategories.getId());
        } else {
            expense.setCategory(null);
            expense.setCategoryId(0L);
        }

        if (mTag1 != null) {
            expense.setTag1(mTag1);
            expense.setTagId(mTag1.getId());
        } else {
            expense.setTag1(null);
            expense.setTagId(0L);
        }

        if (mTag2 != null) {
            expense.setTag2(mTag2);
            expense.setTag2Id(mTag2.getId());
        } else {
            expense.setTag2(null);
            expense.setTag2Id(0L);
        }

        if (mTag3 != null) {
            expense.setTag3(mTag3);
            expense.setTag3Id(mTag3.getId());
        } else {
            expense.setTag3(null);
            expense.setTag3Id(0L);
        }

        // The server report id is looked up by local id, so a report not yet pushed gives whatever
        // the repository returns for it.
        if (mReport != null) {
            expense.setLocalReportId(mReport.getLocal_id());
            // setReport is called only in this branch; the smart and none branches below do not
            // set a Report object.
            expense.setReportId(declareeRepo.getReportRepo().getServerReportId(mReport.getLocal_id()));
            expense.setReport(mReport);
        } else {
            // No report but the smart report label: ids of -1 are stored. generateExpenseObject
            // and isSmartText use this label as the marker.
            if (mSetting.isSmart_report_enabled() && tv_report.getText().toString().equals(getString(R.string.smart_report))) {
                expense.setLocalReportId(-1L);
                expense.setReportId(-1L);
            } else {
                expense.setReportId(0L);
                expense.setLocalReportId(0L);
                expense.setReport(null);
            }
        }

        expense.setExpenditure(mExpenditure);
        // saveSplitExpense later reads creation date, report and tags from this field.
        this.mExpenseDetail = expense;
        return expense;
    }



    /**
     * Builds today's date in local time as yyyy-MM-dd'T'HH:mm:ss, with minutes and seconds set to
     * zero.
     */
    private String getCurrentDefaultDate() {

        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR, 00);
        c.set(Calendar.MINUTE, 00);
        c.set(Calendar.SECOND, 00);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        return simpleDateFormat.format(c.getTime());
    }

    /**
     * Reads the amount field again. The currency symbol is stripped, the number normalized for the
     * currency and parsed; a parse error gives 0.0.
     */
    private double obtainAmount() {
        double d = 0.0;
        try {
            String symbol = "";
            if (currency != null && currency.getSymbol() != null) {
                symbol = currency.getSymbol();
            }
            // Example: "€ 1.234,50" in a German locale becomes "1.234,50", which
            // formatAmountAsNumberFormat turns into a plain number string for parsing.
            String mAmount = removeCurrency(symbol, et_amount.getText().toString().trim());
            d = ParseUtils.parseDoubleValue(ParseUtils.formatAmountAsNumberFormat(null, currency, context, mAmount));
        } catch (NumberFormatException e) {
            Log.d(LOG_TAG, e.getMessage());
        }
        return d;
    }


    /**
     * Turns view mode into edit mode in place: location lookup starts, tags become pickable, the
     * menu changes and custom fields are rebuilt as editable.
     */
    private void switchToEditMode() {
        initGoogleApiClient();
        tagClickable(true);
        if (Preferences.getSymbolButtons(context)) {
            btn_dot.setVisibility(View.VISIBLE);
            if (decimalFormat == 1) {
                btn_dot.setText(",");
            } else {
                btn_dot.setText(".");
            }
        } else {
            btn_dot.setVisibility(View.INVISIBLE);
        }
        // Set before setEnableDisableComponents and setupCustomFields, which both branch on mode.
        mode = Constants.EDIT_MODE;
        edit = true;
        Constants.CAN_ADD_IMAGE = true;
        resourceThumbnailAdapter.notifyDataSetChanged();
        invalidateOptionsMenu();
        setEnableDisableComponents();
        // The custom field adapter takes mode when built, so the rows must be rebuilt to become
        // editable.
        setupCustomFields();

        // The VAT amount is editable only for one line with a positive rate and no fixed category
        // VAT; this check also allows a line without a rate.
        if (mBillVats != null && mBillVats.size() <= 1 && (mCategories == null || !mCategories.isVatFixed()) && ((mCategories == null || mCategories.getVats() == null || mCategories.getVats().size() < 1 || !mCategories.isVatFixed()) && (mBillVats == null || mBillVats.size() != 1 || mBillVats.get(0).getVat() == null || !(mBillVats.get(0).getVat().getPercentage() <= 0.0)) && (mBillVats == null || mBillVats.size() != 0))) {
            vatAmountEditable(true);
        } else {
            vatAmountEditable(false);
        }
    }

    /**
     * Starts the location lookup for the country when the country feature is on. Permission is
     * asked and connect is tried on the first two calls only; the client is built only on the
     * first.
     */
    private void initGoogleApiClient() {
        if (mSetting != null && mSetting.isCountry_enabled()) {
            // once limits both the permission prompt and the connect attempts, however often
            // onResume and results call this.
            if (once < 2) {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        String permissions[] = {Manifest.permission.ACCESS_FINE_LOCATION};
                        requestPermissions(permissions, Constants.PERMISSION_REQUEST_LOCATION);
                    }
                }

                // enableAutoManage ties the client to this activity's lifecycle, so it must be
                // built at most once.
                if (once < 1) {
                    mGoogleApiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(this).addOnConnectionFailedListener(this).addApi(LocationServices.API).addApi(Auth.GOOGLE_SIGN_IN_API).enableAutoManage(this, this).build();
                }

                if (mGoogleApiClient != null) {
                    mGoogleApiClient.connect();
                }
                once++;
            }
        } else {
            liveCurrentLocation = false;
        }
    }

    /**
     * Class Contains Functionality to convert the location into Geo Address.
     */
    public class GetGeocoderAddressTask extends AsyncTask<Location, Void, Location> {

        /**
         * Only passes the location through; the geocoding happens in onPostExecute, which runs on
         * the main thread.
         */
        protected Location doInBackground(Location... location) {
            return location[0];
        }

        /**
         * getAddress runs on the main thread here.
         */
        protected void onPostExecute(Location result) {
            getAddress(result.getLatitude(), result.getLongitude());
        }

    }

    /**
     *
     * Performs the validations before sending the expense. Validations include following info:-
     * -VAT
     * -Description
     * -Tags
     * -Category
     * -Payment Method
     * -Resources
     * -Country
     * -Tag level check.
     *
     * @return True for Valid Expense, otherwise false.
     */
    private boolean doValidation() {
        // Checks run in a fixed order, and the first failure shows its message and returns false.
        // Order: VAT total, description, per-report tag levels, required tags, category, payment
        // method, attachments, country, then the one-tag and one-manager report rules.
        if (mSetting == null)
            mSetting = Helper.getSettings(context);

        // The VAT error uses a plain error dialog, which has no save-as-draft option.
        if (isVatInvalid()) {
            Log.d(TAG, "isVatInvalid: Vat error");
            ErrorDialogs.showMaterialDialogError(context,
                    getString(R.string.exp_incomp),
                    getString(R.string.too_much_vat));
            return false;
        } else
            Log.d(TAG, "isVatInvalid: No Vat error");

        // A required description must be 3 to 300 characters after trimming.
        if (mSetting != null && mSetting.isDescription_required()) {
            if (et_description.getText().toString().trim().equals("")) {
                showValidationError(context,
                        getString(R.string.exp_incomp), getString(R.string.Description_need_3_char));
                return false;
            } else if (et_description.getText().toString().trim().length() < 3) {
                showValidationError(context,
                        getString(R.string.exp_incomp), getString(R.string.Description_need_3_char));
                return false;
            } else if (et_description.getText().toString().trim().length() > 300) {
                showValidationError(context,
                        getString(R.string.exp_incomp), getString(R.string.Description_need_less_than_300_char));
                return false;
            }
        }

        // Per-report tag checks compare each level's tag id with the report's id for that level.
        // The level in settings decides how many levels are compared. A failed lookup only logs
        // and skips that level.
        if (mOrganization != null) {
            TagLevel mTagLevel1 = null, mTagLevel2 = null, mTagLevel3 = null;
            try {
                if (mOrganization.getTag_levels().size() > 0 && mOrganization.getTag_levels().get(0) != null) {
                    mTagLevel1 = mOrganization.getTag_levels().get(0);
                    mTag1Title = mTagLevel1.getName();
                    // Example: level 1, report tag1 id 5 and the expense's first tag id 7 stops
                    // with the tag1 error.
                    if (mReport != null) {
                        if (mSetting.getTag_level_check_per_report() > 0) {
                            if (mReport.getTag1_id().longValue() != mTag1.getId().longValue()) {
                                showValidationError(context, getString(R.string.exp_incomp),
                                        getString(R.string.tag1error));
                                return false;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The second level is checked only when the setting is 2 or more.
                if (mOrganization.getTag_levels().size() > 1 && mOrganization.getTag_levels().get(1) != null) {
                    mTagLevel2 = mOrganization.getTag_levels().get(1);
                    mTag2Title = mTagLevel2.getName();
                    if (mReport != null) {
                        if (mSetting.getTag_level_check_per_report() > 1) {
                            if (mReport.getTag2_id().longValue() != mTag2.getId().longValue()) {
                                showValidationError(context, getString(R.string.exp_incomp),
                                        getString(R.string.tag2error));
                                return false;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The third level is checked only when the setting is 3.
                if (mOrganization.getTag_levels().size() > 2 && mOrganization.getTag_levels().get(2) != null) {
                    mTagLevel3 = mOrganization.getTag_levels().get(2);
                    mTag3Title = mTagLevel3.getName();
                    if (mReport != null) {
                        if (mSetting.getTag_level_check_per_report() > 2) {
                            if (mReport.getTag3_id().longValue() != mTag3.getId().longValue()) {
                                showValidationError(context, getString(R.string.exp_incomp),
                                        getString(R.string.tag3error));
                                return false;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // A required level is missing only when its parent tag exists and has children; a
            // required first level is always needed.
            if (mTagLevel1 != null && mTagLevel1.isRequired() && mTag1 == null) {
                showValidationError(context, getString(R.string.exp_incomp),
                        getString(R.string.Select_a_project, mTag1Title));
                return false;
            } else if (mTagLevel2 != null && mTagLevel2.isRequired() && mTag1 != null && mTag2 == null && mTag1.isHas_children()) {
                showValidationError(context, getString(R.string.exp_incomp),
                        getString(R.string.Select_a_project, mTag2Title));
                return false;
            } else if (mTagLevel3 != null && mTagLevel3.isRequired() && mTag3 == null && mTag2 != null && mTag2.isHas_children()) {
                showValidationError(context, getString(R.string.exp_incomp),
                        getString(R.string.Select_a_project, mTag3Title));
                return false;
            } else if (mTag1 != null && mTag1.isHas_children() && mTagLevel2 != null && mTagLevel2.isRequired() &&
                    mTag1.isHas_children() &&
                    mTag2 == null) {
                showValidationError(context, getString(R.string.exp_incomp),
                        getString(R.string.Select_a_project, mTag2Title));
                return false;
            } else if (mTag2 != null && mTag2.isHas_children() && mTagLevel3 != null && mTagLevel3.isRequired() &&
                    mTag2.isHas_children() &&
                    mTag3 == null) {
                showValidationError(context, getString(R.string.exp_incomp),
                        getString(R.string.Select_a_project, mTag3Title));
                return false;
            }
        }

        // The category is required only when categories are both enabled and required.
        if (mSetting != null && mSetting.isCategory_enabled() && mSetting.isCategory_required()) {
            if (mCategories == null) {
                showValidationError(context, getString(R.string.exp_incomp),
                        getString(R.string.Select_a_category));
                return false;
            }
        }

        // A required payment method must be set.
        if (mSetting != null && mSetting.isPayment_method_required()) {
            if (mPaymentMethod == null) {
                showValidationError(context, getString(R.string.exp_incomp),
                        getString(R.string.you_need_to_pick_payment_method));
                return false;
            }
        }

        // A category that requires receipts needs the thumbnail adapter to report more than one
        // item.
        if (mCategories != null && mCategories.isResource_required()) {
            if (rv_resourceList != null && rv_resourceList.getAdapter().getItemCount() <= 1) {
                showValidationError(context, getString(R.string.exp_incomp),
                        getString(R.string.Select_at_least_1_photo));
                return false;
            }
        }

        // Failures in the country check are only logged and reported to Crashlytics, and
        // validation goes on.
        try {
            if (isCountryRequired()) {
                showValidationError(context, getString(R.string.exp_incomp),
                        getString(R.string.plz_select_country));
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // The one-tag and one-manager rules apply only to a report with a server id.
        if (mReport != null && mReport.getId() != 0) {

            // if settings only allow to add one manager or one project on report, then do next validation
            Expense mExp = null;
            // With one manager per report, the first expense already on the report is the one to
            // match.
            if (mSetting.isOne_tag_per_report() || mSetting.isOne_manager_per_report()) {
                // if setting one manager per report, then expenses may be more than one
                if (mSetting.isOne_manager_per_report()) {
                    ArrayList<Expense> mExpenseList = DeclareeRepo.getInstance()
                            .getExpenseRepo()
                            .getReportsAllExpenses(mReport.getLocal_id());
                    if (mExpenseList != null && mExpenseList.size() > 0)
                        mExp = mExpenseList.get(0);
                }

                // The tags must fit the report under the per-report tag level rule.
                if (!canAddExpenseWithTagPerReport(mTag1, mTag2, mTag3, mReport)) {
                    showValidationError(context,
                            getString(R.string.exp_incomp),
                            getString(R.string.This_report_can_not_be_chosen));
                    return false;
                }

                // The expense's tags must lead to the same manager as the report's first expense.
                if (mExp != null && !Utils.hasOneManager(mTag1, mTag2, mTag3, mExp)) {
                    showValidationError(context,
                            getString(R.string.exp_incomp),
                            getString(R.string.This_report_can_not_be_chosen));
                    return false;
                }

            }
        }
        // A passed validation clears any earlier draft mark.
        validationStatus = true;
        return true;
    }

    /**
     * With countries enabled and required in settings, the country counts as missing while the
     * label still shows None.
     */
    private boolean isCountryRequired() {
        boolean isRequired = false;
        Settings settings = declareeRepo.getSettingRepo().getSettings(Preferences.getSelectedOrganization(context));
        if (settings != null && settings.isCountry_enabled() && settings.isCountry_required()) {
            if (mtv_countryName.getText() == null || mtv_countryName.getText().equals(getString(R.string.None)))
                isRequired = true;
        }
        return isRequired;
    }

    /**
     * Checks whether the VAT lines are too large for the entered gross amount. Each line's VAT is
     * lowered by one unit in its last decimal, then grossed up to a base, and the summed totals
     * are compared with the amount. A single 100% line equal to the amount is always valid.
     */
    private boolean isVatInvalid() {
        boolean isInvalid = false;
        if (mSetting.isApp_input_vat()) {
            double enteredAmount = obtainAmount();
            if (mBillVats != null) {
                // Example: one 100% line of 50 with an amount of 50 is accepted straight away.
                if (mBillVats.size() == 1 &&
                        mBillVats.get(0) != null &&
                        mBillVats.get(0).getVat() != null &&
                        mBillVats.get(0).getVat().getPercentage() != null &&
                        mBillVats.get(0).getVat().getPercentage() == 100 &&
                        mBillVats.get(0).getAmount() == enteredAmount) {
                    return isInvalid;
                }

                double totalAmount = 0;
                double totalVat = 0;
                for (BillVats vats : mBillVats) {
                    if (vats != null && vats.getVat() != null && vats.getVat().getPercentage() > 0) {
                        double amount = vats.getAmount();
                        Log.d(TAG, "isVatInvalid: % = " + vats.getVat().getPercentage() + " -- amount -> " + amount);
                        // Decimal count for the label's currency, taken from
                        // ApplicationController.
                        int decLength = ApplicationController.getCurrencyDecimalFormat(getSelectedCurrencyCode());
                        try {
                            amount = ParseUtils.parseDoubleValue(String.valueOf(amount).trim());
                        } catch (Exception e) {
                            e.printStackTrace();
                            amount = ParseUtils.parseDoubleValue(String.valueOf(amount));
                        }

                        BigDecimal bigDecimal = new BigDecimal(amount);
                        bigDecimal.setScale(decLength, RoundingMode.HALF_UP);
                        amount = Double.parseDouble(String.valueOf(bigDecimal));
                        int length;
                        double roundVal;
                        // The step subtracted below depends on how many decimals the amount prints
                        // with. Example: 21.5 prints "21.5", one decimal, giving 0.01; 21.0 has
                        // zero decimals, giving 1.0.
                        String[] arrayS = String.valueOf(amount).split("\\.");
                        if (arrayS != null && arrayS.length > 1) {
                            length = arrayS[1].length();
                            StringBuilder roundValueString = new StringBuilder("0.");
                            if (Double.parseDouble(arrayS[1]) > 0) {
                                while (length != 0) {
                                    roundValueString.append("0");
                                    length--;
                                }
                                roundValueString.append("1");
                            } else {
                                roundValueString = new StringBuilder("1.0");
                            }
                            roundVal = ParseUtils.parseDoubleValue(roundValueString.toString());
                            Log.d(TAG, "isVatInvalid: roundVal " + roundVal);
                        } else
                            roundVal = 1;

                        Log.d(TAG, "isVatInvalid: amount -> " + amount);
                        // Example: 21.0 minus 1.0 gives 20.0, and 21.5 minus 0.01 gives 21.49.
                        double amount2 = amount - roundVal;
                        Log.d(TAG, "isVatInvalid: amount2 -> " + amount2);
                        double vatPer = 0;
                        if (vats.getVat() != null)
                            vatPer = vats.getVat().getPercentage() / 100;

                        totalVat += amount2;
                        double cal = amount2;
                        // The base is the lowered VAT divided by the rate and rounded down.
                        // Example: 20.0 at 21% gives floor(95.24) = 95, so the line adds 115.
                        if (vatPer > 0)
                            cal = Math.floor(amount2 / vatPer);
                        totalAmount += (cal + amount2);

                        Log.d(TAG, "isVatInvalid: base->" + cal + " total ->" + totalAmount + "--totalVat->"
                                + totalVat + " -- VAT amount -->" + amount2);
                    }
                }

                // VAT on a zero or negative amount is invalid, and so is negative VAT on a
                // non-negative amount.
                if (enteredAmount <= 0 && totalVat > 0) {
                    Log.d(TAG, "isVatInvalid: vat amount negative and vat positive ");
                    return true;
                } else if (enteredAmount >= 0) {
                    if (totalVat < 0) {
                        Log.d(TAG, "isVatInvalid: Bill zero ");
                        return true;
                    }
                }

                // A zero amount without VAT passes.
                if (enteredAmount == 0) {
                    isInvalid = false;
                } else {
                    Log.d(TAG, "isVatInvalid: " + enteredAmount + " -- total vat " + totalVat + " -- amount " + totalAmount);
                    if (enteredAmount > 0) {
                        Log.d(TAG, "isVatInvalid: Final TotalAmount--> " + totalAmount + "---Bill--->" + enteredAmount);
                        // Invalid when the rounded-down total reaches the amount. Example: a 21.00
                        // line on 121 gives 115, which passes; a 25.00 line gives 24 plus 114 =
                        // 138, which fails.
                        isInvalid = Math.floor(totalAmount) >= enteredAmount;
                    }
                }
            }
        }

        return isInvalid;
    }

    /**
     * Returns the currency code shown on the form, or the settings currency when the label is
     * empty.
     */
    private String getSelectedCurrencyCode() {
        String currencyTV = tv_currency.getText().toString();
        if (TextUtils.isEmpty(currencyTV))
            currencyTV = mSetting.getCurrency();

        return currencyTV;
    }

    /**
     * Sends a one-line description of a failed request to the server error log: app version, user,
     * code, response and expense id. The request body field is left empty, and the outcome is
     * ignored.
     */
    private void postErrorLogToServer(String message, int networkErrorCode, long id) {
        message = "Platform:Android, app:" + Constants.getAppVersion(context)
                + ", user:" + Preferences.getCurrentUser(context) + ", error:"
                + networkErrorCode + ", response:" + message + ", objectType:expense" + ", objectId:" + id
                + ", requestBody:";
        LogError logError = new LogError();
        com.zalvebex.declaree.pojo.Log dlogModel = new com.zalvebex.declaree.pojo.Log();
        dlogModel.setMessage(message);
        logError.setLog(dlogModel);
        // serializeNulls keeps empty fields in the JSON sent.
        String expString = new GsonBuilder().serializeNulls().create().toJson(logError);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), expString);
        declareeApi.logError(Preferences.getUserAuthorization(context), body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Resumes the action that asked for permissions. Camera and gallery need all three grants, in
     * the order they were requested: read storage, write storage, camera. A location grant reads
     * the last location and geocodes it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A refusal shows the toast once, only if this screen set requestPermission.
        if (requestCode == Constants.REQUEST_IMAGE_FROM_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED
                    && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                // permission granted
                FileUtils.createFolder();
                onTakeImageClicked();
            } else {
                if (requestPermission) {
                    Utils.showToastMsgShort(context, getString(R.string.plz_allow_perm));
                    requestPermission = false;
                }
            }
        } else if (requestCode == Constants.REQUEST_IMAGE_FROM_GALLERY) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED
                    && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                // permission granted
                FileUtils.createFolder();
                onSelectPictureClicked();
            } else {
                if (requestPermission) {
                    Utils.showToastMsgShort(context, getString(R.string.plz_allow_perm));
                    requestPermission = false;
                }
            }
        } else if (requestCode == Constants.REQUEST_EXTERNAL_STORAGE_FOR_DIRECTORY) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                // permission granted
                FileUtils.createFolder();
            }
        } else if (requestCode == Constants.PERMISSION_REQUEST_LOCATION) {
            // The location client may not be connected yet, so the last location can be null and
            // no lookup runs.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.checkSelfPermission(ExpenseDetailActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        || ActivityCompat.checkSelfPermission(ExpenseDetailActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // permission granted
                    try {
                        mGPSLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (mGPSLocation != null)
                        new GetGeocoderAddressTask().execute(mGPSLocation);
                }
            }

        } else {
            // Any other request code shows the allow permission toast.
            Utils.showToastMsgShort(context, getString(R.string.plz_allow_perm));
        }
    }

    /**
     * Rebuilds the custom field rows from customFields and customeFieldValue with a new adapter;
     * the adapter gets the mode to decide editability.
     */
    public void populateCustomFields() {
        Log.d(TAG, "populateCustomFields: " + Utils.objectToJson(customFields));
        Log.d(TAG, "populateCustomFields: " + customeFieldValue.toString());
        // This activity is passed as both callback and context; the adapter reports picks and
        // typed values back here.
        ExpenseCustomFieldAdapter customFieldAdapter = new ExpenseCustomFieldAdapter(customFields, customeFieldValue, this, this, mode, scanner);
        ll_customFiledHolder.removeAllViews();
        // The holder is only made visible here, never hidden again.
        if (customFieldAdapter.getCount() > 0)
            ll_customFiledHolder.setVisibility(View.VISIBLE);
        for (int i = 0; i < customFieldAdapter.getCount(); i++) {
            ll_customFiledHolder.addView(customFieldAdapter.getView(i, ll_customFiledHolder, null));
        }
    }

    /**
     * Opens the option picker for one field; the choice comes back as CUSTOM_FIELD_CODE.
     */
    @Override
    public void pickObject(CustomField customField) {
        Intent objectPicker = new Intent(context, ObjectPicker.class);
        objectPicker.putExtra("type", 0);
        objectPicker.putExtra("custom_field", Constants.CUSTOM_FIELD_CODE);
        // The field goes through a static so the picker can read its options.
        AllcustomField = customField;
        startActivityForResult(objectPicker, Constants.CUSTOM_FIELD_CODE);
    }

    /**
     * Keeps the soft keyboard shown for a custom field row.
     */
    @Override
    public void showKeyborad() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Stores each typed value at once, keyed by field server id, so validation and saving see it
     * without reading the views.
     */
    @Override
    public void onValueChange(CustomField customField, String value) {
        Log.d(TAG, "onValueChange: " + customField.getServerId() + " -- " + value);
        customeFieldValue.put(customField.getServerId(), value);
    }

    /**
     * Collects the top-level custom fields for expenses that apply to the current category (0 when
     * none), in repository order. Option fields without options are skipped, and child fields are
     * added depth-first by addCustomField.
     */
    private void setupCustomFields() {
        Log.d(TAG, "setupCustomFields: ");
        // The member list is cleared, while the local variable below shadows it for the repository
        // result.
        customFields.clear();
        CustomFieldRepo customFieldRepo = DeclareeRepo.getInstance().getCustomFieldRepo();
        List<CustomField> customFields = customFieldRepo.getParentFieldsWithCategory(
                Preferences.getSelectedOrganization(context),
                1,
                mCategories != null ? mCategories.getId() : 0
        );

        if (customFields != null) {
            for (int i = 0; i < customFields.size(); i++) {

                // option fields are only shown when they have options
                if (customFields.get(i).getType() == 1) {
                    if (customFields.get(i).getOptions() != null && customFields.get(i).getOptions().size() > 0) {
                        addCustomField(customFields.get(i));
                    }
                } else {
                    addCustomField(customFields.get(i));
                }
            }
        }
        // Rows are redrawn after every rebuild.
        populateCustomFields();
    }
    /**
     * Adds one field and fills its value when the map has none: stored value first, then the
     * field's default. An option field with a chosen option then adds, recursively, the child
     * fields that option opens, so children always follow their parent.
     */
    private void addCustomField(CustomField field) {
        customFields.add(field);
        // Stored values are looked up by field server id and the expense's local id; 0 finds none
        // for a new expense.
        CustomFieldValue value = DeclareeRepo.getInstance().getCustomFieldValueRepo().getCustomFieldValue(field.getServerId(), expenseLocalId);
        if (field.getType() == 1) {
            if (value!=null) {
                // A value already in the map, such as a fresh pick, wins over the stored one.
                if(!customeFieldValue.containsKey(field.getServerId())) {
                    putCustomFieldOptionValue(field.getServerId(), value.getOption());
                }

            } else if (!customeFieldValue.containsKey(field.getServerId()) && field.getDefault_option() != null && field.getDefault_option().getServerId() > 0) {
                putCustomFieldOptionValue(field.getServerId(), field.getDefault_option());
            }
            // The current option is read back from its JSON to find the child fields it opens.
            CustomFieldOptions options = getCustomFieldOptionValue(field.getServerId());
            if (options != null) {
                CustomFieldRepo customFieldRepo = declareeRepo.getCustomFieldRepo();
                // Child fields also follow the category filter.
                List<CustomField> customFields = customFieldRepo.getchildFieldsCategory(Preferences.getSelectedOrganization(context), 1, field.getServerId(), options
                        , mCategories != null ? mCategories.getId() : 0);
                if (customFields != null) {
                    for (int i = 0; i < customFields.size(); i++) {
                        CustomField customField1 = customFields.get(i);
                        if (customField1.getType() == 1){
                            if (customField1.getOptions() != null && customField1.getOptions().size() > 0){
                                addCustomField(customField1);
                            }
                        }
                        else {
                            addCustomField(customField1);
                        }
                    }
                }
            }
        } else {
            // A stored text value fills the field unless the user already typed one.
            if (value != null && value.getValue() != null) {
                if(!customeFieldValue.containsKey(field.getServerId())) {
                    customeFieldValue.put(field.getServerId(), value.getValue());
                }
            } else if (mode != Constants.CREATE_MODE) {
                if (!customeFieldValue.containsKey(field.getServerId())) {
                    // When viewing or editing, a text field without a stored value starts empty,
                    // not with its default.
                    customeFieldValue.put(field.getServerId(), "");
                }
                else{
                    // Puts back the same value, so an existing entry is not changed.
                    customeFieldValue.put(field.getServerId(), customeFieldValue.get(field.getServerId()));
                }
            } else if (!customeFieldValue.containsKey(field.getServerId()) && !TextUtils.isEmpty(field.getValue())) {
                // Only new expenses take the field's default text.
                customeFieldValue.put(field.getServerId(), field.getValue());
            }
        }
    }
    /**
     * Removes the values of the direct child fields of a parent field, so a new option does not
     * keep answers meant for the old one.
     */
    public void resetChildValue(Long parentId){

        List<Long> fieldList = DeclareeRepo.getInstance().getCustomFieldRepo().getChildFieldIds(Preferences.getSelectedOrganization(context), 1, parentId);
        Log.d(TAG, "before resetChildValue: " + customeFieldValue.toString());
        if (fieldList != null){
            for (int i = 0; i < fieldList.size() ; i++){
                customeFieldValue.remove(fieldList.get(i));
                Log.d(TAG, "remove resetChildValue:  -- "+fieldList.get(i));
            }
        }
        Log.d(TAG, "after resetChildValue: " + customeFieldValue.toString());

    }
    /**
     * Stores the option as Gson JSON; null is stored as the JSON text "null".
     */
    public void putCustomFieldOptionValue(long field_id, CustomFieldOptions options) {
        Gson gson = new Gson();
        String json = gson.toJson(options);
        customeFieldValue.put(field_id, json);
        Log.d(TAG, "putCustomFieldOptionValue: " + customeFieldValue.toString());
    }

    /**
     * Parses the stored JSON back into an option; a field with no entry gives null.
     */
    public CustomFieldOptions getCustomFieldOptionValue(long field_id) {
        if (customeFieldValue.containsKey(field_id)) {
            Gson gson = new Gson();
            return gson.fromJson(customeFieldValue.get(field_id), CustomFieldOptions.class);
        }
        return null;
    }

    /**
     * Replaces the stored values of this expense: all existing ones are deleted, then one value is
     * written for each field on the form. Text fields store the trimmed text; option fields store
     * the parsed option.
     */
    public void saveCustomFieldValues(Expense expense) {
        try {
            // A failed delete is only logged, and insertOrReplace below still writes each value.
            declareeRepo.getCustomFieldValueRepo().deleteValueByExpense(expense.getExpenseLocalId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (CustomField customField : customFields) {
            String inputValue = "";
            if (customField != null && customField.getServerId() != null) {
                inputValue = customeFieldValue.get(customField.getServerId());
            }
            if (inputValue != null && inputValue.length() > 0) {
                inputValue = inputValue.trim();
            }
            // The existing record is looked up by expenseLocalId, the form's expense, even when
            // saving a split part with another id.
            CustomFieldValue value = DeclareeRepo.getInstance().getCustomFieldValueRepo().getCustomFieldValue(customField.getServerId(), expenseLocalId);

            switch (customField.getType()) {
                case 0:
                    if (value == null) {
                        value = new CustomFieldValue();
                        value.setField_id(customField.getServerId());
                        value.setValue(inputValue);
                        DeclareeRepo.getInstance().getCustomFieldValueRepo().insertOrReplaceExpenseFieldValue(value, expense.getExpenseLocalId(), expense.getExpenseId());
                    } else {
                        value.setValue(inputValue);
                        DeclareeRepo.getInstance().getCustomFieldValueRepo().insertOrReplaceExpenseFieldValue(value, expense.getExpenseLocalId(), expense.getExpenseId());
                    }
                    break;
                case 1:
                    // The JSON from the map is parsed back into an option object before storing.
                    CustomFieldOptions customFieldOptions = new Gson().fromJson(inputValue, CustomFieldOptions.class);
                    if (value == null) {
                        value = new CustomFieldValue();
                        value.setField_id(customField.getServerId());
                        value.setOption(customFieldOptions);
                        DeclareeRepo.getInstance().getCustomFieldValueRepo().insertOrReplaceExpenseFieldValue(value, expense.getExpenseLocalId(), expense.getExpenseId());
                    } else {
                        value.setOption(customFieldOptions);
                        DeclareeRepo.getInstance().getCustomFieldValueRepo().insertOrReplaceExpenseFieldValue(value, expense.getExpenseLocalId(), expense.getExpenseId());
                    }
                    break;
            }

        }
    }

    /**
     * Checks every custom field on the form: required text, required option, and a regex on the
     * text or on the option's value. All fields are checked, and the last failing one is reported
     * in one dialog.
     */
    public boolean validateCustomField() {
        boolean validated = true;
        boolean required_validated = true;
        CustomField erroredField = null;
        if (customFields != null && customFields.size() > 0) {
            for (CustomField customField : customFields) {
                if (customField != null) {
                    String inputValue = "";
                    if (customField != null && customField.getServerId() != null) {
                        inputValue = customeFieldValue.get(customField.getServerId());
                    }
                    if (inputValue != null && inputValue.length() > 0) {
                        inputValue = inputValue.trim();
                    }
                    switch (customField.getType()) {
                        case 0:
                            // Missing text flags the field with required_validated true, which
                            // picks the empty message.
                            if (customField.isRequired()) {
                                if (TextUtils.isEmpty(inputValue) || inputValue.length() < 1) {
                                    validated = false;
                                    required_validated = true;
                                    erroredField = customField;
                                }
                            }
                            // A non-empty text must match the field's regex; a mismatch picks the
                            // invalid message.
                            if (inputValue != null && !inputValue.equals("")) {
                                if (!TextUtils.isEmpty(customField.getRegex()) && !inputValue.matches(customField.getRegex())) {
                                    validated = false;
                                    required_validated = false;
                                    erroredField = customField;
                                }
                            }
                            break;
                        case 1:
                            // An unset option is stored as the text "null", which parses to no
                            // option, so the server id check catches it.
                            CustomFieldOptions customFieldOptions = new Gson().fromJson(inputValue, CustomFieldOptions.class);
                            if (customField.isRequired()) {
                                if (TextUtils.isEmpty(inputValue)) {
                                    validated = false;
                                    required_validated = true;
                                    erroredField = customField;
                                }
                                if (customFieldOptions == null || customFieldOptions.getServerId() == 0) {
                                    validated = false;
                                    required_validated = true;
                                    erroredField = customField;
                                }
                            }
                            try {
                                // For option fields, the option's value must match the regex.
                                if (customFieldOptions != null && customFieldOptions.getValue() != null && customField.getRegex() != null && !TextUtils.isEmpty(customField.getRegex())) {
                                    if (!customFieldOptions.getValue().matches(customField.getRegex())) {
                                        validated = false;
                                        required_validated = false;
                                        erroredField = customField;
                                    }
                                }
                            } catch (Exception e){
                                e.printStackTrace();
                            }
                            break;
                    }
                }
            }
        }
        // One dialog for the last failing field; its save-as-draft button can still save the
        // expense.
        if (!validated && erroredField != null) {
            showExpenseIncompleteDialog(erroredField, required_validated);
        }
        return validated;
    }

    /**
     * Marks the expense as draft, then shows the empty or invalid message for the field through
     * showValidationError.
     */
    public void showExpenseIncompleteDialog(CustomField customField,boolean required_validated) {
        validationStatus = false;
        String msg = "";
        if (required_validated){
            msg = String.format(getString(R.string.custom_empty), customField.getName());
        }
        else {
            msg = String.format(getString(R.string.invalid_custom), customField.getName());
        }
        showValidationError(this,getString(R.string.plz_enter_value_for),msg);
    }

    /**
     * Provide an Intent with MIME type selection
     *
     * @return Intent with file mime type
     */
    private Intent getFileChooserIntent() {
        // "img" is passed along as a MIME type as it stands.
        String[] mimeTypes = {"image/*", "application/pdf", "img"};
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        } else {
            StringBuilder mimeTypeString = new StringBuilder();
            for (int i = 0; i < mimeTypes.length; i++) {
                mimeTypeString.append(mimeTypes[i]).append("|");
            }
            intent.setType(mimeTypeString.substring(0, mimeTypeString.length() - 1));
        }
        return intent;
    }

    /**
     * Leaving a new expense removes the attachments already stored for it, since nothing will
     * reference them.
     */
    @Override
    public void onBackPressed() {
        if (mode == Constants.CREATE_MODE)
            Utils.deleteUnusedResources(mode, resourceNameList);

        // Releases the global Utils.LOCK before leaving.
        Utils.LOCK = 0;
        super.onBackPressed();
    }

    /**
     * Creates the app's folder with Download and Thumbnail subfolders on external storage when
     * both storage permissions are granted. Otherwise it requests them; the grant handler creates
     * the folders through FileUtils.
     */
    private void createDeclareeFolder() {

        boolean file_r = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean file_w = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

        if (file_r && file_w) {
            File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree");
            if (!folder.exists()) {
                folder.mkdir();
            }

            File downloads = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree/Download");
            if (!downloads.exists()) {
                downloads.mkdir();
            }

            File thumbnails = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree/Thumbnail");
            if (!thumbnails.exists()) {
                thumbnails.mkdir();
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, Constants.REQUEST_EXTERNAL_STORAGE_FOR_DIRECTORY);
            }

        }

    }

    /**
     * Confirms removal of an expense that has not been synced. From a trip or report the expense
     * is detached and saved again; otherwise it is marked deleted locally by local id.
     */
    private void showUnsyncDataWarningDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        builder.setIcon(R.drawable.app_icon_notification);
        builder.setMessage(R.string.unsynced_data_dialog_delete);
        builder.setTitle(R.string.unsync_warning_title_delete);

        builder.setCancelable(true);
        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });


        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                long recordsAffected;
                // From a trip or report, yes means detach: the report is cleared and the expense
                // saved through the normal save task.
                if (FROM_TRIP || FROM_REPORT) {
                    if (isExpenseAddInReport(mReport,mExpense,splittedExpense,mSetting)) {
                        setupReports(null);
                        InsertOrUpdateExpenseInDatabase insertOrUpdateExpenseInDatabase = new InsertOrUpdateExpenseInDatabase();
                        insertOrUpdateExpenseInDatabase.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else {
                        Utils.showToastMsg(context, context.getString(R.string.report_reach_limit_expenses, mSetting.getMaxExpensesPerReport().toString()));
                    }

                } else {
                    // The screen closes only when a row was actually marked deleted.
                    recordsAffected = declareeRepo.getExpenseRepo().markExpenseAsDeletedWithLocalId(mExpenseDetail.getExpenseLocalId(), Preferences.getSelectedOrganization(context));
                    if (recordsAffected > 0) {
                        finish();
                    }
                }

            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Accepts categories with no types, an empty list, or a list whose text contains "0". Example:
     * types [0, 2] are accepted; [1] is not.
     */
    private boolean checkCategoryTypes(Categories categories) {
        return categories.getTypes() == null || TextUtils.isEmpty(categories.getTypes().toString()) || categories.getTypes().toString().equals("[]") || categories.getTypes().toString().contains("0");
    }

    /**
     * Shows a toast from any thread by posting it to the main thread; a missing resource id is
     * only logged.
     */
    public void looperHandlerToast(final int resID) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Utils.showToastMsgShort(context,  resID);
                } catch (android.content.res.Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Once connected, the last known location is geocoded when countries are enabled and a
     * location permission is granted.
     */
    @Override
    public void onConnected(Bundle bundle) {
        if (mSetting == null) {
            mSetting = Helper.getSetting(context, true);
        }
        if (mSetting != null && mSetting.isCountry_enabled()) {

            if (ActivityCompat.checkSelfPermission(ExpenseDetailActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(ExpenseDetailActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                try {
                    mGPSLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (mGPSLocation != null) {
                    GetGeocoderAddressTask getGeocoderAddressTask = new GetGeocoderAddressTask();
                    getGeocoderAddressTask.execute(mGPSLocation);

                }

            }

        }
    }

    /**
     * Shows a toast when the location connection is suspended.
     */
    @Override
    public void onConnectionSuspended(int i) {
        Utils.showToastMsgShort(ExpenseDetailActivity.this, "Connection suspended...");
    }

    /**
     * Looks up the address for a position and returns its country name, or "" when none is found
     * or the lookup fails. One second later, the country field is also filled, if the conditions
     * checked below hold.
     */
    public String getAddress(double lat, double lng) {

        // The geocoder uses the app's chosen locale, so country names come out in that language.
        final Geocoder geocoder = new Geocoder(this, Helper.getLocale(context));

        try {
            // A blocking network lookup; called from onPostExecute, it runs on the main thread.
            final List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
            final Handler handler = new Handler();
            // Posted to the current thread's looper and run after 1000 ms.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Only while live location is allowed, the count of location attempts is at
                    // most 2 and no country was set.
                    if (liveCurrentLocation) {
                        if (once <= 2) {
                            try {
                                // The country must be in the available list, or the list must be
                                // missing, empty or contain "". Short codes are compared in lower
                                // case.
                                if (mSetting == null || mSetting.getAvailable_countries() == null || mSetting.getAvailable_countries().size() == 0 || mSetting.getAvailable_countries().contains(addresses.get(0).getCountryCode().toLowerCase()) || mSetting.getAvailable_countries().contains("")) {
                                    if (!countryAlreadySet) {
                                        mll_countryHolder.setVisibility(View.VISIBLE);
                                        mimg_country_down.setVisibility(View.VISIBLE);
                                        mll_countryHolder.setEnabled(true);
                                        try {
                                            countryNameShort = addresses.get(0).getCountryCode().toLowerCase();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        mtv_countryName.setText(addresses.get(0).getCountryName());
                                        countryAlreadySet = true;
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                    }
                }
            }, 1000);


            String addr = "";
            // The returned name is independent of whether the delayed update applies it.
            if (addresses != null && addresses.size() > 0 && addresses.get(0) != null && addresses.get(0).getCountryName() != null) {
                addr += "" + addresses.get(0).getCountryName();
            }
            return addr;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();

        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Reads whether the report label shows the smart report text, from any thread. The check runs
     * on the main thread, and a background caller waits on the latch for it. On the main thread
     * runOnUiThread runs it at once, so the wait ends immediately.
     */
    private boolean isSmartText(){
        final boolean[] isSmartText = {false};
        final CountDownLatch latch = new CountDownLatch(1);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    isSmartText[0] = tv_report.getText().toString().equals(getString(R.string.smart_report));
                } finally {
                    latch.countDown();
                }
            }
        });
        // An interrupt keeps the thread's interrupt flag and returns false.
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return isSmartText[0];
    }

    /**
     * Remembers the row asking for the barcode and opens the scanner with code 10000.
     */
    @Override
    public void launchBarcodeScanner(TextView barcodeView) {
        try {
            this.barcodeView = barcodeView;
            startActivityForResult(new Intent(context, BarcodeScannerActivity.class), 10000);
        } catch (Exception e){
            Utils.looperHandlerToast(this, getString(R.string.scanning_error));
            e.printStackTrace();
        }
    }

    /**
     * Stores every split part after index 0 as a new expense. Each part takes date, user, report,
     * payment method, country, billable flag, currency and tags from mExpenseDetail, gets its own
     * hash and attachment records, and its custom field values. Index 0 is the main expense, saved
     * separately.
     */
    private void saveSplitExpense(ArrayList<Expense> splittedExpense) {

        if (splittedExpense == null || splittedExpense.size() <= 0)
            return;

        // Each part gets a new hash, pull flag 0 and server id 0, so it is saved as a new record.
        for (int i = 1; i < splittedExpense.size(); i++) {
            splittedExpense.get(i).setHash("AND-" + UUID.randomUUID().toString());
            splittedExpense.get(i).setPull_flag(0);
            splittedExpense.get(i).setExpenseId(0L);
            splittedExpense.get(i).setCreation_date(mExpenseDetail.getCreation_date());
            splittedExpense.get(i).setModified_date(mExpenseDetail.getModified_date());
            splittedExpense.get(i).setType(0);
            splittedExpense.get(i).setExpense_date(mExpenseDetail.getExpense_date());
            splittedExpense.get(i).setUser_id(mExpenseDetail.getUser_id());
            // The report is copied from the main expense, so all parts stay on the same report.
            if (mExpenseDetail.getReport() != null) {
                splittedExpense.get(i).setLocalReportId(mExpenseDetail.getReport().getLocal_id());
                splittedExpense.get(i).setReportId(mExpenseDetail.getReport().getId());
                splittedExpense.get(i).setReport(mExpenseDetail.getReport());
            } else {
                splittedExpense.get(i).setReportId(0L);
                splittedExpense.get(i).setLocalReportId(0L);
            }

            splittedExpense.get(i).setPaymentMethodId(mExpenseDetail.getPaymentMethodId());
            splittedExpense.get(i).setPayment_method(mExpenseDetail.getPayment_method());
            splittedExpense.get(i).setCountry(mExpenseDetail.getCountry());
            splittedExpense.get(i).setCountryName(mExpenseDetail.getCountryName());
            splittedExpense.get(i).setBillable(mExpenseDetail.isBillable());
            splittedExpense.get(i).setCurrency(mExpenseDetail.getCurrency());

            splittedExpense.get(i).setTag1(mExpenseDetail.getTag1());
            splittedExpense.get(i).setTag2(mExpenseDetail.getTag2());
            splittedExpense.get(i).setTag3(mExpenseDetail.getTag3());

            // Tag ids are copied only when set; a part keeps its own id otherwise.
            if (mExpenseDetail.getTagId() > 0)
                splittedExpense.get(i).setTagId(mExpenseDetail.getTagId());

            if (mExpenseDetail.getTag2Id() > 0)
                splittedExpense.get(i).setTag2Id(mExpenseDetail.getTag2Id());

            if (mExpenseDetail.getTag3Id() > 0)
                splittedExpense.get(i).setTag3Id(mExpenseDetail.getTag3Id());

            // A part with amount 0 carries no VAT lines.
            if(splittedExpense.get(i).getAmount().doubleValue() == 0.0){
                splittedExpense.get(i).setBill_vats(null);
            }

            splittedExpense.get(i).setOrganization_id(Preferences.getSelectedOrganization(context));
            // Each part gets the same attachments with fresh hashes and cleared ids, so they are
            // stored as new resources.
            splittedExpense.get(i).setResources(getNewResourceForSplittedExpenses(resourceNameList));

            // insertOrUpdate returns the new local id, used to reload the stored part before
            // saving its custom values.
            long expenseId = DeclareeRepo.getInstance().getExpenseRepo().insertOrUpdate(splittedExpense.get(i), 0);
            Expense db_expense = declareeRepo.getExpenseRepo().getExpense(expenseId);
            saveCustomFieldValues(db_expense);
        }
    }

    /**
     * Gives every attachment a new hash and clears its local and server ids. The Resources objects
     * are changed in place, not copied, so the entries of the passed list themselves end up with
     * the new values.
     */
    private ArrayList<Resources> getNewResourceForSplittedExpenses(ArrayList<Resources> resourceNameList) {

        ArrayList<Resources> resources = new ArrayList<>();
        if (resourceNameList != null && resourceNameList.size() > 0) {

            for (Resources resource : resourceNameList) {

                resource.setHash("AND-" + UUID.randomUUID().toString());
                resource.setLocalId(null);
                resource.setResourceId(null);

                resources.add(resource);
            }
        }

        return resources;
    }


    /**
     * Shows a validation error with two buttons: OK closes it, and save as draft saves anyway
     * after the report limit check. Only one such dialog is shown at a time.
     */
    public void showValidationError(final Context context, String title, String
            message) {

        // While one dialog is open, later errors are dropped.
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        // set title
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setCancelable(true);


        // set dialog message
        alertDialogBuilder
                .setMessage(message + "\n\n")
                .setPositiveButton(getString(R.string.save_as_draft), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.dismiss();
                        // Draft saving marks the expense with status 6 through
                        // generateExpenseObject.
                        validationStatus = false;

                        if (isExpenseAddInReport(mReport, mExpense, splittedExpense, mSetting)) {

                            new InsertOrUpdateExpenseInDatabase().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } else {

                            Utils.showToastMsg(context, context.getString(R.string.report_reach_limit_expenses, mSetting.getMaxExpensesPerReport().toString()));
                        }

                    }
                })
                .setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // OK clears the draft mark, so a corrected save stores a normal status.
                        validationStatus = true;
                        dialog.dismiss();
                    }
                });

        alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Checks the report's expense limit through Utils.hasReportAddExpense. A new expense counts
     * with all split parts. An edited one counts with the split parts other than itself, matched
     * by local id, when the split list has more than one part.
     */
    private boolean isExpenseAddInReport(Report mReport, Expense mExpense, ArrayList<Expense> splittedExpense, Settings mSetting) {

        boolean isExpenseAdded = true;
        ArrayList<Expense> allExpenses = new ArrayList<>();
        // The main expense is always first in the list, even when mExpense is null for a new
        // expense.
        allExpenses.add(mExpense);

        if (mode == Constants.CREATE_MODE) {

            if (splittedExpense != null && splittedExpense.size() > 0)
                allExpenses.addAll(splittedExpense);

            if (!Utils.hasReportAddExpense(mReport, allExpenses, mSetting))
                isExpenseAdded = false;

        } else {

            if (splittedExpense != null && splittedExpense.size() > 1) {

                for (Expense expense : splittedExpense) {

                    if (expense.getExpenseLocalId() != null && mExpense.getExpenseLocalId().longValue() == expense.getExpenseLocalId().longValue())
                        continue;

                    allExpenses.add(expense);
                }
            }

            if (!Utils.hasReportAddExpense(mReport, allExpenses, mSetting))
                isExpenseAdded = false;
        }

        return isExpenseAdded;
    }


    /**
     * Shows a one-button message dialog; commitAllowingStateLoss lets it be added after state was
     * saved.
     */
    private void showMessageDialog(String title, String message) {

        MessageDialog alertDialog = new MessageDialog.Builder()
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(getString(R.string.ok))
                .build();

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(alertDialog, "MessageDialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Shows a category or tag explanation in a dialog; failures only log.
     */
    private void showDialogExplanation(String explanation) {
        try {
            ExplanationDialog explanationDialog = ExplanationDialog.newInstance(explanation);
            explanationDialog.setCancelable(true);
            explanationDialog.show(getSupportFragmentManager(), "explanation");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    void onSyncSettingCompleted(SyncSettings syncSettings) {
    }

    protected void startCurrencyListActivity() {
    }

    @Override
    public void imageAdded() {
    }

    /**
     * Turns imageFile into a stored attachment. The file is checked and prepared in the
     * background, then added as a Resources record to the database, the list and the adapter on
     * the main thread. The int argument is the mode: 1 keeps the file as it is.
     */
    private class ImageProcessingAsyncTask extends AsyncTask<Integer, Void, String> {

        @Override
        protected void onPreExecute() {
            // Shows an indeterminate green progress bar while the file is prepared.
            image_progress.setVisibility(View.VISIBLE);
            image_progress.getProgressDrawable().setColorFilter(android.graphics.Color.GREEN, PorterDuff.Mode.SRC_IN);
            image_progress.setIndeterminate(true);
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String path) {
            // A null path means the background step already showed an error toast.
            if (path != null) {
                File f = new File(path);
                String uuid = "AND-" + UUID.randomUUID().toString();
                Resources resource = new Resources();
                resource.setName(f.getName());

                Utils.crashlyticsLog("file name->"+f.getName());

                // The content type follows the extension of imageFile, not of the prepared path.
                if (imageFile != null && ".pdf".equalsIgnoreCase(FileUtils.getExtension(imageFile.toString()))) {
                    resource.setContent_type("application/pdf");
                } else {
                    resource.setContent_type("image/jpeg");
                }

                // Height and width come from static fields of ImageHelper, set while the file was
                // prepared.
                resource.setHeight(ImageHelper.height);
                resource.setWidth(ImageHelper.width);
                resource.setHash(uuid);
                resource.setSize(f.length());
                resource.setOrg_id(Preferences.getSelectedOrganization(context));
                resource.setUser_id(Preferences.getCurrentUser(context));

                // The resource is stored before it is listed, so it has a local id for later
                // deletion.
                resource.setLocalId(declareeRepo.getResourceRepo().insertOrUpdateResource(resource));

                try {
                    // New attachments go to the front of both the list and the adapter.
                    resourceNameList.add(0, resource);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    resourceThumbnailAdapter.add(resource, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            image_progress.setVisibility(View.GONE);
            // Clears the custom camera file so onResume does not attach it again.
            imageFileCamera = null;
            super.onPostExecute(path);
        }

        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        /**
         * Any exception gives an error toast and no attachment.
         */
        protected String doInBackground(Integer... strings) {
            try {
                return addImageInResourceList(strings[0]);
            } catch (Exception ex) {
                looperHandlerToast(R.string.error_image);
                return null;
            }
        }

        /**
         * Checks imageFile's type and size, then returns the path to attach or null. Mode 1 uses
         * the file as it is; other modes pass it through ImageHelper.checkFile, using camera rules
         * when the file came from the camera.
         */
        private String addImageInResourceList(int payMode) {
            Utils.crashlyticsLog("Image mode == " + payMode);

            try {
                if (imageFile != null && !TextUtils.isEmpty(imageFile.toString())) {
                    String absolutePath = FileUtils.getExtension(imageFile.toString());
                    // The extension only needs to contain one of jpg, jpeg, png, img or pdf.
                    if (!absolutePath.contains("jpg") && !absolutePath.contains("jpeg") && !absolutePath.contains("png") && !absolutePath.contains("img") && !absolutePath.contains("pdf")) {
                        looperHandlerToast(R.string.no_other_format);
                        return null;
                    }
                }
            } catch (Exception e1) {
                e1.printStackTrace();
                Utils.crashlyticsLog("absolute path->" + e1.toString());
            }

            // maximum file size in KB (25 MB)
            int fileMaxSize = 25600;

            int filesize = 0;
            String savedFilePath = "";
            if (imageFile != null && imageFile.length() != 0) {
                Utils.crashlyticsLog("onactivity result addImageInResourceList: image not null and image length != 0->" + imageFile.getPath());
                // Size in whole kilobytes. Example: 30 MB is 30720 KB, above the limit; a file
                // under 1024 bytes counts as 0 and takes the empty-file path.
                filesize = Integer.parseInt(String.valueOf((imageFile.length() / 1024)));
            } else
                Utils.crashlyticsLog("onactivity addImageInResourceList: image null and image length == 0");
            try {

                // A missing file shows a toast, but processing goes on to the checks below.
                if (imageFile == null || !imageFile.exists()) {
                    looperHandlerToast(R.string.file_path_error);
                    Utils.crashlyticsLog("IMAGE PATH ERROR Expense->" + imageFile.getPath());

                    try {
                        Utils.crashlyticsLog("Image file didn't exists at location AbsolutePath=" + imageFile.getAbsolutePath() + " Path=" + imageFile.getPath());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (Exception ex) {
                Utils.crashlyticsLog("Resource Error : " + ex.getMessage());
            }

            if (imageFile != null)
                Utils.crashlyticsLog("onactivity addImageInResourceList: " + imageFile.getPath());
            else
                Utils.crashlyticsLog("addImageInResourceList: image null ");


            if (filesize > fileMaxSize) {
                try {
                    looperHandlerToast(R.string.file_large);
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.crashlyticsLog("Large File: " + e.getMessage());
                }
                return null;
            } else if (filesize == 0) {

                // For photos an empty file also switches on the custom camera and stops; mode 1
                // goes on with the path.
                if (payMode != 1) {
                    try {
                        Utils.EnableCustomCamera(context);
                        looperHandlerToast(R.string.file_zero);
                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    return null;
                } else {
                    try {
                        if (imageFile != null) {
                            savedFilePath = imageFile.getAbsolutePath();
                            Utils.crashlyticsLog("addImageInResourceList: onactivity a->" + savedFilePath);
                        } else {
                            Utils.EnableCustomCamera(context);
                            looperHandlerToast(R.string.file_zero);
                        }
                    } catch (Exception e) {
                        Utils.EnableCustomCamera(context);
                        looperHandlerToast(R.string.file_zero);
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                        return null;
                    }
                }
            }

            // No file at all: the user is asked to download it to the phone.
            if (imageFile == null) {

                try {
                    looperHandlerToast(R.string.download_to_phone);
                    Utils.crashlyticsLog("imageFile == null");
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                return null;

            } else if (payMode == 1) {
                try {
                    // Mode 1 attaches the file at its own path, without checkFile.
                    savedFilePath = imageFile.getAbsolutePath();
                    Utils.crashlyticsLog("addImageInResourceList: onactivity b->" + savedFilePath);
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                    return null;
                }
            } else {

                try {

                    // Camera photos go through checkFile with false, and all other files with
                    // true.
                    if (imageFrom == Constants.REQUEST_IMAGE_FROM_CAMERA) {
                        savedFilePath = ImageHelper.checkFile(ExpenseDetailActivity.this, imageFile, false, context);
                    } else {
                        savedFilePath = ImageHelper.checkFile(ExpenseDetailActivity.this, imageFile, true, context);
                    }

                    Utils.crashlyticsLog("addImageInResourceList: onactivity c->" + savedFilePath);

                } catch (Exception e) {

                    // If preparing fails, the original path is returned so the file is still
                    // attached.
                    try {
                        savedFilePath = imageFile.getAbsolutePath();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                    return savedFilePath;
                }

            }

            // An empty result first falls back to the file's own path, then to checkFile again.
            if (TextUtils.isEmpty(savedFilePath)) {

                try {
                    savedFilePath = imageFile.getAbsolutePath();
                    Utils.crashlyticsLog("addImageInResourceList: onactivity d->" + savedFilePath);
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                    return null;
                }

                if (TextUtils.isEmpty(savedFilePath)) {

                    if (imageFrom == Constants.REQUEST_IMAGE_FROM_CAMERA) {
                        savedFilePath = ImageHelper.checkFile(ExpenseDetailActivity.this, imageFile, false, context);
                    } else {
                        savedFilePath = ImageHelper.checkFile(ExpenseDetailActivity.this, imageFile, true, context);
                    }
                }

                // Still nothing: on one particular device model the custom camera is offered;
                // elsewhere a corrupt file toast appears.
                if (TextUtils.isEmpty(savedFilePath)) {

                    if (Utils.isOnePlus6T()) {
                        enableCustomCamera(context, "Possible Camera Error", "This might be a camera error. Do you want to enable custom camera. You can disable it in settings later if any issue.");
                    } else {
                        looperHandlerToast(R.string.File_corrupt);
                    }

                    Utils.crashlyticsLog("Camera issue file path null");

                    return null;
                } else
                    return savedFilePath;
            } else
                return savedFilePath;
        }
    }

    /**
     * Asks whether to switch to the custom camera; OK stores the preference. The dialog is shown
     * on the main thread, so background code may call this.
     */
    public void enableCustomCamera(Context context, String title, String message) {

        // With a null context the app-wide Utils.context is used.
        if (context == null)
            context = Utils.context;

        final Context finalContext = context;
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message).setTitle(title);

        // Buttons are added only on API 17 and above.
        if (Build.VERSION.SDK_INT >= 17) {
            builder.setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Preference 1 makes onTakeImageClicked open the custom camera from now on.
                    Preferences.setCustom_camera(finalContext, 1);

                    dialogInterface.dismiss();
                }
            });

            builder.setCancelable(true);
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {

                }
            });
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                builder.create().show();
            }
        });
    }

    @Override
    public void imgSaveError() {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }


    /**
     * It will save and update data.
     */
    public class InsertOrUpdateExpenseInDatabase extends AsyncTask<Void, Void, Long> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the save: attachments removed on the form are deleted
            // from the database.
            if (resourcesToBeDeleted != null && resourcesToBeDeleted.size() > 0) {
                for (int i = 0; i < resourcesToBeDeleted.size(); i++) {
                    declareeRepo.getResourceRepo().deleteResourceByLocalId(resourcesToBeDeleted.get(i));
                }
            }
        }

        @Override
        protected Long doInBackground(Void... voids) {
            // Saves the form on a pool thread. A new expense is inserted and its report total
            // raised. An edited one updates its child expense and itself and moves the amount
            // between reports. Both then save the split parts. Returns the expense's local id, or
            // 0 on failure.
            long affectedRows = 0;
            try {
                if (mode == Constants.CREATE_MODE) {
                    // generateExpenseObject reads the views from this background thread.
                    Expense newExpense = generateExpenseObject(new Expense());
                    newExpense.setResources(resourceNameList);
                    newExpense.setResources(resourceNameList);
                    ArrayList billVatsList = new ArrayList();
                    // Each VAT line gets its rate's vatsId copied before saving, so the mapping
                    // points at the stored rate.
                    if(mBillVats!=null && mBillVats.size()>0){
                        int size = mBillVats.size();
                        for(int i=0;i<size;i++){
                            if(mBillVats.get(i).getVat()!=null){
                                mBillVats.get(i).setVatsVatId(mBillVats.get(i).getVat().getVatsId());
                            }
                            billVatsList.add(mBillVats.get(i));
                        }
                    }
                    newExpense.setBill_vats(billVatsList);
                    // Push flag 2 is set on the report object attached to the new expense.
                    if (newExpense.getReport() != null) {
                        newExpense.getReport().setPush_flag(2);
                    }
                    // insertOrUpdate returns the new local id; 0 or less means nothing was stored.
                    affectedRows = DeclareeRepo.getInstance().getExpenseRepo().insertOrUpdate(newExpense, 0);
                    if (affectedRows > 0) {
                        TripViewAct.UPDATE_REPORT_AMOUNT = 1;
                        if (mReport != null) {
                            Utils.updateReportStatusByLocalId(mReport.getLocal_id());
                            // The report's total grows by the parsed amount and its bill count by
                            // one.
                            DeclareeRepo.getInstance().getReportRepo().updateReportAmount(mReport.getLocal_id(), mReport.getValue()+amount,mReport.getBillCount()+1);
                        }
                        // Reloaded so the custom values are saved against the stored local id.
                        newExpense = declareeRepo.getExpenseRepo().getExpense(affectedRows);
                        saveCustomFieldValues(newExpense);
                    } else {
                        affectedRows = 0;
                    }
                } else {
                    // In edit mode the local id is the result, and the server id finds a child
                    // expense.
                    affectedRows = mExpense.getExpenseLocalId();
                    // Without a server id no child expense is looked up.
                    long expId = declareeRepo.getExpenseRepo().getExpenseServerId(affectedRows);
                    Expense childExpense = null;
                    long chldExpUpdatedRows = 0;
                    if (expId > 0) {
                        // A linked child expense follows the parent's report.
                        childExpense = declareeRepo.getExpenseRepo().getChildExpenseByParentServerId(expId);
                    }
                    if (childExpense != null) {
                        chldExpUpdatedRows = childExpense.getExpenseLocalId();
                    }
                    try {
                        DeclareeRepo.getInstance().getBillVatMappingRepo().deleteExpenseVatMappingLocal(affectedRows);
                        // Old VAT mappings of the expense are deleted before it is saved with its
                        // current lines.
                        if (chldExpUpdatedRows > 0) {
                            if (mReport != null) {
                                childExpense.setLocalReportId(mReport.getLocal_id());
                                childExpense.setReportId(mReport.getId());
                                childExpense.setReport(mReport);
                            } else {
                                // The smart report label is read on the main thread through
                                // isSmartText, since this runs in the background.
                                if (mSetting.isSmart_report_enabled() && isSmartText()) {
                                    childExpense.setLocalReportId(-1L);
                                    childExpense.setReportId(-1L);
                                } else {
                                    childExpense.setLocalReportId(0L);
                                    childExpense.setReportId(0L);
                                }
                            }
                            // Pull flag 0 stays 0, anything else becomes 2, and the child is saved
                            // with that flag.
                            if (childExpense.getPull_flag() == 0) {
                                childExpense.setPull_flag(0);
                            } else {
                                childExpense.setPull_flag(2);
                            }
                            DeclareeRepo.getInstance().getExpenseRepo().insertOrUpdate(childExpense, childExpense.getPull_flag());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The loaded expense object is updated with the form values and saved.
                    Expense editedObject = generateExpenseObject(mExpense);
                    editedObject.setResources(resourceNameList);
                    ArrayList billVatsList = new ArrayList();
                    if(mBillVats!=null && mBillVats.size()>0){
                        int size = mBillVats.size();
                        for(int i=0;i<size;i++){
                            if(mBillVats.get(i).getVat()!=null){
                                mBillVats.get(i).setVatsVatId(mBillVats.get(i).getVat().getVatsId());
                            }
                            billVatsList.add(mBillVats.get(i));
                        }
                    }
                    editedObject.setBill_vats(billVatsList);
                    long editedRows;
                    // The expense's own pull flag picks the flag passed to insertOrUpdate: 0 stays
                    // 0, others use 2.
                    if (editedObject.getPull_flag() == 0) {
                        editedRows = DeclareeRepo.getInstance().getExpenseRepo().insertOrUpdate(editedObject, 0);
                    } else {
                        editedRows = DeclareeRepo.getInstance().getExpenseRepo().insertOrUpdate(editedObject, 2);
                    }
                    Log.e("load Expenses", "========>updated");
                    if (editedRows > 0) {
                        TripViewAct.UPDATE_REPORT_AMOUNT = 1;
                        // Moved to another report: both report statuses are updated, the new total
                        // gains the amount and the old total loses the loaded amount, and each
                        // bill count changes by one.
                        if (mPreviousReport != null && mReport != null && (mPreviousReport.getLocal_id().longValue() != mReport.getLocal_id().longValue())) {
                            Utils.updateReportStatusByLocalId(mPreviousReport.getLocal_id());
                            // Example: moving 30 (loaded as 25) from a report of 100 to one of 50
                            // gives 80 and 75.
                            DeclareeRepo.getInstance().getReportRepo().updateReportAmount(mReport.getLocal_id(), mReport.getValue()+amount,mReport.getBillCount()+1);
                            DeclareeRepo.getInstance().getReportRepo().updateReportAmount(mPreviousReport.getLocal_id(), mPreviousReport.getValue()-mPreviousAmount,mPreviousReport.getBillCount()-1);
                            Utils.updateReportStatusByLocalId(mReport.getLocal_id());
                        }
                        // An expense that had no report and now has one raises the new report's
                        // total.
                        if (mPreviousReport == null && mReport != null) {
                            Utils.updateReportStatusByLocalId(mReport.getLocal_id());
                            DeclareeRepo.getInstance().getReportRepo().updateReportAmount(mReport.getLocal_id(), mReport.getValue()+amount,mReport.getBillCount()+1);
                        }
                        // Custom values are saved by the expense's local id.
                        saveCustomFieldValues(mExpense);

                    }

                }

                if (mExpense != null) {
                    /**
                     * Remember the expense for removal from the earlier report if it was moved out of it
                     */
                    if (mPreviousReport != null && mExpense.getExpenseId() != 0 && mPreviousReport.getId() != 0) {
                        ArrayList<Long> expensesToDelete = new ArrayList<>();
                        // Removal is needed when the report changed or was cleared.
                        if (mReport != null && (mPreviousReport.getId().longValue() != mReport.getId().longValue())) {
                            expensesToDelete.add(mExpense.getExpenseLocalId());
                        } else if (mPreviousReport != null && mReport == null) {
                            expensesToDelete.add(mExpense.getExpenseLocalId());
                        }
                        if (expensesToDelete.size() != 0) {
                            // Stored in preferences, so the removal can happen after this screen
                            // closes.
                            Preferences.saveExpensesToDel(context, mPreviousReport.getId(), expensesToDelete);
                        }
                    }

                }
                // Split parts are saved after the main expense, so mExpenseDetail already holds
                // the saved values.
                if(splittedExpense!=null && splittedExpense.size()>0){
                    saveSplitExpense(splittedExpense);
                }
                return affectedRows;
            } catch (Exception e) {
                e.printStackTrace();
                // On any failure an error dialog is requested and 0 is returned, so the screen
                // stays open.
                ErrorDialogs.showMaterialDialogError(context, getResources().getString(R.string.alert_title), getResources().getString(R.string.failed_to_save_expense));
                return 0L;
            }

        }

        @Override
        protected void onPostExecute(Long aLong) {
            super.onPostExecute(aLong);

                // A caller from a report gets FROM_REPORT even when saving failed.
                if (fromReport) {
                    setResult(Constants.FROM_REPORT);
                }

                // Only a stored expense closes the screen and tells other screens to reload.
                if (aLong > 0) {
                    MainActivity.expenseServiceCallCount = 1;
                    TripViewAct.UPDATE_REPORT_AMOUNT = 1;
                    finish();
                }
        }

    }



    public class LoadThumbnailResource extends AsyncTask<Void, Void, ArrayList<Resources>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            //Check for permission.
            if ((ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Asks for storage permissions before loading, since downloaded thumbnails and
                // files are written to storage.
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, Constants.REQUEST_EXTERNAL_STORAGE_FOR_DIRECTORY);
            }
        }

        @Override
        protected ArrayList<Resources> doInBackground(Void... voids) {
            // Loads the stored attachments of the expense passed in the intent; without that
            // object, nothing loads.
            if (context != null && mExpense != null) {
                return declareeRepo.getResourceRepo().getExpenseResources(mExpense.getExpenseLocalId());
            }
            return null;
        }

        @Override
        protected void onPostExecute(final ArrayList<Resources> resourceList) {
            super.onPostExecute(resourceList);
            if (resourceList != null) {
                // The list and adapter are replaced together, so positions keep matching.
                resourceThumbnailAdapter = new ResourceThumbnailAdapter(resourceList, ExpenseDetailActivity.this);
                resourceNameList = new ArrayList<>();
                resourceNameList.addAll(resourceList);
                rv_resourceList.setAdapter(resourceThumbnailAdapter);
                // Thumbnails and full files are downloaded in the background; the adapter is
                // refreshed through notifyDataSetChange when they arrive.
                new DownloadThumbResources(context, ExpenseDetailActivity.this).execute(resourceList);
                new DownloadResource(context).execute(resourceList);
            }
        }
    }
}
