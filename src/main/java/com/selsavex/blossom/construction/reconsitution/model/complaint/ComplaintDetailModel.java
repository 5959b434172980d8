/*
 * Reads a single complaint from the response's "result" object, reusing
 * ComplaintModel.ComplaintProject so list and detail share the same fields and nested reply and
 * evaluation models.
 */
package com.selsavex.blossom.construction.reconsitution.model.complaint;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

public class ComplaintDetailModel extends RestApiModel {
    @JSONField(name = "result")
    ComplaintModel.ComplaintProject mComplaintProject;

    public ComplaintModel.ComplaintProject getComplaintProject() {
        return mComplaintProject;
    }

    public void setComplaintProject(ComplaintModel.ComplaintProject complaintProject) {
        mComplaintProject = complaintProject;
    }
}
