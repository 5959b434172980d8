/*
 * Represents one named group of completed acceptance items, both as an expandable group for the
 * thoughtbot expandable RecyclerView library and as a Parcelable. It keeps its own group name and
 * item list in fields separate from the title and items handed to the superclass. Those two fields
 * are parcelled with typed-list calls that depend on the child bean's CREATOR.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.acceptance.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class AcceptanceCompleteGroupItemBean extends ExpandableGroup<AcceptanceCompleteChildItemBean> {
    private String group_item_name;
    private List<AcceptanceCompleteChildItemBean> acceptance_report_data_list;

    public String getGroup_item_name() {
        return group_item_name;
    }

    public void setGroup_item_name(String group_item_name) {
        this.group_item_name = group_item_name;
    }

    public List<AcceptanceCompleteChildItemBean> getAcceptance_report_data_list() {
        return acceptance_report_data_list;
    }

    public void setAcceptance_report_data_list(List<AcceptanceCompleteChildItemBean> acceptance_report_data_list) {
        this.acceptance_report_data_list = acceptance_report_data_list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.group_item_name);
        // writeTypedList stores the element count and each element's own fields with no class
        // names, so the reader must supply the matching CREATOR.
        dest.writeTypedList(this.acceptance_report_data_list);
    }

    /**
     * Passes a null title and null items to the superclass; the setters fill only this class's own
     * fields.
     */
    public AcceptanceCompleteGroupItemBean() {
        super(null, null);
    }

    /**
     * Sets only the superclass title and items; group_item_name and acceptance_report_data_list
     * stay null until their setters are called.
     */
    public AcceptanceCompleteGroupItemBean(String title, List<AcceptanceCompleteChildItemBean> items) {
        super(title, items);
    }

    protected AcceptanceCompleteGroupItemBean(Parcel in) {
        super(in);
        this.group_item_name = in.readString();
        // createTypedArrayList rebuilds each element through the child CREATOR and returns null if
        // a null list was written.
        this.acceptance_report_data_list = in.createTypedArrayList(AcceptanceCompleteChildItemBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AcceptanceCompleteGroupItemBean> CREATOR = new Parcelable.Creator<AcceptanceCompleteGroupItemBean>() {
        @Override
        public AcceptanceCompleteGroupItemBean createFromParcel(Parcel source) {
            return new AcceptanceCompleteGroupItemBean(source);
        }

        @Override
        public AcceptanceCompleteGroupItemBean[] newArray(int size) {
            return new AcceptanceCompleteGroupItemBean[size];
        }
    };
}
