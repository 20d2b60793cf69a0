/*
 * Builds and shows the app's error and prompt dialogs, mostly for sync failures, and keeps them in
 * a shared static AlertDialog so one is on screen at a time. Nearly every method first checks
 * whether alertDialog is showing and, if it is, drops the call; showAlertDialog instead replaces
 * it, and showMaterialDialogError shows a toast. Button handlers act through DeclareeRepo's
 * repositories or clear the sync job queue. Support buttons pass error text to Utils.getDataFile
 * and open SupportActivity, adding the file path when one is returned. The PIN prompt uses its own
 * field.
 */
package com.zalvebex.declaree.util;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.SyncService.syncComponent.SyncModule;
import com.zalvebex.declaree.SyncService.syncComponent.SyncUtils;
import com.zalvebex.declaree.activity.SetPin;
import com.zalvebex.declaree.activity.SetPinTwo;
import com.zalvebex.declaree.activity.SupportActivity;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.pojo.Advances;
import com.zalvebex.declaree.pojo.PostExpense;
import com.zalvebex.declaree.pojo.PostExpenseList;
import com.zalvebex.declaree.pojo.WebReportBean;

import java.io.File;

public class ErrorDialogs {

    /**
     * Used by every method except showSetPINAlert. Only showMaterialDialogError and
     * showNetworkErrorExtra null it on close, but each check also tests isShowing(), so a closed
     * dialog left in the field blocks nothing.
     */
    public static AlertDialog alertDialog;

    /**
     * Kept apart from alertDialog so the PIN prompt neither blocks nor is blocked by an error
     * dialog.
     */
    public static AlertDialog alertDialogPasscode;


    public static void showError400Report(Context mContext, String titleError, String errormMessage, String errorBodyResponse) {
        // A dialog already on screen wins: this call is dropped, not queued.
        if (alertDialog != null && alertDialog.isShowing()) {

        } else {
            String emailId = Utils.getUserMail(mContext);
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle(mContext.getResources().getString(R.string.Error_during_sync));
            builder.setMessage(titleError);
            builder.setPositiveButton(mContext.getString(R.string.ok), (paramDialogInterface, paramInt) -> paramDialogInterface.dismiss());

            // The support text is the user's email, then errormMessage, a blank line and the
            // response body. The file and the intent use DeclareeRepo.mContext, while the activity
            // is started from mContext.
            builder.setNegativeButton(R.string.contact_support, (paramDialogInterface, paramInt) -> {
                String toAppend = emailId + "\n" + errormMessage + "\n\n" + errorBodyResponse;
                File filePath = Utils.getDataFile(DeclareeRepo.mContext,toAppend);
                Intent intent = new Intent(DeclareeRepo.mContext, SupportActivity.class);
                if (filePath != null)
                    intent.putExtra("FILE_PATH", filePath.getAbsolutePath());
                mContext.startActivity(intent);
            });


            // Stored before show() so that a later call sees this dialog while it is up.
            alertDialog = builder.create();
            // A dialog just returned by create() is not showing yet, so show() runs here.
            if (!alertDialog.isShowing()) {
                alertDialog.show();
            }
        }
    }


    public static void showExpenseErrorDialog403(final Context mContext, PostExpenseList postExpenseList, final String errorMessage) {

        if (alertDialog != null && alertDialog.isShowing()) {

        } else {
            String emailId = Utils.getUserMail(mContext);
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle(mContext.getString(R.string.Error_during_sync));
            // postExpenseList and its expense must be non-null; the description fills the format
            // argument of UPLOAD_BILL_ERROR_403.
            builder.setMessage(mContext.getString(R.string.UPLOAD_BILL_ERROR_403,postExpenseList.getExpense().getDescription()));
            builder.setPositiveButton(mContext.getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Only the OK button triggers forcePullExpenseList; closing the dialog with
                    // back or by tapping outside skips it, because the builder stays cancelable by
                    // default.
                    SyncUtils.forcePullExpenseList(mContext);
                    dialog.dismiss();
                }
            });
            alertDialog = builder.create();
            if (!alertDialog.isShowing()) {
                alertDialog.show();
            }
        }
    }

    public static void showError403Dialog(final Context mContext, final String error403,final String errorMessage) {

        final String emailId = Utils.getUserMail(mContext);
        if (alertDialog != null && alertDialog.isShowing()) {

        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle(mContext.getString(R.string.Error_during_sync));
            // error403 is the whole message, and there is a single OK button.
            builder.setMessage(error403);
            builder.setPositiveButton(mContext.getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });

            alertDialog = builder.create();
            if (!alertDialog.isShowing()) {
                alertDialog.show();
            }
        }
    }

    /**
     * errorFrom decides which argument the buttons dereference: errorPostExpense must be non-null
     * for Constants.EXPENSE, and webReportBean must be non-null for every other value that reaches
     * those branches.
     */
    public static void showError404Dialog(final Context mContext, final String errorMsg, final WebReportBean webReportBean, final PostExpense errorPostExpense, final int errorFrom) {
        if (alertDialog != null && alertDialog.isShowing()) {

        } else {
            String emailId = Utils.getUserMail(mContext);
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle(mContext.getString(R.string.Error_during_sync));
            builder.setMessage(errorMsg);
            // Delete: for Constants.EXPENSE, marks the expense deleted in the selected
            // organisation; for errorFrom 33, deletes the report by its hash; for any other value,
            // does nothing.
            builder.setPositiveButton(mContext.getResources().getString(R.string.delete), (paramDialogInterface, paramInt) -> {
                if (errorFrom == Constants.EXPENSE) {
                    DeclareeRepo.getInstance().getExpenseRepo().markExpenseAsDeleted(errorPostExpense.getId(), Preferences.getSelectedOrganization(mContext));
                } else if (errorFrom == 33) {
                    DeclareeRepo.getInstance().getReportRepo().deleteReportByServer(webReportBean.getReport().getHash(), Preferences.getSelectedOrganization(mContext));
                }
            });
            // Upload: for EXPENSE, calls updateErrorExpenses(id, 0, false); for every other
            // errorFrom, calls resetReport(0, false, reportId). Both paths then clear the sync job
            // queue.
            builder.setNegativeButton(mContext.getResources().getString(R.string.upload), (paramDialogInterface, paramInt) -> {
                if (errorFrom == Constants.EXPENSE) {
                    DeclareeRepo.getInstance().getExpenseRepo().updateErrorExpenses(errorPostExpense.getId(), 0,false);
                    SyncModule.clearSyncJobQueue();
                } else {
                    DeclareeRepo.getInstance().getReportRepo().resetReport(0,false, webReportBean.getReport().getId());
                    SyncModule.clearSyncJobQueue();
                }
            });

            alertDialog = builder.create();
            if (!alertDialog.isShowing()) {
                alertDialog.show();
            }
        }
    }

    /*Alert Dialog*/
    public static void showAlertDialog(Context context, String title, String msg) {
        try {
            // Unlike the other methods, a dialog already showing is dismissed and replaced, so the
            // newest message is the one on screen; both branches build the same dialog.
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(title);
                builder.setMessage(msg);
                builder.setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                alertDialog = builder.create();
                if (!alertDialog.isShowing()) {
                    alertDialog.show();
                }
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(title);
                builder.setMessage(msg);
                builder.setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

                alertDialog = builder.create();
                if (!alertDialog.isShowing()) {
                    alertDialog.show();
                }
            }
        } catch (WindowManager.BadTokenException badTokenException) {
            badTokenException.printStackTrace();
        } catch (Exception e) {
            Utils.showToastMsg(context, msg);
            e.printStackTrace();
        }
    }


    /* Error dialog; shows a toast instead when a dialog is already showing.*/
    public static void showMaterialDialogError(Context mContext, String title, String message) {
        Context context;
        // A null context falls back to Utils.context for both the builder and the toast.
        if (mContext == null) {
            context = Utils.context;
        } else {
            context = mContext;
        }
        // The toast always shows the fixed net_failed text, not the title or message passed in.
        if (ErrorDialogs.alertDialog != null && ErrorDialogs.alertDialog.isShowing()) {
            Utils.showToastMsgShort(context, context.getString(R.string.net_failed));
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(message)
                    .setTitle(title);

            // Below API 17 no OK button or dismiss listener is set, so the field keeps this dialog
            // after it closes; the isShowing checks still let later dialogs through.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                builder.setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Cleared both on OK and on any dismissal, so the shared field no longer
                        // holds this dialog once it closes.
                        alertDialog = null;
                        dialogInterface.dismiss();
                    }
                }).setCancelable(true).setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        alertDialog = null;
                    }
                });
            }


            alertDialog = builder.create();
            if (!alertDialog.isShowing()) {
                alertDialog.show();
            }

        }
    }


    /*500 error dialogs*/
    public static void showErrorDialog500(Context context, String msg) {
        try {
            // Dropped if any dialog is showing; exceptions are handled the same way as in
            // showAlertDialog.
            if (alertDialog != null && alertDialog.isShowing()) {

            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(context.getString(R.string.Error_during_sync));
                builder.setMessage(msg);
                builder.setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        paramDialogInterface.dismiss();
                    }
                });

                alertDialog = builder.create();
                if (!alertDialog.isShowing()) {
                    alertDialog.show();
                }
            }
        } catch (WindowManager.BadTokenException badTokenException) {
            badTokenException.printStackTrace();
        } catch (Exception e) {
            Utils.showToastMsg(context, msg);
            e.printStackTrace();
        }
    }


    /**
     * advances must be non-null, because both the title and the Yes handler read it.
     */
    public static void showAdvancePostErrorDialog(Context context, String msg, Advances advances) {
        try {
            if (alertDialog != null && alertDialog.isShowing()) {

            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // The description is appended straight after error_advance with no separator. The
                // message is msg, a space, then remove_advance_msg.
                builder.setTitle(context.getResources().getString(R.string.error_advance) + advances.getDescription())
                        .setMessage(msg + " " + context.getResources().getString(R.string.remove_advance_msg))
                        .setPositiveButton(context.getResources().getString(R.string.yes), (paramDialogInterface, paramInt) -> {
                            // Yes deletes the advance by its local id; No only closes the dialog.
                            DeclareeRepo.getInstance().getAdvancesRepo().deleteAdvanceData(advances.getLocalId());
                            paramDialogInterface.dismiss();
                        }).setNegativeButton(context.getResources().getString(R.string.no), (paramDialogInterface, paramInt) -> paramDialogInterface.dismiss());

                alertDialog = builder.create();
                if (!alertDialog.isShowing()) {
                    alertDialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showJourneySyncErrorDialog(final Context context, final String finalErrorData) {
        // Runs before the showing check, so the user lookup happens even when the call is then
        // dropped, and Helper.getUser must return non-null.
        final String emailId = Helper.getUser(context, false).getEmail();
        AlertDialog.Builder builder;
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        } else {
            // If building with the given context throws, Utils.context supplies both the builder
            // and the OK label.
            try {
                builder = new AlertDialog.Builder(context);
                builder.setPositiveButton(context.getResources().getString(R.string.ok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
            } catch (Exception e) {
                builder = new AlertDialog.Builder(Utils.context);
                builder.setPositiveButton(Utils.context.getString(R.string.ok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                e.printStackTrace();
            }
            // The inflater still comes from the caller's context, not from the fallback.
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View customView = inflater
                    .inflate(R.layout.custom_sync_error_dlg, null);
            builder.setView(customView);
            TextView errorDataTextView = (TextView) customView.findViewById(R.id.et_error_message);
            // finalErrorData goes into the custom view, not into the dialog's message.
            errorDataTextView.setText(finalErrorData);
            builder.setNegativeButton(R.string.contact_support,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int which) {


                            // The support file holds the email on the first line, followed by the
                            // error data.
                            File filePath = Utils.getDataFile(context, emailId + "\n" + finalErrorData);
                            Intent intent = new Intent(context, SupportActivity.class);
                            if (filePath != null)
                                intent.putExtra("FILE_PATH", filePath.getAbsolutePath());
                            context.startActivity(intent);

                        }

                    });
            // Failures in create or show are only logged. If show throws, alertDialog holds a
            // dialog that is not showing, which blocks nothing.
            try {
                alertDialog = builder.create();
                if (!alertDialog.isShowing()) {
                    alertDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public static void showSyncMessageDialog(Context context, String title, String message) {
        if (alertDialog != null && alertDialog.isShowing()) {

        } else {
            // Created before the dialog so the OK handler can call callConfig on it.
            InitializingConfigData initializingConfigData = new InitializingConfigData(context);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(title);
            // Not cancelable, so back and outside taps do not close it; only the OK button does.
            builder.setCancelable(false);
            builder.setMessage(message);
            builder.setPositiveButton("OK", (paramDialogInterface, paramInt) -> {
                // Online: records that the post-migration sync is complete, then requests the
                // config. Offline: shows only a network_error toast, and neither step runs.
                if (NetworkUtils.isOnline(context)) {
                    Preferences.setSyncAfterMigrationCompleted(context, true);
                    initializingConfigData.callConfig();
                    paramDialogInterface.dismiss();
                } else {
                    Utils.showToastMsgShort(context, context.getResources().getString(R.string.network_error));
                }
            });


            alertDialog = builder.create();
            if (!alertDialog.isShowing()) {
                alertDialog.show();
            }
        }
    }

    public static void activityAlertDialog(Context context, Integer time) {
        if (alertDialog != null && alertDialog.isShowing()) {

        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            // The message is max_time, a space, then time; for example, time 8 gives max_time
            // followed by " 8", and a null Integer prints as "null".
            builder.setTitle(context.getString(R.string.error_only)).
                    setMessage(context.getString(R.string.max_time) + " " + time)
                    .setCancelable(true)
                    .setPositiveButton(context.getString(R.string.ok), null);
            alertDialog = builder.create();
            if (!alertDialog.isShowing()) {
                alertDialog.show();
            }
        }

    }
    public static void showLoginSSODialog(Context context, String title, String message) {
        if (alertDialog != null && alertDialog.isShowing()) {

        } else {
            InitializingConfigData initializingConfigData = new InitializingConfigData(context);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(title);
            builder.setCancelable(true);
            // Two trailing newlines pad the space below the message.
            builder.setMessage(message + "\n" + "\n");
            builder.setPositiveButton(context.getResources().getString(R.string.install), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                    if (NetworkUtils.isOnline(context)) {
                        paramDialogInterface.dismiss();
                        Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=chrome"));
                        try {
                            context.startActivity(in);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Utils.showToastMsgShort(context, context.getResources().getString(R.string.network_error));
                    }
                }
            });
            builder.setNegativeButton(context.getResources().getString(R.string.cancel), (paramDialogInterface, paramInt) -> paramDialogInterface.dismiss());


            alertDialog = builder.create();
            if (!alertDialog.isShowing()) {
                alertDialog.show();
            }
        }
    }

    public static void permissionIssue(Context context) {
        if (alertDialog != null && alertDialog.isShowing()) {

        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            // The title and message are fixed English text, not string resources.
            builder.setTitle("Permission issue");
            builder.setCancelable(true);
            builder.setMessage("Please provide storage permission to read/write image in folders.");
            builder.setPositiveButton(context.getResources().getString(R.string.log_out), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                    paramDialogInterface.dismiss();

                }
            });
            builder.setNegativeButton(context.getResources().getString(R.string.cancel), (paramDialogInterface, paramInt) -> paramDialogInterface.dismiss());
            alertDialog = builder.create();
            if (!alertDialog.isShowing()) {
                alertDialog.show();
            }
        }
    }

    /**
     * Asks the user to set a PIN and opens the matching PIN screen.
     *
     * @param context context used to show the dialog and start the PIN screen.
     */
    public static void showSetPINAlert(Context context, String title, String message) {
        // Checked against alertDialogPasscode only, so an open error dialog does not hold back the
        // PIN prompt.
        if (alertDialogPasscode != null && alertDialogPasscode.isShowing()) {

        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(title);
            builder.setCancelable(false);
            builder.setMessage(message);
            // Not cancelable; OK opens SetPin on API 23 and later, and SetPinTwo below that.
            builder.setPositiveButton("OK", (paramDialogInterface, paramInt) -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    context.startActivity(new Intent(context, SetPin.class));
                } else {
                    context.startActivity(new Intent(context, SetPinTwo.class));
                }
            });
            alertDialogPasscode = builder.create();
            if (!alertDialogPasscode.isShowing()) {
                alertDialogPasscode.show();
            }
        }
    }


    /**
     * Offers to delete the resource whose local id is deleteResources[0]; later elements are never
     * read. A null or empty array falls back to showMaterialDialogError with the same error text.
     */
    static void showNetworkErrorExtra(final Context context, String errorMessage, final long[] deleteResources) {
        if (deleteResources != null && deleteResources.length > 0) {
            // Checks for null or not showing; each button and the dismiss listener also reset
            // the field so a later call can show again.
            if (ErrorDialogs.alertDialog == null || !ErrorDialogs.alertDialog.isShowing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // Joins net_failed, the error and the retry advice, with blank lines between them.
                builder.setMessage(context.getString(R.string.net_failed) + "\n\nError: " + errorMessage + "\n\n If this occurs again then please delete this resource.")
                        .setTitle(context.getResources().getString(R.string.network_error));
                builder.setPositiveButton(context.getString(R.string.delete), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Utils.sendLogToServer(context, "Deleting resource as getting error while posting to server : USER Consent");
                        // Removes the resource's expense mappings first, then the resource, both
                        // keyed by deleteResources[0], after logging the user's consent to the
                        // server.
                        DeclareeRepo.getInstance().getResourceMappingRepo().deleteExpenseResourseMappingByLocalRes(deleteResources[0]);
                        DeclareeRepo.getInstance().getResourceRepo().deleteResourceByLocalId(deleteResources[0]);
                        dialogInterface.dismiss();
                        ErrorDialogs.alertDialog = null;
                    }
                }).setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        ErrorDialogs.alertDialog = null;
                    }
                }).setCancelable(true).setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        dialogInterface.dismiss();
                        ErrorDialogs.alertDialog = null;
                    }
                });
                ErrorDialogs.alertDialog = builder.create();
                if (!ErrorDialogs.alertDialog.isShowing()) {
                    ErrorDialogs.alertDialog.show();
                }

            }
        } else {
            // Without a resource to delete there is no Delete option, and showMaterialDialogError
            // may show a toast instead if a dialog is already up.
            showMaterialDialogError(context, context.getResources().getString(R.string.network_error), context.getString(R.string.net_failed) + "\n\nError: " + errorMessage);
        }

    }


    /**
     * Dropped if any dialog is showing. Contact support sends the email, a report id line,
     * titleError and ratesText.
     */
    public static void showMultipleDARatesError(Context mContext, String titleError, long reportID, String ratesText) {
        if (alertDialog != null && alertDialog.isShowing()) {

        } else {
            String emailId = Utils.getUserMail(mContext);

            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle(mContext.getResources().getString(R.string.error_only));
            builder.setMessage(titleError);
            builder.setPositiveButton(mContext.getString(R.string.ok), (paramDialogInterface, paramInt) -> {
                paramDialogInterface.dismiss();
            });
            builder.setNegativeButton(R.string.contact_support,
                    (paramDialogInterface, paramInt) -> {
                        // For example, reportID 42 gives the line report_id " = 42" between the
                        // email and titleError.
                        String errorData = emailId + "\n" + mContext.getResources().getString(R.string.report_id) +
                                " = " + reportID + "\n" + titleError + "\n" + ratesText;
                        File filePath = Utils.getDataFile(DeclareeRepo.mContext,errorData);
                        Intent intent = new Intent(DeclareeRepo.mContext, SupportActivity.class);
                        if (filePath != null)
                            intent.putExtra("FILE_PATH", filePath.getAbsolutePath());
                        mContext.startActivity(intent);


                    });
            alertDialog = builder.create();
            if (!alertDialog.isShowing()) {
                alertDialog.show();
            }
        }
    }


}
