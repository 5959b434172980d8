/*
 * Holds a status code and the three strings of a created share link. Each value is stored and
 * returned as given.
 */
package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

/**
 * Share link made for the chosen photos: page title, page url and thumbnail url.
 */
public class ShareReturnBean implements JsonBean {
    /**
     * A primitive int, so an unset status reads as 0 and cannot be told apart from a real 0.
     */
    private int status;
    private String title;
    private String url;
    private String photo;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
