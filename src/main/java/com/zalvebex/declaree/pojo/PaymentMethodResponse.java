/*
 * Gson target for a response that lists payment methods under the key "paymentmethods"; the list
 * stays null when that key is absent.
 */
package com.zalvebex.declaree.pojo;

import java.util.ArrayList;

public class PaymentMethodResponse {
    private ArrayList<PaymentMethod> paymentmethods;

    public ArrayList<PaymentMethod> getPaymentmethods() {
        return paymentmethods;
    }

    public void setPaymentmethods(ArrayList<PaymentMethod> paymentmethods) {
        this.paymentmethods = paymentmethods;
    }
}
