/*
 * Reply holder with a status code and a result object. The result carries three plain string lists
 * (districts, construction packages, material packages) and one list of template objects, each
 * holding only a plan type. No field is checked or filled in by default, so a list missing from
 * the reply stays null.
 */
package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

import java.util.List;

/**
 * Options that depend on the chosen city: districts, show-flat templates and packages.
 */
public class CityZoneBean implements JsonBean {
    private int status;
    private ResultEntity result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    /**
     * Static nested, so it needs no enclosing CityZoneBean instance and can be created on its own.
     */
    public static class ResultEntity {
        private List<String> district_list;
        /**
         * Unlike the other three lists, templates are objects rather than strings, which leaves
         * room for fields beside plan_type.
         */
        private List<TemplateListEntity> template_list;
        private List<String> construction_package_list;
        private List<String> material_package_list;

        public List<String> getDistrict_list() {
            return district_list;
        }

        public void setDistrict_list(List<String> district_list) {
            this.district_list = district_list;
        }

        public List<TemplateListEntity> getTemplate_list() {
            return template_list;
        }

        public void setTemplate_list(List<TemplateListEntity> template_list) {
            this.template_list = template_list;
        }

        public List<String> getConstruction_package_list() {
            return construction_package_list;
        }

        public void setConstruction_package_list(List<String> construction_package_list) {
            this.construction_package_list = construction_package_list;
        }

        public List<String> getMaterial_package_list() {
            return material_package_list;
        }

        public void setMaterial_package_list(List<String> material_package_list) {
            this.material_package_list = material_package_list;
        }

        /**
         * Also static, for the same reason as ResultEntity.
         */
        public static class TemplateListEntity {
            private String plan_type;

            public String getPlan_type() {
                return plan_type;
            }

            public void setPlan_type(String plan_type) {
                this.plan_type = plan_type;
            }
        }
    }
}
