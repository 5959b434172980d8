/*
 * Holds one payment phase from JSON: the phase label, the payable, received and uncollected
 * amounts, and an int completion flag. Each value is stored as read; nothing here computes one
 * amount from another or turns the flag into a boolean.
 */
package com.selsavex.blossom.construction.reconsitution.model.construction_progress;

import com.alibaba.fastjson.annotation.JSONField;

public class FundModel {

    @JSONField(name = "payable_phase")
    private String mPayablePhase;

    /**
     * The amounts are doubles, so sums of them can carry floating-point rounding; absent keys
     * leave 0.0.
     */
    @JSONField(name = "payable_amount")
    private double mPayableAmount;

    @JSONField(name = "receive_amount")
    private double mReceiveAmount;

    @JSONField(name = "uncollected_amount")
    private double mUncollectedAmount;

    /**
     * A raw int with no helper here that says which values mean completed.
     */
    @JSONField(name = "is_completed")
    private int mIsCompleted;

    public String getPayablePhase() {
        return mPayablePhase;
    }

    public void setPayablePhase(String mPayablePhase) {
        this.mPayablePhase = mPayablePhase;
    }

    public double getPayableAmount() {
        return mPayableAmount;
    }

    public void setPayableAmount(double mPayableAmount) {
        this.mPayableAmount = mPayableAmount;
    }

    public double getReceiveAmount() {
        return mReceiveAmount;
    }

    public void setReceiveAmount(double mReceiveAmount) {
        this.mReceiveAmount = mReceiveAmount;
    }

    public double getUncollectedAmount() {
        return mUncollectedAmount;
    }

    public void setUncollectedAmount(double mUncollectedAmount) {
        this.mUncollectedAmount = mUncollectedAmount;
    }

    public int getIsCompleted() {
        return mIsCompleted;
    }

    public void setIsCompleted(int mIsCompleted) {
        this.mIsCompleted = mIsCompleted;
    }
}
