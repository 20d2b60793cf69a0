package com.zalvebex.declaree.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.databinding.ActivityAllowanceDefaultBinding;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.entity.Places;
import com.zalvebex.declaree.pojo.CompensationType;
import com.zalvebex.declaree.pojo.DeleteResponse;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.Origin;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.Tags;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DateUtil;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.DialogUtils;
import com.zalvebex.declaree.util.ErrorDialogs;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A compensation expense (type 2): a compensation type of the organization, a date, the number of
 * units and, for daily allowances (compensation type 1), the region. The amount is the type's rate
 * times the number. "Mode" 3 creates one, alone or in the report given by "trip" (TripViewAct's
 * report) or "fromReport" (local id "report_id"); Mode 1 opens the expense passed as
 * "expenseObject" or by local id, editable while its report is open or rejected.
 */
public class CompensationActivity extends DeclareeAppCompactActivity {

    private ActivityAllowanceDefaultBinding binding;
    private Expense expense;
    private Report report;
    private CompensationType compensation;
    private Origin region;
    private Tags tag1, tag2, tag3;
    private final Calendar date = Calendar.getInstance();
    private int mode;
    private boolean fromReport;
    private boolean editable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_allowance_default);
        binding.toolbar.toolbar.setBackgroundColor(MainActivity.colorPrimary);
        setSupportActionBar(binding.toolbar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(R.string.compensation_title);
        Utils.changeStatusBarColor(getWindow());
        Utils.setupBackgroundColor(binding.svBackground);
        DeclareeRepo repo = DeclareeRepo.getInstance();
        mode = getIntent().getIntExtra(Constants.KEY_MODE, Constants.CREATE_MODE);
        fromReport = getIntent().getIntExtra("fromReport", 0) > 0;
        if (mode != Constants.CREATE_MODE) {
            Expense passed = (Expense) getIntent().getSerializableExtra("expenseObject");
            long localId = passed != null ? passed.getExpenseLocalId() : getIntent().getLongExtra(getString(R.string.expense), 0);
            expense = repo.getExpenseRepo().getExpense(localId);
        }
        if (expense == null) {
            mode = Constants.CREATE_MODE;
            expense = new Expense();
            if (getIntent().hasExtra("trip")) {
                report = TripViewAct.getReport();
            } else if (fromReport) {
                report = repo.getReportRepo().getReportData(getIntent().getLongExtra("report_id", 0));
            }
            tag1 = repo.getTagsRepo().getTags(getIntent().getLongExtra("report_tag1_id", report != null ? report.getTag1_id() : 0));
            tag2 = repo.getTagsRepo().getTags(getIntent().getLongExtra("report_tag2_id", report != null ? report.getTag2_id() : 0));
            tag3 = repo.getTagsRepo().getTags(getIntent().getLongExtra("report_tag3_id", report != null ? report.getTag3_id() : 0));
        } else {
            compensation = expense.getCompensation();
            region = expense.getRegion();
            tag1 = expense.getTag1();
            tag2 = expense.getTag2();
            tag3 = expense.getTag3();
            long time = expense.getExpense_date() != null ? DateUtil.convertISOFormatToMilli(expense.getExpense_date()) : 0;
            if (time > 0) {
                date.setTimeInMillis(time);
            }
            if (expense.getNumber() != null) {
                binding.etNumber.setText(String.valueOf(expense.getNumber()));
            }
            if (expense.getLocalReportId() != null && expense.getLocalReportId() > 0) {
                report = repo.getReportRepo().getReportData(expense.getLocalReportId());
            }
        }
        editable = mode == Constants.CREATE_MODE || report == null || report.getState() == null || report.getState() == Constants.ReportStatusOpen || report.getState() == Constants.ReportStatusRejected;
        binding.includeAllowance.llComponents.setVisibility(View.GONE);
        binding.includeAllowance.llCustomFiledHolderALL.setVisibility(View.GONE);
        binding.includeAllowance.imgCategoryDown.setVisibility(View.GONE);
        binding.includeAllowance.imgTag1Down.setVisibility(View.GONE);
        binding.includeAllowance.imgTag2Down.setVisibility(View.GONE);
        binding.includeAllowance.imgTag3Down.setVisibility(View.GONE);
        showTag(binding.includeAllowance.llTag1Holder, binding.includeAllowance.tvTag1Title, binding.includeAllowance.tvTag1, tag1, Constants.TAGLEVEL1);
        showTag(binding.includeAllowance.llTag2Holder, binding.includeAllowance.tvTag2Title, binding.includeAllowance.tvTag2, tag2, Constants.TAGLEVEL2);
        showTag(binding.includeAllowance.llTag3Holder, binding.includeAllowance.tvTag3Title, binding.includeAllowance.tvTag3, tag3, Constants.TAGLEVEL3);
        binding.etNumber.setEnabled(editable);
        binding.imgDateDown.setVisibility(editable ? View.VISIBLE : View.GONE);
        binding.imgRegionDown.setVisibility(editable ? View.VISIBLE : View.GONE);
        binding.imgCompensationDown.setVisibility(editable && mode == Constants.CREATE_MODE ? View.VISIBLE : View.GONE);
        if (editable) {
            binding.llDateHolder.setOnClickListener(v -> pickDate());
            binding.llRegionHolder.setOnClickListener(v -> pickRegion());
            if (mode == Constants.CREATE_MODE) {
                binding.llCompensationHolder.setOnClickListener(v -> pickCompensation());
            }
        }
        binding.etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showAmount();
            }
        });
        showCompensation();
    }

    private void showTag(View holder, android.widget.TextView title, android.widget.TextView name, Tags tag, int level) {
        holder.setVisibility(tag == null ? View.GONE : View.VISIBLE);
        if (tag != null) {
            title.setText(Utils.getTagTitle(Helper.getOrganization(this), level));
            name.setText(tag.getName());
        }
    }

    private boolean isDailyAllowance() {
        return compensation != null && compensation.getType() != null && compensation.getType() == 1;
    }

    private void showCompensation() {
        binding.tvDate.setText(DateUtil.formatToDisplayDate(date.getTimeInMillis()));
        binding.tvCompensation.setText(compensation != null ? compensation.getName() : "");
        binding.llRegionHolder.setVisibility(isDailyAllowance() ? View.VISIBLE : View.GONE);
        binding.tvRegion.setText(region != null ? Utils.getCityOrCountry(region) : "");
        binding.includeAllowance.llCategoryHolder.setVisibility(compensation != null && compensation.getCategory() != null ? View.VISIBLE : View.GONE);
        if (compensation != null && compensation.getCategory() != null) {
            binding.includeAllowance.tvCategory.setText(compensation.getCategory().getName());
        }
        if (compensation != null && Boolean.TRUE.equals(compensation.isNumber_fixed())) {
            binding.etNumber.setEnabled(false);
        } else {
            binding.etNumber.setEnabled(editable);
        }
        showAmount();
    }

    private double number() {
        try {
            return Double.parseDouble(binding.etNumber.getText().toString().trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private double rate() {
        return compensation != null && compensation.getRate() != null ? compensation.getRate() : 0;
    }

    /**
     * A stored daily allowance keeps the amount the server computed for it.
     */
    private double amount() {
        if (isDailyAllowance() && mode != Constants.CREATE_MODE && expense.getAmount() != null) {
            return expense.getAmount();
        }
        return rate() * number();
    }

    private String currency() {
        if (compensation != null && compensation.getCurrency() != null) {
            return compensation.getCurrency();
        }
        return Helper.getSettings(this) != null && Helper.getSettings(this).getCurrency() != null ? Helper.getSettings(this).getCurrency() : "EUR";
    }

    private void showAmount() {
        try {
            binding.tvAmount.setText(Utils.getCurrencySymbol(Currency.getInstance(currency()).getSymbol())
                    + Utils.setDecimal(currency(), Utils.getNumberFormat(this)).format(amount()));
        } catch (Exception e) {
            binding.tvAmount.setText("");
        }
    }

    private void pickDate() {
        new DatePickerDialog(this, (view, year, month, day) -> {
            date.set(year, month, day);
            showCompensation();
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void pickCompensation() {
        ArrayList<CompensationType> types = new ArrayList<>(Helper.getOrganization(this).getCompensation_types());
        if (types.isEmpty()) {
            Utils.showToastMsgShort(this, R.string.no_compensation_types);
            return;
        }
        String[] names = new String[types.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = types.get(i).getName();
        }
        new AlertDialog.Builder(this).setTitle(R.string.compensation_type).setItems(names, (dialog, which) -> {
            compensation = types.get(which);
            if (compensation.getMin() != null && number() < compensation.getMin()) {
                binding.etNumber.setText(String.valueOf(compensation.getMin()));
            }
            showCompensation();
        }).show();
    }

    private void pickRegion() {
        List<Places> places = DeclareeRepo.getInstance().getPlaceRepo().getOriginList();
        if (places == null || places.isEmpty()) {
            Utils.showToastMsgShort(this, R.string.journey_no_places);
            return;
        }
        String[] names = new String[places.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = Utils.getCityOrCountry(new Origin(places.get(i)));
        }
        new AlertDialog.Builder(this).setTitle(R.string.region_title).setItems(names, (dialog, which) -> {
            region = new Origin(places.get(which));
            showCompensation();
        }).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.allowance_view_menu, menu);
        menu.findItem(R.id.action_save).setVisible(editable);
        menu.findItem(R.id.action_delete).setVisible(editable && mode != Constants.CREATE_MODE);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.action_save) {
            save();
        } else if (id == R.id.action_delete) {
            new AlertDialog.Builder(this).setTitle(R.string.are_you_sure)
                    .setPositiveButton(R.string.yes, (dialog, which) -> delete())
                    .setNegativeButton(R.string.no, null).show();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void save() {
        if (compensation == null) {
            ErrorDialogs.showAlertDialog(this, getString(R.string.error_only), getString(R.string.select_compensation_type));
            return;
        }
        double number = number();
        if (number <= 0 || (compensation.getMax() != null && compensation.getMax() > 0 && number > compensation.getMax())) {
            binding.etNumber.setError(getString(R.string.compensation_number_invalid));
            return;
        }
        if (isDailyAllowance() && region == null) {
            ErrorDialogs.showAlertDialog(this, getString(R.string.error_only), getString(R.string.plz_select_country));
            return;
        }
        double amount = amount();
        String now = DateUtil.convertLongDateToISOFormat(System.currentTimeMillis());
        expense.setType(2);
        expense.setOrganization_id(Preferences.getSelectedOrganization(this));
        expense.setUser_id(Preferences.getCurrentUser(this));
        expense.setCompensation(compensation);
        expense.setDescription(compensation.getName());
        expense.setNumber(number);
        expense.setCharge(rate());
        expense.setAmount(amount);
        expense.setValue(amount);
        expense.setCurrency(currency());
        expense.setExpense_date(DateUtil.convertLongDateToISOFormat(date.getTimeInMillis()));
        expense.setRegion(isDailyAllowance() ? region : null);
        expense.setCategory(compensation.getCategory());
        expense.setCategoryId(compensation.getCategory() != null ? compensation.getCategory().getId() : 0L);
        expense.setTag1(tag1);
        expense.setTagId(tag1 != null ? tag1.getId() : 0L);
        expense.setTag2(tag2);
        expense.setTag2Id(tag2 != null ? tag2.getId() : 0L);
        expense.setTag3(tag3);
        expense.setTag3Id(tag3 != null ? tag3.getId() : 0L);
        expense.setModified_date(now);
        DeclareeRepo repo = DeclareeRepo.getInstance();
        if (mode == Constants.CREATE_MODE) {
            expense.setCreation_date(now);
            if (report != null) {
                ArrayList<Expense> added = new ArrayList<>();
                added.add(expense);
                if (!Utils.hasReportAddExpense(report, added, Helper.getSetting(this, false))) {
                    Utils.showToastMsg(this, getString(R.string.report_reach_limit_expenses,
                            Helper.getSettings(this).getMaxExpensesPerReport().toString()));
                    return;
                }
                expense.setReportId(report.getId());
                expense.setLocalReportId(report.getLocal_id());
                expense.setReport(report);
            }
            if (repo.getExpenseRepo().insertOrUpdate(expense, 0) > 0 && report != null) {
                Utils.updateReportStatusByLocalId(report.getLocal_id());
                repo.getReportRepo().updateReportAmount(report.getLocal_id(), (report.getValue() != null ? report.getValue() : 0) + amount,
                        (report.getBillCount() != null ? report.getBillCount() : 0) + 1);
            }
        } else {
            repo.getExpenseRepo().insertOrUpdate(expense, expense.getPull_flag() != null && expense.getPull_flag() == 0 ? 0 : 2);
            if (report != null) {
                Utils.updateReportStatusByLocalId(report.getLocal_id());
            }
        }
        finishSaved();
    }

    private void finishSaved() {
        MainActivity.expenseServiceCallCount = 1;
        TripViewAct.UPDATE_REPORT_AMOUNT = 1;
        if (fromReport) {
            setResult(Constants.FROM_REPORT);
        }
        Utils.showToastMsgShort(this, R.string.saved);
        finish();
    }

    private void delete() {
        long org = Preferences.getSelectedOrganization(this);
        if (expense.getExpenseId() == null || expense.getExpenseId() <= 0) {
            DeclareeRepo.getInstance().getExpenseRepo().markExpenseAsDeletedWithLocalId(expense.getExpenseLocalId(), org);
            finishSaved();
            return;
        }
        if (!NetworkUtils.isOnline(this)) {
            Utils.showToastMsgShort(this, R.string.delete_expense);
            return;
        }
        DialogUtils.launchProgress(this, getString(R.string.Loading));
        CustomerHttpClientCall.getApi(this).deleteSpecificExpense(Preferences.getUserAuthorization(this), org, expense.getExpenseId())
                .enqueue(new Callback<DeleteResponse>() {
                    @Override
                    public void onResponse(Call<DeleteResponse> call, Response<DeleteResponse> response) {
                        DialogUtils.exitProgress();
                        if (response.code() == 200 || response.code() == 204 || response.code() == 404) {
                            DeclareeRepo.getInstance().getExpenseRepo().markExpenseAsDeleted(expense.getExpenseId(), org);
                            finishSaved();
                        } else {
                            Utils.showToastMsgShort(CompensationActivity.this, R.string.net_failed);
                        }
                    }

                    @Override
                    public void onFailure(Call<DeleteResponse> call, Throwable t) {
                        DialogUtils.exitProgress();
                        Utils.showProxyError(CompensationActivity.this, t.getCause(), t.getMessage(), null);
                    }
                });
    }
}
