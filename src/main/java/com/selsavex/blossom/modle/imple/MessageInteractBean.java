/*
 * Carries a project message as plain fields: author, role, time, text, customer and photo urls,
 * plus its replies as ReplieBean objects. It can also hold further instances of itself in
 * messages. No logic runs here. Each setter stores the reference it is given, and each getter
 * returns it unchanged, so nothing is computed, checked or copied.
 */
package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

import java.util.ArrayList;

/**
 * A message left on a project, with its photos and replies. The reply of the message list holds
 * the messages in messages.
 */
public class MessageInteractBean implements JsonBean {
    /**
     * Ids are kept as text, and no numeric form is enforced.
     */
    private String message_id;
    private String project_id;
    private String create_by;
    private String role_name;
    private String create_time;
    private String content;
    private String customer_name;
    private String customer_address;
    /**
     * Each setter stores the list passed in, not a copy, so later changes a caller makes to that
     * list show up here.
     */
    private ArrayList<String> photo_urls;
    /**
     * Replies use the separate ReplieBean type, while messages below nests this same type.
     */
    private ArrayList<ReplieBean> replies;
    /**
     * Self-referential: each element is another MessageInteractBean whose own messages list stays
     * null unless it is set, so a walk over the nesting ends at the first level where it is null.
     */
    private ArrayList<MessageInteractBean> messages;

    public String getMessage_id() {
        return message_id;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getCreate_by() {
        return create_by;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getCustomer_address() {
        return customer_address;
    }

    public void setCustomer_address(String customer_address) {
        this.customer_address = customer_address;
    }

    public ArrayList<String> getPhoto_urls() {
        return photo_urls;
    }

    public void setPhoto_urls(ArrayList<String> photo_urls) {
        this.photo_urls = photo_urls;
    }

    public ArrayList<ReplieBean> getReplies() {
        return replies;
    }

    public void setReplies(ArrayList<ReplieBean> replies) {
        this.replies = replies;
    }

    public ArrayList<MessageInteractBean> getMessages() {
        return messages;
    }

    public void setMessages(ArrayList<MessageInteractBean> messages) {
        this.messages = messages;
    }
}
