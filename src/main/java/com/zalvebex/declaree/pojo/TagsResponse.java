/*
 * Wraps a list of Tags under the field tag; only a getter is declared.
 */
package com.zalvebex.declaree.pojo;

import java.util.ArrayList;

public class TagsResponse {
    private ArrayList<Tags> tag;

    public ArrayList<Tags> getTag() {
        return tag;
    }
}
