// Stand-in for com.google.android.gms.common.GooglePlayServicesRepairableException (Play services base).
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
    /**
     * No instance can be made outside this class, unlike Play services, whose public constructor
     * takes a status code, a message and an intent.
     */
    private GooglePlayServicesRepairableException() {}
}
