/*
 * Response wrapper that adds a CashierInfoReslut payload, held in result and null until set, to
 * the common RestApiModel fields.
 */
package com.selsavex.blossom.construction.reconsitution.model.wallet;

import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

public class CashierInfoModel extends RestApiModel{

    CashierInfoReslut result;


    public CashierInfoReslut getResult() {
        return result;
    }

    public void setResult(CashierInfoReslut result) {
        this.result = result;
    }
}
