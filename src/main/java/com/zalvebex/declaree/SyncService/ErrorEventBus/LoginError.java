/*
 * Holds a Retrofit Response with no body type and a LoginPojo. The no-argument constructor leaves
 * both null, so readers of either getter must handle that case.
 */
package com.zalvebex.declaree.SyncService.ErrorEventBus;

import com.zalvebex.declaree.pojo.LoginPojo;

import retrofit2.Response;

public class LoginError {
    Response<Void> response =null;
    LoginPojo login ;

    public LoginError() {}

    public LoginError(Response<Void> response, LoginPojo login) {
        this.response = response;
        this.login = login;
    }

    public Response<Void> getResponse() {
        return response;
    }

    public LoginPojo getLogin() {
        return login;
    }
}
