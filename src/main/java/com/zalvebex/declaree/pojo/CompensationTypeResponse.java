/*
 * Wraps a compensation_types list, exposed under the camel-case name getCompensationTypes. No
 * constructor or setter assigns the list, so it is null unless something fills it reflectively.
 */
package com.zalvebex.declaree.pojo;

import java.util.ArrayList;

public class CompensationTypeResponse {
    private ArrayList<CompensationType> compensation_types;

    public ArrayList<CompensationType> getCompensationTypes() {
        return compensation_types;
    }
}
