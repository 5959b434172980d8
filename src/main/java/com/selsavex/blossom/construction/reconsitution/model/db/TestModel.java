/*
 * Row model for a local database table, tied to TestTable through getTableClazz as required by its
 * DbModel generic. Each field carries a DbField annotation naming its column, and the "_id" column
 * holds the row key, reached through the DbModel accessors. The other fields are plain values with
 * getters and setters.
 */
package com.selsavex.blossom.construction.reconsitution.model.db;

import com.selsavex.blossom.construction.reconsitution.data.local.db.config.DbField;
import com.selsavex.blossom.construction.reconsitution.data.local.db.table.TestTable;
import com.selsavex.blossom.construction.reconsitution.model.DbModel;

public class TestModel implements DbModel<TestTable> {
    @Override
    public Class<TestTable> getTableClazz() {
        return TestTable.class;
    }

    /**
     * Row key in the "_id" column; protected, so subclasses can reach it directly.
     */
    @DbField("_id")
    protected long _id;

    @Override
    public long get_id() {
        return _id;
    }

    @Override
    public void set_id(long _id) {
        this._id = _id;
    }
    /**
     * Some columns and fields have different names: car_desc maps to mDescribe, phone_number to
     * mPhoneNum and weixin to mWeixinNumber.
     */
    @DbField("msg_id")
    private int mMsgid;
    @DbField("car_name")
    private String mCarName;
    @DbField("phone_number")
    private String mPhoneNum;
    @DbField("car_desc")
    private String mDescribe;
    @DbField("price")
    private String mPrice;
    @DbField("weixin")
    private String mWeixinNumber;

    public int getMsgid() {
        return mMsgid;
    }

    public void setMsgid(int mMsgid) {
        this.mMsgid = mMsgid;
    }

    public String getCarName() {
        return mCarName;
    }

    public void setCarName(String mCarName) {
        this.mCarName = mCarName;
    }

    public String getPhoneNum() {
        return mPhoneNum;
    }

    public void setPhoneNum(String mPhoneNum) {
        this.mPhoneNum = mPhoneNum;
    }

    public String getDescribe() {
        return mDescribe;
    }

    public void setDescribe(String mDescribe) {
        this.mDescribe = mDescribe;
    }

    public String getPrice() {
        return mPrice;
    }

    public void setPrice(String mPrice) {
        this.mPrice = mPrice;
    }

    public String getWeixinNumber() {
        return mWeixinNumber;
    }

    public void setWeixinNumber(String mWeixinNumber) {
        this.mWeixinNumber = mWeixinNumber;
    }
}
