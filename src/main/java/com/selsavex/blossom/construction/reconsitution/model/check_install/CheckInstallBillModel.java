/*
 * Summary of one acceptance bill as parsed by fastjson: identifiers, supplier, planned delivery
 * and install dates, warehouse contact and sender contact. Its status is a text label, and the six
 * predicates each test it for exact equality with one of six label constants, so at most one holds
 * and a null or unknown status makes them all false. Many text fields start as empty strings, so
 * their getters return "" instead of null unless a value is set.
 */
package com.selsavex.blossom.construction.reconsitution.model.check_install;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 验收的清单
 */

public class CheckInstallBillModel {
    @JSONField(name = "list_id")
    private String mListId;
    @JSONField(name = "list_name")
    private String mListName;
    @JSONField(name = "list_code")
    private String mListCode;
    /**
     * Supplier and the fields below it default to "", unlike id, name, code and status, which stay
     * null if unset.
     */
    @JSONField(name = "supplier")
    private String mSupplier = "";
    /**
     * Holds a display label that is compared by equals with the constants below; any difference in
     * spacing or wording makes every predicate false.
     */
    @JSONField(name = "status")
    private String mStatus;
    @JSONField(name = "plan_deliver_date")
    private String mPlanDeliverDate = "";
    @JSONField(name = "plan_install_date")
    private String mPlanInstallDate = "";
    @JSONField(name = "warehouse")
    private String mWarehouse = "";
    @JSONField(name = "warehouse_addr")
    private String mWarehouseAddress = "";
    @JSONField(name = "warehouse_tel")
    private String mWarehouseTel = "";
    @JSONField(name = "sender_name")
    private String mSenderName = "";
    @JSONField(name = "sender_tel")
    private String mSenderTel = "";

    /**
     * Labels must match the server text exactly; case and whitespace are not normalised.
     */
    private static final String STATUS_NOT_CHECK = "未验收";
    private static final String STATUS_NOT_INSTALL = "未确认";
    private static final String STATUS_CHECKED = "已验收";
    private static final String STATUS_INSTALLED = "已确认";
    /**
     * The only public label, so other classes can compare against the not-picked-up status or
     * assign it directly.
     */
    public static final String STATUS_NOT_PICK = "未提货";
    private static final String STATUS_PICKED = "已提货";

    public String getSenderName() {
        return mSenderName;
    }

    public void setSenderName(String senderName) {
        mSenderName = senderName;
    }

    public String getSenderTel() {
        return mSenderTel;
    }

    public void setSenderTel(String senderTel) {
        mSenderTel = senderTel;
    }

    public String getWarehouse() {
        return mWarehouse;
    }

    public void setWarehouse(String warehouse) {
        mWarehouse = warehouse;
    }

    public String getWarehouseAddress() {
        return mWarehouseAddress;
    }

    public void setWarehouseAddress(String warehouseAddress) {
        mWarehouseAddress = warehouseAddress;
    }

    public String getWarehouseTel() {
        return mWarehouseTel;
    }

    public void setWarehouseTel(String warehouseTel) {
        mWarehouseTel = warehouseTel;
    }

    public String getPlanInstallDate() {
        return mPlanInstallDate;
    }

    public void setPlanInstallDate(String planInstallDate) {
        mPlanInstallDate = planInstallDate;
    }

    public String getListId() {
        return mListId;
    }

    public void setListId(String listId) {
        mListId = listId;
    }

    public String getListName() {
        return mListName;
    }

    public void setListName(String listName) {
        mListName = listName;
    }

    public String getListCode() {
        return mListCode;
    }

    public void setListCode(String listCode) {
        mListCode = listCode;
    }

    public String getSupplier() {
        return mSupplier;
    }

    public void setSupplier(String supplier) {
        mSupplier = supplier;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public String getPlanDeliverDate() {
        return mPlanDeliverDate;
    }

    public void setPlanDeliverDate(String planDeliverDate) {
        mPlanDeliverDate = planDeliverDate;
    }

    public boolean isNotCheckStatus(){
        // Calling equals on the constant keeps the result false, not a NullPointerException, when
        // the status is null.
        return STATUS_NOT_CHECK.equals(getStatus());
    }

    public boolean isNotInstallStatus(){
        return STATUS_NOT_INSTALL.equals(getStatus());
    }

    public boolean isCheckedStatus(){
        return STATUS_CHECKED.equals(getStatus());
    }

    public boolean isInstalledStatus(){
        return STATUS_INSTALLED.equals(getStatus());
    }

    /**
     * Picked and not-picked are separate labels, so a bill with a check or install label returns
     * false from both.
     */
    public boolean isPicked(){
        return STATUS_PICKED.equals(getStatus());
    }

    public boolean isNotPicked(){
        return STATUS_NOT_PICK.equals(getStatus());
    }
}
