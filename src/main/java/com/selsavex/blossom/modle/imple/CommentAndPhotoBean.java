/*
 * Data holder for one comment entry: the author name, the creation date, the comment text and two
 * independent photo lists. The nested PhotoEnity describes one photo in project_photos, with its
 * id, delete flag and address. Both lists are concrete ArrayLists and stay null until set.
 */
package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

import java.util.ArrayList;

/**
 * One comment with its photos. photos holds plain urls; project_photos holds the photos that may
 * be deleted, each with its id.
 */
public class CommentAndPhotoBean implements JsonBean {
    private String userName;
    /**
     * The date is kept as text; nothing here parses or checks its format.
     */
    private String createDate;
    private String comment;
    private ArrayList<String> photos;
    /**
     * Separate from photos: an entry may fill either list, both, or neither.
     */
    private ArrayList<PhotoEnity> project_photos;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public ArrayList<String> getPhotos() {
        return photos;
    }

    public void setPhotos(ArrayList<String> photos) {
        this.photos = photos;
    }

    public ArrayList<PhotoEnity> getProject_photos() {
        return project_photos;
    }

    public void setProject_photos(ArrayList<PhotoEnity> project_photos) {
        this.project_photos = project_photos;
    }

    /**
     * 图片实体类
     */
    public static class PhotoEnity {
        private String photo_id;
        /**
         * False by Java default until set.
         */
        private boolean can_delete;
        private String url;

        public String getPhoto_id() {
            return photo_id;
        }

        public void setPhoto_id(String photo_id) {
            this.photo_id = photo_id;
        }

        public boolean isCan_delete() {
            return can_delete;
        }

        public void setCan_delete(boolean can_delete) {
            this.can_delete = can_delete;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
