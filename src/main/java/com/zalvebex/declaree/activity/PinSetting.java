package com.zalvebex.declaree.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;

/**
 * Turns the PIN of the selected organization on (SetPin sets a new one), changes it (ASK_PIN:
 * old PIN first) or turns it off after the current PIN is confirmed (JUST_LOCK), unless the
 * organization requires one.
 */
public class PinSetting extends DeclareeAppCompactActivity {

    private static final int REQUEST_REMOVE_PIN = 1;

    private SwitchCompat switch_pin;
    private View tv_change_pin;
    private long orgId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_setting);
        setTitle(R.string.pin_code);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        orgId = Preferences.getSelectedOrganization(this);
        switch_pin = findViewById(R.id.switch_pin);
        tv_change_pin = findViewById(R.id.tv_change_pin);
        switch_pin.setOnClickListener(v -> onSwitchClick());
        tv_change_pin.setOnClickListener(v -> startActivity(pinIntent("ASK_PIN", "ASK_PIN")));
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean active = Preferences.getPasscodeActive(this, orgId);
        switch_pin.setChecked(active);
        tv_change_pin.setVisibility(active ? View.VISIBLE : View.GONE);
    }

    private void onSwitchClick() {
        boolean active = Preferences.getPasscodeActive(this, orgId);
        switch_pin.setChecked(active);
        if (!active) {
            startActivity(pinIntent(null, null));
        } else if (Preferences.getPasscodeRequired(this, orgId)) {
            Utils.showToastMsgShort(this, R.string.pin_setting_required);
        } else {
            startActivityForResult(pinIntent("JUST_LOCK", "JUST_LOCK"), REQUEST_REMOVE_PIN);
        }
    }

    private Intent pinIntent(String key, String value) {
        Intent intent = new Intent(this, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? SetPin.class : SetPinTwo.class);
        if (key != null)
            intent.putExtra(key, value);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_REMOVE_PIN && resultCode == RESULT_OK) {
            Preferences.setPasscodeActive(this, false, orgId);
            Preferences.setPasscode(this, null, orgId);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
