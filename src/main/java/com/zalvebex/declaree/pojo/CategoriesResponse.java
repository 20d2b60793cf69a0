/*
 * Wraps a response's list of categories. It has only a getter, which returns the held list, and
 * that list stays null unless something assigns the field reflectively.
 */
package com.zalvebex.declaree.pojo;

import java.util.ArrayList;

public class CategoriesResponse {
    private ArrayList<Categories> categories;

    public ArrayList<Categories> getCategories() {
        return categories;
    }
}
