/*
 * Pairs a mobile number with a password, both set once in the constructor.
 */
package com.talsavel.youzy.jg01.Entity.Body;

public class RegisterBody {

    private String Mobile;
    private String Password;

    public RegisterBody(String Mobile, String Password) {
        this.Mobile = Mobile;
        this.Password = Password;
    }
}
