/*
 * Data holder for one entry of DesignerListBean's result list; username is the account name and
 * name the one shown, both plain text.
 */
package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

/**
 * A designer: account name and display name.
 */
public class DesignerBean implements JsonBean {
    private String username;
    private String name;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
