/*
 * Wraps a REST response whose photo_groups array becomes a list of InvoiceModel groups, next to
 * whatever RestApiModel itself carries.
 */
package com.selsavex.blossom.construction.reconsitution.model.construction_progress;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

import java.util.List;

public class InvoiceReslutModel extends RestApiModel {

    /**
     * Null when photo_groups is absent, so check it before iterating.
     */
    @JSONField(name = "photo_groups")
    private List<InvoiceModel> mInvoiceModels;

    public List<InvoiceModel> getInvoiceModels() {
        return mInvoiceModels;
    }

    public void setInvoiceModels(List<InvoiceModel> mInvoiceModels) {
        this.mInvoiceModels = mInvoiceModels;
    }

}
