/*
 * Describes one image for display: a label, subtitle and description around an Android Uri that
 * locates it. It only stores what the setters put in and returns it.
 */
package app.bean;

import android.net.Uri;

/**
 * 图片类型
 */
public class ImageBean {

    private String label;

    /**
     * An android.net.Uri rather than a String, so callers pass an already parsed reference.
     */
    private Uri uri;

    private String subtitle;

    private String description;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
