/*
 * Response wrapper holding the message and status plus the list of bills under
 * "check_install_list"; the list stays null, not empty, when the key is missing.
 */
package com.selsavex.blossom.construction.reconsitution.model.check_install;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

import java.util.List;

/**
 * 验收清单列表接口返回
 */

public class CheckInstallBillListListModel extends RestApiModel {
    @JSONField(name = "check_install_list")
    private List<CheckInstallBillModel> mCheckInstallBillList;

    public List<CheckInstallBillModel> getCheckInstallBillList() {
        return mCheckInstallBillList;
    }

    public void setCheckInstallBillList(List<CheckInstallBillModel> checkInstallBillList) {
        mCheckInstallBillList = checkInstallBillList;
    }
}
