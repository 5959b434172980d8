package com.selsavex.blossom.modle.imple.measure_installation_confirmation;

/**
 * One schedule (measuring or installing) of a material and whether it is confirmed.
 */
public class ScheduleBean {
    /**
     * "测量排期" or "安装排期".
     */
    private String name;
    private String date;
    private boolean isConfirm;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setIsConfirm(boolean isConfirm) {
        this.isConfirm = isConfirm;
    }

    /**
     * A schedule is done once it has been confirmed.
     */
    public boolean isDone() {
        return isConfirm;
    }

    /**
     * The value isConfirm takes after the server accepted a confirmation.
     */
    public boolean getChangedIsConfirm() {
        return true;
    }
}
