/*
 * Holds one billing record: an integer id, a type string, an amount, and four strings for a
 * follow-up request (URL, method, parameter and content type). All of it is read and written only
 * through plain getters and setters, with no checks.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.inspect_contract.model;

import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

public class BillingRes extends RestApiModel {

    /**
     * Stays 0 until set, since no constructor or initializer assigns it; the strings below start
     * as null and the amount as 0.0.
     */
    private int billing_id;
    private String billing_type;
    private double billing_amount;
    private String todo_url;
    private String todo_method;
    private String todo_param;
    private String todo_content_type;

    public int getBilling_id() {
        return billing_id;
    }

    public void setBilling_id(int billing_id) {
        this.billing_id = billing_id;
    }

    public String getBilling_type() {
        return billing_type;
    }

    public void setBilling_type(String billing_type) {
        this.billing_type = billing_type;
    }

    public double getBilling_amount() {
        return billing_amount;
    }

    public void setBilling_amount(double billing_amount) {
        this.billing_amount = billing_amount;
    }

    public String getTodo_url() {
        return todo_url;
    }

    public void setTodo_url(String todo_url) {
        this.todo_url = todo_url;
    }

    public String getTodo_method() {
        return todo_method;
    }

    public void setTodo_method(String todo_method) {
        this.todo_method = todo_method;
    }

    public String getTodo_param() {
        return todo_param;
    }

    public void setTodo_param(String todo_param) {
        this.todo_param = todo_param;
    }

    public String getTodo_content_type() {
        return todo_content_type;
    }

    public void setTodo_content_type(String todo_content_type) {
        this.todo_content_type = todo_content_type;
    }
}
