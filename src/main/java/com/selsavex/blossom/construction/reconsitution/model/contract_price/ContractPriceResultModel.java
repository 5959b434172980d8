/*
 * Wraps a REST response that carries one contract quotation.
 */
package com.selsavex.blossom.construction.reconsitution.model.contract_price;

import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

public class ContractPriceResultModel extends RestApiModel {

    private ConstractPriceModel quotation;

    public ConstractPriceModel getQuotation() {
        return quotation;
    }

    public void setQuotation(ConstractPriceModel quotation) {
        this.quotation = quotation;
    }

}
