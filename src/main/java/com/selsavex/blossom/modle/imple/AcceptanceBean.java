/*
 * Holds one acceptance record: a free-text comment, an int acceptance_times, and a finish date and
 * business type kept as text. As a JsonBean it can be the payload of a JsonResponse; the accessors
 * only read and write fields, and toString prints all four for logs.
 */
package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

public class AcceptanceBean implements JsonBean {

    private String comment;
    /**
     * Primitive int, so it reads 0 until set, and a zero cannot be told apart from an unset value.
     */
    private int acceptance_times;
    /**
     * Raw string with no parsing or format check, so any text passes through unchanged.
     */
    private String finish_date;
    private String business_type;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getAcceptance_times() {
        return acceptance_times;
    }

    public void setAcceptance_times(int acceptance_times) {
        this.acceptance_times = acceptance_times;
    }

    public String getFinish_date() {
        return finish_date;
    }

    public void setFinish_date(String finish_date) {
        this.finish_date = finish_date;
    }

    public String getBusiness_type() {
        return business_type;
    }

    public void setBusiness_type(String business_type) {
        this.business_type = business_type;
    }

    @Override
    public String toString() {
        return "AcceptanceBean{" +
                "comment='" + comment + '\'' +
                ", acceptance_times=" + acceptance_times +
                ", finish_date='" + finish_date + '\'' +
                ", business_type='" + business_type + '\'' +
                '}';
    }
}
