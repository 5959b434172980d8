/*
 * One process entry inside a photo log list item, mapping the node name, process name and image
 * list from JSON. It is a plain fastjson holder with no Parcelable or Serializable support, and
 * its fields stay null when their keys are absent.
 */
package com.selsavex.blossom.construction.reconsitution.model.check_photo;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;

import java.util.List;

public class ProcessModel {
    @JSONField(name = "node_name")
    private String mNodeName;

    @JSONField(name = "process_name")
    private String mProcessName;

    @JSONField(name = "photo_list")
    private List<ImageModel> mPhotoList;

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

    public List<ImageModel> getPhotoList() {
        return mPhotoList;
    }

    public void setPhotoList(List<ImageModel> photoList) {
        mPhotoList = photoList;
    }
}
