/*
 * Groups the sign-in entries of one date, pairing the date string with its SignInInfoModel list,
 * as nested inside SignInHistoryModel's grouped list.
 */
package com.selsavex.blossom.construction.reconsitution.model.sign_in;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

public class SignInInfoListModel {
    @JSONField(name = "sign_in_date")
    private String mSignDate;

    /**
     * Holds the list as given, not a copy, and stays null when the key is absent.
     */
    @JSONField(name = "sign_in_records_each_date")
    private ArrayList<SignInInfoModel> mSignInInfoList;

    public String getSignDate() {
        return mSignDate;
    }

    public void setSignDate(String signDate) {
        mSignDate = signDate;
    }

    public ArrayList<SignInInfoModel> getSignInInfoList() {
        return mSignInInfoList;
    }

    public void setSignInInfoList(ArrayList<SignInInfoModel> signInInfoList) {
        mSignInInfoList = signInInfoList;
    }
}
