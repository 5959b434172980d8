/*
 * Response wrapper whose issue key fastjson fills as one RectificationDetailModel. The getter
 * returns null when the key is absent, so callers check it before using the status or isShow
 * methods.
 */
package com.selsavex.blossom.construction.reconsitution.model.rectification_record;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

public class RectificationDetailSvrModel extends RestApiModel {

    @JSONField(name = "issue")
    private RectificationDetailModel mRectificationDetailModel;

    public RectificationDetailModel getRectificationDetailModel() {
        return mRectificationDetailModel;
    }

    public void setRectificationDetailModel(RectificationDetailModel rectificationDetailModel) {
        mRectificationDetailModel = rectificationDetailModel;
    }
}
