/*
 * Holds the signed-in user's profile and credentials as one process-wide instance, which
 * SharePreferenceModel persists under PREF_ACCOUNT_INFO. The nested holder class creates the
 * instance the first time getInstance runs. getInstance is package-private, so code outside this
 * package reaches the instance through SessionManager.getAccountInfo. Each setter returns this so
 * updates can be chained, but setters change only memory until save is called. Login state is not
 * stored: isLogin derives it from the OAuth token on every call.
 */
package com.selsavex.blossom.construction.reconsitution.manager.session;

import com.selsavex.blossom.construction.reconsitution.constants.SharedPreferenceKey;
import com.selsavex.blossom.construction.reconsitution.manager.session.base.SharePreferenceModel;
import com.selsavex.blossom.construction.reconsitution.model.chat.RongUserInfoModel;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;

public class AccountMode extends SharePreferenceModel{

    private AccountMode(){}
    /**
     * The JVM initializes this holder class only on first access, which makes creation lazy and
     * thread-safe without explicit locking.
     */
    private static class HolderClass{
        private static final AccountMode instance = new AccountMode();
    }
    static AccountMode getInstance(){
        return HolderClass.instance;
    }

    private String mName;
    private String mHeadUrl;
    private String mAccountRole;
    private String mDepartment;
    private String mSex;
    private String mCompany;

    /**
     * This token alone decides isLogin, and SessionManager sends it as the jia-access-token
     * request header.
     */
    private String mQjOauthToken;

    private String mAuthorizationCode;

    /**
     *  融云
     */
    private String mRongToken;
    private String mRongUserId;
    /**
     * 是否绑定用户到个推账号上
     */
    private boolean mIsBindUserWithGeTui = false;

    private RongUserInfoModel mRongUserInfoModel;

    /**
     * Returns true only when CheckUtils.checkStrHasEmpty returns false for the token, so the
     * profile fields can be filled while the user still counts as logged out.
     */
    public boolean isLogin(){
        return !CheckUtils.checkStrHasEmpty(getQjOauthToken());
    }
    public String getRongUserId() {
        return mRongUserId;
    }

    public AccountMode setRongUserId(String rongUserId) {
        mRongUserId = rongUserId;
        return this;
    }

    public String getRongToken() {
        return mRongToken;
    }

    public AccountMode setRongToken(String rongToken) {
        mRongToken = rongToken;
        return this;
    }


    public String getName() {
        return mName;
    }

    public AccountMode setName(String name) {
        mName = name;
        return this;
    }

    public String getHeadUrl() {
        return mHeadUrl;
    }

    public AccountMode setHeadUrl(String headUrl) {
        mHeadUrl = headUrl;
        return this;
    }

    public String getQjOauthToken() {
        return mQjOauthToken;
    }

    public AccountMode setQjOauthToken(String qjOauthToken) {
        mQjOauthToken = qjOauthToken;
        return this;
    }


    public AccountMode setAuthorizationCode(String authorizationCode) {
        mAuthorizationCode = authorizationCode;
        return this;
    }

    public String getAuthorizationCode() {
        return mAuthorizationCode;
    }


    public String getAccountRole() {
        return mAccountRole;
    }

    public AccountMode setAccountRole(String accountRole) {
        mAccountRole = accountRole;
        return this;
    }

    public String getDepartment() {
        return mDepartment;
    }

    public AccountMode setDepartment(String department) {
        mDepartment = department;
        return this;
    }

    public String getSex() {
        return mSex;
    }

    public AccountMode setSex(String sex) {
        mSex = sex;
        return this;
    }

    public String getCompany() {
        return mCompany;
    }

    public AccountMode setCompany(String company) {
        mCompany = company;
        return this;
    }

    public boolean isBindUserWithGeTui() {
        return mIsBindUserWithGeTui;
    }

    public AccountMode setBindUserWithGeTui(boolean bindUserWithGeTui) {
        mIsBindUserWithGeTui = bindUserWithGeTui;
        return this;
    }

    public RongUserInfoModel getRongUserInfoModel() {
        return mRongUserInfoModel;
    }

    public AccountMode setRongUserInfoModel(RongUserInfoModel rongUserInfoModel) {
        mRongUserInfoModel = rongUserInfoModel;
        return this;
    }

    /**
     * The output includes the OAuth token, authorization code and mRongToken values.
     */
    @Override
    public String toString() {
        return "AccountMode{" +
                "mName='" + mName + '\'' +
                ", mHeadUrl='" + mHeadUrl + '\'' +
                ", mAccountRole='" + mAccountRole + '\'' +
                ", mDepartment='" + mDepartment + '\'' +
                ", mSex='" + mSex + '\'' +
                ", mCompany='" + mCompany + '\'' +
                ", mQjOauthToken='" + mQjOauthToken + '\'' +
                ", mAuthorizationCode='" + mAuthorizationCode + '\'' +
                ", mRongToken='" + mRongToken + '\'' +
                ", mRongUserId='" + mRongUserId + '\'' +
                ", mIsBindUserWithGeTui=" + mIsBindUserWithGeTui +
                ", mRongUserInfoModel=" + mRongUserInfoModel +
                '}';
    }

    /**
     * Selects the preference slot that save, restore and clear use, so it must not match another
     * model's key or the two would share one stored entry.
     */
    @Override
    protected SharedPreferenceKey getPrefKey() {
        return SharedPreferenceKey.PREF_ACCOUNT_INFO;
    }

}
