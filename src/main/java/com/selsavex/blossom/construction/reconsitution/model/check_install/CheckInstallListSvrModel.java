/*
 * Response wrapper holding the message and status plus the project rows under the "projects" key,
 * each of which can be converted into a CustomerInfoModel.
 */
package com.selsavex.blossom.construction.reconsitution.model.check_install;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

import java.util.List;

/**
 * 验收/确认列表
 */

public class CheckInstallListSvrModel extends RestApiModel{
    @JSONField(name = "projects")
    private List<CheckInstallListItemSvrModel> mProjects;

    public List<CheckInstallListItemSvrModel> getProjects() {
        return mProjects;
    }

    public void setProjects(List<CheckInstallListItemSvrModel> projects) {
        mProjects = projects;
    }
}
