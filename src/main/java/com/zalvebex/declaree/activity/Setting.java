/*
 * Hosts the settings screen, placing SettingFragment1 in main_container and colouring the toolbar
 * and backgrounds. Activity results are posted to ActivityResultBus so listeners elsewhere receive
 * them. Utils.LOCK is reset to 0 on back. On resume it is raised to 1 from the stored flag, and
 * then Utils.openLockScreen is called.
 */
package com.zalvebex.declaree.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.fragments.SettingFragment1;
import com.zalvebex.declaree.util.ActivityResultBus;
import com.zalvebex.declaree.util.ActivityResultEvent;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;

public class Setting extends DeclareeAppCompactActivity {

    private FrameLayout main_container;
    private RelativeLayout rl_background, col_background;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        Utils.crashlyticsLog(getClass().getSimpleName());
        initializeComponents();
        setTitle(R.string.settings);

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing one, so no duplicate is stacked.
        if(savedInstanceState == null){
            getSupportFragmentManager().beginTransaction().replace(main_container.getId(), new SettingFragment1()).commitAllowingStateLoss();
        }
        Utils.setupBackgroundColor(rl_background);
        Utils.setupBackgroundColor(main_container);
        Utils.setupBackgroundColor(col_background);
        Utils.changeStatusBarColor(getWindow());
    }

    private void initializeComponents(){

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar takes MainActivity.colorPrimary, so that static value needs to be set before
        // this screen opens.
        toolbar.setBackgroundColor(MainActivity.colorPrimary);
        setSupportActionBar(toolbar);

        try {
            if (getSupportActionBar() != null)
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (NullPointerException e){
            e.printStackTrace();
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }


        main_container = findViewById(R.id.main_container);
        rl_background = findViewById(R.id.rl_background);
        col_background = findViewById(R.id.col_background);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow is handled as a back press, so it also resets Utils.LOCK.
        if (id == android.R.id.home) {

            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result is wrapped with its request code, result code and data and queued on the
        // shared bus after the normal handling runs.
        ActivityResultBus.getInstance().postQueue(new ActivityResultEvent(requestCode, resultCode, data));
    }

    @Override
    public void onBackPressed() {
        // Zeroes the lock flag before leaving the settings screen.
        Utils.LOCK = 0;
        super.onBackPressed();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        // The stored value must equal "1" to raise Utils.LOCK, and a null value leaves it
        // unchanged. This runs before openLockScreen and before super.onResume.
        if (Preferences.getUtilsLock(this) != null && Preferences.getUtilsLock(this).equals("1"))
            Utils.LOCK = 1;
        Utils.openLockScreen(this);
        super.onResume();
    }
}
