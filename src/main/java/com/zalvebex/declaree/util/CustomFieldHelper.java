/*
 * Validates and stores the values of user-defined report fields, and shows the dialogs that tell
 * the user a report is incomplete. Field definitions are read through the DeclareeRepo singleton.
 * isFieldValueValid checks a raw value against the field's required flag and regex. It reports
 * each failure by posting a ReportIncompleteError501 event on the default EventBus and does not
 * show any UI itself. insertChangedCustomValue writes the value through the custom-field-value
 * repository, keyed by the report's local id and the field's server id. Drop-down values arrive as
 * JSON strings, which both methods parse with Gson into CustomFieldOptions.
 */
package com.zalvebex.declaree.util;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.SyncService.ErrorEventBus.ReportIncompleteError501;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.pojo.CustomField;
import com.zalvebex.declaree.pojo.CustomFieldOptions;
import com.zalvebex.declaree.pojo.CustomFieldValue;
import com.zalvebex.declaree.pojo.Report;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public class CustomFieldHelper {
    private static final String TAG = CustomFieldHelper.class.getSimpleName();

    /**
     * These are compared with CustomField.getType(); isFieldValueValid accepts a type that matches
     * neither constant, and insertChangedCustomValue ignores it.
     */
    public static final int TYPE_TEXT_FIELD = 0;
    public static final int TYPE_DROP_DOWN = 1;
    public static final String KEY_BARCODE = "barcode";


    public static CustomField getCustomField(long customId) {
        return DeclareeRepo.getInstance().getCustomFieldRepo().getCustomField(customId);
    }

    /*
     *
     * This method will check custom field valid, as per regex and required
     *
     * */
    public static boolean isFieldValueValid(Context context, CustomField customField, String customValue) {
        // Each failing check posts one event with the field name and a reason string, then returns
        // false at once, so a call posts at most one error and the caller only receives the
        // boolean.
        switch (customField.getType()) {
            case TYPE_TEXT_FIELD:
                // A required text field fails for null or empty input; any non-empty value passes
                // this check, even one made only of spaces.
                if (customField.isRequired() && (TextUtils.isEmpty(customValue) || customValue.length() < 1)) {
                    EventBus.getDefault().post(new ReportIncompleteError501(customField.getName(), context.getString(R.string.error_msg_value_required)));
                    return false;
                } else if (customValue != null && !customValue.equals("") && !TextUtils.isEmpty(customField.getRegex()) && !customValue.matches(customField.getRegex())) {
                    // Reached when the value is non-empty, the field has a regex and
                    // String.matches fails; matches requires the whole value to fit, so the regex
                    // "[0-9]+" rejects "12a", and an empty optional value never reaches the regex.
                    EventBus.getDefault().post(new ReportIncompleteError501(customField.getName(), context.getString(R.string.erro_msg_reg_ex_mismatch)));
                    return false;
                }
                break;
            case TYPE_DROP_DOWN:
                // The value holds the chosen option as a JSON object; nothing here catches Gson's
                // exception, so malformed JSON escapes this method.
                CustomFieldOptions fieldOptions = new Gson().fromJson(customValue, CustomFieldOptions.class);
                if (customField.isRequired()) {
                    if (TextUtils.isEmpty(customValue)) {
                        EventBus.getDefault().post(new ReportIncompleteError501(customField.getName(), context.getString(R.string.error_msg_value_required)));
                        return false;
                    } else if (fieldOptions == null || fieldOptions.getServerId() == 0) {
                        // A required drop-down also fails when nothing was parsed or when the
                        // parsed option has server id 0, which counts as no selection.
                        EventBus.getDefault().post(new ReportIncompleteError501(customField.getName(), context.getString(R.string.error_msg_value_required)));
                        return false;
                    }
                }
                // If a regex is set, it is tested against the option's value text, for optional
                // drop-downs as well.
                if (fieldOptions != null && fieldOptions.getValue() != null && !TextUtils.isEmpty(customField.getRegex()) && !fieldOptions.getValue().matches(customField.getRegex())) {
                    EventBus.getDefault().post(new ReportIncompleteError501(customField.getName(), context.getString(R.string.erro_msg_reg_ex_mismatch)));
                    return false;
                }
                break;
        }
        // Also reached for any type other than the two constants.
        return true;
    }

    public static void insertChangedCustomValue(Context context, Report report, CustomField customField, String customValue) {
        // Looks up a value already saved for this report's local id and this field's server id, so
        // an edit updates that row instead of adding a second one.
        CustomFieldValue customFieldValue = DeclareeRepo.getInstance().getCustomFieldValueRepo().getReportCustomFieldValue(report.getLocal_id(), customField.getServerId());
        switch (customField.getType()) {
            case TYPE_TEXT_FIELD:
                // For text, the existing row is reused or a new one is created; then the field id,
                // value, both report ids and current user are overwritten.
                if (customFieldValue == null) {
                    customFieldValue = new CustomFieldValue();
                }
                customFieldValue.setField_id(customField.getServerId());
                customFieldValue.setValue(customValue);
                if (report != null) {
                    customFieldValue.setReportIdLocal(report.getLocal_id());
                    customFieldValue.setReportIdServer(report.getId());
                }
                customFieldValue.setUserId(Preferences.getCurrentUser(context));
                // Fields whose server id is 0 are never written; the object is built but not
                // saved.
                if (customField.getServerId() != 0) {
                    DeclareeRepo.getInstance().getCustomFieldValueRepo().insertOrUpdate(customFieldValue, 33);
                }
                // When the report already has a server id and the selected organization equals one
                // fixed id, the stored value and the field id go to Utils.crashlyticsLog, with a
                // separate message when the value is null.
                if (report.getId() > 0 && Preferences.getSelectedOrganization(context) == 3828L) {
                    if (customFieldValue.getValue() != null) {
                        Utils.crashlyticsLog("Report Id -> " + report.getId() + " :: TEXT Value -> " + customFieldValue.getValue() + " : FieldId ->" + customField.getServerId());
                    } else
                        Utils.crashlyticsLog("Report Id -> " + report.getId() + " :: TEXT VALUE NULL  : FieldId ->" + customField.getServerId());
                }
                break;
            case TYPE_DROP_DOWN:
                // The JSON is parsed into the option object stored on the row; when nothing is
                // parsed, the option stays null.
                CustomFieldOptions fieldOptions = new Gson().fromJson(customValue, CustomFieldOptions.class);
                // Both branches set the same fields and differ only in whether the row is newly
                // created.
                if (customFieldValue == null) {
                    customFieldValue = new CustomFieldValue();
                    customFieldValue.setField_id(customField.getServerId());
                    customFieldValue.setOption(fieldOptions);
                    if (report != null) {
                        customFieldValue.setReportIdLocal(report.getLocal_id());
                        customFieldValue.setReportIdServer(report.getId());
                    }
                    customFieldValue.setUserId(Preferences.getCurrentUser(context));
                    if (customField.getServerId() != 0) {
                        DeclareeRepo.getInstance().getCustomFieldValueRepo().insertOrUpdate(customFieldValue, 33);
                    }
                } else {
                    customFieldValue.setField_id(customField.getServerId());
                    customFieldValue.setOption(fieldOptions);
                    if (report != null) {
                        customFieldValue.setReportIdLocal(report.getLocal_id());
                        customFieldValue.setReportIdServer(report.getId());
                    }
                    customFieldValue.setUserId(Preferences.getCurrentUser(context));
                    if (customField.getServerId() != 0) {
                        DeclareeRepo.getInstance().getCustomFieldValueRepo().insertOrUpdate(customFieldValue, 33);
                    }
                }
                // The same organization-gated logging as for text, printing the option's server id
                // or NULL.
                if (report.getId() > 0 && Preferences.getSelectedOrganization(context) == 3828L) {
                    Utils.crashlyticsLog("Report Id -> " + report.getId() + " :: OPTION optionId  -> " + (customFieldValue.getOption() != null ? String.valueOf(customFieldValue.getOption().getServerId()) : "NULL") + " : FieldId ->" + customField.getServerId());
                }


                break;
        }
    }

    /**
     * Holds the dialog built by showReportIncompleteDialog so that its OK listener can cancel it;
     * every call replaces this reference.
     */
    static AlertDialog dialog1;

    public static void showReportIncompleteDialog(Context context, CustomField customField, String message) {
        // The message is joined to the field name with no separator, so any spacing or colon must
        // come at the end of message.
        AlertDialog.Builder builder = new AlertDialog
                .Builder(context)
                .setTitle(context.getString(R.string.report_not_completed))
                .setMessage(message + customField.getName())
                .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CustomFieldHelper.dialog1.cancel();
                    }
                });
        dialog1 = builder.create();
        dialog1.show();
    }

    public static void showReportIncompleteForReportDialog(Context context, String message, String title) {
        // The title comes from the report_not_complete string resource, and OK dismisses through
        // the DialogInterface passed to the listener, so no static reference is kept.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.report_not_complete).setMessage(message)
                .setNeutralButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }
}
