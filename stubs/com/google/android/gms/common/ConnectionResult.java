// Stand-in for com.google.android.gms.common.ConnectionResult (Play services base).
package com.google.android.gms.common;

/**
 * It carries no error code or resolution here, unlike Play services, where it reports why a
 * connection failed.
 */
public final class ConnectionResult {
}
