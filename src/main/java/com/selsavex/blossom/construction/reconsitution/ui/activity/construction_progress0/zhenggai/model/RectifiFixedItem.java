package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.zhenggai.model;

import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.pingjia.model.EvaluateReplyItem;

/**
 * A fix note under an issue in the list. It has the same fields as a reply under an evaluation.
 */
public class RectifiFixedItem extends EvaluateReplyItem {
}
