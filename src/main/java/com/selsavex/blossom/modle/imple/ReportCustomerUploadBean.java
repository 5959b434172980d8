/*
 * Collects the fields of one customer report as plain strings for upload. Unlike the other beans
 * here it does not implement JsonBean, so code that accepts only JsonBean cannot take it. Every
 * setter stores its argument as given and every getter returns it, with no trimming, format checks
 * or defaults, so all validation and code mapping must happen outside this object.
 */
package com.selsavex.blossom.modle.imple;

public class ReportCustomerUploadBean {

    private String customer_name;//	否	客户姓名
    /**
     * Kept as text, so leading zeros or a plus sign survive; no format check is applied.
     */
    private String phone;//	否	客户电话
    private String city;//	否	所在城市
    private String district;//    否	所在地区
    /**
     * Nothing here enforces the two codes listed; any string, including a display label or null,
     * is kept unchanged.
     */
    private String house_type;//	是	房屋类型 ：new_house 新房  second_hand_house 二手房
    /**
     * A date kept as text, so its format is whatever the caller puts in; no parsing happens.
     */
    private String possession_date;//	否	交房日期
    /**
     * Holds a name, not an id, even though ReportCustomerBean's channel entries carry both;
     * whoever fills this must pick the name.
     */
    private String channel_name;//		是	渠道名称
    private String sub_channel_name;//		否	子渠道名称
    private String customer_level;//		否	客户级别
    /**
     * Compared as text, so "0" and " 0" differ; no check keeps it to the two listed codes.
     */
    private String return_visit;//	是	回访状态，0代表已回访，1代表未回访
    private String designer;//		否	设计师
    private String house_address;//	是	房屋地址
    /**
     * Like house_type, only the comment limits it to the listed codes; the setter accepts any
     * string.
     */
    private String sex;//	是	客户性别 ：man  男性， woman 女性
    /**
     * A second phone number in the same unchecked text form as phone.
     */
    private String second_customer_phone;//		否	其他客户手机号
    private String building_name;//		否	楼盘名称
    private String small_building_name;//		否	小区名称
    /**
     * A single free-form string; no structure is enforced.
     */
    private String house_structure;//		否	房屋户型：客厅室卫
    /**
     * A string rather than a number, so units and decimal format are left to the caller and no
     * arithmetic can be done on it without parsing.
     */
    private String house_area;//		是	房屋面积
    private String area_range;//	是	户型区域
    /**
     * template, material_package and construction_package match by name the is_show flags in
     * ReportCustomerBean's result, but nothing in this class reads those flags.
     */
    private String template;//		否	模板选择
    private String material_package;//		否	主材套餐
    private String construction_package;//		否	施工套餐
    private String current_decoration_stage;//		是	装修阶段
    private String activity_name;//		否	活动名称
    /**
     * Free text like the others; null and empty are both accepted.
     */
    private String remark;//		否	备注

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getHouse_type() {
        return house_type;
    }

    public void setHouse_type(String house_type) {
        this.house_type = house_type;
    }

    public String getPossession_date() {
        return possession_date;
    }

    public void setPossession_date(String possession_date) {
        this.possession_date = possession_date;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public String getSub_channel_name() {
        return sub_channel_name;
    }

    public void setSub_channel_name(String sub_channel_name) {
        this.sub_channel_name = sub_channel_name;
    }

    public String getCustomer_level() {
        return customer_level;
    }

    public void setCustomer_level(String customer_level) {
        this.customer_level = customer_level;
    }

    public String getReturn_visit() {
        return return_visit;
    }

    public void setReturn_visit(String return_visit) {
        this.return_visit = return_visit;
    }

    public String getDesigner() {
        return designer;
    }

    public void setDesigner(String designer) {
        this.designer = designer;
    }

    public String getHouse_address() {
        return house_address;
    }

    public void setHouse_address(String house_address) {
        this.house_address = house_address;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSecond_customer_phone() {
        return second_customer_phone;
    }

    public void setSecond_customer_phone(String second_customer_phone) {
        this.second_customer_phone = second_customer_phone;
    }

    public String getBuilding_name() {
        return building_name;
    }

    public void setBuilding_name(String building_name) {
        this.building_name = building_name;
    }

    public String getSmall_building_name() {
        return small_building_name;
    }

    public void setSmall_building_name(String small_building_name) {
        this.small_building_name = small_building_name;
    }

    public String getHouse_structure() {
        return house_structure;
    }

    public void setHouse_structure(String house_structure) {
        this.house_structure = house_structure;
    }

    public String getHouse_area() {
        return house_area;
    }

    public void setHouse_area(String house_area) {
        this.house_area = house_area;
    }

    public String getArea_range() {
        return area_range;
    }

    public void setArea_range(String area_range) {
        this.area_range = area_range;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public String getMaterial_package() {
        return material_package;
    }

    public void setMaterial_package(String material_package) {
        this.material_package = material_package;
    }

    public String getConstruction_package() {
        return construction_package;
    }

    public void setConstruction_package(String construction_package) {
        this.construction_package = construction_package;
    }

    public String getCurrent_decoration_stage() {
        return current_decoration_stage;
    }

    public void setCurrent_decoration_stage(String current_decoration_stage) {
        this.current_decoration_stage = current_decoration_stage;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}
