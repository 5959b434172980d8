/*
 * Holds the stage name and its status, both as text; unlike the integer status of the reply beans,
 * this status is a String.
 */
package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

/**
 * Name and status of the current construction stage.
 */
public class CurrentStageBean implements JsonBean {
    private String name;
    private String status;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
