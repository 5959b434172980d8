/*
 * Maps the reply's "phone" key into mPhone through fastjson. The number stays a string exactly as
 * sent, so leading zeros or a plus sign are kept.
 */
package com.selsavex.blossom.construction.reconsitution.model.main.project_list;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

/**
 * A customer's contact phone.
 */
public class CustomerPhoneModel extends RestApiModel {
    @JSONField(name = "phone")
    private String mPhone;

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String phone) {
        this.mPhone = phone;
    }
}
