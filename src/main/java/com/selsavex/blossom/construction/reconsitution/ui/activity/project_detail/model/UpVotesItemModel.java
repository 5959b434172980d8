/*
 * A plain bean that carries one user name, set and read only through its getter and setter.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail.model;

/**
 * One person who liked an interaction.
 */
public class UpVotesItemModel {
    private String user_name;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
