/*
 * Response model for a card record and its owner. fastjson JSONField names map the snake_case JSON
 * keys onto m-prefixed fields. It extends RestApiModel and overrides the status accessors, so
 * status reads and writes use the card_status value held here.
 */
package com.selsavex.blossom.construction.reconsitution.model.wallet;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

public class IdentityIdModel extends RestApiModel {
    @JSONField(name = "card_num")
    private String mNumber;
    /**
     * Because getStatus and setStatus are overridden below, code that reads status through a
     * RestApiModel reference to this object gets this card status.
     */
    @JSONField(name = "card_status")
    private int mStatus;
    @JSONField(name = "card_batch")
    private int mBatch;
    /**
     * Kept as a raw string; this class does no date parsing.
     */
    @JSONField(name = "lock_time")
    private String mLockTime;
    @JSONField(name = "user_id")
    private int mUserId;
    /**
     * Bound to the JSON key login_name; getLoginTime and setLoginTime read and write that key's
     * value.
     */
    @JSONField(name = "login_name")
    private String mLoginTime;
    @JSONField(name = "real_name")
    private String mRealName;
    @JSONField(name = "mobile")
    private String mMobile;
    /**
     * Integer flag that stays at Java's default 0 if it is never set. The code here gives its
     * values no meaning.
     */
    @JSONField(name = "is_have")
    private int mHave;

    public String getNumber() {
        return mNumber;
    }

    public void setNumber(String number) {
        mNumber = number;
    }

    @Override
    public int getStatus() {
        return mStatus;
    }

    @Override
    public void setStatus(int status) {
        mStatus = status;
    }

    public int getBatch() {
        return mBatch;
    }

    public void setBatch(int batch) {
        mBatch = batch;
    }

    public String getLockTime() {
        return mLockTime;
    }

    public void setLockTime(String lockTime) {
        mLockTime = lockTime;
    }

    public int getUserId() {
        return mUserId;
    }

    public void setUserId(int userId) {
        mUserId = userId;
    }

    public String getLoginTime() {
        return mLoginTime;
    }

    public void setLoginTime(String loginTime) {
        mLoginTime = loginTime;
    }

    public String getRealName() {
        return mRealName;
    }

    public void setRealName(String realName) {
        mRealName = realName;
    }

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mobile) {
        mMobile = mobile;
    }

    public int getHave() {
        return mHave;
    }

    public void setHave(int have) {
        mHave = have;
    }
}
