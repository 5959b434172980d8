/*
 * Top node of the picker's selection tree. It holds GroupModel children, and this class carries no
 * JSON mapping. Its selection logic matches GroupModel's: changeSelectStatus cascades through the
 * groups down to the items, and checkChildrenAllSelected sets the root's flag from the flags its
 * groups have stored, so the groups must be rechecked first.
 */
package com.selsavex.blossom.construction.reconsitution.model.persion_picker;

import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;

import java.util.ArrayList;
import java.util.List;

public class RootModel implements TagModel<GroupModel> {

    /**
     * Nothing in this class assigns mId or mName, so getId returns 0 and getName returns null.
     */
    private int mId;
    private String mName;
    private List<GroupModel> mItemList;
    private boolean mIsSelected;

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
    public void setChildList(List<GroupModel> list) {
        mItemList = list;
    }

    @Override
    public List<GroupModel> getChildList() {
        return mItemList;
    }

    @Override
    public void addChild(GroupModel modle) {
        if (mItemList == null) {
            mItemList = new ArrayList<>();
        }
        mItemList.add(modle);
    }

    @Override
    public boolean checkChildrenAllSelected() {
        boolean rlt = false;
        // A root with no groups counts as fully selected.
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
        // Example: the root is not fully selected, group A is fully selected, and group B has only
        // item x selected; the result is [A, x].
        List<TagModel> rlt = new ArrayList<>();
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
        // For the same tree this returns every selected item of A, then x. It never returns a
        // group, unless that group has no items and is itself selected.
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
