/*
 * Pulls expenses from the server and reconciles them with the local Room store through
 * DeclareeRepo, reporting each outcome to a SyncCompletedInterface and errors on the EventBus.
 * fetchFromServer reads the user's saved filter. loadData then maps it to a local status code,
 * sets the static filteredApplied flag and snapshots matching local expenses. Only after that does
 * fetchFromServer call getExpenses or getFilteredExpenses, which insert server expenses or, for
 * status 1, prune the snapshot first. The report paths fetch one report's expenses, attach
 * additions and subtractions by hash, upsert them and remove local rows whose hashes the server no
 * longer returns.
 */
package com.zalvebex.declaree.SyncService.SyncTask;

import android.content.Context;
import android.util.Log;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.SyncService.ErrorEventBus.FetchError;
import com.zalvebex.declaree.SyncService.ErrorEventBus.LoginError;
import com.zalvebex.declaree.SyncService.ErrorEventBus.ProxyError;
import com.zalvebex.declaree.activity.CustomerHttpClientCall;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.interfaces.SyncCompletedInterface;
import com.zalvebex.declaree.pojo.AdditionsSubstractions;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.ExpenseResponse;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class FetchExpenses {

    /**
     * Static, so it is shared by every FetchExpenses instance; loadData overwrites it on each
     * fetchFromServer call before it is read.
     */
    private static boolean filteredApplied;
    private String selection = "";
    private Context mContext;
    private SyncCompletedInterface syncCompletedInterface;
    private String TAG = FetchExpenses.class.getSimpleName();
    private DeclareeRepo declareeRepo;
    private DeclareeApi api;
    /**
     * Snapshot of local synced expenses for the current filter, filled by getExpenseList and
     * consumed by removeExpenseFromDb when status is 1.
     */
    private ArrayList<Expense> oldExpenseArrayList;


    public FetchExpenses(Context activity, SyncCompletedInterface syncCompletedInterface) {
        this.mContext = activity;
        this.syncCompletedInterface = syncCompletedInterface;
        declareeRepo = DeclareeRepo.getInstance();
        api = CustomerHttpClientCall.getApi(activity);
        oldExpenseArrayList = new ArrayList<>();
    }

    /**
     * The status argument goes to the server unchanged, and the filter only picks the endpoint;
     * when offline, only the local snapshot is refreshed and no callback fires.
     */
    public void fetchFromServer(int status) {
        selection = Preferences.getFilter(mContext,Preferences.getCurrentUser(mContext));
        // Must run before the branch below, because it sets filteredApplied and the snapshot that
        // the status 1 path prunes.
        loadData(selection);
        if (!filteredApplied) {
            if (NetworkUtils.isOnline(mContext)) {
                getExpenses(status);
            }
        } else {
            if (NetworkUtils.isOnline(mContext)) {
                getFilteredExpenses(status, selection);
            }
        }
    }

    //Apply filter based on selection
    private void loadData(String selection) {
        // For example, "unreported" loads local status 1 and sets the flag, so fetchFromServer
        // takes getFilteredExpenses; "allexpenses" or any unmatched string loads 4 and takes
        // getExpenses.
        filteredApplied = false;
        switch (selection) {
            case "allexpenses":
                filteredApplied = false;
                getExpenseList(4);
                break;
            case "submitted":
                filteredApplied = true;
                getExpenseList(2);
                break;
            case "unreported":
                filteredApplied = true;
                getExpenseList(1);
                break;
            case "unsubmitted":
                filteredApplied = true;
                getExpenseList(3);
                break;
            default:
                filteredApplied = false;
                getExpenseList(4);
        }
    }

    /**
     * Replaces the list rather than appending, so repeated loads never mix snapshots; rows are
     * scoped to the selected organization and the current user.
     */
    private void getExpenseList(int status) {
        if (oldExpenseArrayList.size() > 0) {
            oldExpenseArrayList.clear();
        }
        oldExpenseArrayList.addAll(declareeRepo.getExpenseRepo().getAllSyncExpenses(status, Preferences.getSelectedOrganization(mContext), Preferences.getCurrentUser(mContext)));
    }

    //Fetch Expenses from the server
    public void getExpenses(int status) {
        Log.d(TAG, "check getExpenses: ");
        try {
            retrofit2.Response<ExpenseResponse> response = api.getExpenses(Preferences.getUserAuthorization(mContext), Preferences.getSelectedOrganization(mContext), Preferences.getCurrentUser(mContext), status).execute();
            if (response.code() == 200) {
                if (status == 1) {//in case of unreported expense
                    // Uses oldExpenseArrayList as the last loadData left it; if getExpenses is
                    // called without fetchFromServer, an empty snapshot means nothing is pruned
                    // and the server list is only inserted.
                    removeExpenseFromDb(oldExpenseArrayList, response.body().getExpense());
                } else {//in case of others
                    ArrayList<Expense> expenses = response.body().getExpense();
                    if (expenses != null && expenses.size() > 0) {
                        insertExpenseAsync(expenses);
                    }
                }

                // Tags are fetched inside their own try, so a tag failure reports GET_TAGS as an
                // error while GET_EXPENSES still completes; callRecentTags is called with 0 and
                // then 1.
                try {
                    FetchTags fetchTags = new FetchTags(mContext, syncCompletedInterface);
                    fetchTags.callRecentTags(0);
                    fetchTags.callRecentTags(1);
                } catch (Exception e) {
                    e.printStackTrace();
                    syncCompletedInterface.onSyncError("GET_TAGS");
                    EventBus.getDefault().post(new ProxyError(e.getCause(), e.getMessage(), null));
                }

                syncCompletedInterface.onSyncCompleted("GET_EXPENSES");
            } else {
                // Any non-200 status reports GET_EXPENSES failed; 401 then posts LoginError, and
                // every other code posts a FetchError carrying the sync error string.
                syncCompletedInterface.onSyncError("GET_EXPENSES");
                if (response.code() == 401) {
                    try {
                        EventBus.getDefault().post(new LoginError());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    EventBus.getDefault().post(new FetchError(mContext.getString(R.string.Error_during_sync)));
                }
            }
        } catch (Exception e) {
            // Network failures, and a null body on a 200, both end here, reporting GET_EXPENSES
            // failed and posting a ProxyError.
            e.printStackTrace();
            syncCompletedInterface.onSyncError("GET_EXPENSES");
            Log.d(TAG, "onFailure: " + e.getMessage() + "\n --- " + e.getCause() + "\n -- " + e.getLocalizedMessage() + "\n -- " + e.getStackTrace().toString());
            EventBus.getDefault().post(new ProxyError(e.getCause(), e.getMessage(), null));
        }
    }

    //Fetch Expenses from the server based on filter
    public void getFilteredExpenses(int status, String filters) {
        Log.d(TAG, "check getFilteredExpenses: ");
        try {
            retrofit2.Response<ExpenseResponse> response = api.getFilteredExpenses(Preferences.getUserAuthorization(mContext), Preferences.getSelectedOrganization(mContext), Preferences.getCurrentUser(mContext), status, filters).execute();
            if (response.code() == 200) {
                if (status == 1) {//in case of unreported expense
                    removeExpenseFromDb(oldExpenseArrayList, response.body().getExpense());
                } else {//in case of others
                    insertExpenseAsync(response.body().getExpense());
                }

                try {
                    FetchTags fetchTags = new FetchTags(mContext, syncCompletedInterface);
                    fetchTags.callRecentTags(0);
                    fetchTags.callRecentTags(1);
                } catch (Exception e) {
                    e.printStackTrace();
                    syncCompletedInterface.onSyncError("GET_TAGS");
                    EventBus.getDefault().post(new ProxyError(e.getCause(), e.getMessage(), null));
                }

                syncCompletedInterface.onSyncCompleted("GET_EXPENSES");
            } else {
                syncCompletedInterface.onSyncError("GET_EXPENSES");
                if (response.code() == 401) {
                    try {
                        EventBus.getDefault().post(new LoginError());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    EventBus.getDefault().post(new FetchError(mContext.getString(R.string.Error_during_sync)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            syncCompletedInterface.onSyncError("GET_EXPENSES");
            Log.d(TAG, "onFailure: " + e.getMessage() + "\n --- " + e.getCause() + "\n -- " + e.getLocalizedMessage() + "\n -- " + e.getStackTrace().toString());
            EventBus.getDefault().post(new ProxyError(e.getCause(), e.getMessage(), null));
        }

    }

    //method to find out removable expenses
    private void removeExpenseFromDb(ArrayList<Expense> oldExpenses, ArrayList<Expense> expense) {
        if (oldExpenses != null) {
            List<Long> deleteExpenses = new CopyOnWriteArrayList<>();
            ArrayList<Long> expenseWithoutReceipts = new ArrayList<>();
            ArrayList<Expense> copyOfExpenseArrayList = Utils.getCopyOfExpenseArrayList(oldExpenses);
            for (int i = 0, count = 0; i < copyOfExpenseArrayList.size(); i++, count++) {
                Expense expense1 = copyOfExpenseArrayList.get(i);
                if (count < 25) {//the first 25 expenses are deletion candidates
                    deleteExpenses.add(expense1.getExpenseId());
                } else {//the remaining expenses are deleted directly
                    deleteExpense(expense1.getExpenseId());
                }
            }

            for (Expense expense1 : expense) {
                if (expense1.getComponents() == null || expense1.getComponents().size() == 0) {//expense without receipts
                    expenseWithoutReceipts.add(expense1.getExpenseId());
                }
            }
            // removeAll compares the boxed ids with Long.equals, so a candidate is dropped when
            // its id value matches a server expense without receipts.
            deleteExpenses.removeAll(expenseWithoutReceipts);//keep server expenses without receipts

            for (Long delete : deleteExpenses) {
                deleteExpense(delete);
            }
        }
        Log.d(TAG, "check onPostExecute: RefreshAsync");
        try {
            // Runs even when oldExpenses is null, so the server list is stored either way.
            insertExpenseAsync(expense);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Insert Expense into DB
    private void insertExpenseAsync(ArrayList<Expense> expenses) {
        // Runs synchronously on the calling thread; null entries are skipped, and an exception
        // stops the remaining inserts without being reported.
        try {
            for (int i = 0; i < expenses.size(); i++) {//Expense List from Server
                Expense expense = expenses.get(i);
                if (expense != null) {
                    declareeRepo.getExpenseRepo().insertOrUpdate(expense, 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the expense deleted within the selected organization rather than removing it; errors
     * are swallowed so one bad id does not stop the pruning loop.
     */
    private void deleteExpense(long expenseId) {
        try {
            declareeRepo.getExpenseRepo().markExpenseAsDeleted(expenseId, Preferences.getSelectedOrganization(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //fetch expenses from the server
    public void getSpecificReportExpenseAPI(long organizationId, long reportId) {
        try {
            boolean isAddExpensePage = false;
            retrofit2.Response<ExpenseResponse> response = null;
            if (reportId > 1L) {
                isAddExpensePage = true;
                response = api.getSpecificReportExpense(Preferences.getUserAuthorization(mContext), organizationId, reportId).execute();
            }
            if (response != null) {
                insertExpense(response, reportId);
            } else if (isAddExpensePage) {
                syncCompletedInterface.onSyncError("SYNC_GET_SPECIFIC_REPORT_EXPENSE");
            } else {
                syncCompletedInterface.onSyncCompleted("SYNC_GET_SPECIFIC_REPORT_EXPENSE");
            }
        } catch (Exception e) {
            e.printStackTrace();
            EventBus.getDefault().post(new ProxyError(e.getCause(), e.getMessage(), null));
            syncCompletedInterface.onSyncError("SYNC_GET_SPECIFIC_REPORT_EXPENSE");
            Log.d(TAG, "onFailure: " + e.getCause());
        }
    }

    //insert expense to the DB
    private void insertExpense(retrofit2.Response<ExpenseResponse> response, long reportId) {
        if (response.code() == 200) {
            ArrayList<Expense> expenses = response.body().getExpense();
            ArrayList<String> hashes = declareeRepo.getExpenseRepo().getExpenseHashes(reportId);

            ArrayList<AdditionsSubstractions> additionsSubstractions = new ArrayList<>();
            if (response.body().getAdditionsSubstractions() != null) {
                additionsSubstractions = response.body().getAdditionsSubstractions();
            }
            if (expenses != null && expenses.size() > 0) {
                for (int i = 0; i < expenses.size(); i++) {
                    // Marks each expense as pulled and attaches the first AdditionsSubstractions
                    // whose expense hash equals its hash; an expense or entry with a null hash
                    // gets none.
                    expenses.get(i).setPull_flag(1);
                    if (additionsSubstractions != null && additionsSubstractions.size() > 0) {
                        for (AdditionsSubstractions additionsSubstraction : response.body().getAdditionsSubstractions()) {
                            if (expenses.get(i).getHash() != null && additionsSubstraction.getExpenseHash() != null) {
                                if (expenses.get(i).getHash().equals(additionsSubstraction.getExpenseHash())) {
                                    expenses.get(i).setAdditionsSubstractions(additionsSubstraction);
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            if (expenses != null && expenses.size() > 0) {
                insertOrDeleteExpense(expenses, hashes);
            } else {
                // An empty or null server list marks the report's compensation type 1 expenses
                // deleted; deleteRemainingAllowances below still removes every local hash.
                deleteAllDbAllowances(reportId);
            }
            // Must follow insertOrDeleteExpense, which trims hashes; called earlier, it would
            // delete expenses the server still returns.
            deleteRemainingAllowances(hashes);
            syncCompletedInterface.onSyncCompleted("SYNC_GET_SPECIFIC_REPORT_EXPENSE");
        } else {
            syncCompletedInterface.onSyncError("SYNC_GET_SPECIFIC_REPORT_EXPENSE");
            Utils.showToastMsgShort(mContext, mContext.getResources().getString(R.string.Error_during_sync));
        }
    }

    /**
     * For each expense from getAllowanceListFromDB, its allowance components are deleted by hash
     * before the expense is marked deleted.
     */
    private void deleteAllDbAllowances(long reportId) {
        ArrayList<Expense> expenses = getAllowanceListFromDB(reportId);
        for (Expense expense : expenses) {
            declareeRepo.getAllowanceComponentRepo().deleteAllowanceComponents(expense.getHash());
            declareeRepo.getExpenseRepo().markExpenseAsDeleted(expense.getExpenseId(), Preferences.getSelectedOrganization(mContext));
        }
    }

    /**
     * Upserts each server expense, stores the local id returned by insertOrUpdate back on the
     * object and strikes its hash from the shared list; it also collects expenses whose
     * compensation type is 1.
     */
    private ArrayList<Expense> insertOrDeleteExpense(ArrayList<Expense> expenses, ArrayList<String> hashes) {
        ArrayList<Expense> pendingAllowance = new ArrayList<>();
        for (int i = 0; i < expenses.size(); i++) {
            Expense expense = expenses.get(i);
            expense.setExpenseLocalId(DeclareeRepo.getInstance().getExpenseRepo().insertOrUpdate(expense, 1));
            hashes.remove(expense.getHash());
            if (expense.getCompensation() != null && expense.getCompensation().getType().intValue() == 1) {
                pendingAllowance.add(expense);
            }
        }
        return pendingAllowance;
    }

    /**
     * For each leftover hash, clears the values, then the allowance components, then the expense
     * row; a null list means nothing is deleted.
     */
    private void deleteRemainingAllowances(ArrayList<String> hashes) {
        if (hashes != null) {
            for (String hash : hashes) {
                declareeRepo.getValuesTableRepo().deleteValues(hash);
                declareeRepo.getAllowanceComponentRepo().deleteAllowanceComponents(hash);
                declareeRepo.getExpenseRepo().deletedExpenseByHash(hash, Preferences.getSelectedOrganization(mContext));
            }
        }
    }

    /**
     * Filters the report's local expenses down to those with a compensation of type 1.
     */
    private ArrayList<Expense> getAllowanceListFromDB(long reportId) {
        ArrayList<Expense> allowances_needs_report_id = new ArrayList<>();
        List<Expense> localAllowances = new ArrayList<>();
        allowances_needs_report_id.addAll(declareeRepo.getExpenseRepo().getAllReportExpensesNoViolationAllowanceByServerId(reportId));
        for (Expense expense : allowances_needs_report_id) {
            if (expense.getCompensation() != null && expense.getCompensation().getType().intValue() == 1) {
                localAllowances.add(expense);
            }
        }
        return new ArrayList<>(localAllowances);
    }

    //fetch expenses from the server
    public void getReportExpenseList(long organizationId, long reportId, long mExpenseId) {
        try {
            if (reportId > 0) {
                Response<ExpenseResponse> response = api.getSpecificReportExpense(Preferences.getUserAuthorization(mContext), organizationId, reportId).execute();
                if (response.code() == 200) {
                    // A null body on a 200 throws here and ends in the catch, which reports the
                    // error and posts a ProxyError.
                    insertExpense(response.body().getExpense(), reportId);
                    syncCompletedInterface.onSyncCompleted("SYNC_GET_REPORT_EXPENSE");
                } else {
                    syncCompletedInterface.onSyncError("SYNC_GET_REPORT_EXPENSE");
                    EventBus.getDefault().post(new FetchError(mContext.getString(R.string.Error_during_sync)));
                }
            } else {
                syncCompletedInterface.onSyncError("SYNC_GET_REPORT_EXPENSE");
                syncCompletedInterface.onSyncAgainRequest("SYNC_ALL_LIST_DATA");
            }
        } catch (Exception e) {
            e.printStackTrace();
            syncCompletedInterface.onSyncError("SYNC_GET_REPORT_EXPENSE");
            EventBus.getDefault().post(new ProxyError(e.getCause(), e.getMessage(), null));
        }
    }

    /**
     * clearLocalReportId runs first, and it runs even for an empty or null list, before any
     * expense is reinserted.
     */
    private void insertExpense(ArrayList<Expense> expenses, long reportId) {
        declareeRepo.getExpenseRepo().clearLocalReportId(reportId);
        if (expenses != null && expenses.size() > 0) {
            for (int i = 0; i < expenses.size(); i++) {
                declareeRepo.getExpenseRepo().insertOrUpdate(expenses.get(i), 1);
            }
        }
    }
}
