/*
 * Immutable holder of the signed-in user's code, created by MainActivity after a successful login.
 */
package com.zendenex.datingapp.bean;

public class UserBean {
    private final String usercode;

    public UserBean(String usercode) {
        this.usercode = usercode;
    }

    public String getUsercode() {
        return usercode;
    }
}
