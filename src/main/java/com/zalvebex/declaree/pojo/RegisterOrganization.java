/*
 * Holds only a name, fixed by the constructor, with no getter or setter.
 */
package com.zalvebex.declaree.pojo;

public class RegisterOrganization {
    String name;

    public RegisterOrganization(String name) {
        this.name = name;
    }
}
