package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.pingjia.model;

/**
 * A reply on the detail page of a role evaluation. It has the same fields as a reply on an overall
 * evaluation.
 */
public class EvaluateDetailReplyItem2 extends EvaluateDetailReplyItem1 {
}
