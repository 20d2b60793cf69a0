/*
 * Shows a report's history entries in a RecyclerView. onCreateViewHolder builds a padded vertical
 * row in code, the holder adds a text line and a grey date line to it, and onBindViewHolder fills
 * both from the entry at that position. The list is held by reference, so changes to it show only
 * after the caller notifies the adapter.
 */
package com.zalvebex.declaree.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.pojo.ReportHistory;
import com.zalvebex.declaree.util.DateUtil;
import com.zalvebex.declaree.util.Helper;

import java.util.List;

/**
 * One row per history entry of a report: what happened, in the app's language, and when.
 */
public class ReportHistoryAdapter extends RecyclerView.Adapter<ReportHistoryAdapter.HistoryViewHolder> {

    private final Context context;
    private final List<ReportHistory> histories;

    public ReportHistoryAdapter(Context context, List<ReportHistory> histories) {
        this.context = context;
        this.histories = histories;
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Converts 12 dp to pixels: density 3.0 gives 36 px.
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        return new HistoryViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
        ReportHistory history = histories.get(position);
        holder.text.setText(Helper.getTranslatedHistory(context, history));
        // A missing date sets an empty string, so a reused row does not keep the previous entry's
        // date.
        holder.date.setText(history.getDate() != null ? DateUtil.convertHistoryTime(history.getDate()) : "");
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty list view instead of throwing.
        return histories == null ? 0 : histories.size();
    }

    /**
     * An inner, non-static class so it can use the adapter's context to create its two text views.
     */
    class HistoryViewHolder extends RecyclerView.ViewHolder {

        final TextView text;
        final TextView date;

        HistoryViewHolder(LinearLayout row) {
            super(row);
            text = new TextView(context);
            date = new TextView(context);
            date.setTextColor(ContextCompat.getColor(context, R.color.text_gray_light_1));
            // The order of addView puts the event text above its date.
            row.addView(text);
            row.addView(date);
        }
    }
}
