package com.mireno.game.home.http.bean;

/**
 * 促销信息
 */
public class PromoInfo {

    /**
     * Title and content are stored as given and never checked, and so are the start and end times.
     */
    private String title;
    private String content;
    /*促销开始时间*/
    private String startTime;
    /*促销过期时间*/
    private String endTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
