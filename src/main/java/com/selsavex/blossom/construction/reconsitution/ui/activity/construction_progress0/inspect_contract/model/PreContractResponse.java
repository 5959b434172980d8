package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.inspect_contract.model;

import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

/**
 * Reply of the pre-contract request. Only status and message are read.
 */
public class PreContractResponse extends RestApiModel {
}
