/*
 * Choices offered when a delay bill is filled in: the stages it may apply to, the allowed reason
 * texts and the possible responsible parties. Each list comes from the JSONField key of the same
 * name and is null when that key is absent.
 */
package com.selsavex.blossom.construction.reconsitution.model.delay_bill;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class DelayBillOptionModel{

    /**
     * Each stage entry pairs a display name with the numeric id used to refer to it.
     */
    @JSONField(name = "stage_list")
    private List<DelayBillStageModel> stage_list;

    @JSONField(name = "delay_reason")
    private List<String> delay_reason;

    @JSONField(name = "responsible_party")
    private List<String> responsible_party;

    public List<DelayBillStageModel> getStage_list() {
        return stage_list;
    }

    public void setStage_list(List<DelayBillStageModel> stage_list) {
        this.stage_list = stage_list;
    }

    public List<String> getDelay_reason() {
        return delay_reason;
    }

    public void setDelay_reason(List<String> delay_reason) {
        this.delay_reason = delay_reason;
    }

    public List<String> getResponsible_party() {
        return responsible_party;
    }

    public void setResponsible_party(List<String> responsible_party) {
        this.responsible_party = responsible_party;
    }
}
