package com.mireno.game.home.http.bean;

/**
 * Simple string key and value pair. Neither field is checked for null.
 */
public class NameValue {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
