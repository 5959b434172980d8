/*
 * Response wrapper that pairs the common RestApiModel fields with a NeedOpenAccountResult payload
 * in result, which stays null until set.
 */
package com.selsavex.blossom.construction.reconsitution.model.wallet;

import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

public class NeedOpenAccountModel extends RestApiModel{

    NeedOpenAccountResult result;

    public NeedOpenAccountResult getResult() {
        return result;
    }

    public void setResult(NeedOpenAccountResult result) {
        this.result = result;
    }
}
