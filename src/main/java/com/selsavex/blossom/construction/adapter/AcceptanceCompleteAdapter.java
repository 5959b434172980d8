/*
 * Displays completed acceptance items as an expandable list of groups and child rows, built on the
 * thoughtbot ExpandableRecyclerViewAdapter. The group list passed to the constructor is handed to
 * that base class, which tracks which groups are open and maps each flat position to a group or
 * child row. Each group row is bound through GroupTypeViewHolder, and each child row through
 * ChildItemStageViewHolder. expandAll lets a caller open every collapsed group in one call.
 */
package com.selsavex.blossom.construction.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.acceptance.model.AcceptanceCompleteChildItemBean;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.acceptance.model.viewholder.ChildItemStageViewHolder;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.acceptance.model.viewholder.GroupTypeViewHolder;
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class AcceptanceCompleteAdapter extends ExpandableRecyclerViewAdapter<GroupTypeViewHolder, ChildItemStageViewHolder> {

    public AcceptanceCompleteAdapter(List<? extends ExpandableGroup> groups) {
        super(groups);
    }

    @Override
    public GroupTypeViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.acceptance_group_list_item, parent, false);
        return new GroupTypeViewHolder(view);
    }

    @Override
    public ChildItemStageViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.acceptance_child_list_item, parent, false);
        return new ChildItemStageViewHolder(view);
    }

    @Override
    public void onBindGroupViewHolder(GroupTypeViewHolder holder, int flatPosition, ExpandableGroup group) {
        holder.setGroupData(group);
    }

    @Override
    public void onBindChildViewHolder(ChildItemStageViewHolder holder, int flatPosition,
                                      ExpandableGroup group, int childIndex) {
        // Every child item in a group must be an AcceptanceCompleteChildItemBean, or this cast
        // throws ClassCastException.
        AcceptanceCompleteChildItemBean artist = (AcceptanceCompleteChildItemBean) group.getItems().get(childIndex);
        // The child index is passed as well, so the holder can use the child's position inside its
        // group.
        holder.setChildData(artist, childIndex);
    }

    /**
     * The loop bound calls getItemCount again on each pass, and that count includes the child rows
     * of groups that have already opened. So the bound grows while the loop runs: a group toggled
     * at index 0 adds its children before the next check.
     */
    public void expandAll() {
        for (int index = 0; index < getItemCount(); index++) {
            if (!isGroupExpanded(index)) {
                toggleGroup(index);
            }
        }
    }
}
