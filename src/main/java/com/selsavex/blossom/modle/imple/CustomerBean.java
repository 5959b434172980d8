/*
 * Data holder for the profile fields, all kept as text: display name, sex, department, role and
 * portrait image address. Each field has a plain getter and setter with no checks, so any of them
 * may be null.
 */
package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

/**
 * The signed-in user's profile.
 */
public class CustomerBean implements JsonBean {
    private String name;
    /**
     * Kept as free text rather than an enum or flag, so any value that is set is kept as is.
     */
    private String sex;
    private String department;
    private String role;
    private String portrait_url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getPortrait_url() {
        return portrait_url;
    }

    public void setPortrait_url(String portrait_url) {
        this.portrait_url = portrait_url;
    }
}
