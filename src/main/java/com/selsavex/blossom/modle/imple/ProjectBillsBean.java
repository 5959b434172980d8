/*
 * Wraps a single list of OneSubmitEntity entries under photo_groups. The getter returns that same
 * list and the setter replaces it.
 */
package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

import java.util.ArrayList;

/**
 * Description: 项目账单bean
 */
public class ProjectBillsBean implements JsonBean {

    private ArrayList<OneSubmitEntity> photo_groups;

    public ArrayList<OneSubmitEntity> getPhoto_groups() {
        return photo_groups;
    }

    public void setPhoto_groups(ArrayList<OneSubmitEntity> photo_groups) {
        this.photo_groups = photo_groups;
    }
}
