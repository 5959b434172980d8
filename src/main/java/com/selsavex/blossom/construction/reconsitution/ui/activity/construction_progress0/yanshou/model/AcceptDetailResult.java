/*
 * Response wrapper whose result field holds the acceptance record; a null result makes the
 * presenter show an empty page.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.yanshou.model;

import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

public class AcceptDetailResult extends RestApiModel {

    private AcceptItem result;

    public AcceptItem getResult() {
        return result;
    }

    public void setResult(AcceptItem result) {
        this.result = result;
    }

}
