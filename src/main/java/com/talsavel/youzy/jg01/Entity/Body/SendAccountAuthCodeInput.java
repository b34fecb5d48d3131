/*
 * Wraps one mobile number string that is set only in the constructor.
 */
package com.talsavel.youzy.jg01.Entity.Body;

public class SendAccountAuthCodeInput {

    private String Mobile;

    public SendAccountAuthCodeInput(String Mobile) {
        this.Mobile = Mobile;
    }
}
