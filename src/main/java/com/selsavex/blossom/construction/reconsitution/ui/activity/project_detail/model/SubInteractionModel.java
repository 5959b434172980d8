/*
 * Describes one reply under an interaction: who wrote it, their portrait and role, when, and the
 * text. InteractionModel holds these in its interaction_record list. Each reply can hold its own
 * list of the same type, so replies form a tree. Unlike InteractionModel, it carries no ids, votes
 * or media.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail.model;

import java.util.List;

public class SubInteractionModel {
    private String create_user_id;
    private String create_by;
    private String portrait_url;
    private String role_name;
    private String create_date;
    private String content;

    /**
     * Nested replies of the same type; nothing here limits the depth, so code that walks the tree
     * has to stop on a null or empty list.
     */
    private List<SubInteractionModel> interaction_record;
    /**
     * Kept as a separate string beside content.
     */
    private String reply;

    public List<SubInteractionModel> getInteraction_record() {
        return interaction_record;
    }

    public void setInteraction_record(List<SubInteractionModel> interaction_record) {
        this.interaction_record = interaction_record;
    }

    public String getCreate_user_id() {
        return create_user_id;
    }

    public void setCreate_user_id(String create_user_id) {
        this.create_user_id = create_user_id;
    }

    public String getCreate_by() {
        return create_by;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    public String getPortrait_url() {
        return portrait_url;
    }

    public void setPortrait_url(String portrait_url) {
        this.portrait_url = portrait_url;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }
}
