/*
 * Keeps a total count and a date-grouped list of SignInInfoListModel entries under the JSON keys
 * shown, and declares no accessors for them.
 */
package com.selsavex.blossom.construction.reconsitution.model.sign_in;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

import java.util.ArrayList;

public class SignInHistoryModel extends RestApiModel {
    @JSONField(name = "sign_in_count")
    private int mSignCount;

    @JSONField(name = "sign_in_records_group_by_dates")
    private ArrayList<SignInInfoListModel> mSignHistory;
}
