/*
 * Wraps the to-do response, whose categories arrive under the JSON key notices rather than a key
 * matching the field name, with each entry read as a HomepageTodoCategorySvrModel.
 */
package com.selsavex.blossom.construction.reconsitution.model.main.home_page;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

import java.util.List;

/**
 * 待办列表
 */

public class HomepageTodoSvrModel extends RestApiModel {
    // 类别列表

    @JSONField(name = "notices")
    private List<HomepageTodoCategorySvrModel> mCategoryList;

    public List<HomepageTodoCategorySvrModel> getCategoryList() {
        return mCategoryList;
    }

    public void setCategoryList(List<HomepageTodoCategorySvrModel> categoryList) {
        this.mCategoryList = categoryList;
    }
}
