package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.zhenggai.model;

/**
 * A fix note under an issue in the list.
 */
public class RectifiFixedItem {
    private String user_name;
    private String comment;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
