/*
 * Shows the rows of one timesheet as a vertical list, each row carrying its own horizontal list of
 * entries built by HorizontaEntriesAdapter. Swiping a row scrolls its entries by a fixed step, and
 * every horizontal list is handed to the callbacks, which also receive each of its scroll events.
 * The timesheet state decides whether edit and delete do anything. Delete goes through a
 * confirmation dialog: rows with a positive id are removed on the server first and then locally,
 * others only locally. Either way the adapter posts UpdateDataEvent and calls notifyDataSetChanged
 * without changing its own list.
 */
package com.zalvebex.declaree.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.activity.CustomerHttpClientCall;
import com.zalvebex.declaree.customViews.LinearLayoutManagerNew;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.events.AddFragmentEvent;
import com.zalvebex.declaree.events.UpdateDataEvent;
import com.zalvebex.declaree.fragments.CreateEditRow;
import com.zalvebex.declaree.interfaces.RecyclerViewCallbacks;
import com.zalvebex.declaree.pojo.Activity;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.TimeSheetRow;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DialogUtils;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.OnSwipeTouchListener;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;

import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerticalRowAdapter extends RecyclerView.Adapter<VerticalRowAdapter.ViewHolder> {
    private static final String TAG = VerticalRowAdapter.class.getSimpleName();
    /**
     * Held by reference; getItemCount and onBindViewHolder read it directly, so the list must not
     * shrink between a size query and a bind.
     */
    private List<TimeSheetRow> rows;
    /**
     * Set only when the delete dialog is built, which always happens before either delete path can
     * use it.
     */
    private DeclareeRepo declareeRepo;

    /**
     * Its state selects the edit and delete behaviour, and its local id and hash key the total and
     * status updates after a delete.
     */
    private Report timeSheet;
    Context context;
    private RecyclerViewCallbacks callbacks;
    /**
     * Remembers the last delete dialog so a second tap cannot stack another dialog while one is
     * still showing.
     */
    AlertDialog alertDialog;

    public VerticalRowAdapter(Context context, List<TimeSheetRow> timeSheetRows, RecyclerViewCallbacks callbacks, Report timeSheet) {
        this.context = context;
        this.rows = timeSheetRows;
        this.callbacks = callbacks;
        this.timeSheet = timeSheet;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with a null parent, so the root layout params from the XML are not applied
        // against the vertical list. If inflation throws, the trace is printed and v stays null.
        LayoutInflater vi = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        View v = null;
        try {
            v = vi.inflate(R.layout.adapter_verticle_row, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // A recycled holder gets every view reset below except the activity name, which is written
        // only when an activity is present.
        final TimeSheetRow row = rows.get(position);


        Activity activity = row.getActivity();
        if (activity != null) {
            holder.activity_name.setText(activity.getName());
        }
        // Tag views are switched to GONE when absent so a recycled holder never shows a tag from
        // an earlier row.
        if (row.getTag1() != null) {
            holder.tag1_name.setVisibility(View.VISIBLE);
            holder.tag1_name.setText(row.getTag1().getName());
        } else {
            holder.tag1_name.setVisibility(View.GONE);
        }
        if (row.getTag2() != null) {
            holder.tag2_name.setVisibility(View.VISIBLE);
            holder.tag2_name.setText(row.getTag2().getName());
        } else {
            holder.tag2_name.setVisibility(View.GONE);
        }
        // The swipe handling, layout manager and entries adapter are set up only when the row has
        // an entries list.
        if (row.getEntries() != null) {

            // The touch listener sits on the row container, not on the inner list, so a swipe
            // anywhere on the row moves the entries.
            holder.Rlrow_data.setOnTouchListener(new OnSwipeTouchListener(context) {

                @Override
                public void onSwipeRight() {
                    // A negative dx scrolls back toward the first entry. Each swipe moves 700 px
                    // whatever the entry width.
                    holder.entries_list.smoothScrollBy(-700, 0);


                }

                @Override
                public void onSwipeLeft() {
                    holder.entries_list.smoothScrollBy(700, 0);

                }

                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    // The swipe callbacks fire from the gesture detector, and returning its result
                    // consumes the touch only when the detector handled it.
                    return gestureDetector.onTouchEvent(event);

                }
            });
            // A fresh layout manager and adapter are created on every bind, so a recycled holder
            // never keeps the previous row's entries or scroll state.
            LinearLayoutManagerNew llmn = new LinearLayoutManagerNew(context, LinearLayoutManager.HORIZONTAL, false);
            holder.entries_list.setLayoutManager(llmn);
            holder.entries_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        LinearLayoutManager layoutManager = null;
                        if (recyclerView.getLayoutManager() instanceof LinearLayoutManagerNew) {
                            layoutManager = (LinearLayoutManagerNew) recyclerView.getLayoutManager();
                            layoutManager.findLastVisibleItemPosition();
                        }
                    }

                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Forwards every horizontal scroll to the host, which can use it for the lists
                    // passed to addRecyclerView.
                    callbacks.scroll(recyclerView);
                }
            });
            HorizontaEntriesAdapter adapter = new HorizontaEntriesAdapter(context, row, row.getEntries(), timeSheet);
            holder.entries_list.setAdapter(adapter);
            // The tag stores the bind position, which lets the host tell the registered lists
            // apart.
            holder.entries_list.setTag(position);
            // Called on every bind, so a recycled holder's list can be handed to the host more
            // than once.
            callbacks.addRecyclerView(holder.entries_list);

        }
        // States 1, 3, 4 and 5 lock the timesheet; only state 0 allows editing rows
        if (timeSheet.getState() == Constants.ReportStatusSubmitted || timeSheet.getState() == Constants.ReportStatusFinalApproved || timeSheet.getState() == Constants.ReportStatusProcessed || timeSheet.getState() == Constants.ReportStatusClosed) {
            holder.btn_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.showToastMsgShort(context, context.getString(R.string.cant_mod_time));
                }
            });
            holder.btn_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.showToastMsgShort(context, context.getString(R.string.cant_mod_time));
                }
            });
            // Hiding the buttons means the toast listeners only run if the views are shown again
            // elsewhere.
            holder.btn_edit.setVisibility(View.GONE);
            holder.btn_delete.setVisibility(View.GONE);
        } else {
            if (timeSheet.getState() == Constants.ReportStatusOpen) {
                holder.btn_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The edit screen is not opened here; the fragment is posted on the event
                        // bus for whichever subscriber adds fragments.
                        CreateEditRow createEditRow = CreateEditRow.newInstance(Constants.EDIT_MODE, timeSheet, row);
                        EventBus.getDefault().post(new AddFragmentEvent(createEditRow));
                    }
                });
                holder.btn_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showMaterialDialogMessage(context, row);
                    }
                });
                holder.btn_edit.setVisibility(View.VISIBLE);
                holder.btn_delete.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public int getItemCount() {
        return rows.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView activity_name, tag1_name, tag2_name;
        ImageView btn_edit, btn_delete;
        RecyclerView entries_list;
        RelativeLayout Rlrow_data;

        public ViewHolder(View v) {
            super(v);
            activity_name = (TextView) v.findViewById(R.id.activity_name);
            tag1_name = (TextView) v.findViewById(R.id.tv_tag1);
            tag2_name = (TextView) v.findViewById(R.id.tv_tag2);
            btn_edit = (ImageView) v.findViewById(R.id.btn_edit);
            entries_list = (RecyclerView) v.findViewById(R.id.entries_list);
            Rlrow_data = (RelativeLayout) v.findViewById(R.id.row_data_rl);
            btn_delete = (ImageView) v.findViewById(R.id.btn_delete);
        }
    }


    public void showMaterialDialogMessage(final Context mContext, final TimeSheetRow row) {
        // If a dialog is already showing, the call does nothing.
        if (alertDialog == null || !alertDialog.isShowing()) {
            declareeRepo = DeclareeRepo.getInstance();
            AlertDialog.Builder builder =
                    new AlertDialog.Builder(context);
            builder.setTitle(context.getString(R.string.delete));
            // Back press or a tap outside dismisses the dialog without deleting.
            builder.setCancelable(true);

            String deleteDialogMatter = mContext.getString(R.string.del_acti) + "\n\n";
            builder.setMessage(deleteDialogMatter);

            // Set the positive button
            builder.setPositiveButton(
                    context.getResources().getString(R.string.delete),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            // Rows with a positive id are deleted through the API. Any other id
                            // skips the network and goes straight to the local delete below.
                            if (row.getId() > 0) {

                                // When offline, only a toast is shown and neither server nor local
                                // data changes.
                                if (NetworkUtils.isOnline(mContext)) {
                                    DialogUtils.launchProgress(mContext, mContext.getString(R.string.deleting));
                                    // The request carries the stored user authorization and the
                                    // server id, while the local table is later keyed by the local
                                    // id.
                                    Call<ResponseBody> call = CustomerHttpClientCall.getApi(mContext).deleteTimeSheetRow(Preferences.getUserAuthorization(mContext), row.getId());
                                    call.enqueue(new Callback<ResponseBody>() {
                                        @Override
                                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                            // Only 200, 201 and 204 count as success. Any other
                                            // code shows the code in a toast and keeps the row,
                                            // which the server still holds.
                                            if (response.code() != 204 && response.code() != 200 && response.code() != 201) {
                                                // For example a 404 shows "Error 404"; the local
                                                // row, total and status stay as they were.
                                                Utils.showToastMsgShort(mContext, "Error " + response.code());
                                                try {
                                                    DialogUtils.exitProgress();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                // The refresh still runs on failure so the screen is
                                                // redrawn from the unchanged data.
                                                EventBus.getDefault().post(new UpdateDataEvent());
                                                notifyDataSetChanged();

                                            } else {
                                                // The local row is removed before the total is
                                                // recomputed, so the new total leaves this row out.
                                                declareeRepo.getRowTableRepo().deleteTimesheet(row.getLocalId());
                                                declareeRepo.getReportRepo().updateTotal(timeSheet.getLocal_id());
                                                // The report status written after a delete depends
                                                // on the pull flag. A flag of 0 sets status 0, and
                                                // any other value sets status 2. The same rule
                                                // repeats in both delete paths.
                                                long pull_flag = declareeRepo.getReportRepo().getTimesheetPullFlag(timeSheet.getLocal_id(), timeSheet.getHash());
                                                if (pull_flag == 0) {
                                                    declareeRepo.getReportRepo().updateReportStatus(timeSheet.getLocal_id(), 0);
                                                } else {
                                                    declareeRepo.getReportRepo().updateReportStatus(timeSheet.getLocal_id(), 2);
                                                }
                                                // A failure to close the progress dialog is only
                                                // printed, so the toast, event and refresh still
                                                // run.
                                                try {
                                                    DialogUtils.exitProgress();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                Utils.showToastMsgShort(mContext, mContext.getString(R.string.row_deleted));
                                                EventBus.getDefault().post(new UpdateDataEvent());
                                                notifyDataSetChanged();
                                            }


                                        }

                                        @Override
                                        public void onFailure(Call<ResponseBody> call, Throwable e) {
                                            try {
                                                DialogUtils.exitProgress();
                                            } catch (Exception e1) {
                                                e1.printStackTrace();
                                            }
                                            // On a transport failure nothing is deleted and no
                                            // UpdateDataEvent is posted; the exception's cause and
                                            // message go to the shared error display.
                                            Utils.showProxyError(mContext, e.getCause(), e.getMessage(), null);
                                        }
                                    });
                                } else {
                                    Utils.showToastMsgShort(mContext, R.string.net_failed);
                                }

                            } else {
                                // This path touches neither the network nor the progress dialog,
                                // so it also works offline.
                                declareeRepo.getRowTableRepo().deleteTimesheet(row.getLocalId());
                                declareeRepo.getReportRepo().updateTotal(timeSheet.getLocal_id());
                                long pull_flag = declareeRepo.getReportRepo().getTimesheetPullFlag(timeSheet.getLocal_id(), timeSheet.getHash());
                                if (pull_flag == 0) {
                                    // Unlike the server path, the status goes through
                                    // updateTimeSheet with the whole report object rather than
                                    // updateReportStatus with its local id.
                                    declareeRepo.getReportRepo().updateTimeSheet(timeSheet, 0);
                                } else {
                                    declareeRepo.getReportRepo().updateTimeSheet(timeSheet, 2);
                                }
                                EventBus.getDefault().post(new UpdateDataEvent());
                                // The adapter's own list is not edited; the new data arrives
                                // through whoever handles UpdateDataEvent.
                                notifyDataSetChanged();
                            }

                        }
                    });
            builder.setNegativeButton(
                    context.getResources().getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                        }
                    });

            // The created dialog is kept in the field so the check at the top of the method sees
            // it.
            alertDialog = builder.create();
            alertDialog.show();
        }
    }
}
