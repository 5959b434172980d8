/*
 * Models a response envelope: an integer status, a message and a ResultEntity holding the choice
 * lists and switches for a customer report form. The nested entity classes are static, so they can
 * be built on their own without an outer instance, and customer levels and channels come as id and
 * name pairs instead of bare strings. All accessors store and return values as given; unset lists
 * stay null, the status stays 0 and every boolean flag stays false.
 */
package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

import java.util.List;

public class ReportCustomerBean implements JsonBean{

    /**
     * A primitive int, so a response that never sets it reads as 0, which cannot be told apart
     * from an explicit 0.
     */
    private int status;
    private String message;
    private ResultEntity result;
    public void setStatus(int status) {
        this.status = status;
    }
    public void setMessage(String message) {
        this.message = message;
    }
    public void setResult(ResultEntity result) {
        this.result = result;
    }
    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns null until setResult is called, so callers reading the lists must check it first.
     */
    public ResultEntity getResult() {
        return result;
    }

    /**
     * Field declarations are spread between the accessors; Java does not care about their order,
     * so new fields can go anywhere, but each needs its own getter and setter to be reachable.
     */
    public static class ResultEntity {
        private List<CustomerLevelListEntity> customer_level_list;
        private List<String> sex_list;
        private List<String> city_list;
        private List<String> house_type_list;
        /**
         * The only plain string field in this entity; every other member is a list or a boolean.
         */
        private String current_city;

        public String getCurrent_city() {
            return current_city;
        }

        public void setCurrent_city(String current_city) {
            this.current_city = current_city;
        }

        private List<String> house_structure_list;
        private List<String> area_range_list;
        private List<String> current_decoration_stage_list;
        private List<ChannelListEntity> channel_list;
        private List<String> activity_name_list;
        /**
         * Being primitive, this and the four is_show flags below default to false when never set,
         * so a switch that is not supplied reads as off; their getters carry the doubled prefix
         * isIs_.
         */
        private boolean is_need_report_designer;

        public boolean isIs_need_report_designer() {
            return is_need_report_designer;
        }

        public void setIs_need_report_designer(boolean is_need_report_designer) {
            this.is_need_report_designer = is_need_report_designer;
        }

        public boolean isIs_show_template() {
            return is_show_template;
        }

        public void setIs_show_template(boolean is_show_template) {
            this.is_show_template = is_show_template;
        }

        public boolean isIs_show_material_package() {
            return is_show_material_package;
        }

        public void setIs_show_material_package(boolean is_show_material_package) {
            this.is_show_material_package = is_show_material_package;
        }

        public boolean isIs_show_construction_package() {
            return is_show_construction_package;
        }

        public void setIs_show_construction_package(boolean is_show_construction_package) {
            this.is_show_construction_package = is_show_construction_package;
        }

        public boolean isIs_show_sub_channel() {
            return is_show_sub_channel;
        }

        public void setIs_show_sub_channel(boolean is_show_sub_channel) {
            this.is_show_sub_channel = is_show_sub_channel;
        }

        private boolean is_show_template;
        private boolean is_show_material_package;
        private boolean is_show_construction_package;
        private boolean is_show_sub_channel;
        public void setSex_list(List<String> sex_list) {
            this.sex_list = sex_list;
        }
        public void setCity_list(List<String> city_list) {
            this.city_list = city_list;
        }
        public List<String> getSex_list() {
            return sex_list;
        }

        public List<String> getCity_list() {
            return city_list;
        }

        public void setHouse_type_list(List<String> house_type_list) {
            this.house_type_list = house_type_list;
        }
        public void setHouse_structure_list(List<String> house_structure_list) {
            this.house_structure_list = house_structure_list;
        }
        public void setArea_range_list(List<String> area_range_list) {
            this.area_range_list = area_range_list;
        }
        public void setCurrent_decoration_stage_list(List<String> current_decoration_stage_list) {
            this.current_decoration_stage_list = current_decoration_stage_list;
        }
        public void setChannel_list(List<ChannelListEntity> channel_list) {
            this.channel_list = channel_list;
        }
        public void setActivity_name_list(List<String> activity_name_list) {
            this.activity_name_list = activity_name_list;
        }
        public List<String> getHouse_type_list() {
            return house_type_list;
        }

        public List<String> getHouse_structure_list() {
            return house_structure_list;
        }

        public List<String> getArea_range_list() {
            return area_range_list;
        }

        public List<String> getCurrent_decoration_stage_list() {
            return current_decoration_stage_list;
        }

        public List<ChannelListEntity> getChannel_list() {
            return channel_list;
        }

        public List<String> getActivity_name_list() {
            return activity_name_list;
        }

        public List<CustomerLevelListEntity> getCustomer_level_list() {
            return customer_level_list;
        }

        public void setCustomer_level_list(List<CustomerLevelListEntity> customer_level_list) {
            this.customer_level_list = customer_level_list;
        }

        /**
         * Pairs a level id with its display name; both are plain strings with no checks, so either
         * can be null.
         */
        public static class CustomerLevelListEntity {
            private String customer_level_id;
            private String customer_level_name;

            public String getCustomer_level_id() {
                return customer_level_id;
            }

            public void setCustomer_level_id(String customer_level_id) {
                this.customer_level_id = customer_level_id;
            }

            public String getCustomer_level_name() {
                return customer_level_name;
            }

            public void setCustomer_level_name(String customer_level_name) {
                this.customer_level_name = customer_level_name;
            }
        }

        /**
         * Same id-and-name shape as CustomerLevelListEntity but a separate class, so the two
         * cannot be mixed in one typed list.
         */
        public static class ChannelListEntity {

            private String channel_id;
            private String channel_name;
            public void setChannel_id(String channel_id) {
                this.channel_id = channel_id;
            }
            public void setChannel_name(String channel_name) {
                this.channel_name = channel_name;
            }
            public String getChannel_id() {
                return channel_id;
            }

            public String getChannel_name() {
                return channel_name;
            }
        }

        /**
         * Declared after the nested classes but still a member of ResultEntity, not of
         * ChannelListEntity; its getter returns the stored list itself.
         */
        private List<String> required_field_list ;

        public List<String> getRequired_field_list() {
            return required_field_list;
        }

        public void setRequired_field_list(List<String> required_field_list) {
            this.required_field_list = required_field_list;
        }
    }
}
