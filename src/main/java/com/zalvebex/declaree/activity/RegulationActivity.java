/*
 * Shows an organization's stored regulations as HTML in a web view, optionally jumping to an
 * anchor passed in the launching intent. onCreate styles the toolbar, sets up the web view, reads
 * the anchor and organization id, and wraps the stored regulations in an html body with a script
 * that jumps to the anchor. The page is then loaded 200 ms later. Leaving through back or the home
 * arrow sets Utils.LOCK to 0, and every resume calls Utils.openLockScreen.
 */
package com.zalvebex.declaree.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.pojo.CorporateIdentity;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;

import im.delight.android.webview.AdvancedWebView;

public class RegulationActivity extends DeclareeAppCompactActivity {

    private static final String TAG = RegulationActivity.class.getSimpleName();
    private AdvancedWebView webView;
    private String anchor = "";
    private long orgId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regulation);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(MainActivity.colorPrimary);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.nav_regulations));

        Utils.crashlyticsLog(getClass().getSimpleName());

        setUpWebView();

        String anchor = getIntent().getStringExtra("key_anchor");
        // Falls back to the organization currently selected in Preferences when the intent carries
        // no id.
        orgId = getIntent().getLongExtra(Constants.BUNDLE_KEYS.ORG_ID, Preferences.getSelectedOrganization(this));

        // A single space is the default, so without an anchor the concatenation later only adds
        // whitespace.
        String anchor_encoded = " ";

        // Strips the double-bracket wrapping: "[[art3]]" becomes "art3" and the script sets the
        // location to '#art3'.
        if (anchor != null && anchor.length() > 0) {
            anchor = anchor.replace("[[", "");
            anchor = anchor.replace("]]", "");
            Log.d(TAG, "onCreate: Anchor OLD \n\n " + anchor + "\n\n");
            anchor_encoded = " <script>window.location.href = '#" + anchor + "';</script> ";

            Log.d(TAG, "onCreate: Anchor NEW \n\n " + anchor_encoded + "\n\n");
        } else {
            Log.d(TAG, "onCreate: NO ANCHOR ");
        }

        CorporateIdentity corporateIdentity = Preferences.getRegulations(this, orgId);

        Log.d(TAG, "anchor " + anchor_encoded);

        // When nothing is stored for this organization, no page is loaded and the web view stays
        // blank.
        if (corporateIdentity != null) {

            Log.d(TAG, "onCreate: bean data == \n\n " + corporateIdentity.getRegulations());
            corporateIdentity.setRegulations("<html><body><br><br>" + corporateIdentity.getRegulations() + anchor_encoded + " </body></html> ");
            Log.d(TAG, "\n\nonCreate: html data " + corporateIdentity.getRegulations());

            // Puts two line breaks before every "<a" tag, which places each link or anchor on its
            // own spaced line.
            corporateIdentity.setRegulations(corporateIdentity.getRegulations().replace("<a", "<br><br><a"));

            final String final_data = corporateIdentity.getRegulations();
            // The Handler posts to the main thread's looper, so the load runs 200 ms after
            // onCreate returns.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    webView.loadDataWithBaseURL("app:html",
                            final_data, "text/html", "utf-8", null);
                }
            }, 200);
        }
        Utils.changeStatusBarColor(getWindow());
    }

    private void setUpWebView() {

        webView = findViewById(R.id.regulations_WebVIew);
        webView.clearCache(true);
        // JavaScript must be enabled or the anchor script appended to the page never runs.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow is routed through onBackPressed so the same LOCK reset happens as for the
        // back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Utils.LOCK = 0;
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        Utils.openLockScreen(this);
        super.onResume();
    }
}
