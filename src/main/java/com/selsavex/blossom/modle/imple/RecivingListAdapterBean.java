/*
 * Flattens RecivingListBean's two-level material list into one flat list of rows. The type field
 * tells each row apart: 0 for a category header, 1 for a material item. getRecivingList walks the
 * categories in order. For each one it adds a header row with only the category name, then one
 * item row per material, copying the material's fields and the category's material_scheduling_id.
 * isCanChange is never set by this conversion, so it stays false until setCanChange is called.
 */
package com.selsavex.blossom.modle.imple;

import java.util.ArrayList;
import java.util.List;

public class RecivingListAdapterBean {
    /**
     * 0分类名， 1代表item
     */
    private int type;

    /**
     * Only item rows get this value, copied from their category; header rows keep 0.
     */
    private int material_scheduling_id;
    private String category_name;
    private String purchase_item_id;
    private String material_name;
    private String material_note;
    private String quantity;
    private String unit;
    private String check_accept_result;
    private String check_accept_comment;
    /**
     * A double while the source field is an int, so the value widens when copied; for example, 3
     * becomes 3.0.
     */
    private double received_quantity;

    /**
     * getRecivingList never fills this, so every row it builds starts as false.
     */
    private boolean isCanChange;

    public boolean isCanChange() {
        return isCanChange;
    }

    public void setCanChange(boolean canChange) {
        isCanChange = canChange;
    }

    /**
     * 展示分割的列表
     */
    public static List<RecivingListAdapterBean> getRecivingList(RecivingListBean bean) {
        // A new list is built on each call; the input bean is only read, never changed.
        List<RecivingListAdapterBean> beanList = new ArrayList<RecivingListAdapterBean>();
        RecivingListAdapterBean beanTem;
        // A null bean or a null material list throws NullPointerException, either here or at
        // size() below. An empty material list returns an empty result.
        List<RecivingListBean.MaterialListEntity> entityList = bean.getMaterial_list();
        for (int j = 0; j < entityList.size(); j++) {
            RecivingListBean.MaterialListEntity unitTem = entityList.get(j);
            beanTem = new RecivingListAdapterBean();
            beanTem.category_name = unitTem.getCategory_name();
            // Header row: only category_name and type are set, and all item fields stay null or
            // zero.
            beanTem.type = 0;
            beanList.add(beanTem);
            // A category with an empty view list still gets its header row, with no items after
            // it. A null view list throws NullPointerException.
            for (int k = 0; k < unitTem.getMaterial_view_list().size(); k++) {
                beanTem = new RecivingListAdapterBean();
                RecivingListBean.MaterialListEntity.MaterialViewListEntity materialTem = unitTem.getMaterial_view_list().get(k);
                beanTem.purchase_item_id = materialTem.getPurchase_item_id();
                // Each item row carries its category's scheduling id, so the row alone shows which
                // category it came from.
                beanTem.material_scheduling_id = unitTem.getMaterial_scheduling_id();
                beanTem.material_name = materialTem.getMaterial_name();
                beanTem.material_note = materialTem.getMaterial_note();
                beanTem.quantity = materialTem.getQuantity();
                beanTem.unit = materialTem.getUnit();
                beanTem.check_accept_comment = materialTem.getCheck_accept_comment();
                beanTem.check_accept_result = materialTem.getCheck_accept_result();
                beanTem.received_quantity = materialTem.getReceived_quantity();
                beanTem.type = 1;
                // Example of the resulting order: category A with two items and category B with
                // one give A-header, A-item1, A-item2, B-header, B-item1, five rows in all.
                beanList.add(beanTem);
            }
        }
        return beanList;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public int getMaterial_scheduling_id() {
        return material_scheduling_id;
    }

    public void setMaterial_scheduling_id(int material_scheduling_id) {
        this.material_scheduling_id = material_scheduling_id;
    }

    public String getPurchase_item_id() {
        return purchase_item_id;
    }

    public void setPurchase_item_id(String purchase_item_id) {
        this.purchase_item_id = purchase_item_id;
    }

    public String getMaterial_name() {
        return material_name;
    }

    public void setMaterial_name(String material_name) {
        this.material_name = material_name;
    }

    public String getMaterial_note() {
        return material_note;
    }

    public void setMaterial_note(String material_note) {
        this.material_note = material_note;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getCheck_accept_result() {
        return check_accept_result;
    }

    public void setCheck_accept_result(String check_accept_result) {
        this.check_accept_result = check_accept_result;
    }

    public String getCheck_accept_comment() {
        return check_accept_comment;
    }

    public void setCheck_accept_comment(String check_accept_comment) {
        this.check_accept_comment = check_accept_comment;
    }

    public double getReceived_quantity() {
        return received_quantity;
    }

    public void setReceived_quantity(double received_quantity) {
        this.received_quantity = received_quantity;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
