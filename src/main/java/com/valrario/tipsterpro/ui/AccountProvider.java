/*
 * Lists account providers, each paired with a fixed lowercase string that getName() returns.
 */
package com.valrario.tipsterpro.ui;

public enum AccountProvider {
    GOOGLE("google"),
    FACEBOOK("facebook"),
    TWITTER("twitter"),
    VALRARIO("valrario");

    private String mName;

    AccountProvider(String name) {
        this.mName = name;
    }

    public String getName() {
        return this.mName;
    }
}
