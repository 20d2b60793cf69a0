/*
 * Moves the app between sessions: restart, logout and the dialogs that lead to logout. logout is
 * the one place that clears the in-memory session (token, lock, API client, first-load counters)
 * and the login flag before it opens LogInActivity. The error helpers post to the main looper, so
 * background sync threads can call them.
 */
package com.zalvebex.declaree.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.activity.CustomerHttpClientCall;
import com.zalvebex.declaree.activity.LogInActivity;
import com.zalvebex.declaree.activity.MainActivity;
import com.zalvebex.declaree.activity.SplashActivity;

/**
 * Screen changes that end or restart the session.
 */
public class IntentUtil {

    /** Starts the app again from the splash screen, as a new task. */
    public static void restartApplication(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        // NEW_TASK allows starting from a non-Activity context, and CLEAR_TASK drops every screen
        // of the old task, so Back cannot return to them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Ends the session (the stored data stays) and shows the login screen as a new task. The next
     * user's organization comes with their configuration, and their main screen starts as after a
     * launch.
     */
    public static void logout(Context context) {
        Preferences.setIsUserLogIn(context, false);
        Preferences.setSelectedOrganization(context, 0);
        // MainActivity's static fields live as long as the process, so they are reset here by hand
        // for the next login.
        MainActivity.loadFirstTime = true;
        MainActivity.expenseServiceCallCount = 1;
        // TOKEN and LOCK are cleared in memory; readers of Utils.TOKEN now see null.
        Utils.TOKEN = null;
        Utils.LOCK = 0;
        CustomerHttpClientCall.makeAPInull();
        Intent intent = new Intent(context, LogInActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /** Too many wrong PINs: the user is logged out. */
    public static void passcodeErrorLogout(Context context) {
        Utils.showToastMsg(context, context.getString(R.string.wrong_pin_logout));
        logout(context);
    }

    /**
     * The server refused the stored credentials: the user is told and logged out. Without an
     * activity to show a dialog in, a toast says it.
     */
    public static void showWrongLoginDialog(Context context) {
        // Posted to the main looper because dialogs and toasts need the UI thread, and callers can
        // be background threads.
        new Handler(Looper.getMainLooper()).post(() -> {
            // A finishing Activity cannot host a new dialog, so that case falls back to the toast.
            if (context instanceof Activity && !((Activity) context).isFinishing()) {
                // Not cancelable, so OK, which logs out, is the only way to close it.
                new AlertDialog.Builder(context)
                        .setTitle(R.string.login_incorrect)
                        .setMessage(R.string.login_first)
                        .setCancelable(false)
                        .setPositiveButton(R.string.ok, (dialog, which) -> logout(context))
                        .show();
            } else {
                // A toast works with any Context, including the application context.
                Utils.showToastMsg(context, context.getString(R.string.login_first));
                logout(context);
            }
        });
    }

    /** A 4xx answer from a sync task, shown with the server's message. */
    public static void show400PlusError(Context context, String errorData, int errorCode) {
        // The title is the error_only text followed by a space and the code, e.g. " 404", and the
        // server's text becomes the message.
        new Handler(Looper.getMainLooper()).post(() ->
                ErrorDialogs.showAlertDialog(context, context.getString(R.string.error_only) + " " + errorCode, errorData));
    }
}
