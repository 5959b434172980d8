package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.toushu.model;

import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.pingjia.model.EvaluateReplyItem;

/**
 * A reply under a complaint in the list. It has the same fields as a reply under an evaluation.
 */
public class ComplainReplyItem extends EvaluateReplyItem {
}
