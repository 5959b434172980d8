/*
 * Detail of one acceptance bill as parsed by fastjson, including its material items, supplier and
 * address. It does not extend RestApiModel; CheckInstallBillDetailSvrModel wraps it under the
 * "detail" key. Two derived flags read the raw fields: isCanOpera reads the action code and
 * isCompleted reads the status text.
 */
package com.selsavex.blossom.construction.reconsitution.model.check_install;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 验收清单详情
 */

public class CheckInstallBillDetailModel {

    /**
     * Only the value 1 makes isCanOpera true; 0, 2 or any other number means the bill is not
     * editable.
     */
    @JSONField(name = "action")
    private int mAction;
    @JSONField(name = "description")
    private String mDesc;
    /**
     * Free text here, unlike the int status on RestApiModel; isCompleted checks only whether it is
     * empty.
     */
    @JSONField(name = "status")
    private String mStatus;
    @JSONField(name = "material_items")
    private List<CheckInstallBillMaterialItemModel> mCheckInstallBillMaterialItemModel;
    @JSONField(name = "list_id")
    private String mListId;
    @JSONField(name = "list_name")
    private String mListName;
    @JSONField(name = "list_code")
    private String mListCode;
    @JSONField(name = "supplier")
    private String mSupplier;
    @JSONField(name = "address")
    private String mAddress;

    public int getAction() {
        return mAction;
    }

    public void setAction(int action) {
        mAction = action;
    }

    /**
     * 是否可编辑
     */
    public boolean isCanOpera(){
        // Exact comparison: an action of 1 returns true, and the default 0 left when the key is
        // absent returns false.
        return mAction == 1;
    }

    public String getDesc() {
        return mDesc;
    }

    public void setDesc(String desc) {
        mDesc = desc;
    }

    /**
     * 是否完成
     */
    public boolean isCompleted(){
        // Any non-empty text counts as done; null or "" means not completed, whatever the wording.
        return !TextUtils.isEmpty(getStatus());
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public List<CheckInstallBillMaterialItemModel> getCheckInstallBillMaterialItemModel() {
        return mCheckInstallBillMaterialItemModel;
    }

    public void setCheckInstallBillMaterialItemModel(List<CheckInstallBillMaterialItemModel> checkInstallBillMaterialItemModel) {
        mCheckInstallBillMaterialItemModel = checkInstallBillMaterialItemModel;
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

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        mAddress = address;
    }
}
