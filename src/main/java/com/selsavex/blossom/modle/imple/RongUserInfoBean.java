/*
 * Holds a chat user's id, display name and avatar image as three strings. Nothing is checked or
 * derived.
 */
package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

/**
 * Chat user row of the local user table.
 */
public class RongUserInfoBean implements JsonBean {
    private String rong_user_id;
    private String rong_user_name;
    /**
     * The head image is a plain string that stays null until set, so a caller showing it needs a
     * fallback.
     */
    private String rong_head_img;

    public String getRong_user_id() {
        return rong_user_id;
    }

    public void setRong_user_id(String rong_user_id) {
        this.rong_user_id = rong_user_id;
    }

    public String getRong_user_name() {
        return rong_user_name;
    }

    public void setRong_user_name(String rong_user_name) {
        this.rong_user_name = rong_user_name;
    }

    public String getRong_head_img() {
        return rong_head_img;
    }

    public void setRong_head_img(String rong_head_img) {
        this.rong_head_img = rong_head_img;
    }
}
