/*
 * Carries an Android Bundle alongside a PostExpenseList. Both references are stored as given, so
 * later changes to either object show through the getters.
 */
package com.zalvebex.declaree.SyncService.ErrorEventBus;

import android.os.Bundle;

import com.zalvebex.declaree.pojo.PostExpenseList;

public class PostNewExpenseError {
    Bundle bundle;
    PostExpenseList errorExpense;

    public PostNewExpenseError(Bundle bundle, PostExpenseList errorExpense) {
        this.bundle = bundle;
        this.errorExpense = errorExpense;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public PostExpenseList getErrorExpense() {
        return errorExpense;
    }
}
