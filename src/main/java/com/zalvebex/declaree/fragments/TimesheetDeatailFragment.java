/*
 * Shows one timesheet report as a horizontal strip of dates above a vertical list of its rows,
 * which are read from local storage through the repository. The report comes serialized in the
 * arguments, and the host activity must implement the timesheet callback, which receives the title
 * and the total time. Horizontal lists handed in through addRecyclerView are kept under their
 * integer tags next to the date strip, and scroll listeners make all of them move together. Data
 * and title events delivered through EventBus while the fragment is started rebuild the lists, and
 * a floating button asks for the row editor only while the report is open.
 */
package com.zalvebex.declaree.fragments;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.SyncService.ErrorEventBus.FetchError;
import com.zalvebex.declaree.activity.MainActivity;
import com.zalvebex.declaree.activity.TimeSheetDetailActivity;
import com.zalvebex.declaree.adapter.HorizontalDateAdapter;
import com.zalvebex.declaree.adapter.VerticalRowAdapter;
import com.zalvebex.declaree.customViews.LinearLayoutManagerNew;
import com.zalvebex.declaree.customViews.fab.CustomFabButtons;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.events.AddFragmentEvent;
import com.zalvebex.declaree.events.UpdateDataEvent;
import com.zalvebex.declaree.events.UpdateTitleEvent;
import com.zalvebex.declaree.interfaces.RecyclerViewCallbacks;
import com.zalvebex.declaree.interfaces.TimesheetActivityCallback;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.TimeSheetRow;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.KeyboardUtils;
import com.zalvebex.declaree.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TimesheetDeatailFragment extends Fragment implements RecyclerViewCallbacks, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "TimeDeatailFragment";
    /**
     * Holds the rows from the last setupData call and stays null until then, which
     * setupNoContentView treats as not empty.
     */
    List<TimeSheetRow> rows = null;
    RecyclerView vertical_timesheet_rows;
    /**
     * Static, so every instance of this fragment shares it, and onDestroy sets it back to null.
     */
    public static RecyclerView horizontal_date_view;
    private static final String TRANSEFERED_TIMESHEET = "TRANSEFERED_TIMESHEET";

    RelativeLayout noContentView;

    ImageView no_content_iv;
    TextView no_content_tv_line1, no_content_tv_line2;
    /**
     * Holds the horizontal lists to keep in step: key -1 is the date strip and other keys are view
     * tags. The loops over it visit keys -1 through size-2, so an entry is reached only if the
     * tags run 0, 1, 2 and so on without gaps.
     */
    HashMap<Integer, RecyclerView> horiRVs;

    CustomFabButtons floatingActionButton;
    private DeclareeRepo declareeRepo;
    private Context context;
    private VerticalRowAdapter adapter;
    private Report timesheetObj;
    private TimesheetActivityCallback activityCallback;
    private RelativeLayout rl_background;

    /**
     * Puts the report into the arguments bundle, and onCreate reads it back from there, so Report
     * must be Serializable.
     */
    public static TimesheetDeatailFragment newInstance(Report timesheetObj) {
        TimesheetDeatailFragment fragment = new TimesheetDeatailFragment();
        Bundle args = new Bundle();
        args.putSerializable(TRANSEFERED_TIMESHEET, timesheetObj);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Keeps this instance across configuration changes, so fields such as horiRVs and
        // timesheetObj survive a rotation.
        setRetainInstance(true);
        if (getArguments() != null) {
            timesheetObj = (Report) getArguments().getSerializable(TRANSEFERED_TIMESHEET);
        } else {
            // Creation stops here when there are no arguments, because every later step reads
            // timesheetObj.
            throw new RuntimeException("you must implement TimesheetActivityCallback in activity");
        }
        context = getActivity();
        declareeRepo = DeclareeRepo.getInstance();

        // onAttach may already have set the callback from its context. This sets it again from the
        // activity, and creation fails if neither step supplied one.
        if (getActivity() instanceof TimesheetActivityCallback) {
            activityCallback = (TimesheetActivityCallback) getActivity();
        }
        if (activityCallback != null) {
            activityCallback.setTitlecall(timesheetObj.getName());
        } else {
            throw new RuntimeException("you must implement TimesheetActivityCallback in activity");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View vi = inflater.inflate(R.layout.fragment_timesheet_deatail, container, false);
        floatingActionButton = (CustomFabButtons) vi.findViewById(R.id.fab_add_row);
        floatingActionButton.setBackgroundTintList(ColorStateList.valueOf(MainActivity.colorPrimary));

        rl_background = vi.findViewById(R.id.rl_background);
        // Finished states hide the add button and the open state shows it. Any other state keeps
        // the visibility set in the layout.
        if (timesheetObj.getState() == Constants.ReportStatusSubmitted || timesheetObj.getState() == Constants.ReportStatusFinalApproved || timesheetObj.getState() == Constants.ReportStatusClosed || timesheetObj.getState() == Constants.ReportStatusProcessed) {
            floatingActionButton.setVisibility(View.GONE);
        } else if (timesheetObj.getState() == Constants.ReportStatusOpen){
            floatingActionButton.setVisibility(View.VISIBLE);
        }


        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is read again at click time rather than taken from when the view was
                // built. States other than submitted and open do nothing here.
                if (timesheetObj.getState() == Constants.ReportStatusSubmitted) {
                    Utils.showToastMsgShort(getActivity(), getString(R.string.cant_mod_time));
                } else if (timesheetObj.getState() == Constants.ReportStatusOpen) {
                    // Rebuilds the options menu, then posts a create-mode row editor for this
                    // report, with no existing row, as an AddFragmentEvent.
                    getActivity().invalidateOptionsMenu();
                    EventBus.getDefault().post(new AddFragmentEvent(CreateEditRow.newInstance(Constants.CREATE_MODE, timesheetObj, null)));

                }
            }
        });

        horizontal_date_view = (RecyclerView) vi.findViewById(R.id.horizontal_date_view);
        LinearLayoutManagerNew llmn = new LinearLayoutManagerNew(context, LinearLayoutManager.HORIZONTAL, false);
        horizontal_date_view.setLayoutManager(llmn);
        HorizontalDateAdapter adapter = new HorizontalDateAdapter(context, timesheetObj);
        horizontal_date_view.setAdapter(adapter);

        noContentView = (RelativeLayout) vi.findViewById(R.id.no_content_view);
        no_content_iv = (ImageView) vi.findViewById(R.id.no_content_iv);
        no_content_tv_line1 = (TextView) vi.findViewById(R.id.no_content_tv_line1);
        no_content_tv_line2 = (TextView) vi.findViewById(R.id.no_content_tv_line2);

        vertical_timesheet_rows = (RecyclerView) vi.findViewById(R.id.vertical_timesheet_rows);
        LinearLayoutManagerNew llmn1 = new LinearLayoutManagerNew(context);
        vertical_timesheet_rows.setLayoutManager(llmn1);

        // A retained instance may already hold row lists from an earlier view, and the new date
        // strip replaces the entry at key -1.
        if (horiRVs == null) {
            horiRVs = new HashMap<>();
        }
        horiRVs.put(-1, horizontal_date_view);

        // setup scroll listeners on all known horizontal recycler views
        for (int i = -1; i < horiRVs.size() - 1; i++) {
            RecyclerView rv = horiRVs.get(i);
            setScrollListener(rv);
        }

        // These direct calls load the rows and set the title now, because EventBus delivers events
        // only after onStart registers this fragment.
        dataUpdate(new UpdateDataEvent());
        titleUpdate(new UpdateTitleEvent());
        setupNoContentView();


        Utils.setupBackgroundColor(rl_background);
        Utils.setupBackgroundColor(noContentView);
        return vi;
    }

    @Override
    public void onRefresh() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void titleUpdate(UpdateTitleEvent event) {
        Log.d(TAG, "titleUpdate: ");
        activityCallback.setTitlecall(timesheetObj.getName());

    }


    /**
     * Runs on the main thread for each UpdateDataEvent. It reloads the rows, switches the empty
     * view, and rebuilds the date strip with a fresh layout manager and adapter. It then passes
     * the activity's static total time to the callback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dataUpdate(UpdateDataEvent event) {
        activityCallback.setTitlecall(timesheetObj.getName());

        setupData();

        setupNoContentView();

        LinearLayoutManagerNew llmn = new LinearLayoutManagerNew(context, LinearLayoutManager.HORIZONTAL, false);
        horizontal_date_view.setLayoutManager(llmn);
        HorizontalDateAdapter adapter = new HorizontalDateAdapter(context, timesheetObj);
        horizontal_date_view.setAdapter(adapter);

        // Any exception from the total-time update is printed and does not stop the refresh.
        try {
            activityCallback.updateTime(TimeSheetDetailActivity.timesheetTotalTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Sets rv's single scroll listener to one that mirrors rv's scroll offsets onto every other
     * tracked list.
     */
    private void setScrollListener(RecyclerView rv) {
        rv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // State 0 is RecyclerView.SCROLL_STATE_IDLE. Once scrolling stops, every tracked
                // list gets its sync listener back, because onScrolled removed them during the
                // scroll.
                if (newState == 0) {
                    if (horiRVs != null) {
                        for (int i = -1; i < horiRVs.size() - 1; i++) {
                            RecyclerView rv = horiRVs.get(i);
                            if (rv != null) {
                                setScrollListener(rv);
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                if (horiRVs != null) {
                    for (int i = -1; i < horiRVs.size() - 1; i++) {
                        RecyclerView recyclerView = horiRVs.get(i);
                        if (recyclerView != null && rv != recyclerView) {
                            // The listener is removed before scrollBy, so the mirrored scroll does
                            // not fire that list's own onScrolled and send the offset back. For
                            // example, dragging the date strip 40px calls scrollBy(40, 0) on each
                            // row list.
                            recyclerView.setOnScrollListener(null);
                            recyclerView.scrollBy(dx, dy);
                        }
                    }
                }
            }
        });
    }

    void setupData() {
        activityCallback.setTitlecall(timesheetObj.getName());
        // Reads the rows for the report's local id through the repository on the calling thread.
        rows = declareeRepo.getRowTableRepo().getRows(timesheetObj.getLocal_id());

        // The report gets its own ArrayList copy, so later changes to that list do not touch the
        // adapter's list.
        timesheetObj.setRows(new ArrayList<>(rows));
        adapter = new VerticalRowAdapter(context, rows, this, timesheetObj);
        vertical_timesheet_rows.setAdapter(adapter);
        if (Utils.isObjNotNull(rows)) {
            // Keeps the bill count equal to the row count, both in memory and in the report store
            // keyed by hash. For example, a bill count of 3 with 5 rows becomes 5, and equal
            // counts write nothing.
            if (rows.size() > timesheetObj.getBillCount()) {
                timesheetObj.setBillCount(rows.size());
                declareeRepo.getReportRepo().updateTimesheetBillCount(timesheetObj.getHash(), rows.size());
            } else if(rows.size() < timesheetObj.getBillCount()){
                timesheetObj.setBillCount(rows.size());
                declareeRepo.getReportRepo().updateTimesheetBillCount(timesheetObj.getHash(), rows.size());
            }
        }

    }

    void setupNoContentView() {
        // The empty view appears only for a loaded list with no rows; null rows fall through to
        // the list branch.
        if (rows != null && rows.size() <= 0) {
            noContentView.setVisibility(View.VISIBLE);
            vertical_timesheet_rows.setVisibility(View.GONE);
            no_content_iv.setVisibility(View.VISIBLE);
            no_content_tv_line1.setText(R.string.no_content_view_rows_line1);
            no_content_tv_line2.setText(R.string.no_content_view_rows_line2);
        } else {
            noContentView.setVisibility(View.GONE);
            no_content_iv.setVisibility(View.GONE);
            vertical_timesheet_rows.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        // Registering here and unregistering in onStop means the @Subscribe methods receive events
        // only while the fragment is started.
        EventBus.getDefault().register(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static reference so that this fragment's view does not stay reachable after
        // the fragment is destroyed.
        horizontal_date_view = null;
    }


    @Override
    public void addRecyclerView(RecyclerView rv) {
        if (horiRVs == null) {
            horiRVs = new HashMap<>();
        }
        // The tag must be an Integer or the cast throws, and a repeated tag replaces the list
        // stored earlier.
        horiRVs.put((Integer) rv.getTag(), rv);
    }

    @Override
    public void scroll(RecyclerView rv) {
        // Attaches the sync listener to a list passed in by a caller.
        setScrollListener(rv);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FetchError errEvent) {
        Utils.showToastMsgShort(context, "Error in timesheet");
    }


    @Override
    public void onResume() {
        KeyboardUtils.hideActivityKeyboard(getActivity());
        super.onResume();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Set before onCreate runs, and onCreate then reads the activity again.
        this.context = context;
        if (context instanceof TimesheetActivityCallback) {
            activityCallback = (TimesheetActivityCallback) context;
        }
    }
}
