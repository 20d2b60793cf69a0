/*
 * Declares the expense storage operations the app relies on: insert, update, delete and
 * mark-as-deleted of Expense records, lookups that move between local ids, server ids and hashes,
 * and report-scoped queries. The report-scoped queries filter by one, two or three tag levels, by
 * reported, submitted or unsubmitted status, and by the expenses still to create or update on the
 * server. Most write methods return an int or long result, while clearReportId and
 * updateServerReportId return nothing.
 */
package com.zalvebex.declaree.db_room.dao;

import com.zalvebex.declaree.pojo.Expense;

import java.util.List;

public interface ExpenseDao {
    long insertExpenses(Expense expenses);

    List<Expense> getExpenses();

    int clearExpenseTable();

    public int deleteExpense(Expense expense);

    List<Expense> getAllExpenses(long reportId, long userId);

    void clearReportId(long reportId);

    List<Expense> getAllReportExpenses(long reportId);

    double getAllReportAmount(long reportId);

    List<Expense> getAllReportExpensesForPost(long reportId);

    List<Expense> getAllTagOneLevelExpenses(long tag1, long userId, long reportId);

    List<Expense> getAllExpenseToCreateForPost(long userId, long reportId);

    List<Expense> getAllExpenseToUpdateForPost(long userId, long reportId);

    /**
     * The boxed Long return type allows null, and unboxing a null into a long throws
     * NullPointerException.
     */
    Long getAllExpenseToUpdateForPostCount(long userId, long reportId);

    List<Expense> getUnReportedExpenses(long userId, long reportId);

    List<Expense> getWithoutReportExpenses(long userId, long reportId);

    List<Expense> getUnsubmittedExpenses(long userId, long reportId);

    List<Expense> getSubmittedExpenses(long userId, long reportId);

    List<Expense> getAllTagTwoLevelExpenses(long tag1, long tag2, long userId, long reportId);

    List<Expense> getAllTagThreeLevelExpenses(long tag1, long tag2, long tag3, long userId, long reportId);

    List<Expense> getAllReportExpensesNoViolationAllowance(long reportId);

    List<Expense> getAllExpensesNoReport(long userId, long orgId);

    public int updateExpense(Expense expenses);

    public int markExpenseAsDeleted(long expenseId, long userId);

    public int markExpenseAsDeletedWithLocalId(long expenseId, long userId);

    long getExpenseLocalIdByHash(String hash);

    public List<String> getExpenseHashes(long reportId);

    List<Long> getExpenseIds(long reportId);

    List<Expense> getAllReportExpensesByLocalId(long reportId);

    List<Expense> getAllReportExpensesByLocalIdLive(long reportId);

    List<Expense> getAllReportExpensesByServerId(long reportId);

    List<Expense> getAllReportExpensesByServerIdLive(long reportId);

    long getLocalId(long expenseId);

    long getLocalIdByHash(String expenseId);

    long getExpenseServerId(long localId);

    void updateServerReportId(long reportId, long expenseId);

    public int clearReportIdAndUpdate(long expenseId, long localReportIde, long reportId, int definedBy);

    /**
     * This overload selects the expense by a String hash. The overload below takes three longs,
     * and Java picks between them by argument types.
     */
    int updateExpenseReportId(String hash, long reportID, long localReportId);

    int updateExpenseReportId(long reportId, long localReportId, long localExpenseId);

    int updateReportIdAndSync(long localId, long reportId, long localReportId, int definedBy);

    int updateReportId(long reportId, long definedBy, long localReportId);

    Expense getExpense(long LocalId);

    Expense getExpenseByServerId(long LocalId);

    int setState(String expenseHash, int state);

    int updateCountry(String expenseHash, int state, String name);

    int updateCategoryId(long localId, int catId, String catName);

    int updateTag1(long localId, int catId, String cat);

    int updateTag2(long localId, int catId, String catName);

    int updateTag3(long localId, int catId, String catName);

    /**
     * reportId is a boxed Long, so callers may pass null here, unlike most other report-id
     * parameters in this interface.
     */
    int getExpenseReportCount(Long reportId);

    int deletedExpenseByHash(String hash, long userid);

    int updateExpenseInvalidAmount(String state);

    int removePaymentMethod(String replaceWith, int paymentMethod);

    /**
     * isPresent is overloaded. A call with a single long resolves to the int version below, and a
     * call with a Long and a String resolves to this long version.
     */
    long isPresent(Long serverId, String hash);

    int isPresent(long localId);

    int isAlreadyReportAdded(Long reportId, long expenseHash, long oldUserId);

    Expense getChildExpenseByParentServerId(long expenseId);

    public int updateErrorExpenses(long localId, int isError, boolean hasError);
}
