/*
 * Gathers one customer's details, address parts, company name, area and a set of fee figures into
 * a single mutable object with a getter and setter per field. Every fee is stored as given:
 * total_fee is its own field and no method adds the basic, area, house-type or distance fees into
 * it, so whoever fills the object must keep the total consistent with its parts. No setter
 * validates its input, so negative amounts or null strings pass straight through.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.inspect_contract.model;

import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

public class JlfwUpgradeData extends RestApiModel {
    private int customer_id;
    private String customer_name;
    private String customer_phone;
    private String city;
    private String district;
    private String building_name;
    private String house_address;
    private String company_name;
    private double basic_fee;
    private double pre_order_fee;
    private double area;
    private double engineering_cost;
    /**
     * Starts at -1 rather than Java's default 0, so an object whose house type was never set can
     * be told apart from one explicitly set to 0; code testing for an unset value must compare
     * against -1.
     */
    private int house_type = -1;
    private double area_fee;
    private double house_type_fee;
    private double distance_fee;
    /**
     * Not derived from the other fee fields; for example, setting area_fee to 100 and distance_fee
     * to 20 leaves total_fee at 0.0 until setTotal_fee is called.
     */
    private double total_fee;
    /**
     * An int rather than a boolean, so it can hold any integer; it defaults to 0, and redo_reason
     * stays null unless set separately, with no link enforced between the two.
     */
    private int is_redo;
    private String redo_reason;

    public int getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(int customer_id) {
        this.customer_id = customer_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getCustomer_phone() {
        return customer_phone;
    }

    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getBuilding_name() {
        return building_name;
    }

    public void setBuilding_name(String building_name) {
        this.building_name = building_name;
    }

    public String getHouse_address() {
        return house_address;
    }

    public void setHouse_address(String house_address) {
        this.house_address = house_address;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public double getBasic_fee() {
        return basic_fee;
    }

    public void setBasic_fee(double basic_fee) {
        this.basic_fee = basic_fee;
    }

    public double getPre_order_fee() {
        return pre_order_fee;
    }

    public void setPre_order_fee(double pre_order_fee) {
        this.pre_order_fee = pre_order_fee;
    }

    public double getArea() {
        return area;
    }

    public void setArea(double area) {
        this.area = area;
    }

    public double getEngineering_cost() {
        return engineering_cost;
    }

    public void setEngineering_cost(double engineering_cost) {
        this.engineering_cost = engineering_cost;
    }

    public int getHouse_type() {
        return house_type;
    }

    /**
     * Accepts any int, including -1, which returns the field to its unset state.
     */
    public void setHouse_type(int house_type) {
        this.house_type = house_type;
    }

    public double getArea_fee() {
        return area_fee;
    }

    public void setArea_fee(double area_fee) {
        this.area_fee = area_fee;
    }

    public double getHouse_type_fee() {
        return house_type_fee;
    }

    public void setHouse_type_fee(double house_type_fee) {
        this.house_type_fee = house_type_fee;
    }

    public double getDistance_fee() {
        return distance_fee;
    }

    public void setDistance_fee(double distance_fee) {
        this.distance_fee = distance_fee;
    }

    public double getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(double total_fee) {
        this.total_fee = total_fee;
    }

    public int getIs_redo() {
        return is_redo;
    }

    public void setIs_redo(int is_redo) {
        this.is_redo = is_redo;
    }

    public String getRedo_reason() {
        return redo_reason;
    }

    public void setRedo_reason(String redo_reason) {
        this.redo_reason = redo_reason;
    }
}
