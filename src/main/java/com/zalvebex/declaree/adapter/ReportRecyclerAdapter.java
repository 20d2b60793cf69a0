/*
 * Shows a list of reports under one fixed header row, so adapter position p maps to list index p -
 * 1. The constructor fixes the money format, reads the settings and, when an expense id is given,
 * loads that expense. Each row is greyed or not, and its click is accepted or refused, by the same
 * Utils.canAddExpenseWithTagPerReport check on the settings, expense, three tags, report and
 * payment id. Picks, refusals and header taps go back to the hosting Context as a
 * ReportListInterface. animateTo brings the held list in line with a new one by removing, then
 * adding, then moving items.
 */
package com.zalvebex.declaree.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.pojo.Tags;
import com.zalvebex.declaree.pojo.User;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DateUtil;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

public class ReportRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = ReportRecyclerAdapter.class.getSimpleName();
    private Context mContext;
    private final LayoutInflater mInflater;
    private ReportListInterface reportListInterface;
    private DecimalFormat decimalFormat;
    /**
     * Passed as the last argument of every canAddExpenseWithTagPerReport check made in this
     * adapter.
     */
    long expensePayment_id = 0;
    private User user;
    /**
     * Static, so every instance shares it, and each new adapter overwrites it with the settings
     * read for its own context.
     */
    private static Settings mSettings;
    private ArrayList<Report> mReportArrayList;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private Tags tag1;
    private Tags tag2;
    private Tags tag3;
    /**
     * 0 means no expense: expenseDb is then never loaded and stays null for the checks.
     */
    private long expenseLocalId = 0;

    Expense expenseDb;

    /**
     * The context must implement ReportListInterface and the list must be an ArrayList at runtime,
     * or a cast below throws ClassCastException. The list itself is kept, so removeItem, addItem
     * and moveItem also change the caller's list.
     */
    public ReportRecyclerAdapter(Context mContext, List<Report> mReportArrayList, Tags tag1, Tags tag2, Tags tag3, long expenseLocalId, long expensePayment_id) {
        this.mContext = mContext;
        this.mReportArrayList = (ArrayList<Report>) mReportArrayList;
        mInflater = LayoutInflater.from(mContext);
        this.reportListInterface = (ReportListInterface) mContext;
        this.tag1 = tag1;
        this.tag2 = tag2;
        this.tag3 = tag3;
        this.expensePayment_id = expensePayment_id;
        this.expenseLocalId = expenseLocalId;
        // Exactly two decimals in the app locale, e.g. 12.5 becomes "12.50" with an English locale
        // and "12,50" with a German one.
        NumberFormat formatter = NumberFormat.getNumberInstance(Helper.getLocale(mContext));
        formatter.setMinimumFractionDigits(2);
        formatter.setMaximumFractionDigits(2);
        this.decimalFormat = (DecimalFormat) formatter;
        mSettings = Helper.getSettings(mContext);
        if (expenseLocalId != 0) {
            // Loaded once, synchronously, on the thread that builds the adapter.
            expenseDb = DeclareeRepo.getInstance().getExpenseRepo().getExpense(expenseLocalId);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType comes from getItemViewType: header for position 0, report row for every other
        // position.
        if (viewType == TYPE_ITEM) {
            View view = mInflater.inflate(R.layout.item_list_report, parent, false);
            return new ReportRecyclerAdapter.ReportViewHolder(view);
        } else if (viewType == TYPE_HEADER) {
            View view = mInflater.inflate(R.layout.none_item, parent, false);
            return new ReportRecyclerAdapter.HeaderViewHolder(view);
        } else {
            // Only TYPE_ITEM and TYPE_HEADER are ever produced, so reaching this means the
            // view-type mapping was changed.
            throw new RuntimeException("there is no type that matches the type "
                    + viewType + " + make sure your using types correctly");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position minus one skips the header, so adapter position 1 binds report index 0.
        if (holder instanceof ReportRecyclerAdapter.ReportViewHolder) {
            ((ReportRecyclerAdapter.ReportViewHolder) holder).bind(mReportArrayList.get(position - 1));
        }
        if (holder instanceof ReportRecyclerAdapter.HeaderViewHolder) {
            ((ReportRecyclerAdapter.HeaderViewHolder) holder).bind();
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header, so an empty list still shows the header row alone.
        return mReportArrayList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return TYPE_HEADER;
        return TYPE_ITEM;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    public void setModels(List<Report> models) {
        final List<Report> myModels = new ArrayList<>(models);
    }

    /**
     * @param position / remove item from passing position
     */
    public Report removeItem(int position) {
        // Takes a list index; the notification adds one because the header sits at adapter
        // position 0.
        final Report model = mReportArrayList.remove(position);
        notifyItemRemoved(position + 1);
        return model;
    }

    /**
     * @param position / add item at given position
     */
    public void addItem(int position, Report model) {
        mReportArrayList.add(position, model);
        notifyItemInserted(position + 1);
    }

    /**
     * @param fromPosition
     * @param toPosition   / Move an item from one position to another
     */
    public void moveItem(int fromPosition, int toPosition) {
        // Removes first, so toPosition is an index in the already shortened list; both notify
        // positions are shifted past the header.
        final Report model = mReportArrayList.remove(fromPosition);
        mReportArrayList.add(toPosition, model);
        notifyItemMoved(fromPosition + 1, toPosition + 1);
    }

    /**
     * @param models / Remove a RecyclerView item containing a specified Data object
     */
    private void applyAndAnimateRemovals(List<Report> models) {
        // Walks backwards so that removing index i does not shift the indices still to be visited.
        // contains uses Report.equals.
        for (int i = mReportArrayList.size() - 1; i >= 0; i--) {
            final Report model = mReportArrayList.get(i);
            if (!models.contains(model)) {
                removeItem(i);
            }
        }
    }

    /**
     * @param models / Add a RecyclerView item containing a specified Data object
     */
    private void applyAndAnimateAdditions(List<Report> models) {
        // Each model missing from the held list is inserted at its own index in models.
        for (int i = 0, count = models.size(); i < count; i++) {
            final Report model = models.get(i);
            if (!mReportArrayList.contains(model)) {
                addItem(i, model);
            }
        }
    }

    /**
     * @param models / Move a RecyclerView item containing a specified Data object
     */
    private void applyAndAnimateMovedItems(List<Report> models) {
        // Works from the last target index down; an item found at a different index is moved
        // there, and items not found are skipped.
        for (int toPosition = models.size() - 1; toPosition >= 0; toPosition--) {
            final Report model = models.get(toPosition);
            final int fromPosition = mReportArrayList.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    /**
     * @param models / Animate to the final state of the RecyclerView
     */
    public void animateTo(List<Report> models) {
        // Removals run first, so the add and move passes see only items that are also in models;
        // after all three passes the list holds the same items as models.
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    public class ReportViewHolder extends RecyclerView.ViewHolder{

        TextView tv_name;
        TextView tv_value;
        TextView tv_date;
        TextView tv_manager;
        TextView tv_state;
        ImageView img_notSync;
        RelativeLayout rl_mainHolder;
        ImageView img_reportType;


        public ReportViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_manager = itemView.findViewById(R.id.tv_manager);
            tv_state = itemView.findViewById(R.id.tv_state);
            tv_value = itemView.findViewById(R.id.tv_value);
            img_notSync = itemView.findViewById(R.id.img_notSynced);
            rl_mainHolder = itemView.findViewById(R.id.rl_mainHolder);
            img_reportType = itemView.findViewById(R.id.img_reportType);
        }


        /**
         * A null name shows the smart-report label, an empty name shows the auto-name label, and
         * any other name is shown as it is.
         */
        public void bind(Report report) {
            //Name
            if (report.getName() == null) {
                tv_name.setText(mContext.getResources().getString(R.string.smart_report));
            } else if (report.getName().equals("")) {
                tv_name.setText(R.string.auto_name);
            } else {
                tv_name.setText(report.getName());
            }

            //Date
            if (report.getCreation_date() != null) {
                // When there is no creation date, tv_date is not set by this bind.
                tv_date.setText(DateUtil.formatToDisplayDate(report.getCreation_date()));
            }

            //Manager & sync flag
            if ((report.getState() != Constants.ReportStatusOpen) && (report.getApprover() != null)) {
                tv_manager.setVisibility(View.VISIBLE);
                tv_manager.setText(mContext.getResources().getString(R.string.Manager_) + " " + report.getApprover().getEmail());
            } else {
                tv_manager.setVisibility(View.GONE);
            }
            // A push flag of 0 shows the not-synced icon; any other value hides it.
            if (report.getPush_flag() == 0) {
                img_notSync.setVisibility(View.VISIBLE);
            } else {
                img_notSync.setVisibility(View.GONE);
            }
            // "trip" and "timesheet" get their own icons; any other type, and a null type, get the
            // generic report icon.
            if (report.getType() != null) {
                switch (report.getType()) {
                    case "trip":
                        img_reportType.setImageResource(R.drawable.ic_trip_new);
                        break;
                    case "timesheet":
                        img_reportType.setImageResource(R.drawable.ic_timesheet_new);
                        break;
                    default:
                        img_reportType.setImageResource(R.drawable.ic_report_new);
                        break;
                }
            } else {
                img_reportType.setImageResource(R.drawable.ic_report_new);
            }
            //Total
            Currency currency = Currency.getInstance("EUR");
            tv_value.setText(Utils.getCurrencySymbol(currency.getSymbol()) + decimalFormat.format(report.getValue()));


            // The same check also decides the click result and, in one-tag-per-report mode, the
            // open badge colour. Without settings the row is always shown enabled.
            if (mSettings != null) {
                if (Utils.canAddExpenseWithTagPerReport(mSettings, expenseDb, tag1, tag2, tag3, report, 0, expensePayment_id)) {
                    enableView(tv_name, tv_date, tv_value);
                } else {
                    disableView(tv_name, tv_date, tv_value);
                }
            } else {
                enableView(tv_name, tv_date, tv_value);
            }

            rl_mainHolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The check runs again at click time with the same inputs. Without settings,
                    // any tap selects the report.
                    if (mSettings != null) {
                        if (Utils.canAddExpenseWithTagPerReport(mSettings, expenseDb, tag1, tag2, tag3, report, 0, expensePayment_id)) {
                            reportListInterface.reportSelect(report);
                            if (report.getLocal_id() != null) {
                                // Stores the report as last selected for the current organisation
                                // and user, but only when it has a local id.
                                Preferences.setLastSelectedReport(mContext, Preferences.getSelectedOrganization(mContext), Preferences.getCurrentUser(mContext), report.getLocal_id());
                            }
                        } else {
                            // Passes the current value of the static Utils.paymentError, then
                            // clears it so the next refused tap starts from false.
                            reportListInterface.invalidReport(Utils.paymentError);
                            if (Utils.paymentError) {
                                Utils.paymentError = false;
                            }
                        }
                    }else{
                        reportListInterface.reportSelect(report);
                    }
                }
            });

            //State & Colors
            switch (report.getState()) {
                case Constants.ReportStatusOpen:
                    tv_state.setText(R.string.open);
                    if(mSettings != null){
                        // Only in one-tag-per-report mode can an open report that fails the check
                        // get the closed background, while its label still reads open.
                        if(mSettings.isOne_tag_per_report()){
                            if(!Utils.canAddExpenseWithTagPerReport(mSettings, expenseDb, tag1, tag2, tag3, report, 0, expensePayment_id)){
                                tv_state.setBackgroundResource(R.drawable.closed);
                            }else{
                                tv_state.setBackgroundResource(R.drawable.open);
                            }
                        }
                        else {
                            tv_state.setBackgroundResource(R.drawable.open);
                        }
                    }
                    else{
                        tv_state.setBackgroundResource(R.drawable.open);
                    }

                    break;
                case Constants.ReportStatusSubmitted:
                    tv_state.setText(R.string.submitted);
                    tv_state.setBackgroundResource(R.drawable.submitted);
                    break;
                case Constants.ReportStatusRejected:
                    tv_state.setText(R.string.rejected);
                    tv_state.setBackgroundResource(R.drawable.rejected);
                    break;
                case Constants.ReportStatusProcessed:
                    tv_state.setText(R.string.report_processing);
                    tv_state.setBackgroundResource(R.drawable.processed);
                    break;
                case Constants.ReportStatusClosed:
                    tv_state.setText(R.string.closed);
                    tv_state.setBackgroundResource(R.drawable.closed);
                    break;
                case Constants.ReportStatusFinalApproved:
                    tv_state.setText(R.string.approved);
                    tv_state.setBackgroundResource(R.drawable.approved);
                    break;
                case Constants.ReportStatusChecked:
                    tv_state.setText(R.string.Checked);
                    tv_state.setBackgroundResource(R.drawable.checked);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Greys name, date and value. The date is light grey in both this method and enableView, so
     * only name and value change colour.
     */
    private void disableView(TextView tv_name, TextView tv_date, TextView tv_value) {
        tv_name.setTextColor(mContext.getResources().getColor(R.color.text_gray_light_1));
        tv_date.setTextColor(mContext.getResources().getColor(R.color.text_gray_light_1));
        tv_value.setTextColor(mContext.getResources().getColor(R.color.text_gray_light_1));

    }

    private void enableView(TextView tv_name, TextView tv_date, TextView tv_value) {
        tv_name.setTextColor(mContext.getResources().getColor(R.color.black));
        tv_date.setTextColor(mContext.getResources().getColor(R.color.text_gray_light_1));
        tv_value.setTextColor(mContext.getResources().getColor(R.color.black));
    }


    /**
     * Implemented by the hosting context: reportSelect for an accepted row, invalidReport for a
     * refused one, close for the header tap.
     */
    public interface ReportListInterface {
        void reportSelect(Report report);

        void invalidReport(boolean paymentError);

        void close();
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView tv_none;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            tv_none = itemView.findViewById(R.id.tv_none);
        }

        /**
         * The header row only closes the list through the host's close().
         */
        public void bind() {
            tv_none.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    reportListInterface.close();
                }
            });
        }
    }

}
