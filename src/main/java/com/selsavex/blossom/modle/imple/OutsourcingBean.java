/*
 * Describes one material's progress as a material name and six date strings, plus a list of child
 * OutsourcingBean entries of the same shape, so the data forms a tree. The accessors only store
 * and return fields. toString prints every field and then the child list, which in turn prints
 * each child.
 */
package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

import java.util.ArrayList;

/**
 * Description: 工地模块的bean
 */
public class OutsourcingBean implements JsonBean {

    private String material_name;
    private String measure_date;
    private String place_order_date;
    private String arrival_date;
    private String enter_date;
    private String install_date;
    /**
     * All dates are stored as text; nothing here parses them or checks their order.
     */
    private String check_accept_date;

    /**
     * Each element is another OutsourcingBean that can hold its own list. If a bean ends up inside
     * its own list, toString recurses until the stack overflows, so the structure must stay
     * acyclic.
     */
    private ArrayList<OutsourcingBean> principal_material_progress_items;

    @Override
    public String toString() {
        // For a leaf with a null list, the output ends with
        // principal_material_progress_items=null. For a parent, each child's full text is
        // embedded, so the output grows with the depth and size of the tree.
        return "Outsourcing{" +
                "material_name='" + material_name + '\'' +
                ", measure_date='" + measure_date + '\'' +
                ", place_order_date='" + place_order_date + '\'' +
                ", arrival_date='" + arrival_date + '\'' +
                ", enter_date='" + enter_date + '\'' +
                ", install_date='" + install_date + '\'' +
                ", check_accept_date='" + check_accept_date + '\'' +
                ", principal_material_progress_items=" + principal_material_progress_items +
                '}';
    }

    public String getMaterial_name() {
        return material_name;
    }

    public void setMaterial_name(String material_name) {
        this.material_name = material_name;
    }

    public String getMeasure_date() {
        return measure_date;
    }

    public void setMeasure_date(String measure_date) {
        this.measure_date = measure_date;
    }

    public String getPlace_order_date() {
        return place_order_date;
    }

    public void setPlace_order_date(String place_order_date) {
        this.place_order_date = place_order_date;
    }

    public String getArrival_date() {
        return arrival_date;
    }

    public void setArrival_date(String arrival_date) {
        this.arrival_date = arrival_date;
    }

    public String getEnter_date() {
        return enter_date;
    }

    public void setEnter_date(String enter_date) {
        this.enter_date = enter_date;
    }

    public String getInstall_date() {
        return install_date;
    }

    public void setInstall_date(String install_date) {
        this.install_date = install_date;
    }

    public String getCheck_accept_date() {
        return check_accept_date;
    }

    public void setCheck_accept_date(String check_accept_date) {
        this.check_accept_date = check_accept_date;
    }

    public ArrayList<OutsourcingBean> getPrincipal_material_progress_items() {
        return principal_material_progress_items;
    }

    public void setPrincipal_material_progress_items(ArrayList<OutsourcingBean> principal_material_progress_items) {
        this.principal_material_progress_items = principal_material_progress_items;
    }
}
