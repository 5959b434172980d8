/*
 * Maps a REST response's "items" array into the GroupModel entries that make up the picker's
 * groups. Their selection flags start false because the flag is excluded from JSON.
 */
package com.selsavex.blossom.construction.reconsitution.model.persion_picker;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

import java.util.List;

public class GroupResultModel extends RestApiModel{

    @JSONField(name = "items")
    private List<GroupModel> mGruopList;

    public List<GroupModel> getGruopList() {
        return mGruopList;
    }

    public void setGruopList(List<GroupModel> gruopList) {
        mGruopList = gruopList;
    }
}
