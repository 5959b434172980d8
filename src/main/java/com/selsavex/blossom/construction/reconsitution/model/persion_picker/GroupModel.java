/*
 * Middle node of the picker's selection tree: a group decoded from JSON with ItemModle children
 * and a selection flag that JSON neither reads nor writes. changeSelectStatus pushes a flag down
 * to every child, and checkChildrenAllSelected sets this group's flag from the flags its children
 * have stored. Because a parent reads only the stored flags of its children, a group must be
 * rechecked after one of its items changes and before its root is rechecked.
 */
package com.selsavex.blossom.construction.reconsitution.model.persion_picker;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupModel implements TagModel<ItemModle> {

    @JSONField(name = "group_id")
    private int mId;

    @JSONField(name = "group_name")
    private String mName;

    @JSONField(name = "group_items")
    private List<ItemModle> mItemList;

    @JSONField(deserialize = false, serialize = false)
    private boolean mIsSelected;

    public List<ItemModle> getItemList() {
        return mItemList;
    }

    public void setItemList(List<ItemModle> itemList) {
        mItemList = itemList;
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

    @Override
    public void setChildList(List<ItemModle> list) {
        mItemList = list;
    }

    @Override
    public List<ItemModle> getChildList() {
        return mItemList;
    }

    @Override
    public void addChild(ItemModle modle) {
        // The list is created on first use, so a group decoded without "group_items" can still
        // take children.
        if (mItemList == null) {
            mItemList = new ArrayList<>();
        }
        mItemList.add(modle);
    }

    @Override
    public boolean checkChildrenAllSelected() {
        boolean rlt = false;
        if (!CheckUtils.checkCollectionIsEmpty(getChildList())) {
            for (TagModel child : getChildList()) {
                if (!child.isSelected()) {
                    rlt = false;
                    break;
                } else {
                    rlt = true;
                }
            }
        } else {
            rlt = true;
        }
        mIsSelected = rlt;
        return rlt;
    }

    @Override
    public void changeSelectStatus(boolean newStatus) {
        mIsSelected = newStatus;
        if (!CheckUtils.checkCollectionIsEmpty(getChildList())) {
            for (TagModel child : getChildList()) {
                child.changeSelectStatus(mIsSelected);
            }
        }
    }

    @Override
    public List<TagModel> getSelectedTag() {
        List<TagModel> rlt = new ArrayList<>();
        // A fully selected group stands for all its items, so it is returned alone instead of its
        // children.
        if (isSelected()) {
            rlt.add(this);
        } else {
            if (!CheckUtils.checkCollectionIsEmpty(getChildList())) {
                for (TagModel child : getChildList()) {
                    rlt.addAll(child.getSelectedTag());
                }
            }
        }
        return rlt;
    }

    @Override
    public List<TagModel> getSelectedLeafNode() {
        List<TagModel> rlt = new ArrayList<>();
        if (!CheckUtils.checkCollectionIsEmpty(getChildList())) {
            for (TagModel child : getChildList()) {
                rlt.addAll(child.getSelectedLeafNode());
            }
        } else {
            if (isSelected()) {
                rlt.add(this);
            }
        }
        return rlt;
    }
}
