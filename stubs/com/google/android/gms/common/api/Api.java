// Stand-in for com.google.android.gms.common.api.Api (Play services base): names an API a client adds.
package com.google.android.gms.common.api;

public final class Api<O> {
    public Api() {}
}
