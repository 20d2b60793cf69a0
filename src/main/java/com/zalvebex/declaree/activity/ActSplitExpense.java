package com.zalvebex.declaree.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.databinding.ActSplitExpenseBinding;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.databinding.ItemSplitBinding;
import com.zalvebex.declaree.dialogs.VatDialog;
import com.zalvebex.declaree.pojo.BillVats;
import com.zalvebex.declaree.pojo.Categories;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.Vats;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.ParseUtils;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;

import java.util.ArrayList;
import java.util.Currency;
import java.util.Locale;

/**
 * Splits an expense into parts, each with its own category, amount, VAT rate and description.
 * It edits ExpenseDetailActivity.splittedExpense in place (part 0 is the expense on the detail
 * screen); save returns RESULT_OK for request 619, and leaving without saving puts back the copy
 * ExpenseDetailActivity took in mOriginalExpenseList.
 */
public class ActSplitExpense extends DeclareeAppCompactActivity implements VatDialog.VatDialogInterface {

    private ActSplitExpenseBinding binding;
    private ArrayList<Expense> parts;
    private SplitAdapter adapter;
    private int pickPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_split_expense);
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();
        if (ExpenseDetailActivity.splittedExpense == null || ExpenseDetailActivity.splittedExpense.isEmpty()) {
            finish();
            return;
        }
        parts = ExpenseDetailActivity.splittedExpense;
        Toolbar toolbar = binding.toolbar.toolbar;
        toolbar.setTitle(R.string.split);
        toolbar.inflateMenu(R.menu.menu_setting_save);
        toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.action_save) {
                save();
                return true;
            }
            return false;
        });
        adapter = new SplitAdapter();
        binding.rvSplit.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSplit.setAdapter(adapter);
        binding.btnAddSplit.setOnClickListener(v -> {
            Expense part = new Expense();
            part.setCurrency(parts.get(0).getCurrency());
            part.setAmount(0.0);
            part.setValue(0.0);
            parts.add(part);
            adapter.notifyItemInserted(parts.size() - 1);
            updateTotal();
        });
        updateTotal();
    }

    private static double amountOf(Expense part) {
        return part.getAmount() == null ? 0 : part.getAmount();
    }

    private String symbolOf(Expense part) {
        try {
            return Currency.getInstance(part.getCurrency()).getSymbol(Helper.getLocale(this));
        } catch (Exception e) {
            return part.getCurrency() == null ? "" : part.getCurrency();
        }
    }

    private void updateTotal() {
        double total = 0;
        for (Expense part : parts)
            total += amountOf(part);
        binding.tvTotal.setText(String.format(Locale.getDefault(), "%s %s%.2f", getString(R.string.split_total), symbolOf(parts.get(0)), total));
    }

    /** A single rate's VAT amount follows the part's gross amount. */
    private static void updateVatAmount(Expense part) {
        if (part.getBill_vats() == null || part.getBill_vats().size() != 1 || part.getBill_vats().get(0).getVat() == null)
            return;
        double percentage = part.getBill_vats().get(0).getVat().getPercentage();
        double amount = amountOf(part);
        part.getBill_vats().get(0).setAmount(percentage == 100 ? amount : amount - amount / (1 + percentage / 100));
    }

    private void save() {
        for (Expense part : parts) {
            part.setValue(part.getAmount());
            updateVatAmount(part);
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        ExpenseDetailActivity.splittedExpense = ExpenseDetailActivity.mOriginalExpenseList;
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.CATEGORY_CODE && resultCode == RESULT_OK && data != null) {
            Expense part = parts.get(pickPosition);
            Categories category = (Categories) data.getSerializableExtra("result");
            // Reloaded so the category's stored VAT list is used, as on the detail screen.
            if (category != null) {
                Categories stored = DeclareeRepo.getInstance().getCategoryRepo().getCategory(category.getId());
                if (stored != null)
                    category = stored;
            }
            part.setCategory(category);
            part.setCategoryId(category != null ? category.getId() : null);
            if (part.getBill_vats() != null && !part.getBill_vats().isEmpty() && category != null
                    && category.getVats() != null && !category.getVats().isEmpty()
                    && !Utils.isVatinCategory(category.getVats(), part.getBill_vats().get(0).getVat()))
                part.setBill_vats(null);
            adapter.notifyItemChanged(pickPosition);
        }
    }

    @Override
    public void onVatItemClick(Vats vats) {
        BillVats billVat = new BillVats();
        billVat.setVat(vats);
        ArrayList<BillVats> billVats = new ArrayList<>();
        billVats.add(billVat);
        parts.get(pickPosition).setBill_vats(billVats);
        updateVatAmount(parts.get(pickPosition));
        adapter.notifyItemChanged(pickPosition);
    }

    @Override
    public void onVatNoneClick() {
        parts.get(pickPosition).setBill_vats(null);
        adapter.notifyItemChanged(pickPosition);
    }

    @Override
    public void onVatMultipleClick() {
    }

    private class SplitAdapter extends RecyclerView.Adapter<SplitAdapter.Holder> {

        class Holder extends RecyclerView.ViewHolder {
            final ItemSplitBinding item;

            Holder(ItemSplitBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final Holder holder = new Holder(ItemSplitBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            holder.item.SEAmount.addTextChangedListener(new Watcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION)
                        return;
                    parts.get(position).setAmount(ParseUtils.parseDoubleValue(s.toString()));
                    updateTotal();
                }
            });
            holder.item.SEExpenseDescription.addTextChangedListener(new Watcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION)
                        parts.get(position).setDescription(s.toString());
                }
            });
            holder.item.SELlCategory.setOnClickListener(v -> {
                pickPosition = holder.getAdapterPosition();
                Utils.pickItem(ActSplitExpense.this, ActSplitExpense.this, Constants.CATEGORY_CODE, Constants.CATEGORY_EXPENSE, null, null, null,
                        false, Preferences.getSelectedOrganization(ActSplitExpense.this), 0L, 0L);
            });
            holder.item.SEVat.setOnClickListener(v -> {
                pickPosition = holder.getAdapterPosition();
                Expense part = parts.get(pickPosition);
                updateVatAmount(part);
                VatDialog.newInstance(ActSplitExpense.this,
                        Utils.getVats(part.getCategory(), part.getCountry(), Helper.getOrganization(ActSplitExpense.this)), false)
                        .show(getSupportFragmentManager(), "vatDialog");
            });
            holder.item.SEDelete.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                if (position <= 0)
                    return;
                parts.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, parts.size() - position);
                updateTotal();
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            Expense part = parts.get(position);
            holder.item.SECount.setText(getString(R.string.split) + " " + (position + 1));
            holder.item.SEDelete.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            holder.item.SECategory.setText(part.getCategory() != null ? part.getCategory().getName() : null);
            holder.item.SECurrency.setText(symbolOf(part));
            double amount = amountOf(part);
            holder.item.SEAmount.setText(amount == 0 ? "" : String.format(Locale.getDefault(), "%.2f", amount));
            holder.item.SEExpenseDescription.setText(part.getDescription());
            ArrayList<BillVats> billVats = part.getBill_vats();
            holder.item.SEVat.setText(billVats != null && !billVats.isEmpty() && billVats.get(0).getVat() != null
                    ? billVats.get(0).getVat().getPercentage() + "%" : null);
        }

        @Override
        public int getItemCount() {
            return parts.size();
        }
    }

    private abstract static class Watcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int count, int after) {
        }
    }
}
