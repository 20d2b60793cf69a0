/*
 * onCreate reads the "allowance" flag, then loadExpenses queries the repository by organisation,
 * user and the report's three tag ids and filters the results. Each kept expense goes into the
 * expenses field and its display row into a parallel list in the same order, so list position i is
 * expenses.get(i). returnSelection maps the checked positions back to expenses, sums their values
 * and returns ids and total as the result. In allowance mode it also stores the link to the trip
 * itself and sets static flags held by TripViewAct, MainActivity and DailyAllowanceFrag.
 */
package com.zalvebex.declaree.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.fragments.DailyAllowanceFrag;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DateUtil;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks existing expenses that are in no report, to add them to a report or trip. Only expenses
 * matching the report's tags (one tag per report) and payment method (one payment method per
 * report) are listed, without those in "alreadySelectedExpenses". Save returns their local ids as
 * JSON ("reportExpenseListIds") and their total ("amount"). With "allowance" only compensations
 * are listed, and they are moved into the trip here, since the allowance tab reloads on resume.
 */
public class ExpenseListActivity extends DeclareeAppCompactActivity {

    /**
     * Same order as the adapter rows; returnSelection depends on the indexes matching.
     */
    private final ArrayList<Expense> expenses = new ArrayList<>();
    private ListView listView;
    private boolean allowance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expense_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(MainActivity.colorPrimary);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        Utils.changeStatusBarColor(getWindow());
        allowance = getIntent().getBooleanExtra("allowance", false);
        setTitle(allowance ? R.string.daily_allowance : R.string.add_expense);
        listView = findViewById(R.id.list_items);
        loadExpenses();
    }

    private void loadExpenses() {
        // Gson yields null when the extra is absent; the null check in the loop then excludes
        // nothing.
        List<Long> alreadySelected = new Gson().fromJson(getIntent().getStringExtra("alreadySelectedExpenses"),
                new TypeToken<List<Long>>() {
                }.getType());
        Settings settings = Helper.getSettings(this);
        // Passed to the query as the tag level; it is 0 unless the one-tag rule is on and a level
        // is set.
        long level = settings != null && Boolean.TRUE.equals(settings.isOne_tag_per_report()) && settings.getTag_level_check_per_report() != null
                ? settings.getTag_level_check_per_report() : 0;
        // 0 turns the payment method filter in the loop off.
        long paymentMethod = settings != null && Boolean.TRUE.equals(settings.isOne_payment_method_per_report())
                ? getIntent().getLongExtra("PAYMENT_METHOD", 0) : 0;
        ArrayList<String> rows = new ArrayList<>();
        for (Expense expense : DeclareeRepo.getInstance().getExpenseRepo().getExpenseByTagLevel(Preferences.getSelectedOrganization(this),
                Preferences.getCurrentUser(this), getIntent().getLongExtra("report_tag1_id", 0), getIntent().getLongExtra("report_tag2_id", 0),
                getIntent().getLongExtra("report_tag3_id", 0), level)) {
            // In allowance mode only type 2 expenses are kept; in normal mode type 2 expenses are
            // listed with the rest.
            boolean isAllowance = expense.getType() != null && expense.getType() == 2;
            if ((allowance && !isAllowance) || (alreadySelected != null && alreadySelected.contains(expense.getExpenseLocalId()))) {
                continue;
            }
            // Only a different positive method is dropped. Example: report method 5 drops an
            // expense with method 7 but keeps one with null or 0.
            if (paymentMethod > 0 && expense.getPaymentMethodId() != null && expense.getPaymentMethodId() > 0
                    && expense.getPaymentMethodId() != paymentMethod) {
                continue;
            }
            expenses.add(expense);
            // The label falls back from description to category name to a placeholder string.
            String name = expense.getDescription() != null && !expense.getDescription().isEmpty() ? expense.getDescription()
                    : expense.getCategory() != null ? expense.getCategory().getName() : getString(R.string.expense_no_description);
            // Example row: the display date, two spaces, "Taxi", a line break, then "12.50 EUR";
            // the number uses the default locale, and a null value shows as 0.00.
            rows.add(DateUtil.formatToDisplayDate(expense.getExpense_date()) + "  " + name + "\n"
                    + String.format("%.2f %s", value(expense), expense.getCurrency() != null ? expense.getCurrency() : ""));
        }
        // Multiple-choice rows, so the list view keeps the checked positions read on save.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, rows));
        if (expenses.isEmpty()) {
            TextView empty = findViewById(R.id.tv_empty);
            empty.setText(R.string.no_expenses_to_add);
            empty.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }

    /**
     * A null value counts as 0 both in the row text and in the returned total.
     */
    private static double value(Expense expense) {
        return expense.getValue() != null ? expense.getValue() : 0;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_setting_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        if (item.getItemId() == R.id.action_save) {
            returnSelection();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void returnSelection() {
        ArrayList<Long> ids = new ArrayList<>();
        double amount = 0;
        // The list view returns null when it has no choice mode, hence the check below.
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        // Example: checking positions 0 and 2 with values 10 and 2.5 returns both local ids and an
        // amount of 12.5.
        for (int i = 0; i < expenses.size(); i++) {
            if (checked != null && checked.get(i)) {
                ids.add(expenses.get(i).getExpenseLocalId());
                amount += value(expenses.get(i));
            }
        }
        // The chosen expenses are linked to the trip by server and local report id, and the trip's
        // status is recalculated from its local id.
        if (allowance && !ids.isEmpty()) {
            long localReportId = getIntent().getLongExtra(Constants.REPORT_LOCAL_ID, 0);
            DeclareeRepo.getInstance().getExpenseRepo().updateReportIdAndSync(ids, getIntent().getLongExtra("report_id", 0), localReportId, 2);
            Utils.updateReportStatusByLocalId(localReportId);
            // Static flags shared with those three classes are set to 1 after the move.
            TripViewAct.UPDATE_REPORT_AMOUNT = 1;
            MainActivity.expenseServiceCallCount = 1;
            DailyAllowanceFrag.SYNC_MODE = 1;
        }
        // Saving always returns RESULT_OK; with nothing checked the ids are "[]" and the amount 0.
        Intent data = new Intent();
        data.putExtra("reportExpenseListIds", new Gson().toJson(ids));
        data.putExtra("amount", amount);
        setResult(RESULT_OK, data);
        finish();
    }
}
