/*
 * Stores expenses in the local Room database through ExpenseDao and links each one to related
 * records kept by other repositories, which it reaches through the DeclareeRepo singleton. The
 * write path (insertExpense, updateExpense, insertOrUpdate) turns nested objects such as payment
 * method, tags, project, mileage rate, report, category and compensation into id columns and
 * upserts those objects in their own tables. It then rebuilds the expense's child rows for
 * components, allowances, custom fields, bill VATs, locations, resources and violations. The read
 * methods work in reverse: a DAO query returns flat rows, and each row is filled back in by id
 * from the same repositories. Two LiveData holders pass list results to observers, and the post
 * methods collect unsynced expenses as PostExpense objects for upload.
 */
package com.zalvebex.declaree.db_room.repository;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.ExpenseDao;
import com.zalvebex.declaree.db_room.entity.AllowanceAmount;
import com.zalvebex.declaree.db_room.entity.Places;
import com.zalvebex.declaree.pojo.AllowanceComponent;
import com.zalvebex.declaree.pojo.Component;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.ExpenseComponentMapping;
import com.zalvebex.declaree.pojo.PaymentMethod;
import com.zalvebex.declaree.pojo.PostExpense;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.Violations;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.ParseUtils;
import com.zalvebex.declaree.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Every method runs its DAO and repository calls on the caller's thread. The only hand-off to
 * another thread is postValue on the two LiveData fields.
 */
public class ExpenseRepo {
    /**
     * Used only by the debug log in getExpenseByTagLevel; the other log calls pass literal tags.
     */
    private String TAG = getClass().getSimpleName();
    /**
     * Set once in the constructor and used by every read and write in this class.
     */
    private ExpenseDao expenseDao;
    /**
     * The singleton from DeclareeRepo.getInstance(); it gives access to every sibling repository
     * used to store or load an expense's linked records.
     */
    DeclareeRepo declareeRepo;
    /**
     * Filled only by getAllExpensesLiveList. It can carry null when that method gets a status flag
     * outside 1 to 5.
     */
    private MutableLiveData<ArrayList<Expense>> expenseLiveList;
    /**
     * Shared by getAllReportExpensesNoViolationByServerIdLive and
     * getAllReportExpensesNoViolationByLocalIdLive, so observers see the list from whichever of
     * them posted last.
     */
    private MutableLiveData<ArrayList<Expense>> dailyExpenseLiveList;

    /**
     * Takes the DAO from the given database and creates both LiveData holders, so the getters
     * never return null and observers can attach before any query has run.
     */
    public ExpenseRepo(DeclareeDatabase declareeDatabase) {
        if (this.expenseDao == null) {
            this.expenseDao = declareeDatabase.getExpenseDao();
        }
        this.declareeRepo = DeclareeRepo.getInstance();
        if (this.expenseLiveList == null) {
            expenseLiveList = new MutableLiveData<>();
        }
        if (this.dailyExpenseLiveList == null) {
            dailyExpenseLiveList = new MutableLiveData<>();
        }
    }


    /**
     * Returns the same holder every time, so an observer attached once sees each later post from
     * getAllExpensesLiveList.
     */
    public MutableLiveData<ArrayList<Expense>> getExpenseLiveList() {
        return expenseLiveList;
    }

    /**
     * Returns the single holder that both report-level Live loaders post to.
     */
    public MutableLiveData<ArrayList<Expense>> getDailyExpenseLiveList() {
        return dailyExpenseLiveList;
    }

    /**
     * Changes the given expense in place: it fills in the flat id columns, stores linked objects
     * and writes the row, then rebuilds child rows keyed by the new local id. Returns the local
     * row id from insertExpenses. The order matters, because child tables that need localId can
     * only be written after the insert.
     */
    public long insertExpense(Expense expense, int pull_flag) {
        expense.setPull_flag(pull_flag);
        // A hash that is empty or the string "0" counts as missing and is replaced with "AND-"
        // plus a random UUID. This must happen first, because the component mappings, allowance
        // rows and allowance components below are keyed by this hash.
        if (TextUtils.isEmpty(expense.getHash()) || expense.getHash().equals("0")) {
            expense.setHash("AND-" + UUID.randomUUID().toString());

        }
        // A missing or zero expense id is replaced with a negative random number. The allowance
        // amount row and the violation mappings below are keyed by this id.
        if (expense.getExpenseId() == null || expense.getExpenseId() == 0) {
            expense.setExpenseId(Utils.getNegativeRandomNumber());
        }
        // The payment method's id is copied to the flat column and the method is upserted for the
        // expense's organization. With no payment method the column is set to 0, which the read
        // methods later pass to getPaymentMethodById.
        if (expense.getPayment_method() != null) {
            expense.setPaymentMethodId(expense.getPayment_method().getId());
            declareeRepo.getPaymentMethodRepo().insertOrReplacePaymentMethod(expense.getPayment_method(), expense.getOrganization_id());
        } else {
            expense.setPaymentMethodId(0L);
        }
        // A tag is written to the tags table only when checkTagIsInOrganization reports that it is
        // not already there for this organization. The flat tag id is always taken from the nested
        // object. A missing tag stores 0.
        if (expense.getTag1() != null) {
            expense.setTagId(expense.getTag1().getId());
            if (!declareeRepo.getTagsRepo().checkTagIsInOrganization(expense.getTag1().getId(),expense.getOrganization_id())) {
                declareeRepo.getTagsRepo().insertOrReplaceDefaultTags(expense.getTag1(),expense.getOrganization_id());
            }
        } else {
            expense.setTagId(0L);
        }

        if (expense.getTag2() != null) {
            expense.setTag2Id(expense.getTag2().getId());
            if (!declareeRepo.getTagsRepo().checkTagIsInOrganization(expense.getTag2().getId(),expense.getOrganization_id())) {
                declareeRepo.getTagsRepo().insertOrReplaceDefaultTags(expense.getTag2(),expense.getOrganization_id());
            }
        } else {
            expense.setTag2Id(0L);
        }

        if (expense.getTag3() != null) {
            expense.setTag3Id(expense.getTag3().getId());
            if (!declareeRepo.getTagsRepo().checkTagIsInOrganization(expense.getTag3().getId(),expense.getOrganization_id())) {
                declareeRepo.getTagsRepo().insertOrReplaceDefaultTags(expense.getTag3(),expense.getOrganization_id());
            }
        } else {
            expense.setTag3Id(0L);
        }

        // Unlike the three tags, the project is always upserted with no existence check, and its
        // id goes into the projet column.
        if (expense.getProject() != null) {
            expense.setProjetId(expense.getProject().getId());
            declareeRepo.getTagsRepo().insertOrReplaceDefaultTags(expense.getProject(),expense.getOrganization_id());
        } else {
            expense.setProjetId(0L);
        }

        // If the mileage rate has a currency, it replaces the expense's own currency before the
        // row is written. A rate with a null currency leaves the expense currency as it is.
        if (expense.getMileage_rate() != null) {
            if (expense.getMileage_rate().getCurrency() != null) {
                expense.setCurrency(expense.getMileage_rate().getCurrency());
            }
            expense.setMileageRateId(expense.getMileage_rate().getId());
            declareeRepo.getMileageRateRepo().insertOrReplaceMileageRate(expense.getMileage_rate(), expense.getOrganization_id());
        }else {
            expense.setMileageRateId(0L);
        }
        // When the report has a push flag of 1 or 2 and the caller passed pull_flag 0, the report
        // is stored with pull flag 2. The expense itself keeps 0, because setPull_flag was already
        // called with the original value. For example, pull_flag 0 with report push_flag 1 stores
        // the report at 2 and the expense at 0.
        if (expense.getReport() != null) {
            if (pull_flag == 0 && (expense.getReport().getPush_flag() == 2 || expense.getReport().getPush_flag() == 1)) {
                pull_flag = 2;
            }
            // insertOrUpdate on the report repository returns the report's local row id, which
            // becomes the expense's local report id. The server report id is copied from the
            // nested report.
            long localId = declareeRepo.getReportRepo().insertOrUpdate(expense.getReport(), pull_flag, Constants.EXPENSE);
            expense.setReportId(expense.getReport().getId());
            expense.setLocalReportId(localId);
        }
         else if( expense.getLocalReportId() != -1 || expense.getReportId() != -1 ){
             expense.setLocalReportId(0L);
             expense.setReportId(0L);
         }

        // Only the id is copied here. The nested category gets the expense's organization id
        // stamped on it but is not stored by this method.
        if (expense.getCategory()!=null){
            expense.setCategoryId(expense.getCategory().getId());
            expense.getCategory().setOrg_id(expense.getOrganization_id());
        }else {
            expense.setCategoryId(0L);
        }

        // Works like the category: the compensation id is copied and the organization id is set on
        // the nested object, and a missing compensation stores 0.
        if (expense.getCompensation() != null) {
            expense.setCompensation_id(expense.getCompensation().getId());
            expense.getCompensation().setOrganizationId(expense.getOrganization_id());
        }else {
            expense.setCompensation_id(0L);
        }
        // All component mappings for this hash are removed first, so the incoming list replaces
        // them completely. A null or empty component list leaves the expense with no component
        // mappings.
        declareeRepo.getExpenseComponentMappingRepo().removeExpenseMapping(expense.getHash());
        if (expense.getComponents() != null && expense.getComponents().size() > 0) {
            for (Component component : expense.getComponents()) {
                ExpenseComponentMapping expenseComponentMapping = new ExpenseComponentMapping(expense.getHash(), component.getId());
                declareeRepo.getExpenseComponentMappingRepo().insertOrReplaceExpenseComponentMapping(expenseComponentMapping);
            }
        }
        // Unlike the other links, a missing region does not reset regioinId, so any region id
        // already on the expense is kept. A present region is stored as a Places row.
        if (expense.getRegion() != null) {
            expense.setRegioinId(expense.getRegion().getId());
            declareeRepo.getPlaceRepo().insertOrUpdate(new Places(expense.getRegion()));
        }

        // The allowance rows are keyed by hash, and the base amount row by expense id as well, so
        // they can be written before the expense row exists. The base amount is written only when
        // it is non-null, and each allowance component is upserted against the hash.
        if (expense.getAdditionsSubstractions() != null) {
            if (expense.getAdditionsSubstractions().getBaseAllowance() != null) {
                AllowanceAmount allowanceAmount = new AllowanceAmount();
                allowanceAmount.setExpenseHash(expense.getHash());
                allowanceAmount.setExpenseId(expense.getExpenseId());
                allowanceAmount.setBaseAmount(expense.getAdditionsSubstractions().getBaseAllowance());
                declareeRepo.getAllowanceAmountRepo().insert(allowanceAmount);
            }

            if (expense.getAdditionsSubstractions().getComponents() != null) {
                for (AllowanceComponent allowanceComponent : expense.getAdditionsSubstractions().getComponents()) {
                    declareeRepo.getAllowanceComponentRepo().insertOrUpdate(allowanceComponent, expense.getHash());
                }
            }
        }
        // The expense row is written only after every linked object has been stored and every id
        // column filled. The returned local id then keys all the child tables below.
        long localId = expenseDao.insertExpenses(expense);

        // Custom field values are written only for a non-empty list. They receive both the new
        // local id and the server expense id.
        if (expense.getField_values() != null && expense.getField_values().size() > 0) {
            declareeRepo.getCustomFieldValueRepo().insertOrReplaceExpenseFieldValue(expense.getField_values(), localId, expense.getExpenseId());
        }

        // Old bill VAT mappings for this local id are cleared before the new list is stored. An
        // exception is printed and does not stop the insert.
        try {
            declareeRepo.getBillVatMappingRepo().deleteExpenseVatMappingLocal(localId);
        }catch (Exception e){
            e.printStackTrace();
        }
       // Bill VATs are stored against the local id and organization. Unlike updateExpense, this
       // method stores them whatever the expense type is.
       if (expense.getBill_vats() != null && expense.getBill_vats().size() > 0) {
           declareeRepo.getBillVatRepo().insertOrUpateBillVatsList(expense.getBill_vats(), localId,expense.getOrganization_id());

        }
        // Location mappings for the local id are cleared and the incoming list, if any, is stored
        // again, so an empty list leaves no locations.
        DeclareeRepo.getInstance().getLocationMappingRepo().deleteExpenseMapping(localId);
        if (expense.getLocations() != null && expense.getLocations().size() > 0) {
            declareeRepo.getLocationRepo().insertOrReplaceLocationList(expense.getLocations(), localId);
        }

        // Exceptions from clearing resource mappings are caught and dropped without a stack trace,
        // so the insert always continues to the resource step.
        try {
            declareeRepo.getResourceMappingRepo().deleteExpenseResourseMapping(expense.getExpenseLocalId());
        }catch (Exception e){

        }

        // Resources are stored against the new local id, together with the organization and user
        // ids.
        if (expense.getResources() != null && expense.getResources().size() > 0) {
            declareeRepo.getResourceRepo().insertResourcesListOfExpence(expense.getResources(), localId,expense.getOrganization_id(),expense.getUser_id());
        }
        // Violation mappings are keyed by the server expense id, not the local id, so they are
        // cleared and rewritten using getExpenseId().
        try {
            declareeRepo.getViolationMappingRepo().deleteExpenseViolationMappingData(expense.getExpenseId());
        }catch (Exception e){e.printStackTrace();}

        if (expense.getViolations() != null && expense.getViolations().size() > 0) {
            for (Violations violations : expense.getViolations()) {
                declareeRepo.getViolationRepo().insertOrReplaceExpenseViolation(violations, expense.getExpenseId());
            }
        }

        // The local row id from the DAO insert, which insertOrUpdate also returns on its insert
        // path.
        return localId;
    }


    /**
     * Follows the same steps as insertExpense on an existing row, with three differences. It finds
     * the local row id itself, it treats the report differently, and it skips bill VATs for type
     * 1. It returns the DAO's update result instead of a local id.
     */
    public long updateExpense(Expense expense, int pull_flag) {
        // The local id found by hash through the shared repository replaces any local id the
        // caller set. Only when that lookup gives 0 or null is the server expense id used instead.
        long servieHashExpenseLocalId= declareeRepo.getExpenseRepo().getLocalIdByHash(expense.getHash());
        expense.setPull_flag(pull_flag);
        expense.setExpenseLocalId(servieHashExpenseLocalId);
        if (expense.getExpenseLocalId() == null || expense.getExpenseLocalId() == 0L) {
            long localId = getLocalId(expense.getExpenseId());
            expense.setExpenseLocalId(localId);
        }
        if (expense.getPayment_method() != null) {
            expense.setPaymentMethodId(expense.getPayment_method().getId());
            declareeRepo.getPaymentMethodRepo().insertOrReplacePaymentMethod(expense.getPayment_method(), expense.getOrganization_id());
        } else {
            expense.setPaymentMethodId(0L);
        }

        if (expense.getTag1() != null) {
            expense.setTagId(expense.getTag1().getId());
            if (!declareeRepo.getTagsRepo().checkTagIsInOrganization(expense.getTag1().getId(),expense.getOrganization_id())) {
                declareeRepo.getTagsRepo().insertOrReplaceDefaultTags(expense.getTag1(),expense.getOrganization_id());
            }
        } else {
            expense.setTagId(0L);
        }
        if (expense.getTag2() != null) {
            expense.setTag2Id(expense.getTag2().getId());
            if (!declareeRepo.getTagsRepo().checkTagIsInOrganization(expense.getTag2().getId(),expense.getOrganization_id())) {
                declareeRepo.getTagsRepo().insertOrReplaceDefaultTags(expense.getTag2(),expense.getOrganization_id());
            }
        } else {
            expense.setTag2Id(0L);
        }

        if (expense.getTag3() != null) {
            expense.setTag3Id(expense.getTag3().getId());
            if (!declareeRepo.getTagsRepo().checkTagIsInOrganization(expense.getTag3().getId(),expense.getOrganization_id())) {
                declareeRepo.getTagsRepo().insertOrReplaceDefaultTags(expense.getTag3(),expense.getOrganization_id());
            }
        } else {
            expense.setTag3Id(0L);
        }

        if (expense.getProject() != null) {
            expense.setProjetId(expense.getProject().getId());
            declareeRepo.getTagsRepo().insertOrReplaceDefaultTags(expense.getProject(),expense.getOrganization_id());
        } else {
            expense.setProjetId(0L);
        }
        if (expense.getMileage_rate() != null) {
            if (expense.getMileage_rate().getCurrency() != null) {
                expense.setCurrency(expense.getMileage_rate().getCurrency());
            }
            expense.setMileageRateId(expense.getMileage_rate().getId());
            declareeRepo.getMileageRateRepo().insertOrReplaceMileageRate(expense.getMileage_rate(), expense.getOrganization_id());
        }else {
            expense.setMileageRateId(0L);
        }
        // The report is looked up by its server id, and it is stored only when no local report row
        // exists (id 0 or less). An existing report row is not rewritten here, and pull_flag is
        // not raised the way insertExpense raises it.
        if (expense.getReport()!= null){
            long localReportId= declareeRepo.getReportRepo().getLocalReportId(expense.getReport().getId());
            if (localReportId <= 0) {
                localReportId= declareeRepo.getReportRepo().insertOrUpdate(expense.getReport(), pull_flag,Constants.EXPENSE);
            }
            // This push flag is set after the report was stored above, so that store did not see
            // it.
            if (expense.getReport().getId()> 0 ){
                expense.getReport().setPush_flag(1);
            }
            expense.setReportId(expense.getReport().getId());
            expense.setLocalReportId(localReportId);
        } else if (expense.getLocalReportId() != -1 || expense.getReportId() != -1){
            expense.setLocalReportId(0L);
            expense.setReportId(0L);
        }
        if (expense.getCategory()!=null){
            expense.setCategoryId(expense.getCategory().getId());
            expense.getCategory().setOrg_id(expense.getOrganization_id());
        }else {
            expense.setCategoryId(0L);
        }
        if (expense.getCompensation() != null) {
            expense.setCompensation_id(expense.getCompensation().getId());
            expense.getCompensation().setOrganizationId(expense.getOrganization_id());
        }else {
            expense.setCompensation_id(0L);
        }

        // The component mappings for this hash are replaced completely, the same as on insert.
        declareeRepo.getExpenseComponentMappingRepo().removeExpenseMapping(expense.getHash());

        if (expense.getComponents() != null && expense.getComponents().size() > 0) {
            for (Component component : expense.getComponents()) {
                ExpenseComponentMapping expenseComponentMapping = new ExpenseComponentMapping(expense.getHash(), component.getId());
                declareeRepo.getExpenseComponentMappingRepo().insertOrReplaceExpenseComponentMapping(expenseComponentMapping);
            }
        }

        if (expense.getRegion() != null) {
            expense.setRegioinId(expense.getRegion().getId());
            declareeRepo.getPlaceRepo().insertOrUpdate(new Places(expense.getRegion()));
        }

        // As on insert, the allowance base amount is written when present and each allowance
        // component is upserted against the hash.
        if (expense.getAdditionsSubstractions() != null) {
            if (expense.getAdditionsSubstractions().getBaseAllowance() != null) {
                AllowanceAmount allowanceAmount = new AllowanceAmount();
                allowanceAmount.setExpenseHash(expense.getHash());
                allowanceAmount.setExpenseId(expense.getExpenseId());
                allowanceAmount.setBaseAmount(expense.getAdditionsSubstractions().getBaseAllowance());
                declareeRepo.getAllowanceAmountRepo().insert(allowanceAmount);
            }

            if (expense.getAdditionsSubstractions().getComponents() != null) {
                for (AllowanceComponent allowanceComponent : expense.getAdditionsSubstractions().getComponents()) {
                    declareeRepo.getAllowanceComponentRepo().insertOrUpdate(allowanceComponent, expense.getHash());
                }
            }
        }

        // The row is updated only after the link columns are filled. The child tables below use
        // the local id resolved at the start of this method.
        long result = expenseDao.updateExpense(expense);
        long localId = expense.getExpenseLocalId();

        if (expense.getField_values() != null && expense.getField_values().size() > 0) {
            declareeRepo.getCustomFieldValueRepo().insertOrReplaceExpenseFieldValue(expense.getField_values(), localId, expense.getExpenseId());
        }
         try {
            declareeRepo.getBillVatMappingRepo().deleteExpenseVatMappingLocal(localId);
        }catch (Exception e) {
             e.printStackTrace();
         }
        // bill vats are not stored for expenses of type 1
        if (expense.getBill_vats() != null && expense.getBill_vats().size() > 0 && expense.getType() != 1) {
            declareeRepo.getBillVatRepo().insertOrUpateBillVatsList(expense.getBill_vats(), localId,expense.getOrganization_id());
        }

        // Location mappings are cleared and re-added for the resolved local id.
        declareeRepo.getLocationMappingRepo().deleteExpenseMapping(localId);
        if (expense.getLocations()!=null && expense.getLocations().size() > 0){
            declareeRepo.getLocationRepo().insertOrReplaceLocationList(expense.getLocations(),localId);
        }
        // Unlike insertExpense, a failure while clearing resource mappings prints its stack trace.
        try {
            declareeRepo.getResourceMappingRepo().deleteExpenseResourseMapping(expense.getExpenseLocalId());
        }catch (Exception e) {
            e.printStackTrace();
        }

        // Resources are stored against getExpenseLocalId(), which holds the same value as localId.
        if (expense.getResources() != null && expense.getResources().size() > 0) {
            declareeRepo.getResourceRepo().insertResourcesListOfExpence(expense.getResources(), expense.getExpenseLocalId(),expense.getOrganization_id(),expense.getUser_id());
        }

        // Violation mappings are replaced using the server expense id, the same as on insert.
        try {
            declareeRepo.getViolationMappingRepo().deleteExpenseViolationMappingData(expense.getExpenseId());
        }catch (Exception e) {
            e.printStackTrace();
        }

        if (expense.getViolations() != null && expense.getViolations().size() > 0) {
            for (Violations violations : expense.getViolations()) {
                declareeRepo.getViolationRepo().insertOrReplaceExpenseViolation(violations, expense.getExpenseId());
            }
        }
        // This is the DAO update result, not the local id. insertOrUpdate reads the local id from
        // the expense for that reason.
        return result;

    }

    /**
     * This method call when expense update need with hash
     */
    public long updateExpenseWithHash(Expense e, int pull_flag) {
            // updateExpense repeats the hash lookup itself when it starts and uses that result, so
            // the value set here gets replaced.
            e.setExpenseLocalId(expenseDao.getExpenseLocalIdByHash(e.getHash()));
            return updateExpense(e, pull_flag);
    }

    /**
     *This method call when expense update need with expense id
     */
    public long updateExpenseWithExpenseId(Expense e, int pull_flag) {
        // updateExpense first looks the row up by hash and keeps this expense-id result only when
        // the hash lookup gives 0.
        e.setExpenseLocalId(getLocalId(e.getExpenseId()));
        return updateExpense(e, pull_flag);
    }

    /**
     * Finds the local row id by server expense id. updateExpense falls back to this when the hash
     * lookup finds nothing.
     */
    public long getLocalId(long expenseID) {
        return expenseDao.getLocalId(expenseID);
    }

    /**
     * Finds the local row id by hash. updateExpense uses this first to match an incoming expense
     * to its row.
     */
    public long getLocalIdByHash(String hash) {
        return expenseDao.getLocalIdByHash(hash);
    }

    /**
     * Chooses between update and insert with a DAO presence check on both expense id and hash. A
     * positive result is the existing local id. For example, a result of 12 updates row 12 and
     * returns the expense's local id after updateExpense, while 0 inserts a new row and returns
     * its id.
     */
    public long insertOrUpdate (Expense expense,int  pull_flag){
        expense.setPull_flag(pull_flag);
        long localId = expenseDao.isPresent(expense.getExpenseId(),expense.getHash());
        if (localId > 0) {
            expense.setExpenseLocalId(localId);
            updateExpense(expense, pull_flag);
            // The local id is read back from the expense, because updateExpense resolves it again
            // by hash and returns only the DAO result.
            localId = expense.getExpenseLocalId();
        } else {
            localId = insertExpense(expense, pull_flag);
        }
        return localId;
    }

    /**
     * True when the DAO reports at least one row with this server expense id.
     */
    public boolean isPresent(long expenseId) {
        return expenseDao.isPresent(expenseId) > 0;
    }


    /**
     * Picks the DAO query by status flag: 1 unreported, 2 submitted, 3 unsubmitted, 4 all, 5 not
     * on any report, each limited to the from/to range. Any other flag runs no query and the
     * method returns null. The rows are then filled with their linked objects.
     */
    public ArrayList<Expense> getAllExpenses(int reportStatutFlag, long from, long to) {
        ArrayList<Expense> expenses = null;
        switch (reportStatutFlag) {
            case 1: // unreported expenses
                expenses = (ArrayList<Expense>) expenseDao.getUnReportedExpenses(from, to);
                break;
            case 2: // submitted expenses
                expenses = (ArrayList<Expense>) expenseDao.getSubmittedExpenses(from, to);
                break;
            case 3: // unsubmitted expenses
                expenses = (ArrayList<Expense>) expenseDao.getUnsubmittedExpenses(from, to);
                break;
            case 4: // all expenses
                expenses = (ArrayList<Expense>) expenseDao.getAllExpenses(from, to);
                break;
            case 5: // all expenses without report
                expenses = (ArrayList<Expense>) expenseDao.getWithoutReportExpenses(from, to);
                break;


        }
        // Each row gets its linked objects back from the flat id columns written by insertExpense
        // and updateExpense. Ids stored as 0 are passed to the same lookups.
        if (expenses != null && expenses.size() > 0) {
            for (Expense expense : expenses) {
                PaymentMethod paymentMethod = declareeRepo.getPaymentMethodRepo().getPaymentMethodById(expense.getPaymentMethodId());
                expense.setPayment_method(paymentMethod);

                expense.setViolations(declareeRepo.getViolationRepo().getViolationsByExpenseId(expense.getExpenseId()));
                // The report is not loaded in full here. A new Report is built from the state
                // looked up by server report id, so callers can rely only on its status.
                int status= declareeRepo.getReportRepo().getReportState(expense.getReportId());
                Report report= new Report(status);
                expense.setReport(report);

                expense.setBill_vats(declareeRepo.getBillVatRepo().getBillVatData(expense.getExpenseLocalId()));

                expense.setCompensation(declareeRepo.getCompensationTypeRepo().getCompensationTypesData(expense.getCompensation_id()));

                expense.setTag1(declareeRepo.getTagsRepo().getTags(expense.getTagId()));

                expense.setTag2(declareeRepo.getTagsRepo().getTags(expense.getTag2Id()));

                expense.setTag3(declareeRepo.getTagsRepo().getTags(expense.getTag3Id()));

                expense.setCategory(declareeRepo.getCategoryRepo().getCategory(expense.getCategoryId()));
                 // The mileage rate is loaded only for a nonzero id, so expenses without one keep
                 // whatever mileage_rate value came with the row.
                 if (expense.getMileageRateId() != 0L) {
                     expense.setMileage_rate(declareeRepo.getMileageRateRepo().getMileageRateData(expense.getMileageRateId()));
                 }
                // The country name is lowercased on every read path that fills it, so callers
                // compare lowercase values.
                if (expense.getCountryName()!=null){
                    expense.setCountryName(expense.getCountryName().toLowerCase());
                }
            }
        }
        // Returns the list, or null for an unknown flag or when the DAO returns null.
        return expenses != null ? expenses : null;
    }

    /**
     * Uses the same flag-to-query choice as getAllExpenses but keeps only rows whose pull_flag is
     * not 0. Only the kept rows are filled. The result is never null: an unknown flag or no match
     * gives an empty list.
     */
    public ArrayList<Expense> getAllSyncExpenses(int reportStatutFlag, long from, long to) {
        ArrayList<Expense> expenses = null;
        ArrayList<Expense> syncExpenses = new ArrayList<>();
        switch (reportStatutFlag) {
            case 1: // unreported expenses
                expenses = (ArrayList<Expense>) expenseDao.getUnReportedExpenses(from, to);
                break;
            case 2: // submitted expenses
                expenses = (ArrayList<Expense>) expenseDao.getSubmittedExpenses(from, to);
                break;
            case 3: // unsubmitted expenses
                expenses = (ArrayList<Expense>) expenseDao.getUnsubmittedExpenses(from, to);
                break;
            case 4: // all expenses
                expenses = (ArrayList<Expense>) expenseDao.getAllExpenses(from, to);
                break;
            case 5: // all expenses without report
                expenses = (ArrayList<Expense>) expenseDao.getWithoutReportExpenses(from, to);
                break;


        }
        if (expenses != null && expenses.size() > 0) {
            for (Expense expense : expenses) {
                // Rows with pull_flag 0 are skipped before any lookup, so they are neither filled
                // nor returned.
                if (expense.getPull_flag() != 0) {
                    PaymentMethod paymentMethod = declareeRepo.getPaymentMethodRepo().getPaymentMethodById(expense.getPaymentMethodId());
                    expense.setPayment_method(paymentMethod);

                    expense.setViolations(declareeRepo.getViolationRepo().getViolationsByExpenseId(expense.getExpenseId()));
                    int status= declareeRepo.getReportRepo().getReportState(expense.getReportId());
                    Report report= new Report(status);
                    expense.setReport(report);

                    expense.setBill_vats(declareeRepo.getBillVatRepo().getBillVatData(expense.getExpenseLocalId()));

                    expense.setCompensation(declareeRepo.getCompensationTypeRepo().getCompensationTypesData(expense.getCompensation_id()));

                    expense.setTag1(declareeRepo.getTagsRepo().getTags(expense.getTagId()));

                    expense.setTag2(declareeRepo.getTagsRepo().getTags(expense.getTag2Id()));

                    expense.setTag3(declareeRepo.getTagsRepo().getTags(expense.getTag3Id()));

                    expense.setCategory(declareeRepo.getCategoryRepo().getCategory(expense.getCategoryId()));

                    if (expense.getMileageRateId() != 0L) {
                        expense.setMileage_rate(declareeRepo.getMileageRateRepo().getMileageRateData(expense.getMileageRateId()));
                    }
                    if (expense.getCountryName()!=null){
                        expense.setCountryName(expense.getCountryName().toLowerCase());
                    }
                    syncExpenses.add(expense);
                }
            }
        }
        return syncExpenses;



    }

    /**
     * Runs the same flag-to-query choice and filling as getAllExpenses, but passes the result to
     * expenseLiveList instead of returning it. An unknown flag posts null.
     */
    public void getAllExpensesLiveList(int reportStatutFlag, long from, long to) {
        ArrayList<Expense> expenses = null;
        switch (reportStatutFlag) {
            case 1: // unreported expenses
                expenses = (ArrayList<Expense>) expenseDao.getUnReportedExpenses(from, to);
                break;
            case 2: // submitted expenses
                expenses = (ArrayList<Expense>) expenseDao.getSubmittedExpenses(from, to);
                break;
            case 3: // unsubmitted expenses
                expenses = (ArrayList<Expense>) expenseDao.getUnsubmittedExpenses(from, to);
                break;
            case 4: // all expenses
                expenses = (ArrayList<Expense>) expenseDao.getAllExpenses(from, to);
                break;
            case 5: // all expenses without report
                expenses = (ArrayList<Expense>) expenseDao.getWithoutReportExpenses(from, to);
                break;


        }
        if (expenses != null && expenses.size() > 0) {
            for (Expense expense : expenses) {
                PaymentMethod paymentMethod = declareeRepo.getPaymentMethodRepo().getPaymentMethodById(expense.getPaymentMethodId());
                expense.setPayment_method(paymentMethod);

                expense.setViolations(declareeRepo.getViolationRepo().getViolationsByExpenseId(expense.getExpenseId()));
                int status= declareeRepo.getReportRepo().getReportState(expense.getReportId());
                Report report= new Report(status);
                expense.setReport(report);

                expense.setBill_vats(declareeRepo.getBillVatRepo().getBillVatData(expense.getExpenseLocalId()));


                expense.setCompensation(declareeRepo.getCompensationTypeRepo().getCompensationTypesData(expense.getCompensation_id()));

                expense.setTag1(declareeRepo.getTagsRepo().getTags(expense.getTagId()));

                expense.setTag2(declareeRepo.getTagsRepo().getTags(expense.getTag2Id()));

                expense.setTag3(declareeRepo.getTagsRepo().getTags(expense.getTag3Id()));

                expense.setCategory(declareeRepo.getCategoryRepo().getCategory(expense.getCategoryId()));

                // This mileage check also guards against a null id before comparing it to 0.
                if (expense.getMileageRateId() != null && expense.getMileageRateId() != 0L) {
                    expense.setMileage_rate(declareeRepo.getMileageRateRepo().getMileageRateData(expense.getMileageRateId()));
                }
                if (expense.getCountryName()!=null){
                    expense.setCountryName(expense.getCountryName().toLowerCase());
                }
            }
        }

        // postValue hands the list to observers on the main thread, so this method can be called
        // from a background thread.
        expenseLiveList.postValue(expenses);
    }

    /**
     * Loads every expense on the given local report and fills each one like getAllExpenses,
     * including the state-only Report. May return null if the DAO does.
     */
    public ArrayList<Expense> getReportsAllExpenses(long localReportId) {
        ArrayList<Expense> expenses = (ArrayList<Expense>) expenseDao.getAllReportExpenses(localReportId);
        if (expenses != null && expenses.size() > 0) {
            for (Expense expense : expenses) {
                PaymentMethod paymentMethod = declareeRepo.getPaymentMethodRepo().getPaymentMethodById(expense.getPaymentMethodId());
                expense.setPayment_method(paymentMethod);

                expense.setViolations(declareeRepo.getViolationRepo().getViolationsByExpenseId(expense.getExpenseId()));
                int status= declareeRepo.getReportRepo().getReportState(expense.getReportId());
                Report report= new Report(status);
                expense.setReport(report);

                expense.setBill_vats(declareeRepo.getBillVatRepo().getBillVatData(expense.getExpenseLocalId()));
                expense.setCompensation(declareeRepo.getCompensationTypeRepo().getCompensationTypesData(expense.getCompensation_id()));

                expense.setTag1(declareeRepo.getTagsRepo().getTags(expense.getTagId()));

                expense.setTag2(declareeRepo.getTagsRepo().getTags(expense.getTag2Id()));

                expense.setTag3(declareeRepo.getTagsRepo().getTags(expense.getTag3Id()));

                expense.setCategory(declareeRepo.getCategoryRepo().getCategory(expense.getCategoryId()));

                if (expense.getMileageRateId() != null && expense.getMileageRateId() != 0L) {
                    expense.setMileage_rate(declareeRepo.getMileageRateRepo().getMileageRateData(expense.getMileageRateId()));

                }
                if (expense.getCountryName()!=null){
                    expense.setCountryName(expense.getCountryName().toLowerCase());
                }
            }
        }

        return expenses;
    }

    /**
     * Uses the DAO's post-specific query for a local report and fills each row the same way as
     * getReportsAllExpenses.
     */
    public ArrayList<Expense> getAllReportExpensesForPost(long localReportId) {
        ArrayList<Expense> expenses = (ArrayList<Expense>) expenseDao.getAllReportExpensesForPost(localReportId);
        if (expenses != null && expenses.size() > 0) {
            for (Expense expense : expenses) {
                PaymentMethod paymentMethod = declareeRepo.getPaymentMethodRepo().getPaymentMethodById(expense.getPaymentMethodId());
                expense.setPayment_method(paymentMethod);

                expense.setViolations(declareeRepo.getViolationRepo().getViolationsByExpenseId(expense.getExpenseId()));
                int status= declareeRepo.getReportRepo().getReportState(expense.getReportId());
                Report report= new Report(status);
                expense.setReport(report);
                expense.setBill_vats(declareeRepo.getBillVatRepo().getBillVatData(expense.getExpenseLocalId()));

                expense.setCompensation(declareeRepo.getCompensationTypeRepo().getCompensationTypesData(expense.getCompensation_id()));

                expense.setTag1(declareeRepo.getTagsRepo().getTags(expense.getTagId()));

                expense.setTag2(declareeRepo.getTagsRepo().getTags(expense.getTag2Id()));

                expense.setTag3(declareeRepo.getTagsRepo().getTags(expense.getTag3Id()));

                expense.setCategory(declareeRepo.getCategoryRepo().getCategory(expense.getCategoryId()));

                if (expense.getMileageRateId() != null && expense.getMileageRateId() != 0L) {
                    expense.setMileage_rate(declareeRepo.getMileageRateRepo().getMileageRateData(expense.getMileageRateId()));
                }
                if (expense.getCountryName()!=null){
                    expense.setCountryName(expense.getCountryName().toLowerCase());
                }
            }
        }
        return expenses;
    }


    /**
     * Loads a report's expenses by server report id and fills them, violations included. Each
     * filled row is copied into a fresh list, so the result is empty rather than null when nothing
     * matches.
     */
    public ArrayList<Expense> getAllReportExpensesNoViolationByServerId(long serverReportID, boolean violations) {
        ArrayList<Expense> expenses = (ArrayList<Expense>) expenseDao.getAllReportExpensesByServerId(serverReportID);
        ArrayList<Expense> expensej= new ArrayList<>();
        if (expenses != null && expenses.size() > 0) {
            for (Expense expense : expenses) {
                PaymentMethod paymentMethod = declareeRepo.getPaymentMethodRepo().getPaymentMethodById(expense.getPaymentMethodId());
                expense.setPayment_method(paymentMethod);
                expense.setViolations(declareeRepo.getViolationRepo().getViolationsByExpenseId(expense.getExpenseId()));
                int status= declareeRepo.getReportRepo().getReportState(expense.getReportId());
                Report report= new Report(status);
                expense.setReport(report);

                expense.setBill_vats(declareeRepo.getBillVatRepo().getBillVatData(expense.getExpenseLocalId()));
                expense.setCompensation(declareeRepo.getCompensationTypeRepo().getCompensationTypesData(expense.getCompensation_id()));

                expense.setTag1(declareeRepo.getTagsRepo().getTags(expense.getTagId()));

                expense.setTag2(declareeRepo.getTagsRepo().getTags(expense.getTag2Id()));

                expense.setTag3(declareeRepo.getTagsRepo().getTags(expense.getTag3Id()));

                expense.setCategory(declareeRepo.getCategoryRepo().getCategory(expense.getCategoryId()));

                if (expense.getMileageRateId() != null && expense.getMileageRateId() != 0L) {
                    expense.setMileage_rate(declareeRepo.getMileageRateRepo().getMileageRateData(expense.getMileageRateId()));
                }
                if (expense.getCountryName()!=null){
                    expense.setCountryName(expense.getCountryName().toLowerCase());
                }
                expensej.add(expense);
            }
        }
        return expensej;
    }

    /**
     * Does the same loading and filling as getAllReportExpensesNoViolationByServerId, but posts
     * the list, which is empty rather than null, to dailyExpenseLiveList.
     */
    public void getAllReportExpensesNoViolationByServerIdLive(long serverReportID, boolean noViolations) {
        List<Expense> expenses = expenseDao.getAllReportExpensesByServerIdLive(serverReportID);
        ArrayList<Expense> expensej= new ArrayList<>();
        if (expenses != null && expenses.size() > 0) {
            for (Expense expense : expenses) {
                PaymentMethod paymentMethod = declareeRepo.getPaymentMethodRepo().getPaymentMethodById(expense.getPaymentMethodId());
                expense.setPayment_method(paymentMethod);
                expense.setViolations(declareeRepo.getViolationRepo().getViolationsByExpenseId(expense.getExpenseId()));
                int status= declareeRepo.getReportRepo().getReportState(expense.getReportId());
                Report report= new Report(status);
                expense.setReport(report);

                expense.setBill_vats(declareeRepo.getBillVatRepo().getBillVatData(expense.getExpenseLocalId()));
                expense.setCompensation(declareeRepo.getCompensationTypeRepo().getCompensationTypesData(expense.getCompensation_id()));

                expense.setTag1(declareeRepo.getTagsRepo().getTags(expense.getTagId()));

                expense.setTag2(declareeRepo.getTagsRepo().getTags(expense.getTag2Id()));

                expense.setTag3(declareeRepo.getTagsRepo().getTags(expense.getTag3Id()));

                expense.setCategory(declareeRepo.getCategoryRepo().getCategory(expense.getCategoryId()));

                if (expense.getMileageRateId() != null && expense.getMileageRateId() != 0L) {
                    expense.setMileage_rate(declareeRepo.getMileageRateRepo().getMileageRateData(expense.getMileageRateId()));
                }
                if (expense.getCountryName()!=null){
                    expense.setCountryName(expense.getCountryName().toLowerCase());
                }
                expensej.add(expense);
            }
        }
        // Posts to the same holder that the local-id Live loader uses.
        dailyExpenseLiveList.postValue(expensej);
    }

    /**
     * Runs the same query as flag 5 of getAllExpenses and fills each row the same way, with no
     * flag switch. getExpenseByTagLevel uses this method for tag level 0.
     */
    public ArrayList<Expense> getAllExpensesWithotReport(long from, long to) {
        ArrayList<Expense> expenses = (ArrayList<Expense>) expenseDao.getWithoutReportExpenses(from, to);
        if (expenses != null && expenses.size() > 0) {
            for (Expense expense: expenses){
                PaymentMethod paymentMethod= declareeRepo.getPaymentMethodRepo().getPaymentMethodById(expense.getPaymentMethodId());
                expense.setPayment_method(paymentMethod);
                expense.setViolations(declareeRepo.getViolationRepo().getViolationsByExpenseId(expense.getExpenseId()));
                int status= declareeRepo.getReportRepo().getReportState(expense.getReportId());
                Report report= new Report(status);
                expense.setReport(report);

                expense.setBill_vats(declareeRepo.getBillVatRepo().getBillVatData(expense.getExpenseLocalId()));

                expense.setCompensation(declareeRepo.getCompensationTypeRepo().getCompensationTypesData(expense.getCompensation_id()));

                expense.setTag1(declareeRepo.getTagsRepo().getTags(expense.getTagId()));

                expense.setTag2(declareeRepo.getTagsRepo().getTags(expense.getTag2Id()));

                expense.setTag3(declareeRepo.getTagsRepo().getTags(expense.getTag3Id()));

                expense.setCategory(declareeRepo.getCategoryRepo().getCategory(expense.getCategoryId()));

                if (expense.getMileageRateId()!=null && expense.getMileageRateId() != 0L ){
                    expense.setMileage_rate(declareeRepo.getMileageRateRepo().getMileageRateData(expense.getMileageRateId()));
                }
                if (expense.getCountryName()!=null){
                    expense.setCountryName(expense.getCountryName().toLowerCase());
                }
            }
        }
        return expenses;
    }
    /**
     * Loads a report's expenses by local report id and fills each one like the other report
     * loaders, except that violations are not loaded.
     */
    public ArrayList<Expense> getAllReportExpensesNoViolationByLocalId(long localReportId) {
        ArrayList<Expense> expenses = (ArrayList<Expense>) expenseDao.getAllReportExpensesByLocalId(localReportId);
        if (expenses != null && expenses.size() > 0) {
            for (Expense expense : expenses) {
                PaymentMethod paymentMethod = declareeRepo.getPaymentMethodRepo().getPaymentMethodById(expense.getPaymentMethodId());
                expense.setPayment_method(paymentMethod);
                int status= declareeRepo.getReportRepo().getReportState(expense.getReportId());
                Report report= new Report(status);
                expense.setReport(report);
                expense.setBill_vats(declareeRepo.getBillVatRepo().getBillVatData(expense.getExpenseLocalId()));
                expense.setCompensation(declareeRepo.getCompensationTypeRepo().getCompensationTypesData(expense.getCompensation_id()));

                expense.setTag1(declareeRepo.getTagsRepo().getTags(expense.getTagId()));

                expense.setTag2(declareeRepo.getTagsRepo().getTags(expense.getTag2Id()));

                expense.setTag3(declareeRepo.getTagsRepo().getTags(expense.getTag3Id()));

                expense.setCategory(declareeRepo.getCategoryRepo().getCategory(expense.getCategoryId()));
                if (expense.getMileageRateId() != null && expense.getMileageRateId() != 0L) {
                    expense.setMileage_rate(declareeRepo.getMileageRateRepo().getMileageRateData(expense.getMileageRateId()));
                }
                if (expense.getCountryName()!=null){
                    expense.setCountryName(expense.getCountryName().toLowerCase());
                }

            }
        }
        return expenses;
    }
    /**
     * Does the same filling as getAllReportExpensesNoViolationByLocalId, also without violations,
     * and posts the result to dailyExpenseLiveList instead of returning it.
     */
    public void getAllReportExpensesNoViolationByLocalIdLive(long localReportId) {
        List<Expense> expenses = expenseDao.getAllReportExpensesByLocalIdLive(localReportId);
        if (expenses != null && expenses.size() > 0) {
            for (Expense expense : expenses) {
                PaymentMethod paymentMethod = declareeRepo.getPaymentMethodRepo().getPaymentMethodById(expense.getPaymentMethodId());
                expense.setPayment_method(paymentMethod);
                expense.setReport(new Report(declareeRepo.getReportRepo().getReportState(expense.getReportId())));
                expense.setBill_vats(declareeRepo.getBillVatRepo().getBillVatData(expense.getExpenseLocalId()));
                expense.setCompensation(declareeRepo.getCompensationTypeRepo().getCompensationTypesData(expense.getCompensation_id()));

                expense.setTag1(declareeRepo.getTagsRepo().getTags(expense.getTagId()));

                expense.setTag2(declareeRepo.getTagsRepo().getTags(expense.getTag2Id()));

                expense.setTag3(declareeRepo.getTagsRepo().getTags(expense.getTag3Id()));

                expense.setCategory(declareeRepo.getCategoryRepo().getCategory(expense.getCategoryId()));
                if (expense.getMileageRateId() != null && expense.getMileageRateId() != 0L) {
                    expense.setMileage_rate(declareeRepo.getMileageRateRepo().getMileageRateData(expense.getMileageRateId()));
                }
                if (expense.getCountryName()!=null){
                    expense.setCountryName(expense.getCountryName().toLowerCase());
                }
            }
        }
        // The DAO list is cast to ArrayList before posting, because the holder is typed to
        // ArrayList.
        dailyExpenseLiveList.postValue((ArrayList<Expense>)expenses);
    }

    /**
     * Returns the raw rows for a server report id with no linked objects loaded. This is enough
     * for sums over the flat columns.
     */
    public ArrayList<Expense> getAllReportExpensesForTotalByServerId(long serverReportID) {
        ArrayList<Expense> expenses = (ArrayList<Expense>) expenseDao.getAllReportExpensesByServerId(serverReportID);

        return expenses;
    }
    /**
     * Returns the raw rows for a local report id, also without loading any linked objects.
     */
    public ArrayList<Expense> getAllReportExpensesForTotalByLocalId(long localReportId) {
        ArrayList<Expense> expenses = (ArrayList<Expense>) expenseDao.getAllReportExpensesByLocalId(localReportId);

        return expenses;
    }

    /**
     * Loads a report's rows by server id but fills only the payment method, report state,
     * compensation, mileage rate and country name. Violations, bill VATs, tags and category are
     * not loaded.
     */
    public ArrayList<Expense> getAllReportExpensesNoViolationAllowanceByServerId(long serverReportID) {
        ArrayList<Expense> expenses = (ArrayList<Expense>) expenseDao.getAllReportExpensesByServerId(serverReportID);
        if (expenses != null && expenses.size() > 0) {
            for (Expense expense : expenses) {
                PaymentMethod paymentMethod = declareeRepo.getPaymentMethodRepo().getPaymentMethodById(expense.getPaymentMethodId());
                expense.setPayment_method(paymentMethod);
                expense.setReport(new Report(declareeRepo.getReportRepo().getReportState(expense.getReportId())));
                // Compensation
                expense.setCompensation(declareeRepo.getCompensationTypeRepo().getCompensationTypesData(expense.getCompensation_id()));

                if (expense.getMileageRateId() != null && expense.getMileageRateId() != 0L) {
                    expense.setMileage_rate(declareeRepo.getMileageRateRepo().getMileageRateData(expense.getMileageRateId()));
                }
                if (expense.getCountryName()!=null){
                    expense.setCountryName(expense.getCountryName().toLowerCase());
                }
            }
        }

        return expenses;
    }

    /**
     * Runs the same DAO query as getReportsAllExpenses but fills only the reduced set used by the
     * server-id allowance variant.
     */
    public ArrayList<Expense> getAllReportExpensesNoViolationAllowanceByLocalId(long localReportId) {
        List<Expense> expenses = expenseDao.getAllReportExpenses(localReportId);

        if (expenses != null && expenses.size() > 0) {
            for (Expense expense : expenses) {
                PaymentMethod paymentMethod = declareeRepo.getPaymentMethodRepo().getPaymentMethodById(expense.getPaymentMethodId());
                expense.setPayment_method(paymentMethod);

                expense.setReport(new Report(declareeRepo.getReportRepo().getReportState(expense.getReportId())));

                // Compensation
                expense.setCompensation(declareeRepo.getCompensationTypeRepo().getCompensationTypesData(expense.getCompensation_id()));

                if (expense.getMileageRateId() != null && expense.getMileageRateId() != 0L) {
                    expense.setMileage_rate(declareeRepo.getMileageRateRepo().getMileageRateData(expense.getMileageRateId()));
                }
                if (expense.getCountryName()!=null){
                    expense.setCountryName(expense.getCountryName().toLowerCase());
                }
            }
        }
        return (ArrayList<Expense>) expenses;
    }


    /**
     * get all expenses Ids for report Id .
     */
    public ArrayList<Long> getExpenseIds(long reportId) {
        // Returns the expense ids stored for the given report id, cast from the DAO list.
        return (ArrayList<Long>) expenseDao.getExpenseIds(reportId);
    }

    /**
     * Copies the DAO's hash list into a new ArrayList.
     */
    public ArrayList<String> getExpenseHashes(long reportId) {
        return new ArrayList<>(expenseDao.getExpenseHashes(reportId));
    }

    /**
     * Maps a local row id to its server expense id.
     */
    public long getExpenseServerId(long expenseLocalId) {
        return expenseDao.getExpenseServerId(expenseLocalId);
    }

    /**
     * Counts the expenses on a report by server report id. getReportExpensesCount calls the same
     * DAO method.
     */
    public int getExpenseCountOfReport(Long server_report_id) {
        return expenseDao.getExpenseReportCount(server_report_id);
    }

    /**
     * Passes the status and error flag to the DAO for the given expense id and returns the DAO's
     * result.
     */
    public long updateErrorExpenses(long expenseId,int status,boolean errorStatus) {
        return expenseDao.updateErrorExpenses(expenseId,status,errorStatus);
    }

    /*method update the local Report ID and server report id of expense*/
    public void updateReportId(ArrayList<Long> expenseIds, long server_locaReportId, long local_report_id) {
        if (expenseIds != null) {
            for (Long id : expenseIds) {
                if (id != null)
                    expenseDao.updateReportId(id, server_locaReportId, local_report_id);
            }
        }
    }

    /**
     * This overload finds the expense by id. The String overload below finds it by hash.
     */
    public void updateExpenseReportId(Long expenseId, long server_locaReportId, long local_report_id) {
        expenseDao.updateExpenseReportId(expenseId, server_locaReportId, local_report_id);
    }
    public void updateExpenseReportId(String expenseHashs, long server_locaReportId, long local_report_id) {
        expenseDao.updateExpenseReportId(expenseHashs, server_locaReportId, local_report_id);
    }

    /**
     * Fills one expense in full by local row id: the complete report record (not only its state),
     * the region when its id is positive, locations and resources. A missing row returns null.
     */
    public Expense getExpense(long localId) {
        Expense expense = expenseDao.getExpense(localId);
        if (expense!=null){
            expense.setPayment_method(declareeRepo.getPaymentMethodRepo().getPaymentMethodById(expense.getPaymentMethodId()));
            expense.setViolations(declareeRepo.getViolationRepo().getViolationsByExpenseId(expense.getExpenseId()));
            // The report is loaded by local report id through getReportData, unlike the list
            // loaders, which build a Report from its state alone.
            expense.setReport(declareeRepo.getReportRepo().getReportData(expense.getLocalReportId()));
            expense.setBill_vats(declareeRepo.getBillVatRepo().getBillVatData(expense.getExpenseLocalId()));
            expense.setCompensation(declareeRepo.getCompensationTypeRepo().getCompensationTypesData(expense.getCompensation_id()));
            expense.setTag1(declareeRepo.getTagsRepo().getTags(expense.getTagId()));
            expense.setTag2(declareeRepo.getTagsRepo().getTags(expense.getTag2Id()));
            expense.setTag3(declareeRepo.getTagsRepo().getTags(expense.getTag3Id()));
            expense.setCategory(declareeRepo.getCategoryRepo().getCategory(expense.getCategoryId()));
            if(expense.getRegioinId()>0) {
                expense.setRegion(declareeRepo.getPlaceRepo().getRegion(expense.getRegioinId()));
            }
            // Locations and resources are keyed by local row id, the same key the write path used
            // when storing them.
            expense.setLocations(declareeRepo.getLocationRepo().getAllExpenseLocation(expense.getExpenseLocalId()));
            expense.setResources(declareeRepo.getResourceRepo().getExpenseResources(expense.getExpenseLocalId()));
            if (expense.getMileageRateId() != null && expense.getMileageRateId() != 0L) {
                expense.setMileage_rate(declareeRepo.getMileageRateRepo().getMileageRateData(expense.getMileageRateId()));
            }
            if (expense.getCountryName()!=null){
                expense.setCountryName(expense.getCountryName().toLowerCase());
            }
        }

        return expense;
    }

    /**
     * Fills the row found by server id the same way getExpense does, except that the region is not
     * loaded.
     */
    public Expense getExpenseByServerId(long serverId) {
        Expense expense = expenseDao.getExpenseByServerId(serverId);
        if (expense!=null){
            expense.setPayment_method(declareeRepo.getPaymentMethodRepo().getPaymentMethodById(expense.getPaymentMethodId()));
            expense.setViolations(declareeRepo.getViolationRepo().getViolationsByExpenseId(expense.getExpenseId()));
            expense.setReport(declareeRepo.getReportRepo().getReportData(expense.getLocalReportId()));
            expense.setBill_vats(declareeRepo.getBillVatRepo().getBillVatData(expense.getExpenseLocalId()));
            expense.setCompensation(declareeRepo.getCompensationTypeRepo().getCompensationTypesData(expense.getCompensation_id()));
            expense.setTag1(declareeRepo.getTagsRepo().getTags(expense.getTagId()));
            expense.setTag2(declareeRepo.getTagsRepo().getTags(expense.getTag2Id()));
            expense.setTag3(declareeRepo.getTagsRepo().getTags(expense.getTag3Id()));
            expense.setCategory(declareeRepo.getCategoryRepo().getCategory(expense.getCategoryId()));
            expense.setLocations(declareeRepo.getLocationRepo().getAllExpenseLocation(expense.getExpenseLocalId()));
            expense.setResources(declareeRepo.getResourceRepo().getExpenseResources(expense.getExpenseLocalId()));
            if (expense.getMileageRateId() != null && expense.getMileageRateId() != 0L) {
                expense.setMileage_rate(declareeRepo.getMileageRateRepo().getMileageRateData(expense.getMileageRateId()));
            }
            if (expense.getCountryName()!=null){
                expense.setCountryName(expense.getCountryName().toLowerCase());
            }
        }

        return expense;
    }

    /**
     * Passes the delete flag to the DAO for the row with this server expense id, and logs the call
     * at error level under the "ExpenseRemove" tag.
     */
    public void markExpenseAsDeleted(long expenseId,long deleteFlag){
        Log.e("ExpenseRemove","markExpenseAsDeleted= expenseId "+expenseId );
        expenseDao.markExpenseAsDeleted(expenseId,deleteFlag);
    }

    /**
     * The same marking, keyed by local row id. It returns the DAO's result, which the other delete
     * methods do not.
     */
    public int  markExpenseAsDeletedWithLocalId(long expenseId,long deleteFlag){
        Log.e("ExpenseRemove","markExpenseAsDeletedWithLocalId= expenseLocalId "+expenseId );
        return expenseDao.markExpenseAsDeletedWithLocalId(expenseId,deleteFlag);
    }

    /**
     * Marks the row found by hash with the given delete flag.
     */
    public void deletedExpenseByHash(String hash, long deleteFlag) {
        Log.e("ExpenseRemove","deletedExpenseByHash= expenseHash "+hash );
        expenseDao.deletedExpenseByHash(hash,deleteFlag);
    }

    /*This method gets all expenses that need to be created and posted.*/
    public ArrayList<PostExpense> getAllExpenseToCreateForPost(long org_id, long user_id) {
        ArrayList<PostExpense> postExpenses = null;
        List<Expense> expenses = expenseDao.getAllExpenseToCreateForPost(org_id, user_id);

        if (expenses != null && expenses.size() > 0) {
            postExpenses = new ArrayList<>();
            for (Expense expense : expenses) {
                // An expense linked only to a local report gets that report's server id, if the
                // report repository has one yet.
                if (expense.getReportId() <= 0 && expense.getLocalReportId() > 0) {
                    long serverReportId = DeclareeRepo.getInstance().getReportRepo().getServerReportId(expense.getLocalReportId());
                    expense.setReportId(serverReportId);
                }
                if (expense.getRegioinId() > 0) {
                    expense.setRegion(declareeRepo.getPlaceRepo().getRegion(expense.getRegioinId()));
                }
                try {
                    // The amount is formatted with the currency. If formatting throws, the amount
                    // is left unchanged, so one bad value does not stop the batch.
                    double amount = ParseUtils.formatToDecimalValue(expense.getCurrency(), expense.getAmount());
                    expense.setAmount(amount);
                } catch (Exception e) {
                    e.printStackTrace();
                    expense.setAmount(expense.getAmount());
                }
                expense.setBill_vats(declareeRepo.getBillVatRepo().getBillVatData(expense.getExpenseLocalId()));

                expense.setLocations(declareeRepo.getLocationRepo().getAllExpenseLocation(expense.getExpenseLocalId()));
                expense.setField_values(declareeRepo.getCustomFieldValueRepo().getExpenseCustomFieldValue(expense.getExpenseLocalId()));
                // Only the resource ids are posted, and they are set only when the lookup returns
                // a list.
                ArrayList<Long> resource = declareeRepo.getResourceRepo().getResourcesId(expense.getExpenseLocalId());
                PostExpense postExpense = new PostExpense(expense);

                // a report id of -1 is posted as -1
                if (expense.getReportId() == -1 || expense.getLocalReportId() == -1) {
                    postExpense.setReport(-1L);
                }

                if (resource != null)
                    postExpense.setResources(resource);

                // The server report id is looked up a second time just before the skip check. For
                // example, local report 7 with server id 0: if getServerReportId(7) still returns
                // 0, the expense is not posted; if it returns 55, the report id becomes 55 and the
                // expense is kept.
                if (expense.getLocalReportId() > 0 && expense.getReportId() <= 0) {
                    expense.setReportId(declareeRepo.getReportRepo().getServerReportId(expense.getLocalReportId()));
                }
                // skip expenses whose report has no server id yet
                if (expense.getLocalReportId() > 0 && expense.getReportId() <= 0) {
                    continue;
                }
                postExpenses.add(postExpense);
            }
        }

        // Null when the DAO returned null or no rows; otherwise it can still be empty if every
        // expense was skipped.
        return postExpenses;
    }

    /*This method counts all expenses that need to be updated and posted.*/
    public Long getAllExpenseToUpdateForPostCount(long org_id,long user_id) {

        // Counts the rows that getAllExpenseToUpdateForPost would load for the same organization
        // and user.
        return expenseDao.getAllExpenseToUpdateForPostCount(org_id,user_id);
    }

    /**
     * Prepares expenses to update for posting in the same way as the create path. It has no -1
     * report handling and skips nothing, so every returned row becomes a PostExpense. The result
     * is null only when the DAO returns null, and empty for no rows.
     */
    public ArrayList<PostExpense> getAllExpenseToUpdateForPost(long org_id,long user_id) {
        ArrayList<PostExpense> postExpenses = null;
        ArrayList<Expense> expenses = (ArrayList<Expense>) expenseDao.getAllExpenseToUpdateForPost(org_id,user_id);
        if (expenses != null) {
            postExpenses = new ArrayList<>();
            for (Expense expense : expenses) {
                if (expense.getReportId() <= 0 && expense.getLocalReportId() > 0) {

                    long serverReportId = DeclareeRepo.getInstance().getReportRepo().getServerReportId(expense.getLocalReportId());
                    expense.setReportId(serverReportId);

                }

                if (expense.getRegioinId() > 0) {
                    expense.setRegion(declareeRepo.getPlaceRepo().getRegion(expense.getRegioinId()));
                }
                try {
                    double amount = ParseUtils.formatToDecimalValue(expense.getCurrency(), expense.getAmount());
                    expense.setAmount(amount);
                } catch (Exception e) {
                    e.printStackTrace();
                    expense.setAmount(expense.getAmount());
                }
                expense.setBill_vats(declareeRepo.getBillVatRepo().getBillVatData(expense.getExpenseLocalId()));
                expense.setLocations(declareeRepo.getLocationRepo().getAllExpenseLocation(expense.getExpenseLocalId()));
                expense.setField_values(declareeRepo.getCustomFieldValueRepo().getExpenseCustomFieldValue(expense.getExpenseLocalId()));
                ArrayList<Long> resource = declareeRepo.getResourceRepo().getResourcesId(expense.getExpenseLocalId());
                PostExpense postExpense = new PostExpense(expense);
                if (resource != null)
                    postExpense.setResources(resource);

                postExpenses.add(postExpense);
            }
        }
        return postExpenses;
    }

    /**
     * Counts expenses by server report id using the same DAO call as getExpenseCountOfReport, but
     * returns it as a long.
     */
    public long getReportExpensesCount(Long reportID) {
        return expenseDao.getExpenseReportCount(reportID);
    }

    /**
     * Passes both report ids to the DAO in one call, with no per-expense loop.
     */
    public void updateServerReportId(long server_locaReportId, long local_report_id) {
        expenseDao.updateServerReportId(server_locaReportId, local_report_id);
    }

    /*method update the local Report ID and server report id of expense*/
    public void updateReportIdAndSync(ArrayList<Long> expenseIds, long server_locaReportId, long local_report_id, int syncFlag) {
        if (expenseIds != null) {
            for (Long id : expenseIds) {
                if(!isAlreadyReportAdded(id, server_locaReportId, local_report_id)) {/*skips expenses already in this report*/
                    int updated=expenseDao.updateReportIdAndSync(id, server_locaReportId, local_report_id, syncFlag);
                    Log.e("ReportCall","=>expenseupdate="+updated+" reportId="+server_locaReportId+" localReportId="+local_report_id+" synStatus="+syncFlag);

                }
            }
        }
    }
    /**
     * True when the DAO finds the expense already holding both given report ids.
     */
    private boolean isAlreadyReportAdded(Long id, long server_locaReportId, long local_report_id) {
        return expenseDao.isAlreadyReportAdded(id,server_locaReportId,local_report_id)>0;
    }

    /**
     * Clears the report id on the expenses of the given local report.
     */
    public void clearLocalReportId(long localReportId) {
        Log.e("ExpenseRemove","clearLocalReportId= localReportId "+localReportId);
        expenseDao.clearReportId(localReportId);
    }

    /**
     * Sets both report ids to 0 with the given sync flag.
     */
    public int clearReportIdAndUpdate(long expenseLocalId,int syncFlag) {
        Log.e("ExpenseRemove","clearReportIdAndUpdate= serverExpenseId "+expenseLocalId);
        return expenseDao.clearReportIdAndUpdate(expenseLocalId,0L,0L,syncFlag);
    }
    /**
     * Resets both report ids to 0 through updateReportIdAndSync with a fixed sync flag of 2.
     */
    public int clearReportByExpenseLocalId(long expenseLocalId) {
        Log.e("ExpenseRemove","clearReportByExpenseLocalId= expenseLocalId "+expenseLocalId);
        return expenseDao.updateReportIdAndSync(expenseLocalId,0L,0L,2);
    }

    /**
     * Fills the child row of the given parent server id the same way the list loaders do, with a
     * state-only Report and no region, locations or resources. Returns null when there is no
     * child.
     */
    public Expense getChildExpenseByParentServerId(long serverId) {
        Expense expense = expenseDao.getChildExpenseByParentServerId(serverId);
        if (expense!=null){
            expense.setPayment_method(declareeRepo.getPaymentMethodRepo().getPaymentMethodById(expense.getPaymentMethodId()));
            expense.setViolations(declareeRepo.getViolationRepo().getViolationsByExpenseId(expense.getExpenseId()));
            expense.setReport(new Report(declareeRepo.getReportRepo().getReportState(expense.getReportId())));
            expense.setBill_vats(declareeRepo.getBillVatRepo().getBillVatData(expense.getExpenseLocalId()));
            expense.setCompensation(declareeRepo.getCompensationTypeRepo().getCompensationTypesData(expense.getCompensation_id()));
            expense.setTag1(declareeRepo.getTagsRepo().getTags(expense.getTagId()));
            expense.setTag2(declareeRepo.getTagsRepo().getTags(expense.getTag2Id()));
            expense.setTag3(declareeRepo.getTagsRepo().getTags(expense.getTag3Id()));
            expense.setCategory(declareeRepo.getCategoryRepo().getCategory(expense.getCategoryId()));
            if (expense.getMileageRateId() != null && expense.getMileageRateId() != 0L) {
                expense.setMileage_rate(declareeRepo.getMileageRateRepo().getMileageRateData(expense.getMileageRateId()));
            }
            if (expense.getCountryName()!=null){
                expense.setCountryName(expense.getCountryName().toLowerCase());
            }
        }

        return expense;
    }

    /**
     * Chooses the rows by tag level. Level 0 takes the already filled expenses that are not on a
     * report, and levels 1 to 3 filter by one, two or three tag ids. Any other level gives an
     * empty list. The result is never null.
     */
    public ArrayList<Expense> getExpenseByTagLevel(long from, long to, long tagId, long tag2Id, long tag3Id, long tag_level) {
        Log.d(TAG, "getExpenseByTagLevel: "+tagId +" -- "+tag2Id+" -- "+tag3Id+" -- "+tag_level);
        ArrayList<Expense> expenses=new ArrayList<>();
        ArrayList<Expense> expensej= new ArrayList<>();
        if (tag_level==0){
            expenses= declareeRepo.getExpenseRepo().getAllExpensesWithotReport(from,to);
        }else if (tag_level==1){
            expenses= new ArrayList<>(expenseDao.getAllTagOneLevelExpenses(from, to, tagId));
        }else if (tag_level==2){
            expenses= new ArrayList<>(expenseDao.getAllTagTwoLevelExpenses(from,to,tagId,tag2Id));
        }else if (tag_level==3){
            expenses= new ArrayList<>(expenseDao.getAllTagThreeLevelExpenses(from,to,tagId,tag2Id,tag3Id));

        }
        // Tag results get violations, payment method, bill VATs, compensation, tags and category,
        // but no report, mileage rate or country lowercasing. Level 0 rows are filled a second
        // time here.
        if (expenses != null && expenses.size() > 0) {
            for (Expense expense: expenses){
                expense.setViolations(declareeRepo.getViolationRepo().getViolationsByExpenseId(expense.getExpenseId()));
                PaymentMethod paymentMethod = declareeRepo.getPaymentMethodRepo().getPaymentMethodById(expense.getPaymentMethodId());
                expense.setPayment_method(paymentMethod);
                expense.setBill_vats(declareeRepo.getBillVatRepo().getBillVatData(expense.getExpenseLocalId()));
                expense.setCompensation(declareeRepo.getCompensationTypeRepo().getCompensationTypesData(expense.getCompensation_id()));
                expense.setTag1(declareeRepo.getTagsRepo().getTags(expense.getTagId()));
                expense.setTag2(declareeRepo.getTagsRepo().getTags(expense.getTag2Id()));
                expense.setTag3(declareeRepo.getTagsRepo().getTags(expense.getTag3Id()));
                expense.setCategory(declareeRepo.getCategoryRepo().getCategory(expense.getCategoryId()));
                expensej.add(expense);
            }
        }

        return expensej;
    }


    /**
     * Package-private. It returns the DAO's total amount for the given id.
     */
    double getAllReportAmount(long localId) {
        return expenseDao.getAllReportAmount(localId);
    }

    /**
     * Passes through to the DAO's clear-table call and returns its result.
     */
    public int clearExpenseTable(){
        return expenseDao.clearExpenseTable();
    }

    /**
     * Sets a state value on the expense found by hash and returns the DAO's result.
     */
    public int setState(String hash, int state){
       return expenseDao.setState(hash,state);
    }

    /**
     * Passes the hash and flag to the DAO's payment method removal.
     */
    public int removePaymentMethod(String hash, int flag){
        return expenseDao.removePaymentMethod(hash,flag);
    }
    /**
     * Looks up the local id by hash, then fills the expense in full through getExpense.
     */
    public Expense getExpenseByHash(String expenseHas) {
        long expenseLocalId =expenseDao.getExpenseLocalIdByHash(expenseHas);
        return getExpense(expenseLocalId);
    }
    /**
     * This and the next three methods pass a local row id, a flag and a string expense id through
     * to the matching DAO update.
     */
    public int updateTag1(long expenseLocalId, int flag, String expenseId) {
        return expenseDao.updateTag1(expenseLocalId,flag,expenseId);
    }
    public int updateTag2(long expenseLocalId, int flag, String expenseId) {
        return expenseDao.updateTag2(expenseLocalId,flag,expenseId);
    }
    public int updateTag3(long expenseLocalId, int flag, String expenseId) {
        return expenseDao.updateTag3(expenseLocalId,flag,expenseId);
    }
    public int updateCategoryId(long expenseLocalId, int flag, String expenseId) {
        return expenseDao.updateCategoryId(expenseLocalId,flag,expenseId);
    }

    /**
     * Updates the country on the row found by hash, with the given flag.
     */
    public int updateCountry(String hash, int flag, String country) {
        return expenseDao.updateCountry(hash,flag,country);
    }

    /**
     * Passes the hash to the DAO's invalid-amount update.
     */
    public int updateExpenseInvalidAmount(String hash) {
        return expenseDao.updateExpenseInvalidAmount(hash);
    }
    /**
     * Loads every expense in the range and keeps only those whose payment method resolves to the
     * given id. For example, with paymentMethodId 4, an expense storing method 4 is kept, while
     * one storing 0 whose lookup returns null is dropped. Kept rows get violations, payment
     * method, bill VATs, compensation, tags and category.
     */
    public ArrayList<Expense> getExpenseWithSamePaymentMethods(long from, long to, long paymentMethodId){
        ArrayList<Expense> expenses=new ArrayList<>();
        ArrayList<Expense> expensej= new ArrayList<>();
        expenses= new ArrayList<>(expenseDao.getAllExpenses(from,to));
        if (expenses != null && expenses.size() > 0) {
            for (Expense expense: expenses){
                    PaymentMethod paymentMethod = declareeRepo.getPaymentMethodRepo().getPaymentMethodById(expense.getPaymentMethodId());
                    if (paymentMethod != null && paymentMethod.getId().equals(paymentMethodId)){
                        expense.setViolations(declareeRepo.getViolationRepo().getViolationsByExpenseId(expense.getExpenseId()));

                        expense.setPayment_method(paymentMethod);
                        expense.setBill_vats(declareeRepo.getBillVatRepo().getBillVatData(expense.getExpenseLocalId()));
                        expense.setCompensation(declareeRepo.getCompensationTypeRepo().getCompensationTypesData(expense.getCompensation_id()));
                        expense.setTag1(declareeRepo.getTagsRepo().getTags(expense.getTagId()));
                        expense.setTag2(declareeRepo.getTagsRepo().getTags(expense.getTag2Id()));
                        expense.setTag3(declareeRepo.getTagsRepo().getTags(expense.getTag3Id()));
                        expense.setCategory(declareeRepo.getCategoryRepo().getCategory(expense.getCategoryId()));
                        expensej.add(expense);
                    }
            }
        }
        return expensej;
    }

    /**
     * Works like getExpenseWithSamePaymentMethods, but also keeps expenses whose payment method
     * lookup returns null. With paymentMethodId 4, rows with method 4 or none are kept, and rows
     * with any other resolved method are dropped.
     */
    public ArrayList<Expense> getExpenseWithOrWithoutPaymentMethods(long from, long to, long paymentMethodId){
        ArrayList<Expense> expenses=new ArrayList<>();
        ArrayList<Expense> expensej= new ArrayList<>();
        expenses= new ArrayList<>(expenseDao.getAllExpenses(from,to));
        if (expenses != null && expenses.size() > 0) {
            for (Expense expense: expenses){
                PaymentMethod paymentMethod = declareeRepo.getPaymentMethodRepo().getPaymentMethodById(expense.getPaymentMethodId());
                if ((paymentMethod != null && paymentMethod.getId().equals(paymentMethodId))||paymentMethod==null){
                    expense.setViolations(declareeRepo.getViolationRepo().getViolationsByExpenseId(expense.getExpenseId()));

                    expense.setPayment_method(paymentMethod);
                    expense.setBill_vats(declareeRepo.getBillVatRepo().getBillVatData(expense.getExpenseLocalId()));
                    expense.setCompensation(declareeRepo.getCompensationTypeRepo().getCompensationTypesData(expense.getCompensation_id()));
                    expense.setTag1(declareeRepo.getTagsRepo().getTags(expense.getTagId()));
                    expense.setTag2(declareeRepo.getTagsRepo().getTags(expense.getTag2Id()));
                    expense.setTag3(declareeRepo.getTagsRepo().getTags(expense.getTag3Id()));
                    expense.setCategory(declareeRepo.getCategoryRepo().getCategory(expense.getCategoryId()));
                    expensej.add(expense);
                }
            }
        }
        return expensej;
    }

    /**
     * Treats each Long as a local row id and returns the raw rows with no linked objects loaded.
     * Ids with no row are skipped, and a null list returns an empty list.
     */
    public ArrayList<Expense> readExpenseList(List<Long> hashList) {
        ArrayList<Expense> expenseArrayList = new ArrayList<>();
        if (hashList != null) {
            for (Long id : hashList) {
                Expense expense = expenseDao.getExpense(id);
                if (expense != null) {
                    expenseArrayList.add(expense);
                }
            }
        }
        return expenseArrayList;
    }
}
