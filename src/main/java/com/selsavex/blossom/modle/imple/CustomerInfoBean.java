/*
 * Holds customer information: building and house details, the people in several named roles, a
 * series of dates, delay days, a city and who entered the record, plus an array of PaymentItemBean
 * entries and one CurrentStageBean. Every scalar field is a String, so no parsing, validation or
 * arithmetic happens in this class. As a JsonBean it can be a JsonResponse payload; the accessors
 * only read and write fields, and toString prints most of them.
 */
package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

import java.util.Arrays;

public class CustomerInfoBean implements JsonBean {
    private String building_name;
    private String house_structure;
    /**
     * Stored as text, so an area must be parsed before any calculation, and text in any format is
     * accepted unchanged.
     */
    private String house_area;
    /**
     * report_date and the later date fields are raw strings. Comparing or sorting them needs
     * parsing, because string order matches date order only for zero-padded, year-first formats.
     */
    private String report_date;
    private String designer;
    private String product_designer;
    private String marketing;
    private String customer_service;
    private String budgeter;
    private String supervisor_name;
    private String agreement_sign_date;
    private String contract_audit_date;
    private String start_date;
    private String finish_date;
    private String complete_date;
    /**
     * A string, not a number: "3" must be parsed before it is used in arithmetic, and non-numeric
     * text is stored as is.
     */
    private String delay_days;
    private String quality_control;
    private String city;
    private String entered_by;
    /**
     * An array rather than a list. toString prints it with Arrays.toString, which gives "null" for
     * a null array and each element's toString otherwise; plain concatenation would print only the
     * array's type and hash code.
     */
    private PaymentItemBean[] payment_plan_items;
    private CurrentStageBean current_stage;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getEntered_by() {
        return entered_by;
    }

    public void setEntered_by(String entered_by) {
        this.entered_by = entered_by;
    }

    public String getMarketing() {
        return marketing;
    }

    public void setMarketing(String marketing) {
        this.marketing = marketing;
    }

    public String getCustomer_service() {
        return customer_service;
    }

    public void setCustomer_service(String customer_service) {
        this.customer_service = customer_service;
    }



    public String getBudgeter() {
        return budgeter;
    }

    public void setBudgeter(String budgeter) {
        this.budgeter = budgeter;
    }

    public String getBuilding_name() {
        return building_name;
    }

    public void setBuilding_name(String building_name) {
        this.building_name = building_name;
    }

    public String getHouse_structure() {
        return house_structure;
    }

    public void setHouse_structure(String house_structure) {
        this.house_structure = house_structure;
    }

    public String getHouse_area() {
        return house_area;
    }

    public void setHouse_area(String house_area) {
        this.house_area = house_area;
    }

    public String getReport_date() {
        return report_date;
    }

    public void setReport_date(String report_date) {
        this.report_date = report_date;
    }

    public String getDesigner() {
        return designer;
    }

    public void setDesigner(String designer) {
        this.designer = designer;
    }

    public String getProduct_designer() {
        return product_designer;
    }

    public void setProduct_designer(String product_designer) {
        this.product_designer = product_designer;
    }

    public String getSupervisor_name() {
        return supervisor_name;
    }

    public void setSupervisor_name(String supervisor_name) {
        this.supervisor_name = supervisor_name;
    }

    public String getAgreement_sign_date() {
        return agreement_sign_date;
    }

    public void setAgreement_sign_date(String agreement_sign_date) {
        this.agreement_sign_date = agreement_sign_date;
    }

    public String getContract_audit_date() {
        return contract_audit_date;
    }

    public void setContract_audit_date(String contract_audit_date) {
        this.contract_audit_date = contract_audit_date;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getFinish_date() {
        return finish_date;
    }

    public void setFinish_date(String finish_date) {
        this.finish_date = finish_date;
    }

    public String getComplete_date() {
        return complete_date;
    }

    public void setComplete_date(String complete_date) {
        this.complete_date = complete_date;
    }

    public String getDelay_days() {
        return delay_days;
    }

    public void setDelay_days(String delay_days) {
        this.delay_days = delay_days;
    }

    public String getQuality_control() {
        return quality_control;
    }

    public void setQuality_control(String quality_control) {
        this.quality_control = quality_control;
    }

    /**
     * Returns the stored array itself, so writing to an element through it changes this bean.
     */
    public PaymentItemBean[] getPayment_plan_items() {
        return payment_plan_items;
    }

    /**
     * Stores the caller's array by reference, so later writes by the caller show up here.
     */
    public void setPayment_plan_items(PaymentItemBean[] payment_plan_items) {
        this.payment_plan_items = payment_plan_items;
    }

    public CurrentStageBean getCurrent_stage() {
        return current_stage;
    }

    public void setCurrent_stage(CurrentStageBean current_stage) {
        this.current_stage = current_stage;
    }

    /**
     * Prints every field except marketing, customer_service, quality_control, city and entered_by,
     * so those five never appear in its output.
     */
    @Override
    public String toString() {
        return "CustomerInfoBean{" +
                "building_name='" + building_name + '\'' +
                ", house_structure='" + house_structure + '\'' +
                ", house_area='" + house_area + '\'' +
                ", report_date='" + report_date + '\'' +
                ", designer='" + designer + '\'' +
                ", product_designer='" + product_designer + '\'' +
                ", budgeter='" + budgeter + '\'' +
                ", supervisor_name='" + supervisor_name + '\'' +
                ", agreement_sign_date='" + agreement_sign_date + '\'' +
                ", contract_audit_date='" + contract_audit_date + '\'' +
                ", start_date='" + start_date + '\'' +
                ", finish_date='" + finish_date + '\'' +
                ", complete_date='" + complete_date + '\'' +
                ", delay_days='" + delay_days + '\'' +
                ", payment_plan_items=" + Arrays.toString(payment_plan_items) +
                ", current_stage=" + current_stage +
                '}';
    }
}
