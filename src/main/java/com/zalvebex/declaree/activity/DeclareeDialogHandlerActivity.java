/*
 * Base screen that, while visible, listens on the default EventBus for sync outcomes and turns
 * each error event into the matching dialog. It registers in onStart and unregisters in onStop
 * only if onStart made the registration, so a subclass that registered earlier keeps getting
 * events after stop. Every handler runs on the main thread, which lets it show dialogs directly.
 * Successful sync and settings sync are passed on to two abstract hooks that each subclass
 * implements.
 */
package com.zalvebex.declaree.activity;

import com.zalvebex.declaree.SyncService.ErrorEventBus.Error500;
import com.zalvebex.declaree.SyncService.ErrorEventBus.ErrorExpenseReport404;
import com.zalvebex.declaree.SyncService.ErrorEventBus.ErrorInJourneySync;
import com.zalvebex.declaree.SyncService.ErrorEventBus.ErrorInPushNewAdvance;
import com.zalvebex.declaree.SyncService.ErrorEventBus.ExpenseError403;
import com.zalvebex.declaree.SyncService.ErrorEventBus.LoginError;
import com.zalvebex.declaree.SyncService.ErrorEventBus.PostNewExpenseError;
import com.zalvebex.declaree.SyncService.ErrorEventBus.ProxyError;
import com.zalvebex.declaree.SyncService.ErrorEventBus.ReportError400;
import com.zalvebex.declaree.SyncService.ErrorEventBus.ReportError403;
import com.zalvebex.declaree.SyncService.ErrorEventBus.SyncFailedError;
import com.zalvebex.declaree.SyncService.ErrorEventBus.SyncSettings;
import com.zalvebex.declaree.SyncService.ErrorEventBus.SyncStatus;
import com.zalvebex.declaree.SyncService.ResponseErrorHandler.PostNewExpenseErrorModel;
import com.zalvebex.declaree.dialogs.ExpenseSyncDialog;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.DialogUtils;
import com.zalvebex.declaree.util.ErrorDialogs;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.IntentUtil;
import com.zalvebex.declaree.util.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the screens that react to sync results: while started it receives the sync events and
 * shows the matching error dialogs.
 */
public abstract class DeclareeDialogHandlerActivity extends DeclareeAppCompactActivity {

    /**
     * Package-private and abstract, so only subclasses in this package can implement it; it is
     * called on the main thread for every SyncStatus event.
     */
    abstract void onSyncCompleted(SyncStatus syncStatus);

    /**
     * Called after the current user has been reloaded, so an implementation sees the user the new
     * settings belong to.
     */
    abstract void onSyncSettingCompleted(SyncSettings syncSettings);

    /** A screen that registers itself for longer (LogInActivity, from onCreate to onDestroy) keeps its registration. */
    private boolean registeredOnStart;

    @Override
    protected void onStart() {
        super.onStart();
        // Skips registering when the screen is already registered, which EventBus would otherwise
        // reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            registeredOnStart = true;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Undoes only the registration made in onStart.
        if (registeredOnStart) {
            EventBus.getDefault().unregister(this);
            registeredOnStart = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SyncStatus syncStatus) {
        onSyncCompleted(syncStatus);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SyncSettings syncSettings) {
        // the configuration stores the server's current user, which may be another one now
        Helper.getUser(this, true);
        onSyncSettingCompleted(syncSettings);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SyncFailedError syncFailedError) {
        // A failed sync only closes the progress dialog; no message is shown for it.
        DialogUtils.exitProgress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginError loginError) {
        // The progress dialog is closed before the wrong-login dialog is shown.
        DialogUtils.exitProgress();
        IntentUtil.showWrongLoginDialog(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProxyError proxyError) {
        DialogUtils.exitProgress();
        Utils.showProxyError(this, proxyError.getThrowable(), proxyError.getMessage(), proxyError.getDeleteResource());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Error500 error500) {
        ErrorDialogs.showErrorDialog500(this, error500.getExtraMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReportError400 error) {
        ErrorDialogs.showError400Report(this, error.getMessage(), error.getExtraMessage(), error.getErrorResponse());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReportError403 error) {
        ErrorDialogs.showError403Dialog(this, error.getMessage(), error.getExtraMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExpenseError403 error) {
        ErrorDialogs.showExpenseErrorDialog403(this, error.getPostExpenseList(), error.getExtraMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ErrorExpenseReport404 error) {
        // One dialog serves both cases; whether the event carries a web report picks the last
        // argument, 33 with one and Constants.EXPENSE without.
        ErrorDialogs.showError404Dialog(this, error.getMessage(), error.getWebReportBean(), error.getErrorPostExpense(),
                error.getWebReportBean() != null ? 33 : Constants.EXPENSE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ErrorInPushNewAdvance error) {
        ErrorDialogs.showAdvancePostErrorDialog(this, error.getjSonError(), error.getAdvances());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ErrorInJourneySync error) {
        ErrorDialogs.showJourneySyncErrorDialog(this, error.getJson());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PostNewExpenseError error) {
        // The dialog gets the event's bundle and failing expense, and its sync listener is built
        // around this activity.
        ExpenseSyncDialog dialog = ExpenseSyncDialog.newInstance(error.getBundle(), error.getErrorExpense());
        dialog.setSyncListeners(new PostNewExpenseErrorModel(this));
        // The class's simple name serves as the fragment tag.
        dialog.show(getSupportFragmentManager(), ExpenseSyncDialog.class.getSimpleName());
    }
}
