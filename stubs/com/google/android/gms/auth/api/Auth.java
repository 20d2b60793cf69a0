// Stand-in for com.google.android.gms.auth.api.Auth (Play services auth).
package com.google.android.gms.auth.api;

import com.google.android.gms.common.api.Api;

public final class Auth {
    public static final Api<?> GOOGLE_SIGN_IN_API = new Api<>();
}
