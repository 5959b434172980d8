/*
 * Base reply holder with an integer status and a message, extended by CommonResBean; status reads
 * 0 until it is set.
 */
package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

/**
 * Plain reply with status and message; status 1 is success.
 */
public class CommonMsgBean implements JsonBean {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
