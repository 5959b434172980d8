/*
 * Response that carries one integer action code from the action key, plus the constants the code
 * is compared against. ACTION_KEY is a separate string constant, not one of the codes.
 */
package com.selsavex.blossom.construction.reconsitution.model.wallet;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

public class WalletSupportModel extends RestApiModel {

    public static final String ACTION_KEY = "action_key";

    /**
     * The codes run from 0 to 7. mAction defaults to 0, so a model whose action is never set reads
     * as WALLET_SUPPORT_ACTION_NULL.
     */
    public static final int WALLET_SUPPORT_ACTION_NULL = 0;

    public static final int WALLET_SUPPORT_ACTION_TAKE_ONLINE_OLD = 1;

    public static final int WALLET_SUPPORT_ACTION_CREATE_RECEIPT_UNPASS = 2;

    public static final int WALLET_SUPPORT_ACTION_TAKE_ONLINE = 3;

    public static final int WALLET_SUPPORT_ACTION_TAKE_UNLINE = 4;

    public static final int WALLET_SUPPORT_ACTION_CREATE_RECEIPT_PASS = 5;

    public static final int WALLET_SUPPORT_ACTION_CARD = 6;

    public static final int WALLET_SUPPORT_ACTION_CASHIER_DESK = 7;


    @JSONField(name = "action")
    private int mAction;

    public int getAction() {
        return mAction;
    }

    public void setAction(int action) {
        mAction = action;
    }
}
