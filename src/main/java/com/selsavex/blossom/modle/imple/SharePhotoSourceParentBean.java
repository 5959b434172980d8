/*
 * Wraps the project's photo tree in the single project_photos field, which stays null until set.
 */
package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

public class SharePhotoSourceParentBean implements JsonBean {
    private SharePhotoSourceBean project_photos;

    public SharePhotoSourceBean getProject_photos() {
        return project_photos;
    }

    public void setProject_photos(SharePhotoSourceBean project_photos) {
        this.project_photos = project_photos;
    }
}
