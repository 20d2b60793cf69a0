package com.zalvebex.declaree.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.SyncService.syncComponent.SyncUtils;
import com.zalvebex.declaree.databinding.ActAdvanceViewBinding;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.pojo.Advances;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DateUtil;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Currency;
import java.util.List;
import java.util.UUID;

/**
 * One advance of a report: "mode" 1 (CREATE_ADVANCE) adds one to the report with local id
 * "report_id" (or TripViewAct's report), 2 (EDIT_ADVANCE) and 3 (VIEW_ADVANCE) show the advance
 * whose hash is "advance", editable while the report is open or rejected ("reportState" 0 or 2).
 * Saved advances are posted by the SYNC_ADVANCE sync.
 */
public class AdvanceViewAct extends DeclareeAppCompactActivity {

    /**
     * True while an advance is being created or edited; ResourceThumbnailAdapter reads it.
     */
    public static boolean edit = false;
    private ActAdvanceViewBinding binding;
    private Advances advance;
    private Report report;
    private String currency;
    private long date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_advance_view);
        binding.toolbar.toolbar.setBackgroundColor(MainActivity.colorPrimary);
        setSupportActionBar(binding.toolbar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        Utils.changeStatusBarColor(getWindow());
        Utils.setupBackgroundColor(binding.svBackground);
        int mode = getIntent().getIntExtra("mode", Constants.CREATE_ADVANCE);
        String hash = getIntent().getStringExtra("advance");
        if (mode != Constants.CREATE_ADVANCE && !TextUtils.isEmpty(hash)) {
            advance = DeclareeRepo.getInstance().getAdvancesRepo().getReportAdvances(hash);
        }
        Settings settings = Helper.getSettings(this);
        if (advance == null) {
            mode = Constants.CREATE_ADVANCE;
            advance = new Advances();
            advance.setHash("AND-" + UUID.randomUUID().toString());
            long reportLocalId = getIntent().getLongExtra("report_id", 0);
            report = reportLocalId > 0 ? DeclareeRepo.getInstance().getReportRepo().getReportData(reportLocalId) : TripViewAct.getReport();
            currency = settings != null ? settings.getCurrency() : "EUR";
            date = System.currentTimeMillis();
        } else {
            // a synced advance holds the server copy, which knows its report by server id only
            long reportLocalId = advance.getReportLocalId() != null && advance.getReportLocalId() > 0 ? advance.getReportLocalId()
                    : DeclareeRepo.getInstance().getReportRepo().getLocalReportId(advance.getReportId());
            report = DeclareeRepo.getInstance().getReportRepo().getReportData(reportLocalId);
            currency = advance.getCurrency();
            date = advance.getDate() != null ? DateUtil.convertISOFormatToMilli(advance.getDate().replace(" ", "T")) : 0;
            if (date == 0) {
                date = System.currentTimeMillis();
            }
            binding.etDescription.setText(advance.getDescription());
            binding.etAmount.setText(advance.getAmount() != null ? String.valueOf(advance.getAmount()) : "");
        }
        int reportState = getIntent().getIntExtra("reportState", report != null && report.getState() != null ? report.getState() : Constants.ReportStatusOpen);
        edit = reportState == Constants.ReportStatusOpen || reportState == Constants.ReportStatusRejected;
        setTitle(mode == Constants.CREATE_ADVANCE ? R.string.add_advance : R.string.advance_title);
        binding.tvReport.setText(report != null ? report.getName() : "");
        binding.imgReportDown.setVisibility(View.GONE);
        binding.tvCurrency.setText(currency);
        showDate();
        boolean currencyEnabled = settings != null && Boolean.TRUE.equals(settings.isAdvance_currency_enabled());
        binding.imgCurrencyDown.setVisibility(edit && currencyEnabled ? View.VISIBLE : View.GONE);
        binding.etDescription.setEnabled(edit);
        binding.etAmount.setEnabled(edit);
        if (edit) {
            binding.llDateHolder.setOnClickListener(v -> pickDate());
            if (currencyEnabled) {
                binding.llCurrency.setOnClickListener(v -> pickCurrency());
            }
        } else {
            binding.imgDateDown.setVisibility(View.GONE);
        }
    }

    private void showDate() {
        binding.tvDate.setText(DateUtil.formatToDisplayDate(date));
    }

    private void pickDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        new DatePickerDialog(this, (view, year, month, day) -> {
            calendar.set(year, month, day);
            date = calendar.getTimeInMillis();
            showDate();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void pickCurrency() {
        List<String> codes = new ArrayList<>();
        for (Currency c : Currency.getAvailableCurrencies()) {
            codes.add(c.getCurrencyCode());
        }
        Collections.sort(codes);
        String[] items = codes.toArray(new String[0]);
        new AlertDialog.Builder(this).setTitle(R.string.currency_title).setItems(items, (dialog, which) -> {
            currency = items[which];
            binding.tvCurrency.setText(currency);
        }).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (edit) {
            getMenuInflater().inflate(R.menu.menu_setting_save, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        if (item.getItemId() == R.id.action_save) {
            save();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void save() {
        double amount;
        try {
            amount = Double.parseDouble(binding.etAmount.getText().toString().trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) {
            binding.etAmount.setError(getString(R.string.enter_amount));
            return;
        }
        if (report == null) {
            Utils.showToastMsgShort(this, R.string.error_advance);
            return;
        }
        advance.setAmount(amount);
        advance.setValue(amount);
        advance.setCurrency(currency);
        advance.setDate(DateUtil.convertLongDateToISOFormat(date));
        advance.setDescription(binding.etDescription.getText().toString().trim());
        advance.setOrganizationId(Preferences.getSelectedOrganization(this));
        advance.setUserId(Preferences.getCurrentUser(this));
        advance.setReportId(report.getId());
        advance.setReportLocalId(report.getLocal_id());
        boolean onServer = advance.getId() != null && advance.getId() > 0;
        if (DeclareeRepo.getInstance().getAdvancesRepo().insertOrUpdateAdvaces(advance, onServer ? 2 : 0) > 0) {
            Utils.showToastMsgShort(this, R.string.saved);
            if (NetworkUtils.isOnline(this)) {
                SyncUtils.syncDailyAdvances(this);
            }
            edit = false;
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        edit = false;
        super.onDestroy();
    }
}
