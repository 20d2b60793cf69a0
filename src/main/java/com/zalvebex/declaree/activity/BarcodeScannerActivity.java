package com.zalvebex.declaree.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;

/**
 * Reads a barcode value, here typed by the user, and returns it under "barcode" with result code
 * 10000, the code the custom field screens listen for.
 */
public class BarcodeScannerActivity extends DeclareeAppCompactActivity {

    private EditText et_barcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode_scanner);
        setTitle(R.string.scan_barcode);
        et_barcode = findViewById(R.id.et_barcode);
        findViewById(R.id.btn_barcode_ok).setOnClickListener(v -> returnBarcode());
        et_barcode.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                returnBarcode();
                return true;
            }
            return false;
        });
    }

    private void returnBarcode() {
        String value = et_barcode.getText().toString().trim();
        if (value.isEmpty()) {
            et_barcode.setError(getString(R.string.error_msg_value_required));
            return;
        }
        setResult(10000, new Intent().putExtra("barcode", value));
        finish();
    }
}
