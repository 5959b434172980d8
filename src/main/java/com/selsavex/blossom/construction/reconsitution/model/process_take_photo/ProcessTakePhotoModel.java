/*
 * Response body for one process's photo record. Fastjson fills the process id, node name and
 * process name from their keys, and turns the confirms array into ProcessTakePhotoItemModel
 * entries, each with its own comment, media and creator. It extends RestApiModel like the other
 * response types in these packages.
 */
package com.selsavex.blossom.construction.reconsitution.model.process_take_photo;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

import java.util.List;

public class ProcessTakePhotoModel extends RestApiModel{

    @JSONField(name = "project_process_id")
    private String mProcessId;

    @JSONField(name = "project_node_name")
    private String mNodeName;

    @JSONField(name = "project_process_name")
    private String mProcessName;

    /**
     * When the confirms key is missing, this stays null rather than becoming an empty list, so
     * callers check for null before iterating.
     */
    @JSONField(name = "confirms")
    private List<ProcessTakePhotoItemModel> mProcesTakePhotoItems;

    public String getProcessId() {
        return mProcessId;
    }

    public void setProcessId(String processId) {
        mProcessId = processId;
    }

    public String getNodeName() {
        return mNodeName;
    }

    public void setNodeName(String nodeName) {
        mNodeName = nodeName;
    }

    public String getProcessName() {
        return mProcessName;
    }

    public void setProcessName(String processName) {
        mProcessName = processName;
    }

    public List<ProcessTakePhotoItemModel> getProcesTakePhotoItems() {
        return mProcesTakePhotoItems;
    }

    public void setProcesTakePhotoItems(List<ProcessTakePhotoItemModel> procesTakePhotoItemsn) {
        mProcesTakePhotoItems = procesTakePhotoItemsn;
    }
}
