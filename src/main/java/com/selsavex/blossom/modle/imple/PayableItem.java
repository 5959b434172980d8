/*
 * Holds one payable item: its type, its phase, three amounts as strings, a completion flag as a
 * string, and a boolean checked flag. None of its methods compute anything, and it does not
 * implement JsonBean.
 */
package com.selsavex.blossom.modle.imple;

/**
 * Description: 款项条目
 */
public class PayableItem {

    private String payable_type;
    private String payable_phase;
    /**
     * All three amounts are text, so nothing here keeps uncollected equal to payable minus
     * received. Callers doing sums must parse the values themselves.
     */
    private String payable_amount;
    private String receive_amount;
    private String uncollected_amount;
    private String is_completed;
    /**
     * Defaults to false until setChecked is called; its accessors follow the isX/setX pattern
     * rather than the field's own name.
     */
    private boolean isChecked;

    public String getPayable_type() {
        return payable_type;
    }

    public void setPayable_type(String payable_type) {
        this.payable_type = payable_type;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getPayable_phase() {
        return payable_phase;
    }

    public void setPayable_phase(String payable_phase) {
        this.payable_phase = payable_phase;
    }

    public String getPayable_amount() {
        return payable_amount;
    }

    public void setPayable_amount(String payable_amount) {
        this.payable_amount = payable_amount;
    }

    public String getReceive_amount() {
        return receive_amount;
    }

    public void setReceive_amount(String receive_amount) {
        this.receive_amount = receive_amount;
    }

    public String getUncollected_amount() {
        return uncollected_amount;
    }

    public void setUncollected_amount(String uncollected_amount) {
        this.uncollected_amount = uncollected_amount;
    }

    public String getIs_completed() {
        return is_completed;
    }

    public void setIs_completed(String is_completed) {
        this.is_completed = is_completed;
    }
}
