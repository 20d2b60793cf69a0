/*
 * Shows one daily allowance expense of a trip report and lets the user change its components,
 * tags, category and custom fields, then save or delete it. onCreate loads the expense by id,
 * builds one switch per addition or deduction component, and recomputes the amount whenever a
 * switch changes. Tag and category pickers return through onActivityResult, which cascades
 * dependent selections and rebuilds the custom fields. The custom field values live in one map
 * that the adapter, the pickers and saveCustomFieldValues all share. Saving writes the expense,
 * its component mappings and its custom field values in that order, then sets static refresh flags
 * on other screens.
 */
package com.zalvebex.declaree.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.adapter.ExpenseCustomFieldAdapter;
import com.zalvebex.declaree.databinding.ActAllowanceViewBinding;
import com.zalvebex.declaree.databinding.AllowanceComponentBinding;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.entity.AllowanceAmount;
import com.zalvebex.declaree.db_room.repository.CustomFieldRepo;
import com.zalvebex.declaree.dialogs.ErrorDialogFragments;
import com.zalvebex.declaree.dialogs.MessageDialog;
import com.zalvebex.declaree.fragments.DailyAllowanceFrag;
import com.zalvebex.declaree.interfaces.ExpenseCustomFieldCallBack;
import com.zalvebex.declaree.interfaces.LaunchBarcodeScanner;
import com.zalvebex.declaree.pojo.AllowanceComponent;
import com.zalvebex.declaree.pojo.Categories;
import com.zalvebex.declaree.pojo.CompensationType;
import com.zalvebex.declaree.pojo.Component;
import com.zalvebex.declaree.pojo.CustomField;
import com.zalvebex.declaree.pojo.CustomFieldOptions;
import com.zalvebex.declaree.pojo.CustomFieldValue;
import com.zalvebex.declaree.pojo.DeleteResponse;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.ExpenseComponentMapping;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.pojo.TagLevel;
import com.zalvebex.declaree.pojo.Tags;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.DialogUtils;
import com.zalvebex.declaree.util.ErrorDialogs;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.KeyboardUtils;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.gson.Gson;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllowanceViewAct extends DeclareeAppCompactActivity implements ExpenseCustomFieldCallBack, View.OnClickListener, MessageDialog.MessageDialogListener, LaunchBarcodeScanner {
    /**
     * Amount that save writes to the expense; it starts as the stored amount and each switch
     * toggle replaces it with finalCalculations.
     */
    double mCalculatedAllowance = 0;
    private Categories mCategory;
    private Tags mTag1;
    private Tags mTag2;
    private Tags mTag3;
    private ActAllowanceViewBinding binding;
    private Context mContext;
    private Expense mExpense = new Expense();
    private String mTag1Title, mTag2Title, mTag3Title;
    /**
     * Fields currently shown, in display order: each option field is directly followed by the
     * child fields of its selected option.
     */
    private List<CustomField> customFields = new ArrayList<>();
    /**
     * Values keyed by custom field server id: raw text for text fields (type 0), and a Gson JSON
     * string of the chosen CustomFieldOptions for option fields (type 1), where "null" means
     * cleared.
     */
    private HashMap<Long, String> customeFieldValue = new HashMap<>();
    /**
     * Public static, so it holds the field last passed to pickObject and is shared by every
     * instance of this screen.
     */
    public static CustomField AllCustomField;
    private List<Component> mAllComponentArrayList = new ArrayList<>();
    private String TAG = getClass().getSimpleName();
    /**
     * Per-expense component values and editable flags; getValueOfThatComponent and
     * isComponentEditable look components up here by id.
     */
    private ArrayList<AllowanceComponent> allowanceComponentArrayList;
    private AllowanceComponentBinding componentBinding;
    DeclareeRepo declareeRepo;
    Currency currency;
    private long organizationId = 0;
    /**
     * Tags last shown at levels 1 and 2; onActivityResult compares a new pick against them to
     * decide whether lower levels must be cleared.
     */
    private Tags mTag1temp, mTag2temp;
    /**
     * Components switched on, split by type; all three lists are written as expense-component
     * mappings on save, and only the addition and deduction lists feed finalCalculations.
     */
    private ArrayList<Component> additionComponents = new ArrayList<>();
    private ArrayList<Component> deductionComponents = new ArrayList<>();
    private ArrayList<Component> typeZeroComponents = new ArrayList<>();
    private Settings mSettings;
    private double baseValue = 0;
    private double finalBaseValue = 0;
    private Organization mOrganization;
    private NumberFormat numberFormat = null;
    private Report mReport;
    private boolean validation = true;
    private LaunchBarcodeScanner scanner;
    /**
     * Text view passed in by launchBarcodeScanner; onActivityResult writes the scanned value into
     * it.
     */
    private TextView barcodeView;

    @Override
    protected void onResume() {
        // Re-checks the lock screen and re-reads the number format on every resume, so amounts
        // formatted afterwards use the current setting.
        super.onResume();
        Utils.openLockScreen(this);
        numberFormat = Utils.getNumberFormat(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles back, delete and save; each case ends at the super call so the base class still
        // sees the item.
        switch (item.getItemId()) {
            case android.R.id.home:
                Utils.crashlyticsLog("ALLOWANCE Back option");
                finish();
                break;
            case R.id.action_delete:
                // Delete needs a network connection because a server-known expense is removed on
                // the server first.
                if (!NetworkUtils.isOnline(this)) {
                    Utils.showToastMsgShort(mContext, R.string.no_internet);
                } else {
                    deleteDialog();
                }
                break;

            case R.id.action_save:
                // Custom fields are checked before tags, and the && stops at the first failure, so
                // at most one of their error dialogs appears per tap.
                if (validateCustomField() && validateTags()) {
                    if (validateCategory()) {
                        // Clearing the status on the edited expense before it is written.
                        mExpense.setStatus(null);
                        // A missing category or tag is stored as id 0 together with a null object,
                        // so the stored id and object always agree.
                        if (mCategory != null) {
                            mExpense.setCategory(mCategory);
                            mExpense.setCategoryId(mCategory.getId());
                        } else {
                            mExpense.setCategory(null);
                            mExpense.setCategoryId(0L);
                        }

                        if (mTag1 != null) {
                            mExpense.setTagId(mTag1.getId());
                            mExpense.setTag1(mTag1);
                        } else {
                            mExpense.setTagId(0L);
                            mExpense.setTag1(null);
                        }
                        if (mTag2 != null) {
                            mExpense.setTag2Id(mTag2.getId());
                            mExpense.setTag2(mTag2);
                        } else {
                            mExpense.setTag2Id(0L);
                            mExpense.setTag2(null);
                        }

                        if (mTag3 != null) {
                            mExpense.setTag3Id(mTag3.getId());
                            mExpense.setTag3(mTag3);
                        } else {
                            mExpense.setTag3Id(0L);
                            mExpense.setTag3(null);
                        }
                        // Existing mappings for this hash are removed first, so a component
                        // switched off since the last save leaves no mapping behind.
                        DeclareeRepo.getInstance().getExpenseComponentMappingRepo().removeExpenseMapping(mExpense.getHash());
                        // Value and amount both take the switch-driven total; if no switch was
                        // toggled this is still the stored amount read in onCreate.
                        mExpense.setValue(mCalculatedAllowance);
                        mExpense.setAmount(mCalculatedAllowance);
                        mExpense.setReportId(TripViewAct.getReport().getId());
                        mExpense.setLocalReportId(TripViewAct.getReport().getLocal_id());
                        mExpense.setReport(TripViewAct.getReport());

                        // A positive server id means the expense is already known on the server,
                        // so mode 2 is passed; a local-only expense is written with mode 0.
                        if (mExpense.getExpenseId() > 0) {
                            declareeRepo.getExpenseRepo().updateExpenseWithHash(mExpense, 2);
                        } else {
                            declareeRepo.getExpenseRepo().updateExpenseWithHash(mExpense, 0);
                        }

                        // Mappings are inserted after the expense row is written; every selected
                        // allowance-type, addition and deduction component gets one row keyed by
                        // the expense hash.
                        for (Component component : typeZeroComponents) {
                            ExpenseComponentMapping expenseComponentMapping = new ExpenseComponentMapping(mExpense.getHash(), component.getId());
                            DeclareeRepo.getInstance().getExpenseComponentMappingRepo().insertOrReplaceExpenseComponentMapping(expenseComponentMapping);
                        }
                        for (Component component : additionComponents) {
                            ExpenseComponentMapping expenseComponentMapping = new ExpenseComponentMapping(mExpense.getHash(), component.getId());
                            DeclareeRepo.getInstance().getExpenseComponentMappingRepo().insertOrReplaceExpenseComponentMapping(expenseComponentMapping);
                        }
                        for (Component component : deductionComponents) {
                            ExpenseComponentMapping expenseComponentMapping = new ExpenseComponentMapping(mExpense.getHash(), component.getId());
                            DeclareeRepo.getInstance().getExpenseComponentMappingRepo().insertOrReplaceExpenseComponentMapping(expenseComponentMapping);
                        }

                        // These static flags tell the trip screen, the main screen and the
                        // allowance list to refresh their totals and sync after this screen
                        // closes.
                        TripViewAct.UPDATE_REPORT_AMOUNT = 1;
                        // Custom field values are saved after the expense so they can take its
                        // local and server ids.
                        saveCustomFieldValues(mExpense);
                        Utils.showToastMsgShort(mContext, R.string.saved);
                        MainActivity.expenseServiceCallCount = 1;
                        DailyAllowanceFrag.SYNC_MODE = 1;

                        finish();

                    } else {
                        // Reached only when the compensation requires a category and none is set;
                        // see validateCategory.
                        ErrorDialogs.showAlertDialog(mContext, getString(R.string.error_only), getString(R.string.Select_a_category));
                    }
                }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a yes/no confirmation; the answer arrives in onPositiveButtonClick or
     * onNegativeButtonClick, which this activity implements.
     */
    private void deleteDialog() {
        MessageDialog message = new MessageDialog.Builder()
                .setTitle(getString(R.string.are_you_sure))
                .setMessage(getString(R.string.delete_daily_allowance))
                .setPositiveButton(getString(R.string.yes))
                .setNegativeButton(getString(R.string.no))
                .build();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(message, "");
        // commitAllowingStateLoss lets the dialog be added even if the activity state has already
        // been saved, at the cost of not restoring it.
        ft.commitAllowingStateLoss();
    }

    /**
     * Simple one-button alert used by validateCustomField to name the field that is empty or
     * invalid.
     */
    public void showAllowanceIncompleteDialog(String msg) {
        AlertDialog.Builder allowanceErrorDialog = new AlertDialog.Builder(this);
        allowanceErrorDialog.setTitle(R.string.custom_error_allowance).
                setMessage(msg).
                setNeutralButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
        AlertDialog alert = allowanceErrorDialog.create();
        alert.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Every picker result needs RESULT_OK; any other result code is checked only for the
        // barcode case.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case Constants.CATEGORY_CODE://category picker
                    // The returned category is reloaded from the repository by id so the full
                    // stored record is used; if the reload throws, the object from the intent is
                    // kept.
                    mCategory = (Categories) intent.getSerializableExtra("result");
                    try {
                        mCategory = DeclareeRepo.getInstance().getCategoryRepo().getCategory(mCategory.getId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    setupCategory(mCategory);
                    break;
                case Constants.TAG1_CODE:
                    mTag1 = (Tags) intent.getSerializableExtra("result");
                    // Clearing level 1 also clears levels 2 and 3, because lower levels only make
                    // sense under a chosen parent.
                    if (mTag1 == null) {
                        mTag2 = null;
                        mTag3 = null;
                    }
                    // A different level-1 tag than the one last shown drops the lower levels;
                    // picking the same tag again keeps them. Example: tag1temp id 7, new pick id
                    // 9, so tag2 and tag3 become null.
                    if (mTag1 != null && mTag1temp != null
                            && !mTag1temp.getId().equals(mTag1.getId())) {
                        mTag2 = null;
                        mTag3 = null;
                    }

                    setupTags(mTag1, mTag2, mTag3);

                    break;
                case Constants.TAG2_CODE:
                    mTag2 = (Tags) intent.getSerializableExtra("result");

                    // Same cascade one level down: clearing or changing level 2 drops level 3.
                    if (mTag2 == null) {
                        mTag3 = null;
                    }
                    if (mTag2 != null && mTag2temp != null) {
                        if (!mTag2temp.getId().equals(mTag2.getId())) {
                            mTag3 = null;
                        }
                    }

                    setupTags(mTag1, mTag2, mTag3);
                    break;
                case Constants.TAG3_CODE:
                    mTag3 = (Tags) intent.getSerializableExtra("result");
                    setupTags(mTag1, mTag2, mTag3);

                    break;
                case Constants.CUSTOM_FIELD_CODE:
                    CustomFieldOptions customFields = (CustomFieldOptions) intent.getSerializableExtra("result");
                    long cusFieldId = intent.getLongExtra("cus_field_id", 0);
                    // A server id above zero means a real option was chosen: it is stored as JSON
                    // and the child field values under this field are cleared, since children
                    // depend on the option.
                    if (customFields.getServerId() > 0) {
                        putCustomFieldOptionValue(customFields.getFieldId(), customFields);
                        resetChildValue(customFields.getFieldId());
                    } else {
                        // Otherwise the choice is treated as clearing the field: any saved value
                        // for this expense is deleted when the expense has a local id, and the map
                        // entry is set to "null" and then removed under the option's field id.
                        if (mExpense != null && !(mExpense.getExpenseLocalId() == 0)) {
                            declareeRepo.getCustomFieldValueRepo().deleteValueByExpense(mExpense.getExpenseLocalId(), cusFieldId);
                        }
                        putCustomFieldOptionValue(cusFieldId, null);
                        customeFieldValue.remove(customFields.getFieldId());
                    }

                    // The field list is rebuilt because the selected option decides which child
                    // fields appear.
                    setupCustomFields();
                    break;
            }

        } else {
            // A barcode scan is recognised by result code 10000, regardless of request code, and
            // its text goes into the view remembered by launchBarcodeScanner.
            if (resultCode == 10000) {
                barcodeView.setText(Utils.getBarcodeValue(intent));
            }
        }

        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.allowance_view_menu, menu);
        MenuItem save = menu.findItem(R.id.action_save);
        MenuItem delete = menu.findItem(R.id.action_delete);
        // Save and delete are offered only while the report can still be edited.
        if (expenseCanEdit()) {
            save.setVisible(true);
            delete.setVisible(true);
        } else {
            save.setVisible(false);
            delete.setVisible(false);
        }

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * True only for a report in the open or rejected state; a null report throws inside the try
     * and leaves the result false.
     */
    private boolean expenseCanEdit() {
        boolean canEdit = false;
        try {
            canEdit = ((mReport.getState() == Constants.ReportStatusOpen) || (mReport.getState() == Constants.ReportStatusRejected)) ? true : false;
        } catch (Exception e) {

        }

        return canEdit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar colour comes from a static on MainActivity, so it follows whatever colour
        // that screen last set.
        binding = DataBindingUtil.setContentView(this, R.layout.act_allowance_view);
        binding.toolbar.toolbar.setBackgroundColor(MainActivity.colorPrimary);
        setSupportActionBar(binding.toolbar.toolbar);

        scanner = this;
        mContext = this;
        numberFormat = Utils.getNumberFormat(this);
        declareeRepo = DeclareeRepo.getInstance();
        try {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        try {
            getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTitle(getString(R.string.daily_allowance));
        // The report is taken from the static on TripViewAct; if it is null here, it is reloaded
        // below from the expense and written back to that static.
        mReport = TripViewAct.getReport();
        organizationId = Preferences.getSelectedOrganization(mContext);
        mOrganization = Helper.getOrganization(organizationId);
        mSettings = Helper.getSettings(mContext);
        // onClickSetup needs mSettings, so settings are loaded first.
        onClickSetup();
        Utils.setupBackgroundColor(binding.svBackground);
        Utils.changeStatusBarColor(getWindow());

        // All loading happens only when the launching intent carries the "trip" extra; otherwise
        // the screen keeps the empty Expense from the field initialiser.
        if (getIntent().hasExtra("trip")) {

            // The expense id is saved in preferences whenever one is passed, so a relaunch without
            // the id (for example after the process is recreated) reloads the same allowance.
            long expenseId = getIntent().getLongExtra(mContext.getString(R.string.expense), 0);
            if (expenseId != 0) {
                Preferences.setLongInPreference(mContext, "allowance_id", expenseId);
            } else {
                expenseId = Preferences.getLongFromPreference(mContext, "allowance_id");
            }

            mExpense = declareeRepo.getExpenseRepo().getExpense(expenseId);

            if (mReport == null && mExpense != null) {
                mReport = declareeRepo.getReportRepo().getReportData(mExpense.getLocalReportId());
                TripViewAct.report = mReport;
            }
            // Without a stored expense or its hash nothing can be loaded or mapped, so the user is
            // told to refresh and the screen closes.
            if (mExpense == null || mExpense.getHash() == null) {
                Utils.showToastMsgShort(Utils.context, R.string.refresh_allowance);
                onBackPressed();
                return;
            }
            //IMP: fetching all allowance components
            allowanceComponentArrayList = DeclareeRepo.getInstance().getAllowanceComponentRepo().getAllowanceComponents(mExpense.getHash());
            // All components available for this expense's compensation type; the nested loop below
            // marks those that already have a saved mapping for this expense as selected.
            mAllComponentArrayList = DeclareeRepo.getInstance().getComponentRepo().getAllComponentsOfCompensationType(mExpense.getCompensation_id());
            //IMP: fetch all saved components
            ArrayList<Component> arrayList = DeclareeRepo.getInstance().getComponentRepo().getAllComponentsOfExpense(mExpense.getHash());
            for (Component component1 : mAllComponentArrayList) {
                for (Component component2 : arrayList) {
                    if (component1.getId().longValue() == component2.getId().longValue()) {
                        component1.setSelected(true);
                    }
                }
            }
            mTag1 = mExpense.getTag1();
            mTag2 = mExpense.getTag2();
            mTag3 = mExpense.getTag3();
            // Remember the loaded tags so a later pick can be compared against them.
            mTag1temp = mTag1;
            mTag2temp = mTag2;

            if (mExpense.getCategory() != null) {
                mCategory = mExpense.getCategory();
            }
            // An unknown or missing currency code makes Currency.getInstance throw, and the amount
            // is then shown in euros.
            try {
                String currencyType = mExpense.getCurrency();
                currency = Currency.getInstance(currencyType);
            } catch (Exception e) {
                currency = Currency.getInstance("EUR");
                e.printStackTrace();
            }

            // Selected allowance-type components have no switch; they are kept in
            // typeZeroComponents so save maps them again.
            List<Long> tempComponents = new ArrayList<>();
            for (Component component : mAllComponentArrayList) {
                if (component.getType() == Constants.ALLOWANCE && component.isSelected()) {
                    typeZeroComponents.add(component);
                    tempComponents.add(component.getId());
                }
            }

            //IMP: compensation
            if (mReport != null) {
                // The compensation row is shown only when the report has more than one daily
                // allowance rate, since with one rate there is nothing to tell apart.
                if (declareeRepo.getCompensationTypeRepo().reportHasMoreThanOneDARatesDailyAllowance(mReport.getId())) {
                    //more than one DAR for daily allowance
                    binding.llCompensationHolder.setVisibility(View.VISIBLE);
                    String compensation_name = mExpense.getCompensation().getName();
                    // If the expense carries no compensation name, it is looked up among the
                    // organisation's type-1 compensation types with the same id.
                    if (compensation_name == null || compensation_name.trim().equalsIgnoreCase("")) {
                        for (CompensationType compensationType : mOrganization.getCompensation_types()) {
                            if (compensationType.getType() == 1) {
                                if (mExpense.getCompensation_id().equals(compensationType.getId()))
                                    compensation_name = compensationType.getName();
                            }
                        }
                    }
                    binding.tvCompensation.setText(compensation_name);
                } else {
                    binding.llCompensationHolder.setVisibility(View.GONE);
                }
            } else {
                binding.llCompensationHolder.setVisibility(View.GONE);
            }

            if (mAllComponentArrayList != null && mAllComponentArrayList.size() > 0) {
                //IMP: Allowance compensation components (Addition & deduction) IF EXIST

                ArrayList<Component> deductionType = new ArrayList<>();
                ArrayList<Component> additionType = new ArrayList<>();
                // Starts from the base amount stored for this expense hash, falling back to the
                // expense amount.
                finalBaseValue = baseValue = getBaseAmount(mExpense);
                for (Component component1 : mAllComponentArrayList) {
                    if (component1.getType() == Constants.DEDUCTION) {
                        deductionType.add(component1);
                        if (component1.isSelected()) {
                            baseValue = baseValue - getValueOfThatComponent(component1);
                        }
                    } else if (component1.getType() == Constants.ADDITION) {
                        additionType.add(component1);
                        if (component1.isSelected()) {
                            baseValue = baseValue - getValueOfThatComponent(component1);
                        }
                    }
                }
                // The component section and each heading appear only when at least one component
                // of that kind exists.
                if (additionType.size() > 0 || deductionType.size() > 0) {
                    binding.includeAllowance.llComponents.setVisibility(View.VISIBLE);
                    LinearLayout deduction = (LinearLayout) getLayoutInflater().inflate(R.layout.single_text_layout, null);
                    TextView ded_title = deduction.findViewById(R.id.single_TextView);
                    ded_title.setText(R.string.deductions);
                    if (deductionType.size() > 0) {
                        binding.includeAllowance.llComponents.addView(deduction);
                    }
                    // count runs across both loops, so every switch in the section gets its own
                    // view id.
                    int count = 0;
                    for (Component component : deductionType) {
                        LinearLayout componentLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.component_layout, null);
                        TextView text = componentLayout.findViewById(R.id.switch_text);
                        SwitchCompat sw = componentLayout.findViewById(R.id.switch_button);
                        sw.setPadding(20, 8, 20, 8);
                        sw.setTextSize(20);
                        sw.setId(count++);

                        // A switch starts checked for a component that already has a mapping, and
                        // that component is put in the matching selection list so an unchanged
                        // save keeps it.
                        if (component.isSelected()) {
                            sw.setChecked(true);
                            if (!deductionComponents.contains(component)) {
                                deductionComponents.add(component);
                                tempComponents.add(component.getId());
                            }
                        }
                        // Only components marked editable for this expense get a working switch;
                        // others are shown disabled in their saved state.
                        if (isComponentEditable(component, allowanceComponentArrayList)) {
                            sw.setEnabled(true);
                            // On a locked report an editable switch is still enabled but not
                            // clickable, so it looks active but cannot be toggled.
                            if (!expenseCanEdit()) {
                                sw.setClickable(false);
                            }
                            sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton completeButton, boolean isChecked) {
                                    // The contains checks stop a repeated event from adding a
                                    // component twice or recomputing needlessly.
                                    if (isChecked) {
                                        if (!deductionComponents.contains(component)) {
                                            deductionComponents.add(component);
                                            mCalculatedAllowance = finalCalculations(mExpense, additionComponents, deductionComponents);
                                        }
                                    } else {
                                        if (deductionComponents.contains(component)) {
                                            deductionComponents.remove(component);
                                            mCalculatedAllowance = finalCalculations(mExpense, additionComponents, deductionComponents);
                                        }
                                    }
                                    // The amount is shown as currency symbol, a space, then the
                                    // value formatted with the currency's decimals.
                                    try {
                                        binding.tvAmount.setText(currency.getSymbol() + " " + String.format("%s",
                                                Utils.setDecimal(currency.getCurrencyCode(), numberFormat).format(mCalculatedAllowance)));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } else {
                            sw.setEnabled(false);
                        }
                        text.setText(component.getName());
                        binding.includeAllowance.llComponents.addView(componentLayout);
                    }
                    LinearLayout addition = (LinearLayout) getLayoutInflater().inflate(R.layout.single_text_layout, null);
                    TextView add_title = addition.findViewById(R.id.single_TextView);
                    add_title.setText(R.string.additions);
                    if (additionType.size() > 0) {
                        binding.includeAllowance.llComponents.addView(addition);
                    }
                    // Same switch setup as the deductions above, feeding additionComponents
                    // instead.
                    for (Component component : additionType) {
                        LinearLayout componentLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.component_layout, null);
                        TextView text = componentLayout.findViewById(R.id.switch_text);
                        SwitchCompat sw = componentLayout.findViewById(R.id.switch_button);
                        sw.setPadding(20, 8, 20, 8);
                        sw.setTextSize(20);
                        sw.setId(count++);
                        if (component.isSelected()) {
                            sw.setChecked(true);
                            if (!additionComponents.contains(component)) {
                                additionComponents.add(component);
                                tempComponents.add(component.getId());
                            }
                        }
                        if (isComponentEditable(component, allowanceComponentArrayList)) {
                            sw.setEnabled(true);
                            if (!expenseCanEdit()) {
                                sw.setClickable(false);
                            }
                            sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton completeButton, boolean isChecked) {
                                    if (isChecked) {
                                        if (!additionComponents.contains(component)) {
                                            additionComponents.add(component);
                                            mCalculatedAllowance = finalCalculations(mExpense, additionComponents, deductionComponents);
                                        }
                                    } else {
                                        if (additionComponents.contains(component)) {
                                            additionComponents.remove(component);
                                            mCalculatedAllowance = finalCalculations(mExpense, additionComponents, deductionComponents);
                                        }
                                    }
                                    try {
                                        binding.tvAmount.setText(String.format("%s %s", currency.getSymbol(), String.format("%s",
                                                Utils.setDecimal(currency.getCurrencyCode(), numberFormat).format(mCalculatedAllowance))));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } else {
                            sw.setEnabled(false);
                        }
                        text.setText(component.getName());
                        binding.includeAllowance.llComponents.addView(componentLayout);
                    }
                }

            }
            // Until a switch is toggled, the amount to save is the one already stored.
            mCalculatedAllowance = mExpense.getAmount();
            String region = "";

            String country = "";
            // The region reads "city, country" when both exist, otherwise whichever one is
            // present; with neither, the text is left empty.
            if (mExpense.getRegion() != null) {
                if (mExpense.getRegion().getCity() != null) {
                    region = mExpense.getRegion().getCity();
                }
                if (mExpense.getRegion().getCountry() != null) {
                    if (mExpense.getRegion().getCity() != null) {
                        country = mExpense.getRegion().getCountry();
                        region = region + ", " + country;
                    } else {
                        region = mExpense.getRegion().getCountry();
                    }
                }
                binding.tvRegion.setText(String.format("%s", region));
            }
            try {
                binding.tvAmount.setText(String.format(currency.getSymbol() + " %s", String.format("%s",
                        Utils.setDecimal(currency.getCurrencyCode(), numberFormat).format(mExpense.getAmount()))));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The stay line is the expense date, two spaces, then the stay start and end
                // joined by "--".
                binding.tvStay.setText(String.format(formatISOtoDateTime(mExpense.getExpense_date()) + "  %s--%s", mExpense.getStay_from(), mExpense.getStay_toView()));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        KeyboardUtils.hideKeyboard(this);
        try {
            // setupTags and setupCategory can throw on a missing compensation, so each is wrapped
            // and the rest of onCreate still runs; setupCategory also builds the custom fields.
            setupTags(mTag1, mTag2, mTag3);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            setupCategory(mCategory);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // On a locked report the tag holders and the custom field container are disabled.
        if (!expenseCanEdit()) {
            binding.includeAllowance.llTag1Holder.setEnabled(false);
            binding.includeAllowance.llTag2Holder.setEnabled(false);
            binding.includeAllowance.llTag3Holder.setEnabled(false);
            binding.includeAllowance.llCustomFiledHolderALL.setEnabled(false);
        }
    }

    /**
     * Without one-tag-per-report all three tag rows are clickable; with it, the levels up to the
     * per-report check level are locked by hiding their arrow and giving them no listener.
     */
    private void onClickSetup() {
        if (!mSettings.isOne_tag_per_report()) {
            binding.includeAllowance.llTag1Holder.setOnClickListener(this);
            binding.includeAllowance.llTag2Holder.setOnClickListener(this);
            binding.includeAllowance.llTag3Holder.setOnClickListener(this);

            binding.includeAllowance.imgTag1Down.setVisibility(View.VISIBLE);
            binding.includeAllowance.imgTag2Down.setVisibility(View.VISIBLE);
            binding.includeAllowance.imgTag3Down.setVisibility(View.VISIBLE);

        } else {
            // Example: check level 1 locks tag 1 and leaves tags 2 and 3 pickable; level 3 only
            // hides the arrows. A value outside 1 to 3 leaves every tag row without a listener.
            if (mSettings.getTag_level_check_per_report() == 1) {
                binding.includeAllowance.imgTag1Down.setVisibility(View.GONE);
                binding.includeAllowance.llTag2Holder.setOnClickListener(this);
                binding.includeAllowance.llTag3Holder.setOnClickListener(this);

            } else if (mSettings.getTag_level_check_per_report() == 2) {
                binding.includeAllowance.imgTag1Down.setVisibility(View.GONE);
                binding.includeAllowance.imgTag2Down.setVisibility(View.GONE);
                binding.includeAllowance.llTag3Holder.setOnClickListener(this);

            } else if (mSettings.getTag_level_check_per_report() == 3) {
                binding.includeAllowance.imgTag1Down.setVisibility(View.GONE);
                binding.includeAllowance.imgTag2Down.setVisibility(View.GONE);
                binding.includeAllowance.imgTag3Down.setVisibility(View.GONE);

            }
        }
        // The category row always gets a listener; setupCategory decides whether it is visible.
        binding.includeAllowance.llCategoryHolder.setOnClickListener(this);
    }

    /**
     * Uses the base amount saved for this expense hash when one exists, otherwise the expense's
     * own amount.
     */
    private double getBaseAmount(Expense expense) {
        double amount = 0;
        try {
            if (expense != null) {
                AllowanceAmount allowanceAmount = declareeRepo.getAllowanceAmountRepo().getAllowanceAmount(expense.getHash());
                if (allowanceAmount != null) {
                    amount = allowanceAmount.getBaseAmount();
                } else {
                    amount = expense.getAmount();
                }
            } else {
                amount = expense.getAmount();
            }
        } catch (Exception e) {
            e.printStackTrace();
            amount = expense.getAmount();
        }
        return amount;
    }

    /**
     * Base amount plus the value of every switched-on addition and deduction. Both lists are
     * summed the same way, so a component lowers the total only when its stored value is negative.
     * Example: base 40, addition 5, deduction -10 gives 35.
     */
    private double finalCalculations(Expense expense, ArrayList<Component> additionComponents, ArrayList<Component> deductionComponents) {
        double value = getBaseAmount(expense);
        for (Component component : additionComponents) {
            value = value + getValueOfThatComponent(component);
        }
        for (Component component : deductionComponents) {
            value = value + getValueOfThatComponent(component);
        }
        try {
            // Rounds by formatting with the currency's decimals and parsing back; when the
            // formatted text cannot be parsed, the unrounded sum is kept.
            value = Double.parseDouble(Utils.setDecimal(currency.getCurrencyCode(), numberFormat).format(value));
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        }
        // The total is clamped at zero. Example: base 20, deduction -30 gives -10, returned as 0.
        if (value <= 0) {
            return 0;
        } else {
            return value;
        }
    }

    /**
     * Returns the value of the allowance component with the same id, or 0 when the expense has
     * none for it.
     */
    private double getValueOfThatComponent(Component component) {
        for (AllowanceComponent allowanceComponent : allowanceComponentArrayList) {
            if (allowanceComponent.getId().equals(component.getId())) {
                return allowanceComponent.getValue();
            }
        }
        return 0;
    }

    /**
     * The parameters shadow the fields: the parameters drive the labels, while the this.
     * assignments clear the fields that save reads.
     */
    private void setupTags(Tags mTag1, Tags mTag2, Tags mTag3) {
        // Tag rows appear only when the expense's compensation enables tags; otherwise all three
        // are hidden and cleared.
        if (mExpense != null && mExpense.getCompensation() != null && mExpense.getCompensation().isTag_enabled()) {
            // A proof-required notice is shown when the level-1 or level-2 tag requires proof.
            if ((mTag1 != null && mTag1.isProof_required()) || (mTag2 != null && mTag2.isProof_required())) {
                Helper.showMessage(findViewById(R.id.show_msg), getText(R.string.proof_req_msg), 1);
            }
            // With fewer than 600 tags in the organisation and none stored locally there is
            // nothing to pick, so the rows are hidden and cleared.
            if (mOrganization.getTags_count() < 600 && DeclareeRepo.getInstance().getTagsRepo().getTagsCount(Preferences.getSelectedOrganization(mContext)) <= 0) {
                binding.includeAllowance.llTag1Holder.setVisibility(View.GONE);
                binding.includeAllowance.llTag2Holder.setVisibility(View.GONE);
                binding.includeAllowance.llTag3Holder.setVisibility(View.GONE);
                this.mTag1 = null;
                this.mTag3 = null;
                this.mTag2 = null;
            } else {
                binding.includeAllowance.llTag1Holder.setVisibility(View.VISIBLE);
                mTag1Title = Utils.getTagTitle(mOrganization, Constants.TAGLEVEL1);
                binding.includeAllowance.tvTag1Title.setText(mTag1Title);
                if (mTag1 != null) {
                    mTag1temp = mTag1;
                    binding.includeAllowance.tvTag1.setText(mTag1.getName());
                } else {
                    binding.includeAllowance.tvTag1.setText(getString(R.string.None));
                    this.mTag1 = null;
                }
                // Level 2 is shown only under a level-1 tag that has children and when the
                // organisation defines at least two levels; level 3 follows the same rule one
                // level down.
                if (mTag1 != null && mTag1.isHas_children() && mOrganization.getTag_levels().size() > 1) {
                    binding.includeAllowance.llTag2Holder.setVisibility(View.VISIBLE);
                    mTag2Title = Utils.getTagTitle(mOrganization, Constants.TAGLEVEL2);
                    binding.includeAllowance.tvTag2Title.setText(mTag2Title);
                    if (mTag2 != null) {
                        mTag2temp = mTag2;
                        binding.includeAllowance.tvTag2.setText(mTag2.getName());
                    } else {
                        binding.includeAllowance.tvTag2.setText(getString(R.string.None));
                        this.mTag2 = null;
                    }
                    binding.includeAllowance.llTag1Holder.setVisibility(View.VISIBLE);
                    if (mTag2 != null && mTag2.isHas_children() && mOrganization.getTag_levels().size() > 2) {
                        mTag3Title = Utils.getTagTitle(mOrganization, Constants.TAGLEVEL3);
                        binding.includeAllowance.tvTag3Title.setText(mTag3Title);
                        if (mTag3 != null) {
                            binding.includeAllowance.tvTag3.setText(mTag3.getName());
                        } else {
                            binding.includeAllowance.tvTag3.setText(getString(R.string.None));
                            this.mTag3 = null;
                        }
                        binding.includeAllowance.llTag3Holder.setVisibility(View.VISIBLE);
                        binding.includeAllowance.llTag3Holder.setEnabled(true);
                    } else {
                        binding.includeAllowance.llTag3Holder.setVisibility(View.GONE);
                        this.mTag3 = null;
                    }

                } else {
                    binding.includeAllowance.llTag2Holder.setVisibility(View.GONE);
                    binding.includeAllowance.llTag3Holder.setVisibility(View.GONE);
                    this.mTag2 = null;
                    this.mTag3 = null;
                }
                binding.includeAllowance.llTag1Holder.setVisibility(View.VISIBLE);
            }
        } else {
            binding.includeAllowance.llTag1Holder.setVisibility(View.GONE);
            binding.includeAllowance.llTag2Holder.setVisibility(View.GONE);
            binding.includeAllowance.llTag3Holder.setVisibility(View.GONE);
            this.mTag1 = null;
            this.mTag3 = null;
            this.mTag2 = null;
        }
        // A fixed tag hides all rows after the logic above but keeps the tag values, so save still
        // writes them.
        if (mExpense.getCompensation().isTag_fixed()) {
            binding.includeAllowance.llTag1Holder.setVisibility(View.GONE);
            binding.includeAllowance.llTag2Holder.setVisibility(View.GONE);
            binding.includeAllowance.llTag3Holder.setVisibility(View.GONE);
        }
    }

    /**
     * Turns an ISO timestamp such as 2021-03-05T00:00:00 into 05 Mar 2021 in the app's locale. If
     * parsing fails the date stays null and format throws, and the caller's try then leaves the
     * stay text unset.
     */
    private String formatISOtoDateTime(String givenDate) {
        String outputPattern = "dd MMM yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Helper.getLocale(mContext));
        Date date = null;
        try {
            date = inputFormat.parse(givenDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Helper.getLocale(mContext));
        return outputFormat.format(date);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Rebuilds the custom field views from scratch, passing mode 2 to the adapter for an editable
     * report and mode 1 otherwise.
     */
    public void populateCustomFields() {
        binding.includeAllowance.llCustomFiledHolderALL.removeAllViews();
        ExpenseCustomFieldAdapter ad;
        if (expenseCanEdit()) {
            ad = new ExpenseCustomFieldAdapter(customFields, customeFieldValue, this, this, 2, scanner);
        } else {
            ad = new ExpenseCustomFieldAdapter(customFields, customeFieldValue, this, this, 1, scanner);
        }

        // The container is only switched to visible here; nothing in this method hides it when
        // there are no fields.
        if (ad.getCount() > 0) {
            binding.includeAllowance.llCustomFiledHolderALL.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < ad.getCount(); i++) {
            // The adapter's views are added straight to a LinearLayout, so one view is created per
            // field with no recycling.
            binding.includeAllowance.llCustomFiledHolderALL.addView(ad.getView(i, binding.includeAllowance.llCustomFiledHolderALL, null));
        }
    }

    @Override
    public void pickObject(CustomField customFieldPAram) {
        Intent object = new Intent(mContext, ObjectPicker.class);
        object.putExtra("type", 4);
        object.putExtra("custom_field", Constants.CUSTOM_FIELD_CODE);
        AllCustomField = customFieldPAram;
        startActivityForResult(object, Constants.CUSTOM_FIELD_CODE);

    }

    @Override
    public void showKeyborad() {
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Text edits go straight into the shared map under the field's server id; nothing is written
     * to the database until save.
     */
    @Override
    public void onValueChange(CustomField customField, String value) {
        customeFieldValue.put(customField.getServerId(), value);
    }

    /**
     * Sets up the custom fields list
     */
    private void setupCustomFields() {

        // Clears the list and rebuilds it from the parent fields that fit the current category, or
        // category 0 when none is set.
        customFields.clear();
        CustomFieldRepo repoCustomField = DeclareeRepo.getInstance().getCustomFieldRepo();
        List<CustomField> list = repoCustomField.getParentFieldsWithCategory(organizationId, 1, mCategory != null ? mCategory.getId() : 0);

        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // An option field with no options is skipped, because nothing could be chosen in
                // it.
                if (list.get(i).getType() == 1) {
                    if (list.get(i).getOptions() != null && list.get(i).getOptions().size() > 0) {
                        addCustomField(list.get(i));
                    }
                } else {
                    addCustomField(list.get(i));
                }

            }
        }
        populateCustomFields();
    }

    /**
     * Adds one field and, for an option field, recurses into the child fields of its selected
     * option, so children follow their parent in the list.
     */
    private void addCustomField(CustomField customField) {
        customFields.add(customField);
        CustomFieldValue customFieldValue = declareeRepo.getCustomFieldValueRepo().getExpenseCustomFieldValue(mExpense.getExpenseLocalId(), customField.getServerId());
        // For option fields the value already in the map wins, then the saved value for this
        // expense, then the field's default option when its server id is above zero.
        if (customField.getType() == 1) {
            if (customFieldValue != null) {
                if (!customeFieldValue.containsKey(customField.getServerId())) {
                    putCustomFieldOptionValue(customField.getServerId(), customFieldValue.getOption());
                }
            } else {
                if (!customeFieldValue.containsKey(customField.getServerId())) {
                    if (customField.getDefault_option() != null && customField.getDefault_option().getServerId() > 0) {
                        putCustomFieldOptionValue(customField.getServerId(), customField.getDefault_option());
                    }
                }
            }

            // Child fields depend on the option now in the map, so this read happens after the
            // default has been applied.
            CustomFieldOptions selectedOption = getCustomFieldOptionValue(customField.getServerId());
            if (selectedOption != null) {
                CustomFieldRepo repoCustomField = declareeRepo.getCustomFieldRepo();
                List<CustomField> list = repoCustomField.getchildFieldsCategory(organizationId, 1, customField.getServerId(), selectedOption, mCategory != null ? mCategory.getId() : 0);

                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        CustomField field = list.get(i);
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
            // For text fields the same order holds: the map value, then a non-null saved value,
            // then the field's own default text when it is not empty.
            if (customFieldValue != null && customFieldValue.getValue() != null) {
                if (!customeFieldValue.containsKey(customField.getServerId())) {
                    customeFieldValue.put(customField.getServerId(), customFieldValue.getValue());
                }
            } else {
                if (!customeFieldValue.containsKey(customField.getServerId())) {
                    if (!TextUtils.isEmpty(customField.getValue())) {
                        customeFieldValue.put(customField.getServerId(), customField.getValue());
                    }
                }
            }
        }

    }

    /**
     * Removes the map values of the child field ids the repository returns for this parent, so
     * stale answers under an old option are not saved.
     */
    public void resetChildValue(Long serverID) {
        List<Long> list = DeclareeRepo.getInstance().getCustomFieldRepo().getChildFieldIds(organizationId, 1, serverID);
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                customeFieldValue.remove(list.get(i));
            }
        }
    }

    /**
     * Stores the option as Gson JSON; a null option is serialised as the text "null", which the
     * save and read paths treat as cleared.
     */
    public void putCustomFieldOptionValue(long fieldId, CustomFieldOptions object) {

        Gson gson = new Gson();
        String jsnObjecString = gson.toJson(object);
        customeFieldValue.put(fieldId, jsnObjecString);

    }

    public CustomFieldOptions getCustomFieldOptionValue(long fieldId) {

        // Returns the option parsed back from JSON; a stored "null" parses to null, as does a
        // missing key.
        if (customeFieldValue.containsKey(fieldId)) {
            Gson gson = new Gson();
            CustomFieldOptions customFieldOptions = gson.fromJson(customeFieldValue.get(fieldId), CustomFieldOptions.class);
            return customFieldOptions;
        }

        return null;

    }

    /**
     * Writes the map values of the fields now in customFields; fields no longer shown are not
     * touched.
     */
    public void saveCustomFieldValues(Expense savedExpense) {

        for (CustomField customField : customFields) {
            String jsonObstring = "";
            try {
                // A field with no map entry throws on trim, which is caught, and the empty string
                // makes the loop skip it.
                jsonObstring = customeFieldValue.get(customField.getServerId()).trim();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(jsonObstring)) {
                CustomFieldValue customFieldValue = declareeRepo.getCustomFieldValueRepo().getExpenseCustomFieldValue(savedExpense.getExpenseLocalId(), customField.getServerId());
                if (customField.getType() == 0) {
                    // "null" is how a cleared option is stored, so it is not written as text.
                    if (jsonObstring.equals("null")) {
                        continue;
                    } else {
                        if (customFieldValue == null) {
                            CustomFieldValue customFieldValue1 = new CustomFieldValue();
                            customFieldValue1.setField_id(customField.getServerId());
                            customFieldValue1.setValue(jsonObstring);
                            if (savedExpense != null) {
                                customFieldValue1.setExpenseIdLocal(savedExpense.getExpenseLocalId());
                                customFieldValue1.setExpenseIdServer(savedExpense.getExpenseId());
                            }
                            customFieldValue1.setUserId(Preferences.getCurrentUser(mContext));
                            // A new value is inserted only for a field with a non-zero server id.
                            if (customField.getServerId() != 0) {
                                declareeRepo.getCustomFieldValueRepo().insertOrUpdate(customFieldValue1, Constants.EXPENSE);
                            }


                        } else {
                            // An existing saved value is updated in place by its local id, keeping
                            // its option id.
                            customFieldValue.setValue(jsonObstring);
                            declareeRepo.getCustomFieldValueRepo().updateValueByLocalId(customFieldValue.getOptionId(), customFieldValue.getValue(), customFieldValue.getId(), customFieldValue.getLocalId());
                        }
                    }
                } else if (customField.getType() == 1) {
                    Gson gson = new Gson();
                    // Parsing "null" gives null, so cleared option fields are skipped rather than
                    // saved.
                    CustomFieldOptions customFieldOptions = gson.fromJson(jsonObstring, CustomFieldOptions.class);
                    if (customFieldOptions == null) {
                        continue;

                    } else {
                        if (customFieldValue == null) {
                            CustomFieldValue customFieldValue1 = new CustomFieldValue();
                            customFieldValue1.setField_id(customField.getServerId());
                            customFieldValue1.setOption(customFieldOptions);
                            if (savedExpense != null) {
                                customFieldValue1.setExpenseIdLocal(savedExpense.getExpenseLocalId());
                                customFieldValue1.setExpenseIdServer(savedExpense.getExpenseId());
                            }
                            customFieldValue1.setUserId(Preferences.getCurrentUser(mContext));
                            if (customField.getServerId() != 0) {
                                declareeRepo.getCustomFieldValueRepo().insertOrUpdate(customFieldValue1, Constants.EXPENSE);
                            }

                        } else {
                            customFieldValue.setOption(customFieldOptions);
                            // For an existing option value the option's server id is passed as the
                            // new option id.
                            declareeRepo.getCustomFieldValueRepo().updateValueByLocalId(customFieldOptions.getServerId(), customFieldValue.getValue(), customFieldValue.getId(), customFieldValue.getLocalId());
                        }

                    }
                }
            }
        }

    }

    /**
     * Checks that every mandatory custom field has a value and that filled values match the field's regex.
     * Shows an error dialog for the failing field and returns false if not.
     */
    public boolean validateCustomField() {
        boolean valid = true;
        boolean isEmpty = true;
        CustomField field = null;
        if (customFields != null && customFields.size() > 0) {
            // The loop does not stop at a failure, so the last failing field is the one named in
            // the dialog, and isEmpty tells whether it was missing or did not match.
            for (CustomField customField : customFields) {
                String jsonObjString = "";
                try {
                    jsonObjString = customeFieldValue.get(customField.getServerId()).trim();
                } catch (Exception e) {
                    e.printStackTrace();
                    jsonObjString = "";
                }
                if (customField.getType() == 0) {
                    if (customField.isRequired()) {
                        // A required text field fails when it has no value; a missing map entry is
                        // read as empty.
                        if (TextUtils.isEmpty(jsonObjString) || jsonObjString.length() < 1) {
                            valid = false;
                            isEmpty = true;
                            field = customField;
                        }


                    }
                    if (jsonObjString == null || jsonObjString.equals("")) {

                    } else if (TextUtils.isEmpty(customField.getRegex())) {
                    } else {
                        // The regex must match the whole text, as String.matches requires.
                        // Example: with the pattern [0-9]{4}, "1234" passes and "12a4" fails as
                        // invalid, not empty.
                        if (!jsonObjString.matches(customField.getRegex())) {
                            valid = false;
                            isEmpty = false;
                            field = customField;
                        }
                    }
                } else if (customField.getType() == 1) {
                    Gson gson = new Gson();
                    CustomFieldOptions customFieldOptions = gson.fromJson(jsonObjString, CustomFieldOptions.class);
                    // A required option field fails on an empty entry, a "null" entry or an option
                    // with server id 0.
                    if (customField.isRequired()) {
                        if (TextUtils.isEmpty(jsonObjString)) {
                            valid = false;
                            isEmpty = true;
                            field = customField;
                        }
                        if (customFieldOptions == null) {
                            valid = false;
                            isEmpty = true;
                            field = customField;
                        } else if (customFieldOptions != null && customFieldOptions.getServerId() == 0) {
                            valid = false;
                            isEmpty = true;
                            field = customField;
                        }
                    }
                    // The regex is applied to the option's value; when no option is set, getValue
                    // throws, which is caught and skips the check.
                    try {
                        if (customFieldOptions.getValue() == null || customField.getRegex() == null || TextUtils.isEmpty(customField.getRegex())) {
                            continue;
                        } else if (customFieldOptions.getValue().matches(customField.getRegex())) {

                        } else {
                            valid = false;
                            isEmpty = false;
                            field = customField;

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // One dialog at most, naming the field: custom_empty for a missing value, invalid_custom
        // for a pattern mismatch.
        if (!valid && field != null)
            if (isEmpty) {
                showAllowanceIncompleteDialog(String.format(getString(R.string.custom_empty), field.getName()));
            } else {
                showAllowanceIncompleteDialog(String.format(getString(R.string.invalid_custom), field.getName()));
            }
        return valid;
    }

    @Override
    public void onClick(View v) {
        // Opens the picker matching the clicked row; the result returns through onActivityResult
        // with the same request code.
        int i = v.getId();
        if (i == R.id.ll_categoryHolder) {
            Utils.pickItem(this, mContext, Constants.CATEGORY_CODE, Constants.CATEGORY_COMPENSATION, null, null, null, false, Preferences.getSelectedOrganization((mContext)), 0L, 0L);
        } else if (i == R.id.ll_tag1Holder) {
            Utils.pickItem(this, mContext, Constants.TAG1_CODE, Constants.TAG_TYPE_COMPENSATION, null, null, null, false, 0L, 0L, 0L);
        } else if (i == R.id.ll_tag2Holder) {
            // Level 2 is picked under the current level-1 tag, and level 3 under the current
            // level-2 tag, so only children of the parent are offered.
            Utils.pickItem(this, mContext, Constants.TAG2_CODE, Constants.TAG_TYPE_COMPENSATION, mTag1, null, null, false, 0L, 0L, 0L);
        } else if (i == R.id.ll_tag3Holder) {
            Utils.pickItem(this, mContext, Constants.TAG3_CODE, Constants.TAG_TYPE_COMPENSATION, null, mTag2, null, false, 0L, 0L, 0L);
        }
    }

    @Override
    public void onPositiveButtonClick(MessageDialog messageAlert) {
        DialogUtils.launchProgress(this, getString(R.string.Loading));
        if (mExpense.getExpenseId() != null && mExpense.getExpenseId() > 0) {
            Call<DeleteResponse> deleteSpecificExpenses = CustomerHttpClientCall.getApi(mContext).deleteSpecificExpense(Preferences.getUserAuthorization(mContext), Preferences.getSelectedOrganization(mContext), mExpense.getExpenseId());

            deleteSpecificExpenses.enqueue(new Callback<DeleteResponse>() {
                @Override
                public void onResponse(Call<DeleteResponse> call, Response<DeleteResponse> response) {
                    // 200, 204 and 404 all lead to local removal; a 404 means the server no longer
                    // has the expense, so the local copy goes too.
                    if (response.code() == 204 || response.code() == 200 || response.code() == 404) {
                        Utils.logLongEvent("Deleted_Expense", "Expense_ID", mExpense.getExpenseId());
                        Utils.crashlyticsLog("Allowance delete option");
                        try {
                            // A local cleanup error shows a toast but still closes the progress
                            // dialog and the screen.
                            deleteAllowanceCode();
                        } catch (Exception e) {
                            Utils.showToastMsgShort(mContext, getString(R.string.error_del_allow));
                            e.printStackTrace();
                        }
                        try {
                            DialogUtils.exitProgress();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        finish();

                    } else {
                        // Any other status only closes the progress dialog; the expense and the
                        // screen stay as they are.
                        try {
                            DialogUtils.exitProgress();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<DeleteResponse> call, Throwable t) {
                    try {
                        DialogUtils.exitProgress();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // On a network failure the progress dialog closes and an error is shown;
                    // nothing local is deleted.
                    Utils.showProxyError(mContext, t.getCause(), t.getMessage(), null);
                }
            });
        } else {
            deleteAllowanceCode();
            try {
                DialogUtils.exitProgress();
            } catch (Exception e) {
                e.printStackTrace();
            }
            finish();

        }
    }

    /**
     * Local removal: the expense by hash, then the report status refresh, then its allowance
     * components and component mappings, and it flags the trip and main screens to refresh.
     */
    private void deleteAllowanceCode() {
        TripViewAct.UPDATE_REPORT_AMOUNT = 1;
        Report report = TripViewAct.getReport();
        declareeRepo.getExpenseRepo().deletedExpenseByHash(mExpense.getHash(), mExpense.getOrganization_id());
        Utils.updateReportStatusByLocalId(report.getLocal_id());
        declareeRepo.getAllowanceComponentRepo().deleteAllowanceComponents(mExpense.getHash());
        DeclareeRepo.getInstance().getExpenseComponentMappingRepo().removeExpenseMapping(mExpense.getHash());
        Utils.showToastMsgShort(mContext, R.string.allowance_removed);
        MainActivity.expenseServiceCallCount = 1;

    }

    @Override
    public void onNegativeButtonClick(MessageDialog messageAlert) {
        messageAlert.dismiss();

    }

    /**
     * A component is editable only when this expense has an allowance component with the same id
     * marked editable; a missing one counts as not editable.
     */
    public boolean isComponentEditable(Component component, List<AllowanceComponent> allowanceComponents) {
        for (AllowanceComponent allowanceComponent : allowanceComponents) {
            if (component.getId().longValue() == allowanceComponent.getId().longValue() && allowanceComponent.isEditable()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void launchBarcodeScanner(TextView barcodeView) {
        try {
            this.barcodeView = barcodeView;
            Intent intent = new Intent(mContext, BarcodeScannerActivity.class);
            startActivityForResult(intent, 10000);
        } catch (Exception e) {
            Utils.looperHandlerToast(this, getString(R.string.scanning_error));
            e.printStackTrace();
        }
    }

    /**
     * Shows the given text in an error dialog fragment; used by validateTags.
     */
    private void showErrorMessage(String title) {
        FragmentManager fm = getSupportFragmentManager();
        ErrorDialogFragments errorDialog = ErrorDialogFragments.newInstance(title);
        errorDialog.show(fm, getString(R.string.scanning_error));
    }

    public boolean validateTags() {

        // Tags are checked only when the compensation enables them and does not fix them.
        if (mExpense != null && mExpense.getCompensation() != null && mExpense.getCompensation().isTag_enabled() && !mExpense.getCompensation().isTag_fixed()) {

            Organization organization = Helper.getOrganization(organizationId);
            if (organization != null) {

                TagLevel level1 = null;
                TagLevel level2 = null;
                TagLevel level3 = null;
                try {
                    if (organization.getTag_levels().size() > 0 && organization.getTag_levels().get(0) != null) {
                        level1 = organization.getTag_levels().get(0);
                        mTag1Title = level1.getName();
                        // With a per-report check level of n, each tag up to level n must equal
                        // the report's tag. Example: level 2 means tags 1 and 2 must match the
                        // report. An exception in one level's block, such as a null tag, skips
                        // only that level's check.
                        if (mReport != null && mSettings.getTag_level_check_per_report() > 0) {
                            if (mReport.getTag1_id().longValue() != mTag1.getId().longValue()) {
                                showErrorMessage(getString(R.string.tag1error));
                                return false;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (organization.getTag_levels().size() > 1 && organization.getTag_levels().get(1) != null) {
                        level2 = organization.getTag_levels().get(1);
                        mTag2Title = level2.getName();
                        if (mReport != null && mSettings.getTag_level_check_per_report() > 1) {
                            if (mReport.getTag2_id().longValue() != mTag2.getId().longValue()) {
                                showErrorMessage(getString(R.string.tag2error));
                                return false;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {

                    if (organization.getTag_levels().size() > 2 && organization.getTag_levels().get(2) != null) {
                        level3 = organization.getTag_levels().get(2);
                        mTag3Title = level3.getName();
                        if (mReport != null && mSettings.getTag_level_check_per_report() > 2) {
                            if (mReport.getTag3_id().longValue() != mTag3.getId().longValue()) {
                                showErrorMessage(getString(R.string.tag3error));
                                return false;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Level 1 is required outright; levels 2 and 3 are required only when the parent
                // tag has children to choose from.
                if (level1 != null && level1.isRequired() && mTag1 == null) {
                    showErrorMessage(getString(R.string.Select_a_project, mTag1Title));
                    return false;
                }
                if (level2 != null && level2.isRequired() && mTag2 == null) {
                    if (mTag1 != null && mTag1.isHas_children()) {
                        showErrorMessage(getString(R.string.Select_a_project, mTag2Title));
                        return false;
                    }
                }
                if (level3 != null && level3.isRequired() && mTag3 == null) {
                    if (mTag2 != null && mTag2.isHas_children()) {
                        showErrorMessage(getString(R.string.Select_a_project, mTag3Title));
                        return false;
                    }
                }
            }
        }

        return true;
    }

    /**
     * The category row is hidden and reset to None when the compensation is missing, disables
     * categories or fixes one; otherwise a category is kept only if checkCategoryTypes accepts it.
     */
    private void setupCategory(Categories category) {
        if (mExpense == null || mExpense.getCompensation() == null || !mExpense.getCompensation().isCategory_enabled() || mExpense.getCompensation().isCategory_fixed()) {
            binding.includeAllowance.llCategoryHolder.setVisibility(View.GONE);
            binding.includeAllowance.tvCategory.setText(R.string.None);
        } else {
            mCategory = category;
            binding.includeAllowance.llCategoryHolder.setVisibility(View.VISIBLE);
            if (mCategory != null) {
                if (checkCategoryTypes(mCategory)) {
                    binding.includeAllowance.tvCategory.setText(mCategory.getName());
                } else {
                    binding.includeAllowance.tvCategory.setText(R.string.None);
                    mCategory = null;
                }

            } else {
                binding.includeAllowance.tvCategory.setText(getString(R.string.None));
                mCategory = null;
            }
        }
        // Custom fields depend on the category, so they are rebuilt on every call, including the
        // hidden case.
        setupCustomFields();
    }

    /**
     * Accepts a category with no types, an empty or "[]" type list, or one whose printed list
     * contains "2"; the last is a substring test on the text, so a list printed as [12] also
     * passes.
     */
    private boolean checkCategoryTypes(Categories category) {
        if (category.getTypes() == null || TextUtils.isEmpty(category.getTypes().toString()) || category.getTypes().toString().equals("[]") || category.getTypes().toString().contains("2"))
            return true;
        return false;
    }

    /**
     * A missing category blocks save only when the compensation enables categories, requires one
     * and does not fix it.
     */
    private boolean validateCategory() {
        if (mExpense == null || mExpense.getCompensation() == null
                || !mExpense.getCompensation().isCategory_enabled()
                || !mExpense.getCompensation().isCategory_required()
                || mExpense.getCompensation().isCategory_fixed()) {
            return true;
        }
        if (mCategory != null) {
            return true;
        }
        return false;

    }
}
