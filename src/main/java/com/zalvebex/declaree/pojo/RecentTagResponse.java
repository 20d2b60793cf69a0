/*
 * Wraps a list of Tags behind a getter only; the list is null unless it is set reflectively.
 */
package com.zalvebex.declaree.pojo;

import java.util.ArrayList;

public class RecentTagResponse {
    private ArrayList<Tags> tags;

    public ArrayList<Tags> getTags() {
        return tags;
    }
}
