/*
 * Pairs a username and a password set in the constructor; no getters read them back.
 */
package com.talsavel.youzy.jg01.Entity.Body;

public class LoginDto {

    private String Username;
    private String Password;

    public LoginDto(String Username, String Password) {
        this.Username = Username;
        this.Password = Password;
    }
}
