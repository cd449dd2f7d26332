package com.mireno.game.home.http.bean;

/**
 * Holds one string; text stays null until setText is called.
 */
public class TextBean {

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
