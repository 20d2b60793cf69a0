/*
 * Exposes a report's expenses as LiveData by relaying the repository's shared daily-expense
 * LiveData. initViewModel registers an observer with the given context as its lifecycle owner,
 * then asks the repository to load by server id or by local id; the results arrive through that
 * observer, not as return values. getTags is a direct lookup in the repository.
 */
package com.zalvebex.declaree.ViewModel;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.Tags;
import com.zalvebex.declaree.util.Utils;

import java.util.ArrayList;

public class DailyExpenseViewModel extends AndroidViewModel {

    private DeclareeRepo declareeRepo;
    MutableLiveData<ArrayList<Expense>> listMutableLiveData = new MutableLiveData<>();
    Report report;
    Context context;
    ArrayList<Expense> allowanceExpensesList;

    public DailyExpenseViewModel(Application application) {
        super(application);

    }

    /**
     * The context must also be a LifecycleOwner, or the cast in registerObserver throws
     * ClassCastException; the observer is registered before loadList starts the load.
     */
    public void initViewModel(Report report,  Context context) {
        this.report = report;
        this.context = context;
        initRepos();
        Log.d("OncreateViewModel", "init");
        registerObserver();
        loadList(report.getHash());
    }

    private void initRepos() {
        declareeRepo = DeclareeRepo.getInstance();
    }

    public MutableLiveData<ArrayList<Expense>> getListMutableLiveData() {
        return listMutableLiveData;
    }

    private Report loadReport(String report_hash) {
        return declareeRepo.getReportRepo().getReportData(report_hash);
    }

    /**
     * Reloads the report by hash and falls back to the stored one. A positive server id selects
     * the server-id query, otherwise the local id is used; the load calls return nothing here, and
     * their result reaches the UI through getDailyExpenseLiveList.
     */
    public void loadList(String reportHash) {
        Report report = loadReport(reportHash);
        if (report == null)
            report = this.report;
        long server_id = report.getId();
        long local_id = Utils.getLongValue(report.getLocal_id());
        if (server_id > 0)
            declareeRepo.getExpenseRepo().getAllReportExpensesNoViolationByServerIdLive(server_id,false);
        else
            declareeRepo.getExpenseRepo().getAllReportExpensesNoViolationByLocalIdLive(local_id);

    }

    private void registerObserver() {
        // The observer lives as long as the owner's lifecycle, and each initViewModel call adds
        // another one.
        declareeRepo.getExpenseRepo().getDailyExpenseLiveList().observe((LifecycleOwner) context, new Observer<ArrayList<Expense>>() {
            @Override
            public void onChanged(ArrayList<Expense> expenses) {
                // setValue is used here because LiveData observers are called on the main thread.
                listMutableLiveData.setValue(expenses);

            }
        });
    }

    public Tags getTags(long server_id) {
        return declareeRepo.getTagsRepo().getTags(server_id);
    }

}
