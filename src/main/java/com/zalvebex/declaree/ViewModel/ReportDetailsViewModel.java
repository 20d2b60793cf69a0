/*
 * Gives a report details screen its report, expenses, advances and history, mostly as direct
 * synchronous repo reads. The repo is bound in the constructor, but initViewModel must supply the
 * context before the advances lookup, which reads the selected organization from it. Only
 * loadReportsAllExpenses publishes through LiveData; the other methods return their results
 * directly.
 */
package com.zalvebex.declaree.ViewModel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.pojo.Advances;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.ReportHistory;
import com.zalvebex.declaree.util.Preferences;

import java.util.ArrayList;
import java.util.List;

public class ReportDetailsViewModel extends AndroidViewModel {

    DeclareeRepo declareeRepo;
    MutableLiveData<ArrayList<Expense>> expensesLiveList = new MutableLiveData<>();
    Context context;

    public ReportDetailsViewModel(@NonNull Application application) {
        super(application);
        initRepo();
    }

    public void initViewModel(Context context) {
        this.context = context;
    }

    private void initRepo() {
        declareeRepo = DeclareeRepo.getInstance();
    }

    public MutableLiveData<ArrayList<Expense>> getExpensesLiveList() {
        return expensesLiveList;
    }

    /**
     * Same query as loadReportsAllExpenses, but returned to the caller instead of published.
     */
    public ArrayList<Expense> getReportsAllExpenses(long report_id) {
        return declareeRepo.getExpenseRepo().getReportsAllExpenses(report_id);
    }

    public void loadReportsAllExpenses (long reportId) {
        ArrayList<Expense> expenses = declareeRepo.getExpenseRepo().getReportsAllExpenses(reportId);
        // setValue must be called on the main thread, so this method must be too.
        expensesLiveList.setValue(expenses);
    }

    public Report getReportData(long report_id) {
        return DeclareeRepo.getInstance().getReportRepo().getReportData(report_id);
    }

    /**
     * The organization comes from the context stored by initViewModel, so that call must come
     * first.
     */
    public ArrayList<Advances> getAllReportAdvancesByReportId(long local_id, long server_id) {
        return declareeRepo.getAdvancesRepo().getAllReportAdvancesByReportId(local_id, server_id, Preferences.getSelectedOrganization(context));
    }

    /**
     * Builds the list from two queries: server-id expenses first, then local-id expenses. For
     * example, with server id 0 only the local-id query runs.
     */
    public ArrayList<Expense> getExpensesOfReport (long reportLocalId, long reportServerId) {
        ArrayList<Expense> expenses = new ArrayList<>();

        if (reportServerId > 0) {
            ArrayList<Expense> expensesServerId = declareeRepo.getExpenseRepo().getAllReportExpensesNoViolationByServerId(reportServerId, false);
            if (expensesServerId != null && expensesServerId.size() > 0) expenses.addAll(expensesServerId);
        }

        ArrayList<Expense> expensesLocalId = declareeRepo.getExpenseRepo().getAllReportExpensesNoViolationByLocalId(reportLocalId);
        // A null or empty result from either query adds nothing, so the method returns an empty
        // list, never null.
        if (expensesLocalId != null && expensesLocalId.size() > 0) expenses.addAll(expensesLocalId);

        return  expenses;
    }

    public List<ReportHistory> getReportHistoryOfReport (long reportId) {
        return declareeRepo.getReportHistoryRepo().getReportHistoryOfReport(reportId);
    }
}
