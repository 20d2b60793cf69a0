/*
 * Exposes the repo's expense list as LiveData for a screen, relaying each repo update into its own
 * LiveData. initViewModel must be called with a context that is a LifecycleOwner, since that
 * context both scopes the observation and supplies the selected organization and user for paging
 * and deletion.
 */
package com.zalvebex.declaree.ViewModel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.util.Preferences;

import java.util.ArrayList;

public class ExpenseListViewModel extends AndroidViewModel {

    private MutableLiveData<ArrayList<Expense>> expensesLiveData = new MutableLiveData<>();

    private Context context;

    public ExpenseListViewModel(@NonNull Application application) {
        super(application);
    }

    public void initViewModel(Context context) {
        // Stored before registering, because registerExpeseLiveList casts this context to
        // LifecycleOwner; a context that is not one throws ClassCastException.
        this.context = context;
        registerExpeseLiveList();
    }

    public MutableLiveData<ArrayList<Expense>> getExpensesLiveData() {
        return expensesLiveData;
    }

    public void deleteExpense (long expenseId) {
        try {
            // Any failure is printed and swallowed, so the caller gets no signal that the delete
            // did not happen.
            DeclareeRepo.getInstance().getExpenseRepo().markExpenseAsDeleted(expenseId, Preferences.getSelectedOrganization(context));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void registerExpeseLiveList () {
        DeclareeRepo.getInstance().getExpenseRepo().getExpenseLiveList().observe((LifecycleOwner) context, new Observer<ArrayList<Expense>>() {
            @Override
            public void onChanged(ArrayList<Expense> expenses) {
                expensesLiveData.setValue(expenses);
            }
        });
    }

    /**
     * Returns nothing: it asks the repo to load the given page, and the rows reach callers through
     * the observed live list.
     */
    public void getExpenseLiveList (int page) {
        DeclareeRepo.getInstance().getExpenseRepo().getAllExpensesLiveList(page, Preferences.getSelectedOrganization(context), Preferences.getCurrentUser(context));
    }
}
