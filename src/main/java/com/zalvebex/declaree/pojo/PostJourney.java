/*
 * Wraps a PostWebJourney so that Gson writes it under the key "journey", giving a body of the form
 * {"journey": {...}}.
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostJourney {

    @SerializedName("journey")
    @Expose
    PostWebJourney postWebJourney;

    public PostWebJourney getPostWebJourney() {
        return postWebJourney;
    }

    public void setPostWebJourney(PostWebJourney postWebJourney) {
        this.postWebJourney = postWebJourney;
    }
}
