/*
 * Uses one self-referential type for two levels. The top instance names the project and lists its
 * stages, and each stage instance carries its own name and photo_list. Either list is null until
 * set, so a walk over them should check both levels.
 */
package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

import java.util.ArrayList;

/**
 * Photos offered for sharing: the project holds its stages, each stage its photos.
 */
public class SharePhotoSourceBean implements JsonBean {
    private String name;
    private ArrayList<SharePhotoSourceBean> stages;
    /**
     * Photos at this level. Each element is the nested PhotoListEntity type.
     */
    private ArrayList<PhotoListEntity> photo_list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<SharePhotoSourceBean> getStages() {
        return stages;
    }

    public void setStages(ArrayList<SharePhotoSourceBean> stages) {
        this.stages = stages;
    }

    public ArrayList<PhotoListEntity> getPhoto_list() {
        return photo_list;
    }

    public void setPhoto_list(ArrayList<PhotoListEntity> photo_list) {
        this.photo_list = photo_list;
    }

    /**
     * A static nested row for one photo. Its id and url come with the data, while checked starts
     * as false on every new instance.
     */
    public static class PhotoListEntity {
        private String photo_id;
        private String url;
        /**
         * Local selection state; not sent by the server.
         */
        private boolean checked;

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

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
