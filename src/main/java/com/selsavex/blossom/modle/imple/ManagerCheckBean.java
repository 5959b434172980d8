/*
 * Pairs a title with a list of CommentAndPhotoBean entries and prints both in toString.
 */
package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

import java.util.ArrayList;

public class ManagerCheckBean implements JsonBean {

    private String title;

    private ArrayList<CommentAndPhotoBean> manager_checks;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<CommentAndPhotoBean> getManager_checks() {
        return manager_checks;
    }

    public void setManager_checks(ArrayList<CommentAndPhotoBean> manager_checks) {
        this.manager_checks = manager_checks;
    }

    @Override
    public String toString() {
        // The concatenation calls the list's own toString, so each entry prints through
        // CommentAndPhotoBean. A null title or list prints as the text null.
        return "ManagerCheckBean{" +
                "title='" + title + '\'' +
                ", manager_checks=" + manager_checks +
                '}';
    }
}
