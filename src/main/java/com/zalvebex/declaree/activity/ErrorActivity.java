/*
 * Builds the crash screen from the CustomActivityOnCrash configuration carried by its intent. It
 * shows an optional error image, one button that either restarts or closes the app, and a details
 * button that opens the stack trace in a dialog or is hidden. Without a configuration it finishes
 * at once.
 */
package com.zalvebex.declaree.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.zalvebex.declaree.R;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

/**
 * Crash screen started by CustomActivityOnCrash in its own process; restarting goes to the
 * configured restart activity.
 */
public class ErrorActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error);
        final CaocConfig config = CustomActivityOnCrash.getConfigFromIntent(getIntent());
        // The configuration is null when the intent was not built by the crash library, so there
        // is nothing to show.
        if (config == null) {
            finish();
            return;
        }
        // The drawable is a resource id; null keeps the image set in the layout.
        if (config.getErrorDrawable() != null) {
            ((ImageView) findViewById(R.id.img_error)).setImageResource(config.getErrorDrawable());
        }
        Button restart = findViewById(R.id.btn_restart);
        // A restart needs both the flag and a restart class. Otherwise the same button is
        // relabelled and closes the app, so it always does something.
        if (config.isShowRestartButton() && config.getRestartActivityClass() != null) {
            restart.setOnClickListener(v -> CustomActivityOnCrash.restartApplication(ErrorActivity.this, config));
        } else {
            restart.setText(R.string.customactivityoncrash_error_activity_close_app);
            restart.setOnClickListener(v -> CustomActivityOnCrash.closeApplication(ErrorActivity.this, config));
        }
        Button details = findViewById(R.id.btn_error_details);
        if (config.isShowErrorDetails()) {
            // The stack trace is read from the intent each time the dialog opens; the close button
            // has no listener and only dismisses it.
            details.setOnClickListener(v -> new AlertDialog.Builder(ErrorActivity.this)
                    .setTitle(R.string.customactivityoncrash_error_activity_error_details_title)
                    .setMessage(CustomActivityOnCrash.getStackTraceFromIntent(getIntent()))
                    .setPositiveButton(R.string.customactivityoncrash_error_activity_error_details_close, null)
                    .show());
        } else {
            details.setVisibility(View.GONE);
        }
    }
}
