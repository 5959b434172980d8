/*
 * Response body for a list of rectification records. Fastjson turns the issues array into
 * RectificationRecordModel entries in array order, and leaves the list null if the key is missing.
 */
package com.selsavex.blossom.construction.reconsitution.model.rectification_record;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

import java.util.List;

public class RectificationRecordListModel extends RestApiModel{

    @JSONField(name = "issues")
    private List<RectificationRecordModel> mRectificationRecordList;

    public List<RectificationRecordModel> getRectificationRecordList() {
        return mRectificationRecordList;
    }

    public void setRectificationRecordList(List<RectificationRecordModel> rectificationRecordList) {
        mRectificationRecordList = rectificationRecordList;
    }
}
