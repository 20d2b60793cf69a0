/*
 * Binds a list of expenses into RecyclerView rows, picking a legacy or regular row layout from the
 * settings, and keeps the user's selection either as local expense ids or as expense hashes. In
 * mode 1 a row tap goes through radioButtonLogic. It applies the per-report expense limit and the
 * one-manager rule, updates the static running amount and reports each change to the hosting
 * Context through CheckBoxListener. In other modes the tap is forwarded to
 * OnRecyclerItemClickListener. When an expense has components, addAdditionView fills two
 * GridLayouts with switches for its compensation type's addition and deduction components. Each
 * toggle recomputes the expense value through finalCalculations and getBaseAmount, and
 * viewExpandedList remembers per position whether those grids are open.
 */
package com.zalvebex.declaree.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.entity.AllowanceAmount;
import com.zalvebex.declaree.interfaces.OnRecyclerItemClickListener;
import com.zalvebex.declaree.pojo.AllowanceComponent;
import com.zalvebex.declaree.pojo.Component;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.pojo.Violations;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DateUtil;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.Utils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;

public class ExpenseListAdapterNew extends RecyclerView.Adapter<ExpenseListAdapterNew.ViewHolder> {

    private String TAG = getClass().getSimpleName();

    /**
     * Running total of selected expense amounts; radioButtonLogic adds an expense's amount when it
     * checks a row and subtracts it when it unchecks one. Being static, it is shared by every
     * instance of this adapter and is not reset by the constructor. The local variable of the same
     * name in onBindViewHolder shadows it and does not touch it.
     */
    public static double amount;
    private Context context;
    /**
     * Local ids of selected expenses; used for the checked state when mAllowance is false and, in
     * radioButtonLogic, when mTrip is false. selectAll replaces this list with a new one instead
     * of clearing it.
     */
    private List<Long> selectedId;
    /**
     * Hashes of selected expenses; used for the checked state when mAllowance is true and, in
     * radioButtonLogic, when mTrip is true.
     */
    private List<String> selectedHash;
    /**
     * Mode 1 turns rows into selectable items and makes the constructor cast the Context to
     * CheckBoxListener; any other value makes a row tap open the item through
     * onRecyclerItemClickListener.
     */
    private int mode;
    /**
     * Assigned only when mode is 1, so every path that calls it expects that mode.
     */
    private CheckBoxListener checkBoxListener;
    /**
     * Decides what the next selectAll call does: true clears the selection, false selects every
     * row; selectAll flips it after each call and changeSelectAll flips it without touching the
     * selection.
     */
    private boolean selectAll = true;
    private ArrayList<Expense> expenseArrayList;
    private OnRecyclerItemClickListener onRecyclerItemClickListener;
    /**
     * Expanded state of the addition and deduction grids, keyed by adapter position; a missing key
     * counts as collapsed in addAdditionView.
     */
    private HashMap<Integer, Boolean> viewExpandedList = new HashMap<>();

    private NumberFormat numberFormat;
    private final Settings settings;
    /**
     * Report loaded from the repository when the constructor gets a non-zero localReportId,
     * otherwise null; the mode-1 row click passes it to Utils.isReportTypeCredit.
     */
    Report mReport = null;
    private boolean mTrip, mAllowance;

    /**
     * Expenses already on the report, passed in by the caller; radioButtonLogic adds its size to
     * the current selection size when checking against the per-report limit.
     */
    ArrayList<Long> alreadySelectedList;

    public ExpenseListAdapterNew(Context context, long localReportId, ArrayList<Expense> expenseArrayList, int mode,
                                 List<Long> selectedIDs, boolean trip,
                                 OnRecyclerItemClickListener onRecyclerItemClickListener,
                                 boolean allowanceFlag, ArrayList<Long> selectedList) {
        this.context = context;
        this.expenseArrayList = expenseArrayList;
        // Both selection lists are fresh copies, so later selection changes do not write into the
        // caller's selectedIDs list.
        selectedId = new ArrayList<>();
        selectedHash = new ArrayList<>();
        mAllowance = allowanceFlag;
        alreadySelectedList = selectedList;

        // A localReportId of 0 means there is no report to load and mReport stays null.
        if (localReportId != 0)
            mReport = DeclareeRepo.getInstance().getReportRepo().getReportData(localReportId);
        // Allowance lists start with selectAll true, so the first selectAll call clears the
        // selection; other lists start false, so the first call selects everything.
        if (!allowanceFlag) {
            selectAll = false;
        }

        // In trip mode every expense starts selected by hash and collapsed; outside trip mode only
        // the passed ids are preselected, and a null list selects nothing.
        if (!trip) {
            if (selectedIDs != null)
                selectedId.addAll(selectedIDs);
        } else {
            for (int i = 0; i < expenseArrayList.size(); i++) {
                selectedHash.add(expenseArrayList.get(i).getHash());
                viewExpandedList.put(i, false);
            }
        }

        this.mode = mode;
        this.mTrip = trip;

        if (mode == 1) {
            // The hosting Context must implement CheckBoxListener when mode is 1, otherwise this
            // cast throws ClassCastException.
            checkBoxListener = (CheckBoxListener) context;
        }

        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
        numberFormat = Utils.getNumberFormat(context);
        settings = Helper.getSettings(context);
    }

    @NonNull
    @Override
    public ExpenseListAdapterNew.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        // The layout is chosen by the settings read at inflation time; ViewHolder and
        // onBindViewHolder check the same legacy flag to decide whether tv_state exists and is
        // filled.
        if (isLegacyMode()) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_add_expense_legacy_mode, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_add_expenses, parent, false);
        }

        return new ViewHolder(itemView);
    }

    /**
     * Reports the legacy flag from the current settings; null settings or any exception while
     * reading them count as non-legacy.
     */
    private boolean isLegacyMode() {
        try {
            return Helper.getSettings(context) != null && Helper.getSettings(context).isLegacy_mode();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public int getItemCount() {
        return expenseArrayList.size();
    }

    /**
     * Holds the views of one row; the grids and their switch cells are kept inside the row and
     * reused by addAdditionView across rebinds.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_arrow;
        TextView tv_title, tv_date, tv_amount, tv_amount_base, tv_state;
        ImageView img_sync, img_expensesType;
        CheckBox ck_select;
        LinearLayout ll_select, ll_deducation_layout, ll_addition_layout, ll_add_sub_main;

        TextView tv_concept;

        GridLayout gl_additions, gl_deduction;
        TextView tv_reportStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            img_arrow = itemView.findViewById(R.id.img_arrow);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_amount = itemView.findViewById(R.id.tv_amount);
            tv_amount_base = itemView.findViewById(R.id.tv_amount_base);
            tv_reportStatus = itemView.findViewById(R.id.tv_report_status);
            img_expensesType = itemView.findViewById(R.id.img_expensesType);
            img_sync = itemView.findViewById(R.id.img_notSynced);
            ck_select = itemView.findViewById(R.id.ck_select);
            tv_concept = itemView.findViewById(R.id.concept_view);
            gl_additions = itemView.findViewById(R.id.gl_additions);
            gl_deduction = itemView.findViewById(R.id.gl_deduction);
            ll_deducation_layout = itemView.findViewById(R.id.ll_deducation_layout);
            ll_addition_layout = itemView.findViewById(R.id.ll_addition_layout);
            try {
                ll_select = itemView.findViewById(R.id.ll_select);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // tv_state is looked up only in legacy mode, where the legacy row layout is inflated;
            // in regular mode it stays null and onBindViewHolder does not touch it.
            if (settings != null && settings.isLegacy_mode()) {
                tv_state = itemView.findViewById(R.id.tv_state);
            }
            ll_add_sub_main = itemView.findViewById(R.id.ll_add_sub_main);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ExpenseListAdapterNew.ViewHolder holder, int position) {
        // The bounds check skips binding when the position is past the end of the list, leaving
        // the row's previous contents in place.
        if (expenseArrayList.size() > position) {
            Expense expense = expenseArrayList.get(position);
            if (TextUtils.isEmpty(expense.getDescription())) {
                holder.tv_title.setText(context.getString(R.string.no_description));
            } else {
                holder.tv_title.setText(expense.getDescription());
            }

            Currency currency;
            String symbol;
            // An unknown or null currency code falls back to EUR and also rewrites the expense's
            // currency to EUR, so later reads of that expense see EUR.
            try {
                currency = Currency.getInstance(expense.getCurrency());
            } catch (Exception ex) {
                currency = Currency.getInstance("EUR");
                //Setting currency to EUR, it shouldn't happen but in case something goes wrong
                expense.setCurrency("EUR");
                ex.printStackTrace();
            }

            if (currency != null && currency.getSymbol() != null) {
                try {
                    symbol = "" + currency.getSymbol();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    symbol = R.string.amount_warning + "";
                }
            } else {
                try {
                    symbol = Currency.getInstance("EUR").getSymbol();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    symbol = R.string.amount_warning + "";
                }
            }

            // The shown value prefers the computed value, then the raw amount, then zero; for
            // example value 0 and amount 42.5 gives 42.5, and value 50 with amount 42.5 gives 50.
            double amount;
            if (expense.getValue() != 0) {
                amount = expense.getValue();
            } else if (expense.getAmount() != 0) {
                amount = expense.getAmount();
            } else {
                amount = 0;
            }
            // The secondary line is formatted in the base currency from the settings, using that
            // currency's decimal rules from Utils.setDecimal.
            String baseCurrency = Helper.getSettings(context).getCurrency();
            String baseAmount = Currency.getInstance(Helper.getSettings(context).getCurrency()).getSymbol() +
                    " " + Utils.setDecimal(baseCurrency, numberFormat).format(amount);

            // In regular mode the base-currency line is hidden when the expense currency has the
            // same symbol as the base currency, or when amount and value are equal; otherwise it
            // shows baseAmount. The text is written even when the line is hidden.
            if (!Helper.getSettings(context).isLegacy_mode()) {
                try {
                    if (symbol.equals(Currency.getInstance(Helper.getSettings(context).getCurrency()).getSymbol())) {
                        holder.tv_amount_base.setVisibility(View.GONE);
                    } else {
                        if (expense.getAmount().equals(expense.getValue())) {
                            holder.tv_amount_base.setVisibility(View.GONE);
                        } else {
                            holder.tv_amount_base.setVisibility(View.VISIBLE);
                        }

                        try {
                            holder.tv_amount_base.setText(baseAmount);
                        } catch (Exception ex) { }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Shows the raw amount in the expense currency first; addAdditionView below may
            // overwrite it with the recomputed value when the expense has components.
            updateAmount(holder, expense.getAmount(), currency);

            // Rows without components hide the whole component area and the expand arrow, because
            // a recycled holder may still show them from an earlier expense.
            if (expense.getComponents() != null && expense.getComponents().size() > 0) {
                holder.ll_add_sub_main.setVisibility(View.VISIBLE);
                holder.img_arrow.setVisibility(View.VISIBLE);
                addAdditionView(context, holder, expense, currency, position);
            } else {
                holder.ll_add_sub_main.setVisibility(View.GONE);
                holder.img_arrow.setVisibility(View.GONE);
            }

            // An empty date, or one that DateUtil cannot format, clears the date text so a
            // recycled row does not keep an older date.
            if (!TextUtils.isEmpty(expense.getExpense_date())) {
                String date = DateUtil.formatToDisplayDate(expense.getExpense_date());
                if (date != null) {
                    try {
                        holder.tv_date.setText(date);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    holder.tv_date.setText("");
                }
            } else {
                holder.tv_date.setText("");
            }

            // Pull flag 0 or 2 shows the icon bound to img_notSynced; any other value hides it.
            if (expense.getPull_flag() == 0 || expense.getPull_flag() == 2) {
                holder.img_sync.setVisibility(View.VISIBLE);
            } else {
                holder.img_sync.setVisibility(View.GONE);
            }

            if (Helper.getSettings(context).isLegacy_mode()) {
                holder.tv_state.setText(Constants.getExpenseStatus(context, expense.getStatus()));
            }

            // The checked state is rebuilt from the selection lists on every bind, because the
            // CheckBox is recycled between rows. In allowance mode each bind also reports the
            // row's state to checkBoxListener, so scrolling repeats those callbacks for the same
            // hashes.
            if (!mAllowance) {
                if (selectedId.contains(expense.getExpenseLocalId())) {
                    holder.ck_select.setChecked(true);
                } else {
                    holder.ck_select.setChecked(false);
                }
            } else {
                if (selectedHash != null && selectedHash.size() != 0) {
                    if (selectedHash.contains(expense.getHash())) {
                        holder.ck_select.setChecked(true);
                        checkBoxListener.onCheckBoxSelect(true, expense.getHash());
                    } else {
                        holder.ck_select.setChecked(false);
                        checkBoxListener.onCheckBoxSelect(false, expense.getHash());
                    }
                } else {
                    holder.ck_select.setChecked(false);
                }
            }

            // In mode 1 the CheckBox itself is made unclickable and the click is taken by
            // ll_select, so the limit and manager checks in radioButtonLogic run before the box
            // changes state.
            if (mode == 1) {
                holder.ck_select.setVisibility(View.VISIBLE);
                holder.ck_select.setClickable(false);

                try {
                    if (Utils.isObjNotNull(holder.ll_select)) {
                        holder.ll_select.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (alreadySelectedList != null && !Utils.isReportTypeCredit(mReport)) {
                                    radioButtonLogic(holder, expense);
                                } else {
                                    radioButtonLogic(holder, expense);
                                }
                            }
                        });
                    }
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                }
                holder.tv_reportStatus.setVisibility(View.GONE);
            } else {
                // The click forwards the position captured at bind time, so it points to the row's
                // index as of its last bind.
                holder.ll_select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRecyclerItemClickListener.onItemClick(position);
                    }
                });
                // The report status strip is colored only in regular mode. With no linked report
                // or a localReportId of 0, it is white unless the local report id is -1, which
                // uses the open-report color.
                if (!Helper.getSettings(context).isLegacy_mode()) {
                    if (expense.getReport() == null || expense.getLocalReportId() == 0) {
                        if (expense.getLocalReportId() == -1) {
                            holder.tv_reportStatus.setBackgroundColor(context.getResources().getColor(R.color.report_open));
                        } else {
                            holder.tv_reportStatus.setBackgroundColor(context.getResources().getColor(R.color.white));
                        }
                    } else {
                        // Each known report state maps to its own color resource; any other state
                        // falls back to white.
                        switch (expense.getReport().getState()) {
                            case Constants.ReportStatusOpen: // open
                                holder.tv_reportStatus.setBackgroundColor(context.getResources().getColor(R.color.report_open));
                                break;
                            case Constants.ReportStatusSubmitted: // submitted
                                holder.tv_reportStatus.setBackgroundColor(context.getResources().getColor(R.color.report_submitted));
                                break;
                            case Constants.ReportStatusRejected: // rejected
                                holder.tv_reportStatus.setBackgroundColor(context.getResources().getColor(R.color.report_rejected));
                                break;
                            case Constants.ReportStatusProcessed: // processed
                                holder.tv_reportStatus.setBackgroundColor(context.getResources().getColor(R.color.report_processed));
                                break;
                            case Constants.ReportStatusClosed: // closed
                                holder.tv_reportStatus.setBackgroundColor(context.getResources().getColor(R.color.report_closed));
                                break;
                            case Constants.ReportStatusFinalApproved: // approved
                                holder.tv_reportStatus.setBackgroundColor(context.getResources().getColor(R.color.report_approved));
                                break;
                            case Constants.ReportStatusChecked: // checked
                                holder.tv_reportStatus.setBackgroundColor(context.getResources().getColor(R.color.report_checked));
                                break;
                            default:
                                holder.tv_reportStatus.setBackgroundColor(context.getResources().getColor(R.color.white));
                                break;
                        }
                    }
                }
            }

            // status 6 is a draft expense
            if (expense.getStatus() == 6) {
                holder.tv_concept.setVisibility(View.VISIBLE);
                holder.tv_concept.setText(R.string.Draft);
            } else {
                holder.tv_concept.setVisibility(View.GONE);
            }

            //image type
            if (!mTrip) {
                // With violations present, the icon is picked by the highest violation type
                // through getMax; without violations it uses the plain icon for the expense type.
                // Company-paid expenses, with a payment method type of 1 or more, get their own
                // icon set. Rows whose violations list is null get no new image and keep any image
                // from an earlier bind.
                switch (expense.getType()) {
                    case 0: //Expense
                        if (expense.getPayment_method() != null && expense.getPayment_method().getType() >= 1) {
                            if (expense.getViolations() != null && expense.getViolations().size() > 0) {
                                int max = getMax(expense.getViolations());
                                Utils.setImageResourceCompany(holder.img_expensesType, max);
                            } else {
                                Glide.with(context).load(R.drawable.icon_company).into(holder.img_expensesType);
                            }
                        } else {
                            if (expense.getViolations() != null) {
                                if (expense.getViolations().size() > 0) {
                                    int max = getMax(expense.getViolations());
                                    Utils.setImageResourceExpense(holder.img_expensesType, max);
                                } else {
                                    Glide.with(context).load(R.drawable.icon_expense).into(holder.img_expensesType);
                                }
                            }
                        }
                        break;

                    case 1: //Car
                        if (expense.getViolations() != null) {
                            if (expense.getViolations().size() > 0) {
                                int max = getMax(expense.getViolations());
                                Utils.setImageResourceCar(holder.img_expensesType, max);
                            } else {
                                Glide.with(context).load(R.drawable.icon_car).into(holder.img_expensesType);
                            }
                        }
                        break;
                    case 2: //Compensation
                        if (expense.getViolations() != null) {
                            if (expense.getViolations().size() > 0) {
                                int max = getMax(expense.getViolations());
                                Utils.setImageResourceCompensation(holder.img_expensesType, max);
                            } else {
                                Glide.with(context).load(R.drawable.icon_compensation).into(holder.img_expensesType);
                            }
                        }
                }
            } else {
                // Trip rows hide the type icon entirely.
                holder.img_expensesType.setVisibility(View.GONE);
            }
        }
    }

    public void changeSelectAll() {
        selectAll = !selectAll;
    }

    /**
     * Either clears both selection lists or fills the matching list with every expense, depending
     * on selectAll. Each added row is reported to checkBoxListener, and the new selection count is
     * passed to setTitle. Clearing sends no per-row unselect callbacks. notifyDataSetChanged then
     * rebinds all rows so their checkboxes match.
     */
    public void selectAll() {
        if (selectAll) {
            selectedHash.clear();
            selectedId = new ArrayList<>();
        } else {
            selectedHash.clear();
            selectedId = new ArrayList<>();
            for (Expense expense : expenseArrayList) {
                if (mAllowance) {
                    selectedHash.add(expense.getHash());
                    checkBoxListener.onCheckBoxSelect(true, expense.getHash());
                } else {
                    // Ids go into the new list created just above, so a caller still holding the
                    // previous list does not see these changes.
                    selectedId.add(expense.getExpenseLocalId());
                    checkBoxListener.onCheckBoxSelect(true, expense.getExpenseLocalId());
                }
            }
        }

        selectAll = !selectAll;
        notifyDataSetChanged();
        if (mAllowance)
            checkBoxListener.setTitle(selectedHash.size());
        else
            checkBoxListener.setTitle(selectedId.size());
    }

    public long getExpenseCount() {
        return selectedId.size();
    }

    public long getAllowanceCount() {
        return selectedHash.size();
    }

    /**
     * Implemented by the hosting Context in mode 1. The id or hash overload is called depending on
     * how the row is selected, and setTitle receives the current selection count from selectAll.
     */
    public interface CheckBoxListener {
        void onCheckBoxSelect(boolean isSelected, long localId);

        void onCheckBoxSelect(boolean isSelected, String hash);

        void setTitle(long localId);
    }

    /**
     * Toggles one row in mode 1. Unchecking subtracts the amount and drops the id or hash.
     * Checking must first pass the one-manager check, when that setting is on, and then the
     * per-report limit; a row that fails either check stays unchecked and a toast explains why.
     * The final checked state is reported to checkBoxListener in every case. The list chosen here
     * follows mTrip, while onBindViewHolder reads the checked state by mAllowance.
     */
    private void radioButtonLogic(
            @NonNull ExpenseListAdapterNew.ViewHolder holder,
            Expense expense) {
        if (holder.ck_select.isChecked()) {
            amount -= expense.getAmount();
            if (mTrip) {
                selectedHash.remove(expense.getHash());
            } else {
                selectedId.remove(expense.getExpenseLocalId());
            }
            holder.ck_select.setChecked(false);
        } else {
            // Judges whether the expense's three tags are compatible with the ones already chosen,
            // going by the settings and the currently selected local ids.
            boolean canAddThisExpense = Utils.canAddThisExpenseToReportManager(Helper.getSettings(context), expense.getTag1(), expense.getTag2(), expense.getTag3(), selectedId);
            Log.d(TAG, "radioButtonLogic: " + expense.getDescription() + " -- " + canAddThisExpense);

            if (!settings.isOne_manager_per_report() || canAddThisExpense) {
                // The limit must stay strictly above the total so far. With a maximum of 10 and 7
                // already on the report, 2 selected allows one more, while 3 selected gives 10 >
                // 10, which is false, and shows the limit toast.
                if (settings.getMaxExpensesPerReport() > (alreadySelectedList.size() + selectedId.size())) {
                    amount += expense.getAmount();
                    if (mTrip) {
                        if (!selectedHash.contains(expense.getHash())) {
                            selectedHash.add(expense.getHash());
                        }
                    } else {
                        if (!selectedId.contains(expense.getExpenseLocalId()))
                            selectedId.add(expense.getExpenseLocalId());
                    }
                    holder.ck_select.setChecked(true);
                } else {
                    Utils.showToastMsg(context, context.getString(R.string.report_reach_limit_expenses,
                            Helper.getSettings(context).getMaxExpensesPerReport().toString()));
                }
            } else {
                Toast.makeText(context, "Different Manager than earlier", Toast.LENGTH_SHORT).show();
            }

        }

        if (!mTrip) {
            checkBoxListener.onCheckBoxSelect(holder.ck_select.isChecked(), expense.getExpenseLocalId());
        } else {
            checkBoxListener.onCheckBoxSelect(holder.ck_select.isChecked(), expense.getHash());
        }
    }

    /**
     * Returns the highest violation type, which picks the severity-specific icon; types 1, 3 and 2
     * give 3, and an empty list or all types at or below 0 give 0.
     */
    private int getMax(ArrayList<Violations> violations) {
        int max = 0;
        for (Violations violation : violations) {
            if (max < violation.getType())
                max = violation.getType();
        }
        return max;
    }

    /**
     * Fades the view in from 30% to full opacity over one second.
     */
    private void setFadeAnimation(View view) {
        AlphaAnimation anim = new AlphaAnimation(0.3f, 1.0f);
        anim.setDuration(1000);
        view.startAnimation(anim);
    }

    /**
     * Stretches the view vertically from half to full height around its center over 600 ms, with
     * width unchanged.
     */
    private void setScaleAnimation(View view) {
        ScaleAnimation anim = new ScaleAnimation(1.0f, 1.0f, 0.5f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(600);
        view.startAnimation(anim);
    }

    private void setAnimation(Context context, View viewToAnimate) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.recycler_animation);
        viewToAnimate.startAnimation(animation);
    }

    /**
     * Builds the component switches for one expense row. It loads all components of the expense's
     * compensation type, splits them into deductions and additions, and turns on the switches
     * whose ids are already on the expense. Cells from an earlier bind are reused, and leftover
     * cells are removed. The row's shown amount and the stored expense value are then recomputed
     * from base amount plus the selected components. The expense must have a compensation, since
     * its id is read without a null check.
     */
    public void addAdditionView(final Context context,
                                final ViewHolder holder,
                                final Expense expense,
                                Currency currency,
                                final int pos) {
        ArrayList<Component> componentList = new ArrayList<>();
        ArrayList<Component> selectedAllowanceList = new ArrayList<>();
        final ArrayList<Component> selectedAdditionList = new ArrayList<>();
        final ArrayList<Component> selectedDeductionList = new ArrayList<>();
        // Stored values and editability per component for this expense, looked up by hash;
        // finalCalculations, getValueOfThatComponent and isComponentEditable all read this list.
        ArrayList<AllowanceComponent> allowanceComponents = DeclareeRepo.getInstance().getAllowanceComponentRepo().getAllowanceComponents(expense.getHash());

        componentList.addAll(DeclareeRepo.getInstance().getComponentRepo().getAllComponentsOfCompensationType(expense.getCompensation().getId()));

        ArrayList<Component> addedComponentList = new ArrayList<>();
        // addedComponentList is always empty at this point, so the expense's own component list is
        // always used.
        if (addedComponentList.size() <= 0)
            addedComponentList = expense.getComponents();

        // Ids of the components already attached to the expense; they set each switch's initial on
        // or off state.
        final ArrayList<Long> addedAllComponents = new ArrayList<>();
        for (Component component : addedComponentList) {
            if (component.getType() == Constants.ALLOWANCE) {
                selectedAllowanceList.add(component);
            }
            addedAllComponents.add(component.getId());
        }

        final ArrayList<Component> deductionList = new ArrayList<>();
        final ArrayList<Component> addList = new ArrayList<>();
        // Components of any type other than deduction or addition are left out of both grids.
        for (Component component : componentList) {
            if (component.getType() == Constants.DEDUCTION) {
                deductionList.add(component);
            } else if (component.getType() == Constants.ADDITION) {
                addList.add(component);
            }
        }

        if (addList.size() == 0)
            holder.ll_addition_layout.setVisibility(View.GONE);
        if (deductionList.size() == 0)
            holder.ll_deducation_layout.setVisibility(View.GONE);

        // A section is shown only if it has components and its position is marked expanded, so a
        // rebind restores the state the user last chose for that position.
        try {
            if (addList.size() > 0) {
                if (viewExpandedList.containsKey(pos) && viewExpandedList.get(pos)) {
                    holder.ll_addition_layout.setVisibility(View.VISIBLE);
                } else {
                    holder.ll_addition_layout.setVisibility(View.GONE);
                }
            } else {
                holder.ll_addition_layout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.ll_addition_layout.setVisibility(View.GONE);
        }

        try {
            if (deductionList.size() > 0) {
                if (viewExpandedList.containsKey(pos) && viewExpandedList.get(pos)) {
                    holder.ll_deducation_layout.setVisibility(View.VISIBLE);
                } else {
                    holder.ll_deducation_layout.setVisibility(View.GONE);
                }
            } else {
                holder.ll_deducation_layout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.ll_deducation_layout.setVisibility(View.GONE);
        }

        // The arrow points up while either section is open and down while both are closed.
        if (holder.ll_addition_layout.getVisibility() == View.VISIBLE || holder.ll_deducation_layout.getVisibility() == View.VISIBLE) {
            holder.img_arrow.setImageResource(R.drawable.ic_up_arrow);
        } else {
            holder.img_arrow.setImageResource(R.drawable.ic_down_arrow);
        }

        if (addList.size() == 0 && deductionList.size() == 0) {
            holder.img_arrow.setVisibility(View.GONE);
        } else {
            holder.img_arrow.setVisibility(View.VISIBLE);
        }

        // Each tap flips both sections together, opening only sections that have components. It
        // then flips the position's entry in viewExpandedList, treating a missing entry as
        // collapsed, so the next bind restores the new state.
        holder.img_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //expand addition layout
                if (holder.ll_addition_layout.getVisibility() == View.GONE && addList.size() > 0) {
                    holder.ll_addition_layout.setVisibility(View.VISIBLE);
                } else {
                    holder.ll_addition_layout.setVisibility(View.GONE);
                }

                //expand deduction layout
                if (holder.ll_deducation_layout.getVisibility() == View.GONE && deductionList.size() > 0) {
                    holder.ll_deducation_layout.setVisibility(View.VISIBLE);
                } else {
                    holder.ll_deducation_layout.setVisibility(View.GONE);
                }

                if (holder.ll_addition_layout.getVisibility() == View.VISIBLE || holder.ll_deducation_layout.getVisibility() == View.VISIBLE) {
                    holder.img_arrow.setImageResource(R.drawable.ic_up_arrow);
                } else {
                    holder.img_arrow.setImageResource(R.drawable.ic_down_arrow);
                }

                if (Boolean.TRUE.equals(viewExpandedList.get(pos))) {
                    viewExpandedList.remove(pos);
                    viewExpandedList.put(pos, false);
                } else {
                    viewExpandedList.remove(pos);
                    viewExpandedList.put(pos, true);
                }
            }
        });

        // The grids have two columns and ceil(count / 2) rows; for 5 components that is 3 rows.
        // Counts of 2 or fewer leave the grid's existing row and column counts untouched.
        if (addList.size() > 0 || deductionList.size() > 0) {
            int columns = 2;
            int rows = 1;
            try {
                if (deductionList.size() > 2) {
                    double newRows = (deductionList.size() / 2.0);
                    newRows = Math.ceil(newRows);
                    rows = (int) newRows;
                    holder.gl_deduction.setColumnCount(columns);
                    holder.gl_deduction.setRowCount(rows);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            //set components with Layout(deduction) dynamic
            int row = 0;
            int column = 0;
            int i = 0;
            // Cells fill row by row with two per row: index 0 goes to (0,0), 1 to (0,1), 2 to
            // (1,0) and so on, via the row and column counters advanced at the end of each pass.
            for (final Component component : deductionList) {
                LayoutInflater inflater = (LayoutInflater) context.
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                boolean isNew = false;
                LinearLayout addMainLayout = null;
                try {
                    // The cell at the same index from an earlier bind is reused if one exists;
                    // only missing cells are inflated and added, which keeps rebinding from
                    // stacking duplicate switches.
                    if (holder.gl_deduction.getChildCount() > 0)
                        addMainLayout = (LinearLayout)
                                holder.gl_deduction.getChildAt(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (addMainLayout == null) {
                    isNew = true;
                    addMainLayout = (LinearLayout) inflater.inflate(
                            R.layout.components_layout_dynamic, null);
                }

                final TextView switch_text = addMainLayout.findViewById(R.id.switch_text);
                SwitchCompat switch_button = addMainLayout.findViewById(R.id.switch_button);
                switch_button.setTextSize(10);
                // The old listener is removed before setChecked, because a reused switch still
                // carries a listener bound to an earlier expense and position, and it would
                // otherwise fire and change that expense's components.
                switch_button.setOnCheckedChangeListener(null);
                // A switch already on the expense is turned on and kept in the selected list; the
                // list is local to this call, so the contains check only stops the same component
                // being added twice in one bind.
                if (addedAllComponents.contains(component.getId())) {
                    switch_button.setChecked(true);
                    if (!selectedDeductionList.contains(component)) {
                        selectedDeductionList.add(component);
                    }
                } else {
                    switch_button.setChecked(false);
                    selectedDeductionList.remove(component);
                }

                // A switch can be toggled only when this expense's allowance components contain a
                // matching, editable entry.
                if (isComponentEditable(component, allowanceComponents)) {
                    switch_button.setClickable(true);
                    switch_button.setEnabled(true);
                } else {
                    switch_button.setClickable(false);
                    switch_button.setEnabled(false);
                }

                final ArrayList<Component> finalAdditionList = selectedAdditionList;
                final ArrayList<Component> finalDeductionList = selectedDeductionList;
                int finalColumn = column;
                int finalRow = row;
                final ArrayList<AllowanceComponent> finalAllowanceComponents = allowanceComponents;
                // On a user toggle, the component is added to or removed from both the selected
                // deduction list and the expense's stored component list, matched by id. The
                // recomputed total is then shown and saved as the expense's value, which
                // onBindViewHolder prefers the next time it shows an amount.
                switch_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            if (!finalDeductionList.contains(component)) {
                                finalDeductionList.add(component);
                                if (expenseArrayList.get(pos).getComponents() != null) {

                                    // Finds the last index whose id matches; -1 means the
                                    // component is not on the expense yet, so it is added only
                                    // once.
                                    int index = -1, counter = 0;
                                    for (Component component1 : expenseArrayList.get(pos).getComponents()) {
                                        if (component1.getId().longValue() == component.getId().longValue()) {
                                            index = counter;
                                        }
                                        counter++;
                                    }

                                    if (index == -1) {
                                        component.setSelected(true);
                                        expenseArrayList.get(pos).getComponents().add(component);
                                    }
                                }
                            }
                        } else {
                            if (finalDeductionList.contains(component)) {
                                finalDeductionList.remove(component);

                                if (expenseArrayList.get(pos).getComponents() != null) {

                                    int index = -1, counter = 0;
                                    for (Component component1 : expenseArrayList.get(pos).getComponents()) {
                                        if (component1.getId().longValue() == component.getId().longValue()) {
                                            index = counter;
                                        }
                                        counter++;
                                    }

                                    // The removal is by index, so only the last matching entry is
                                    // dropped when the same id appears more than once.
                                    if (index > -1) {
                                        component.setSelected(false);
                                        expenseArrayList.get(pos).getComponents().remove(index);
                                    }
                                }
                            }
                        }

                        double value = finalCalculations(expense, finalAdditionList, finalDeductionList, finalAllowanceComponents);
                        updateAmount(holder, value, currency);
                        expenseArrayList.get(pos).setValue((value));
                    }
                });

                switch_text.setText(component.getName());
                switch_text.setWidth((int) context.getResources().getDimension(R.dimen._70sdp));
                GridLayout.Spec rowSpan = GridLayout.spec(finalRow, 1);
                GridLayout.Spec colSpan = GridLayout.spec(finalColumn, 1);
                GridLayout.LayoutParams gridParam = new GridLayout.LayoutParams(rowSpan, colSpan);
                gridParam.height = GridLayout.LayoutParams.MATCH_PARENT;
                gridParam.width = GridLayout.LayoutParams.WRAP_CONTENT;
                gridParam.setMargins((int) context.getResources().getDimension(R.dimen._5sdp), 0, (int) context.getResources().getDimension(R.dimen._5sdp), 0);

                // The row and column spec comes from this pass's counters, so a reused cell is
                // also moved to its new grid slot.
                addMainLayout.setLayoutParams(gridParam);
                gridParam.setGravity(Gravity.CENTER_VERTICAL);

                if (isNew) {
                    holder.gl_deduction.addView(addMainLayout);
                }

                i++;
                if (column == 1) {
                    row++;
                    column = 0;
                } else {
                    column++;
                }
            }

            // Cells beyond the current deduction count, left over from a row that had more
            // components, are removed from the end of the grid.
            if (holder.gl_deduction.getChildCount() > deductionList.size())
                holder.gl_deduction.removeViews(deductionList.size(), holder.gl_deduction.getChildCount() - deductionList.size());

            //set components with Layout(additions) dynamic
            columns = 2;
            rows = 1;
            if (addList.size() > 2) {
                double newRows = (addList.size() / (double) columns);
                newRows = Math.ceil(newRows);
                rows = (int) newRows;
                holder.gl_additions.setColumnCount(columns);
                holder.gl_additions.setRowCount(rows);
            }

            row = 0;
            column = 0;
            i = 0;
            for (final Component component : addList) {
                LayoutInflater inflater = (LayoutInflater) context.
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                boolean isNew = false;
                LinearLayout addMainLayout = null;
                try {
                    if (holder.gl_additions.getChildCount() > 0)
                        addMainLayout = (LinearLayout)
                                holder.gl_additions.getChildAt(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (addMainLayout == null) {
                    isNew = true;
                    addMainLayout = (LinearLayout) inflater.inflate(
                            R.layout.components_layout_dynamic, null);
                }

                final TextView switch_text = addMainLayout.findViewById(R.id.switch_text);
                SwitchCompat switch_button = addMainLayout.findViewById(R.id.switch_button);

                switch_button.setTextSize(10);
                // Cleared for the same reason as in the deduction loop: a recycled switch's
                // listener belongs to an earlier row.
                switch_button.setOnCheckedChangeListener(null);

                if (addedAllComponents.contains(component.getId())) {
                    switch_button.setChecked(true);
                    if (!selectedAdditionList.contains(component)) {
                        selectedAdditionList.add(component);
                    }
                } else {
                    switch_button.setChecked(false);
                    selectedAdditionList.remove(component);
                }

                if (isComponentEditable(component, allowanceComponents)) {
                    switch_button.setClickable(true);
                    switch_button.setEnabled(true);
                } else {
                    switch_button.setEnabled(false);
                    switch_button.setClickable(false);
                }

                final ArrayList<Component> finalAdditionList = selectedAdditionList;
                final ArrayList<Component> finalDeductionList = selectedDeductionList;
                int finalColumn = column;
                int finalRow = row;
                final ArrayList<AllowanceComponent> finalAllowanceComponents = allowanceComponents;
                // Mirrors the deduction listener for additions: it updates the selected addition
                // list and the expense's components by id, then recomputes, shows and stores the
                // new value.
                switch_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            if (!finalAdditionList.contains(component)) {
                                finalAdditionList.add(component);
                                if (expenseArrayList.get(pos).getComponents() != null) {

                                    int index = -1, counter = 0;
                                    for (Component component1 : expenseArrayList.get(pos).getComponents()) {
                                        if (component1.getId().longValue() == component.getId().longValue()) {
                                            index = counter;
                                        }
                                        counter++;
                                    }

                                    if (index == -1) {
                                        component.setSelected(true);
                                        expenseArrayList.get(pos).getComponents().add(component);
                                    }
                                }
                            }
                        } else {
                            if (finalAdditionList.contains(component)) {
                                finalAdditionList.remove(component);

                                if (expenseArrayList.get(pos).getComponents() != null) {

                                    int index = -1, counter = 0;
                                    for (Component component1 : expenseArrayList.get(pos).getComponents()) {
                                        if (component1.getId().longValue() == component.getId().longValue()) {
                                            index = counter;
                                        }
                                        counter++;
                                    }

                                    if (index > -1) {
                                        component.setSelected(false);
                                        expenseArrayList.get(pos).getComponents().remove(index);
                                    }
                                }
                            }
                        }

                        double value = finalCalculations(expense, finalAdditionList, finalDeductionList, finalAllowanceComponents);
                        updateAmount(holder, value, currency);
                        expenseArrayList.get(pos).setValue(value);
                    }
                });

                switch_text.setText(component.getName());
                switch_text.setWidth((int) context.getResources().getDimension(R.dimen._70sdp));
                GridLayout.Spec rowSpan = GridLayout.spec(finalRow, 1);
                GridLayout.Spec colSpan = GridLayout.spec(finalColumn, 1);
                GridLayout.LayoutParams gridParam = new GridLayout.LayoutParams(rowSpan, colSpan);
                gridParam.height = GridLayout.LayoutParams.MATCH_PARENT;
                gridParam.width = GridLayout.LayoutParams.WRAP_CONTENT;
                gridParam.setMargins((int) context.getResources().getDimension(R.dimen._5sdp), 0, (int) context.getResources().getDimension(R.dimen._5sdp), 0);

                addMainLayout.setLayoutParams(gridParam);

                if (isNew)
                    holder.gl_additions.addView(addMainLayout);
                i++;

                if (column == 1) {
                    row++;
                    column = 0;
                } else {
                    column++;
                }
            }

            // Cells beyond the current addition count are removed so a recycled row does not show
            // another expense's extra switches.
            if (holder.gl_additions.getChildCount() > addList.size())
                holder.gl_additions.removeViews(addList.size(), holder.gl_additions.getChildCount() - addList.size());

            // The initial total is computed once both selected lists are filled, and it replaces
            // the raw amount that onBindViewHolder showed earlier.
            double value = finalCalculations(expense, selectedAdditionList, selectedDeductionList, allowanceComponents);
            updateAmount(holder, value, currency);
            expenseArrayList.get(pos).setValue(value);
        }
    }

    /**
     * Formats the value with the decimal rules for the given currency code and shows it as symbol,
     * space, number.
     */
    private void updateAmount(@NonNull ViewHolder holder, double value, Currency currency) {
        String amount = Utils.setDecimal(currency.getCurrencyCode(), numberFormat).format(value);
        holder.tv_amount.setText(String.format("%s %s", currency.getSymbol(), amount));
    }

    /**
     * Matches ids by primitive value and returns true only for a matching entry marked editable; a
     * component with no entry in the list, or an empty list, is not editable.
     */
    public boolean isComponentEditable(Component component, List<AllowanceComponent> components) {
        for (AllowanceComponent newComponent : components) {
            if (component.getId().longValue() == newComponent.getId().longValue()) {
                if (newComponent.isEditable())
                    return true;
            }
        }
        return false;
    }

    /**
     * Adds the stored value of each selected addition and each selected deduction to the base
     * amount. Deductions are added as stored, without a sign change. A negative total is clamped
     * to 0: base 50 with component values 10 and -70 gives -10 and returns 0. A component with no
     * allowance entry contributes 0.
     */
    private double finalCalculations(Expense expenseObject,
                                     ArrayList<Component> additionalComponentList,
                                     ArrayList<Component> deductionComponentList,
                                     ArrayList<AllowanceComponent> allowanceComponents) {
        double total = getBaseAmount(expenseObject);
        for (Component component : additionalComponentList) {
            double value = getValueOfThatComponent(component, allowanceComponents);
            total += value;
        }
        for (Component component : deductionComponentList) {
            double value = getValueOfThatComponent(component, allowanceComponents);
            total += value;
        }
        if (total < 0)
            return 0;
        else
            return total;
    }

    /**
     * Uses the base amount saved for the expense's hash when the repository has one, otherwise the
     * expense's own amount; any exception during the lookup also falls back to the expense amount.
     */
    private double getBaseAmount(Expense expense) {
        double baseAmount;
        try {
            if (expense != null) {
                AllowanceAmount amount = DeclareeRepo.getInstance().getAllowanceAmountRepo().getAllowanceAmount(expense.getHash());
                if (amount != null)
                    baseAmount = amount.getBaseAmount();
                else
                    baseAmount = expense.getAmount();
            } else {
                baseAmount = expense.getAmount();
            }
        } catch (Exception e) {
            e.printStackTrace();
            baseAmount = expense.getAmount();
        }
        return baseAmount;
    }

    /**
     * Returns the stored value of the first allowance entry whose id equals the component's id, or
     * 0 when no entry matches.
     */
    private double getValueOfThatComponent(Component component, ArrayList<AllowanceComponent> componentList) {
        for (AllowanceComponent allowanceComponent : componentList) {
            if (allowanceComponent.getId().equals(component.getId())) {
                return allowanceComponent.getValue();
            }
        }
        return 0;
    }

}
