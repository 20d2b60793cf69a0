/*
 * Flattens a BillVats into its vat id, amount and base amount for posting; a null billVats throws
 * NullPointerException.
 */
package com.zalvebex.declaree.pojo;

public class PostBillVat {
    private Long vat;
    private Double amount;
    private Double base_amount;

    public PostBillVat(BillVats billVats) {
        vat = billVats.getVatsVatId();
        amount = billVats.getAmount();
        base_amount = billVats.getBase_amount();
    }
}
