/*
 * Shows the history entries of one report in a list. The report id travels in the fragment
 * arguments and is read back in onCreate. onCreateView then queries the history synchronously and
 * hands the result to a ReportHistoryAdapter.
 */
package com.zalvebex.declaree.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.adapter.ReportHistoryAdapter;
import com.zalvebex.declaree.customViews.LinearLayoutManagerNew;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.pojo.ReportHistory;
import com.zalvebex.declaree.util.Utils;

import java.util.List;

public class ReportHistoryFragment extends Fragment {

    /**
     * Static, so every instance shares it: the two-argument newInstance overwrites it for all of
     * them, and it is not kept in the arguments.
     */
    private static int isTimesheet = 0;
    public static final String TAG = ReportHistoryFragment.class.getSimpleName();
    public static final String ARG_REPORT_ID = "report_id";
    Context context;
    RecyclerView history_list;
    List<ReportHistory> reportHistories;
    private long reportId;
    private ReportHistoryAdapter mAdapter;

    public ReportHistoryFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment ReportHistoryFragment.
     */
    public static ReportHistoryFragment newInstance(long reportId) {
        ReportHistoryFragment fragment = new ReportHistoryFragment();
        Bundle args = new Bundle();
        // Kept in the arguments so onCreate can read it again when the fragment is recreated.
        args.putLong(ReportHistoryFragment.ARG_REPORT_ID, reportId);
        fragment.setArguments(args);
        return fragment;
    }

    public static ReportHistoryFragment newInstance(long reportId, int isTimesheet) {
        ReportHistoryFragment fragment = new ReportHistoryFragment();
        Bundle args = new Bundle();
        ReportHistoryFragment.isTimesheet = isTimesheet;
        args.putLong(ReportHistoryFragment.ARG_REPORT_ID, reportId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, reportId stays 0, and 0 is the id the history query then
            // receives.
            reportId = getArguments().getLong(ARG_REPORT_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        context = getContext();
        View view = inflater.inflate(R.layout.fragment_report_history, container, false);
        Utils.setupBackgroundColor((FrameLayout) view.findViewById(R.id.fl_background));
        history_list = view.findViewById(R.id.history_list);

        // The query runs on the main thread each time the view is created, so a recreated view
        // shows the current history.
        reportHistories = DeclareeRepo.getInstance().getReportHistoryRepo().getReportHistoryOfReport(reportId);
        populateList();
        return view;
    }

    /**
     * Builds a new adapter and layout manager on each call and replaces any earlier ones on
     * history_list, using reportHistories exactly as the query returned it.
     */
    void populateList() {
        mAdapter = new ReportHistoryAdapter(context,
                reportHistories);
        LinearLayoutManagerNew llmn = new LinearLayoutManagerNew(context);
        history_list.setLayoutManager(llmn);
        history_list.setAdapter(mAdapter);
    }
}
