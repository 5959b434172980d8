/*
 * Creates the session state on the first getInstance call: it restores the account and push-info
 * models from preferences, builds the shared HTTP header map and, if a token was restored,
 * connects IMmanager. login and logout rebuild the headers so they follow the current token. end
 * writes both models back to preferences. The page-name setters forward page start and end events
 * to UmengUtils.
 */
package com.selsavex.blossom.construction.reconsitution.manager.session;

import com.selsavex.blossom.construction.manager.im.IMmanager;
import com.selsavex.blossom.construction.reconsitution.BaseApplication;
import com.selsavex.blossom.construction.reconsitution.manager.getui.GetuiManager;
import com.selsavex.blossom.construction.reconsitution.utils.android.DeviceUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.UmengUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.VersionUtils;

import java.util.HashMap;
import java.util.Map;

public final class SessionManager {

    private String mPrePageName;
    private String mCurrentPageName;
    private static SessionManager sInstance;
    private AccountMode mAccount;
    private GeTuiInfoModel mGeTuiInfo;
    private Map<String,String> mReqestHeaderMap = new HashMap<>();

    private SessionManager(){
        init();
    }
    /**
     * Takes the class lock on every call, so creation, and with it init, runs at most once even
     * when several threads call at the same time.
     */
    public static SessionManager getInstance(){
        synchronized (SessionManager.class){
            if(sInstance == null){
                sInstance = new SessionManager();
            }
        }

         return sInstance;
    }

    public void start(){

    }

    private void init(){

        mAccount = AccountMode.getInstance();
        mAccount.restore();
        mGeTuiInfo = GeTuiInfoModel.getInstance();
        mGeTuiInfo.restore();
        // This must come after restore, because the header map reads the restored token to decide
        // whether to add jia-access-token.
        refreshRequestHeaderMap();
        if(isLogin()){
            IMmanager.getInstance().connect();
        }
    }

    public void reInit(){
        refreshRequestHeaderMap();
    }

    public void end(){
        mAccount.save();
        mGeTuiInfo.save();
    }

    /**
     * The header refresh reads the token from the shared AccountMode, so that token must already
     * be set when this runs.
     */
    public void login(AccountMode accountInfo){
        refreshRequestHeaderMap();
        GetuiManager.getInstance().checkBindStatus();
        IMmanager.getInstance().connect();
    }

    /**
     * The account is cleared before the header rebuild, so the rebuilt map reflects the reset
     * token rather than the old one.
     */
    public void logout(){
        mAccount.clear();
        mGeTuiInfo.setBindDeviceWithDevice(false).save();
        GetuiManager.getInstance().unbindUser();
        refreshRequestHeaderMap();
    }

    public void setPrePageName(String prePageName) {
        mPrePageName = prePageName;
        UmengUtils.onPageEnd(mPrePageName);
    }

    public void setCurrentPageName(String currentPageName) {
        mCurrentPageName = currentPageName;
        UmengUtils.onPageStart(mCurrentPageName);
    }

    public AccountMode getAccountInfo(){
        return mAccount;
    }

    public boolean isLogin(){
        return getAccountInfo().isLogin();
    }

    public boolean isBindUserWithGeTui(){
        return getAccountInfo().isBindUserWithGeTui();
    }

    public GeTuiInfoModel getGeTuiInfo(){
        return mGeTuiInfo;
    }

    public boolean isBindDeviceWithDevice(){
        return mGeTuiInfo.isBindWhitDevice();
    }

    /**
     * Clears and refills the map on each call, so the token header is present only if isLogin was
     * true at the moment of the refresh.
     */
    private synchronized void refreshRequestHeaderMap(){
        mReqestHeaderMap.clear();
        mReqestHeaderMap.put("Accept","application/json");
        mReqestHeaderMap.put("jia-erp-api-version","1.1.0");
        mReqestHeaderMap.put("jia-erp-channel","test");
        mReqestHeaderMap.put("jia-erp-app-version", VersionUtils.getAppVersionName(BaseApplication.getContext()));
        mReqestHeaderMap.put("jia-app-id","com.selsavex.app.worksite.android");
        mReqestHeaderMap.put("jia-oauth2-api-version","1.1.0");
        mReqestHeaderMap.put("device-id",DeviceUtils.getDeviceId("unknown"));
        mReqestHeaderMap.put("platform","Android");
        mReqestHeaderMap.put("platform-version",DeviceUtils.getAndroidApiVersion());
        mReqestHeaderMap.put("platform-phone",DeviceUtils.getPhoneMode());
        mReqestHeaderMap.put("platform-phone-id",DeviceUtils.getDeviceId("unknown"));
        mReqestHeaderMap.put("platform-make",DeviceUtils.getMake());
        if(isLogin()){
            mReqestHeaderMap.put("jia-access-token",getAccountInfo().getQjOauthToken());
        }
    }
    /**
     * Returns the live map rather than a copy, so later refreshes change what callers already
     * hold.
     */
    public synchronized Map<String,String> getReqestHeaderMap(){
        return mReqestHeaderMap;
    }
}
