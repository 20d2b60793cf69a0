/*
 * Fills RecyclerView rows from a list of Expense records. Each row shows the description, date and
 * amount, and may also show the amount in the settings currency. It also shows a type icon chosen
 * by the highest violation type, a sync marker, a draft label and a payment-method header. The
 * constructor keeps the list, context and number format. onBindViewHolder then reads one Expense
 * per position into the DailyExpenseViewHolder built by onCreateViewHolder. Clicks on top-level
 * rows go to the context, which must implement ClickExpenseItem.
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

public class AdapterDailyExpense extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Taken from Utils once per adapter and passed to Utils.setDecimal, which sets the decimals
     * for each currency before an amount is formatted.
     */
    private NumberFormat numberFormat;
    private Context mContext;
    /**
     * Held by reference, so bind positions and getItemId index straight into the caller's list.
     */
    private ArrayList<Expense> mAllowanceExpense;
    /**
     * Starts as the personal string and is overwritten on every bind with that row's payment
     * method name, so between binds it holds the value of the last bound row.
     */
    private String hashKey = "";

    /**
     * Looks up every row view once when the holder is created, so binding does not repeat
     * findViewById on recycled rows.
     */
    public class DailyExpenseViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title, tv_date, tv_amount, tv_state, tv_concept, tv_amount_base, tv_paymentMethod, tv_payment_value;
        ImageView img_expensesType, img_sync;
        LinearLayout ll_mainAdvance, ll_payment_method_title;
        CheckBox ck_select;

        public DailyExpenseViewHolder(View v) {
            super(v);
            tv_title = v.findViewById(R.id.tv_titleADV);
            tv_date = v.findViewById(R.id.tv_dateADV);
            tv_amount = v.findViewById(R.id.tv_amountADV);
            tv_state = v.findViewById(R.id.tv_stateADV);
            tv_concept = v.findViewById(R.id.concept_viewADV);
            tv_amount_base = v.findViewById(R.id.tv_amount_baseADV);
            img_expensesType = v.findViewById(R.id.img_expensesTypeADV);
            img_sync = v.findViewById(R.id.img_notSyncedADV);
            ck_select = v.findViewById(R.id.ck_selectADV);
            ll_mainAdvance = v.findViewById(R.id.ll_mainAdvanceADV);
            ll_payment_method_title = v.findViewById(R.id.ll_payment_method_title);
            tv_paymentMethod = v.findViewById(R.id.tv_paymentMethod);
            tv_payment_value = v.findViewById(R.id.tv_payment_value);
        }
    }

    /**
     * The context must also implement ClickExpenseItem, because the click handlers in
     * onBindViewHolder cast it to that interface.
     */
    public AdapterDailyExpense(ArrayList<Expense> allowanceExpense, Context context) {
        mAllowanceExpense = allowanceExpense;
        mContext = context;
        this.numberFormat = Utils.getNumberFormat(mContext);
        this.hashKey = mContext.getResources().getString(R.string.personal);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent without attaching lets the row use the parent's layout params, while
        // RecyclerView adds the view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_daily_expense_frag_adapter, parent, false);
        return new DailyExpenseViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates DailyExpenseViewHolder.
        DailyExpenseViewHolder viewHolder = (DailyExpenseViewHolder) holder;

        // Add the title if the value is not null
        if (mAllowanceExpense.get(position).getDescription() == null || mAllowanceExpense.get(position).getDescription().equals(""))
            viewHolder.tv_title.setText(R.string.no_description);
        else
            viewHolder.tv_title.setText(mAllowanceExpense.get(position).getDescription());

        viewHolder.tv_date.setText(DateUtil.formatAdvanceToDisplayDate(mAllowanceExpense.get(position).getExpense_date()));

        // The state text is hidden for every row this adapter binds.
        viewHolder.tv_state.setVisibility(View.GONE);

        // Only expenses with a parent id of zero or less get handlers. Child rows have them
        // cleared, because a recycled holder would otherwise keep the previous row's listeners.
        if (mAllowanceExpense.get(position).getParent_id() <= 0) {
            viewHolder.ll_mainAdvance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ClickExpenseItem) mContext).onClickAllowanceItem(mAllowanceExpense.get(position));
                }
            });

            // A long click calls the same callback as a plain click and returns true, so the event
            // is consumed.
            viewHolder.ll_mainAdvance.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ((ClickExpenseItem) mContext).onClickAllowanceItem(mAllowanceExpense.get(position));
                    return true;
                }
            });

        } else {
            viewHolder.ll_mainAdvance.setOnClickListener(null);
            viewHolder.ll_mainAdvance.setOnLongClickListener(null);
        }


        // The not-synced icon shows when the pull flag is 0 or 2 and is hidden for any other
        // value.
        if((mAllowanceExpense.get(position).getPull_flag() == 0) || (mAllowanceExpense.get(position).getPull_flag() ==2))
            viewHolder.img_sync.setVisibility(View.VISIBLE);
        else
            viewHolder.img_sync.setVisibility(View.GONE);

        Currency fromCurrency = null;

        // Currency.getInstance throws for a null or unknown code. The exception is caught,
        // fromCurrency stays null, and the check below turns it into EUR.
        try {
            fromCurrency = Currency.getInstance((mAllowanceExpense.get(position).getCurrency()));
        }catch (Exception e){
            e.printStackTrace();
        }

        if(fromCurrency==null)
            fromCurrency = Currency.getInstance("EUR");

        // This symbol is only compared against the settings currency symbol when deciding whether
        // to show the base amount line.
        String fromCurrencaySymbol = null;
        if(fromCurrency.getSymbol()!=null){
            try {
                fromCurrencaySymbol= fromCurrency.getSymbol()+"";

            }catch (Exception e){
                e.printStackTrace();
                fromCurrencaySymbol = "2131886628";
            }

        }
        else {
            try {
                fromCurrencaySymbol= Currency.getInstance("EUR").getSymbol();
            }catch (Exception e){
                e.printStackTrace();
                fromCurrencaySymbol = "2131886628";
            }
        }

        // The result is getValue when getAmount is non-zero. Otherwise it stays 0.00 in both
        // branches: for amount 0 and value 5, the inner branch assigns getAmount, which is 0.
        double amount = 0.00;
        if(mAllowanceExpense.get(position).getAmount()!=0.0)
            amount = mAllowanceExpense.get(position).getValue();
        else {
            if(mAllowanceExpense.get(position).getValue()!=0.0)
                amount = mAllowanceExpense.get(position).getAmount();
        }

        // Builds the settings-currency text as symbol, a space, then the amount formatted with
        // decimals that Utils.setDecimal picks for that currency code.
        String toCurrencySymbol = Currency.getInstance(Helper.getSettings(mContext).getCurrency()).getSymbol() + " " + (Utils.setDecimal(Currency.getInstance(Helper.getSettings(mContext).getCurrency()).getCurrencyCode(), numberFormat)).format(amount);

        // In legacy mode this whole block is skipped and tv_amount_base is not touched.
        if (!Helper.getSettings(mContext).isLegacy_mode()) {
            try {
                // The two currencies are compared by symbol, not by code. A matching symbol hides
                // the base amount line.
                if (fromCurrencaySymbol.equals(Currency.getInstance(Helper.getSettings(mContext).getCurrency()).getSymbol())) {
                    viewHolder.tv_amount_base.setVisibility(View.GONE);
                } else {
                    if (mAllowanceExpense.get(position).getAmount().equals(mAllowanceExpense.get(position).getValue()))
                        viewHolder.tv_amount_base.setVisibility(View.GONE);
                    else
                        viewHolder.tv_amount_base.setVisibility(View.VISIBLE);
                    // Whenever the symbols differ, the line ends up visible with the
                    // settings-currency text, whatever the amount and value comparison above
                    // decided.
                    viewHolder.tv_amount_base.setVisibility(View.VISIBLE);
                    try {
                        viewHolder.tv_amount_base.setText(toCurrencySymbol);
                    } catch (Exception e) {
                    }
                }
            } catch (Exception e) {
                // Any failure here, such as an invalid settings currency code, is logged and
                // leaves tv_amount_base as it was.
                e.printStackTrace();
            }
        }

        // Falls back to the expense currency when the mileage rate has no valid currency
        Currency cur = fromCurrency;
        // A null mileage rate throws inside the try as well, so cur keeps the expense currency in
        // that case too.
        try {
            cur = Currency.getInstance((mAllowanceExpense.get(position).getMileage_rate().getCurrency()));
        }catch (Exception e){

        }

        // The main amount always shows getAmount. For example, with EUR and 12.5 it is the euro
        // symbol, a space, then 12.5 formatted with setDecimal's decimals.
        viewHolder.tv_amount.setText(String.format("%s %s", cur.getSymbol(), (Utils.setDecimal(cur.getCurrencyCode(), numberFormat)).format(mAllowanceExpense.get(position).getAmount())));


        final Expense expense = mAllowanceExpense.get(position);

        // Types 0, 1 and 2 choose the expense or company icons, the car icons or the compensation
        // icons. Any other type leaves the icon and tv_concept as the recycled view had them.
        switch (expense.getType()){

            case 0:
                // Company icons are used when a payment method exists with type 1 or more.
                // Otherwise the plain expense icons are used.
                if(expense.getPayment_method()==null || expense.getPayment_method().getType()<1) {
                    if(expense.getViolations()!=null) {
                        if (expense.getViolations().size() > 0) {
                            // A non-empty violation list picks an icon variant from its highest
                            // type. A null or empty list falls back to the plain icon.
                            int max = getMax(expense.getViolations());
                            Utils.setImageResourceExpense(viewHolder.img_expensesType, max);
                        } else
                            viewHolder.img_expensesType.setImageResource(R.drawable.icon_expense);
                    }else
                        viewHolder.img_expensesType.setImageResource(R.drawable.icon_expense);
                }else{
                    if(expense.getViolations()!=null) {
                        if (expense.getViolations().size() > 0) {
                            int max = getMax(expense.getViolations());
                            Utils.setImageResourceCompany(viewHolder.img_expensesType, max);
                        } else
                            viewHolder.img_expensesType.setImageResource(R.drawable.icon_company);
                    }else
                        viewHolder.img_expensesType.setImageResource(R.drawable.icon_company);
                }

                // Status 6 shows the Draft label. Every other status hides it.
                if(expense.getStatus() == 6) {
                    viewHolder.tv_concept.setVisibility(View.VISIBLE);
                    viewHolder.tv_concept.setText(R.string.Draft);
                }else
                    viewHolder.tv_concept.setVisibility(View.GONE);

                break;

            case 1:

                if(expense.getViolations()!=null) {
                    if (expense.getViolations().size() > 0) {
                        int max = getMax(expense.getViolations());
                        Utils.setImageResourceCar(viewHolder.img_expensesType, max);
                    } else
                        viewHolder.img_expensesType.setImageResource(R.drawable.icon_car);
                }else
                    viewHolder.img_expensesType.setImageResource(R.drawable.icon_car);

                if(expense.getStatus() == 6) {
                    viewHolder.tv_concept.setVisibility(View.VISIBLE);
                    viewHolder.tv_concept.setText(R.string.Draft);
                }else
                    viewHolder.tv_concept.setVisibility(View.GONE);
                break;

            case 2:

                if(expense.getViolations()!=null) {
                    if (expense.getViolations().size() > 0) {
                        int max = getMax(expense.getViolations());
                        Utils.setImageResourceCompensation(viewHolder.img_expensesType, max);
                    } else
                        viewHolder.img_expensesType.setImageResource(R.drawable.icon_compensation);
                }else
                    viewHolder.img_expensesType.setImageResource(R.drawable.icon_compensation);

                if(expense.getStatus() == 6) {
                    viewHolder.tv_concept.setVisibility(View.VISIBLE);
                    viewHolder.tv_concept.setText(R.string.Draft);
                }else
                    viewHolder.tv_concept.setVisibility(View.GONE);
                break;

        }

        // Manage Payment Method Title
        if(expense.getPayment_method()!=null)
            hashKey = expense.getPayment_method().getName();
        else
            hashKey = mContext.getResources().getString(R.string.personal);

        // For the personal payment method, every '-' character is removed before display. Other
        // method names are shown unchanged.
        if(hashKey.equals(mContext.getResources().getString(R.string.personal))) {
            String paymentName = hashKey.replace("-", "");
            viewHolder.tv_paymentMethod.setText(paymentName);
        }else {
            viewHolder.tv_paymentMethod.setText(hashKey);
        }

        // The Expense's displayHeader flag alone decides whether the payment-method header row
        // appears above this item.
        if(expense.isDisplayHeader())
            viewHolder.ll_payment_method_title.setVisibility(View.VISIBLE);
        else
            viewHolder.ll_payment_method_title.setVisibility(View.GONE);

    }

    @Override
    public long getItemId(int position) {
        // RecyclerView only uses these ids when stable ids are enabled on the adapter.
        return mAllowanceExpense.get(position).getExpenseId();
    }

    @Override
    public int getItemCount() {
        return mAllowanceExpense.size();
    }

    /**
     * Returns the largest violation type, starting from 0, so an empty list or all non-positive
     * types give 0. For example, types 1, 3 and 2 give 3.
     */
    public int getMax(ArrayList<Violations> violations){
        int max = 0;
        for (Violations v : violations){
            if(max < v.getType()){
                max = v.getType();
            }
        }
        return max;
    }
}
