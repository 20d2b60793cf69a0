/*
 * Shows allowance entries, each held as an Expense, in RecyclerView rows that reuse the
 * item_advance layout and its view ids. Each bind fills the title and date and hides the state
 * text. It attaches click and long-click handlers only for entries whose parent id is zero or
 * less; these call onClickAllowanceItem on the Context cast to ClickExpenseItem. It then sets the
 * not-synced marker, the amount in the entry's currency, and an optional amount in the settings
 * currency. Last, it picks a type icon from expense type, payment method and the highest violation
 * type. The Context passed in must implement ClickExpenseItem, or a click throws
 * ClassCastException.
 */
package com.zalvebex.declaree.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.interfaces.ClickExpenseItem;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.Violations;
import com.zalvebex.declaree.util.DateUtil;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.Utils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;

public class AdapterAllowance extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    /**
     * Uses the same view ids as the advance rows because both adapters inflate item_advance.
     */
    public class AllowanceViewHolder extends RecyclerView.ViewHolder{
        TextView tv_title, tv_date, tv_amount, tv_state, tv_concept, tv_amount_base;
        ImageView img_expensesType, img_sync;
        CheckBox ck_select;
        LinearLayout ll_mainAdvance;


        public AllowanceViewHolder(View itemView) {
            super(itemView);

            tv_title = itemView.findViewById(R.id.tv_titleADV);
            tv_date = itemView.findViewById(R.id.tv_dateADV);
            tv_amount = itemView.findViewById(R.id.tv_amountADV);
            tv_state = itemView.findViewById(R.id.tv_stateADV);
            tv_concept = itemView.findViewById(R.id.concept_viewADV);
            tv_amount_base = itemView.findViewById(R.id.tv_amount_baseADV);

            img_expensesType = itemView.findViewById(R.id.img_expensesTypeADV);
            img_sync = itemView.findViewById(R.id.img_notSyncedADV);

            ck_select = itemView.findViewById(R.id.ck_selectADV);

            ll_mainAdvance = itemView.findViewById(R.id.ll_mainAdvanceADV);
        }
    }

    private ArrayList<com.zalvebex.declaree.pojo.Expense> mAllowanceExpense;
    private Context mContext;
    private ViewGroup viewGroup;
    private final String TAG = "AdapterAllowance";

    NumberFormat numberFormat;

    public AdapterAllowance(ArrayList<Expense> allowanceExpense, Context context) {
        this.mAllowanceExpense = allowanceExpense;
        this.mContext = context;
        // Built once from the constructor's Context and reused for every row's amount formatting.
        this.numberFormat = Utils.getNumberFormat(mContext);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        this.viewGroup = viewGroup;
        // Inflate layout
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_advance, viewGroup, false);
        return new AllowanceViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        AllowanceViewHolder holder = (AllowanceViewHolder) viewHolder;

        //SET TITLE
        if (mAllowanceExpense.get(position) != null && mAllowanceExpense.get(position).getDescription() != null && !mAllowanceExpense.get(position).getDescription().equals(""))
            holder.tv_title.setText(mAllowanceExpense.get(position).getDescription());
        else
            holder.tv_title.setText(R.string.no_description);

        // Date
        try {
            // If the date cannot be formatted, the row shows the generic date string instead.
            holder.tv_date.setText(DateUtil.formatAdvanceToDisplayDate(mAllowanceExpense.get(position).getExpense_date()));
        } catch (Exception e) {
            holder.tv_date.setText(R.string.date);
            e.printStackTrace();
        }

        // Hidden on every bind, since allowance rows never show a state.
        holder.tv_state.setVisibility(View.GONE);

        // Entries with a positive parent id get no handlers. Setting both listeners to null clears
        // handlers a recycled holder may still carry from a top-level entry it showed earlier.
        if (mAllowanceExpense.get(position).getParent_id() <= 0) {
            // onClick for Allowance item
            holder.ll_mainAdvance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((ClickExpenseItem) mContext).onClickAllowanceItem(mAllowanceExpense.get(position));
                }
            });
            holder.ll_mainAdvance.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ((ClickExpenseItem) mContext).onClickAllowanceItem(mAllowanceExpense.get(position));
                    // Returning true consumes the long press, so a normal click does not also fire
                    // for the same gesture.
                    return true;
                }
            });
        } else {
            holder.ll_mainAdvance.setOnClickListener(null);
            holder.ll_mainAdvance.setOnLongClickListener(null);
        }


        // Changing visibility of "Not synced" icon based on pull flag
        if(mAllowanceExpense.get(position).getPull_flag() == 0 || mAllowanceExpense.get(position).getPull_flag() == 2)
            holder.img_sync.setVisibility(View.VISIBLE);
        else
            holder.img_sync.setVisibility(View.GONE);

        // Setting Currency
        Currency currencyPayment = null;
        String currencyPaymentSymb = "2131886628";
        try {
            // A null or unknown code makes getInstance throw. The catch only logs, leaving
            // currencyPayment null so the next check falls back to EUR; unlike the advance
            // adapter, the entry's stored currency is left unchanged.
            currencyPayment = Currency.getInstance(mAllowanceExpense.get(position).getCurrency());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (currencyPayment == null) {
            currencyPayment = Currency.getInstance("EUR");
        }

        if (currencyPayment != null && currencyPayment.getSymbol() != null) {
            try {
                currencyPaymentSymb = "" + currencyPayment.getSymbol();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            try {
                currencyPaymentSymb = Currency.getInstance("EUR").getSymbol();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Setting amount and symbol
        double amount = 0;

        // Prefers value and only falls back to amount when value is exactly 0. For example, value
        // 0 and amount 25 gives 25, and both 0 gives 0.
        if (mAllowanceExpense.get(position).getValue() != 0) {
            amount = mAllowanceExpense.get(position).getValue();
        } else if(mAllowanceExpense.get(position).getAmount() != 0) {
            amount = mAllowanceExpense.get(position).getAmount();
        }

        // Text for the base line: settings currency symbol, a space, then the chosen amount
        // formatted with that currency's decimals.
        String currencyPaymentSymbSettings = Currency.getInstance(Helper.getSettings(mContext).getCurrency()).getSymbol()+" "+
                Utils.setDecimal(Helper.getSettings(mContext).getCurrency(),numberFormat).format(amount);
        // Same rule as the advance rows. In non-legacy mode, when the entry's symbol differs from
        // the settings currency symbol, the base line is visible only if amount and value differ.
        if(!Helper.getSettings(mContext).isLegacy_mode()){
            try {
                if (!currencyPaymentSymb.equals(Currency.getInstance(Helper.getSettings(mContext).getCurrency()).getSymbol())) {
                    if(mAllowanceExpense.get(position).getAmount().equals(mAllowanceExpense.get(position).getValue())){
                        holder.tv_amount_base.setVisibility(View.GONE);
                    }else{
                        holder.tv_amount_base.setVisibility(View.VISIBLE);
                    }
                    try {
                        holder.tv_amount_base.setText(currencyPaymentSymbSettings);
                    }catch (Exception e){
                        holder.tv_amount_base.setText(currencyPaymentSymbSettings);
                    }
                } else {
                    holder.tv_amount_base.setVisibility(View.GONE);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // The main line always shows the entry's own amount after its currency symbol, not the
        // value chosen above.
        holder.tv_amount.setText(String.format("%s %s",
                currencyPayment.getSymbol(),
                Utils.setDecimal(currencyPayment.getSymbol(),numberFormat).format(mAllowanceExpense.get(position).getAmount())));

        // Changing image based on expense type (expense/car/compensation)
        com.zalvebex.declaree.pojo.Expense expense = mAllowanceExpense.get(position);
        int typeResource;
        // Only types 0, 1 and 2 are handled; any other type leaves the icon and tv_concept as a
        // recycled holder last set them.
        switch (expense.getType()) {
            case 0:
                // A payment method of type 1 switches to the company icon set. With violations
                // present, the Utils helper picks a variant from the highest violation type.
                if(expense.getPayment_method() != null && expense.getPayment_method().getType() == 1){
                    if(expense.getViolations() != null && expense.getViolations().size() > 0){
                        typeResource = getMax(expense.getViolations());
                        Utils.setImageResourceCompany(holder.img_expensesType, typeResource);
                    }else{
                        holder.img_expensesType.setImageResource(R.drawable.icon_company);
                    }
                } else{
                    if(expense.getViolations() != null){
                        if(expense.getViolations().size() > 0){
                            typeResource = getMax(expense.getViolations());
                            Utils.setImageResourceExpense(holder.img_expensesType, typeResource);
                        }else{
                            holder.img_expensesType.setImageResource(R.drawable.icon_expense);
                        }
                    }else{
                        holder.img_expensesType.setImageResource(R.drawable.icon_expense);
                    }
                }

                // Status 6 shows the Draft label in tv_concept; any other status hides it.
                if(expense.getStatus() == 6) {
                    holder.tv_concept.setVisibility(View.VISIBLE);
                    holder.tv_concept.setText(R.string.Draft);
                }else {
                    holder.tv_concept.setVisibility(View.GONE);
                }
                break;

            // Car entries use the car icon set, with the same violation and draft handling as type
            // 0 but no payment-method check.
            case 1:
                if(expense.getViolations() != null){
                    if(expense.getViolations().size() > 0){
                        typeResource = getMax(expense.getViolations());
                        Utils.setImageResourceCar(holder.img_expensesType, typeResource);
                    }else{
                        holder.img_expensesType.setImageResource(R.drawable.icon_car);
                    }
                }else{
                    holder.img_expensesType.setImageResource(R.drawable.icon_car);
                }

                if(expense.getStatus() == 6) {
                    holder.tv_concept.setVisibility(View.VISIBLE);
                    holder.tv_concept.setText(R.string.Draft);
                }else {
                    holder.tv_concept.setVisibility(View.GONE);
                }
                break;

            // Compensation entries use the compensation icon set, following the same violation and
            // draft rules.
            case 2:
                if(expense.getViolations() != null){
                    if(expense.getViolations().size() > 0){
                        typeResource = getMax(expense.getViolations());
                        Utils.setImageResourceCompensation(holder.img_expensesType, typeResource);
                    }else{
                        holder.img_expensesType.setImageResource(R.drawable.icon_compensation);
                    }
                }else{
                    holder.img_expensesType.setImageResource(R.drawable.icon_compensation);
                }
                if(expense.getStatus() == 6) {
                    holder.tv_concept.setVisibility(View.VISIBLE);
                    holder.tv_concept.setText(R.string.Draft);
                }else {
                    holder.tv_concept.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * A null list yields id 0.
     */
    @Override
    public long getItemId(int position) {
        // Return Expense Id
        if(mAllowanceExpense != null)
            return mAllowanceExpense.get(position).getExpenseId();
        else
            return 0;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind is ever requested.
        if(mAllowanceExpense != null)
            return mAllowanceExpense.size();
        else
            return 0;
    }

    /**
     * Returns the highest violation type, starting from 0. An empty list or only negative types
     * gives 0; types 1, 3 and 2 give 3.
     */
    public int getMax(ArrayList<Violations> violations){
        int maxType = 0;
        for (Violations violation: violations){
            if(maxType < violation.getType())
                maxType = violation.getType();
        }
        return maxType;
    }
}
