// Stand-in for com.google.android.gms.common.internal.Objects (Play services basement).
package com.google.android.gms.common.internal;

import java.util.Arrays;

public final class Objects {
    private Objects() {}

    public static boolean equal(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }

    public static int hashCode(Object... objects) {
        return Arrays.hashCode(objects);
    }
}
