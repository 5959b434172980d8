package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.zhenggai.model;

import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.pingjia.model.EvaluateDetailReplyItem1;

/**
 * A reply under an issue. It has the same fields as an evaluation reply, and RectifiDetailFragment
 * reads its rows as EvaluateDetailReplyItem1.
 */
public class RectifiDetailReplyItem extends EvaluateDetailReplyItem1 {
}
