/*
 * Holds one group of bill photos with its sender, date and note as plain fields behind getters and
 * setters. It is the element type of the photo_groups list in StageBillsBean.
 */
package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

import java.util.ArrayList;

/**
 * One submission of bill photos: who sent it, when, its note and its photos (null until set).
 */
public class OneSubmitEntity implements JsonBean {
    private String create_by;
    private String create_date;
    private String comment;
    /**
     * Elements are BillsPhotosEntity. The setter stores the given list by reference and does not
     * copy it.
     */
    private ArrayList<BillsPhotosEntity> photos;

    public String getCreate_by() {
        return create_by;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public ArrayList<BillsPhotosEntity> getPhotos() {
        return photos;
    }

    public void setPhotos(ArrayList<BillsPhotosEntity> photos) {
        this.photos = photos;
    }
}
