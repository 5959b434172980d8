package com.selsavex.blossom.modle.imple.measure_installation_confirmation;

import java.util.List;

/**
 * A material with its measuring and installing schedules, as the list shows it.
 */
public class MaterialMeasureBean {
    /**
     * Id of the material scheduling, used to confirm its schedules.
     */
    private int materialId;
    private String name;
    private List<ScheduleBean> scheduleBeanList;

    public int getMaterialId() {
        return materialId;
    }

    public void setMaterialId(int materialId) {
        this.materialId = materialId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ScheduleBean> getScheduleBeanList() {
        return scheduleBeanList;
    }

    public void setScheduleBeanList(List<ScheduleBean> scheduleBeanList) {
        this.scheduleBeanList = scheduleBeanList;
    }
}
