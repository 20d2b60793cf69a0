/*
 * Screen for creating, viewing and editing one mileage expense, whose amount is the selected rate
 * times the travelled distance. onCreate reads the intent into a mode and loads the enabled rates
 * that the user's groups allow. setupComponents then fills every field, either from the stored
 * expense in view mode or from local defaults in create mode. Pickers and the distance screen
 * report back through onActivityResult, which updates the matching field and re-runs the setup
 * methods that depend on it. Saving validates the form, builds or updates an Expense, writes one
 * row per picked date and adjusts report totals. Most state sits in fields shared by these
 * methods, so the order of the setup calls matters.
 */
package com.zalvebex.declaree.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.adapter.ExpenseCustomFieldAdapter;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.dialogs.DatePickerDialog;
import com.zalvebex.declaree.dialogs.ExplanationDialog;
import com.zalvebex.declaree.dialogs.MessageDialog;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.interfaces.ExpenseCustomFieldCallBack;
import com.zalvebex.declaree.interfaces.GetDistanceCallback;
import com.zalvebex.declaree.interfaces.LaunchBarcodeScanner;
import com.zalvebex.declaree.pojo.Categories;
import com.zalvebex.declaree.pojo.CustomField;
import com.zalvebex.declaree.pojo.CustomFieldOptions;
import com.zalvebex.declaree.pojo.CustomFieldValue;
import com.zalvebex.declaree.pojo.DeleteResponse;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.LocalSetting;
import com.zalvebex.declaree.pojo.Location;
import com.zalvebex.declaree.pojo.LogError;
import com.zalvebex.declaree.pojo.MileageRates;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.pojo.TagLevel;
import com.zalvebex.declaree.pojo.Tags;
import com.zalvebex.declaree.pojo.User;
import com.zalvebex.declaree.pojo.Violations;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DateUtil;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.DialogUtils;
import com.zalvebex.declaree.util.ErrorDialogs;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.KeyboardUtils;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.ParseUtils;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.github.javiersantos.materialstyleddialogs.enums.Style;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own click listener and its own callback for the date picker, message dialog,
 * distance lookup, custom-field rows and barcode scanner, so the helpers and dialogs it starts
 * report back into the overrides below.
 */
public class MileageActivity extends DeclareeAppCompactActivity implements View.OnClickListener,
		DatePickerDialog.DatePickerInterface, MessageDialog.MessageDialogListener, GetDistanceCallback,
		ExpenseCustomFieldCallBack, LaunchBarcodeScanner {

	/**
	 * Intent extra keys shared with DistanceActivity. handleDistanceClick sends the distance,
	 * round-trip flag, unit and location list, and onActivityResult reads them back under request
	 * code 3784.
	 */
	public static final String EXTRA_DISTANCE = "extra_distance";
	public static final String EXTRA_ROUNDTRIP = "extra_roundtrip";
	public static final String EXTRA_UNIT = "extra_unit";
	public static final String EXTRA_LOCATIONS = "extra_locations";

	/**
	 * Request code for DatePickerActivity. Its result is read with DatePickerActivity.getResult
	 * into mPickedDates.
	 */
	public static final int REQUEST_DATE_PICKER = 3344;

	/**
	 * Factors used by convertDistance when the rate's unit changes, e.g. 10 km becomes 6.21371 mi
	 * and 10 mi becomes 16.0934 km; a round trip of 10 km to miles and back gives about 9.99997
	 * km.
	 */
	private static final double KM_TO_MI = 0.621371;
	private static final double MI_TO_KM = 1.60934;

	private static final String TAG = MileageActivity.class.getSimpleName();

	private DeclareeApi declareeApi;
	private DeclareeRepo declareeRepo;

	/**
	 * Set to the activity itself in onCreate and used as the Context for repositories,
	 * preferences, toasts and dialogs.
	 */
	private Context context;
	// UI components
	private LinearLayout ll_distanceHolder;
	private LinearLayout ll_mileageRateHolder;
	private LinearLayout ll_categoryHolder;
	private LinearLayout ll_reportHolder;
	private LinearLayout ll_tag1Holder;
	private LinearLayout ll_tag2Holder;
	private LinearLayout ll_tag3Holder;
	private LinearLayout ll_dateHolder;
	private LinearLayout ll_billableHolder;

	private LinearLayout ll_violationPanel;
	private LinearLayout ll_violations;

	private LinearLayout ll_customFiledHolder;

	/**
	 * Shows the formatted distance followed by the unit. It is made non-focusable in
	 * initializeComponents, so a tap opens the distance screen instead of the keyboard.
	 */
	TextView et_distance;
	private TextView tv_rate;
	private TextView tv_amount;
	private TextView tv_category;
	private TextView tv_report;
	private TextView tv_tag1;
	private TextView tv_tag2;
	private TextView tv_tag3;
	private TextView tv_tag1_title;
	private TextView tv_tag2_title;
	private TextView tv_tag3_title;
	private TextView tv_date;
	private TextView tv_billableTitle;
	private TextView title_category;
	private TextView tv_mileageRateTitle;

	private ImageView img_info_category;
	private ImageView img_info_rate;
	private ImageView img_info_tag1;
	private ImageView img_info_tag2;
	private ImageView img_info_tag3;
	private ImageView img_distance;

	private ImageView img_category;
	private ImageView img_report;
	private ImageView img_tag1;
	private ImageView img_tag2;
	private ImageView img_tag3;
	private ImageView img_mileage_down;

	private EditText et_description;
	private CheckBox ck_billable;

	// Distance
	private double distance;
	/**
	 * Constants.VIEW_MODE, CREATE_MODE or EDIT_MODE, set by handleExtras and changed by
	 * switchToEditMode and after a save. Nearly every setup method branches on it.
	 */
	private int mode;
	/**
	 * True while the form can be changed. onPrepareOptionsMenu shows the save menu when it is set
	 * and the detail menu (edit/delete) otherwise.
	 */
	private boolean edit;
	/**
	 * Price per distance unit taken from the selected rate in setupRate. calculateAmount
	 * multiplies it by distance.
	 */
	private double mileage;
	private Currency currency;
	/**
	 * Result of calculateAmount. It is saved as both amount and value and added to or taken from
	 * report totals.
	 */
	private double amount;
	/**
	 * Unit label appended to every distance text: "km" when the rate's unit is 0 and "mi"
	 * otherwise, as set in setupDistance.
	 */
	String unit = "km";

	// Data
	private User user;
	/**
	 * Selected rate. loadMileage defaults it to the first available rate outside view mode, and
	 * setupComponents replaces it with the stored expense's rate whenever one is loaded.
	 */
	private MileageRates mMileageRates;
	/**
	 * Enabled rates that pass checkMileageGroups. With one rate or none, setupRate hides the rate
	 * row.
	 */
	private ArrayList<MileageRates> availableMileageRates;
	private String mTag1Title, mTag2Title, mTag3Title;

	private Categories mCategories;
	private Tags mTag1;
	private Tags mTag2;
	private Tags mTag3;
	/**
	 * Last tag1 and tag2 applied by setupTags or setupComponents. onActivityResult compares a
	 * newly picked tag's id with these to decide whether lower tag levels and the report must be
	 * cleared.
	 */
	private Tags mTag1temp;
	private Tags mTag2temp;

	/**
	 * Report and amount the stored expense had when it was loaded in view mode.
	 * insertOrUpdateExpenseData uses them to take the old amount and one bill off the old report.
	 */
	private Report mPreviousReport;
	private double mPreviousAmount;
	private Report mReport = null;
	private boolean roundTrip;
	/**
	 * Stored expense loaded by local id. It is only assigned in the view branch of
	 * setupComponents, so it stays null in create mode.
	 */
	private Expense mExpenseDetail;
	/**
	 * View that receives the scanned text. launchBarcodeScanner remembers it before starting the
	 * scanner.
	 */
	private TextView barcodeView;
	/**
	 * Date text shown on screen. It can hold the "multiple" label or an empty string, so saving
	 * reads mPickedDates instead.
	 */
	private String date;
	/**
	 * Result of expenseCanEdit in view mode. It decides whether the edit/delete menu group shows
	 * and whether the "edit" intent extra switches straight to edit mode.
	 */
	private boolean canEdit = false;
	/**
	 * Epoch milliseconds for each selected date. addExpenseInDatabase writes one expense per entry
	 * and refuses to save while the list is empty.
	 */
	private List<Long> mPickedDates = new ArrayList<>();
	/**
	 * Set when the "fromReport" extra is above 0. It turns off smart-report selection, and the
	 * activity returns Constants.FROM_REPORT when it closes after a save or delete.
	 */
	private boolean fromReport = false;
	private ArrayList<Report> reportList;
	/**
	 * Distance as first computed by the lookup or the distance screen. It is stored next to the
	 * distance the user ends up with.
	 */
	private double mOriginalDistance = 0.0;
	private ArrayList<Location> locationArrayList;
	/**
	 * Set by the "trip" extra. It turns off smart-report selection and makes a confirmed delete
	 * only detach the expense from its report.
	 */
	private boolean mTrip = false;

	/**
	 * Set by the "fromTrip" extra. In view mode an expense without a report then shows the report
	 * from TripViewAct.
	 */
	private boolean FROM_TRIP = false;
	/**
	 * Expense passed as "expenseObject". It is used in the report-limit check and to delete stored
	 * custom-field values when an option is cleared.
	 */
	private Expense mExpense;
	/**
	 * Unit index of the rate in use before a new rate is picked. setupDistance updates it and
	 * convertDistance reads it.
	 */
	private int previousUnitIndex;

	private List<CustomField> customFields;
	/**
	 * Current custom-field values keyed by field server id. Option fields (type 1) hold Gson JSON
	 * of a CustomFieldOptions, which is the text "null" when cleared, and text fields (type 0)
	 * hold the raw string.
	 */
	private HashMap<Long, String> customeFieldValue;
	/**
	 * Static field set in pickObject just before the option picker starts, so the picker can read
	 * which field is being edited.
	 */
	public static CustomField AllCustomField;
	private ArrayList<Violations> mViolationList;
	/**
	 * Time of the last save tap, compared in onOptionsItemSelected to drop repeated taps.
	 */
	private long mLastClickTime = 0;

	@Override
	protected void onStart() {
		super.onStart();

	}
	/**
	 * Set to false only when the user chooses save-as-draft in showValidationError, which makes
	 * addExpenseInDatabase write status 6 instead of null. The dialog's OK button sets it back to
	 * true.
	 */
	private boolean validationStatus = true;
	private LaunchBarcodeScanner scanner;
	/**
	 * Set when the rate's category or the chosen category does not list the mileage type. The
	 * category is then cleared, and isFieldsValid skips the "category required" check.
	 */
	private boolean extremeCase = false;

	/**
	 * The order matters here. handleExtras must set mode before edit is derived from it, nf must
	 * exist before any distance or amount is formatted, and user must be loaded before
	 * loadMileage, because setupComponents reads defaults from it in create mode.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Passed to the custom-field adapter so its barcode buttons call back into
		// launchBarcodeScanner.
		scanner = this;
		setContentView(R.layout.activity_mileage);

		context = this;
		nf = Utils.getNumberFormat(this);
		declareeRepo = DeclareeRepo.getInstance();
		Utils.crashlyticsLog(getClass().getSimpleName());
		handleExtras();
		edit = mode != Constants.VIEW_MODE;
		initializeActionBar();
		initializeComponents();
		user = Helper.getUser(context, false);

		// This runs before loadMileage, so the only report it can see is the one handleExtras
		// loaded from "report_id".
		setEnableDisableComponents();

		try {
			// loadMileage runs setupComponents, which fills every field. An exception here is only
			// printed, leaving the form partly filled.
			loadMileage();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Utils.idle = true;
		Utils.homeWatcher(context);

		try {
			if (mode == Constants.CREATE_MODE) {
				// Smart-report selection runs only in create mode and after setupComponents,
				// because the compatibility check uses the tags chosen there.
				setupSmartReport(true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// canEdit and edit are only known after setupComponents, so the menu is rebuilt here.
		invalidateOptionsMenu();

		Utils.setupBackgroundColor(findViewById(R.id.col_background));
		Utils.setupBackgroundColor(findViewById(R.id.sv_background));
		Utils.changeStatusBarColor(getWindow());

		try {
			// switch layout to edit mode if user pass the intent value
			if (canEdit) {
				// The "edit" extra opens edit mode directly, but only when expenseCanEdit allowed
				// it.
				if (getIntent().getBooleanExtra("edit", false)) {
					switchToEditMode();
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Colours the toolbar with the static MainActivity.colorPrimary and turns on the Up arrow. Up
	 * is handled as android.R.id.home in onOptionsItemSelected.
	 */
	private void initializeActionBar() {
		Toolbar toolbar = findViewById(R.id.toolbar);
		toolbar.setBackgroundColor(MainActivity.colorPrimary);
		setSupportActionBar(toolbar);
		setTitle(R.string.mileage);
		try {
			if (getSupportActionBar() != null) {
				getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		getSupportActionBar().setDisplayShowHomeEnabled(true);
	}

	/**
	 * Binds every view, sends their taps to onClick, and creates the API client and the empty
	 * custom-field containers that later setup calls fill.
	 */
	private void initializeComponents() {

		// Linear Layout
		ll_distanceHolder = findViewById(R.id.ll_distanceHolder);
		ll_reportHolder = findViewById(R.id.ll_reportsHolder);
		ll_tag1Holder = findViewById(R.id.ll_tag1Holder);
		ll_tag2Holder = findViewById(R.id.ll_tag2Holder);
		ll_tag3Holder = findViewById(R.id.ll_tag3Holder);
		ll_categoryHolder = findViewById(R.id.ll_categoryHolder);
		ll_dateHolder = findViewById(R.id.ll_date_holder);
		ll_mileageRateHolder = findViewById(R.id.ll_mileageRateHolder);

		ll_billableHolder = findViewById(R.id.ll_billableHolder);
		ll_customFiledHolder = findViewById(R.id.ll_customFiledHolder);
		ck_billable = findViewById(R.id.ck_billable);
		ll_violationPanel = findViewById(R.id.ll_violation_panel);
		ll_violations = findViewById(R.id.ll_violation);

		// TextViews
		tv_amount = findViewById(R.id.tv_amount);
		tv_date = findViewById(R.id.tv_date);
		et_distance = findViewById(R.id.et_distance);
		tv_rate = findViewById(R.id.tv_rate);
		tv_report = findViewById(R.id.tv_report);
		tv_tag1 = findViewById(R.id.tv_tag1);
		tv_tag2 = findViewById(R.id.tv_tag2);
		tv_tag3 = findViewById(R.id.tv_tag3);
		tv_tag1_title = findViewById(R.id.tv_tag1_title);
		tv_tag2_title = findViewById(R.id.tv_tag2_title);
		tv_tag3_title = findViewById(R.id.tv_tag3_title);
		tv_category = findViewById(R.id.tv_category);
		tv_billableTitle = findViewById(R.id.tv_billableTitle);
		img_category = findViewById(R.id.img_category_down);
		img_report = findViewById(R.id.img_report_down);
		img_tag1 = findViewById(R.id.img_tag1_down);
		img_tag2 = findViewById(R.id.img_tag2_down);
		img_tag3 = findViewById(R.id.img_tag3_down);
		img_distance = findViewById(R.id.img_distance_down);

		// EditText
		et_description = findViewById(R.id.et_description);
		img_info_category = findViewById(R.id.img_info_category);
		img_info_tag1 = findViewById(R.id.img_info_tag1);
		img_info_tag2 = findViewById(R.id.img_info_tag2);
		img_info_tag3 = findViewById(R.id.img_info_tag3);
		title_category = findViewById(R.id.title_category);
		img_info_rate = findViewById(R.id.img_info_rate);
		tv_mileageRateTitle = findViewById(R.id.tv_mileageRateTitle);
		img_mileage_down = findViewById(R.id.img_mileage_down);

		// Handle UI interactions
		et_distance.setFocusable(false);
		// The distance field is not focusable but is clickable, so it behaves as a button that
		// opens DistanceActivity.
		et_distance.setClickable(true);

		ll_distanceHolder.setOnClickListener(this);
		ll_reportHolder.setOnClickListener(this);
		ll_dateHolder.setOnClickListener(this);
		et_distance.setOnClickListener(this);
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
		title_category.setOnClickListener(this);
		img_info_category.setOnClickListener(this);
		img_info_tag1.setOnClickListener(this);
		img_info_tag2.setOnClickListener(this);
		img_info_tag3.setOnClickListener(this);
		img_info_rate.setOnClickListener(this);
		tv_mileageRateTitle.setOnClickListener(this);
		tv_rate.setOnClickListener(this);
		img_mileage_down.setOnClickListener(this);
		tv_category.setOnClickListener(this);
		KeyboardUtils.hideKeyboard(this);

		// The custom-field list and map are created here and only refilled later, so a rebuild of
		// the fields keeps the values the user has entered.
		declareeApi = CustomerHttpClientCall.getApi(context);
		customeFieldValue = new HashMap<>();
		customFields = new ArrayList<>();
	}

	private long mLocalExpenseId;

	/**
	 * Each tappable view leads to a picker or a dialog. Utils.pickItem gets the request code, and
	 * the result comes back to onActivityResult under that code. The level-2 tag picker gets
	 * mTag1, the level-3 picker gets mTag2 in a different argument slot, and the rate and report
	 * pickers get all three tags.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_tag1:
		case R.id.tv_tag1_title:
		case R.id.img_tag1_down:
			Utils.pickItem(this, context, Constants.TAG1_CODE, Constants.TAG_TYPE_MILEAGE, null, null, null,
					false, Preferences.getSelectedOrganization(context),0,0L);
			break;
		case R.id.tv_tag2:
		case R.id.tv_tag2_title:
		case R.id.img_tag2_down:
			Utils.pickItem(this, context, Constants.TAG2_CODE, Constants.TAG_TYPE_MILEAGE, mTag1, null, null,
					false, Preferences.getSelectedOrganization(context),0,0L);
			break;
		case R.id.tv_tag3:
		case R.id.tv_tag3_title:
		case R.id.img_tag3_down:
			Utils.pickItem(this, context, Constants.TAG3_CODE, Constants.TAG_TYPE_MILEAGE, null, mTag2, null,
					false, Preferences.getSelectedOrganization(context),0,0L);
			break;
		case R.id.img_mileage_down:
		case R.id.tv_rate:
		case R.id.tv_mileageRateTitle:
			Utils.pickItem(this, context, Constants.MILEAGE_CODE, Constants.TAG_TYPE_MILEAGE, mTag1, mTag2, mTag3,
					false, Preferences.getSelectedOrganization(context),0,0L);
			break;
		case R.id.title_category:
		case R.id.img_category_down:
		case R.id.tv_category:
			Utils.pickItem(this, context, Constants.CATEGORY_CODE, Constants.CATEGORY_MILEAGE, null, null, null, false,
					Preferences.getSelectedOrganization(context),0,0L);

			break;
		case R.id.ll_reportsHolder:
			Utils.pickItem(this, context, Constants.REPORT_CODE, Constants.TAG_TYPE_MILEAGE, mTag1, mTag2, mTag3,
					false, Preferences.getSelectedOrganization(context),0,0L);
			break;

		case R.id.ll_date_holder:
			Utils.crashlyticsLog("Mileage date holder");
			try {
				// The current picked dates are passed in so the picker opens with them selected.
				DatePickerActivity.startForResult(this, REQUEST_DATE_PICKER, mPickedDates);
			} catch (Exception e) {
				e.printStackTrace();
			}

			break;
		case R.id.ll_distanceHolder:
			Utils.crashlyticsLog("Mileage distance holder");
			try {
				// In view mode a tap on the distance does nothing.
				if (mode != Constants.VIEW_MODE) {
					handleDistanceClick();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.et_distance:
			Utils.crashlyticsLog("Mileage distance edit text click");
			try {
				if (mode != Constants.VIEW_MODE) {
					handleDistanceClick();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.img_info_rate:
			// These info icons are only made visible by the setup methods when an explanation
			// exists. The rate icon uses the explanation of the rate's category.
			showDialogExplanation(mMileageRates.getCategory().getExplanation());
			break;
		case R.id.img_info_tag1:
			showDialogExplanation(mTag1.getExplanation());
			break;
		case R.id.img_info_tag2:
			showDialogExplanation(mTag2.getExplanation());
			break;
		case R.id.img_info_tag3:
			showDialogExplanation(mTag3.getExplanation());
			break;
		case R.id.img_info_category:
			showDialogExplanation(mCategories.getExplanation());
			break;
		default:
			break;
		}
	}

	/**
	 * Builds the first menu. onPrepareOptionsMenu rebuilds it on every invalidateOptionsMenu call.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_mile_detail, menu);
		if (canEdit) {
			menu.setGroupVisible(R.id.expense_group, true);
		} else {
			menu.setGroupVisible(R.id.expense_group, false);
		}
		return true;
	}

	/**
	 * Clears and re-inflates the menu each time. Editable forms get the save menu. Read-only forms
	 * get the detail menu, whose delete item is hidden when the current report is paid by a
	 * business or corporate credit card.
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {

		if (edit) {
			menu.clear();
			getMenuInflater().inflate(R.menu.menu_save_mileage, menu);
		} else {
			menu.clear();
			getMenuInflater().inflate(R.menu.menu_mile_detail, menu);

			if (canEdit) {
				menu.setGroupVisible(R.id.expense_group, true);
				MenuItem deleteItem = menu.findItem(R.id.action_delete);
				if (mReport != null && mReport.getPayment_method() != null && (mReport.getPayment_method()
						.getType() == Constants.TYPE_BUSINESS_CREDIT_CARD
						|| mReport.getPayment_method().getType() == Constants.TYPE_CORPORATE_CREDIT_CARD)) {
					deleteItem.setVisible(false);
				}
			} else {
				menu.setGroupVisible(R.id.expense_group, false);
			}

		}
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		switch (id) {
		case R.id.action_edit:
			Utils.crashlyticsLog("Mileage option edit");
			switchToEditMode();
			break;
		case R.id.action_delete:
			Utils.crashlyticsLog("Mileage option deleteVatsCategoryMapping");
			// delete
			if (mExpenseDetail.getPull_flag() == 0) {
				if (declareeRepo.getExpenseRepo().markExpenseAsDeletedWithLocalId(mExpenseDetail.getExpenseLocalId(), Preferences.getSelectedOrganization(context)) > 0) {

					if (fromReport) {
						setResult(Constants.FROM_REPORT);
					}
					finish();
				}
			} else {
				deleteDialog();
			}
			break;
		case R.id.action_save:
			// Tap guard: a second save tap within 1000 ms is ignored and restarts the timer, so a
			// burst of taps only saves after a one-second pause.
			if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
				mLastClickTime = SystemClock.elapsedRealtime();
				break;
			}
			mLastClickTime = SystemClock.elapsedRealtime();
			Utils.crashlyticsLog("Mileage option save");
			// Saving happens only after validation. A failed check can still save through the
			// draft button of showValidationError.
			if (isFieldsValid())
				try {
					addExpenseInDatabase();
				} catch (Exception e) {
					e.printStackTrace();
					Utils.showToastMsgShort(context, R.string.error_validation);
				}
			break;
		case android.R.id.home:
			Utils.crashlyticsLog("Mileage option Home");
			finish();
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * RESULT_OK results are handled by request code. A result code of 10000 carries a barcode for
	 * barcodeView, and Constants.RESULT_NONE clears the report.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent i) {
		super.onActivityResult(requestCode, resultCode, i);
		if (resultCode == RESULT_OK) {

			switch (requestCode) {
			case Constants.TAG1_CODE:
				mTag1 = (Tags) i.getSerializableExtra("result");
				// Removing tag1 also removes the lower levels, since they depend on it.
				if (mTag1 == null) {
					mTag2 = null;
					mTag3 = null;
				}
				// A tag1 with a different id from mTag1temp clears tag2 and tag3, and with
				// one-tag-per-report also clears the report. When mTag1temp is null (first pick)
				// nothing below is cleared.
				if (mTag1 != null && mTag1temp != null && !mTag1temp.getId().equals(mTag1.getId())) {
					mTag2 = null;
					mTag3 = null;
					if (Helper.getSettings(context).isOne_tag_per_report()) {
						mReport = null;
						setupReports(mReport);
					}
				}
				// setupTags records the new mTag1temp/mTag2temp. Smart-report selection then runs
				// again, because report compatibility depends on the tags.
				setupTags(mTag1, mTag2, mTag3);
				setupSmartReport(false);
				break;
			case Constants.TAG2_CODE:
				mTag2 = (Tags) i.getSerializableExtra("result");
				if (mTag2 == null) {
					mTag3 = null;
				}
				if (mTag2 != null && mTag2temp != null && !mTag2temp.getId().equals(mTag2.getId())) {
					mTag3 = null;
					// clean reports
					if (Helper.getSettings(context).isOne_tag_per_report()) {
						mReport = null;
						setupReports(mReport);
					}
				}
				setupTags(mTag1, mTag2, mTag3);
				setupSmartReport(false);
				break;
			case Constants.TAG3_CODE:
				mTag3 = (Tags) i.getSerializableExtra("result");
				// With one-tag-per-report, any tag3 pick resets the report, even when the same tag
				// is picked again.
				if (Helper.getSettings(context).isOne_tag_per_report()) {
					mReport = null;
					setupReports(mReport);
				}

				setupTags(mTag1, mTag2, mTag3);
				setupSmartReport(false);

				break;
			case Constants.CATEGORY_CODE:
				mCategories = (Categories) i.getSerializableExtra("result");
				try {
					// Reloads the category by id from the local repository to get the stored
					// object. If that fails, the picker's object is kept and a toast is shown.
					mCategories = declareeRepo.getCategoryRepo().getCategory(mCategories.getId());
				} catch (Exception e) {
					e.printStackTrace();
					Utils.showToastMsgShort(context, R.string.category_id_error);
				}
				try {
					setupCategories(mCategories);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case Constants.MILEAGE_CODE:
				mMileageRates = (MileageRates) i.getSerializableExtra("result");
				setupRate(mMileageRates);
				// A rate that carries a category forces that category, whatever the argument is. A
				// rate without one clears the category.
				if (mMileageRates.getCategory() != null) {

					try {
						setupCategories(mCategories);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					setupCategories(null);
				}

				try {
					// convertDistance has to run before setupDistance, because setupDistance
					// overwrites previousUnitIndex with the new unit. Example: old unit 0 (km),
					// new unit 1 and 10 km become 6.21371 mi. The unit number may be stored as an
					// integer or as a floating value, hence the second attempt.
					convertDistance(mMileageRates.getUnit().intValue());
				} catch (Exception e) {
					try {
						convertDistance((int) mMileageRates.getUnit().doubleValue());
					} catch (Exception e1) {

					}
				}
				setupDistance();
				calculateAmount();
				break;
			case Constants.REPORT_CODE:
				// The per-report expense limit is checked with this expense. If the report is
				// full, the previous report is restored and the limit is shown in a toast.
				Report previousReport = mReport;
				mReport = (Report) i.getSerializableExtra("result");
				ArrayList<Expense> expenses = new ArrayList<>();
				expenses.add(mExpense);
				if (Utils.hasReportAddExpense(mReport, expenses, Helper.getSetting(context, false))) {
					setupReports(mReport);
				} else {
					mReport = previousReport;
					Utils.showToastMsg(context, context.getString(R.string.report_reach_limit_expenses,
							Helper.getSettings(context).getMaxExpensesPerReport().toString()));
				}

				break;
			case REQUEST_DATE_PICKER:
				mPickedDates = DatePickerActivity.getResult(i);
				// More than one date shows the "multiple" label, none shows an empty text, and
				// exactly one shows that date formatted.
				int size = mPickedDates.size();
				if (size > 1) {
					updateDateView(getString(R.string.MULTIPLE));
				} else if (size == 0) {
					updateDateView("");
				} else {
					updateDateView(
							DateUtil.formatToDisplayDate(DateUtil.convertLongDateToISOFormat(mPickedDates.get(0))));
				}
				break;
			case 3784:
				// Result of DistanceActivity (request 3784). Distance, round trip, locations and
				// original distance are replaced, then the text and the amount are refreshed.
				distance = i.getDoubleExtra(EXTRA_DISTANCE, 0);
				roundTrip = i.getBooleanExtra(EXTRA_ROUNDTRIP, false);
				locationArrayList = i.getParcelableArrayListExtra(EXTRA_LOCATIONS);
				try {
					mOriginalDistance = i.getDoubleExtra("original_distance", 0);
				} catch (Exception e) {
					e.printStackTrace();
				}
				setupDistance();
				calculateAmount();
				Utils.idle = true;
				break;
			case Constants.CUSTOM_FIELD_CODE:
				CustomFieldOptions option = (CustomFieldOptions) i
						.getSerializableExtra("result");
				long id = i.getLongExtra("cus_field_id", 0);
				// An option with a server id above 0 is a real choice. Its child fields' values
				// are dropped so the rebuild fills them again. Any other option means "none": the
				// stored value is deleted for an existing local expense, JSON null is put under
				// the "cus_field_id" key, and the option's own field id is removed from the map.
				if (option.getServerId() > 0) {
					putCustomFieldOptionValue(option.getFieldId(), option);
					resetChildValue(option.getFieldId());
				} else {
					if (mExpense != null && mExpense.getExpenseLocalId() != 0) {
						declareeRepo.getCustomFieldValueRepo()
								.deleteValueByExpense(mExpense.getExpenseLocalId(), id);
					}
					putCustomFieldOptionValue(id, null);
					customeFieldValue.remove(option.getFieldId());
				}
				// Rebuilds the custom-field rows so child fields of the new option show up or
				// disappear.
				setupCustomFields();
				break;
			default:
				break;
			}
		} else if (resultCode == 10000) {
			barcodeView.setText(Utils.getBarcodeValue(i));
		} else if (resultCode == Constants.RESULT_NONE) {
			// A RESULT_NONE result clears the report and shows None.
			setupReports(null);
		}

	}

	/**
	 * Removes the values of every child field of the given field, so addCustomField fills them
	 * again from stored or default values for the new parent option.
	 */
	public void resetChildValue(Long id) {
		List<Long> idList = DeclareeRepo.getInstance().getCustomFieldRepo().getChildFieldIds(Preferences.getSelectedOrganization(context), 1, id);
		if (idList != null) {
			for (int i = 0; i < idList.size(); i++) {
				customeFieldValue.remove(idList.get(i));
			}
		}
	}

	/**
	 * Tags appear by level. Level 1 shows when tags are enabled and either the organization has at
	 * least 600 tags or the local repository holds any. Level 2 shows only if tag1 has children
	 * and the organization has more than one level, and level 3 likewise for tag2 with more than
	 * two levels. Levels that are hidden null their fields. Example: a tag1 without children hides
	 * levels 2 and 3 and clears mTag2/mTag3 even when they were passed in.
	 */
	private void setupTags(Tags tag1, Tags tag2, Tags tag3) {
		Organization organization = Helper.getOrganization(context);
		if (Helper.getSettings(context).isTag_enabled() && (organization.getTags_count() >= 600L
				|| declareeRepo.getTagsRepo().getTagsCount(Preferences.getSelectedOrganization(context)) > 0)) {
			String title;
			ll_tag1Holder.setVisibility(View.VISIBLE);
			title = Utils.getTagTitle(organization, Constants.TAGLEVEL1);
			mTag1Title = title;
			tv_tag1_title.setText(title);
			if (tag1 != null) {
				tv_tag1.setText(tag1.getName());
				mTag1 = tag1;
				mTag1temp = mTag1;
				if (tag1.getExplanation() != null && !tag1.getExplanation().equals("")) {
					img_info_tag1.setVisibility(View.VISIBLE);
				} else {
					img_info_tag1.setVisibility(View.GONE);
				}
			} else {
				mTag1 = null;
				mTag1temp = mTag1;
				tv_tag1.setText(getString(R.string.None));
				img_info_tag1.setVisibility(View.GONE);
			}

			if (tag1 != null && tag1.isHas_children() && organization.getTag_levels().size() > 1) {

				title = Utils.getTagTitle(organization, Constants.TAGLEVEL2);
				mTag2Title = title;

				tv_tag2_title.setText(title);
				if (tag2 != null) {
					tv_tag2.setText(tag2.getName());
					mTag2 = tag2;
					mTag2temp = mTag2;
					if (tag2.getExplanation() != null && !tag2.getExplanation().equals("")) {
						img_info_tag2.setVisibility(View.VISIBLE);
					} else {
						img_info_tag2.setVisibility(View.GONE);
					}
				} else {
					mTag2 = null;
					mTag2temp = mTag2;
					tv_tag2.setText(getString(R.string.None));
					img_info_tag2.setVisibility(View.GONE);
				}
				ll_tag2Holder.setVisibility(View.VISIBLE);

				if (tag2 != null && tag2.isHas_children() && organization.getTag_levels().size() > 2) {
					title = Utils.getTagTitle(organization, Constants.TAGLEVEL3);
					mTag3Title = title;
					tv_tag3_title.setText(title);
					if (tag3 != null) {
						tv_tag3.setText(tag3.getName());
						mTag3 = tag3;
						if (tag3.getExplanation() != null && !tag3.getExplanation().equals("")) {
							img_info_tag3.setVisibility(View.VISIBLE);
						} else {
							img_info_tag3.setVisibility(View.GONE);
						}

					} else {
						mTag3 = null;
						tv_tag3.setText(getString(R.string.None));
						img_info_tag3.setVisibility(View.GONE);
					}
					ll_tag3Holder.setVisibility(View.VISIBLE);
					ll_tag3Holder.setEnabled(true);
				} else {
					ll_tag3Holder.setVisibility(View.GONE);
					this.mTag3 = null;
				}
			} else {
				ll_tag2Holder.setVisibility(View.GONE);
				ll_tag3Holder.setVisibility(View.GONE);
				this.mTag2 = null;
				this.mTag2temp = mTag2;
				this.mTag3 = null;
			}
			ll_tag1Holder.setVisibility(View.VISIBLE);
		} else {
			ll_tag1Holder.setVisibility(View.GONE);
			ll_tag2Holder.setVisibility(View.GONE);
			ll_tag3Holder.setVisibility(View.GONE);
			this.mTag1 = null;
			this.mTag2 = null;
			this.mTag3 = null;
			this.mTag1temp = null;
			this.mTag2temp = null;
		}
	}

	/**
	 * A rate with a category sets the category and hides the category row, because the rate fixes
	 * it. Otherwise the given category is shown. In both cases a category whose types do not
	 * include mileage is cleared and extremeCase is set. The method ends by rebuilding the custom
	 * fields, which depend on the category id.
	 */
	private void setupCategories(Categories categories) {
		try {
			if (Helper.getSettings(context).isCategory_enabled()) {
				if (mMileageRates != null && mMileageRates.getCategory() != null) {
					mCategories = mMileageRates.getCategory();
					if (checkCategoryTypes(mCategories)) {
						tv_category.setText(mCategories.getName());
					} else {
						mCategories = null;
						tv_category.setText(R.string.None);
						extremeCase = true;
						mCategories = null;
						img_info_category.setVisibility(View.VISIBLE);
					}
					ll_categoryHolder.setVisibility(View.GONE);
					img_category.setVisibility(View.GONE);
				} else {
					mCategories = categories;
					if (mCategories != null) {
						if (checkCategoryTypes(mCategories)) {
							tv_category.setText(mCategories.getName());
							if (mCategories.getExplanation() != null && !mCategories.getExplanation().equals("")) {
								img_info_category.setVisibility(View.VISIBLE);
							} else {
								img_info_category.setVisibility(View.GONE);
							}
						} else {
							extremeCase = true;
							mCategories = null;
							tv_category.setText(R.string.None);
							mCategories = null;
							img_info_category.setVisibility(View.GONE);
						}
					} else {
						tv_category.setText(getString(R.string.None));
						mCategories = null;
						img_info_category.setVisibility(View.GONE);
					}
					ll_categoryHolder.setVisibility(View.VISIBLE);
					img_category.setVisibility(View.VISIBLE);
				}
			} else {
				ll_categoryHolder.setVisibility(View.GONE);
				img_category.setVisibility(View.GONE);
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		setupCustomFields();
	}

	/**
	 * In legacy mode the report row is hidden and mReport is left as it is. Otherwise a null
	 * report shows None and clears mReport.
	 */
	private void setupReports(Report report) {
		if (Helper.getSettings(context).isLegacy_mode()) {
			ll_reportHolder.setVisibility(View.GONE);
		} else {
			ll_reportHolder.setVisibility(View.VISIBLE);
			if (report == null) {
				tv_report.setText(getString(R.string.None));
				mReport = null;
			} else {
				tv_report.setText(getReportName(mReport.getName()));
				mReport = report;
			}

		}
	}

	/**
	 * Only view mode fills the description from the stored expense. In other modes the typed text
	 * is kept.
	 */
	private void setupDescription() {
		if (mode == Constants.VIEW_MODE) {
			if (mExpenseDetail.getDescription() == null) {
				et_description.setHint(getString(R.string.Description));
			} else
				et_description.setText(mExpenseDetail.getDescription());
		}
	}

	/**
	 * The unit label comes from the rate: 0 means km and anything else means mi. View mode shows
	 * the stored distance. Editable modes show the current distance, and at 0 they start
	 * Helper.doGetDistance with the unit and round-trip flag; its result comes back through
	 * getDistance.
	 */
	private void setupDistance() {
		String distString;
		if (mMileageRates != null) {
			previousUnitIndex = mMileageRates.getUnit().intValue();
			if (mMileageRates.getUnit().doubleValue() == 0.0) {
				unit = "km";
			} else {
				unit = "mi";
			}
		}

		if (mode == Constants.VIEW_MODE) {
			distance = mExpenseDetail.getDistance();
			et_distance.setText(getDistanceString(distance, unit));
			if (distance == 0) {
				et_distance.setText(getDistanceString(0, unit));
			}
		} else {
			distString = getDistanceString(distance, unit).toString();
			et_distance.setText(distString);
			if (distance == 0) {
				et_distance.setText(getDistanceString(0, unit));
				Helper.doGetDistance(context, MileageActivity.this, unit, roundTrip, et_distance);
			}
		}
	}

	/**
	 * Formats the number with nf and then appends a space and the unit, e.g. 12.5 with a
	 * dot-decimal format and "km" gives "12.5 km".
	 */
	private StringBuilder getDistanceString(double distance, String unit) {
		StringBuilder distString = new StringBuilder();
		distString.append(nf.format(distance)).append(" ").append(unit);
		return distString;
	}

	/**
	 * Only the changes 0→1 (km to mi) and 1→0 (mi to km) alter distance. The same unit, or any
	 * other pair, leaves it as it is.
	 */
	private void convertDistance(int newUnit) {

		if (previousUnitIndex == 0 && newUnit == 1) {
			distance = (distance * KM_TO_MI);
		} else if (previousUnitIndex == 1 && newUnit == 0) {
			distance = (distance * MI_TO_KM);
		}
	}

	/**
	 * View mode only. Formats the stored amount with the currency's decimals, passes it through
	 * formatAmountAsNumberFormat, parses it back to a double, and shows the symbol, a space and
	 * the double's plain text, such as 19.0.
	 */
	private void setupAmount() {
		if (mode == Constants.VIEW_MODE) {
			String currencySymbol;
			if (currency != null && currency.getSymbol() != null) {
				currencySymbol = this.currency.getSymbol();
			} else {
				currencySymbol = "";
			}
			String amount = Utils.setDecimal(currency.getCurrencyCode(), nf).format(mExpenseDetail.getAmount());
			double tempDouble;
			amount = ParseUtils.formatAmountAsNumberFormat(null, currency, context, amount);
			tempDouble = ParseUtils.parseDoubleValue(amount);
			amount = "" + tempDouble;
			amount = currencySymbol + " " + amount;
			tv_amount.setText(amount);
		}
	}

	/**
	 * amount is mileage times distance, e.g. a rate of 0.25 and 40 km gives 10.0. Without a
	 * currency, EUR is used. The text is rounded to the currency's decimals, normalised, parsed
	 * and formatted again, and shown right after the symbol with no space.
	 */
	private void calculateAmount() {
		amount = mileage * distance;
		String currencySymbol = "";
		try {
			if (this.currency != null && this.currency.getSymbol() != null) {
				currencySymbol = this.currency.getSymbol();
			} else {
				this.currency = Currency.getInstance("EUR");
			}
			if (this.currency != null && this.currency.getSymbol() != null) {
				currencySymbol = this.currency.getSymbol();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		String newAmount = Utils.setDecimal(currency.getCurrencyCode(), nf).format(amount);
		newAmount = ParseUtils.formatAmountAsNumberFormat(null, currency, context, newAmount);
		double tempDouble = ParseUtils.parseDoubleValue(newAmount);
		newAmount = currencySymbol + Utils.setDecimal(currency.getCurrencyCode(), nf).format(Double.parseDouble("" + tempDouble));
		tv_amount.setText(newAmount);
	}

	/**
	 * Appends the shown date to mPickedDates, so the list holds one date before any picker result.
	 * A picker result replaces the whole list.
	 */
	private void setupDate() {
		if (mode == Constants.VIEW_MODE) {
			tv_date.setText(DateUtil.formatToDisplayDate(mExpenseDetail.getExpense_date()));
			date = mExpenseDetail.getExpense_date();
			mPickedDates.add(DateUtil.convertISOFormatToMilli(date));
		} else {
			tv_date.setText(DateUtil.formatToDisplayDate(getDefaultDate()));
			date = getDefaultDate();
			mPickedDates.add(DateUtil.convertISOFormatToMilli(date));
		}
	}

	/**
	 * Only the text and the date field change here. mPickedDates is set by the caller.
	 */
	private void updateDateView(String date) {
		tv_date.setText(date);
		this.date = date;
	}

	/**
	 * Hides the rate row when one rate or none is available. It takes the rate's price and its
	 * info icon, switches currency to the rate's currency, and refreshes the view-mode amount.
	 * With a null rate, the exception from the currency lookup is caught and the currency stays as
	 * it was.
	 */
	private void setupRate(MileageRates mileageRates) {
		if(availableMileageRates.size()<=1){
			ll_mileageRateHolder.setVisibility(View.GONE);
		} else {
            ll_mileageRateHolder.setVisibility(View.VISIBLE);
        }
		if (mileageRates != null) {
			mileage = mileageRates.getRate();
			tv_rate.setText(mileageRates.getName());

			if (mileageRates.getCategory() != null && mileageRates.getCategory().getExplanation() != null && !mileageRates.getCategory().getExplanation().equals("")) {
				img_info_rate.setVisibility(View.VISIBLE);
			} else {
				img_info_rate.setVisibility(View.GONE);
			}

		} else {
			img_info_rate.setVisibility(View.GONE);
		}

		try {
			currency = Currency.getInstance(mileageRates.getCurrency());
		} catch (Exception e) {
			e.printStackTrace();
		}

		setupAmount();
	}

	/**
	 * Current device time in the pattern yyyy-MM-dd'T'HH:mm:ss, with no time zone.
	 */
	private String getDefaultDate() {
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		return df.format(cal.getTime());
	}

	/**
	 * View mode disables every input and hides the down-arrows. Editable modes enable them, except
	 * the report row, which stays locked while the current report is paid by a business or
	 * corporate credit card.
	 */
	private void setEnableDisableComponents() {
		if (mode == Constants.VIEW_MODE) {
			img_category.setVisibility(View.GONE);
			tagClickable(false);
			categoryClickable(false);
			rateClickable(false);
			et_description.setEnabled(false);
			ll_categoryHolder.setEnabled(false);
			ll_tag1Holder.setEnabled(false);
			ll_tag2Holder.setEnabled(false);
			ll_reportHolder.setEnabled(false);
			img_report.setVisibility(View.GONE);
			ll_distanceHolder.setEnabled(false);
			ll_dateHolder.setEnabled(false);
			ll_mileageRateHolder.setEnabled(false);
			img_category.setVisibility(View.GONE);
			img_tag1.setVisibility(View.GONE);
			img_tag2.setVisibility(View.GONE);
			img_tag3.setVisibility(View.GONE);
			img_distance.setVisibility(View.GONE);
			img_mileage_down.setVisibility(View.GONE);
			ck_billable.setEnabled(false);
		} else {
			tagClickable(true);
			categoryClickable(true);
			rateClickable(true);
            if(mReport!=null && mReport.getPayment_method()!=null){
                if (mReport.getPayment_method().getType() != Constants.TYPE_BUSINESS_CREDIT_CARD&& mReport.getPayment_method().getType() != Constants.TYPE_CORPORATE_CREDIT_CARD) {
                    ll_reportHolder.setEnabled(true);
                    img_report.setVisibility(View.VISIBLE);
                } else {
                    ll_reportHolder.setEnabled(false);
                    img_report.setVisibility(View.GONE);
                }
            } else {
                ll_reportHolder.setEnabled(true);
                img_report.setVisibility(View.VISIBLE);
            }

			et_description.setEnabled(true);
			ll_categoryHolder.setEnabled(true);
			ll_tag1Holder.setEnabled(true);
			ll_tag2Holder.setEnabled(true);
			ll_distanceHolder.setEnabled(true);
			ll_dateHolder.setEnabled(true);
			ll_mileageRateHolder.setEnabled(true);
			img_category.setVisibility(View.VISIBLE);
			img_tag1.setVisibility(View.VISIBLE);
			img_tag2.setVisibility(View.VISIBLE);
			img_tag3.setVisibility(View.VISIBLE);
			img_mileage_down.setVisibility(View.VISIBLE);
			img_distance.setVisibility(View.VISIBLE);
			ck_billable.setEnabled(true);
		}
	}

	/**
	 * Adds one row per violation, with an icon chosen by type: ban circle for error, triangle for
	 * warning, info for notice. Other types get no icon. Rows are appended to ll_violations.
	 */
	private void setupViolations() {
		if (mViolationList != null) {
			if (mViolationList.size() > 0) {
				Log.d(TAG, new Gson().toJson(mViolationList));
				ll_violationPanel.setVisibility(View.VISIBLE);
				for (int i = 0; i < mViolationList.size(); i++) {
					LinearLayout linearLayout = new LinearLayout(context);
					linearLayout.setOrientation(LinearLayout.HORIZONTAL);
					linearLayout.setLayoutParams(
							new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
					TextView tv = new TextView(context);
					ImageView img = new ImageView(context);
					tv.setTextColor(getResources().getColor(R.color.black));
					if (mViolationList.get(i).getType() == Constants.VIOLATION_TYPE_ERROR) {
						img.setBackground(getResources().getDrawable(R.drawable.ic_ban_circle));
					}
					if (mViolationList.get(i).getType() == Constants.VIOLATION_TYPE_WARNING) {
						img.setBackground(getResources().getDrawable(R.drawable.ic_alert_triangle));
					}
					if (mViolationList.get(i).getType() == Constants.VIOLATION_TYPE_NOTICE) {
						img.setBackground(getResources().getDrawable(R.drawable.ic_info));
					}
					tv.setGravity(Gravity.CENTER_VERTICAL);
					tv.setText(mViolationList.get(i).getDescription());
					tv.setTextSize(16);
					tv.setPadding(10, 5, 5, 5);
					img.setLayoutParams(new LinearLayout.LayoutParams(40, 40));
					img.setPadding(5, 5, 10, 5);
					linearLayout.setGravity(Gravity.CENTER_VERTICAL);
					linearLayout.addView(img);
					linearLayout.addView(tv);
					ll_violations.addView(linearLayout);
				}
			}
		}
	}

	/**
	 * View mode loads the expense by local id and copies its currency, category, tags, report,
	 * rate, violations, locations, round trip and distances. It also keeps the report and amount
	 * for report bookkeeping. Create mode takes the default category and tags from local settings.
	 * Afterwards the rate, description, distance, amount, date, category, tags, report, violations
	 * and billable flag are set up in that order, and setupRate must come before setupDistance
	 * because setupRate sets the unit and the price.
	 */
	private void setupComponents() {
		if (mode == Constants.VIEW_MODE) {
			mExpenseDetail = declareeRepo.getExpenseRepo().getExpense(mLocalExpenseId);
			try {
				currency = Currency.getInstance(mExpenseDetail.getCurrency());
			} catch (Exception e) {
				currency = Currency.getInstance("EUR");
				e.printStackTrace();
			}
			try {
				mCategories = mExpenseDetail.getCategory();
				mPreviousAmount = mExpenseDetail.getAmount();
			} catch (Exception e) {
				e.printStackTrace();
			}
			mTag1 = mExpenseDetail.getTag1();
			mTag1temp = mTag1;
			mTag2 = mExpenseDetail.getTag2();
			mTag2temp = mTag2;
			mTag3 = mExpenseDetail.getTag3();
			mReport = mExpenseDetail.getReport();
			// An expense opened from a trip with no report of its own shows the trip's report.
			if (FROM_TRIP && mReport == null) {
                mReport = TripViewAct.getReport();
            }
			mPreviousReport = mExpenseDetail.getReport();
			mMileageRates = mExpenseDetail.getMileage_rate();
			mViolationList = mExpenseDetail.getViolations();
			locationArrayList = mExpenseDetail.getLocations();
			roundTrip = mExpenseDetail.isRoundtrip();
			distance = mExpenseDetail.getDistance();
			edit = false;
			canEdit = expenseCanEdit();

			try {
				mOriginalDistance = mExpenseDetail.getOriginal_distance();
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			LocalSetting localSetting = declareeRepo.getSettingLocalRepo().getLocalSettings(Preferences.getSelectedOrganization(context), Preferences.getCurrentUser(context));
			mCategories = Utils.getDefaultCategory(localSetting, user, Preferences.getSelectedOrganization(context));
			mTag1 = Utils.getDefaultTag1(localSetting, user, Preferences.getSelectedOrganization(context));
			mTag1temp = mTag1;
			mTag2 = Utils.getDefaultTag2(localSetting, user, Preferences.getSelectedOrganization(context));
			mTag2temp = mTag2;
			mTag3 = Utils.getDefaultTag3(localSetting, user, Preferences.getSelectedOrganization(context));
			try {
				// Currency lookup in order: the rate's currency, then the local setting's
				// currency, then the user's default_country, then EUR if one of the fallback
				// lookups throws.
				currency = Currency.getInstance(mMileageRates.getCurrency());
			} catch (Exception e) {
				e.printStackTrace();
				try {
					if (localSetting.getCurrency() != null) {
						currency = Currency.getInstance(localSetting.getCurrency());
					} else if (user.getDefault_country() != null) {
						currency = Currency.getInstance(user.getDefault_country());
					}
				} catch (Exception e1) {
					e1.printStackTrace();
					currency = Currency.getInstance("EUR");
				}
			}

			try {
				if (mExpenseDetail != null) {
					mOriginalDistance = mExpenseDetail.getOriginal_distance();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		// When an expense is loaded, its stored rate replaces the default that loadMileage chose.
		try {
			if (mExpenseDetail != null) {
				mMileageRates = mExpenseDetail.getMileage_rate();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			setupRate(mMileageRates);
		} catch (Exception e) {
			e.printStackTrace();
		}
		setupDescription();
		setupDistance();
		setupAmount();
		setupDate();

		try {
			setupCategories(mCategories);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// A new mileage entry started from a trip takes the trip's report. Each tag id of that
		// report that is not 0 replaces the matching default tag, and setupTags then applies the
		// parent/child visibility rules.
		if (mode == Constants.CREATE_MODE && getIntent().hasExtra("trip")) {
			mTrip = true;
			mReport = TripViewAct.getReport();
			setupReports(mReport);
			if (mReport != null) {
				if (mReport.getTag1_id() != 0) {
					mTag1 = declareeRepo.getTagsRepo().getTags(mReport.getTag1_id());
				}
				if (mReport.getTag2_id() != 0) {
					mTag2 = declareeRepo.getTagsRepo().getTags(mReport.getTag2_id());
				}

				if (mReport.getTag3_id() != 0) {
					mTag3 = declareeRepo.getTagsRepo().getTags(mReport.getTag3_id());
				}
				setupTags(mTag1, mTag2, mTag3);
			} else {
				setupTags(mTag1, mTag2, mTag3);
				setupReports(mReport);
			}
		} else {
			setupTags(mTag1, mTag2, mTag3);
			setupReports(mReport);
		}

		if (mode == Constants.CREATE_MODE && getIntent().hasExtra("trip")) {
			mTrip = true;
			mReport = TripViewAct.getReport();
			setupReports(mReport);
			if (mReport != null) {
				if (mReport.getTag1_id() != 0) {
					mTag1 = declareeRepo.getTagsRepo().getTags(mReport.getTag1_id());
				}
				if (mReport.getTag2_id() != 0) {
					mTag2 = declareeRepo.getTagsRepo().getTags(mReport.getTag2_id());
				}

				if (mReport.getTag3_id() != 0) {
					mTag3 = declareeRepo.getTagsRepo().getTags(mReport.getTag3_id());
				}
				setupTags(mTag1, mTag2, mTag3);
			}
		}
		setupViolations();
		billableSetup();
	}

	/**
	 * An expense in a report can be edited unless the report is submitted, processed, closed or
	 * final approved. Without a report, statuses 0, 1, 4 and 6 can be edited, and status 6 is what
	 * a draft save writes. With no expense at all, it returns true.
	 */
	private boolean expenseCanEdit() {
		if (mExpenseDetail != null) {
			if (mExpenseDetail.getReport() != null) {
				if (mExpenseDetail.getReport().getState() == Constants.ReportStatusSubmitted
						|| mExpenseDetail.getReport().getState() == Constants.ReportStatusProcessed
						|| mExpenseDetail.getReport().getState() == Constants.ReportStatusClosed
						|| mExpenseDetail.getReport().getState() == Constants.ReportStatusFinalApproved) {
					return false;
				} else {
					return true;
				}
			} else {
				if (mExpenseDetail.getStatus() == 1
						|| mExpenseDetail.getStatus() == 4
						|| mExpenseDetail.getStatus() == 6
						|| mExpenseDetail.getStatus() == 0) {
					return true;
				} else {
					return false;
				}
			}

		} else {
			return true;
		}
	}

	/**
	 * The billable row shows when billable tracking is on and either no billable groups are set or
	 * the user belongs to one. The label uses the organization's billable label when it has one.
	 * View mode ticks the box from the stored expense.
	 */
	private void billableSetup() {
		Settings settings = Helper.getSettings(context);
		if (Preferences.isTrackBillable(context)) {
			if (settings.getBillable_groups().size() == 0) {
				ll_billableHolder.setVisibility(View.VISIBLE);
			} else {
				if (checkUserIsInBillableGroups()) {
					ll_billableHolder.setVisibility(View.VISIBLE);
				} else {
					ll_billableHolder.setVisibility(View.GONE);
				}
			}
		} else {
			ll_billableHolder.setVisibility(View.GONE);
		}

		if (settings.getBillable_label() != null) {
			tv_billableTitle.setText(settings.getBillable_label());
		} else {
			tv_billableTitle.setText(getString(R.string.billable));
		}
		if (mode == Constants.VIEW_MODE) {
			ck_billable.setChecked(mExpenseDetail.isBillable());
		}
	}

	/**
	 * Returns true as soon as any of the user's group ids matches a billable group id. A user with
	 * no groups gets false.
	 */
	private boolean checkUserIsInBillableGroups() {
		User user = Helper.getUser(context, false);
		if (user.getGroups().size() == 0) {
			return false;
		} else {
			Settings settings = Helper.getSettings(context);
			for (int i = 0; i < settings.getBillable_groups().size(); i++) {
				for (int j = 0; j < user.getGroups().size(); j++) {
					if (user.getGroups().get(j).getId()
							.equals(settings.getBillable_groups().get(i).getId())) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Reads the local expense id from the "expense" extra, or from "expenseObject", which wins
	 * when both are present. It also reads the trip and report flags. Without KEY_MODE, create
	 * mode is chosen only for a logged-in user of an organization that has not expired and has
	 * mileage enabled. Otherwise a toast is shown and the screen is left, while mode keeps its
	 * default value.
	 */
	private void handleExtras() {
		if (getIntent().hasExtra(getString(R.string.expense))) {
			mLocalExpenseId = (Long) getIntent().getSerializableExtra(getString(R.string.expense));
		}
		if (getIntent().hasExtra("expenseObject")) {
			mExpense = (Expense) getIntent().getSerializableExtra("expenseObject");
			mLocalExpenseId = mExpense.getExpenseLocalId();
		}

		try {
			if (getIntent().hasExtra("fromTrip")) {
				FROM_TRIP = true;
			}
			if (getIntent().hasExtra("trip")) {
				mTrip = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			if (getIntent().getIntExtra("fromReport", 0) > 0) {
				fromReport = true;
				try {
					// The report is loaded by "report_id" from the local repository.
					mReport = declareeRepo.getReportRepo().getReportData(getIntent().getLongExtra("report_id", 0));

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (getIntent().hasExtra(Constants.KEY_MODE)) {
			this.mode = getIntent().getIntExtra(Constants.KEY_MODE, 0);
		} else {

			Organization organization = declareeRepo.getOrganizationRepo().getOrganizationExpired(Preferences.getSelectedOrganization(context));
			if (Preferences.getIsUserLogIn(context)) {
				if (organization != null && !organization.isExpired()) {
					Settings settings = Helper.getSettings(context);
					if (settings != null && settings.isMileage_enabled() ) {
						this.mode = Constants.CREATE_MODE;
					} else {
						Utils.showToastMsgShort(context, R.string.no_mileage);
						onBackPressed();
					}
				} else {
					Utils.showToastMsgShort(context, R.string.organization_expired);
					onBackPressed();
				}
			} else {
				Utils.showToastMsgShort(context, R.string.login_for_mileage);
				startActivity(new Intent(this, SplashActivity.class));
				finish();
			}
		}
	}

	/**
	 * Makes the form editable: mode becomes EDIT_MODE, inputs are enabled, the save menu is shown,
	 * and the custom-field rows are rebuilt in edit mode.
	 */
	private void switchToEditMode() {
		mode = Constants.EDIT_MODE;
		tagClickable(true);
		rateClickable(true);
		categoryClickable(true);
		edit = true;
		invalidateOptionsMenu();
		setEnableDisableComponents();
		setupCustomFields();
	}

	/**
	 * Date-picker dialog callback. It updates the text and date, but mPickedDates is not changed.
	 */
	@Override
	public void setDate(String date) {
		tv_date.setText(DateUtil.formatToDisplayDate(date));
		this.date = date;
	}

	@Override
	public void resetDate() {
		tv_date.setText(DateUtil.formatToDisplayDate(getDefaultDate()));
		date = getDefaultDate();
	}

	/**
	 * Opens DistanceActivity with the mode, locations, distance, round-trip flag, rate unit and
	 * original distance. In view mode, locations are only sent when the stored expense has some.
	 * In editable modes an empty list is first seeded with the user's default from and to
	 * locations. The result comes back under 3784.
	 */
	private void handleDistanceClick() {
		Intent intent = new Intent(context, DistanceActivity.class);
		intent.putExtra("extra_mode", mode);
		if (mode == Constants.VIEW_MODE) {
			if (mExpenseDetail != null && mExpenseDetail.getLocations() != null
					&& !mExpenseDetail.getLocations().isEmpty()) {
				intent.putParcelableArrayListExtra(EXTRA_LOCATIONS, locationArrayList);
				intent.putExtra(EXTRA_DISTANCE, distance);
				intent.putExtra(EXTRA_ROUNDTRIP, roundTrip);
			}
		} else {
			if (locationArrayList == null) {
				locationArrayList = new ArrayList<>();
				User user = Helper.getUser(context, false);
				if (user.getDefault_from_location() != null) {
					locationArrayList.add(user.getDefault_from_location());
				}
				if (user.getDefault_to_location() != null) {
					locationArrayList.add(user.getDefault_to_location());
				}
			}
			if (locationArrayList != null) {
				intent.putParcelableArrayListExtra(EXTRA_LOCATIONS, locationArrayList);
			}
			intent.putExtra(EXTRA_DISTANCE, distance);
			intent.putExtra(EXTRA_ROUNDTRIP, roundTrip);
		}

		try {
			intent.putExtra(EXTRA_UNIT, mMileageRates.getUnit());
			try {
				intent.putExtra("original_distance", mOriginalDistance);
			} catch (Exception e) {
				e.printStackTrace();
			}

		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		startActivityForResult(intent, 3784);
	}

	/**
	 * Keeps the enabled rates that pass checkMileageGroups, picks the first one as the default
	 * outside view mode, and then fills the form through setupComponents.
	 */
	private void loadMileage() {
		availableMileageRates = new ArrayList<>();
		ArrayList<MileageRates> mileageRatesArrayList = DeclareeRepo.getInstance().getMileageRateRepo().getAllMileageRates(Preferences.getSelectedOrganization(context));
		for (int i = 0; i < mileageRatesArrayList.size(); i++) {
			MileageRates mileageRate = mileageRatesArrayList.get(i);
			if (mileageRate.isEnabled()) {
				if (checkMileageGroups(mileageRate)) {
					availableMileageRates.add(mileageRate);
				}
			}
		}

		if (mode != Constants.VIEW_MODE) {
			if (availableMileageRates.size() > 0) {
				mMileageRates = availableMileageRates.get(0);
			}
		}
		try {
			setupComponents();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A rate with no groups is open to every user. Otherwise the user must share a group id, e.g.
	 * rate groups [5, 7] and user groups [7] gives true.
	 */
	private boolean checkMileageGroups(MileageRates mileageRate) {
		if (mileageRate.getGroups() != null && mileageRate.getGroups().size() != 0) {
			for (int j = 0; j < mileageRate.getGroups().size(); j++) {
				User user = Helper.getUser(context, false);
				for (int l = 0; l < user.getGroups().size(); l++) {
					if (user.getGroups().get(l).getId().longValue()
							== mileageRate.getGroups().get(j).getId().longValue()) {
						return true;
					}
				}
			}
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Returns null, after a toast, unless a rate with a positive id is selected. Create mode also
	 * sets pull flag 0 and type 1. The form's values are copied onto the given expense, with
	 * distances rounded to two decimals, and the currency comes from the rate with EUR as
	 * fallback. Null category or tags are written as null objects with id 0.
	 */
	private Expense generateExpenseObject(Expense expense) {
		if (expense == null) {
			return null;
		}
		if (mMileageRates != null && mMileageRates.getId() != null && mMileageRates.getId() > 0) {
			if (mode == Constants.CREATE_MODE) {
				expense.setPull_flag(0);
				expense.setType(1);
				try {
					expense.setOriginal_distance(roundTwoDecimals(mOriginalDistance));
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
			expense.setDescription(et_description.getText().toString());
			expense.setDistance(roundTwoDecimals(distance));
			expense.setOriginal_distance(roundTwoDecimals(mOriginalDistance));
			Log.d(TAG, "saving generateExpenseObject: original -->>" + mOriginalDistance + " ---current-->>" + distance);
			expense.setMileageRateId(mMileageRates.getId());
			expense.setMileage_rate(mMileageRates);
			// The same computed amount goes into both amount and value.
			expense.setAmount(amount);
			expense.setValue(amount);
			expense.setUnit(mMileageRates.getUnit());
			expense.setBillable(ck_billable.isChecked());
			expense.setUser_id(Preferences.getCurrentUser(context));
			expense.setRoundtrip(roundTrip);

			try {
				currency = Currency.getInstance(mMileageRates.getCurrency());
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (currency != null && currency.getCurrencyCode() != null) {
				expense.setCurrency(currency.getCurrencyCode());
			} else {
				try {
					expense.setCurrency(Currency.getInstance("EUR").getCurrencyCode());
				} catch (Exception e) {
					e.printStackTrace();
				}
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
			if(mReport!=null) {
                expense.setLocalReportId(mReport.getLocal_id());
                // The server report id is looked up from the report's local id.
                expense.setReportId(declareeRepo.getReportRepo().getServerReportId(mReport.getLocal_id()));
                expense.setReport(mReport);
            }else{
                if(Helper.getSettings(context).isSmart_report_enabled()){
                    // With smart reports enabled and the label still reading "smart report", -1
                    // for both report ids marks the expense for a smart report.
                    if(tv_report.getText().toString().equals(getString(R.string.smart_report))){
                        expense.setLocalReportId(-1L);
                        expense.setReportId(-1L);
                    } else {
                        expense.setLocalReportId(0L);
                        expense.setReportId(0L);
                        expense.setReport(null);
                    }
                } else {
                    expense.setLocalReportId(0L);
                    expense.setReportId(0L);
                    expense.setReport(null);
                }
            }

		} else {
			Utils.showToastMsg(context, "Mileage Rate error");
			return null;
		}
		return expense;
	}

	/**
	 * Checks run in order, and the first failure shows a dialog and returns false. Distance must
	 * be at least 0.1 in the rate's unit. A required description must be 3 to 300 characters after
	 * trimming. With a report and tag_level_check_per_report above n, tag level n+1 must match the
	 * report's tag. Required tag levels follow, then the category, then the custom fields.
	 */
	private boolean isFieldsValid() {
		Settings settings = Helper.getSettings(context);
		// This check uses ErrorDialogs, so unlike the later checks it offers no save-as-draft.
		if (distance < 0.1 ) {
			ErrorDialogs.showMaterialDialogError(context, getString(R.string.distance_too_short), getString(R.string.distance_should_be_0_5_at_least));
			return false;
		}

		if (settings.isDescription_required()) {
			if (et_description.getText().toString().trim().isEmpty()) {
				showValidationError(context, getString(R.string.mile_incomp),
						getString(R.string.Description_need_3_char));
				return false;
			} else if (et_description.getText().toString().trim().length() < 3) {
				showValidationError(context, getString(R.string.mile_incomp),
						getString(R.string.Description_need_3_char));
				return false;
			} else if (et_description.getText().toString().trim().length() > 300) {
				showValidationError(context, getString(R.string.mile_incomp),
						getString(R.string.Description_need_less_than_300_char));
				return false;
			}
		}

		Organization organization = null;

		try {
			organization = Helper.getOrganization(context);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (organization != null) {
			TagLevel tagLevel1 = null;
			TagLevel tagLevel2 = null;
			TagLevel tagLevel3 = null;

			try {
				if (organization.getTag_levels().size() > 0&&organization.getTag_levels().get(0)!=null) {
					tagLevel1 = organization.getTag_levels().get(0);
					mTag1Title = tagLevel1.getName();
					if (mReport != null) {
						if (settings.getTag_level_check_per_report() > 0) {
							if (mReport.getTag1_id().longValue() != mTag1.getId().longValue()) {
								showValidationError(context, getString(R.string.mile_incomp),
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
				if (organization.getTag_levels().size() > 1&&organization.getTag_levels().get(1)!=null) {
					tagLevel2 = organization.getTag_levels().get(1);
					mTag2Title = tagLevel2.getName();
					if (mReport != null) {
						if (settings.getTag_level_check_per_report() > 1) {
							if (mReport.getTag2_id().longValue() != mTag2.getId().longValue()) {
								showValidationError(context, getString(R.string.mile_incomp),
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
				if (organization.getTag_levels().size() > 2&&organization.getTag_levels().get(2)!=null) {
					tagLevel3 = organization.getTag_levels().get(2);
					mTag3Title = tagLevel3.getName();
					if (mReport != null) {
						if (settings.getTag_level_check_per_report() > 2) {
							if (mReport.getTag3_id().longValue() != mTag3.getId().longValue()) {
								showValidationError(context, getString(R.string.mile_incomp),
										getString(R.string.tag3error));
								return false;
							}
						}
					}

				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// check for tag Level 1
			if (tagLevel1 != null) {
				// Level 1 is demanded whenever it is required. Levels 2 and 3 are only demanded
				// when their parent tag has children, because otherwise setupTags hides them.
				if (tagLevel1.isRequired()) {
					if (mTag1 == null) {
						showValidationError(context, getString(R.string.mile_incomp),
								getString(R.string.Select_a_project, mTag1Title));
						return false;
					}
				}
			}

			// check for tag Level 2
			if (tagLevel2 != null) {
				if (tagLevel2.isRequired()) {
					if (mTag2 == null) {
						if (mTag1 != null && mTag1.isHas_children()) {
							showValidationError(context, getString(R.string.mile_incomp),
									getString(R.string.Select_a_project, mTag2Title));
							return false;
						}
					}
				}
			}

			// check for tag Level 3
			if (tagLevel3 != null) {
				if (tagLevel3.isRequired()) {
					if (mTag3 == null) {
						if (mTag2 != null && mTag2.isHas_children()) {
							showValidationError(context, getString(R.string.mile_incomp),
									getString(R.string.Select_a_project, mTag3Title));
							return false;
						}
					}
				}
			}

			if (mTag1 != null) {
				if (tagLevel2 != null) {
					if (tagLevel2.isRequired()) {
						if (mTag1.isHas_children()) {
							if (mTag2 == null) {
								showValidationError(context, getString(R.string.mile_incomp),
										getString(R.string.Select_a_project, mTag2Title));
								return false;
							}
						}
					}
				}
			}
			if (mTag2 != null) {
				if (tagLevel3 != null) {
					if (tagLevel3.isRequired()) {
						if (mTag2.isHas_children()) {
							if (mTag3 == null) {
								showValidationError(context, getString(R.string.mile_incomp),
										getString(R.string.Select_a_project, mTag3Title));
								return false;
							}
						}
					}
				}
			}
		}

		// A required category is not demanded when extremeCase shows that the category was cleared
		// for not matching the mileage type.
		if (settings != null) {
			if (settings.isCategory_enabled()) {
				if (settings.isCategory_enabled()) {
					if (settings.isCategory_required()) {
						if (mCategories == null) {
							if (!extremeCase) {
								showValidationError(context, getString(R.string.mile_incomp),
										getString(R.string.Select_a_category));
								return false;
							}
						}
					}
				}
			}
		}

		// Custom fields are checked last. validateCustomField shows its own dialog.
		return validateCustomField();
	}

	/**
	 * Create mode builds a new Expense. Other modes recompute the amount and update mExpenseDetail
	 * in place. New expenses are also checked against the report's expense limit. The status
	 * becomes 6 after a draft choice and null otherwise. After writing, the screen is closed with
	 * the main list and the trip total flagged for refresh.
	 */
	private void addExpenseInDatabase() {
		if (mPickedDates.isEmpty()) {
			Utils.showToastMsgShort(context, R.string.error_validation);
			return;
		}
		Expense expense = null;
		if (mode == Constants.CREATE_MODE) {
			expense = generateExpenseObject(new Expense());
		} else {
			calculateAmount();
			expense = generateExpenseObject(mExpenseDetail);
		}

        if(expense!=null) {
			if(mode==Constants.CREATE_MODE){
            	ArrayList<Expense> expenses = new ArrayList<>();
            	expenses.add(expense);
				if (!Utils.hasReportAddExpense(mReport, expenses, Helper.getSetting(context, false))) {
					Utils.showToastMsg(context, context.getString(R.string.report_reach_limit_expenses,
							Helper.getSettings(context).getMaxExpensesPerReport().toString()));
					return;
				}
			}
            if(!validationStatus){
                expense.setStatus(6);
            } else {
                expense.setStatus(null);
            }
            expense.setLocations(locationArrayList);
            int i = 0;
            // The same Expense object is written once per date. The first date goes through
            // insertOrUpdateExpenseData, which updates an existing row in edit mode. Each later
            // date clears both ids so insertExpenseData creates a new row, e.g. three dates in
            // create mode give three rows.
            for (Long date:mPickedDates){
                expense.setExpense_date(DateUtil.convertLongDateToISOFormat(date));
                if(i==0){
                    insertOrUpdateExpenseData(expense);
                } else {
                    expense.setExpenseLocalId(null);
                    expense.setExpenseId(null);
                    insertExpenseData(expense);
                }
                i++;
            }

            mode = Constants.VIEW_MODE;
            edit = false;
            if (fromReport) {
                setResult(Constants.FROM_REPORT);
            }
            MainActivity.expenseServiceCallCount = 1;
            TripViewAct.UPDATE_REPORT_AMOUNT = 1;
            finish();
        }

		else {
			Utils.showToastMsg(MileageActivity.this.context, "Error Saving Expense");
		}
	}

	/**
	 * Stamps the row as new: organization, a hash of "AND-" plus a random UUID, expense id 0, and
	 * creation and modified times of now. Positive distances are rounded. After a successful
	 * insert, custom fields are saved against the reloaded row, and the report gains this amount
	 * and one bill, starting from the stored report if it can be read.
	 */
	private void insertExpenseData(Expense expense) {
		String hash = "AND-" + UUID.randomUUID().toString();
		expense.setOrganization_id(Preferences.getSelectedOrganization(context));
		expense.setHash(hash);
		expense.setExpenseId(0L);
		String date = DateUtil.convertLongDateToISOFormat(System.currentTimeMillis());
		expense.setModified_date(date);
		expense.setCreation_date(date);
		if(locationArrayList!=null){
			expense.setLocations(locationArrayList);
		}
		if(expense.getDistance()>0){
			expense.setDistance(roundTwoDecimals(expense.getDistance()));
		}
		if(expense.getOriginal_distance()>0){
			expense.setOriginal_distance(roundTwoDecimals(expense.getOriginal_distance()));
		}

		long id = DeclareeRepo.getInstance().getExpenseRepo().insertOrUpdate(expense, 0);
		if (id > 0) {
			TripViewAct.UPDATE_REPORT_AMOUNT = 1;
            saveCustomFieldValues(declareeRepo.getExpenseRepo().getExpense(id));
			if (mReport != null) {
				Utils.updateReportStatusByLocalId(mReport.getLocal_id());
				Report storedReport = DeclareeRepo.getInstance().getReportRepo().getReportData(mReport.getLocal_id());
				if (storedReport == null) {
					storedReport = mReport;
				}
				DeclareeRepo.getInstance().getReportRepo().updateReportAmount(mReport.getLocal_id(), storedReport.getValue() + amount, storedReport.getBillCount() + 1);
			}
		}
	}

    /**
     * Values of 0 or below return 0. Others are rounded HALF_UP to two places from the exact
     * binary value of the double, e.g. 3.14159 gives 3.14, while 2.675 gives 2.67 because its
     * double is slightly below 2.675.
     */
    double roundTwoDecimals(double companyCurrencyValue) {
        if (companyCurrencyValue <= 0) {
            return 0;
        } else {
            BigDecimal bd = new BigDecimal(companyCurrencyValue);
            bd = bd.setScale(2, RoundingMode.HALF_UP);
            return bd.doubleValue();
        }
    }

	/**
	 * Clears components and region and sets the organization. In create mode it delegates to
	 * insertExpenseData. Otherwise it deletes the expense's old location mappings, rounds the
	 * distances and stamps the modified time. The row is written with mode 0 when the pull flag is
	 * 0 and with mode 2 otherwise, and then the report bookkeeping below runs.
	 */
	private void insertOrUpdateExpenseData(Expense expense) {
		expense.setComponents(null);
		expense.setRegion(null);
		expense.setOrganization_id(Preferences.getSelectedOrganization(context));
		if (mode != Constants.CREATE_MODE) {
			// remove the old location mappings of this expense
			DeclareeRepo.getInstance().getLocationMappingRepo().deleteExpenseMapping(mExpenseDetail.getExpenseLocalId());

		}
		if (mode == Constants.CREATE_MODE) {
			insertExpenseData(expense);
		} else {
			if(expense.getDistance()>0){
				expense.setDistance(roundTwoDecimals(expense.getDistance()));
			}
			if(expense.getOriginal_distance()>0){
				expense.setOriginal_distance(roundTwoDecimals(expense.getOriginal_distance()));
			}
			expense.setModified_date(DateUtil.convertLongDateToISOFormat(System.currentTimeMillis()));
			long id = 0;
			if (expense.getPull_flag() == 0) {
				id = DeclareeRepo.getInstance().getExpenseRepo().insertOrUpdate(expense, 0);
			} else {
				id = DeclareeRepo.getInstance().getExpenseRepo().insertOrUpdate(expense, 2);
			}
			if (id > 0) {
				TripViewAct.UPDATE_REPORT_AMOUNT = 1;
				// Report bookkeeping. With the same report before and after, the previous total
				// and the current count are written back. On a move, the amount and one bill are
				// added to the new report, and the amount it held and one bill are taken from the
				// old one. When the report was removed,
				// only the old one is reduced.
				if (mPreviousReport != null && mReport != null) {
					if (mPreviousReport.getLocal_id().longValue() == mReport.getLocal_id().longValue()) {
						DeclareeRepo.getInstance().getReportRepo().updateReportAmount(mReport.getLocal_id(),
								mPreviousReport.getValue(), mReport.getBillCount());
					} else {
						DeclareeRepo.getInstance().getReportRepo().updateReportAmount(mReport.getLocal_id(),
								mReport.getValue() + amount, mReport.getBillCount() + 1);
						Utils.updateReportStatusByLocalId(mReport.getLocal_id());
						DeclareeRepo.getInstance().getReportRepo().updateReportAmount(mPreviousReport.getLocal_id(),
								mPreviousReport.getValue() - mPreviousAmount, mPreviousReport.getBillCount() - 1);
					}

					Utils.updateReportStatusByLocalId(mReport.getLocal_id());
				}
				if (mPreviousReport == null && mReport != null) {
					DeclareeRepo.getInstance().getReportRepo().updateReportAmount(mReport.getLocal_id(),
							mReport.getValue() + amount, mReport.getBillCount() + 1);
					Utils.updateReportStatusByLocalId(mReport.getLocal_id());
				}
				if (mPreviousReport != null && mReport == null) {
					DeclareeRepo.getInstance().getReportRepo().updateReportAmount(mPreviousReport.getLocal_id(),
							mPreviousReport.getValue() - mPreviousAmount, mPreviousReport.getBillCount() - 1);
					Utils.updateReportStatusByLocalId(mPreviousReport.getLocal_id());
				}
			}

			if (expense != null) {
				// When the expense and its previous report both have server ids and the report was
				// changed or removed, the expense's local id is queued under the previous report's
				// server id through Preferences.saveExpensesToDel.
				if (mPreviousReport != null && expense.getExpenseId() != 0 && mPreviousReport.getId() != 0) {

					ArrayList<Long> localList = new ArrayList<>();
					// check if report changed and push to previous report to update
					if (mReport != null) {
						if (mPreviousReport.getId().longValue() != mReport.getId().longValue()) {
							localList.add(expense.getExpenseLocalId());
						}
					} else if (mPreviousReport != null && mReport == null) {
						localList.add(expense.getExpenseLocalId());
					}
					if (localList.size() != 0) {

						Preferences.saveExpensesToDel(context, mPreviousReport.getId(), localList);

					}
				}
			}


            // mExpenseDetail is the object just written, so its custom-field values are replaced
            // here.
            saveCustomFieldValues(mExpenseDetail);

		}
	}

	// Delete expense from local repo
	private void deleteExpenseFromDb(long expenseId) {
		try {
			declareeRepo.getExpenseRepo().markExpenseAsDeleted(expenseId, Preferences.getSelectedOrganization(context));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Deletes on the server only when online, and otherwise only shows a toast. Only 200 or 204
	 * counts as success: the expense is then marked deleted locally, the trip total is flagged and
	 * the screen closes. Any other code, or a network failure, closes the progress dialog and
	 * sends an error log.
	 */
	private void deleteExpense(long expenseId) {
		if (NetworkUtils.isOnline(context)) {
			DialogUtils.launchProgress(context, getString(R.string.Loading));
			// send delete api call to server
			declareeApi.deleteSpecificExpense(Preferences.getUserAuthorization(context),
					Preferences.getSelectedOrganization(context), expenseId).enqueue(new Callback<DeleteResponse>() {
						@Override
						public void onResponse(Call<DeleteResponse> call, final Response<DeleteResponse> response) {

							String error = "";
							try {
								// The error body is read for any code other than 200, 201 or 204.
								if (response.code() != 200 && response.code() != 204 && response.code() != 201) {
									error = response.errorBody().string();
								}
							} catch (Exception e) {
								e.printStackTrace();
							}

							// if response code is ok, then delete the expense
							if (response.code() != 204 && response.code() != 200) {
								// something went wrong, report the error to the server
								try {
									DialogUtils.exitProgress();
								} catch (Exception e) {
									e.printStackTrace();
								}
								postErrorLogToServer(error, response.code(), expenseId);

							} else {
								Utils.logLongEvent("Deleted_Mileage", "ExpenseId", expenseId);

								deleteExpenseFromDb(expenseId);
								TripViewAct.UPDATE_REPORT_AMOUNT = 1;
								try {
									DialogUtils.exitProgress();
								} catch (Exception e) {
									e.printStackTrace();
								}
								TripViewAct.UPDATE_REPORT_AMOUNT = 1;
								finish();

							}

						}

						@Override
						public void onFailure(Call<DeleteResponse> call, Throwable t) {
							// something went wrong, report the error to the server
							try {
								DialogUtils.exitProgress();
							} catch (Exception e) {
								e.printStackTrace();
							}
							Utils.showProxyError(context, t.getCause(), t.getMessage(), null);
							postErrorLogToServer(t.getMessage(), Constants.ERROR_FAILURE_INT, expenseId);
						}
					});
		} else {
			Utils.showToastMsgShort(context, getString(R.string.delete_expense));
		}
	}

	/**
	 * Builds a one-line plain-text record with the app version, user, error code, response and
	 * expense id, wraps it in LogError, and posts it as JSON, with nulls kept by serializeNulls.
	 * Neither callback does anything, so the outcome is not checked.
	 */
	private void postErrorLogToServer(String response, int errorcode, long id) {
		String app_version = Constants.getAppVersion(context);
		String log = "Platform:Android, app:" + app_version + ", user:" + Preferences.getCurrentUser(context)
				+ ", error:" + errorcode + ", response:" + response + ", objectType:expense, objectId:" + id
				+ ", requestBody:";
		LogError logError = new LogError();
		com.zalvebex.declaree.pojo.Log logterror = new com.zalvebex.declaree.pojo.Log();
		logterror.setMessage(log);
		logError.setLog(logterror);
		Gson gson = new GsonBuilder().serializeNulls().create();
		String errorlog = gson.toJson(logError);
		RequestBody body = RequestBody.create(MediaType.parse("application/json"), errorlog);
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
	 * A dialog titled "distance too short" is ignored. From a trip or a report, a confirmed delete
	 * only detaches the expense from its report, by server id when there is one and by local id
	 * otherwise. Anywhere else it deletes on the server.
	 */
	@Override
	public void onPositiveButtonClick(MessageDialog dialog) {
		String title = null;
		try {
			title = dialog.getArguments().getString("arg_title", "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(getString(R.string.distance_too_short).equalsIgnoreCase(title)){
			return;
		}
		// for trips and reports only remove the expense from the report
		if (mTrip || fromReport) {
			int updated = 0;
			if (mExpenseDetail != null && mExpenseDetail.getExpenseId() > 0) {
				// Any nonzero pull flag is passed on as 2, and 0 stays 0.
				int status = mExpenseDetail.getPull_flag();
				if (status != 0) {
					status = 2;
				}
				updated = declareeRepo.getExpenseRepo().clearReportIdAndUpdate(mExpenseDetail.getExpenseId(), status);
			} else {
				updated = declareeRepo.getExpenseRepo()
						.clearReportByExpenseLocalId(mExpenseDetail.getExpenseLocalId());
			}

			if (updated > 0) {
				MainActivity.expenseServiceCallCount = 1;
				TripViewAct.UPDATE_REPORT_AMOUNT = 1;
				if (fromReport) {
					setResult(Constants.FROM_REPORT);
				}
				finish();
			} else {
				Utils.showToastMsgShort(context, getString(R.string.error_only));
			}
		} else {
			deleteExpense(mExpenseDetail.getExpenseId());
		}
	}

	@Override
	public void onNegativeButtonClick(MessageDialog dialog) {
		dialog.dismiss();
	}

	/**
	 * commitAllowingStateLoss lets the dialog be added even after the activity's state was saved,
	 * where commit would throw.
	 */
	private void deleteDialog() {
		MessageDialog messageDialog = new MessageDialog.Builder().setTitle(getString(R.string.are_you_sure))
				.setMessage(getString(R.string.remove_expense_msg)).setPositiveButton(getString(R.string.yes))
				.setNegativeButton(getString(R.string.no)).build();
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.add(messageDialog, "");
		ft.commitAllowingStateLoss();
	}
	/**
	 * Number format from Utils.getNumberFormat, set in onCreate and used for every distance text.
	 */
	NumberFormat nf;

	/**
	 * Callback from Helper.doGetDistance. The looked-up distance becomes both the current and the
	 * original distance, and the amount is recomputed.
	 */
	@Override
	public void getDistance(double dist) {
		this.distance = dist;
		this.mOriginalDistance = dist;
		calculateAmount();
		et_distance.setText(nf.format(dist) + " " + unit);
		if (dist == 0) {
			et_distance.setText(getDistanceString(0, unit));
		}
	}

    /**
     * Rebuilds the rows from scratch through the adapter, passing the shared value map, the mode
     * and the scanner. The holder is made visible when there is at least one row.
     */
    public void populateCustomFields() {
        ExpenseCustomFieldAdapter adapter = new ExpenseCustomFieldAdapter(customFields, customeFieldValue, context, this, mode, scanner);
        ll_customFiledHolder.removeAllViews();
        if (adapter.getCount() > 0)
            ll_customFiledHolder.setVisibility(View.VISIBLE);
        for (int i = 0; i < adapter.getCount(); i++)
            ll_customFiledHolder.addView(adapter.getView(i, ll_customFiledHolder, null));
    }

    /**
     * The chosen option returns to onActivityResult under CUSTOM_FIELD_CODE.
     */
    @Override
    public void pickObject(CustomField customField) {
        Intent intent = new Intent(context, ObjectPicker.class);
        intent.putExtra("type", 1);
        intent.putExtra("custom_field", Constants.CUSTOM_FIELD_CODE);
        AllCustomField = customField;
        startActivityForResult(intent, Constants.CUSTOM_FIELD_CODE);
    }

	@Override
	public void showKeyborad() {
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
	}

	/**
	 * Edits in text rows are stored straight into the value map by field server id.
	 */
	@Override
	public void onValueChange(CustomField customField, String value) {
		customeFieldValue.put(customField.getServerId(), value);
	}

	/**
	 * Clears only the field list, so entered values survive. It loads the top-level fields for the
	 * category id, or 0 without a category, and skips option fields that have no options.
	 * addCustomField then appends each field's children.
	 */
	private void setupCustomFields() {
		customFields.clear();
		List<CustomField> save = DeclareeRepo.getInstance().getCustomFieldRepo().getParentFieldsWithCategory(
				Preferences.getSelectedOrganization(context), 1, mCategories!=null?mCategories.getId():0);
		for (int i = 0; i < save.size(); i++) {
			if (save.get(i).getType() == 1) {
				if (save.get(i).getOptions() != null && save.get(i).getOptions().size() > 0) {
					addCustomField(save.get(i));
				}
			} else {
				addCustomField(save.get(i));
			}
		}
		populateCustomFields();
	}

    /**
     * Field values are chosen in this order, and a value already in the map always wins, so the
     * user's choices survive rebuilds. Option fields use the stored option, then a default option
     * with a server id above 0, then JSON null when a default option exists. Text fields use the
     * stored text; outside create mode they get "" when absent, and in create mode they get the
     * field's preset value when it is not empty. Children of the selected option are added by
     * recursion right after their parent.
     */
    private void addCustomField(CustomField customField) {
        customFields.add(customField);
        CustomFieldValue value = declareeRepo.getCustomFieldValueRepo().getExpenseCustomFieldValue(mLocalExpenseId, customField.getServerId());
        if (customField.getType() == 1) {
            if (value != null) {
                if (!customeFieldValue.containsKey(customField.getServerId())) {
                    putCustomFieldOptionValue(customField.getServerId(), value.getOption());
                }
            } else {
                if (!customeFieldValue.containsKey(customField.getServerId())) {
                    if (customField.getDefault_option() != null && customField.getDefault_option().getServerId() > 0) {
                        putCustomFieldOptionValue(customField.getServerId(), customField.getDefault_option());
                    }
                }
                if (!customeFieldValue.containsKey(customField.getServerId())) {
                    if (customField.getDefault_option() != null) {
                        putCustomFieldOptionValue(customField.getServerId(), null);
                    }
                }
            }
            CustomFieldOptions customFieldOptions = getCustomFieldOptionValue(customField.getServerId());
            if (customFieldOptions != null) {
                List<CustomField> fields = declareeRepo.getCustomFieldRepo().getchildFieldsCategory(
                        Preferences.getSelectedOrganization(context), 1,
                        customField.getServerId(), customFieldOptions, mCategories != null ? mCategories.getId() : 0);
                if (fields != null) {
                    for (CustomField field : fields) {
                        if (field.getType() == 1) {
                            if (field.getOptions() != null && field.getOptions().size() > 0) {
                                addCustomField(field);
                            }
                        } else {
                            addCustomField(field);
                        }
                    }
                }
            }
        } else {
            if (value != null) {
                if (!customeFieldValue.containsKey(customField.getServerId())) {
                    customeFieldValue.put(customField.getServerId(), value.getValue());
                }
            } else if(mode!=Constants.CREATE_MODE){
                if (!customeFieldValue.containsKey(customField.getServerId())) {
                    customeFieldValue.put(customField.getServerId(), "");
                } else {
                    customeFieldValue.put(customField.getServerId(), customeFieldValue.get(customField.getServerId()));
                }
            } else {
                if(!customeFieldValue.containsKey(customField.getServerId())){
                    if(!TextUtils.isEmpty(customField.getValue())){
                        customeFieldValue.put(customField.getServerId(), customField.getValue());
                    }
                }
            }
        }
    }

	/**
	 * A null option is stored as the text "null", which getCustomFieldOptionValue reads back as
	 * null.
	 */
	public void putCustomFieldOptionValue(long fieldId, CustomFieldOptions option) {
		Gson gson = new Gson();
		String optionJson = gson.toJson(option);
		customeFieldValue.put(fieldId, optionJson);
	}

	/**
	 * Returns null both for a missing key and for the "null" text.
	 */
	public CustomFieldOptions getCustomFieldOptionValue(long fieldId) {
		if (customeFieldValue.containsKey(fieldId)) {
			return new Gson().fromJson(customeFieldValue.get(fieldId), CustomFieldOptions.class);
		} else {
			return null;
		}
	}

	/**
	 * Deletes all values stored for the expense, then writes each field whose trimmed value is not
	 * empty. Option values are parsed from JSON, and a new option row is only written when the
	 * field's server id is not 0. A text field holding "null" ends the loop through break fields,
	 * so the fields after it are not written.
	 */
	public void saveCustomFieldValues(Expense expense) {
		try{
			declareeRepo.getCustomFieldValueRepo().deleteValueByExpense(expense.getExpenseLocalId());
		}catch (Exception e){
			e.printStackTrace();
		}
		fields:
		for (CustomField field : customFields) {
			String value = "";
			if (field != null && field.getServerId() != null) {
				value = customeFieldValue.get(field.getServerId());
			}
			if (value != null && value.length() > 0) {
				value = value.trim();
			}
			if (TextUtils.isEmpty(value)) {
				continue;
			}
			CustomFieldValue oldValue = DeclareeRepo.getInstance().getCustomFieldValueRepo().getCustomFieldValue(field.getServerId(), expense.getExpenseLocalId());
			switch (field.getType()) {
				case 1:
					Gson gson = new Gson();
					CustomFieldOptions option = gson.fromJson(value, CustomFieldOptions.class);
					// A stored option text that parses to null is skipped, and the next field is
					// written.
					if (option == null) {
						continue;
					}
					if (oldValue == null) {
						CustomFieldValue customFieldValue = new CustomFieldValue();
						customFieldValue.setField_id(field.getServerId());
						customFieldValue.setOption(option);
						if (field.getServerId() != 0)
							DeclareeRepo.getInstance().getCustomFieldValueRepo()
									.insertOrReplaceExpenseFieldValue(customFieldValue, expense.getExpenseLocalId(), expense.getExpenseId());
					} else {
						oldValue.setOption(option);
						DeclareeRepo.getInstance().getCustomFieldValueRepo()
								.insertOrReplaceExpenseFieldValue(oldValue, expense.getExpenseLocalId(), expense.getExpenseId());
					}
					break;
				case 0:
					if (value == null || value.equals("null")) {
						break fields;
					}
					if (oldValue == null) {
						CustomFieldValue customFieldValue = new CustomFieldValue();
						customFieldValue.setField_id(field.getServerId());
						customFieldValue.setValue(value);
						DeclareeRepo.getInstance().getCustomFieldValueRepo()
								.insertOrReplaceExpenseFieldValue(customFieldValue, expense.getExpenseLocalId(), expense.getExpenseId());
					} else {
						oldValue.setValue(value);
						DeclareeRepo.getInstance().getCustomFieldValueRepo()
								.insertOrReplaceExpenseFieldValue(oldValue, expense.getExpenseLocalId(), expense.getExpenseId());
					}
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Checks every field. A required option field fails when it is empty, JSON null, or has option
	 * server id 0. A value that does not match the field's regex fails as invalid. The last
	 * failing field and its empty flag choose the dialog, e.g. an empty required field followed by
	 * a regex failure shows the "invalid" message for the second field.
	 */
	public boolean validateCustomField() {
		boolean validationError = true;
		CustomField notValidField = null;
        boolean empty = true;
		for (CustomField field : customFields) {
			String value = "";
			if (field != null && field.getServerId() != null) {
				value = customeFieldValue.get(field.getServerId());
			}
			if (value != null && value.length() > 0) {
				value = value.trim();
			}
			switch (field.getType()) {
				case 1:
					Gson gson = new Gson();
					CustomFieldOptions option = gson.fromJson(value, CustomFieldOptions.class);
					if (field.isRequired()) {
						if (TextUtils.isEmpty(value) || option == null) {
							notValidField = field;
							validationError = false;
                            empty = true;
						}
                        if(option!=null&&option.getServerId()==0){
                            notValidField = field;
                            validationError = false;
                            empty = true;
                        }
					}
                    if(option!=null&&option.getValue()!=null){
                        if (!TextUtils.isEmpty(field.getRegex())) {
                            if (!option.getValue().matches(field.getRegex())) {
                                notValidField = field;
                                validationError = false;
                                empty = false;
                            }
                        }
                    }
					break;
				case 0:
					if (field.isRequired()) {
						if (TextUtils.isEmpty(value) || value.length() < 1) {
							notValidField = field;
							validationError = false;
                            empty = true;
						}
					}
                    if (value != null && !value.equals("")) {
                        if (!TextUtils.isEmpty(field.getRegex())) {
                            if (!value.matches(field.getRegex())) {
                                notValidField = field;
                                validationError = false;
                                empty = false;
                            }
                        }
                    }
					break;
				default:
					break;
			}
		}
		if (!validationError && notValidField != null) {
			showExpenseIncompleteDialog(notValidField, empty);
		}
		return validationError;
	}

	/**
	 * Chooses the "empty" or the "invalid" text and puts the field's name into it.
	 */
	public void showExpenseIncompleteDialog(CustomField field, boolean isEmpty) {
		String msg = "";
		if (isEmpty) {
             msg = String.format(getString(R.string.custom_empty), field.getName());
        } else {
            msg = String.format(getString(R.string.invalid_custom), field.getName());
        }
        showValidationError(context, getString(R.string.mile_incomp), msg);
	}

	@Override
	public void onBackPressed() {
	    // Utils.LOCK is reset before the default back handling.
	    Utils.LOCK = 0;
		super.onBackPressed();
	}

	@Override
	protected void onResume() {
		// The lock screen check runs before the activity resumes.
		Utils.openLockScreen(this);
		super.onResume();
	}

	/**
	 * From a report or a trip, it only shows the current report. On the first call, the last
	 * report the user selected is restored if it is open and its tags fit. Later calls keep the
	 * current report.
	 */
	private void setupSmartReport(boolean isFirst) {
		if (!fromReport && !mTrip) {
			Settings settings = declareeRepo.getSettingRepo().getSettings(Preferences.getSelectedOrganization(context));
			if (settings != null) {
				ArrayList<Report> reports = null;
				if (isFirst) {
					long smartReport = Preferences.getLastSelectedReport(context, Preferences.getSelectedOrganization(context), Preferences.getCurrentUser(context));
					if (smartReport > 0) {
						mReport = declareeRepo.getReportRepo().getReportData(smartReport);
						if (mReport != null && mReport.getState() == Constants.ReportStatusOpen) {
							if (!Utils.canAddExpenseWithTagPerReport(settings, mExpenseDetail, mTag1, mTag2, mTag3, mReport, 0L, 0L)) {
								mReport = null;
							}
						} else {
							mReport = null;
						}
					} else {
						mReport = null;
					}
				}
				// With smart reports on and no report chosen yet, a single open report is used when
				// the tags fit it. With several, the first that fits is used.
				if (mReport == null && settings.isSmart_report_enabled()) {
					tv_report.setText(getString(R.string.smart_report));
					// Lists the user's reports in this organization from the local repository.
					reports = declareeRepo.getReportRepo().getAllReport(Preferences.getSelectedOrganization(getApplicationContext()), 1, Preferences.getCurrentUser(context), Constants.ONLY_REPORT);
					if (reports == null || reports.size() == 0) {
						Log.d(TAG, "setupSmartReport: open report list size none");
						if (settings.isSmart_report_enabled()) {
							tv_report.setText(R.string.smart_report);
						} else {
							tv_report.setText(R.string.None);
						}
						mReport = null;
					} else {
						if (reports.size() == 1) {
							Report report = reports.get(0);
                            if (Utils.canAddExpenseWithTagPerReport(settings, mExpenseDetail, mTag1, mTag2, mTag3, report, 0L, 0L)) {
                                mReport = report;
                                setupReports(mReport);
                            } else {
                                mReport = null;
                                if (settings.isSmart_report_enabled()) {
                                    tv_report.setText(R.string.smart_report);
                                } else {
                                    tv_report.setText(R.string.None);
                                }
                            }
						} else {
							Log.d(TAG, "setupSmartReport: multiple report list ");
							for (Report report : reports) {
								if (report != null) {
									if (Utils.canAddExpenseWithTagPerReport(settings, mExpenseDetail, mTag1, mTag2, mTag3, report, 0L, 0L)) {
										mReport = report;
										break;
									} else {
										mReport = null;
									}
								}
							}
						}
					}
				} else {
					Log.d(TAG, "setupSmartReport: no recent selected report");
				}
				if (mReport != null) {
					setupReports(mReport);
				} else {
					if (settings.isSmart_report_enabled()) {
						tv_report.setText(R.string.smart_report);
					} else {
						tv_report.setText(R.string.None);
					}
					mReport = null;
				}
			} else {
				Log.d(TAG, "setupSmartReport: Settings null");
			}
		} else {
			setupReports(mReport);
		}
	}

	/**
	 * A null name shows the smart-report label, an empty name shows the auto-name label, and any
	 * other name is shown as it is.
	 */
	private String getReportName(String reportName) {
		if (reportName == null) {
			return getString(R.string.smart_report);
		} else if (reportName.equals("")) {
			return getString(R.string.auto_name);
		} else {
			return reportName;
		}
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * Categories with null, empty or "[]" types fit every expense type. Otherwise the text form of
	 * the types must contain "1", e.g. "[2, 1]" passes and "[2]" fails.
	 */
	private boolean checkCategoryTypes(Categories category){
		if(category.getTypes()!=null&& !TextUtils.isEmpty(category.getTypes().toString())&&!category.getTypes().toString().equals("[]")){
			if(category.getTypes().toString().contains("1")){
				return true;
			}
		} else {
			return true;
		}
		return false;
	}

	/**
	 * Starts the scanner with request code 10000. onActivityResult puts the result into
	 * barcodeView when it receives result code 10000. If the start fails, a toast is shown.
	 */
	@Override
	public void launchBarcodeScanner(TextView editText) {
		try {
			barcodeView = editText;
			startActivityForResult(new Intent(context, BarcodeScannerActivity.class), 10000);
		} catch (Exception e) {
			Utils.looperHandlerToast(MileageActivity.this, getString(R.string.scanning_error));
			e.printStackTrace();
		}
	}

	/**
	 * Shows the message with two buttons. Save-as-draft sets validationStatus to false and saves
	 * at once through addExpenseInDatabase, without the remaining checks. OK sets validationStatus
	 * back to true and only closes the dialog.
	 */
	public void showValidationError(Context context, String title, String message) {
		new MaterialStyledDialog.Builder(context).setTitle(title).setStyle(Style.HEADER_WITH_ICON).setCancelable(true)
				.setIcon(context.getResources().getDrawable(R.mipmap.app_icon)).withDarkerOverlay(true)
				.onPositive(new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
						materialDialog.dismiss();
						validationStatus = false;
						addExpenseInDatabase();
					}
				}).setPositiveText(getString(R.string.save_as_draft)).onNegative(new MaterialDialog.SingleButtonCallback() {
			@Override
			public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
				validationStatus = true;
				materialDialog.dismiss();
			}
		}).setNegativeText(R.string.ok).setDescription(message +"\n\n")
				.withIconAnimation(false).show();
	}

	/**
	 * Tag, rate and category views are switched together by setEnableDisableComponents and
	 * switchToEditMode.
	 */
	private void tagClickable(boolean clickable) {
		tv_tag1.setClickable(clickable);
		tv_tag1_title.setClickable(clickable);
		img_tag1.setClickable(clickable);
		tv_tag2.setClickable(clickable);
		tv_tag2_title.setClickable(clickable);
		img_tag2.setClickable(clickable);
		tv_tag3.setClickable(clickable);
		tv_tag3_title.setClickable(clickable);
		img_tag3.setClickable(clickable);
	}

	private void rateClickable(boolean clickable) {
		tv_rate.setClickable(clickable);
		tv_mileageRateTitle.setClickable(clickable);
		img_mileage_down.setClickable(clickable);
	}

	private void categoryClickable(boolean clickable) {
		tv_category.setClickable(clickable);
		title_category.setClickable(clickable);
		img_category.setClickable(clickable);
	}

	/**
	 * Shows the explanation in a cancelable dialog. Any exception while showing it is only
	 * printed.
	 */
	private void showDialogExplanation(String explanation){
		try {
			ExplanationDialog explanationDialog =
					ExplanationDialog.newInstance(explanation);
			explanationDialog.setCancelable(true);
			explanationDialog.show(getSupportFragmentManager(), "explanation");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
