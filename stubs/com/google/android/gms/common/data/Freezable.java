// Stand-in for com.google.android.gms.common.data.Freezable (Play services base).
package com.google.android.gms.common.data;

/**
 * It declares no methods here; the library's interface has freeze and isDataValid.
 */
public interface Freezable<T> {
}
