/*
 * Handles the user's choice in an expense-sync error dialog: detach the expense from its report,
 * open it for editing, send details to support, or save it as a draft with the offending data
 * cleared. saveAsDraft is the main path. It sets the expense's state to 6, reduces the server
 * error text to one key with getErrorKey, clears the local data that key points at, then runs the
 * config call and restarts the daily expense sync. Because getErrorKey keeps its last match, the
 * branch saveAsDraft runs depends on the check order in both methods.
 */
package com.zalvebex.declaree.SyncService.ResponseErrorHandler;

import android.content.Context;
import android.content.Intent;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.SyncService.syncComponent.SyncModule;
import com.zalvebex.declaree.SyncService.syncComponent.SyncUtils;
import com.zalvebex.declaree.activity.SupportActivity;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.interfaces.ConfigCallBack;
import com.zalvebex.declaree.interfaces.ExpenseReportSyncDialogInterface;
import com.zalvebex.declaree.pojo.BillVats;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.OrganizationResponse;
import com.zalvebex.declaree.pojo.PostExpenseList;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.InitializingConfigData;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.Utils;

import java.io.File;

public class PostNewExpenseErrorModel implements ExpenseReportSyncDialogInterface, ConfigCallBack {
    Context context;
    DeclareeRepo declareeRepo;
    /**
     * Read once in the constructor and written as the first line of the support data file.
     */
    String userEmail = "";
    InitializingConfigData callConfig;

    public PostNewExpenseErrorModel(Context context) {
        this.context = context;
        declareeRepo = DeclareeRepo.getInstance();
        userEmail = Utils.getUserMail(context);
        callConfig = new InitializingConfigData(context);
    }


    @Override
    public void onSaveExpenseWithoutReport(PostExpenseList expenseList) {
        // Sets the local report id to 0 for this hash. The resync runs only when online; offline,
        // only this local update happens.
        declareeRepo.getExpenseRepo().updateExpenseReportId(expenseList.getExpense().getHash(), 0,0);
        if (NetworkUtils.isOnline(context)) {
            // The job queue is emptied before the new sync is queued.
            SyncModule.clearSyncJobQueue();
            SyncUtils.syncDailyExpense(context);
        }
    }

    @Override
    public void onEditExpense(PostExpenseList expenseList) {
        // Passes both the local hash and the server id to the edit flow.
        Utils.editExpense(context, expenseList.getExpense().getHash(), expenseList.getExpense().getId());
    }

    @Override
    public void onContactSupport(String pojoData, String errorMsg) {
        // The attached text is the user email, a newline, the payload, a blank line and the error
        // message. If no file comes back, support still opens, just without FILE_PATH.
        File file = Utils.getDataFile(context, userEmail + "\n" + pojoData + "\n\n" + errorMsg);
        Intent i = new Intent(context, SupportActivity.class);
        if(file != null){
            i.putExtra("FILE_PATH", file.getAbsolutePath());
        }

        context.startActivity(i);
    }

    @Override
    public void saveAsDraft(PostExpenseList expenseList, String error) {

        // setState returns the number of rows changed. Zero means no local expense has this hash,
        // so nothing is cleared and the error toast is shown instead.
        int i = DeclareeRepo.getInstance().getExpenseRepo().setState(expenseList.getExpense().getHash(), 6);
        // Reloaded after the state change. Only the components branch uses this copy.
        Expense expense = DeclareeRepo.getInstance().getExpenseRepo().getExpenseByHash(expenseList.getExpense().getHash());


        // Only one key comes back. For an error mentioning both "category" and "amount", the key
        // is "amount", so only the amount branch runs.
        String errorKey = getErrorKey(error);


        if (i > 0) {
            // A key of "Report", or an empty key, matches none of these branches, so only the
            // state change, config call and resync happen.
            if(errorKey.contains("Custom Field") || errorKey.contains("Custom Value") || errorKey.contains("Custom Option")){
                expenseList.getExpense().setField_values(null);
                // The in-memory field values are dropped and the stored custom values are deleted
                // through the local id for this hash.
                DeclareeRepo.getInstance().getCustomFieldValueRepo().deleteValueByExpense(DeclareeRepo.getInstance().getExpenseRepo().getLocalIdByHash(expenseList.getExpense().getHash()));
            } else if(errorKey.contains("payment_method")){
                DeclareeRepo.getInstance().getExpenseRepo().removePaymentMethod(expenseList.getExpense().getHash(), 2);

            } else if(errorKey.contains("country")){
                DeclareeRepo.getInstance().getExpenseRepo().updateCountry("", 2, expenseList.getExpense().getHash());

            } else if(errorKey.contains("components")){
                // Uses the reloaded copy and writes the whole expense back without its components.
                expense.setComponents(null);
                DeclareeRepo.getInstance().getExpenseRepo().insertOrUpdate(expense, 2);

            } else if(errorKey.contains("category")){
                DeclareeRepo.getInstance().getExpenseRepo().updateCategoryId(0, 2, expenseList.getExpense().getHash());

            } else if(errorKey.contains("resources")){
                // As in the other branches, the local id here is looked up by hash.
                long localId = DeclareeRepo.getInstance().getExpenseRepo().getLocalIdByHash(expenseList.getExpense().getHash());
                DeclareeRepo.getInstance().getResourceRepo().removeExpenseResources(localId);

            } else if(errorKey.contains("tag1")){
                DeclareeRepo.getInstance().getExpenseRepo().updateTag1(0, 2, expenseList.getExpense().getHash());

            } else if(errorKey.contains("tag2")){
                DeclareeRepo.getInstance().getExpenseRepo().updateTag2(0, 2, expenseList.getExpense().getHash());

            } else if(errorKey.contains("tag3")){
                DeclareeRepo.getInstance().getExpenseRepo().updateTag3(0, 2, expenseList.getExpense().getHash());

            } else if(errorKey.contains("amount")){
                // The bill VAT rows are only touched if the posted expense carries VATs. The loop
                // itself reads the stored rows for the local id.
                DeclareeRepo.getInstance().getExpenseRepo().updateExpenseInvalidAmount(expenseList.getExpense().getHash());
                if(expenseList.getExpense().getBill_vats() != null && expenseList.getExpense().getBill_vats().size() >0){
                    long localIdByHash = DeclareeRepo.getInstance().getExpenseRepo().getLocalIdByHash(expenseList.getExpense().getHash());

                    for(BillVats billVats: DeclareeRepo.getInstance().getBillVatRepo().getBillVatData(localIdByHash)){
                        // Rows with a null or 0 id are skipped.
                        if (billVats.getId() != null && billVats.getId() != 0){
                            DeclareeRepo.getInstance().getBillVatRepo().updateInvalidAmountVat(billVats.getId());
                        }
                    }

                }
            } else if(errorKey.contains("VAT")){

                // Every stored VAT line loses its VAT id and rate. Any exception is printed and
                // swallowed, so the resync below still runs.
                try {
                    Expense expen = declareeRepo.getExpenseRepo().getExpenseByHash(expenseList.getExpense().getHash());
                    if (expen != null && expen.getBill_vats() != null) {
                        for (BillVats vats : expen.getBill_vats()) {
                            vats.setVatsVatId(0L);
                            vats.setVat(null);
                        }
                        declareeRepo.getExpenseRepo().insertOrUpdate(expen, 2);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Only the queue clearing depends on connectivity. The config call and sync start
            // either way.
            if(NetworkUtils.isOnline(context)) {
                SyncModule.clearSyncJobQueue();
            }
            callConfig.callConfig();
            SyncUtils.syncDailyExpense(context);
        } else {
            Utils.showToastMsgShort(context, context.getString(R.string.error_draft));
        }
    }


    /**
     * Each check overwrites tag, so the later match wins, in the order Report, Custom Field,
     * payment_method, category, components, country, resources, tag1 to tag3, amount, VAT. Returns
     * "" when nothing matches. A null error throws inside every try, so it also yields "".
     */
    private String getErrorKey(String error) {
        String tag = "";

        try {
            // Matches either the localized report string or the literal "Report".
            if (error.contains(context.getString(R.string.report)) || error.contains("Report")) {
                tag = "Report";
            }
        }catch (Exception e){
            e.printStackTrace();
        }


        try {
            if (error.contains("Custom Field") || error.contains("Custom Value") || error.contains("Custom Option")) {
                tag = "Custom Field";
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            if (error.contains("payment_method")) {
                tag = "payment_method";
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            if (error.contains("category")) {
                tag = "category";
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            if (error.contains("components")) {
                tag = "components";
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            if (error.contains("country")) {
                tag = "country";
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            if (error.contains("resources")) {
                tag = "resources";
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            // Compares against the organization's first tag level name. For example, with a level
            // named "Project", "Project is invalid" gives "tag1". The literal "tag1" is tried only
            // if that lookup throws, not when the name is merely absent.
            if (error.contains(Helper.getOrganization(context).getTag_levels().get(0).getName())) {
                tag = "tag1";
            }
        }catch (Exception e){
            try {
                if (error.contains("tag1")) {
                    tag = "tag1";
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        try {
            if (error.contains(Helper.getOrganization(context).getTag_levels().get(1).getName())) {
                tag = "tag2";
            }
        }catch (Exception e){
            try {
                if (error.contains("tag2")) {
                    tag = "tag2";
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        try {
            if (error.contains(Helper.getOrganization(context).getTag_levels().get(2).getName())) {
                tag = "tag3";
            }
        }catch (Exception e){
            try {
                if (error.contains("tag3")) {
                    tag = "tag3";
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        try {
            if (error.contains("amount")) {
                tag = "amount";
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            // Checked last, so it beats every other key. For example, "VAT amount invalid" gives
            // "VAT", not "amount".
            if (error.contains("VAT")) {
                tag = "VAT";
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return tag;
    }

    @Override
    public void configCompleted(OrganizationResponse organizationResponse) {
        // Runs when a configuration response arrives through the ConfigCallBack hook.
        SyncModule.clearSyncJobQueue();
    }
}
