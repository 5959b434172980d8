/*
 * Wraps the workspace response: the counters sit in one nested JSON object under the key
 * workspace, which fastjson turns into a HomepageWorkspaceModel and leaves null if absent.
 */
package com.selsavex.blossom.construction.reconsitution.model.main.home_page;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

public class HomepageWorkspaceSvrModel extends RestApiModel {
    // 工作台数据
    @JSONField(name = "workspace")
    private HomepageWorkspaceModel mWorkspace;

    public HomepageWorkspaceModel getWorkspace() {
        return mWorkspace;
    }

    public void setWorkspace(HomepageWorkspaceModel workspace) {
        this.mWorkspace = workspace;
    }
}
