package com.zalvebex.declaree.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.pojo.BillVats;
import com.zalvebex.declaree.pojo.Vats;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.ParseUtils;

import java.util.ArrayList;

/**
 * One amount per offered VAT rate (EXTRAS_USER_VAT_LIST), prefilled from the expense's current
 * bill VATs (EXTRAS_VAT_LIST). Save returns the rates with their amounts as BillVats under
 * EXTRAS_USER_VAT_LIST.
 */
public class MultipleVatList extends DeclareeAppCompactActivity {

    private final ArrayList<Vats> vats = new ArrayList<>();
    private final ArrayList<EditText> amounts = new ArrayList<>();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiple_vat_list);
        setTitle(R.string.vat_amount);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ArrayList<Vats> offered = (ArrayList<Vats>) getIntent().getSerializableExtra("EXTRAS_USER_VAT_LIST");
        ArrayList<BillVats> current = (ArrayList<BillVats>) getIntent().getSerializableExtra("EXTRAS_VAT_LIST");
        String symbol = getIntent().getStringExtra("EXTRAS_CURRENCY_UNIT");
        LinearLayout rows = findViewById(R.id.ll_vat_rows);
        if (offered == null)
            return;
        for (Vats vat : offered) {
            LinearLayout row = new LinearLayout(this);
            row.setGravity(Gravity.CENTER_VERTICAL);
            TextView name = new TextView(this);
            name.setText(vat.getName() + " (" + vat.getPercentage() + "%)");
            row.addView(name, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            if (symbol != null) {
                TextView unit = new TextView(this);
                unit.setText(symbol);
                row.addView(unit);
            }
            EditText amount = new EditText(this);
            amount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            amount.setGravity(Gravity.END);
            Double value = amountOf(current, vat);
            if (value != null && value != 0)
                amount.setText(String.valueOf(value));
            row.addView(amount, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            rows.addView(row);
            vats.add(vat);
            amounts.add(amount);
        }
    }

    private static Double amountOf(ArrayList<BillVats> billVats, Vats vat) {
        if (billVats == null)
            return null;
        for (BillVats billVat : billVats) {
            if (billVat.getVat() != null && billVat.getVat().getVatsId() != null
                    && billVat.getVat().getVatsId().equals(vat.getVatsId()))
                return billVat.getAmount();
        }
        return null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_setting_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            ArrayList<BillVats> result = new ArrayList<>();
            for (int i = 0; i < vats.size(); i++) {
                BillVats billVat = new BillVats();
                billVat.setVat(vats.get(i));
                billVat.setAmount(ParseUtils.parseDoubleValue(amounts.get(i).getText().toString()));
                result.add(billVat);
            }
            setResult(RESULT_OK, new Intent().putExtra("EXTRAS_USER_VAT_LIST", result));
            finish();
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
