/*
 * Same wrapper as PostJourney but for PostWebJourneyNT; both use the key "journey", so the two
 * bodies differ only in the inner object.
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostJourneyNT {

    @SerializedName("journey")
    @Expose
    PostWebJourneyNT postWebJourney;

    public PostWebJourneyNT getPostWebJourney() {
        return postWebJourney;
    }

    public void setPostWebJourney(PostWebJourneyNT postWebJourney) {
        this.postWebJourney = postWebJourney;
    }
}
