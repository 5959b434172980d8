/*
 * Response wrapper that pairs the inherited message and status with one bill detail read from the
 * "detail" key; the getter returns null if that key was absent.
 */
package com.selsavex.blossom.construction.reconsitution.model.check_install;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

/**
 * 验收清单详情接口返回
 */

public class CheckInstallBillDetailSvrModel extends RestApiModel {
    @JSONField(name = "detail")
    private CheckInstallBillDetailModel mCheckInstallBillDetailModel;

    public CheckInstallBillDetailModel getCheckInstallBillDetailModel() {
        return mCheckInstallBillDetailModel;
    }

    public void setCheckInstallBillDetailModel(CheckInstallBillDetailModel checkInstallBillDetailModel) {
        mCheckInstallBillDetailModel = checkInstallBillDetailModel;
    }
}
