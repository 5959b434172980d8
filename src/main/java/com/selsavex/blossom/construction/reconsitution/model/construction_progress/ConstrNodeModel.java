/*
 * Describes one project node read from JSON: its id, its name, an int flag for showing an inspect
 * operation, and the process models that belong to it. Fields are bound by their JSONField names,
 * and the accessors only store and return them.
 */
package com.selsavex.blossom.construction.reconsitution.model.construction_progress;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ConstrNodeModel  {
    @JSONField(name = "project_node_id")
    private String mNodeId;
    /**
     * Package-private rather than private, unlike the other fields, and null when the
     * project_processes key is absent.
     */
    @JSONField(name = "project_processes")
    List<ConstrProcessModel> mProcessesList;
    /**
     * Kept as a raw int with no boolean helper here, whereas ConstrProcessModel treats its own
     * show-op value of exactly 1 as true.
     */
    @JSONField(name = "show_op_inspect")
    private int show_op_inspect;

    public int getShow_op_inspect() {
        return show_op_inspect;
    }

    public void setShow_op_inspect(int show_op_inspect) {
        this.show_op_inspect = show_op_inspect;
    }

    public String getNodeId() {
        return mNodeId;
    }

    public void setNodeId(String mNodeId) {
        this.mNodeId = mNodeId;
    }

    public List<ConstrProcessModel> getProcessesList() {
        return mProcessesList;
    }

    public void setProcessesList(List<ConstrProcessModel> mProcessesList) {
        this.mProcessesList = mProcessesList;
    }


    @JSONField(name = "name")
    private String mNodeName;

    public String getNodeName() {
        return mNodeName;
    }

    public void setNodeName(String mNodeName) {
        this.mNodeName = mNodeName;
    }
}
