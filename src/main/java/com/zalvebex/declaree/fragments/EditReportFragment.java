/*
 * Lets the user create a new expense report or trip, or edit an existing one, and attach or detach
 * expenses, advances, tags and custom-field values before saving. onCreate reads the mode, report
 * and optional tags from the arguments, onCreateView binds the views, and setUpComponents fills
 * them, taking the edit path when mode is 2 and building defaults otherwise. Edits collect in
 * memory in changedCustomFieldValues, reportExpenseListIds, removeExpenseList, reportValue and the
 * mTag fields. Click handlers update them, and so does onActivityResult, which dispatches picker
 * and sub-screen results by request code. Nothing reaches the database until the save menu item
 * runs updateReport or insertReport, which validate, write everything in a fixed order and finish
 * the hosting activity.
 */
package com.zalvebex.declaree.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.SyncService.syncComponent.SyncUtils;
import com.zalvebex.declaree.activity.AdvanceListAct;
import com.zalvebex.declaree.activity.AdvanceViewAct;
import com.zalvebex.declaree.activity.BarcodeScannerActivity;
import com.zalvebex.declaree.activity.CompensationActivity;
import com.zalvebex.declaree.activity.ExpenseDetailActivity;
import com.zalvebex.declaree.activity.ExpenseListActivity;
import com.zalvebex.declaree.activity.MainActivity;
import com.zalvebex.declaree.activity.MileageActivity;
import com.zalvebex.declaree.activity.ObjectPicker;
import com.zalvebex.declaree.activity.TripViewAct;
import com.zalvebex.declaree.adapter.ExpenseCustomFieldAdapter;
import com.zalvebex.declaree.customViews.fab.CustomFabButtons;
import com.zalvebex.declaree.customViews.fab.FabMenuButton;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.dialogs.DatePickerDialog;
import com.zalvebex.declaree.interfaces.CustomFieldValueChangeListener;
import com.zalvebex.declaree.interfaces.ExpenseCustomFieldCallBack;
import com.zalvebex.declaree.interfaces.LaunchBarcodeScanner;
import com.zalvebex.declaree.pojo.Advances;
import com.zalvebex.declaree.pojo.CompensationType;
import com.zalvebex.declaree.pojo.CustomField;
import com.zalvebex.declaree.pojo.CustomFieldOptions;
import com.zalvebex.declaree.pojo.CustomFieldValue;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.LocalSetting;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.pojo.TagLevel;
import com.zalvebex.declaree.pojo.Tags;
import com.zalvebex.declaree.pojo.User;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.CustomFieldHelper;
import com.zalvebex.declaree.util.DateUtil;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

public class EditReportFragment extends Fragment implements CustomFieldValueChangeListener, View.OnClickListener, LaunchBarcodeScanner
        , SwipeRefreshLayout.OnRefreshListener, DatePickerDialog.DatePickerInterface, ExpenseCustomFieldCallBack {

    /**
     * Argument key for the screen mode. Value 2 takes the edit path everywhere in this class.
     * Value 3 is the mode in which resetDate stamps the current time and addCustomField pre-fills
     * default options; every other value builds a new report without those two steps.
     */
    public static final String ARG_MODE = "Mode";
    public static final String ARG_REPORT = "ARG_REPORT";
    /**
     * Set by pickObject just before the custom-field picker is launched. Being static, it holds
     * only the most recently picked field, shared by every instance and reachable from other
     * classes.
     */
    public static CustomField AllCustomField;
    /**
     * Same value as Activity.RESULT_OK, passed to the hosting activity after a successful save.
     */
    private static final int RESULT_OK = -1;
    public static final String TAG = EditReportFragment.class.getSimpleName();
    /**
     * Set to 5 by the tag-taking factories. While it is 0, setUpComponents on the create path
     * replaces all three tags with the user's default tags. Being static, the value persists
     * across fragment instances.
     */
    private static int mode2 = 0;
    /**
     * Static flag written by every factory method. onCreateOptionsMenu reads it when deciding
     * whether the add-expense item is shown.
     */
    private static boolean addExpenseAllowance = true;
    /**
     * Static so the OK button listener created inside showTagAlertDialog can cancel the dialog it
     * belongs to.
     */
    static AlertDialog dialog1;
    /**
     * Current custom-field values keyed by field server id. Text fields (type 0) store plain text;
     * option fields (type 1) store CustomFieldOptions as Gson JSON, or "" / null when cleared.
     * Filled from the database by addCustomField, changed by onValueChange and picker results, and
     * written out in full by insertChangedCustomValue.
     */
    HashMap<Long, String> changedCustomFieldValues = new HashMap<>();
    CustomFabButtons fab_add_advance, fab_add_expenses, fab_choose_photo, fab_compensation, fab_mileage, fab_takePhoto;
    TextView tv_compensation, tv_take_photo, tv_add_expenses, tvChoosePhoto, tv_mileage;
    LaunchBarcodeScanner scanner;
    /**
     * Local ids of expenses picked in this session, child clones included. They are attached to
     * the report only on save, in addExpensesToReport; the remove checkbox takes ids out again.
     */
    ArrayList<Long> reportExpenseListIds;
    /**
     * Amount returned by the last expense-picker result. reportValue below is the running report
     * total shown in the header: picks add to it, removals subtract from it, and
     * addExpensesToReport stores it.
     */
    double amount;
    double reportValue;
    /**
     * Fields
     */
    TextView barcodeView;
    /**
     * Currently selected tag of each level. Other than the tag fields, each selection is also kept
     * in the matching mTagNtemp, so onActivityResult can tell whether a level really changed
     * before clearing the levels below it.
     */
    Tags mTag1;
    Tags mTag2;
    Tags mTag3;
    /**
     * Report date string in the "yyyy-MM-dd'T'HH:mm:ss" shape of getDefaultDate or as stored on
     * the report. It is set by setDate, resetDate and setComponentData, handed to the date picker,
     * and saved with the report.
     */
    String date;
    FrameLayout fab_layout;
    NumberFormat numberFormat;
    private LinearLayout noContent_expense;
    private LinearLayout ll_advance;
    private RelativeLayout rl_background;
    private EditText mEditReportName;
    private TextView tv_date;
    private TextView tv_reportAmount;
    private TextView tv_personal_amount;
    private TextView tv_business_amount;
    private TextView tv_state;
    private LinearLayout ll_personal_expenses;
    private LinearLayout ll_business_expenses;
    private LinearLayout ll_personal_title;
    private LinearLayout ll_business_title;
    public interface CallReportAgain {
        void getReport(long reportId);
    }
    private TextView tv_tag1;
    private TextView tv_tag2;
    private TextView tv_tag3;
    private ImageView img_tag1;
    private ImageView img_tag2;
    private ImageView img_tag3;
    private TextView tv_tag1_title;
    private TextView tv_tag2_title;
    private TextView tv_tag3_title;
    private String mTag1Title, mTag2Title, mTag3Title;
    private LinearLayout ll_tag1Holder;
    private LinearLayout ll_tag2Holder;
    private LinearLayout ll_tag3Holder;
    private LinearLayout custom_views_ll;
    private Context mContext;
    /**
     * Local database id of the report being edited. It stays 0 for a new report, which makes
     * getAllDBExpenses skip the database. reportId below holds the server id.
     */
    private long localReportId;
    private SwipeRefreshLayout swipeRefreshLayout;
    private FabMenuButton floatingActionMenu;
    private Settings settings;
    private ArrayList<CustomField> customFields;
    /**
     * Expenses drawn in the lists. getAllDBExpenses loads it from the database once; after that,
     * picks append to it and removals delete from it in memory.
     */
    private ArrayList<Expense> mainExpenseList;
    private int mode;
    private long reportId;
    private Report report;
    /**
     * Previous selections compared against new picker results in onActivityResult; see mTag1.
     */
    private Tags mTag1temp;
    private Tags mTag2temp;
    private Tags mTag3temp;
    private Currency currency;
    private Currency currencyTotalAmount;
    private User user;
    /**
     * Local ids of expenses (and their clones) the user removed in this session.
     * saveRemovedExpenses detaches them from the report.
     */
    private ArrayList<Long> removeExpenseList;
    /**
     * When true, each expense row's remove checkbox is first made visible. The payment-method rule
     * in setExpenseDataInList then decides its final visibility.
     */
    private boolean removeExpense = true;
    /**
     * Number of expenses on the report. Any value above 0 locks tag editing through
     * changeTagEditView.
     */
    int expenseCount;
    private double totalPersonalAmount = 0, totalBusinessAmount = 0;
    private boolean mTrip = false;
    private DecimalFormat decimalFormat;
    /**
     * Time of the last save tap, on the elapsedRealtime clock, used for the one-second debounce in
     * onOptionsItemSelected.
     */
    private long mLastClickTime = 0;
    /**
     * 0 means the next getAllDBExpenses call reloads from the database. The FROM_REPORT result
     * resets it so changes made on an expense screen show up.
     */
    private int once = 0;
    /**
     * Becomes true once the organization has a compensation type of type 0, which is what adds the
     * compensation button.
     */
    private boolean enableCompensation = false;
    private DeclareeRepo declareeRepo;
    private LinearLayout ll_date_holder;
    ArrayList<Advances> advancesArrayList = new ArrayList<>();
    /**
     * Becomes true after the first default option is filled in mode 3. Option fields handled later
     * get null instead of their default; see addCustomField.
     */
    boolean loadOnce = false;
    private TextView tv_advance_count;
    private TextView tv_add_advances_new;
    private TextView tv_advance_total;
    /**
     * Set to false for a report whose single payment method is business. This hides the whole
     * floating action menu.
     */
    private boolean canAddExpense = true;
    private Organization organization;

    public EditReportFragment() {
    }

    /**
     * Packs mode and report into the arguments. The static addExpenseAllowance is set directly and
     * so applies to every instance, not only this one.
     */
    public static EditReportFragment newInstance(int mode1, Report mReport, boolean addExpenseAllowanceCustom) {
        EditReportFragment fragment = new EditReportFragment();
        addExpenseAllowance = addExpenseAllowanceCustom;
        Bundle args = new Bundle();
        args.putInt(ARG_MODE, mode1);
        args.putSerializable(ARG_REPORT, mReport);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the basic factory, plus the trip flag that onCreate reads into mTrip.
     */
    public static EditReportFragment newInstance(int mode1, Report mReport, boolean isTrip, boolean addExpenseAllowanceCustom) {
        EditReportFragment fragment = new EditReportFragment();
        addExpenseAllowance = addExpenseAllowanceCustom;
        Bundle args = new Bundle();
        args.putInt(ARG_MODE, mode1);
        args.putBoolean("trip", isTrip);
        args.putSerializable(ARG_REPORT, mReport);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Also carries preselected tags; only non-null ones are stored. mode2 = 5 stops
     * setUpComponents from overwriting them with user defaults. onCreate still replaces them with
     * the report's own tags when a report is passed.
     */
    public static EditReportFragment newInstance(int mode1, Report mReport, Tags tag1, Tags tag2, Tags tag3, boolean addExpenseAllowanceCustom) {
        EditReportFragment fragment = new EditReportFragment();
        addExpenseAllowance = addExpenseAllowanceCustom;
        Bundle args = new Bundle();
        args.putInt(ARG_MODE, mode1);
        mode2 = 5;
        args.putSerializable(ARG_REPORT, mReport);
        if (tag1 != null)
            args.putSerializable("tag1", tag1);
        if (tag2 != null)
            args.putSerializable("tag2", tag2);
        if (tag3 != null)
            args.putSerializable("tag3", tag3);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Combines the tag factory with the trip flag; see the factories above.
     */
    public static EditReportFragment newInstance(int mode1, Report mReport, Tags tag1, Tags tag2, Tags tag3, boolean isTrip, boolean addExpenseAllowanceCustom) {
        EditReportFragment fragment = new EditReportFragment();
        addExpenseAllowance = addExpenseAllowanceCustom;
        Bundle args = new Bundle();
        args.putInt(ARG_MODE, mode1);
        mode2 = 5;
        args.putSerializable(ARG_REPORT, mReport);
        if (tag1 != null)
            args.putSerializable("tag1", tag1);
        if (tag2 != null)
            args.putSerializable("tag2", tag2);
        if (tag3 != null)
            args.putSerializable("tag3", tag3);
        args.putBoolean("trip", isTrip);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the arguments into fields before any view exists. For an existing report it loads the
     * stored tags by id, so the report's tags take precedence over tags passed in the arguments.
     * It also fetches the expense count that locks tag editing, and the local id, server id and
     * value used by later saves.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mContext = getActivity();
        declareeRepo = DeclareeRepo.getInstance();
        setHasOptionsMenu(true);
        Log.d(TAG, "onCreate: ");
        mainExpenseList = new ArrayList<>();
        organization = Helper.getOrganization(mContext);
        if (getArguments() != null) {
            try {
                // getBoolean returns false when the key is missing, so factories without the trip
                // flag produce a report screen.
                mTrip = getArguments().getBoolean("trip");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Defaults to 0 when absent, which setUpComponents treats as create mode.
            mode = getArguments().getInt(ARG_MODE);
            report = (Report) getArguments().getSerializable(ARG_REPORT);
            try {
                mTag1 = (Tags) getArguments().getSerializable("tag1");
                mTag1temp = mTag1;
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                mTag2 = (Tags) getArguments().getSerializable("tag2");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                mTag3 = (Tags) getArguments().getSerializable("tag3");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // customFields is only created when arguments exist; setupCustomFields clears and
            // refills this list.
            customFields = new ArrayList<>();

            if (report != null) {
                mTag1 = declareeRepo.getTagsRepo().getTags(report.getTag1_id());
                mTag2 = declareeRepo.getTagsRepo().getTags(report.getTag2_id());
                mTag3 = declareeRepo.getTagsRepo().getTags(report.getTag3_id());
                // The temps start equal to the loaded tags, so picking the same tag again in
                // onActivityResult keeps the lower levels.
                mTag1temp = mTag1;
                mTag2temp = mTag2;
                mTag3temp = mTag3;
                // A report that already holds expenses has its tags locked in setupTags and
                // onResume.
                expenseCount = DeclareeRepo.getInstance().getExpenseRepo().getExpenseCountOfReport(report.getLocal_id());
                localReportId = report.getLocal_id();
                reportId = report.getId();
                reportValue = report.getValue();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        scanner = this;
        // EUR is the fallback; a currency code in the settings replaces it. This symbol is used
        // for the report total, the personal and business totals and the advance total.
        currencyTotalAmount = Currency.getInstance("EUR");
        if (Helper.getSettings(mContext) != null && Helper.getSettings(mContext).getCurrency() != null) {
            currencyTotalAmount = Currency.getInstance(Helper.getSettings(mContext).getCurrency());
        }
        // Both lists start empty with each new view, so expenses picked or removed under a
        // previous view and not yet saved are dropped.
        removeExpenseList = new ArrayList<>();
        reportExpenseListIds = new ArrayList<>();
        View v;
        v = inflater.inflate(R.layout.fragment_edit_report, container, false);
        initializeComponent(v);
        user = Helper.getUser(mContext, false);
        setUpComponents();
        Utils.idle = true;
        Utils.setupBackgroundColor(rl_background);
        floatingActionMenu.setBackgroundTintList(ColorStateList.valueOf(MainActivity.colorPrimary));
        fab_add_advance.setBackgroundTintList(ColorStateList.valueOf(MainActivity.colorPrimary));
        fab_add_expenses.setBackgroundTintList(ColorStateList.valueOf(MainActivity.colorPrimary));
        fab_choose_photo.setBackgroundTintList(ColorStateList.valueOf(MainActivity.colorPrimary));
        fab_compensation.setBackgroundTintList(ColorStateList.valueOf(MainActivity.colorPrimary));
        fab_mileage.setBackgroundTintList(ColorStateList.valueOf(MainActivity.colorPrimary));
        fab_takePhoto.setBackgroundTintList(ColorStateList.valueOf(MainActivity.colorPrimary));
        // Pull-to-refresh stays off; onRefresh does nothing.
        swipeRefreshLayout.setEnabled(false);
        return v;
    }

    /**
     * Binds every view and installs the listeners. It also builds decimalFormat and sets the date
     * through resetDate, so it must run before anything formats an amount or reads date.
     */
    private void initializeComponent(View v) {
        noContent_expense = v.findViewById(R.id.noContent_expense);
        ll_advance = v.findViewById(R.id.ll_advance);
        tv_advance_count = v.findViewById(R.id.tv_advance_count);
        tv_advance_total = v.findViewById(R.id.tv_advance_total);
        rl_background = v.findViewById(R.id.rl_background);
        mEditReportName = v.findViewById(R.id.tv_name);
        tv_date = v.findViewById(R.id.tv_date);
        tv_reportAmount = v.findViewById(R.id.tv_value);
        tv_state = v.findViewById(R.id.tv_state);
        tv_personal_amount = v.findViewById(R.id.tv_personal_value);
        tv_business_amount = v.findViewById(R.id.tv_business_value);
        ll_personal_expenses = v.findViewById(R.id.ll_personal_expenses);
        ll_business_expenses = v.findViewById(R.id.ll_business_expenses);
        ll_business_title = v.findViewById(R.id.ll_business_title);
        ll_personal_title = v.findViewById(R.id.ll_personal_title);
        custom_views_ll = v.findViewById(R.id.custom_views_ll);

        swipeRefreshLayout = v.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);

        ll_date_holder = v.findViewById(R.id.ll_date_holder);
        ll_date_holder.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Utils.crashlyticsLog("Report date holder");
                // Sets this fragment as target so the picker can report back through the
                // DatePickerInterface methods setDate and resetDate. The current date string is
                // passed so the picker starts from it.
                DialogFragment newFragment = new DatePickerDialog();
                newFragment.setCancelable(true);
                newFragment.setTargetFragment(EditReportFragment.this, 0);
                Bundle bundle = new Bundle();
                bundle.putString(Constants.KEY_REPORT_DATE, date);
                newFragment.setArguments(bundle);
                newFragment.show(getFragmentManager(), "datePicker");
            }
        });
        tv_tag1 = v.findViewById(R.id.tv_tag1);
        tv_tag2 = v.findViewById(R.id.tv_tag2);
        tv_tag3 = v.findViewById(R.id.tv_tag3);
        tv_tag1_title = v.findViewById(R.id.tv_tag1_title);
        tv_tag2_title = v.findViewById(R.id.tv_tag2_title);
        tv_tag3_title = v.findViewById(R.id.tv_tag3_title);
        ll_tag1Holder = v.findViewById(R.id.ll_tag1Holder);
        ll_tag2Holder = v.findViewById(R.id.ll_tag2Holder);
        ll_tag3Holder = v.findViewById(R.id.ll_tag3Holder);
        img_tag1 = v.findViewById(R.id.img_tag1_down);
        img_tag2 = v.findViewById(R.id.img_tag2_down);
        img_tag3 = v.findViewById(R.id.img_tag3_down);

        // Each tag picker uses its level's request code, which onActivityResult switches on. The
        // level-2 and level-3 pickers also pass the selected tag of the level above under "tag".
        ll_tag1Holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.crashlyticsLog("Report tag1 holder");
                Intent intent = new Intent(mContext, ObjectPicker.class);
                intent.putExtra("type", Constants.TAG_TYPE_REPORT);
                intent.putExtra("tag1", Constants.TAG1_CODE);
                startActivityForResult(intent, Constants.TAG1_CODE);
            }
        });
        ll_tag2Holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.crashlyticsLog("Report tag2 holder");
                Intent intent = new Intent(mContext, ObjectPicker.class);
                intent.putExtra("type", Constants.TAG_TYPE_REPORT);
                intent.putExtra("tag2", Constants.TAG2_CODE);
                intent.putExtra("tag", mTag1);
                startActivityForResult(intent, Constants.TAG2_CODE);
            }
        });
        ll_tag3Holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.crashlyticsLog("Report tag3 holder");
                Intent intent = new Intent(mContext, ObjectPicker.class);
                intent.putExtra("type", Constants.TAG_TYPE_REPORT);
                intent.putExtra("tag3", Constants.TAG3_CODE);
                intent.putExtra("tag", mTag2);
                startActivityForResult(intent, Constants.TAG3_CODE);
            }
        });

        mEditReportName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clears the name error set by a failed save as soon as the text changes.
                mEditReportName.setError(null);
            }
        });

        ll_advance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With more than one advance, the list screen opens; with exactly one, that
                // advance opens directly; with none, the tap does nothing.
                if (advancesArrayList != null && advancesArrayList.size() > 1) {
                    launchAdvanceList();
                } else if (advancesArrayList.size() > 0)
                    launchAdvance(advancesArrayList.get(0).getHash(), report);
            }
        });
        // Must run before the menu code below, since it binds fab_layout and floatingActionMenu.
        addCustomFabButton(v);
        // Trips get no floating action menu at all; reports get the buttons built by
        // addFloatingMenuButtons. A tap on the dimmed fab_layout closes the menu.
        if (!mTrip) {
            floatingActionMenu.setVisibility(View.VISIBLE);
            addFloatingMenuButtons();
            floatingActionMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    floatingActionMenu.toggleButton();
                }
            });
            fab_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeFloatingMenu();
                }
            });
        } else {
            fab_layout.setVisibility(View.GONE);
        }
        // Number format in the user's locale with at least two decimals. For example, 1234.5
        // prints as "1,234.50" in an English locale and "1.234,50" in a German one. The cast
        // relies on getNumberInstance returning a DecimalFormat.
        NumberFormat numberInstance = NumberFormat.getNumberInstance(Helper.getLocale(mContext));
        numberInstance.setMinimumFractionDigits(2);
        decimalFormat = (DecimalFormat) numberInstance;
        // Starting value only; setExpenseDataInList overwrites it with each row's currency.
        currency = Currency.getInstance("EUR");
        resetDate();
        if (mTrip) {
            ll_advance.setVisibility(View.GONE);
        }
    }

    /**
     * Opens one advance for editing and passes the report state along. The report must not be null
     * here.
     */
    private void launchAdvance(String advance_id, Report report) {
        Intent intent = new Intent(getActivity(), AdvanceViewAct.class);
        intent.putExtra("advance", advance_id);
        intent.putExtra("mode", Constants.EDIT_ADVANCE);
        intent.putExtra("reportState", report.getState());
        startActivity(intent);
    }

    /**
     * Hands the report to the list screen through the static TripViewAct.report, and passes both
     * the server id and the hash.
     */
    private void launchAdvanceList() {
        TripViewAct.report = report;
        Intent intent = new Intent(Utils.context, AdvanceListAct.class);
        intent.putExtra("report_id", reportId);
        intent.putExtra(Constants.REPORT_HASH, report.getHash());
        startActivity(intent);
    }

    /**
     * Fills the screen for the current mode. Mode 2 shows the stored report: tags, custom fields,
     * name, date, value, state and, for reports, the expense list. Any other mode hides the
     * floating menu, builds a default name and default tags, and shows today's date, a value of 0
     * and the open state. It runs again after an expense screen returns (FROM_REPORT).
     */
    void setUpComponents() {
        settings = Helper.getSettings(getContext());
        if (mode == 2) {
            setupTags(mTag1, mTag2, mTag3);
            try {
                setupCustomFields();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Pending removals are discarded each time this runs, including the reload after an
            // expense screen returns.
            removeExpenseList = new ArrayList<>();
            setComponentData(report.getName(), report.getCreation_date(),
                    report.getValue(), report.getState());
            if (!mTrip) {
                setExpenseDataInList(ll_personal_expenses, ll_business_expenses, getAllDBExpenses());
            }
        } else {
            fab_layout.setVisibility(View.GONE);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());

            // The full month name only, since the flags suppress the day and the year. A report
            // without smart naming or a default name is then called the localized "expenses" text
            // plus the month, for example "Expenses March" in English.
            String monthName = getMonthName(calendar, false);

            ll_date_holder.setBackgroundColor(getResources().getColor(R.color.background_dull));

            String reportName;
            // Smart reports and configured default names both show the auto_name text.
            // doSaveReport stores that text as an empty name, and setComponentData shows an empty
            // name as the auto_name text again.
            if (settings.isSmart_report_enabled()) {
                if (!mTrip) {
                    reportName = mContext.getString(R.string.auto_name);
                } else {
                    reportName = getString(R.string.auto_name);
                }
            } else {
                if (!mTrip) {
                    if (settings.getReport_default_name() != null) {
                        reportName = getString(R.string.auto_name);
                    } else {
                        reportName = mContext.getString(R.string.expenses) + " " + monthName;
                    }
                } else {
                    if (settings.getTrip_default_name() != null) {
                        reportName = getString(R.string.auto_name);
                    } else {
                        reportName = getString(R.string.trip) + " " + monthName;
                    }
                }
            }

            mEditReportName.setText(reportName);
            LocalSetting localSetting = DeclareeRepo.getInstance().getSettingLocalRepo().getLocalSettings(Preferences.getSelectedOrganization(mContext), Preferences.getCurrentUser(mContext));
            // With mode2 still 0 (no tag factory used), all three levels take the defaults from
            // local settings and the user. The blocks below then only fill levels that are still
            // empty.
            if (mode2 == 0) {
                mTag1temp = mTag1 = Utils.getDefaultTag1(localSetting, user, Preferences.getSelectedOrganization(mContext));
                mTag2temp = mTag2 = Utils.getDefaultTag2(localSetting, user, Preferences.getSelectedOrganization(mContext));
                mTag3temp = mTag3 = Utils.getDefaultTag3(localSetting, user, Preferences.getSelectedOrganization(mContext));
            }
            if (mTag1 == null) {
                mTag1 = mTag1temp = Utils.getDefaultTag1(localSetting, user, Preferences.getSelectedOrganization(mContext));
            }

            // A default level-2 tag is kept only if its parent is the current level-1 tag. For
            // example, a default tag2 with parent id 7 under a tag1 with id 9 is dropped. Level 3
            // is checked against level 2 the same way.
            if (mTag2 == null) {
                mTag2 = Utils.getDefaultTag2(localSetting, user, Preferences.getSelectedOrganization(mContext));
                if (mTag2 != null && mTag1 != null && !mTag2.getParentId().equals(mTag1.getId())) {
                    mTag2 = null;
                }
                mTag2temp = mTag2;
            }
            // Default Tag 3
            if (mTag3 == null) {
                mTag3 = Utils.getDefaultTag3(localSetting, user, Preferences.getSelectedOrganization(mContext));
                if (mTag3 != null && mTag2 != null && !mTag3.getParentId().equals(mTag2.getId())) {
                    mTag3 = null;
                }
                mTag3temp = mTag3;
            }
            setupTags(mTag1, mTag2, mTag3);
            try {
                setupCustomFields();
            } catch (Exception e) {
                e.printStackTrace();
            }


            // A new report shows the current time as date, 0 as value and the open state until it
            // is saved.
            setComponentData(reportName,
                    DateUtil.formatToDisplayDate(System.currentTimeMillis()),
                    0, Constants.ReportStatusOpen);
            swipeRefreshLayout.setEnabled(false);
        }
    }

    /**
     * Toggles only when open, so calling it while the menu is closed has no effect.
     */
    private void closeFloatingMenu() {
        if (floatingActionMenu.isOpen()) {
            floatingActionMenu.toggleButton();
        }
    }

    /**
     * Binds the floating action menu views.
     */
    public void addCustomFabButton(View v) {
        fab_layout = v.findViewById(R.id.fab_layout);
        fab_compensation = v.findViewById(R.id.fab_compensation);
        fab_takePhoto = v.findViewById(R.id.fab_take_photo);
        fab_choose_photo = v.findViewById(R.id.fab_choose_photo);
        fab_add_expenses = v.findViewById(R.id.fab_add_expenses_new);
        fab_mileage = v.findViewById(R.id.fab_mileage);
        fab_add_advance = v.findViewById(R.id.fab_add_advances);
        floatingActionMenu = v.findViewById(R.id.menu_expense_fab);
        tv_compensation = v.findViewById(R.id.tv_compensation);
        tv_take_photo = v.findViewById(R.id.tv_take_photo);
        tv_add_expenses = v.findViewById(R.id.tv_add_expenses);
        tvChoosePhoto = v.findViewById(R.id.tv_choose_photo);
        tv_mileage = v.findViewById(R.id.tv_mileage);
        tv_add_advances_new = v.findViewById(R.id.tv_add_advances_new);
    }

    /**
     * Rebuilds the menu's child buttons from the current settings. Compensation and mileage are
     * added only when enabled and the organization has compensation types or mileage rates. Take
     * photo, choose photo and add existing expenses are always added, and advances depend on a
     * user setting. A report limited to one business payment method hides the whole menu instead.
     */
    private void addFloatingMenuButtons() {
        floatingActionMenu.removeAllMenuButtons();

        settings = Helper.getSettings(mContext);
        if (settings != null && Boolean.TRUE.equals(settings.isOne_payment_method_per_report()) && report != null && report.getPayment_method() != null && report.getPayment_method().isBusiness()) {
            canAddExpense = false;
        }
        if (!canAddExpense) {
            floatingActionMenu.setVisibility(View.GONE);
            fab_layout.setVisibility(View.GONE);
            return;
        } else {
            floatingActionMenu.setVisibility(View.VISIBLE);
            fab_layout.setVisibility(View.VISIBLE);
        }

        try {
            if (Helper.getSettings(mContext) != null && mContext != null && Helper.getSettings(mContext) != null && isAdded()) {
                // The type list is checked on TripViewAct.getOrganization(), then this fragment's
                // organization is scanned for a type 0 entry. Any exception in this block is
                // caught, so the photo and expense buttons below are still added.
                if (fab_compensation != null && Helper.getSettings(mContext).isCompensation_enabled() && TripViewAct.getOrganization().getCompensation_types() != null && TripViewAct.getOrganization().getCompensation_types().size() > 0) {
                    for (CompensationType type : organization.getCompensation_types()) {
                        if (type.getType() == 0) {
                            enableCompensation = true;
                            break;
                        }
                    }
                    if (enableCompensation)
                        floatingActionMenu.addChildFabButton(fab_compensation, tv_compensation, this);
                }
                if (Utils.isObjNotNull(Helper.getSettings(mContext))
                        && mContext != null
                        && fab_mileage != null) {
                    if (Helper.getSettings(mContext).isMileage_enabled() && TripViewAct.getOrganization().getMileage_rates().size() > 0)
                        floatingActionMenu.addChildFabButton(fab_mileage, tv_mileage, this);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        floatingActionMenu.addChildFabButton(fab_takePhoto, tv_take_photo, this);
        floatingActionMenu.addChildFabButton(fab_choose_photo, tvChoosePhoto, this);
        floatingActionMenu.addChildFabButton(fab_add_expenses, tv_add_expenses, this);

        if (Helper.getSettings(Utils.context).isUser_advances_enabled()) {
            floatingActionMenu.addChildFabButton(fab_add_advance, tv_add_advances_new, this);
        }
    }

    //Shows a message when the organization has expired
    public void showOrgExpiredDialog() {
        // Uses the framework AlertDialog on the shared Utils.context. If building or showing it
        // throws, a short toast with the same message is shown instead.
        try {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(Utils.context);
            builder.setTitle(getResources().getString(R.string.expired));

            builder.setMessage(getResources().getString(R.string.organization_expired));
            builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        } catch (Exception ex) {
            ex.printStackTrace();
            try {
                Utils.showToastMsgShort(Utils.context, getResources().getString(R.string.organization_expired));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * onClick Handler for FAM Buttons
     */

    @Override
    public void onClick(View v) {
        // Handles the child buttons of the floating menu. Compensation, mileage, take photo and
        // choose photo are refused for an expired organization. Each of them publishes the report
        // in the static TripViewAct.report before opening its screen. Adding existing expenses and
        // adding advances skip the expiry check.
        switch (v.getId()) {

            case R.id.fab_compensation:
                Utils.crashlyticsLog("fab compensation");
                if (organization!=null && organization.isExpired()){
                    showOrgExpiredDialog();
                    return;
                }
                if (Helper.getSettings(mContext) != null) {
                    TripViewAct.report = report;
                    showCompensationActivity();
                    closeFloatingMenu();
                }
                break;
            case R.id.fab_mileage:
                Utils.crashlyticsLog("Fab mileage");
                if (organization!=null && organization.isExpired()){
                    showOrgExpiredDialog();
                    return;
                }

                if (Helper.getSettings(mContext) != null) {
                    closeFloatingMenu();
                    TripViewAct.report = report;
                    showMileageActivity();
                }
                break;

            case R.id.fab_take_photo:
                Utils.crashlyticsLog("fab take photo");
                if (organization!=null && organization.isExpired()){
                    showOrgExpiredDialog();
                    return;
                }

                if (Helper.getSettings(mContext) != null) {
                    closeFloatingMenu();
                    TripViewAct.report = report;
                    fabTakePhotoClick();
                }
                break;

            case R.id.fab_choose_photo:
                Utils.crashlyticsLog("fab choose photo");
                if (organization!=null && organization.isExpired()){
                    showOrgExpiredDialog();
                    return;
                }

                if (Helper.getSettings(mContext) != null) {
                    closeFloatingMenu();
                    TripViewAct.report = report;
                    fabChoosePhotoClick();
                }
                break;

            case R.id.fab_add_expenses_new:
                addExistingExpenses();
                break;

            case R.id.fab_add_advances:
                Utils.crashlyticsLog("fab add advances report");
                if (Helper.getSettings(mContext) != null) {
                    closeFloatingMenu();
                }
                // New advances can only be attached while the report is open or rejected; any
                // other state shows a toast. An advance id of 0 together with CREATE_ADVANCE asks
                // the advance screen for a new one.
                if (report.getState() == Constants.ReportStatusOpen || report.getState() == Constants.ReportStatusRejected) {
                    TripViewAct.report = report;
                    Intent intent = new Intent(getActivity(), AdvanceViewAct.class);
                    intent.putExtra("advance", 0);
                    intent.putExtra("report_id", report.getLocal_id());
                    intent.putExtra("trip", true);
                    intent.putExtra("mode", Constants.CREATE_ADVANCE);
                    startActivity(intent);
                } else {
                    Utils.showToastMsgShort(mContext, R.string.cant_add_advance);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Add existing expenses to the report
     */
    private void addExistingExpenses() {
        Utils.crashlyticsLog("Add Expense Direct Trip TRIP");
        if (Helper.getSettings(mContext) != null) {
            closeFloatingMenu();
        }
        Intent intent = new Intent(mContext, ExpenseListActivity.class);
        // Local copy read from the database; it shadows the report field, and the this.report
        // calls below use the field.
        Report report = DeclareeRepo.getInstance().getReportRepo().getReportData(this.report.getLocal_id());
        if (report != null) {
            mTag1 = declareeRepo.getTagsRepo().getTags(report.getTag1_id());
            mTag2 = declareeRepo.getTagsRepo().getTags(report.getTag2_id());
            mTag3 = declareeRepo.getTagsRepo().getTags(report.getTag3_id());
        }
        if (mTag1 != null) {
            intent.putExtra("report_tag1_id", mTag1.getId());
        }
        if (mTag2 != null) {
            intent.putExtra("report_tag2_id", mTag2.getId());
        }
        if (mTag3 != null) {
            intent.putExtra("report_tag3_id", mTag3.getId());
        }
        // The payment method is passed only when its id is 0 or above.
        if (this.report.getPayment_method_id() >= 0) {
            intent.putExtra("PAYMENT_METHOD", this.report.getPayment_method_id());
        }
        ArrayList<Long> localExpenseIds = new ArrayList<>();

        for (Expense val : mainExpenseList) {
            localExpenseIds.add(val.getExpenseLocalId());
        }
        intent.putExtra("alreadySelectedExpenses", new Gson().toJson(localExpenseIds));
        intent.putExtra("report_id", this.report.getLocal_id());
        TripViewAct.report = this.report;
        startActivityForResult(intent, 20002);
    }

    /**
     * Starts with request code FROM_REPORT, so on return onActivityResult reloads expenses and
     * redraws the screen. The mileage screen below uses the same code.
     */
    private void showCompensationActivity() {
        Intent intent = new Intent(Utils.context, CompensationActivity.class);
        intent.putExtra(Constants.KEY_MODE, Constants.CREATE_MODE);
        intent.putExtra("fromReport", 1);
        intent.putExtra("report_id", report.getLocal_id());
        Utils.crashlyticsLog("create compensation");
        startActivityForResult(intent, Constants.FROM_REPORT);
    }

    private void showMileageActivity() {
        Intent intent = new Intent(Utils.context, MileageActivity.class);
        intent.putExtra(Constants.KEY_MODE, Constants.CREATE_MODE);
        intent.putExtra("fromReport", 1);
        intent.putExtra("report_id", report.getLocal_id());
        Utils.crashlyticsLog("create Mileage");
        startActivityForResult(intent, Constants.FROM_REPORT);

    }

    /**
     * A missing camera permission asks for camera and storage reading together; a missing storage
     * permission alone asks only for that. The expense screen opens only when both are already
     * granted. It gets the report's tags, payment method and local id, and a camera image request.
     */
    private void fabTakePhotoClick() {
        if (ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, 2);

        } else if (ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    2);
        } else {
            Intent intent = new Intent(getActivity(), ExpenseDetailActivity.class);
            Report report = DeclareeRepo.getInstance().getReportRepo().getReportData(localReportId);
            if (report != null) {
                mTag1 = declareeRepo.getTagsRepo().getTags(report.getTag1_id());
                mTag2 = declareeRepo.getTagsRepo().getTags(report.getTag2_id());
                mTag3 = declareeRepo.getTagsRepo().getTags(report.getTag3_id());
            }
            if (mTag1 != null) {
                intent.putExtra("report_tag1_id", mTag1.getId());
            }
            if (mTag2 != null) {
                intent.putExtra("report_tag2_id", mTag2.getId());
            }
            if (mTag3 != null) {
                intent.putExtra("report_tag3_id", mTag3.getId());
            }
            if (this.report.getPayment_method_id() >= 0) {
                intent.putExtra("PAYMENT_METHOD", this.report.getPayment_method_id());
            }
            intent.putExtra(Constants.KEY_MODE, Constants.CREATE_MODE);
            intent.putExtra("fromReport", 1);
            intent.putExtra("report_id", this.report.getLocal_id());
            intent.putExtra(Constants.EXTRAS_REQUEST_IMAGE, Constants.REQUEST_IMAGE_FROM_CAMERA);
            Utils.crashlyticsLog("onclick expense --> Setting==" + new Gson().toJson(Helper.getSettings(mContext)) + " mode = create");
            startActivityForResult(intent, Constants.FROM_REPORT);
        }
    }

    /**
     * Needs reading, camera and writing permissions all granted before the expense screen opens
     * with a gallery image request. Otherwise all three are requested with code 1.
     */
    private void fabChoosePhotoClick() {
        if (ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(getActivity(), ExpenseDetailActivity.class);
            Report report = DeclareeRepo.getInstance().getReportRepo().getReportData(localReportId);
            if (report != null) {
                mTag1 = declareeRepo.getTagsRepo().getTags(report.getTag1_id());
                mTag2 = declareeRepo.getTagsRepo().getTags(report.getTag2_id());
                mTag3 = declareeRepo.getTagsRepo().getTags(report.getTag3_id());
            }
            if (mTag1 != null) {
                intent.putExtra("report_tag1_id", mTag1.getId());
            }
            if (mTag2 != null) {
                intent.putExtra("report_tag2_id", mTag2.getId());
            }
            if (mTag3 != null) {
                intent.putExtra("report_tag3_id", mTag3.getId());
            }
            if (this.report.getPayment_method_id() >= 0) {
                intent.putExtra("PAYMENT_METHOD", this.report.getPayment_method_id());
            }
            intent.putExtra(Constants.KEY_MODE, Constants.CREATE_MODE);
            intent.putExtra(Constants.EXTRAS_REQUEST_IMAGE, Constants.REQUEST_IMAGE_FROM_GALLERY);
            intent.putExtra("fromReport", 1);
            intent.putExtra("report_id", this.report.getLocal_id());
            Utils.crashlyticsLog("onclick expense --> Setting==" + new Gson().toJson(Helper.getSettings(mContext)) + " mode = create");
            startActivityForResult(intent, Constants.FROM_REPORT);
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }


    /**
     * Hits the database only on the first call after once is reset, and only for a report with a
     * local id. Later calls return the in-memory list, which includes unsaved picks and removals.
     * A new report always keeps its in-memory list.
     */
    private ArrayList<Expense> getAllDBExpenses() {
        if (once == 0) {
            once = 1;
            if (localReportId > 0)
                mainExpenseList = declareeRepo.getExpenseRepo().getReportsAllExpenses(localReportId);
        }
        Log.d(TAG, "getAllDBExpenses: " + mainExpenseList.size());
        return mainExpenseList;
    }

    /**
     * Formats only the month of the calendar's time. With localize true the name is abbreviated;
     * the only caller here passes false.
     */
    private String getMonthName(Calendar calendar, boolean localize) {

        int flags = DateUtils.FORMAT_SHOW_DATE |
                DateUtils.FORMAT_NO_MONTH_DAY |
                DateUtils.FORMAT_NO_YEAR;
        if (localize) {
            flags |= DateUtils.FORMAT_ABBREV_MONTH;
        }

        long startTime = calendar.getTimeInMillis();
        return DateUtils.formatDateTime(getContext(),
                startTime, flags);
    }

    /**
     * Draws the custom fields as plain child views of custom_views_ll rather than in a list view,
     * creating one adapter view per field. The container is cleared first. A row whose view fails
     * to build is skipped, and the rest are still drawn.
     */
    private void populateCustomFields() {
        if (!isAdded()) return;
        ExpenseCustomFieldAdapter customFieldAdapter = new ExpenseCustomFieldAdapter(customFields, changedCustomFieldValues, mContext, this, mode, scanner);
        custom_views_ll.removeAllViews();
        Log.d(TAG, "populateCustomFields: adapter not null");

        if (customFieldAdapter.getCount() > 0) {
            custom_views_ll.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < customFieldAdapter.getCount(); i++) {
            try {
                View view = customFieldAdapter.getView(i, custom_views_ll, null);
                custom_views_ll.addView(view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true when there is no organization. Level 1 must be set when its level is required.
     * Level 2 is demanded only when required and tag1 has children, and level 3 only when required
     * and tag2 has children. A failing check shows a dialog naming that level's title and returns
     * false.
     */
    private boolean isTagValid() {
        Organization organization = Helper.getOrganization(mContext);
        if (organization == null) {
            return true;
        }

        TagLevel tagLevel1 = null, tagLevel2 = null, tagLevel3 = null;
        try {
            // Missing levels stay null: an organization with two tag levels leaves tagLevel3 null,
            // so level 3 is never demanded.
            if (organization.getTag_levels().size() > 0 && organization.getTag_levels().get(0) != null) {
                tagLevel1 = organization.getTag_levels().get(0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (organization.getTag_levels().size() > 1 && Helper.getOrganization(mContext).getTag_levels().get(1) != null) {
                tagLevel2 = organization.getTag_levels().get(1);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (organization.getTag_levels().size() > 2 && Helper.getOrganization(mContext).getTag_levels().get(2) != null) {
                tagLevel3 = organization.getTag_levels().get(2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (tagLevel1 != null && tagLevel1.isRequired() && mTag1 == null) {
            showTagAlertDialog(mTag1Title);
            return false;
        }
        if (tagLevel2 != null && tagLevel2.isRequired() && mTag2 == null && mTag1 != null && mTag1.isHas_children()) {
            showTagAlertDialog(mTag2Title);
            return false;
        }

        if (tagLevel3 != null && tagLevel3.isRequired() && mTag3 == null && mTag2 != null && mTag2.isHas_children()) {
            showTagAlertDialog(mTag3Title);
            return false;
        }

        if (mTag1 != null && tagLevel2 != null && tagLevel2.isRequired() && mTag1.isHas_children() && mTag2 == null) {
            showTagAlertDialog(mTag2Title);
            return false;
        }

        if (mTag2 != null && tagLevel3 != null && tagLevel3.isRequired() && mTag2.isHas_children() && mTag3 == null) {
            showTagAlertDialog(mTag3Title);
            return false;
        }

        return true;
    }

    /**
     * Shows a dialog asking the user to select the named tag level. The static dialog1 reference
     * is what the OK button cancels.
     */
    private void showTagAlertDialog(String title) {
        dialog1 = new AlertDialog.Builder(getActivity())
                .setTitle(getActivity().getString(R.string.report_not_completed))
                .setMessage(mContext.getString(R.string.Select_a) + " " + title)
                .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog1.cancel();
                    }
                })
                .create();
        dialog1.show();
    }

    /**
     * Checks every custom field against its value in changedCustomFieldValues. Text fields fail
     * when required and empty, or when a non-empty value does not fully match the field's regex.
     * Option fields fail when required and no option with a non-zero server id is set, or when the
     * option's value fails the regex. A later failure overwrites an earlier one, so the dialog
     * names the last invalid field. Returns false after showing it.
     */
    public boolean validateCustomField() {
        boolean valid = true;
        CustomField notValid = null;
        boolean empty = true;
        if (customFields != null && customFields.size() > 0) {
            for (CustomField field : customFields) {
                String val = "";
                // A field without a recorded value gets null from the map; TextUtils.isEmpty
                // treats null as empty, and the regex step is skipped.
                if (field != null && field.getServerId() != null)
                    val = changedCustomFieldValues.get(field.getServerId());
                if (val != null && val.length() > 0) {
                    val = val.trim();
                }
                int type = field.getType();
                String value = null;
                CustomFieldOptions customFieldOptions;
                switch (type) {
                    case 0:
                        if (field.isRequired()) {
                            if (TextUtils.isEmpty(val) || val.length() < 1) {
                                valid = false;
                                notValid = field;
                                empty = true;
                            }

                        }
                        value = val;
                        // String.matches needs the whole value to match. With the regex
                        // "[0-9]{4}", "1234" passes while "12345" and "12a4" fail, and the message
                        // uses the invalid_custom text rather than custom_empty.
                        if (value != null && !value.equals("") && !TextUtils.isEmpty(field.getRegex())) {
                            if (!value.matches(field.getRegex())) {
                                valid = false;
                                notValid = field;
                                empty = false;
                            }
                        }
                        break;

                    case 1:
                        // Gson returns null for a null value, which the required check below
                        // counts as no option. A cleared picker leaves "", which fails the
                        // TextUtils.isEmpty check.
                        customFieldOptions = new Gson().fromJson(val, CustomFieldOptions.class);
                        if (field.isRequired()) {
                            if (TextUtils.isEmpty(val)) {
                                valid = false;
                                notValid = field;
                                empty = true;
                            }
                            if (customFieldOptions == null || customFieldOptions.getServerId() == 0) {
                                valid = false;
                                notValid = field;
                                empty = true;
                            }
                        }

                        try {
                            if (customFieldOptions != null && customFieldOptions.getValue() != null) {
                                if (field.getRegex() != null && !TextUtils.isEmpty(field.getRegex())) {
                                    if (!customFieldOptions.getValue().matches(field.getRegex())) {
                                        valid = false;
                                        notValid = field;
                                        empty = false;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    default:
                        break;
                }
            }
        }
        if (!valid && notValid != null)
            showReportIncompleteDialog(empty ? String.format(getString(R.string.custom_empty), notValid.getName()) : String.format(getString(R.string.invalid_custom), notValid.getName()));
        return valid;
    }

    /**
     * Insert all changed Custom field values to db.
     */

    private void insertChangedCustomValue() {
        DeclareeRepo.getInstance().getCustomFieldValueRepo().deleteValueByReport(report.getLocal_id());

        if (report == null) {
            Utils.showToastMsgShort(mContext, "report is null");
            return;
        }
        for (long serverId : changedCustomFieldValues.keySet()) {
            CustomFieldHelper.insertChangedCustomValue(mContext, report, CustomFieldHelper.getCustomField(serverId), changedCustomFieldValues.get(serverId));
        }
    }

    /**
     * The whole name must consist of ASCII letters and digits, any Unicode letter or combining
     * mark, and the punctuation listed in the class: period, space, asterisk, backtick, straight
     * and curly quotes, apostrophes, underscore, hyphen, parentheses, slash, backslash, @, &,
     * colon and square brackets. "Trip (May) & co." passes; "Lunch #3" fails on the '#'.
     */
    private boolean isNameValid(String payment_type) {
        Pattern pattern = Pattern.compile("^[A-Za-z0-9\\p{L}\\p{M}. *`\u201c\"\u201d\u2019'_\\-()/\\\\@&:\\[\\]]+$");
        return pattern.matcher(payment_type).matches();
    }

    @Override
    public void pickObject(CustomField field) {
        Intent intent = new Intent(mContext, ObjectPicker.class);
        intent.putExtra("type", 6);
        intent.putExtra("custom_field", Constants.CUSTOM_FIELD_CODE);
        intent.putExtra("custom_field_report", 1);
        AllCustomField = field;
        startActivityForResult(intent, Constants.CUSTOM_FIELD_CODE);
    }

    @Override
    public void onValueChange(CustomField field, String newValue) {
        Log.d(TAG, "Field " + field.toString() + " new value " + newValue);

        changedCustomFieldValues.put(field.getServerId(), newValue);
    }

    /**
     * Setup tags data if app level settings enable tags
     */

    private void setupTags(Tags tag1, Tags tag2, Tags tag3) {

        // Nothing is shown unless the one-tag-per-report setting is on. In that case the holders
        // are hidden but the mTag fields are kept. The lock from changeTagEditView is applied
        // first. Any level that ends up hidden has its mTag field cleared, so a save stores 0 for
        // it.
        if (Helper.getSettings(mContext) != null && Helper.getSettings(mContext).isOne_tag_per_report()) {
            changeTagEditView(expenseCount);

            Organization organization = Helper.getOrganization(mContext);
            if (Helper.getSettings(mContext).isTag_enabled() && organization.getTags_count() > 0) {
                /*
                 Level 1 tag
                 */
                ll_tag1Holder.setVisibility(View.VISIBLE);
                mTag1Title = Utils.getTagTitle(organization, Constants.TAGLEVEL1);
                tv_tag1_title.setText(mTag1Title);
                if (tag1 != null)
                    tv_tag1.setText(tag1.getName());
                else {
                    tv_tag1.setText(mContext.getString(R.string.None));
                    mTag1 = null;
                }
                /*
                 Level 2 tag, shown when tag 1 has children
                 */
                if (tag1 != null && tag1.isHas_children() && organization.getTag_levels().size() > 1) {
                    mTag2Title = Utils.getTagTitle(organization, Constants.TAGLEVEL2);
                    tv_tag2_title.setText(mTag2Title);
                    if (tag2 != null)
                        tv_tag2.setText(tag2.getName());
                    else {
                        tv_tag2.setText(mContext.getString(R.string.None));
                        mTag2 = null;
                    }
                    ll_tag2Holder.setVisibility(View.VISIBLE);
                    /*
                     Level 3 tag, shown when tag 2 has children
                     */
                    if (tag2 != null && tag2.isHas_children() && organization.getTag_levels().size() > 2) {
                        Log.d(TAG, "setupTags: tag2 != null && tag2.isHas_children() tag3 ");

                        mTag3Title = Utils.getTagTitle(organization, Constants.TAGLEVEL3);
                        tv_tag3_title.setText(mTag3Title);
                        if (tag3 != null) {
                            Log.d(TAG, "setupTags: tag3 name = " + tag3.getName());

                            tv_tag3.setText(tag3.getName());
                        } else {
                            Log.d(TAG, "setupTags: tag3 null setting name null");
                            tv_tag3.setText(getString(R.string.None));
                            mTag3 = null;
                        }
                        ll_tag3Holder.setVisibility(View.VISIBLE);
                        ll_tag3Holder.setEnabled(true);
                    } else {
                        Log.d(TAG, "setupTags: tag3 tag2==null");
                        ll_tag3Holder.setVisibility(View.GONE);
                        mTag3 = null;
                    }
                } else {
                    ll_tag2Holder.setVisibility(View.GONE);
                    ll_tag3Holder.setVisibility(View.GONE);
                    mTag2 = null;
                    mTag3 = null;

                }
                ll_tag1Holder.setVisibility(View.VISIBLE);
            } else {
                ll_tag1Holder.setVisibility(View.GONE);
                ll_tag2Holder.setVisibility(View.GONE);
                ll_tag3Holder.setVisibility(View.GONE);
                mTag1 = null;
                mTag2 = null;
                mTag3 = null;
            }
        } else {
            ll_tag1Holder.setVisibility(View.GONE);
            ll_tag2Holder.setVisibility(View.GONE);
            ll_tag3Holder.setVisibility(View.GONE);
        }
    }

    /**
     * Any expense on the report freezes the tag holders and hides their dropdown arrows. With zero
     * expenses, all three are editable again.
     */
    void changeTagEditView(int expenseCount) {
        if (expenseCount > 0) {
            ll_tag1Holder.setEnabled(false);
            ll_tag2Holder.setEnabled(false);
            ll_tag3Holder.setEnabled(false);
            img_tag1.setVisibility(View.GONE);
            img_tag2.setVisibility(View.GONE);
            img_tag3.setVisibility(View.GONE);
        } else {
            ll_tag1Holder.setEnabled(true);
            ll_tag2Holder.setEnabled(true);
            ll_tag3Holder.setEnabled(true);
            img_tag1.setVisibility(View.VISIBLE);
            img_tag2.setVisibility(View.VISIBLE);
            img_tag3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Moves the expenses picked in this session onto the report, adds their count to the stored
     * bill count and stores the running total reportValue as the report value. The
     * bill count grows by reportExpenseListIds.size(), which includes child clones. For example,
     * two picked expenses, one of them with a clone, add 3.
     */
    private void addExpensesToReport(Report report) {
        // Returns when there is no report. An empty id list still runs: the bill count grows by 0,
        // and reportValue, including any removals, is written as the report value.
        if (reportExpenseListIds == null || report == null)
            return;
        long reportId = report.getLocal_id();
        declareeRepo.getExpenseRepo().updateReportId(reportExpenseListIds, this.reportId, reportId);
        Utils.updateReportStatusByLocalId(reportId);
        //The report changed, so the report service has to be called
        MainActivity.reportServiceCallCount = 1;
        //Add the amount of all the expenses to which the report is added
        int count = reportExpenseListIds.size();
        Log.d(TAG, "amount = " + amount + "size = " + count);

        // Example: a bill count of 4 with three picked ids (two picks, one of them with a clone)
        // becomes 7.
        report.setBillCount(report.getBillCount() + count);
        DeclareeRepo.getInstance().getReportRepo().updateReportAmount(reportId, reportValue, report.getBillCount());
        report.setValue(reportValue);
    }

    /**
     * Rebuilds customFields from the report-level parent fields of the selected organization.
     * Option fields that have no options are left out. addCustomField appends each field's
     * dependent children right after it, so the final list is parents followed by their children.
     * The views are then redrawn.
     */
    private void setupCustomFields() {
        customFields.clear();
        List<CustomField> fields = DeclareeRepo.getInstance().getCustomFieldRepo().getParentFields(Preferences.getSelectedOrganization(mContext), 2);

        if (fields != null) {
            for (int i = 0; i < fields.size(); i++) {
                if (fields.get(i).getType() == 1) {
                    if (fields.get(i).getOptions() != null && fields.get(i).getOptions().size() > 0) {
                        addCustomField(fields.get(i), Utils.context);
                    }
                } else {
                    addCustomField(fields.get(i), Utils.context);
                }
            }
        }
        populateCustomFields();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 10000:
                // Request 10000 comes from launchBarcodeScanner; the scanned value goes into the
                // TextView remembered there.
                barcodeView.setText(Utils.getBarcodeValue(data));
                break;
            case Constants.TAG1_CODE:
                // An empty result clears levels 2 and 3, and so does a different tag1. Picking the
                // same tag again keeps them. For example, with tag1 id 4 before, picking id 4
                // keeps tag2 and tag3, while picking id 5 clears both. setupTags then redraws the
                // levels.
                if (data != null) {
                    mTag1 = (Tags) data.getSerializableExtra("result");
                    if (mTag1 == null) {
                        mTag2 = null;
                        mTag3 = null;
                    }
                    if (mTag1 != null && mTag1temp != null) {
                        if (!mTag1temp.getId().equals(mTag1.getId())) {
                            mTag2 = null;
                            mTag3 = null;
                        }
                    }
                    mTag1temp = mTag1;
                    setupTags(mTag1, mTag2, mTag3);
                }
                break;
            case Constants.TAG2_CODE:
                // Same rule one level down: an empty or different tag2 clears tag3.
                if (data != null) {
                    mTag2 = (Tags) data.getSerializableExtra("result");
                    if (mTag2 == null) {
                        mTag3 = null;
                    }
                    if (mTag2 != null && mTag2temp != null) {
                        if (!mTag2temp.getId().equals(mTag2.getId())) {
                            mTag3 = null;
                        }
                    }
                    mTag2temp = mTag2;
                    setupTags(mTag1, mTag2, mTag3);
                }
                break;
            case Constants.TAG3_CODE:
                //Tag3 updated here.
                if (data != null) {
                    mTag3 = (Tags) data.getSerializableExtra("result");
                    mTag3temp = mTag3;
                    setupTags(mTag1, mTag2, mTag3);
                }
                break;

            case 20002:
                // Reply from the existing-expense list. The returned amount is added to
                // reportValue and shown at once; for example, 100 plus 25.5 shows the currency
                // symbol with 125.50. Each picked id is appended to reportExpenseListIds and
                // mainExpenseList. An expense with a server id that has a child clone brings the
                // clone along in both lists. The database is written only on save.
                if (data != null) {
                    List<Long> expenseListIds = new Gson().fromJson(data.getStringExtra("reportExpenseListIds"), new TypeToken<List<Long>>() {
                    }.getType());
                    amount = data.getDoubleExtra("amount", 0);
                    reportValue += amount;
                    tv_reportAmount.setText(String.format("%s%s", currencyTotalAmount.getSymbol(), decimalFormat.format(reportValue)));

                    if (expenseListIds != null && expenseListIds.size() > 0) {
                        reportExpenseListIds.addAll(expenseListIds);

                        for (Long expense_local_id : expenseListIds) {
                            long server_id = declareeRepo.getExpenseRepo().getExpenseServerId(expense_local_id);
                            mainExpenseList.add(declareeRepo.getExpenseRepo().getExpense(expense_local_id));
                            Expense expense_clone = server_id > 0 ? declareeRepo.getExpenseRepo().getChildExpenseByParentServerId(server_id) : null;
                            if (expense_clone != null && expense_clone.getExpenseId() > 0) {
                                reportExpenseListIds.add(expense_clone.getExpenseLocalId());
                                mainExpenseList.add(expense_clone);
                            }

                        }
                    }
                }
                break;

            case Constants.FROM_REPORT:
                // Reload the report after returning from an expense screen
                once = 0;
                setUpComponents();
                if (NetworkUtils.isOnline(mContext)) {
                    Bundle bundle = new Bundle();
                    bundle.putString(Constants.SYNC_INTENT, "POST_ALL_RESOURCES");
                    bundle.putString(Constants.SYNC_INTENT, "POST_NEW_EXPENSE");
                    bundle.putString(Constants.SYNC_INTENT, "POST_UPDATED_EXPENSE");
                    bundle.putString(Constants.SYNC_INTENT, "POST_UPDATED_REPORTS");
                    SyncUtils.startSyncing(Utils.context, bundle);
                }
                break;

            case Constants.CUSTOM_FIELD_CODE:
                // A selected option (server id above 0) is stored as JSON and clears the values of
                // its child fields, since those belong to the previous option. An empty selection
                // stores "". A null data or result throws inside the try and is ignored; the
                // fields are still rebuilt.
                try {
                    CustomFieldOptions customFieldOptions = (CustomFieldOptions) data.getSerializableExtra("result");
                    if (customFieldOptions.getServerId() > 0) {
                        putCustomFieldOptionValue(customFieldOptions.getFieldId(), customFieldOptions);
                        resetChildValue(customFieldOptions.getFieldId());
                    } else {
                        changedCustomFieldValues.remove(customFieldOptions.getFieldId());
                        changedCustomFieldValues.put(customFieldOptions.getFieldId(), "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Rebuilding brings in the child fields that belong to the new option, with their
                // stored or default values.
                setupCustomFields();
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);

    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.edit_report_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.action_add_expense);
        menuItem.setVisible(false);
        if (!addExpenseAllowance) {
            menuItem.setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_save:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    mLastClickTime = SystemClock.elapsedRealtime();
                    break;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (mode == 2) {
                    updateReport();
                } else {
                    insertReport();
                }
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Validates the name and the custom fields, copies the selected tags onto the in-memory report
     * (0 for an empty level), then writes in a fixed order. Custom values come first, then picked
     * expenses, then removals, then name, tags and date. Added expenses run before removals
     * because saveRemovedExpenses lowers the bill count raised by addExpensesToReport, and it
     * stores the value addExpensesToReport set. The activity then finishes with RESULT_OK.
     */
    private void updateReport() {
        String reportName = mEditReportName.getText().toString().trim();
        if (reportName.length() == 0) {
            mEditReportName.setError(mContext.getString(R.string.enter_report_name));
            return;
        }
        if (!isNameValid(reportName)) {
            mEditReportName.setError(mContext.getString(R.string.only_letters_and_digits_allowed));
            return;
        }
        if (mTag1 != null) {
            report.setTag1(mTag1);
            report.setTag1_id(mTag1.getId());
        } else {
            report.setTag1_id(0L);
            report.setTag1(null);
        }
        if (mTag2 != null) {
            report.setTag2(mTag2);
            report.setTag2_id(mTag2.getId());
        } else {
            report.setTag2_id(0L);
            report.setTag2(null);
        }
        if (mTag3 != null) {
            report.setTag3(mTag3);
            report.setTag3_id(mTag3.getId());
        } else {
            report.setTag3_id(0L);
            report.setTag3(null);
        }

        if (!validateCustomField()) return;
        insertChangedCustomValue();
        addExpensesToReport(report);
        saveRemovedExpenses();
        // A push flag of 0 saves with status 0 and sets reportServiceCallCount to 1. Any other
        // push flag saves with status 2 and sets it to 2. The count is set only when the update
        // touched a row.
        if (report.getPush_flag() == 0) {
            int reportStatus = 0;
            if (DeclareeRepo.getInstance().getReportRepo().updateNameAndTagsByLocal(reportName, reportStatus, report.getLocal_id(), mTag1, mTag2, mTag3, date) > 0) {
                MainActivity.reportServiceCallCount = 1;
            }
        } else {
            int reportStatus = 2;
            if (DeclareeRepo.getInstance().getReportRepo().updateNameAndTagsByLocal(reportName, reportStatus, report.getLocal_id(), mTag1, mTag2, mTag3, date) > 0) {
                MainActivity.reportServiceCallCount = 2;
            }
        }
        Activity activity = getActivity();
        activity.setResult(RESULT_OK);
        activity.finish();
    }

    /**
     * UI dialog to warn the user if report is incomplete.
     */
    public void showReportIncompleteDialog(String message) {
        // Built on the hosting activity; the neutral OK button only dismisses the dialog.
        Context context = getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder
                .setTitle(getString(R.string.report_not_complete))
                .setMessage(
                        message)
                .setNeutralButton(
                        context.getString(R.string.ok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Requires a name, with a trip-specific message when empty. The smart-report placeholder text
     * is exempt from the character check. Tags are validated only under the one-tag-per-report
     * setting. After the custom fields pass, doSaveReport writes everything. The activity finishes
     * with RESULT_OK even when the insert returned no id; the report service is flagged only when
     * online and the insert succeeded.
     */
    private void insertReport() {
        Activity activity = getActivity();
        String reportName = mEditReportName.getText().toString().trim();
        if (reportName.length() == 0) {
            if (mTrip) {
                mEditReportName.setError(activity.getString(R.string.enter_trip_name));
            } else {
                mEditReportName.setError(activity.getString(R.string.enter_report_name));
            }
            return;
        }
        if (!reportName.equals(getString(R.string.smart_report)) && !isNameValid(reportName)) {
            mEditReportName.setError(activity.getString(R.string.only_letters_and_digits_allowed));
            return;
        }
        if (Helper.getSettings(mContext).isOne_tag_per_report()) {
            if (!isTagValid()) return;
        }
        if (!validateCustomField()) return;

        long localReportID = doSaveReport(reportName);

        if (NetworkUtils.isOnline(mContext) && localReportID > 0) {
            MainActivity.reportServiceCallCount = 1;
        }
        activity.setResult(RESULT_OK);
        activity.finish();
    }

    /**
     * Builds a new Report for the selected organization and user, with a unique "AND-" plus random
     * UUID hash, the chosen date as both creation and modification date, push flag 0, and type
     * "report" or "trip". The server id is -1 with smart reports enabled and 0 otherwise. After a
     * successful insert the report is read back, so custom values, picked expenses and removals
     * are attached to its new local id.
     */
    private long doSaveReport(String reportName) {
        Report report = new Report();
        report.setOrganizationId(Preferences.getSelectedOrganization(mContext));
        report.setUser_id(Preferences.getCurrentUser(mContext));

        String hash = "AND-" + UUID.randomUUID().toString();

        report.setModified_date(date);
        report.setCreation_date(date);

        report.setDeleted(false);
        // The two placeholder texts map back to stored names: the auto_name text becomes "" and
        // the smart_report text becomes null. setComponentData applies the reverse mapping when
        // showing a name.
        if (reportName.equals(getString(R.string.auto_name))) {
            report.setName("");
        } else {
            report.setName(reportName);
        }
        report.setHash(hash);
        report.setPush_flag(0);
        if (settings.isSmart_report_enabled()) {
            report.setId(-1L);
        } else {
            report.setId(0L);
        }
        report.setUser(Helper.getUser(mContext, false));
        if (!mTrip) {
            report.setType("report");
        } else {
            report.setType("trip");
        }
        if (mTag1 != null) {
            report.setTag1(mTag1);
            report.setTag1_id(mTag1.getId());
        } else {
            report.setTag1_id(0L);
            report.setTag1(null);
        }
        if (mTag2 != null) {
            report.setTag2(mTag2);
            report.setTag2_id(mTag2.getId());
        } else {
            report.setTag2_id(0L);
            report.setTag2(null);
        }
        if (mTag3 != null) {
            report.setTag3(mTag3);
            report.setTag3_id(mTag3.getId());
        } else {
            report.setTag3_id(0L);
            report.setTag3(null);
        }

        if (report.getName().equals(getString(R.string.smart_report))) {
            report.setName(null);
        }

        long localReportID = declareeRepo.getReportRepo().insertReport(report, 0, 101);

        if (localReportID > 0) {
            this.report = DeclareeRepo.getInstance().getReportRepo().getReportData(localReportID);
            insertChangedCustomValue();
            addExpensesToReport(this.report);
            saveRemovedExpenses();
        }
        return localReportID;

    }


    @Override
    public void launchBarcodeScanner(TextView barcodeView) {
        try {
            this.barcodeView = barcodeView;
            Intent scanReceiptIntent = new Intent(mContext,
                    BarcodeScannerActivity.class);
            startActivityForResult(scanReceiptIntent,
                    10000);
        } catch (Exception e) {
            Utils.looperHandlerToast((AppCompatActivity) mContext, getString(R.string.scanning_error));
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mode == 2) {
            //Get all the content of the report to show
            if (report != null) {
                setComponentData(report.getName(), report.getCreation_date(),
                        reportValue, report.getState());

                // getAllDBExpenses reloads only when once was reset, so this count normally
                // includes unsaved picks and removals.
                expenseCount = getAllDBExpenses().size();
                Log.d(TAG, "onResume: " + expenseCount);
                changeTagEditView(expenseCount);
                if (!mTrip) {
                    setExpenseDataInList(ll_personal_expenses, ll_business_expenses, getAllDBExpenses());
                }
                if (NetworkUtils.isOnline(mContext)) {
                    Bundle bundle = new Bundle();
                    bundle.putString(Constants.SYNC_INTENT, "POST_NEW_ADVANCE");
                    bundle.putString(Constants.SYNC_INTENT, "POST_UPDATED_ADVANCE");
                    SyncUtils.startSyncing(Utils.context, bundle);
                }
                return;
            }
        }
        ArrayList<Expense> alreadySelectedExpenses = new ArrayList<>();
        for (Long expense_id : reportExpenseListIds) {
            Expense expense = declareeRepo.getExpenseRepo().getExpense(expense_id);
            if (expense != null) {
                alreadySelectedExpenses.add(expense);
            }
        }
        expenseCount = alreadySelectedExpenses.size();
        changeTagEditView(expenseCount);
        if (!mTrip) {
            setExpenseDataInList(ll_personal_expenses, ll_business_expenses, getAllDBExpenses());
        }

    }

    /**
     * A null name shows the smart_report text and an empty name shows the auto_name text. In mode
     * 2 the date comes from the report's creation date, which is also copied into date; other
     * modes show the current time. The value is printed with the total-currency symbol, so 1234.5
     * in an English locale shows that symbol followed by 1,234.50. An unknown state leaves the
     * state label as it was.
     */
    private void setComponentData(String name, String date,
                                  double value, int state) {

        if (name == null) {
            mEditReportName.setText(getString(R.string.smart_report));
        } else if (name.equals("")) {
            mEditReportName.setText(getString(R.string.auto_name));
        } else {
            mEditReportName.setText(name);
        }


        try {
            if (mode == 2) {
                tv_date.setText(DateUtil.formatToDisplayDate(report.getCreation_date()));
                this.date = report.getCreation_date();
            } else {
                tv_date.setText(DateUtil.formatToDisplayDate(System.currentTimeMillis()));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        tv_reportAmount.setText(String.format("%s%s", currencyTotalAmount.getSymbol(), decimalFormat.format(value)));

        switch (state) {

            case Constants.ReportStatusSubmitted:
                tv_state.setText(R.string.submitted);
                tv_state.setBackgroundResource(R.drawable.submitted);
                break;
            case Constants.ReportStatusOpen:
                tv_state.setText(R.string.open);
                tv_state.setBackgroundResource(R.drawable.open);
                break;
            case Constants.ReportStatusProcessed:
                tv_state.setText(R.string.report_processing);
                tv_state.setBackgroundResource(R.drawable.processed);
                break;
            case Constants.ReportStatusRejected:
                tv_state.setText(R.string.rejected);
                tv_state.setBackgroundResource(R.drawable.rejected);
                break;
            case Constants.ReportStatusChecked:
                tv_state.setText(R.string.Checked);
                tv_state.setBackgroundResource(R.drawable.checked);
                break;
            case Constants.ReportStatusFinalApproved:
                tv_state.setText(R.string.approved);
                tv_state.setBackgroundResource(R.drawable.approved);
                break;
            case Constants.ReportStatusClosed:
                tv_state.setText(R.string.closed);
                tv_state.setBackgroundResource(R.drawable.closed);
                break;
            default:
                break;
        }


    }

    /**
     * Fills the personal and business expense lists
     *
     * @param list lis of all expenses to be displayed
     */
    private void setExpenseDataInList(LinearLayout personalLinearLayout, LinearLayout businessLinearLayout, ArrayList<Expense> list) {
        // Rows and totals are rebuilt from scratch on every call, so the personal and business
        // totals always match the list passed in.
        personalLinearLayout.removeAllViews();
        businessLinearLayout.removeAllViews();
        totalBusinessAmount = 0;
        totalPersonalAmount = 0;
        if (list.size() >= 0) {
            expenseCount = list.size();
        }

        // Advances count as content: the empty placeholder appears only with no expenses and no
        // advances, outside mode 3, and never for trips.
        int size = setupAdvance();
        if (list.size() <= 0 && size <= 0 && mode != 3) {
            if (!mTrip) {
                setNoContentView(true);
            }
        } else {
            setNoContentView(false);
        }

        Settings settings = Helper.getSettings(mContext);
        // A report with a payment method that is not a business credit card hides every remove
        // checkbox. With a business credit card, or with no payment method, the checkboxes are
        // shown. Child rows (parent id above 0) never get one.
        boolean creditCard = false, businessCreditCard = false;
        if (report != null && report.getPayment_method() != null) {
            creditCard = report.getPayment_method() != null;
            businessCreditCard = report.getPayment_method() != null && report.getPayment_method().getType() == Constants.TYPE_BUSINESS_CREDIT_CARD;
        }
        boolean checkBoxStatus = true;
        if (creditCard && !businessCreditCard) {
            checkBoxStatus = false;
        } else if (businessCreditCard) {
            checkBoxStatus = true;
        }


        for (int i = 0; i < list.size(); i++) {
            final Expense expense = list.get(i);
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View view = inflater.inflate(R.layout.item_add_expenses, null);

            TextView tvExpensesName = view.findViewById(R.id.tv_title);
            TextView concept_view = view.findViewById(R.id.concept_view);
            TextView tvExpensesDate = view.findViewById(R.id.tv_date);
            TextView tvExpensesAmount = view.findViewById(R.id.tv_amount);
            TextView tvExpensesAmountBase = view.findViewById(R.id.tv_amount_base);
            ImageView imgExpenseType = view.findViewById(R.id.img_expensesType);
            final CheckBox ckSelect = view.findViewById(R.id.ck_select);
            ckSelect.setButtonDrawable(R.drawable.remove);

            if (removeExpense) {
                ckSelect.setVisibility(View.VISIBLE);

            }
            // Rows with status 6 get the Draft label.
            if (expense.getStatus() == 6) {
                concept_view.setVisibility(View.VISIBLE);
                concept_view.setText(R.string.Draft);
            } else {
                concept_view.setVisibility(View.GONE);
            }
            if (expense.getDescription() != null && !expense.getDescription().equals(""))
                tvExpensesName.setText(expense.getDescription());
            else
                tvExpensesName.setText(mContext.getString(R.string.no_description));
            try {
                // The currency field is overwritten for every row, so after the loop it holds the
                // last row's currency. Totals use currencyTotalAmount instead. An invalid or null
                // code falls back to EUR.
                currency = Currency.getInstance(expense.getCurrency());
            } catch (Exception e) {
                currency = Currency.getInstance("EUR");
                e.printStackTrace();
            }

            // The original amount appears in brackets only when the row's currency symbol differs
            // from the settings currency and the amount differs from the converted value. For
            // example, an amount of 10 against a value of 9.20 shows both figures, while equal
            // figures show only the main one.
            if (!currency.getSymbol().equals(Currency.getInstance(settings.getCurrency()).getSymbol())) {

                if (expense.getAmount().equals(expense.getValue())) {
                    tvExpensesAmountBase.setVisibility(View.GONE);
                } else
                    tvExpensesAmountBase.setVisibility(View.VISIBLE);

                tvExpensesAmountBase.setText("(" + currency.getSymbol() + " " + expense.getAmount() + ")");

            } else {
                tvExpensesAmountBase.setVisibility(View.GONE);
            }

            tvExpensesAmount.setText(String.format("%s%s", Currency.getInstance(settings.getCurrency()).getSymbol(), decimalFormat.format(expense.getValue())));

            tvExpensesDate.setText(DateUtil.formatToDisplayDate(expense.getExpense_date()));

            Log.d(TAG, "setExpenseDataInList: " + expense.getDescription() + " amt: " + expense.getAmount() + " -- val: " + expense.getValue());
            // Only top-level rows open on tap. Type 2 opens the compensation screen, type 1 the
            // mileage screen, and any other type the expense detail, in view mode. The FROM_REPORT
            // result then reloads the list.
            if (expense.getParent_id() <= 0) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent;
                        if (expense.getType() == 2) {
                            intent = new Intent(mContext, CompensationActivity.class);
                        } else if (expense.getType() == 1) {
                            intent = new Intent(mContext, MileageActivity.class);
                        } else {
                            intent = new Intent(mContext, ExpenseDetailActivity.class);
                        }
                        intent.putExtra(mContext.getString(R.string.expense), expense.getExpenseLocalId());
                        intent.putExtra("expenseObject", expense);
                        intent.putExtra(Constants.KEY_MODE, Constants.VIEW_MODE);
                        intent.putExtra("fromReport", 101);
                        startActivityForResult(intent, Constants.FROM_REPORT);
                    }
                });
            }


            // Picks the row icon by expense type. A violation list with entries selects the icon
            // for the worst violation. Type 0 expenses with a payment method of type 1 or above
            // use the company icon set.
            switch (expense.getType()) {
                case 0:
                    if (expense.getPayment_method() != null && expense.getPayment_method().getType() >= 1) {
                        if (expense.getViolations() != null) {
                            if (expense.getViolations().size() > 0) {
                                Utils.setImageResourceCompany(imgExpenseType, Utils.getMaxViolation(expense.getViolations()));
                            } else
                                imgExpenseType.setImageResource(R.drawable.icon_company);
                        } else
                            imgExpenseType.setImageResource(R.drawable.icon_company);
                    } else {
                        if (expense.getViolations() != null) {
                            if (expense.getViolations().size() > 0) {
                                Utils.setImageResourceExpense(imgExpenseType, Utils.getMaxViolation(expense.getViolations()));
                            } else
                                imgExpenseType.setImageResource(R.drawable.icon_expense);
                        }
                    }
                    break;
                case 2:
                    if (expense.getViolations() != null) {
                        if (expense.getViolations().size() > 0) {
                            Utils.setImageResourceCompensation(imgExpenseType, Utils.getMaxViolation(expense.getViolations()));
                        } else
                            imgExpenseType.setImageResource(R.drawable.icon_compensation);
                    }
                    break;

                case 1:
                    if (expense.getViolations() != null) {
                        if (expense.getViolations().size() > 0) {
                            Utils.setImageResourceCar(imgExpenseType, Utils.getMaxViolation(expense.getViolations()));
                        } else
                            imgExpenseType.setImageResource(R.drawable.icon_car);
                    }
                    break;
            }

            // Rows without a payment method, or with type 0, count as personal; every other type
            // counts as business.
            if (expense.getPayment_method() != null) {
                if (expense.getPayment_method().getType() == 0) {
                    totalPersonalAmount += expense.getValue();
                    personalLinearLayout.addView(view);
                } else {
                    totalBusinessAmount += expense.getValue();
                    businessLinearLayout.addView(view);
                }
            } else {
                totalPersonalAmount += expense.getValue();
                personalLinearLayout.addView(view);
            }
            if (checkBoxStatus) {
                ckSelect.setVisibility(View.VISIBLE);
            } else {
                ckSelect.setVisibility(View.GONE);
            }
            if (expense.getParent_id() > 0) {
                ckSelect.setVisibility(View.GONE);
            }
            final boolean finalCheckBoxStatus = checkBoxStatus;
            // Removes the row from screen and memory only; saveRemovedExpenses persists it on
            // save. The expense's child clone, found through its server id, is removed along with
            // it. Business rows can only be removed when the report allows it, otherwise a toast
            // appears. For example, removing a personal expense of 40 from a total of 150 shows
            // 110.
            ckSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long serverExpenseSelectedID = declareeRepo.getExpenseRepo().getExpenseServerId(expense.getExpenseLocalId());
                    //Fetching expense of this server ID where its servers ID is the parents
                    Expense expense_clone = declareeRepo.getExpenseRepo().getChildExpenseByParentServerId(serverExpenseSelectedID);
                    long cloneid = 0;
                    //Make sure it returns a cloned expense not the null.
                    if (expense_clone != null && expense_clone.getExpenseId() > 0) {
                        cloneid = expense_clone.getExpenseLocalId();
                    }

                    if (expense.getPayment_method() != null) {

                        if (expense.getPayment_method().getType() == 0) {
                            personalLinearLayout.removeView(view);
                            removeExpenseList.add(expense.getExpenseLocalId());
                            // A long argument boxes to Long and selects remove(Object), so this
                            // removes the id by value, not by index.
                            reportExpenseListIds.remove(expense.getExpenseLocalId());
                            removeFromMainList(expense.getExpenseLocalId());
                            if (cloneid > 0) {
                                removeFromMainList(cloneid);
                                removeExpenseList.add(cloneid);
                                reportExpenseListIds.remove(cloneid);
                            }
                            totalPersonalAmount -= expense.getValue();
//                          If the expense is canceled the main expense amount should be change as well as clone one.
                            reportValue = reportValue - expense.getValue();
                            if (report != null)
                                report.setValue(reportValue);

                            tv_reportAmount.setText(String.format("%s%s", currencyTotalAmount.getSymbol(), decimalFormat.format(reportValue)));

                        } else {
                            if (finalCheckBoxStatus) {
                                businessLinearLayout.removeView(view);
                                removeFromMainList(expense.getExpenseLocalId());
                                removeExpenseList.add(expense.getExpenseLocalId());
                                reportExpenseListIds.remove(expense.getExpenseLocalId());
                                if (cloneid > 0) {
                                    removeFromMainList(cloneid);
                                    removeExpenseList.add(cloneid);
                                    reportExpenseListIds.remove(cloneid);
                                }
                                totalBusinessAmount -= expense.getValue();
//                          If the expense is canceled the main expense amount should be change as well as clone one.
                                reportValue = reportValue - expense.getValue();
                                if (report != null)
                                    report.setValue(reportValue);
                                tv_reportAmount.setText(String.format("%s%s", currencyTotalAmount.getSymbol(), decimalFormat.format(reportValue)));

                            } else {
                                Utils.showToastMsgShort(mContext, getString(R.string.cant_rem_exp_payme));
                            }

                        }
                    } else {
                        personalLinearLayout.removeView(view);
                        removeExpenseList.add(expense.getExpenseLocalId());
                        reportExpenseListIds.remove(expense.getExpenseLocalId());
                        removeFromMainList(expense.getExpenseLocalId());
                        if (cloneid > 0) {
                            removeFromMainList(cloneid);
                            removeExpenseList.add(cloneid);
                            reportExpenseListIds.remove(cloneid);
                        }
                        totalPersonalAmount -= expense.getValue();
                        reportValue = reportValue - expense.getValue();
                        if (report != null)
                            report.setValue(reportValue);
                        tv_reportAmount.setText(String.format("%s%s", Utils.getCurrencySymbol(currencyTotalAmount.getSymbol()), decimalFormat.format(reportValue)));
                    }

                    String currencyLocal = Utils.getCurrencySymbol(currencyTotalAmount.getSymbol());
                    tv_personal_amount.setText(String.format(" %s%s", currencyLocal, decimalFormat.format(totalPersonalAmount)));
                    tv_business_amount.setText(String.format(" %s%s", currencyLocal, decimalFormat.format(totalBusinessAmount)));
                    // The clone has its own row, so the whole list is redrawn through onResume
                    // after a clone is removed.
                    if (cloneid > 0)
                        onResume();
                }
            });
            // Each section title is shown only while its layout holds rows. This is checked after
            // each row is added, so the last check reflects the full list.
            if (personalLinearLayout.getChildCount() > 0) {
                ll_personal_title.setVisibility(View.VISIBLE);
            } else {
                ll_personal_title.setVisibility(View.GONE);
            }
            if (businessLinearLayout.getChildCount() > 0) {
                ll_business_title.setVisibility(View.VISIBLE);
            } else {
                ll_business_title.setVisibility(View.GONE);
            }
        }

        // With an empty list, both totals print as the symbol followed by 0.00 in the user's
        // number format.
        String currencyLocal = "";
        if (currencyTotalAmount.getSymbol() != null)
            currencyLocal = currencyTotalAmount.getSymbol();

        tv_personal_amount.setText(String.format(" %s%s", currencyLocal, decimalFormat.format(totalPersonalAmount)));
        tv_business_amount.setText(String.format(" %s%s", currencyLocal, decimalFormat.format(totalBusinessAmount)));
    }

    /**
     * Remove expense from main local list.
     *
     * @param local_id local db id for the given expense
     */
    private void removeFromMainList(long local_id) {
        // Removes only the first matching expense. The break right after the removal ends the
        // for-each loop before it can touch the modified list, which would otherwise throw a
        // ConcurrentModificationException.
        int index = 0;
        for (Expense expense : mainExpenseList) {
            if (expense.getExpenseLocalId() == local_id) {
                Log.d(TAG, "removeFromMainList: removed == " + expense.getDescription());
                mainExpenseList.remove(index);
                break;
            }
            index++;
        }
    }

    /**
     * Detaches the removed expenses from the report and updates the report totals.
     */

    void saveRemovedExpenses() {
        Log.d(TAG, "removeExpenseList " + removeExpenseList);
        // Does nothing when no expense was removed. Otherwise the removed ids are stored in
        // preferences under the server report id and detached in the database, the report status
        // is set to 2, and the bill count drops by the number of removed ids, clones included. For
        // example, 5 bills with one expense and its clone removed leave 3. The value already set
        // on the report is stored with it.
        if (removeExpenseList != null && removeExpenseList.size() > 0) {
            removeExpense = true;
            //save List of removed expense in the shared preferences
            Preferences.saveExpensesToDel(mContext, reportId, removeExpenseList);
            declareeRepo.getExpenseRepo().updateReportId(removeExpenseList, 0L, 0L);
            DeclareeRepo.getInstance().getReportRepo().updateReportStatus(localReportId, 2);
            report.setBillCount(report.getBillCount() - removeExpenseList.size());
            DeclareeRepo.getInstance().getReportRepo().updateReportAmount(localReportId, report.getValue(), report.getBillCount());
            //The report changed, so the report service has to be called
            MainActivity.reportServiceCallCount = 1;

            if (!mTrip) {
                // The list is redrawn from the in-memory expenses, which no longer contain the
                // removed rows.
                setExpenseDataInList(ll_personal_expenses, ll_business_expenses, getAllDBExpenses());
            }
        }
    }

    @Override
    public void setDate(String date) {
        this.date = date;
        tv_date.setText(DateUtil.formatToDisplayDate(date));
    }

    @Override
    public void resetDate() {
        if (mode == 3) {
            tv_date.setText(DateUtil.formatToDisplayDate(getDefaultDate()));
            date = getDefaultDate();
        } else if (mode == 2){
            tv_date.setText(DateUtil.formatToDisplayDate(report.getCreation_date()));
            date = report.getCreation_date();
        }
    }

    /**
     * Get default date
     */

    private String getDefaultDate() {
        // Local time without a zone, in the form yyyy-MM-ddTHH:mm:ss. Locale.ENGLISH keeps the
        // digits ASCII on any device language.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        return df.format(c.getTime());
    }

    public void putCustomFieldOptionValue(long customId, CustomFieldOptions customFieldOptions) {
        // A null option still creates the key, with a null value. That counts as set, so later
        // rebuilds do not fill in a default, and getCustomFieldOptionValue then yields no
        // children.
        if (customFieldOptions == null) {
            changedCustomFieldValues.put(customId, null);
        } else {
            String customFieldOptionString = new Gson().toJson(customFieldOptions);
            changedCustomFieldValues.put(customId, customFieldOptionString);
        }
    }

    public void resetChildValue(Long customServerId) {
        // Removes the values of the fields that depend on the given parent, so a rebuild fills
        // them from stored or default values instead of keeping answers for another option.
        List<Long> customFields = DeclareeRepo.getInstance().getCustomFieldRepo().getChildFieldIds(Preferences.getSelectedOrganization(mContext), 2, customServerId);
        if (customFields != null) {
            for (int count = 0; count < customFields.size(); count++) {
                changedCustomFieldValues.remove(customFields.get(count));
            }
        }
    }

    /**
     * Appends the field, then settles its value without touching an entry already in
     * changedCustomFieldValues, so user edits survive rebuilds. Option fields take the stored
     * option, or else the default option under the mode 3 rule below. When an option is selected,
     * the child fields tied to that option are added recursively. Text fields take the stored
     * value, or else the field's own default text.
     */
    private void addCustomField(CustomField field, Context context) {
        customFields.add(field);
        CustomFieldValue customFieldValue = null;
        if (report != null && report.getLocal_id() > 0)
            customFieldValue = declareeRepo.getCustomFieldValueRepo().getReportCustomFieldValue(report.getLocal_id(), field.getServerId());

        if (field.getType() == 1) {
            if (customFieldValue != null) {
                if (!changedCustomFieldValues.containsKey(field.getServerId())) {
                    putCustomFieldOptionValue(field.getServerId(), customFieldValue.getOption());
                }
            } else {
                if (!changedCustomFieldValues.containsKey(field.getServerId()) && (field.getDefault_option() != null && field.getDefault_option().getServerId() > 0)) {
                    // Fill the default option only once, and only for a new report
                    if (loadOnce || mode != 3) {
                        putCustomFieldOptionValue(field.getServerId(), null);
                    } else {
                        // set active option as default
                        putCustomFieldOptionValue(field.getServerId(), field.getDefault_option());
                        loadOnce = true;
                    }
                }
            }
            CustomFieldOptions customFieldOptions = getCustomFieldOptionValue(field.getServerId());
            if (customFieldOptions != null) {
                List<CustomField> customFields = declareeRepo.getCustomFieldRepo().getchildFields(Preferences.getSelectedOrganization(context), 2, field.getServerId(), customFieldOptions);
                if (customFields != null) {
                    for (int i = 0; i < customFields.size(); i++) {
                        CustomField customField = customFields.get(i);
                        if (customField.getType() == 1) {
                            // Child option fields without options are skipped, as in
                            // setupCustomFields; children of any other type are always added.
                            if (customField.getType() == 1 && customField.getOptions() != null && customField.getOptions().size() > 0) {
                                if (customField.getType() == 1 && customField.getOptions() != null && customField.getOptions().size() > 0) {
                                    addCustomField(customField, context);
                                }
                            }
                        } else {
                            addCustomField(customField, context);
                        }
                    }
                }
            }
        } else {
            if (customFieldValue != null && customFieldValue.getValue() != null) {
                if (!changedCustomFieldValues.containsKey(field.getServerId())) {
                    changedCustomFieldValues.put(field.getServerId(), customFieldValue.getValue());
                }
            } else {
                if (!changedCustomFieldValues.containsKey(field.getServerId()) && !TextUtils.isEmpty(field.getValue())) {
                    changedCustomFieldValues.put(field.getServerId(), field.getValue());
                }
            }
        }
    }

    public CustomFieldOptions getCustomFieldOptionValue(long key) {
        // Parses the stored JSON for an option field. A missing key gives null, and Gson also
        // returns null for a null or empty stored value, which is how a cleared selection ends up
        // with no child fields.
        if (changedCustomFieldValues.containsKey(key)) {
            String customOptionJson = changedCustomFieldValues.get(key);
            CustomFieldOptions customFieldOptions = new Gson().fromJson(customOptionJson, CustomFieldOptions.class);
            return customFieldOptions;
        }
        return null;
    }

    @Override
    public void onPause() {
        Log.d(TAG, "onPause: " + mEditReportName.getText().toString());
        if (report != null) {
            report.setName(mEditReportName.getText().toString());
            report.setCreation_date(date);
        }

        super.onPause();
    }

    @Override
    public void onStop() {
        Log.d(TAG, "onStop: " + mEditReportName.getText().toString());
        if (report != null) {
            report.setName(mEditReportName.getText().toString());
            report.setCreation_date(date);
        }
        super.onStop();
    }

    private void setNoContentView(boolean status) {
        if (status) {
            noContent_expense.setVisibility(View.VISIBLE);
        } else {
            noContent_expense.setVisibility(View.GONE);
        }
    }

    /**
     * Reloads the report's advances: by server id when the report has one, otherwise by local id.
     * The row shows their count and summed value in the total currency; for example, advances of
     * 50 and 25.5 show "(2)" and 75.50. With no report the list stays empty and the row is hidden.
     * The returned count feeds the empty-placeholder decision in setExpenseDataInList.
     */
    private int setupAdvance() {
        if (advancesArrayList.size() > 0) {
            advancesArrayList.clear();
        }
        if (report != null) {
            if (report.getId() > 0) {
                advancesArrayList = declareeRepo.getAdvancesRepo().getAllReportAdvancesByReportServerId(report.getId(), Preferences.getSelectedOrganization(Utils.context));
            } else {
                advancesArrayList = declareeRepo.getAdvancesRepo().getLocalAdvancesOfReportByLocalReportId(localReportId, Preferences.getSelectedOrganization(Utils.context));
            }
        }

        double total = 0;
        numberFormat = Utils.getNumberFormat(mContext);
        if (advancesArrayList != null && advancesArrayList.size() > 0) {
            ll_advance.setVisibility(View.VISIBLE);
            for (Advances advances : advancesArrayList) {
                total += advances.getValue();
            }
            tv_advance_count.setText(String.format("%s (%d) ", getString(R.string.advances), advancesArrayList.size()));
            tv_advance_total.setText(String.format("%s %s ", currencyTotalAmount.getSymbol(), Utils.setDecimal(currencyTotalAmount.getCurrencyCode(), numberFormat).format(total)));
        } else {
            ll_advance.setVisibility(View.GONE);
        }
        return advancesArrayList.size();
    }

    /**
     * Pull-to-refresh is disabled in onCreateView, so this listener has no work to do.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void showKeyborad() {

    }
}
