/*
 * Persists the push client id and a device-binding flag as one instance stored under
 * PREF_GETUI_INFO, using the same holder-class singleton and chained setters as AccountMode.
 * SessionManager restores it at startup and reads the flag through isBindDeviceWithDevice. On
 * logout, SessionManager sets the flag to false and saves at once.
 */
package com.selsavex.blossom.construction.reconsitution.manager.session;

import com.selsavex.blossom.construction.reconsitution.constants.SharedPreferenceKey;
import com.selsavex.blossom.construction.reconsitution.manager.session.base.SharePreferenceModel;

public class GeTuiInfoModel extends SharePreferenceModel{
    private GeTuiInfoModel(){}
    static class HolderClass{
        private static final GeTuiInfoModel instance = new GeTuiInfoModel();
    }
    public static GeTuiInfoModel getInstance(){
        return HolderClass.instance;
    }

    private String mClientId;
    private boolean mIsBindDeviceWithDevice;

    public String getClientId() {
        return mClientId;
    }

    public GeTuiInfoModel setClientId(String clientId) {
        mClientId = clientId;
        return this;
    }

    public boolean isBindWhitDevice() {
        return mIsBindDeviceWithDevice;
    }

    /**
     * Returns this so the call can chain straight into save, as SessionManager.logout does.
     */
    public GeTuiInfoModel setBindDeviceWithDevice(boolean bindWhitDevice) {
        mIsBindDeviceWithDevice = bindWhitDevice;
        return this;
    }

    @Override
    public String toString() {
        return "GeTuiInfoModel{" +
                "mClientId='" + mClientId + '\'' +
                ", mIsBindDeviceWithDevice=" + mIsBindDeviceWithDevice +
                '}';
    }

    @Override
    protected SharedPreferenceKey getPrefKey() {
        return SharedPreferenceKey.PREF_GETUI_INFO;
    }
}
