/*
 * Wraps a REST response that lists the available invoice types under invoices_type, one string per
 * type.
 */
package com.selsavex.blossom.construction.reconsitution.model.construction_progress;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

import java.util.List;

public class InvoiceTypeModel extends RestApiModel {

    /**
     * Has package access, so classes in this package can read it without the getter.
     */
    @JSONField(name = "invoices_type")
    List<String> mInvoiceType;

    public List<String> getInvoiceType() {
        return mInvoiceType;
    }

    public void setInvoiceType(List<String> mInvoiceType) {
        this.mInvoiceType = mInvoiceType;
    }

}
