/*
 * Leaf node of the picker's selection tree: one item decoded from JSON with an id, name and
 * description, plus a selection flag kept out of JSON. It has no children, so its selection
 * methods reduce to its own flag and its child-list methods do nothing.
 */
package com.selsavex.blossom.construction.reconsitution.model.persion_picker;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class ItemModle implements TagModel {

    @JSONField(name = "item_id")
    private int mId;

    @JSONField(name = "item_name")
    private String mName;

    @JSONField(name = "item_description")
    private String mDescription;

    @JSONField(deserialize = false, serialize = false)
    private boolean mIsSelected;

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setId(int id) {
        mId = id;
    }

    public void setName(String name) {
        mName = name;
    }

    @Override
    public int getId() {
        return mId;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public boolean isSelected() {
        return mIsSelected;
    }

    @Deprecated
    @Override
    public void setChildList(List list) {
        return;
    }

    @Deprecated
    @Override
    public List getChildList() {
        // Returns null rather than an empty list, so callers must guard against null before
        // iterating.
        return null;
    }

    @Deprecated
    @Override
    public void addChild(TagModel modle) {

    }

    @Override
    public boolean checkChildrenAllSelected() {
        return mIsSelected;
    }

    @Override
    public void changeSelectStatus(boolean newStatus) {
         mIsSelected = newStatus;
    }

    @Override
    public List<TagModel> getSelectedTag() {
        // The list holds this item when it is selected and is empty otherwise; getSelectedLeafNode
        // returns the same result.
        List<TagModel> rtl = new ArrayList<>();
        if (isSelected()) {
            rtl.add(this);
        }
        return rtl;
    }

    @Override
    public List<TagModel> getSelectedLeafNode() {
        return getSelectedTag();
    }
}
