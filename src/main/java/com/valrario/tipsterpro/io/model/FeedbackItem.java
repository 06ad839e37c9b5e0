/*
 * Mutable string key and value pair, both set by the constructor and public for direct change.
 */
package com.valrario.tipsterpro.io.model;

public class FeedbackItem {

    public String key;
    public String value;

    public FeedbackItem(String key, String value) {
        this.key = key;
        this.value = value;
    }

}
