/*
 * Wraps a reply that carries one interaction as its result; both presenters cast their dialog
 * replies to this type.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail.model;

import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

public class SingleInteractionResponse extends RestApiModel {
    InteractionModel result;

    public InteractionModel getResult() {
        return result;
    }

    public void setResult(InteractionModel result) {
        this.result = result;
    }
}
