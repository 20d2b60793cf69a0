package com.zalvebex.declaree.activity;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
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

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.adapter.ResourceThumbnailAdapter;
import com.zalvebex.declaree.customViews.EditText.CurrencyEditText;
import com.zalvebex.declaree.customViews.LinearLayoutManagerNew;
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
import com.zalvebex.declaree.pojo.CustomField;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.PaymentMethod;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.Resources;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.pojo.Tags;
import com.zalvebex.declaree.pojo.Vats;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.ParseUtils;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.android.gms.common.api.GoogleApiClient;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class ExpenseDetailActivity extends DeclareeDialogHandlerActivity
        implements AddImageDialog.AddImageInterface, ViewDeleteDialog.ViewDeleteInterface,
        ResourceThumbnailAdapter.ResourceInterface, View.OnClickListener, DatePickerDialog.DatePickerInterface,
        VatDialog.VatDialogInterface, AdapterView.OnItemSelectedListener,
        DownloadInterface, MessageDialog.MessageDialogListener, ImageErrorCallBack , ExpenseCustomFieldCallBack,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LaunchBarcodeScanner
{
        /**
         * Two tags hold the same simple class name: LOG_TAG is used by the text watchers and TAG
         * by the report setup.
         */
        private String LOG_TAG = ExpenseDetailActivity.class.getSimpleName();
        private Expense mExpense;
        private Report mReport;
        private ArrayList<BillVats> mBillVats;
        private Vats mVat;
        private PaymentMethod mPaymentMethod;
        private Tags mTag1, mTag2, mTag3;
        private Settings mSetting;

        private static final String TAG = ExpenseDetailActivity.class.getSimpleName();

        private DeclareeRepo declareeRepo;

        private RecyclerView rv_resourceList;

        private Context context;

        private LinearLayout ll_vatHolder, ll_billableHolder, ll_reportHolder, ll_tag1Holder, ll_tag2Holder, ll_tag3Holder,
                ll_paymentHolder, ll_dateHolder, ll_currency, ll_categoryHolder,
                ll_violationPanel, ll_violations, ll_customFiledHolder,
                mll_countryHolder, mLlExpenditureHolder;
        private Button btn_dot;

        private ArrayList<Resources> resourceNameList;
        private ArrayList<Long> resourcesToBeDeleted;
        private HashMap<Long, String> customeFieldValue;
        private List<CustomField> customFields;
        private ResourceThumbnailAdapter resourceThumbnailAdapter;

        private DeclareeApi declareeApi;

        private TextView  tv_category, tv_date, tv_percentage, tv_paymentMethod, tv_report, tv_currency,
                title_category, tv_tag1, tv_tag2, tv_tag3, tv_tag1_title,
                tv_tag2_title,
                tv_tag3_title, mtv_countryName, tv_billableTitle, mTvExpenditure;
        CurrencyEditText et_amount,et_vatValue;
        private boolean fromReport = false, fromTrip = false;
        private double amount;

        private EditText et_description;
        private CheckBox ck_billable;
        private ImageView img_tag1, img_tag2, img_tag3, img_category, img_payment, img_report, img_currency,
                img_info_category, img_info_tag1, img_info_tag2, img_info_tag3,mimg_country_down, mImgExpenditureDownExp;

        private Currency currency;
        /**
         * 0L is the value passed to the report checks while no payment method id has been set.
         */
        private  Long paymentMethodId = 0L;

        /**
         * Static, so the split list is shared by every instance and outlives this activity.
         */
        public static ArrayList<Expense> splittedExpense;
        private ProgressBar image_progress;
        /**
         * Set when a typed VAT value is being applied; the VAT watcher only acts while this is
         * false.
         */
        private boolean isEditingVat = false;

        // Picks the report for a new expense: the last selected one (when asked for), otherwise
        // the first open report the expense may be added to when smart report is enabled.
        private void setupSmartReport(boolean useLastSelected) {
                // An expense opened from a report or a trip keeps that report, and the smart
                // choice is skipped.
                if (fromReport || fromTrip) {
                        setupReports(mReport);
                        return;
                }

                Settings settings = declareeRepo.getSettingRepo()
                        .getSettings(Preferences.getSelectedOrganization(context));
                // Without settings for the selected organization, both the report label and
                // mReport are left untouched.
                if (settings == null) {
                        Log.d(TAG, "setupSmartReport: Settings null");
                        return;
                }

                if (useLastSelected) {
                        long lastSelectedReport = Preferences.getLastSelectedReport(context,
                                Preferences.getSelectedOrganization(context), Preferences.getCurrentUser(context));
                        // Only a positive stored id is looked up. Any other value leaves mReport
                        // as it was.
                        if (lastSelectedReport > 0L) {
                                mReport = declareeRepo.getReportRepo().getReportData(lastSelectedReport);
                                // A last selected report is dropped only when its state is 0 and
                                // the tag and payment rules refuse this expense. A report in any
                                // other state is kept without that check.
                                if (mReport != null && mReport.getState().intValue() == 0
                                        && !Utils.canAddExpenseWithTagPerReport(settings, mExpense, mTag1, mTag2, mTag3,
                                        mReport, 0L, paymentMethodId)) {
                                        mReport = null;
                                }
                        }
                }

                // Smart selection runs only when no report is chosen yet. When useLastSelected is
                // false, mReport keeps whatever value it already held, and a non-null value skips
                // this block.
                if (mReport == null && settings.isSmart_report_enabled()) {
                        // This label is replaced below by None or by the chosen report's details,
                        // depending on the outcome.
                        tv_report.setText(getString(R.string.smart_report));
                        ArrayList<Report> openReports = DeclareeRepo.getInstance().getReportRepo()
                                .getAllReport(Preferences.getSelectedOrganization(getApplicationContext()), 1,
                                        Preferences.getCurrentUser(context), Constants.ONLY_REPORT);

                        // No candidate reports means no report, and the label shows None.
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
                                // With several candidates the first one in list order that passes
                                // the rules wins. Null entries are skipped, and mReport ends up
                                // null if none pass.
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

                // The final label is decided here, after any report has been chosen above.
                if (mReport != null) {
                        setupReports(mReport);
                } else {
                        if (settings.isSmart_report_enabled()) {
                                // A payment method whose type is not TYPE_PERSONAL shows None even
                                // with smart report enabled. A null payment method is shown the
                                // same as a personal one.
                                if (mPaymentMethod != null
                                        && mPaymentMethod.getType().intValue() != Constants.TYPE_PERSONAL) {
                                        tv_report.setText(R.string.None);
                                } else {
                                        tv_report.setText(R.string.smart_report);
                                }
                        } else {
                                // With smart report disabled and no report chosen, the label
                                // always shows None.
                                tv_report.setText(R.string.None);
                        }
                        mReport = null;
                }
        }

        private void initializeActionBar() {
                Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
                // The toolbar colour is read from a static field on MainActivity, so it must be
                // set before this screen opens.
                toolbar.setBackgroundColor(MainActivity.colorPrimary);

                setSupportActionBar(toolbar);
                setTitle(R.string.expense);

                // A missing action bar is tolerated here, and the up arrow is simply not shown.
                try {
                        if (getSupportActionBar() != null) {
                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                        }
                } catch (NullPointerException e) {
                        e.printStackTrace();
                }

                // Objects.requireNonNull exists only from API 19, so older devices take the
                // try/catch path instead. On 19 and up a missing action bar throws here.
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

                // Every view below routes to this activity's onClick, which tells them apart by
                // view.
                ll_dateHolder.setOnClickListener(this);
                ll_vatHolder.setOnClickListener(this);
                ll_reportHolder.setOnClickListener(this);
                ll_paymentHolder.setOnClickListener(this);
                ll_currency.setOnClickListener(this);

                mll_countryHolder.setOnClickListener(this);
                btn_dot.setOnClickListener(this);
                mLlExpenditureHolder.setOnClickListener(this);

                tv_category.setOnClickListener(this);
                title_category.setOnClickListener(this);
                img_category.setOnClickListener(this);
                // Each tag row registers its value, its title and its arrow, so a tap anywhere on
                // the row reacts.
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
                // A horizontal strip of thumbnails, not reversed.
                LinearLayoutManagerNew llmn = new LinearLayoutManagerNew(this, LinearLayoutManagerNew.HORIZONTAL, false);
                rv_resourceList.setLayoutManager(llmn);
                // The adapter starts empty, and resources are added to it later.
                resourceThumbnailAdapter = new ResourceThumbnailAdapter(new ArrayList<Resources>(), this);
                rv_resourceList.setAdapter(resourceThumbnailAdapter);

                // Uses the context field, so it has to be assigned before this method runs.
                declareeApi = CustomerHttpClientCall.getApi(context);
                // These collections start empty on each call, which clears any earlier resources,
                // pending deletions and custom field values.
                resourceNameList = new ArrayList<>();
                resourcesToBeDeleted = new ArrayList<>();
                customeFieldValue = new HashMap<>();
                customFields = new ArrayList<>();

        }

        /**
         * Builds the watcher for the total amount. It updates the parsed amount, the VAT and the
         * first split entry on every edit.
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
                                // Each edit sets the amount text back to the black_transparent
                                // colour.
                                ExpenseDetailActivity.this.et_amount.setTextColor(context.getResources().getColor(R.color.black_transparent));
                                String amount1 = null;

                                try {
                                  // A NumberFormatException is only logged, and amount1 stays null
                                  // for the parse below.
                                  amount1 = ParseUtils.formatAmountAsNumberFormat(null, currency, context, s.toString().trim());

                                } catch (NumberFormatException e) {
                                        Log.d(LOG_TAG, "" + e);
                                }

                                amount = ParseUtils.parseDoubleValue(amount1);

                                // Re-applying the selected VAT after the total changes keeps the
                                // VAT value in step with the new amount.
                                if (mVat != null) {
                                        onVatItemClick(mVat);
                                }

                                // The first split entry mirrors the total, in both its amount and
                                // its value.
                                if (splittedExpense != null && splittedExpense.get(0) != null) {
                                        splittedExpense.get(0).setAmount(amount);
                                        splittedExpense.get(0).setValue(amount);
                                }
                                // An empty formatted string resets amount to 0.
                                if (amount1 != null && amount1.length() == 0) {
                                        amount = 0;
                                }


                        }
                };
        }

        /**
         * Builds the watcher for a VAT value typed by hand, which is applied through
         * setVatAmountManually.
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
                                // Runs only while isEditingVat is false and there is at most one
                                // bill VAT line. With several VAT lines the typed value is not
                                // parsed here.
                                if (!isEditingVat && mBillVats!=null && mBillVats.size()<=1) {
                                        isEditingVat = true;
                        String baseVatValue  = null;

                                          try {
                                                  String curr;
                                                  // A currency is needed both for the symbol to strip
                                                  // and for number formatting.
                                                  if(currency != null && currency.getSymbol() != null) {
                                                          curr = currency.getSymbol();
                                                  }
                                                  else
                                                  {
                                                          // When no currency is set, EUR is stored into the
                                                          // currency field itself, so later formatting in this
                                                          // activity uses EUR as well.
                                                          currency = Currency.getInstance("EUR");
                                                          curr = currency.getSymbol();
                                                  }
                                                  // The currency symbol is stripped before number
                                                  // formatting, so "€ 12,50" is handled as "12,50".
                                                  baseVatValue = removeCurrency(curr, s.toString().trim());
                                                  baseVatValue = ParseUtils.formatAmountAsNumberFormat(null, currency, context, baseVatValue);

                                        } catch (NumberFormatException e) {
                                                Log.d(LOG_TAG, "" + e);
                                        }

                            // If formatting threw, baseVatValue is still null at this point and is
                            // parsed as such.
                            double vatValue = ParseUtils.parseDoubleValue(baseVatValue);
                                         setVatAmountManually(vatValue);
                             }
                        }
                };
        }

}
