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

public class ExpenseDetailActivity extends DeclareeDialogHandlerActivity implements AddImageDialog.AddImageInterface, ViewDeleteDialog.ViewDeleteInterface,
        ResourceThumbnailAdapter.ResourceInterface, View.OnClickListener, DatePickerDialog.DatePickerInterface, VatDialog.VatDialogInterface,
        AdapterView.OnItemSelectedListener, DownloadInterface, MessageDialog.MessageDialogListener, ImageErrorCallBack,
        ExpenseCustomFieldCallBack, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LaunchBarcodeScanner {
    private static final String TAG = ExpenseDetailActivity.class.getSimpleName();
    public static ArrayList<Expense> splittedExpense;
    public static CustomField AllcustomField;
    public static boolean edit = false;
    public static ArrayList<Expense> mOriginalExpenseList = new ArrayList<>();
    public static File imageFileCamera = null;
    private static File staticImageFile;
    private static int uploadFile = 0;
    private static File staticImageFile2 = null;
    public int mode;
    TextView barcodeView;
    CurrencyEditText et_vatValue;
    CurrencyEditText et_amount;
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
    private long reportTag1Id;
    private long reportTag2Id;
    private long reportTag3Id;
    private long expenseLocalId;

    private Context context;
    private User user;
    private Report mReport;
    private Report mPreviousReport;
    private Organization mOrganization;

    private String filePath;
    private File imageFile;
    private String contentType;
    private String date;
    private ArrayList<Resources> resourceNameList;
    private ArrayList<Long> resourcesToBeDeleted;
    private List<CustomField> customFields;
    private Categories mCategories;
    private HashMap<Long, String> customeFieldValue;
    private ArrayList<Violations> mViolationList;

    private Vats mVat;
    private PaymentMethod mPaymentMethod;
    private ArrayList<BillVats> mBillVats;
    private Tags mTag1;
    private Tags mTag2;
    private Tags mTag3;

    private Tags mTag1temp;
    private Tags mTag2temp;


    private String mTag1Title;
    private String mTag2Title;
    private String mTag3Title;
    private static final int EOF = -1;
    private static final int DEFAULT_BUFFER_SIZE = 1024 * 4;
    private DeclareeApi declareeApi;
    private GoogleApiClient mGoogleApiClient;
    private TextView mtv_countryName;
    private LinearLayout mll_countryHolder;
    private ImageView mimg_country_down;
    private String countryNameShort;
    private AlertDialog alertDialog;
    private long mLastClickTime = 0;
    private boolean requestPermission;
    private DeclareeRepo declareeRepo;
    private int decimalFormat = 0;
    private double amount;
    private Currency currency;
    private ImageView mImgExpenditureDownExp;
    private int mExpenditure = 0;
    private int expType = 0;
    private boolean canEdit;
    private boolean isEditingVat = false;
    /**
     * Strips every occurrence of the currency code followed by a space, but only when the amount
     * starts with it: ("EUR", "EUR 12,50") gives "12,50". Without that prefix the amount is
     * returned unchanged.
     */
    public static String removeCurrency(String currency, String expenseAmount) {
        String str = currency + " ";
        return expenseAmount.startsWith(str) ? expenseAmount.replace(str, "") : expenseAmount;
    }

    /**
     * Normalises separators to '/' and ensures a leading slash, so "/sdcard/a.jpg" becomes
     * "file:/sdcard/a.jpg".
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
     * Hands a file to the next instance through static state. uploadFile is set here and reset to
     * 0 in onCreate.
     */
    public static void sendImageFile(File file) {
        uploadFile = 1;
        staticImageFile = file;
    }

    public static void sendImageFile2(File file) {
        uploadFile = 1;
        staticImageFile2 = file;
    }

    /**
     * Only the deepest tag that is set is compared (tag3, then tag2, then tag1). A mismatch there
     * is final even if a shallower tag's manager is the approver. Without an approver on the
     * report the result is always false.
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
     * Unlike isApproverBasedOnTags, a tag whose manager id is 0 does not stop the search. Any set
     * tag with a non-zero manager makes this true, checked from tag3 down to tag1.
     */
    private static boolean expenseHasManagerBasedOnTags(Tags mTag1, Tags mTag2, Tags mTag3) {
        if (mTag3 != null && mTag3.getManagerId() != 0) {
            return true;
        } else if (mTag2 != null && mTag2.getManagerId() != 0) {
            return true;
        } else return mTag1 != null && mTag1.getManagerId() != 0;
    }

    /**
     * Prefers the provider's DISPLAY_NAME for content URIs and falls back to the URI path. Only
     * the last path segment is kept: "/storage/x/receipt.pdf" gives "receipt.pdf".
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


    private static String[] splitFileName(String fileName) {
        String name = fileName;
        String extension = "";
        try {
            int i = fileName.lastIndexOf(".");
            if (i != -1) {
                name = fileName.substring(0, i);
                // File.createTempFile rejects prefixes shorter than three characters, so short
                // names are padded: "ab.png" gives {"absample", ".png"}. A name without a dot is
                // returned whole with an empty extension and is not padded.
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
     * Reads in 4 KB chunks until end of stream. Neither stream is closed here; callers own them.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] b = new byte[DEFAULT_BUFFER_SIZE];
        int read;
        while ((read = in.read(b)) != EOF) {
            out.write(b, 0, read);
        }
    }

    /**
     * Copies the content behind the URI into a temp file named after its display name, for later
     * use as a plain File. Returns null only when the stream cannot be opened or the temp file
     * cannot be created.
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
            file = File.createTempFile(splitName[0], splitName[1]);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // Once the temp file exists it is returned even if renaming or copying fails
        try {
            file = rename(file, fileName);
            // The copy lives in temp storage and is removed when the VM exits.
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

    private static File rename(File file, String newName) {
        File newFile = new File(file.getParent(), newName);
        // The display name comes from the content provider, so a name like "../x" could resolve
        // outside the temp directory. In that case the temp file keeps its generated name.
        if (!isInDirectory(newFile, file.getParentFile())) {
            return file;
        }
        if (!newFile.equals(file)) {
            // Any file already holding the target name is deleted first so the rename can take its
            // place.
            if (newFile.exists() && newFile.delete()) {
                Log.d("FileUtil", "Delete old " + newName + " file");
            }
            if (file.renameTo(newFile)) {
                Log.d("FileUtil", "Rename file to " + newName);
            }
        }
        return newFile;
    }

    private static boolean isInDirectory(File child, File dir) {
        try {
            File parent = child.getCanonicalFile().getParentFile();
            return parent != null && dir != null && parent.equals(dir.getCanonicalFile());
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Deep copy by a JSON round trip, so edits to the returned list do not reach the objects in
     * the argument. serializeNulls keeps null fields in the intermediate JSON. Any failure yields
     * an empty list rather than null.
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

    private long reportId = 0;

    private boolean fromReport = false;

    private Expense mExpense;

    private Expense mExpenseDetail;

    private boolean FROM_TRIP = false;
    private boolean FROM_REPORT = false;
    private Settings mSetting;

    private boolean liveCurrentLocation = false;
    private long resourceLocalId;
    private int resourcePosition;
    private Location mGPSLocation = null;

    private int imageFrom = 0;
    private int once = 0;

    private boolean validationStatus = true;
    private boolean fromTrip = false;
    private boolean countryAlreadySet = false;

    private Long paymentMethodId = 0l;
    private LaunchBarcodeScanner scanner;

    /**
     * A missing Settings or a check level of 0 allows any tags. Level 1 requires tag1 to match the
     * report's tag1, or both to be empty. Level 2 also requires tag2 to match the report's tag2
     * when it is set. Level 3 accepts the level-2 cases plus the tag3 cases below. Any other level
     * rejects.
     */
    public static boolean canAddExpenseWithTagPerReport(Tags tag1, Tags tag2, Tags tag3, Report mReport) {
        Settings mSetting = Helper.getSettings(Utils.context);
        if (mSetting == null)
            return true;

        if (mSetting.getTag_level_check_per_report() == 0)
            return true;
        if (mSetting.getTag_level_check_per_report() == 1)
            return (tag1 == null && mReport.getTag1_id() == 0)
                    || (tag1 != null && mReport.getTag1_id().equals(tag1.getId()));
        if (mSetting.getTag_level_check_per_report() == 2)
            return (tag1 == null && mReport.getTag1_id() == 0)
                    || (tag1 != null && tag1.getId().equals(mReport.getTag1_id())
                    && tag2 == null && mReport.getTag2_id() == 0)
                    || (tag1 != null && tag2 != null && mReport.getTag1_id().equals(tag1.getId())
                    && mReport.getTag2_id().equals(tag2.getId()));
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
        context = ExpenseDetailActivity.this;
        initFormatter();
        declareeRepo = DeclareeRepo.getInstance();
        scanner = this;

        initializeActionBar();

        Utils.crashlyticsLog(getClass().getSimpleName());

        initializeComponents();

        // Formats a value below 1000 so no grouping separator can appear; any comma is therefore
        // the decimal separator. A German locale gives "687,56" and sets 1, a US locale gives
        // "687.56" and sets 2.
        String vatValue = NumberFormat.getNumberInstance(getResources().getConfiguration().locale).format(687.56);
        if (vatValue.contains(",")) {
            decimalFormat = 1;
        } else {
            decimalFormat = 2;
        }


        user = Helper.getUser(context, false);

        createDeclareeFolder();


        // Settings are loaded before handleExtras and setupComponents, which read them. If no
        // cached copy exists, they are fetched through getSetting.
        mSetting = Helper.getSettings(context);
        if (mSetting == null) {
            mSetting = Helper.getSetting(context, true);
        }


        handleExtras();


        mOrganization = Helper.getOrganization(ExpenseDetailActivity.this);



        // Each setup stage is wrapped on its own, so a failure in one does not stop the rest of
        // onCreate from running.
        try {
            setupComponents();
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            setEnableDisableComponents();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Thumbnails of attached resources are loaded only when the screen is not in edit mode.
        if (!edit) {
            new LoadThumbnailResource().execute();

        }

        setupCountry();

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        Utils.idle = true;
        uploadFile = 0;

        try {
            if (mode == 3) {
                setupSmartReport(true);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        invalidateOptionsMenu();

        Utils.setupBackgroundColor(findViewById(R.id.coordinator_layout3));

        Utils.setupBackgroundColor(findViewById(R.id.linMain));


        Utils.changeStatusBarColor(getWindow());

        try {
            // Edit mode is entered only when the user may edit and the caller asked for it through
            // the "edit" extra.
            if (canEdit && getIntent().getBooleanExtra("edit",
                    false)) {
                switchToEditMode();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Falls back to EUR so the amount hint can always be formatted, even when no currency has
        // been resolved.
        if (currency == null || currency.getSymbol() == null) {
            currency = Currency.getInstance("EUR");
        }
        et_amount.setHint(Utils.setDecimal(currency.getCurrencyCode(), numberFormat).format(0.0));
    }

    private void setupCountry() {
        if (mSetting != null && mSetting.getAvailable_countries() != null) {
            if (mSetting.isCountry_enabled()) {
                mll_countryHolder.setVisibility(View.VISIBLE);
                // In mode 1 the country row stays visible but cannot be changed.
                if (mode == 1) {
                    mll_countryHolder.setClickable(false);
                    mimg_country_down.setVisibility(View.GONE);
                }
            } else {
                mll_countryHolder.setVisibility(View.GONE);
            }
        } else {
            mll_countryHolder.setVisibility(View.GONE);

        }

        // In mode 3 visibility depends only on country_enabled, even when there are no available
        // countries. The organization's default country from preferences is used if present;
        // otherwise "None" is shown and liveCurrentLocation is set.
        if (mode == 3) {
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

    @Override
    void onSyncCompleted(SyncStatus status) {
        // A sync can finish before any currency is resolved, so the same EUR fallback as in
        // onCreate applies before the hint is refreshed.
        if (currency == null || currency.getSymbol() == null) {
            currency = Currency.getInstance("EUR");
        }
        et_amount.setHint(Utils.setDecimal(currency.getCurrencyCode(), numberFormat).format(0.0));
    }

    private void initFormatter() {
        numberFormat = Utils.getNumberFormat(context);
    }
}
