/*
 * Shows a support message form and sends it through Utils.requestSupport when the send button is
 * tapped. An optional file path read from the intent in onCreate is passed along with the typed
 * message. When the device is offline it shows a network error toast and stays open; after a send
 * it finishes.
 */
package com.zalvebex.declaree.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.databinding.ActivitySupportBinding;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.Utils;

import java.io.File;
import java.util.Objects;

public class SupportActivity extends AppCompatActivity implements View.OnClickListener {


    ActivitySupportBinding binding;
    /**
     * Stays null when the FILE_PATH extra is absent or unusable, and onClick then sends without a
     * file.
     */
    File file=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_support);
        initializeActionBar();
        binding.btnSend.setOnClickListener(this);
        Intent intent = getIntent();
        if (intent != null){
            try {
                // new File(null) throws NullPointerException when the extra is missing; the catch
                // leaves file as null.
                file = new File(intent.getStringExtra("FILE_PATH"));
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home item logs to Crashlytics and goes back, then still falls through to the
        // superclass handling.
        if (id == android.R.id.home) {
            Utils.crashlyticsLog("Support Back option");
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // Both branches send the current message text and close the screen; they differ only in
        // whether the file or null is passed.
        if (NetworkUtils.isOnline(this)) {
            if (file != null) {
                Utils.requestSupport(file, this, binding.etMessage.getText().toString());

                finish();
            }
            else {
                Utils.requestSupport(null, this, binding.etMessage.getText().toString());
                finish();
            }

        }

        else
            Utils.showToastMsg(this, getString(R.string.net_failed));

    }
    private void initializeActionBar() {

        Toolbar toolbar = findViewById(R.id.toolbar_support);
        toolbar.setBackgroundColor(MainActivity.colorPrimary);

        setSupportActionBar(toolbar);
        setTitle(R.string.support);
        try {
            if (getSupportActionBar() != null)
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (NullPointerException e){
            e.printStackTrace();
        }

        // On API 19 and above requireNonNull throws if no action bar is present. Below that level
        // any exception from the same call is caught and printed.
        if (Build.VERSION.SDK_INT >= 19) {
            Objects.requireNonNull(getSupportActionBar()).setDisplayShowHomeEnabled(true);
        } else {
            try {
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }


}
