/*
 * Wraps an Account under the key "account"; the account is set once in the constructor and has no
 * setter.
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.SerializedName;

public class PostRegistrerNewOrg {
    public PostRegistrerNewOrg(Account account) {
        this.account = account;
    }

    @SerializedName("account")
    Account account;

    public Account getAccount() {
        return account;
    }
}
