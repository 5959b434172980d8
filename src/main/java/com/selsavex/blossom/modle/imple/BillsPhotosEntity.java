/*
 * Plain data holder for one bill photo: its id, image address, category name and whether it may be
 * deleted, each with a getter and setter.
 */
package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

/**
 * One photo of a bill group. name holds the bill category the photo was uploaded under.
 */
public class BillsPhotosEntity implements JsonBean {
    private String photo_id;
    private String url;
    private String name;
    /**
     * Keeps Java's default of false until a value is set.
     */
    private boolean can_delete;

    public String getPhoto_id() {
        return photo_id;
    }

    public void setPhoto_id(String photo_id) {
        this.photo_id = photo_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCan_delete() {
        return can_delete;
    }

    public void setCan_delete(boolean can_delete) {
        this.can_delete = can_delete;
    }
}
