/*
 * Holds one payment method as read from and written to JSON with Gson, along with some state kept
 * only on the device. The getters for id, orgID, type, the two category IDs, enabled and isPulled
 * turn a missing value into 0 or false, so callers and isBusiness never see null for those.
 * Issuer, assign_to, name, code, users and the Categories objects are returned as stored. The
 * class is Serializable, so a whole instance can be written with Java serialization.
 */
package com.zalvebex.declaree.pojo;

import com.zalvebex.declaree.util.Constants;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PaymentMethod implements Serializable {

    private Long id;
    private String name;
    private Boolean enabled;
    private String code;
    private Integer type;
    /**
     * The Long category IDs here and the Categories objects below are independent fields; setting
     * one does not update the other.
     */
    private Long categoryExpenditureCash;
    private Long categoryExpenditurePrivate;

    private Boolean isPulled;
    private String epochTime;
    /**
     * Being transient keeps orgID out of Java serialization and, under Gson's default settings,
     * out of JSON too, so it has to be set locally through setOrgID.
     */
    private transient Long orgID;

    private Integer assign_to;

    private Integer issuer;

    @SerializedName("category_expenditure_cash")
    private Categories category_expenditure_cash;

    @SerializedName("category_expenditure_private")
    private Categories category_expenditure_private;

    private ArrayList<Long> users;

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this object.
     */
    public ArrayList<Long> getUsers() {
        return users;
    }

    public void setUsers(ArrayList<Long> users) {
        this.users = users;
    }

    /**
     * Null becomes 0, so a method built without setOrgID reports org 0.
     */
    public Long getOrgID() {
        if(orgID==null){
            return Long.valueOf(0);
        }
        return orgID;
    }

    public void setOrgID(Long orgID) {
        this.orgID = orgID;
    }

    public String getEpochTime() {
        return epochTime;
    }

    public void setEpochTime(String epochTime) {
        this.epochTime = epochTime;
    }

    /**
     * Null is read as false, so a freshly parsed method counts as not pulled until setPulled(true)
     * is called.
     */
    public Boolean isPulled() {
        if(isPulled == null){
            return false;
        }
        return isPulled;
    }

    public void setPulled(Boolean pulled) {
        isPulled = pulled;
    }

    public Long getId() {
        if(id == null){
            return Long.valueOf(0);
        }
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCategoryExpenditureCash() {
        if(categoryExpenditureCash == null){
            return Long.valueOf(0);
        }
        return categoryExpenditureCash;
    }

    public void setCategoryExpenditureCash(Long categoryExpenditureCash) {
        this.categoryExpenditureCash = categoryExpenditureCash;
    }

    public Long getCategoryExpenditurePrivate() {
        if(categoryExpenditurePrivate == null){
            return Long.valueOf(0);
        }
        return categoryExpenditurePrivate;
    }

    public void setCategoryExpenditurePrivate(Long categoryExpenditurePrivate) {
        this.categoryExpenditurePrivate = categoryExpenditurePrivate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean isEnabled() {
        if(enabled==null){
            return false;
        }
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns 0 for an unset type; isBusiness relies on this so its comparisons never unbox null.
     */
    public Integer getType() {
        if(type==null){
            return 0;
        }
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Categories getCategory_expenditure_cash() {
        return category_expenditure_cash;
    }

    public void setCategory_expenditure_cash(Categories category_expenditure_cash) {
        this.category_expenditure_cash = category_expenditure_cash;
    }

    public Categories getCategory_expenditure_private() {
        return category_expenditure_private;
    }

    public void setCategory_expenditure_private(Categories category_expenditure_private) {
        this.category_expenditure_private = category_expenditure_private;
    }

    /**
     * True when the type matches one of the three card constants; an unset type takes part in the
     * comparison as 0.
     */
    public boolean isBusiness(){
        if (getType() == Constants.TYPE_DEBIT_CARD || getType()==Constants.TYPE_BUSINESS_CREDIT_CARD ||  getType()==Constants.TYPE_CORPORATE_CREDIT_CARD) {
            return true;
        }
        return false;
    }

    public boolean isBunqIssuer(){
        if(getIssuer() == Constants.PAYMENT_METHOD_ISSUER){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Unlike getType, returns the issuer exactly as stored, null included.
     */
    public Integer getIssuer() {
        return issuer;
    }

    public void setIssuer(Integer issuer) {
        this.issuer = issuer;
    }

    public Integer getAssign_to() {
        return assign_to;
    }

    public void setAssign_to(Integer assign_to) {
        this.assign_to = assign_to;
    }
}
