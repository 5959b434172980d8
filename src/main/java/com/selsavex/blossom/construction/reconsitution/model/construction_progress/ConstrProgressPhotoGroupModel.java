/*
 * Represents one named, dated group of photo-with-comment entries, plus an int flag that decides
 * whether a button is shown. isShowBtn reads the flag, and the remaining accessors only store and
 * return JSON values.
 */
package com.selsavex.blossom.construction.reconsitution.model.construction_progress;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class ConstrProgressPhotoGroupModel implements Serializable {

    @JSONField(name = "show_name")
    private String mShowName;
    @JSONField(name = "show_date")
    private String mShowDate;
    /**
     * isShowBtn treats only 1 as shown; any other value, including the default 0, hides the
     * button.
     */
    @JSONField(name = "show_button")
    private int mShowButton;
    /**
     * Keyed as photos_with_comment, so the JSON name differs from the field and accessor names.
     */
    @JSONField(name = "photos_with_comment")
    private List<ConstrProgressPhoto> photos;

    public List<ConstrProgressPhoto> getPhotos() {
        return photos;
    }

    public void setPhotos(List<ConstrProgressPhoto> photos) {
        this.photos = photos;
    }

    public String getShowDate() {
        return mShowDate;
    }

    public void setShowDate(String mShowDate) {
        this.mShowDate = mShowDate;
    }

    public String getShowName() {
        return mShowName;
    }

    public void setShowName(String mShowName) {
        this.mShowName = mShowName;
    }

    public int getShowButton() {
        return mShowButton;
    }

    public void setShowButton(int mShowButton) {
        this.mShowButton = mShowButton;
    }

    public boolean isShowBtn() {
        return getShowButton()==1;
    }
}
