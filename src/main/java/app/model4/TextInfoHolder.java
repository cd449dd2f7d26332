/*
 * Carries a title, a subtitle and a count from a response.
 */
package app.model4;

import netmodel.BaseResponse;

public class TextInfoHolder extends BaseResponse {

    /**
     * These fields are public as well as having setters, so direct writes and setter calls change
     * the same state.
     */
    public String title;
    public String subtitle;
    public int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
