/*
 * One material line of an acceptance bill, parsed by fastjson, with its quantity, unit, usage,
 * checked count and an integer check status. The four is* predicates each compare that status with
 * one of four private codes, so at most one of them is true.
 */
package com.selsavex.blossom.construction.reconsitution.model.check_install;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 验收的清单项。
 */

public class CheckInstallBillMaterialItemModel {
    @JSONField(name = "item_id")
    private String mId;
    @JSONField(name = "material_name")
    private String mMaterialName;
    @JSONField(name = "material_code")
    private String mMaterialCode;
    @JSONField(name = "standards")
    private String mStandards;
    /**
     * Count and check_count are plain ints, so a missing key reads as 0.
     */
    @JSONField(name = "count")
    private int mCount;
    @JSONField(name = "unit")
    private String mUnit;
    @JSONField(name = "usage")
    private String mUsage;
    @JSONField(name = "check_count")
    private int mCheckCount;
    /**
     * Expected values are 0 to 3; any other number makes all four predicates false.
     */
    @JSONField(name = "status")
    private int mStatus;

    /**
     * The codes are private, so callers test the state through the predicates rather than by
     * comparing numbers.
     */
    private static final int STATUS_NOT_CHECK = 0;
    private static final int STATUS_CHECK_SUCCESS = 1;
    private static final int STATUS_CHECK_FAILED = 2;
    private static final int  STATUS_UNCHECK = 3;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getMaterialName() {
        return mMaterialName;
    }

    public void setMaterialName(String materialName) {
        mMaterialName = materialName;
    }

    public String getMaterialCode() {
        return mMaterialCode;
    }

    public void setMaterialCode(String materialCode) {
        mMaterialCode = materialCode;
    }

    public String getStandards() {
        return mStandards;
    }

    public void setStandards(String standards) {
        mStandards = standards;
    }

    public String getUsage() {
        return mUsage;
    }

    public void setUsage(String usage) {
        mUsage = usage;
    }

    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        mCount = count;
    }

    public int getCheckCount() {
        return mCheckCount;
    }

    public void setCheckCount(int checkCount) {
        mCheckCount = checkCount;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public String getUnit() {
        return mUnit;
    }

    public void setUnit(String unit) {
        mUnit = unit;
    }

    public boolean isNotCheck(){
        // Also true when the status key was absent, since the int field then stays 0.
        return getStatus() == STATUS_NOT_CHECK;
    }

    public boolean isCheckSuccess(){
        return getStatus() == STATUS_CHECK_SUCCESS;
    }

    public boolean isCheckFailed(){
        return getStatus() == STATUS_CHECK_FAILED;
    }

    /**
     * Code 3 is distinct from code 0, so isUnCheck and isNotCheck never hold at the same time.
     */
    public boolean isUnCheck(){
        return getStatus() == STATUS_UNCHECK;
    }
}
