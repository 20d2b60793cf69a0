/*
 * Lists the advances tied to one report, newest first, and lets the user open one or start adding
 * one. The report comes from the arguments in onCreate when ADVANCE_LIST is set; otherwise it
 * comes from TripViewAct.report when the background load first runs. Each onResume, and each
 * SyncStatus event for a posted or updated advance, starts a FetchFromDatabase task. That task
 * reads the local-id and server-id advances off the main thread, then refills mAdvance on the main
 * thread; mAdvance is the single list handed to AdapterAdvance. Whether the add button shows
 * depends on the report state and on the user's advance setting.
 */
package com.zalvebex.declaree.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.SyncService.ErrorEventBus.SyncStatus;
import com.zalvebex.declaree.SyncService.syncComponent.SyncUtils;
import com.zalvebex.declaree.activity.AdvanceViewAct;
import com.zalvebex.declaree.activity.TripViewAct;
import com.zalvebex.declaree.adapter.AdapterAdvance;
import com.zalvebex.declaree.customViews.LinearLayoutManagerNew;
import com.zalvebex.declaree.customViews.fab.CustomFabButtons;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.interfaces.ClickAdvanceItem;
import com.zalvebex.declaree.pojo.Advances;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ClickAdvanceItem because AdapterAdvance receives this fragment as its
 * ClickAdvanceItem at construction.
 */
public class ReportAdvanceFragment extends Fragment implements ClickAdvanceItem {

    /**
     * newInstance stores its two strings under these keys, but onCreate reads none of them. It
     * looks for ADVANCE_LIST, the report hash and report_id instead, so a fragment built by
     * newInstance starts with no report.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    CustomFabButtons fab_advance;
    private Context mContext;
    private RecyclerView recyclerView;
    private LinearLayout noContent_advance;
    private AdapterAdvance adapterAdvance;
    private Report mReport;
    /**
     * After onCreateView and after every clearArrayList call, mAdvance, mLocalAdvance and
     * mServerAdvance refer to the same list object, the one given to AdapterAdvance. A change
     * through any of them changes that one list.
     */
    private ArrayList<Advances> mAdvance;
    /**
     * Read from the report_id argument only when ADVANCE_LIST is set, and used only when no report
     * hash is supplied.
     */
    private long mReportId = 0;
    private String mReportHash = "";
    private DeclareeRepo declareeRepo;
    private String TAG = "DailyAdvancesFrag";
    private ArrayList<Advances> mServerAdvance = new ArrayList<>();
    private ArrayList<Advances> mLocalAdvance = new ArrayList<>();
    /**
     * Starts true and is overwritten from the stored settings on each onResume.
     */
    private boolean isAdvanceEnabled = true;
    private Settings mSettings = new Settings();
    private boolean fromAdvanceList = false;

    // Required empty public constructor
    public ReportAdvanceFragment() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment ReportAdvanceFragment.
     */
    public static ReportAdvanceFragment newInstance(String param1, String param2) {
        ReportAdvanceFragment fragment = new ReportAdvanceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        Log.d("AdvanceFrag", "onResume: ");
        // Registered here and unregistered in onPause, so SyncStatus events arrive only while the
        // fragment is resumed. EventBus rejects a second register of the same subscriber, so these
        // two calls must stay paired.
        EventBus.getDefault().register(this);
        if (mReport != null && mReport.getId() > 0) {
            // A sync is requested only when the device is online and the report has a positive id,
            // the same value the background load passes to its server-id query.
            if (NetworkUtils.isOnline(mContext)) {
                Log.d(TAG, "onResume: PostAllResources");
                SyncUtils.syncDailyAdvances(getActivity());
            }
        }
        try {
            // Runs on the shared thread pool, so it can overlap another load started by onEvent.
            // Each run fills its own loaded list, and the last onPostExecute to finish decides
            // what is shown.
            new FetchFromDatabase().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            mSettings = Helper.getSettings(mContext);
            isAdvanceEnabled = mSettings.isUser_advances_enabled();

            // The add button is hidden when advances are disabled. Otherwise it keeps what
            // onCreateView decided from the report state.
            if (!isAdvanceEnabled) {
                fab_advance.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // If anything above throws, the settings are not reread and the add button stays as
            // onCreateView left it.
            e.printStackTrace();
        }

        super.onResume();
    }

    /**
     * Empties mAdvance in place rather than replacing it, then points the other two fields at it,
     * so the three stay one list.
     */
    private void clearArrayList() {
        if (mAdvance != null && mAdvance.size() > 0) {
            mAdvance.clear();
        }
        mLocalAdvance = mAdvance;
        mServerAdvance = mAdvance;
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        initRepos();
        // The report hash and report_id are read only when the caller sets ADVANCE_LIST. Without
        // it, mReport stays null here and FetchFromDatabase later takes TripViewAct.report.
        if (getArguments() != null && getArguments().getBoolean("ADVANCE_LIST")) {
            fromAdvanceList = true;
            mReportHash = getArguments().getString(Constants.REPORT_HASH);
            mReportId = getArguments().getLong("report_id");

            // A non-empty hash loads the report directly. Otherwise report_id goes through
            // getLocalReportId and the report is loaded by the returned id. Both lookups run
            // synchronously on the main thread.
            if (!(TextUtils.isEmpty(mReportHash))) {
                mReport = DeclareeRepo.getInstance().getReportRepo().getReportData(mReportHash);
            } else {
                long rep_id = DeclareeRepo.getInstance().getReportRepo().getLocalReportId(mReportId);
                mReport = DeclareeRepo.getInstance().getReportRepo().getReportData(rep_id);
            }
        }
        Log.d("AdvanceFrag", "onCreate: ");
    }

    private void initRepos() {
        declareeRepo = DeclareeRepo.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.frag_daily_advances, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.advance_recyclerview);
        noContent_advance = (LinearLayout) view.findViewById(R.id.noContent_advance);
        fab_advance = view.findViewById(R.id.fab_advance);
        Log.d(TAG, "onCreateView: ");
        // With no report yet, the button gets neither a listener nor a hidden state. A submitted
        // report hides it, and any other state gets the click handler.
        if (mReport != null && mReport.getState() != null) {
            if (mReport.getState() != Constants.ReportStatusSubmitted) {
                fab_advance.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Utils.crashlyticsLog("ADD_ADVANCE_TRIP");
                        // The state is read again at click time: only Open or Rejected reports
                        // open the create screen, and any other unsubmitted state shows a toast.
                        if (mReport.getState() == Constants.ReportStatusOpen || mReport.getState() == Constants.ReportStatusRejected) {
                            Intent intent = new Intent(getActivity(), AdvanceViewAct.class);
                            // Create mode puts an int 0 under the advance key, whereas item clicks
                            // put the advance's string there.
                            intent.putExtra("advance", 0);
                            intent.putExtra("mode", Constants.CREATE_ADVANCE);
                            startActivity(intent);
                        } else {
                            Utils.showToastMsgShort(mContext, R.string.cant_add_advance);
                        }
                    }
                });
            } else {
                fab_advance.setVisibility(View.GONE);
            }
        }

        Utils.setupBackgroundColor(recyclerView);
        Utils.setupBackgroundColor(noContent_advance);

        // A fresh empty list is shared by all three fields and given to the adapter before any
        // load, so later loads refill this same object.
        mAdvance = new ArrayList<>();
        mLocalAdvance = mAdvance;
        mServerAdvance = mAdvance;

        adapterAdvance = new AdapterAdvance(mAdvance, getActivity(), this);
        LinearLayoutManagerNew llmn = new LinearLayoutManagerNew(mContext);
        recyclerView.setLayoutManager(llmn);
        recyclerView.setAdapter(adapterAdvance);

        return view;
    }

    /**
     * Called when the background load found nothing. It repeats only the local-id query,
     * synchronously, and shows the empty layout if that also returns nothing or the report has no
     * nonzero local id. mReport must be non-null here.
     */
    private void noContentView() {
        ArrayList<Advances> reportAdvances = new ArrayList<>();
        if (mReport.getLocal_id() != null && mReport.getLocal_id() != 0) {
            reportAdvances = declareeRepo.getAdvancesRepo()
                    .getLocalAdvancesOfReportByLocalReportId(mReport.getLocal_id(), Preferences.getSelectedOrganization(getActivity()));
        }
        mAdvance.clear();
        mAdvance.addAll(reportAdvances);

        if (mAdvance != null && mAdvance.size() > 0) {
            notifyAdapter();
        } else {
            // Drops rows still attached from an earlier load before hiding the list.
            recyclerView.removeAllViews();
            recyclerView.setVisibility(View.GONE);
            noContent_advance.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Called from onPostExecute and noContentView. Every refresh sets the static
     * TripViewAct.UPDATE_REPORT_AMOUNT to 1.
     */
    public void notifyAdapter() {
        TripViewAct.UPDATE_REPORT_AMOUNT = 1;
        try {
            // Sorts by date descending because o2 is compared with o1, so an advance dated later
            // goes before one dated earlier. If a comparison throws, for example on a null date,
            // the exception is printed and the list keeps whatever order the sort left it in.
            Collections.sort(mAdvance, new Comparator<Advances>() {
                @Override
                public int compare(Advances o1, Advances o2) {
                    return o2.getDate().compareTo(o1.getDate());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        recyclerView.setVisibility(View.VISIBLE);
        noContent_advance.setVisibility(View.GONE);
        // Discards cached row views before the full rebind, so no row is reused from the pool.
        recyclerView.getRecycledViewPool().clear();
        adapterAdvance.notifyDataSetChanged();
    }

    @Override
    public void onAdvanceItemClick(String advanceItem) {
        try {
            Utils.crashlyticsLog("ADVANCE_ITEM_CLICK");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(getActivity(), AdvanceViewAct.class);
        intent.putExtra("advance", advanceItem);
        intent.putExtra("mode", Constants.VIEW_ADVANCE);
        intent.putExtra("reportState", mReport.getState());
        startActivity(intent);
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, and only between onResume and onPause while the
     * fragment is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SyncStatus event) {
        // Only the advance sync tasks trigger a reload.
        if (event.getSyncTask().equals("POST_NEW_ADVANCE") || event.getSyncTask().equals("POST_UPDATED_ADVANCE")) {
            new FetchFromDatabase().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * An inner class, so it reads and writes the fragment's fields. doInBackground may set mReport
     * off the main thread, and onPostExecute rewrites mAdvance on the main thread.
     */
    class FetchFromDatabase extends AsyncTask<Void, Void, Void> {
        private final ArrayList<Advances> loaded = new ArrayList<>();

        @Override
        protected Void doInBackground(Void... voids) {
            // Falls back to the report held statically by TripViewAct when none was loaded from
            // the arguments or the loaded one has no local id.
            if (mReport == null || mReport.getLocal_id() == null) {
                mReport = TripViewAct.report;
            }
            // Both queries sit inside this check, so a report with a null local id loads nothing
            // even if it has a server id. A local id of 0 skips only the local-id query.
            if (mReport != null && mReport.getLocal_id() != null) {
                if (mReport != null && mReport.getLocal_id() != null && mReport.getLocal_id() != 0) {
                    // The query result is collected into loaded, so mAdvance stays untouched
                    // until onPostExecute().
                    ArrayList<Advances> localAdvance = declareeRepo.getAdvancesRepo()
                            .getLocalAdvancesOfReportByLocalReportId(mReport.getLocal_id(), Preferences.getSelectedOrganization(DeclareeRepo.mContext));

                    if (localAdvance != null && localAdvance.size() > 0) {
                        loaded.addAll(localAdvance);
                    }
                }

                // Server-id results are appended after the local ones without merging, and
                // notifyAdapter reorders the combined list by date. For example, two local and
                // three server advances give five rows.
                if (mReport != null && mReport.getId() > 0) {
                    ArrayList<Advances> serverAdvance = declareeRepo.getAdvancesRepo()
                            .getAllReportAdvancesByReportServerId(mReport.getId(), Preferences.getSelectedOrganization(DeclareeRepo.mContext));

                    if (serverAdvance != null && serverAdvance.size() > 0) {
                        loaded.addAll(serverAdvance);
                    }
                }

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The old content is cleared only here, on the main thread, so the shown list is not
            // emptied while the query runs.
            clearArrayList();
            mAdvance.addAll(loaded);
            if (mAdvance != null && mAdvance.size() > 0) {
                notifyAdapter();
            } else {
                noContentView();
            }
        }
    }

}
