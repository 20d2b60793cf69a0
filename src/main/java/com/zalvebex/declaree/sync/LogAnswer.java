/*
 * Sends one analytics event through Utils.logStringEvent, saying whether an expense, mileage or
 * compensation claim was created or updated.
 */
package com.zalvebex.declaree.sync;

import com.zalvebex.declaree.util.Utils;

public class LogAnswer {

    /**
     * claimType 0, 1 and 2 select the Expense, Mileage and Compensation event names, and any other
     * value logs nothing. An isModify of exactly 1 logs a Created event and every other value logs
     * an Updated one. For example, claimType 1 with isModify 0 logs Updated_Mileage.
     */
    public static void logExpenseAnswers(int claimType, int isModify) { //used one common method for all three types

        switch (claimType) {
            case 0: {
                if (isModify == 1) {
                    Utils.logStringEvent("Created_Expense", "ExpenseType", "Created");
                } else {
                    Utils.logStringEvent("Updated_Expense", "ExpenseType", "Updated");
                }
                break;
            }
            case 1: {
                if (isModify == 1) {
                    Utils.logStringEvent("Created_Mileage", "ExpenseType", "Created");
                } else {
                    Utils.logStringEvent("Updated_Mileage", "ExpenseType", "Updated");
                }
                break;
            }
            case 2: {
                if (isModify == 1) {
                    Utils.logStringEvent("Created_Compensation", "ExpenseType", "Created");
                } else {
                    Utils.logStringEvent("Updated_Compensation", "ExpenseType", "Updated");
                }
                break;
            }
        }
    }
}
