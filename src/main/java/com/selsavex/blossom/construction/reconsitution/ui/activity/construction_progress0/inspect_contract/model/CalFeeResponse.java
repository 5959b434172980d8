/*
 * Carries two fee values, an area fee and a house-type fee, as doubles with getters and setters.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.inspect_contract.model;

import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

public class CalFeeResponse extends RestApiModel {

    private double area_fee;
    private double house_type_fee;


    public double getArea_fee() {
        return area_fee;
    }

    /**
     * Despite the Str suffix this returns the same raw double as getArea_fee, with no formatting;
     * getHouse_type_feeStr likewise mirrors getHouse_type_fee.
     */
    public double getArea_feeStr() {
        return area_fee;
    }

    public void setArea_fee(double area_fee) {
        this.area_fee = area_fee;
    }

    public double getHouse_type_feeStr() {
        return house_type_fee;
    }


    public double getHouse_type_fee() {
        return house_type_fee;
    }

    public void setHouse_type_fee(double house_type_fee) {
        this.house_type_fee = house_type_fee;
    }
}
