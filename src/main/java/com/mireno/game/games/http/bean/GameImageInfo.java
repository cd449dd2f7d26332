/*
 * Serializable holder for one banner as the server sends it, so it can travel as a single Intent
 * or Bundle extra. Fields are set and read through plain accessors, and an unset string reads as
 * null.
 */
package com.mireno.game.games.http.bean;

import java.io.Serializable;

/**
 * One banner of the game city: picture, link and title.
 */
public class GameImageInfo implements Serializable {

    private String banner_picture;
    private String url;
    private String title;
    private int is_login;

    public String getBanner_picture() {
        return banner_picture;
    }

    public void setBanner_picture(String banner_picture) {
        this.banner_picture = banner_picture;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIs_login(int is_login) {
        this.is_login = is_login;
    }
}
