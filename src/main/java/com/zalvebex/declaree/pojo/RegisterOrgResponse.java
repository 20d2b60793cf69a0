/*
 * Reads Status_Code from a response; the value stays 0 when the key is absent.
 */
package com.zalvebex.declaree.pojo;

public class RegisterOrgResponse {

    private int Status_Code;

    public int getStatus_Code() {
        return Status_Code;
    }
}
