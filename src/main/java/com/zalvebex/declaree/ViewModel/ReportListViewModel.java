/*
 * Backs a report list screen by relaying the repo's report LiveData into its own LiveData.
 * initViewModel must be called first, because it sets the repo and the context that every other
 * method uses, and the context must be a LifecycleOwner to scope the observation. Paging is
 * request-only: loading a page returns nothing, and its results arrive through the observed live
 * list.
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
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.SettingsModule;
import com.zalvebex.declaree.util.Preferences;

import java.util.ArrayList;

public class ReportListViewModel extends AndroidViewModel {

    ArrayList<Report> reportArrayList = new ArrayList<>();
    MutableLiveData<ArrayList<Report>> reportArrayListMutable = new MutableLiveData<>();

    Context context;

    DeclareeRepo declareeRepo;

    public ReportListViewModel(@NonNull Application application) {
        super(application);
    }

    public void initViewModel(Context context) {
        // The repo is assigned before registerLiveList, which dereferences it straight away.
        declareeRepo = DeclareeRepo.getInstance();
        this.context = context;
        registerLiveList();
    }

    /**
     * Uses the context passed in, not the stored one, to pick the organization.
     */
    public ArrayList<SettingsModule> loadSettings(Context mContext) {
        return declareeRepo.getSettingsModuleRepo().getSettingModules(Preferences.getSelectedOrganization(mContext));
    }

    public void registerLiveList() {
        // The cast throws ClassCastException unless the context given to initViewModel is a
        // LifecycleOwner; the observation ends with that owner's lifecycle.
        declareeRepo.getReportRepo().getReportLiveList().observe((LifecycleOwner) context, new Observer<ArrayList<Report>>() {
            @Override
            public void onChanged(ArrayList<Report> reports) {
                reportArrayListMutable.setValue(reports);
            }
        });
    }

    public MutableLiveData<ArrayList<Report>> getReportArrayListMutable() {
        return reportArrayListMutable;
    }

    /**
     * Results come back only through the live list registered in initViewModel, scoped to the
     * selected organization and current user.
     */
    public void loadReportListDataFromDB (int page) {
        declareeRepo.getReportRepo().getAllReportLiveData(Preferences.getSelectedOrganization(context), page, Preferences.getCurrentUser(context));
    }

}
