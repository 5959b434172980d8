/*
 * Holds a user profile from a server response, and fastjson binds each string field to the JSON
 * key in its annotation. The getters and setters copy values without checks. Any key the server
 * leaves out stays null, so code that shows the name, portrait URL, role, department, sex or
 * company has to handle null.
 */
package com.selsavex.blossom.construction.reconsitution.model.main.me;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

public class UserInfoModel extends RestApiModel {
    // 名字
    @JSONField(name = "name")
    private String mName;
    // 头像url
    @JSONField(name = "portrait_url")
    private String mHeadUrl;
    // 角色
    @JSONField(name = "role")
    private String mAccountRole;

    @JSONField(name = "department")
    private String mDepartment;

    @JSONField(name = "sex")
    private String mSex;

    @JSONField(name = "company")
    private String mCompany;


    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getHeadUrl() {
        return mHeadUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.mHeadUrl = headUrl;
    }

    public String getAccountRole() {
        return mAccountRole;
    }

    public void setAccountRole(String accountRole) {
        this.mAccountRole = accountRole;
    }

    public String getDepartment() {
        return mDepartment;
    }

    public void setDepartment(String department) {
        this.mDepartment = department;
    }

    public String getSex() {
        return mSex;
    }

    public void setSex(String sex) {
        this.mSex = sex;
    }


    public String getCompany() {
        return mCompany;
    }

    public void setCompany(String company) {
        this.mCompany = company;
    }

}
