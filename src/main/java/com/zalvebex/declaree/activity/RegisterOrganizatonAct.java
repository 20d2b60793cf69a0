package com.zalvebex.declaree.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;

/**
 * First step of registering a new organization: its name, handed to RegisterOrganizatonAct2 as
 * the "organization" extra.
 */
public class RegisterOrganizatonAct extends DeclareeAppCompactActivity {

    private EditText et_organization;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_organizaton_act);
        et_organization = findViewById(R.id.et_organization);
        findViewById(R.id.close_textview).setOnClickListener(v -> finish());
        findViewById(R.id.btn_next).setOnClickListener(v -> next());
        et_organization.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                next();
                return true;
            }
            return false;
        });
    }

    private void next() {
        String name = et_organization.getText().toString().trim();
        if (name.isEmpty()) {
            et_organization.setError(getString(R.string.register_org_name_required));
            return;
        }
        Intent intent = new Intent(this, RegisterOrganizatonAct2.class);
        intent.putExtra("organization", name);
        startActivity(intent);
    }
}
