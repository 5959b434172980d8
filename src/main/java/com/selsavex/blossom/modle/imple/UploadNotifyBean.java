package com.selsavex.blossom.modle.imple;

/**
 * Recipients and text of a notice being written.
 */
public class UploadNotifyBean {
    /**
     * Department picked for a company notice; only used to open the person picker.
     */
    public String deapartment_id;
    private String[] user_ids;
    private String[] customer_ids;
    private String content;
    private String type;

    public String[] getUser_ids() {
        return user_ids;
    }

    public void setUser_ids(String[] user_ids) {
        this.user_ids = user_ids;
    }

    public String[] getCustomer_ids() {
        return customer_ids;
    }

    public void setCustomer_ids(String[] customer_ids) {
        this.customer_ids = customer_ids;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
