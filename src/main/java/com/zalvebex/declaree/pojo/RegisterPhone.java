/*
 * Wraps a Phone in a field named phone; the class is write-only and is read by reflective
 * serialization.
 */
package com.zalvebex.declaree.pojo;

public class RegisterPhone {
    private Phone phone;

    public void setPhone(Phone phone) {
        this.phone = phone;
    }
}
