/*
 * Wraps one AdvanceForPost so that Gson writes it under the key "advance", even though the Java
 * field is named advances.
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostAdvance {
    @SerializedName("advance")
    @Expose
    AdvanceForPost advances;

    public AdvanceForPost getAdvances() {
        return advances;
    }

    public void setAdvances(AdvanceForPost advances) {
        this.advances = advances;
    }
}
