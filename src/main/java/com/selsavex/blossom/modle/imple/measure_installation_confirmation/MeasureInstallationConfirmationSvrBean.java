/*
 * Takes the reply's material list and, through convert, reshapes it into MaterialMeasureBean rows.
 * Each MaterialListEntity yields one row holding two ScheduleBean entries, measuring first and
 * installing second, with the name, date and confirmed flag copied across. convert builds new
 * objects on every call, so changes made to its output never reach material_list.
 */
package com.selsavex.blossom.modle.imple.measure_installation_confirmation;

import com.selsavex.blossom.modle.JsonBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 测量安装确认: reply listing the materials of a project with their measuring and installing
 * dates and whether each was confirmed.
 */
public class MeasureInstallationConfirmationSvrBean implements JsonBean {
    private List<MaterialListEntity> material_list;

    public List<MaterialListEntity> getMaterial_list() {
        return material_list;
    }

    public void setMaterial_list(List<MaterialListEntity> material_list) {
        this.material_list = material_list;
    }

    /**
     * Turns each material into a list row with two schedules: measuring, then installing.
     */
    public List<MaterialMeasureBean> convert() {
        List<MaterialMeasureBean> list = new ArrayList<>();
        // A missing list gives an empty result rather than null, so callers can iterate without a
        // check.
        if (material_list == null) {
            return list;
        }
        // Each entity gives one row, so the output matches material_list in size and order. For
        // materials A and B, the result is A(measure, install) followed by B(measure, install).
        for (MaterialListEntity entity : material_list) {
            ScheduleBean measure = new ScheduleBean();
            measure.setName("测量排期");
            measure.setDate(entity.getMeasure_date());
            // The confirmed flags are read once, here. A later change to the entity is not seen by
            // a ScheduleBean that is already built.
            measure.setIsConfirm(entity.isIs_measure_confirm());
            ScheduleBean install = new ScheduleBean();
            install.setName("安装排期");
            install.setDate(entity.getInstall_date());
            install.setIsConfirm(entity.isIs_install_confirm());
            // The insertion order fixes the positions: index 0 is measuring and index 1 is
            // installing in every row.
            List<ScheduleBean> schedules = new ArrayList<>();
            schedules.add(measure);
            schedules.add(install);

            MaterialMeasureBean bean = new MaterialMeasureBean();
            // material_scheduling_id is the value that ends up in materialId. An unset id arrives
            // as 0.
            bean.setMaterialId(entity.getMaterial_scheduling_id());
            bean.setName(entity.getMaterial_name());
            bean.setScheduleBeanList(schedules);
            list.add(bean);
        }
        return list;
    }

    /**
     * Static nested entity for one material. Primitive fields default to 0 and false, so an unset
     * confirmation reads as not confirmed.
     */
    public static class MaterialListEntity {
        private int material_scheduling_id;
        private String material_name;
        private String measure_date;
        private String install_date;
        private boolean is_measure_confirm;
        private boolean is_install_confirm;

        public int getMaterial_scheduling_id() {
            return material_scheduling_id;
        }

        public void setMaterial_scheduling_id(int material_scheduling_id) {
            this.material_scheduling_id = material_scheduling_id;
        }

        public String getMaterial_name() {
            return material_name;
        }

        public void setMaterial_name(String material_name) {
            this.material_name = material_name;
        }

        public String getMeasure_date() {
            return measure_date;
        }

        public void setMeasure_date(String measure_date) {
            this.measure_date = measure_date;
        }

        public String getInstall_date() {
            return install_date;
        }

        public void setInstall_date(String install_date) {
            this.install_date = install_date;
        }

        public boolean isIs_measure_confirm() {
            return is_measure_confirm;
        }

        public void setIs_measure_confirm(boolean is_measure_confirm) {
            this.is_measure_confirm = is_measure_confirm;
        }

        public boolean isIs_install_confirm() {
            return is_install_confirm;
        }

        public void setIs_install_confirm(boolean is_install_confirm) {
            this.is_install_confirm = is_install_confirm;
        }
    }
}
