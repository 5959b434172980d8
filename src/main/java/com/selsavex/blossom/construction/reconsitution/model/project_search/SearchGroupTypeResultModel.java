/*
 * Response body whose only own field is the integer under the group key. A missing key leaves it
 * at 0, so 0 cannot be told apart from an absent value.
 */
package com.selsavex.blossom.construction.reconsitution.model.project_search;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

public class SearchGroupTypeResultModel extends RestApiModel{

    @JSONField(name = "group")
    private int mGroup;

    public int getGroup() {
        return mGroup;
    }

    public void setGroup(int group) {
        mGroup = group;
    }
}
