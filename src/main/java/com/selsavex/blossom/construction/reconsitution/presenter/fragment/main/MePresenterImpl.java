/*
 * Shows the current user's profile on the "me" page, from the saved session account when one
 * exists. An empty account role means no profile has been stored yet, so a full-page request runs.
 * Otherwise the saved account is shown at once and refreshed by a background request. Both
 * response paths copy the same fields into the session AccountMode, save it and show it again.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.fragment.main;

import com.selsavex.blossom.construction.reconsitution.manager.session.AccountMode;
import com.selsavex.blossom.construction.reconsitution.manager.session.SessionManager;
import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.main.me.UserInfoModel;
import com.selsavex.blossom.construction.reconsitution.pv_interface.main.MeStructure;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

public class MePresenterImpl extends MeStructure.MePresenter {

    /**
     * 获取用户账号信息
     *
     */
    @Override
    public void getUserInfo() {
        // The account role is the field tested: an empty role means the page uses the loading
        // request; a filled role shows the saved data first.
        if (CheckUtils.checkStrHasEmpty(SessionManager.getInstance().getAccountInfo().getAccountRole())) {
            // 从未存入过数据，展示loading界面
            request4Page("getUserInfo", mRemoteManager.getUserInfo());
        } else {
            // 存在过数据，直接展示账号数据，不进行loading界面展示，模拟从缓存获取数据
            mMvpView.diaplayAccountInfo(SessionManager.getInstance().getAccountInfo());
            // The same "getUserInfo" tag is used, but the background mode routes the reply to
            // bgReqNext instead of pageReqNext.
            request4BackGroud("getUserInfo", mRemoteManager.getUserInfo());
        }

    }

    @Override
    public void launchPage(ParameterMap data) {
        getUserInfo();
    }

    @Override
    public void pageReqNext(String tag, JsonModel model) {
        // Copies name, avatar, department, role, sex and company onto the shared session account
        // and saves it, so the next getUserInfo takes the cached branch.
        UserInfoModel userInfoModel = (UserInfoModel) model;
        AccountMode accountMode = SessionManager.getInstance().getAccountInfo();
        accountMode.setName(userInfoModel.getName());
        accountMode.setHeadUrl(userInfoModel.getHeadUrl());
        accountMode.setDepartment(userInfoModel.getDepartment());
        accountMode.setAccountRole(userInfoModel.getAccountRole());
        accountMode.setSex(userInfoModel.getSex());

        accountMode.setCompany(userInfoModel.getCompany());
        accountMode.save();
        mMvpView.diaplayAccountInfo(accountMode);
    }

    @Override
    public void bgReqNext(String tag, JsonModel model) {
        // Same update as pageReqNext; the two must stay in step or the cached and loaded views
        // will differ.
        UserInfoModel userInfoModel = (UserInfoModel) model;
        AccountMode accountMode = SessionManager.getInstance().getAccountInfo();
        accountMode.setName(userInfoModel.getName());
        accountMode.setHeadUrl(userInfoModel.getHeadUrl());
        accountMode.setDepartment(userInfoModel.getDepartment());
        accountMode.setAccountRole(userInfoModel.getAccountRole());
        accountMode.setSex(userInfoModel.getSex());
        accountMode.setCompany(userInfoModel.getCompany());
        accountMode.save();
        mMvpView.diaplayAccountInfo(accountMode);
    }

}
