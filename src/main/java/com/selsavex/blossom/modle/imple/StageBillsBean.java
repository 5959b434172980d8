package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

import java.util.ArrayList;

/**
 * Bills of a stage: the groups already sent and the bill categories that may be chosen.
 */
public class StageBillsBean implements JsonBean {
    private ArrayList<OneSubmitEntity> photo_groups;
    private String[] types;

    public ArrayList<OneSubmitEntity> getPhoto_groups() {
        return photo_groups;
    }

    public void setPhoto_groups(ArrayList<OneSubmitEntity> photo_groups) {
        this.photo_groups = photo_groups;
    }

    public String[] getTypes() {
        return types;
    }

    public void setTypes(String[] types) {
        this.types = types;
    }
}
