/*
 * Holds a replenishment request record: id, title, three date strings, receiver and phone, status,
 * audit note and a need_acceptance flag. It also holds a list of more BuyRequestRecorderBean
 * objects, so one instance can wrap a list of documents built from the same class. As a JsonBean
 * it can be a JsonResponse payload; the accessors only read and write fields, and toString prints
 * every field, including the nested list.
 */
package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

import java.util.ArrayList;

public class BuyRequestRecorderBean implements JsonBean {

    private String replenishment_document_id;
    private String title;
    /**
     * create_date, arrival_date and finish_date are plain strings. Comparing or sorting them needs
     * parsing, because string order matches date order only for zero-padded, year-first formats.
     */
    private String create_date;
    private String arrival_date;
    private String receiver;
    private String receiver_phone;
    private String finish_date;
    /**
     * Plain string with no fixed set of values in this class; any text is accepted.
     */
    private String status;
    private String audit_note;
    /**
     * Defaults to false, so an unset flag reads as no acceptance needed.
     */
    private boolean need_acceptance;
    /**
     * Same type as the enclosing class. toString concatenates this list, which calls toString on
     * each nested bean, so the output grows with the nesting depth.
     */
    private ArrayList<BuyRequestRecorderBean> replenishment_documents;

    @Override
    public String toString() {
        return "BuyRequestRecorderBean{" +
                "replenishment_document_id='" + replenishment_document_id + '\'' +
                ", title='" + title + '\'' +
                ", create_date='" + create_date + '\'' +
                ", arrival_date='" + arrival_date + '\'' +
                ", receiver='" + receiver + '\'' +
                ", receiver_phone='" + receiver_phone + '\'' +
                ", finish_date='" + finish_date + '\'' +
                ", status='" + status + '\'' +
                ", audit_note='" + audit_note + '\'' +
                ", need_acceptance=" + need_acceptance +
                ", replenishment_documents=" + replenishment_documents +
                '}';
    }

    public boolean isNeed_acceptance() {
        return need_acceptance;
    }

    public void setNeed_acceptance(boolean need_acceptance) {
        this.need_acceptance = need_acceptance;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getReplenishment_document_id() {
        return replenishment_document_id;
    }

    public void setReplenishment_document_id(String replenishment_document_id) {
        this.replenishment_document_id = replenishment_document_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArrival_date() {
        return arrival_date;
    }

    public void setArrival_date(String arrival_date) {
        this.arrival_date = arrival_date;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getReceiver_phone() {
        return receiver_phone;
    }

    public void setReceiver_phone(String receiver_phone) {
        this.receiver_phone = receiver_phone;
    }

    public String getFinish_date() {
        return finish_date;
    }

    public void setFinish_date(String finish_date) {
        this.finish_date = finish_date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAudit_note() {
        return audit_note;
    }

    public void setAudit_note(String audit_note) {
        this.audit_note = audit_note;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it change this bean.
     */
    public ArrayList<BuyRequestRecorderBean> getReplenishment_documents() {
        return replenishment_documents;
    }

    public void setReplenishment_documents(ArrayList<BuyRequestRecorderBean> replenishment_documents) {
        this.replenishment_documents = replenishment_documents;
    }
}
