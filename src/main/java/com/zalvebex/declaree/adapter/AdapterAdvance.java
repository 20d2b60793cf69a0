/*
 * Binds a list of Advances records into RecyclerView rows built from the item_advance layout,
 * showing each advance's description, amount in its own currency, date and a not-synced marker.
 * The constructor stores the caller's list itself (not a copy), the click callback and a
 * NumberFormat from Utils. Each bind works out the row's currency, then re-reads Settings through
 * Helper to decide whether to show a second amount in the settings currency. It also wires a row
 * click that passes the advance's hash to ClickAdvanceItem.
 */
package com.zalvebex.declaree.adapter;

import android.content.Context;
import android.util.Log;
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
import com.zalvebex.declaree.interfaces.ClickAdvanceItem;
import com.zalvebex.declaree.pojo.Advances;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.util.DateUtil;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.Utils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;

public class AdapterAdvance extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    private static final String TAG = "AdapterAdvance";

    ArrayList<Advances> mAdvancesAL;
    ClickAdvanceItem clickAdvanceItem;
    Context mContext;

    /**
     * Refreshed from Helper.getSettings on every bind and only read inside onBindViewHolder, so a
     * changed base currency or legacy mode shows up on the next rebind.
     */
    private Settings mSettings;

    NumberFormat numberFormat;

    public AdapterAdvance(ArrayList<Advances> advancesAL, Context context, ClickAdvanceItem ClickAdvanceItem) {
        this.mAdvancesAL = advancesAL;
        this.mContext = context;
        // Built once per adapter and reused for every row; Utils.setDecimal adapts it to a
        // currency code before each amount is formatted.
        this.numberFormat = Utils.getNumberFormat(context);
        this.clickAdvanceItem = ClickAdvanceItem;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflate layout
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_advance, viewGroup, false);
        return new AdvanceViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates AdvanceViewHolder.
        AdvanceViewHolder holder = (AdvanceViewHolder) viewHolder;

        //SET TITLE
        if (mAdvancesAL.get(position) != null && mAdvancesAL.get(position).getDescription() != null && !mAdvancesAL.get(position).getDescription().equals(""))
            holder.tv_title.setText(mAdvancesAL.get(position).getDescription());
        else
            holder.tv_title.setText(R.string.no_description);

        Currency currencyPayment = null;
        String currencyPaymentSymb = "2131886628";
        String currencyString = "EUR";
        // Currency.getInstance throws for a null or non-ISO code. The catch then uses EUR and also
        // writes "EUR" back into the list item, so the stored model itself is changed by binding.
        try {
            currencyPayment = Currency.getInstance(mAdvancesAL.get(position).getCurrency());
        } catch (Exception e) {
            currencyPayment = Currency.getInstance("EUR");
            mAdvancesAL.get(position).setCurrency("EUR");
            e.printStackTrace();
        }

        // The symbol comes from the default locale, so the same code can display differently per
        // device. For example, USD shows "$" in a US locale.
        if (currencyPayment != null && currencyPayment.getSymbol() != null) {
            try {
                currencyPaymentSymb = "" + currencyPayment.getSymbol();
                currencyString = currencyPayment.getCurrencyCode();
            } catch (Exception e) {
                e.printStackTrace();
                currencyString = "";
            }
        }else {
            try {
                currencyPaymentSymb = Currency.getInstance("EUR").getSymbol();
            } catch (Exception e) {
                e.printStackTrace();
                currencyString = "";
            }
        }

        mSettings= Helper.getSettings(mContext);

        try{
            // Shows the symbol, a space, then the amount formatted by Utils.setDecimal for the
            // row's currency code. The catch retries with the symbol string captured above.
            holder.tv_amount.setText(String.format("%s %s",
                    currencyPayment.getSymbol(),
                    Utils.setDecimal(currencyString, numberFormat).format(mAdvancesAL.get(position).getAmount())));
        }catch (Exception e){
            e.printStackTrace();
            holder.tv_amount.setText(String.format("%s %s",
                    currencyPaymentSymb,
                    Utils.setDecimal(currencyString, numberFormat).format(mAdvancesAL.get(position).getAmount())));
        }

        // In non-legacy mode a second amount in the settings currency can appear; the comparison
        // is by symbol string, not currency code. In legacy mode the block is skipped and
        // tv_amount_base keeps whatever state it already has.
        if(!mSettings.isLegacy_mode()){
            try {
                if (!currencyPaymentSymb.equals(Currency.getInstance(mSettings.getCurrency()).getSymbol())) {
                    // Amount and value are compared with equals. For example, amount 10 and value
                    // 10 hides the base line, while amount 10 and value 11.8 shows it.
                    if(mAdvancesAL.get(position).getAmount().equals(mAdvancesAL.get(position).getValue())){
                        holder.tv_amount_base.setVisibility(View.GONE);
                    }else{
                        holder.tv_amount_base.setVisibility(View.VISIBLE);
                    }
                    try {
                        // Uses the settings currency's symbol and formats the converted value with
                        // that currency's decimals.
                        holder.tv_amount_base.setText(String.format("%s %s",
                                Currency.getInstance(mSettings.getCurrency()).getSymbol(),
                                Utils.setDecimal(mSettings.getCurrency(),numberFormat).format(mAdvancesAL.get(position).getValue())));
                    }catch (Exception e){
                        holder.tv_amount_base.setText(String.format("%s %s",
                                Currency.getInstance(mSettings.getCurrency()).getSymbol(),
                                Utils.setDecimal(mSettings.getCurrency(),numberFormat).format(mAdvancesAL.get(position).getValue())));
                    }
                } else {
                    holder.tv_amount_base.setVisibility(View.GONE);
                }
            }catch (Exception e){
                // Any failure here, such as an invalid settings currency code, leaves
                // tv_amount_base as it was.
                e.printStackTrace();
            }
        }

        Log.d(TAG, "onBindViewHolder: "+ mAdvancesAL.get(position).getDate());
        holder.tv_date.setText(DateUtil.formatAdvanceToDisplayDate(mAdvancesAL.get(position).getDate()));

        // onClick for Advance Item
        holder.ll_mainAdvance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the list at the position captured when this row was bound, then reports
                // that advance's hash.
                clickAdvanceItem.onAdvanceItemClick(mAdvancesAL.get(position).getHash());
            }
        });

        // Changing visibility of "Not synced" icon based on sync flag
        if(mAdvancesAL.get(position).getFlag() != 1)
            holder.img_sync.setVisibility(View.VISIBLE);
        else
            holder.img_sync.setVisibility(View.GONE);


    }

    @Override
    public long getItemId(int position) {
        // Each row's id is the advance's local id.
        return mAdvancesAL.get(position).getLocalId();
    }

    @Override
    public int getItemCount() {
        return mAdvancesAL.size();
    }

    /**
     * Looks up the item_advance views once per inflated row so later binds can reuse them without
     * searching the hierarchy again.
     */
    public class AdvanceViewHolder extends RecyclerView.ViewHolder{
        TextView tv_title, tv_date,tv_amount, tv_state,tv_concept, tv_amount_base;
        ImageView img_expensesType,  img_sync;
        CheckBox ck_select;
        LinearLayout ll_mainAdvance;

        public AdvanceViewHolder(View itemView) {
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
}
