package com.zalvebex.declaree.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.databinding.ActivitySubmitBinding;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.ReportResponse;
import com.zalvebex.declaree.pojo.Violations;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.DialogUtils;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Applies a workflow action (EXTRA_ACTION: submit, approve, final_approve, forward, reject) to the
 * report or timesheet with local id EXTRA_REPORT_ID, with an optional comment. Submit and forward
 * go to the approver found by evaluateReport (Utils.newApprover*). With "COMPANY_POLICY" the
 * screen only lists the stored violations.
 */
public class SubmitActivity extends DeclareeAppCompactActivity {

    public static final String EXTRA_REPORT_ID = "EXTRA_REPORT_ID";
    public static final String EXTRA_ACTION = "EXTRA_ACTION";
    private ActivitySubmitBinding binding;
    private Report report;
    private String action;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_submit);
        binding.toolbar.toolbar.setBackgroundColor(MainActivity.colorPrimary);
        setSupportActionBar(binding.toolbar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        Utils.changeStatusBarColor(getWindow());
        long localId = getIntent().getLongExtra(EXTRA_REPORT_ID, 0);
        report = getIntent().hasExtra("TIMESHEET")
                ? DeclareeRepo.getInstance().getReportRepo().getTimesheet(localId)
                : DeclareeRepo.getInstance().getReportRepo().getReportData(localId);
        if (report == null) {
            Utils.showToastMsgShort(this, R.string.rep_null_cont);
            finish();
            return;
        }
        if (getIntent().getBooleanExtra("COMPANY_POLICY", false)) {
            setTitle(R.string.Company_Policy);
            StringBuilder text = new StringBuilder();
            if (report.getViolations() == null || report.getViolations().isEmpty()) {
                text.append(getString(R.string.no_violations));
            } else {
                for (Violations violation : report.getViolations()) {
                    text.append("\u2022 ").append(violation.getDescription()).append("\n\n");
                }
            }
            binding.contentSubmit.tvMessage.setText(text.toString().trim());
            binding.contentSubmit.llUserHolder.setVisibility(View.GONE);
            binding.contentSubmit.etComment.setVisibility(View.GONE);
            binding.contentSubmit.btnSubmit.setVisibility(View.GONE);
            return;
        }
        action = getIntent().getStringExtra(EXTRA_ACTION);
        if (action == null) {
            action = "submit";
        }
        int label = actionLabel(action);
        setTitle(label);
        binding.contentSubmit.btnSubmit.setText(label);
        binding.contentSubmit.tvMessage.setText(report.getName());
        binding.contentSubmit.imgUserDown.setVisibility(View.GONE);
        if (needsApprover()) {
            binding.contentSubmit.tvUser.setText(Utils.newApproverFullName != null ? Utils.newApproverFullName : Utils.newApproverEmail);
        } else {
            binding.contentSubmit.llUserHolder.setVisibility(View.GONE);
        }
        binding.contentSubmit.btnSubmit.setOnClickListener(v -> applyAction());
    }

    private boolean needsApprover() {
        return (action.equals("submit") || action.equals("forward")) && Utils.newApproverID > 0;
    }

    private static int actionLabel(String action) {
        switch (action) {
            case "approve":
                return R.string.approve;
            case "final_approve":
                return R.string.final_approve;
            case "forward":
                return R.string.approve_forward;
            case "reject":
                return R.string.reject;
            default:
                return R.string.submit;
        }
    }

    private void applyAction() {
        if (!NetworkUtils.isOnline(this)) {
            Utils.showToastMsgShort(this, R.string.no_internet);
            return;
        }
        Map<String, Object> body = new HashMap<>();
        body.put("comment", binding.contentSubmit.etComment.getText().toString().trim());
        if (needsApprover()) {
            body.put("approver", Utils.newApproverID);
        }
        binding.contentSubmit.btnSubmit.setEnabled(false);
        DialogUtils.launchProgress(this, getString(R.string.Loading));
        CustomerHttpClientCall.getApi(this).reportAction(Preferences.getUserAuthorization(this),
                Preferences.getSelectedOrganization(this), report.getId(), action, body).enqueue(new Callback<ReportResponse>() {
            @Override
            public void onResponse(Call<ReportResponse> call, Response<ReportResponse> response) {
                DialogUtils.exitProgress();
                binding.contentSubmit.btnSubmit.setEnabled(true);
                if (response.isSuccessful() && response.body() != null && response.body().getReports() != null) {
                    report.setState(response.body().getReports().getState());
                    DeclareeRepo.getInstance().getReportRepo().updateReportState(report.getLocal_id(), report.getState());
                    if (needsApprover()) {
                        DeclareeRepo.getInstance().getReportRepo().updateReportApprover(report.getLocal_id(), Utils.newApproverID);
                    }
                    MainActivity.reportServiceCallCount = 1;
                    Utils.showToastMsgShort(SubmitActivity.this, R.string.saved);
                    setResult(RESULT_OK);
                    finish();
                } else if (response.code() == 403) {
                    Utils.showToastMsgShort(SubmitActivity.this, R.string.action_not_allowed);
                } else {
                    Utils.showToastMsgShort(SubmitActivity.this, R.string.net_failed);
                }
            }

            @Override
            public void onFailure(Call<ReportResponse> call, Throwable t) {
                DialogUtils.exitProgress();
                binding.contentSubmit.btnSubmit.setEnabled(true);
                Utils.showProxyError(SubmitActivity.this, t.getCause(), t.getMessage(), null);
            }
        });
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
