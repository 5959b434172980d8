/*
 * Combines a header status, measure, arrival and install dates kept as strings, and a category
 * name with one acceptance item whose type is nested inside MaterialScheduleBean. It does not
 * implement JsonBean, and the accessors only read and write fields.
 */
package com.selsavex.blossom.modle.imple;

public class CustomMaterialScheduleBean {
    /**
     * Defaults to 0 until set; this class defines no meaning for its values.
     */
    private int header_status;
    private String measure_date;
    private String arrival_date;
    private String install_date;
    private String category_name;

    /**
     * Typed as MaterialScheduleBean.MaterialListEntity.AcceptanceItemsEntity, so changes to that
     * nested class affect this bean. The getter returns the stored object itself.
     */
    private MaterialScheduleBean.MaterialListEntity.AcceptanceItemsEntity acceptance_item;

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getMeasure_date() {
        return measure_date;
    }

    public void setMeasure_date(String measure_date) {
        this.measure_date = measure_date;
    }

    public String getArrival_date() {
        return arrival_date;
    }

    public void setArrival_date(String arrival_date) {
        this.arrival_date = arrival_date;
    }

    public String getInstall_date() {
        return install_date;
    }

    public void setInstall_date(String install_date) {
        this.install_date = install_date;
    }

    public MaterialScheduleBean.MaterialListEntity.AcceptanceItemsEntity getAcceptance_item() {
        return acceptance_item;
    }

    public void setAcceptance_item(MaterialScheduleBean.MaterialListEntity.AcceptanceItemsEntity acceptance_item) {
        this.acceptance_item = acceptance_item;
    }

    public int getHeader_status() {
        return header_status;
    }

    public void setHeader_status(int header_status) {
        this.header_status = header_status;
    }
}
