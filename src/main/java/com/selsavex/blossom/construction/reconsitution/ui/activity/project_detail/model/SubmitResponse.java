/*
 * Declares no members of its own, so it carries only what RestApiModel defines.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail.model;

import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

public class SubmitResponse extends RestApiModel {
}
