/*
 * Maps one to-do group from the home page reply: type tells its kind, name is its title, and list
 * holds its entries as HomepageTodoItemSvrModel objects read by fastjson.
 */
package com.selsavex.blossom.construction.reconsitution.model.main.home_page;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 待办类别: one group of the to-do list with its entries.
 */
public class HomepageTodoCategorySvrModel {
    /**
     * "schedule" for to-dos, "warn" for warnings.
     */
    @JSONField(name = "type")
    private String mType;
    @JSONField(name = "name")
    private String mName;
    /**
     * Null when the reply has no "list" key; no empty list is made here.
     */
    @JSONField(name = "list")
    private List<HomepageTodoItemSvrModel> mItemList;

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        this.mType = type;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public List<HomepageTodoItemSvrModel> getItemList() {
        return mItemList;
    }

    public void setItemList(List<HomepageTodoItemSvrModel> itemList) {
        this.mItemList = itemList;
    }
}
