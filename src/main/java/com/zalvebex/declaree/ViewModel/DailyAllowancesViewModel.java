/*
 * Builds the list of a report's expenses whose compensation has type 1, sorts it by expense date
 * and publishes it through LiveData. initViewModel stores the report, callback and context, takes
 * the repository, resolves the report's server and local ids, then loads. loadTripDataFromDB runs
 * the expense query on the calling thread; the AsyncTask filters and sorts that list in the
 * background and sets the LiveData on the main thread. Along the way it reads and updates the bill
 * count of the static TripViewAct.report.
 */
package com.zalvebex.declaree.ViewModel;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zalvebex.declaree.activity.TripViewAct;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.interfaces.ViewModelsResultsInterface;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.Report;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class DailyAllowancesViewModel extends AndroidViewModel {
    String TAG = this.getClass().getSimpleName();
    ViewModelsResultsInterface viewModelsResultsInterface;
    Context context;
    /**
     * Used to reload the report from the database when the report object is null.
     */
    String reportHash = "";
    private long reportId;
    /**
     * 0 means the report has no local id; loadTripDataFromDB only uses it when it is positive.
     */
    private long reportLocalId = 0l;
    private Report report;
    private ArrayList<Expense> expenseArrayList = new ArrayList<>();
    private ArrayList<Expense> expenseallowanceList = new ArrayList<>();
    private MutableLiveData<ArrayList<Expense>> expenseallowanceMutableList = new MutableLiveData<>();
    private DeclareeRepo declareeRepo;
    Application application;

    public DailyAllowancesViewModel(Application application) {
        super(application);
        this.application = application;
    }

    /**
     * initRepos must come first, because initComponent may query the repository through
     * initReportIfNull.
     */
    public void initViewModel(Report report, ViewModelsResultsInterface viewModelsResultsInterface, TripViewAct context) {
        this.report = report;
        this.viewModelsResultsInterface = viewModelsResultsInterface;
        this.context = context;
        initRepos();
        initComponent();
        loadTripDataFromDB();
        Log.d("OncreateViewModel", "init");
    }


    private void initRepos() {
        declareeRepo = DeclareeRepo.getInstance();
    }

    private void initComponent() {
        // A null report, or a null local id unboxed into the long field, throws here and triggers
        // restartApplication; initReportIfNull still runs afterwards.
        try {
            reportId = report.getId();
            reportHash = report.getHash();
            reportLocalId = report.getLocal_id();
        } catch (Exception e) {
            viewModelsResultsInterface.restartApplication();
        }
        initReportIfNull();
    }

    public MutableLiveData<ArrayList<Expense>> getExpenseallowanceMutableList() {
        return expenseallowanceMutableList;
    }

    /**
     * When report was null in initComponent, reportHash is still the empty initial value, so this
     * falls through to the static TripViewAct.report.
     */
    private void initReportIfNull() {
        try {
            if (report == null) {
                if (!TextUtils.isEmpty(reportHash)) {
                    report = declareeRepo.getReportRepo().getReportData(reportHash);
                } else {
                    report = TripViewAct.report;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Ids are copied from whichever report was resolved; the local id is copied only when
            // non-null, so otherwise the earlier value, 0 by default, is kept.
            if (report != null) {
                reportId = report.getId();
                if (report.getLocal_id() != null)
                    reportLocalId = report.getLocal_id();
            }
        }
    }


    /**
     * The server id takes priority and the local id is used only when the server id is 0; with
     * neither, an empty list is passed. The query runs on the calling thread, and the task
     * receives its result as its only argument.
     */
    public void loadTripDataFromDB() {
        Log.d(TAG, "loadTripDataFromDB: ");
        ArrayList<Expense> list = new ArrayList<>();
        if (reportId!=0)
            list = declareeRepo.getExpenseRepo().getAllReportExpensesNoViolationAllowanceByServerId(reportId);
        else if (reportLocalId>0)
            list=declareeRepo.getExpenseRepo().getAllReportExpensesNoViolationAllowanceByLocalId(reportLocalId);
        new LoadDatFromDb().execute(list);
    }


    class LoadDatFromDb extends AsyncTask<ArrayList<Expense>, Void, Void> {
        @Override
        protected Void doInBackground(ArrayList<Expense>... arrayLists) {
            // All work is skipped unless the static TripViewAct report is set and either it has a
            // positive server id or a positive local id was resolved.
            // In that case the previous expenseallowanceList is published again.
            if (TripViewAct.report != null && (TripViewAct.getReport().getId() > 0 || reportLocalId > 0)) {
                expenseArrayList = new ArrayList<>();
                expenseArrayList.addAll(arrayLists[0]);
                expenseallowanceList = new ArrayList<>();
                if (TripViewAct.report != null) {
                    if (expenseArrayList != null && expenseArrayList.size() > 0) {
                        // Sets the shared report's bill count to the number of all queried
                        // expenses, before filtering.
                        TripViewAct.report.setBillCount(expenseArrayList.size());
                    } else {
                        TripViewAct.report.setBillCount(expenseArrayList.size());
                    }
                }
                // Expenses with a null compensation are skipped. For example, 5 queried expenses
                // of which 2 have compensation type 1 give a bill count of 5 here and then 2 in
                // onPostExecute.
                for (Expense expense : expenseArrayList) {
                    if (expense.getCompensation() != null && expense.getCompensation().getType() == 1) {
                        expenseallowanceList.add(expense);
                    }
                }
                try {
                    // Sorts in ascending expense_date order; a null date makes compareTo throw,
                    // the exception is only printed, and the list is published possibly out of
                    // date order.
                    Collections.sort(expenseallowanceList, new Comparator<Expense>() {
                        @Override
                        public int compare(Expense abc1, Expense abc2) {
                            return abc1.getExpense_date().compareTo(abc2.getExpense_date());
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The bill count is overridden only when at least one matching expense exists; an
            // empty result leaves the total set in doInBackground.
            if (expenseallowanceList != null && expenseallowanceList.size() > 0 && TripViewAct.report != null) {
                TripViewAct.report.setBillCount(expenseallowanceList.size());
            }
            expenseallowanceMutableList.setValue(expenseallowanceList);

        }
    }
}
