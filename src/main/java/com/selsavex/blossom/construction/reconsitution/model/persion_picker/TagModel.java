/*
 * Contract for a selectable tree node, typed by its child: it keeps a selected flag, cascades it
 * down, recomputes it from its children, and lists its selected nodes or leaves.
 */
package com.selsavex.blossom.construction.reconsitution.model.persion_picker;

import java.io.Serializable;
import java.util.List;

public interface TagModel<T extends TagModel> extends Serializable {

    boolean isSelected();

    void changeSelectStatus(boolean newSelectStatus);

    void setChildList(List<T> list);

    List<T> getChildList();

    void addChild(T model);

    boolean checkChildrenAllSelected();

    List<TagModel> getSelectedTag();

    List<TagModel> getSelectedLeafNode();

    int getId();

    String getName();
}
