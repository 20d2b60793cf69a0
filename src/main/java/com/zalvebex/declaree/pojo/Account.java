/*
 * Holds sign-up data for a new account: email, plain password, first and last name, and the
 * organization to register. Only email and password have getters; the other fields can be set but
 * are not read by any code in this class.
 */
package com.zalvebex.declaree.pojo;

public class Account {
    private String email;
    private String plainPassword;
    private String firstName;
    private String lastName;
    private RegisterOrganization registerOrganization;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPlainPassword() {
        return plainPassword;
    }

    public void setPlainPassword(String plainPassword) {
        this.plainPassword = plainPassword;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setRegisterOrganization(RegisterOrganization registerOrganization) {
        this.registerOrganization = registerOrganization;
    }
}
