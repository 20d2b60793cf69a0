/*
 * Signals that organization data has been read from the local database.
 */
package com.zalvebex.declaree.interfaces;

public interface OrgDataLoadingCompleted {
    void orgDataLoadedFromDB();
}
