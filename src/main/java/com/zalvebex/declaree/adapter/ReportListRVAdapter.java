/*
 * Binds Report objects to rows inflated from item_list_report. onBindViewHolder passes each report
 * to ReportViewHolder.bind, which sets the title, date, manager line, sync mark, icon, value and
 * state badge. It also sets a click listener that reports the holder's position. The list is
 * shared with the caller by reference, so the caller must notify the adapter after changing it.
 * Settings and locale are read again every time a non-timesheet row is bound.
 */
package com.zalvebex.declaree.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.interfaces.OnRecyclerItemClickListener;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DateUtil;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.Utils;

import java.util.ArrayList;
import java.util.Currency;

/**
 * The rows of the report and timesheet lists: name, date, manager, state badge, total (time for
 * a timesheet) and a mark while not yet synced. A tap goes to the list's onItemClick.
 */
public class ReportListRVAdapter extends RecyclerView.Adapter<ReportListRVAdapter.ReportViewHolder> {

    private final Context context;
    private final ArrayList<Report> reports;
    private final OnRecyclerItemClickListener listener;

    public ReportListRVAdapter(Context context, ArrayList<Report> reports, OnRecyclerItemClickListener listener) {
        this.context = context;
        this.reports = reports;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReportViewHolder(LayoutInflater.from(context).inflate(R.layout.item_list_report, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReportViewHolder holder, int position) {
        holder.bind(reports.get(position));
        // The position is read when the tap happens, not when the row is bound, so the listener
        // gets the row's current place after inserts or removals. RecyclerView returns NO_POSITION
        // (-1) if the item is being removed.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return reports == null ? 0 : reports.size();
    }

    class ReportViewHolder extends RecyclerView.ViewHolder {

        final TextView name;
        final TextView date;
        final TextView manager;
        final TextView state;
        final TextView value;
        final ImageView notSynced;
        final ImageView type;

        ReportViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            date = itemView.findViewById(R.id.tv_date);
            manager = itemView.findViewById(R.id.tv_manager);
            state = itemView.findViewById(R.id.tv_state);
            value = itemView.findViewById(R.id.tv_value);
            notSynced = itemView.findViewById(R.id.img_notSynced);
            type = itemView.findViewById(R.id.img_reportType);
        }

        void bind(Report report) {
            // A null name and an empty name give different titles: null picks the smart trip or
            // smart report label by type, and an empty string shows the auto-name label.
            if (report.getName() == null) {
                name.setText(Constants.REPORT_TYPE_TRIP.equals(report.getType()) ? R.string.smart_trip : R.string.smart_report);
            } else if (report.getName().isEmpty()) {
                name.setText(R.string.auto_name);
            } else {
                name.setText(report.getName());
            }
            date.setText(report.getCreation_date() != null ? DateUtil.formatToDisplayDate(report.getCreation_date()) : "");
            // A null state is treated as open, so such a report shows the Open badge and no
            // manager line.
            int reportState = report.getState() == null ? Constants.ReportStatusOpen : report.getState();
            // The manager line appears only once the report has left the open state and has an
            // approver. It is hidden in every other case so a reused row does not keep an earlier
            // email.
            if (reportState != Constants.ReportStatusOpen && report.getApprover() != null) {
                manager.setVisibility(View.VISIBLE);
                manager.setText(context.getString(R.string.Manager_) + " " + report.getApprover().getEmail());
            } else {
                manager.setVisibility(View.GONE);
            }
            // The not-synced mark shows when push_flag is null or 0; any other value hides it.
            notSynced.setVisibility(report.getPush_flag() == null || report.getPush_flag() == 0 ? View.VISIBLE : View.GONE);
            if (Constants.REPORT_TYPE_TIMESHEET.equals(report.getType())) {
                type.setImageResource(R.drawable.ic_timesheet_new);
                // The timesheet total is a number of seconds turned into display time, and a null
                // total shows as zero.
                value.setText(DateUtil.convertSecondToDisplayTime(report.getTotal() == null ? 0 : report.getTotal()));
            } else {
                type.setImageResource(Constants.REPORT_TYPE_TRIP.equals(report.getType()) ? R.drawable.ic_trip_new : R.drawable.ic_report_new);
                Settings settings = Helper.getSettings(context);
                // The currency code comes from the settings and falls back to EUR when the
                // settings or their code are missing. Currency.getInstance throws
                // IllegalArgumentException for a code that is not ISO 4217.
                Currency currency = Currency.getInstance(settings != null && settings.getCurrency() != null ? settings.getCurrency() : "EUR");
                // The symbol is taken in the app's locale and passed through getCurrencySymbol.
                // The amount is then formatted with the decimals for that currency code and the
                // app's number format, and a null value shows as 0.
                value.setText(Utils.getCurrencySymbol(currency.getSymbol(Helper.getLocale(context)))
                        + Utils.setDecimal(currency.getCurrencyCode(), Utils.getNumberFormat(context)).format(report.getValue() == null ? 0 : report.getValue()));
            }
            setState(reportState);
        }

        /**
         * Maps each known state constant to a label and a badge background. Any other value leaves
         * the badge text and background as they were set before.
         */
        private void setState(int reportState) {
            switch (reportState) {
                case Constants.ReportStatusOpen:
                    state.setText(R.string.open);
                    state.setBackgroundResource(R.drawable.open);
                    break;
                case Constants.ReportStatusSubmitted:
                    state.setText(R.string.submitted);
                    state.setBackgroundResource(R.drawable.submitted);
                    break;
                case Constants.ReportStatusRejected:
                    state.setText(R.string.rejected);
                    state.setBackgroundResource(R.drawable.rejected);
                    break;
                case Constants.ReportStatusProcessed:
                    state.setText(R.string.report_processing);
                    state.setBackgroundResource(R.drawable.processed);
                    break;
                case Constants.ReportStatusClosed:
                    state.setText(R.string.closed);
                    state.setBackgroundResource(R.drawable.closed);
                    break;
                case Constants.ReportStatusFinalApproved:
                    state.setText(R.string.approved);
                    state.setBackgroundResource(R.drawable.approved);
                    break;
                case Constants.ReportStatusChecked:
                    state.setText(R.string.Checked);
                    state.setBackgroundResource(R.drawable.checked);
                    break;
                default:
                    break;
            }
        }
    }
}
