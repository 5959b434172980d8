/*
 * Routes SharePreferenceModel objects to one of two preference stores by key: the account-info key
 * goes to the account store and the other mapped key to the app-state store. Models are serialized
 * to strings with SerializeUtils before saving and deserialized when read. Clearing is handed to
 * whichever store the key selects. Both stores come in through the constructor.
 */
package com.selsavex.blossom.construction.reconsitution.data.manager;

import com.selsavex.blossom.construction.reconsitution.constants.SharedPreferenceKey;
import com.selsavex.blossom.construction.reconsitution.data.local.share_preference.AccountSharePreference;
import com.selsavex.blossom.construction.reconsitution.data.local.share_preference.AppStateSharePreference;
import com.selsavex.blossom.construction.reconsitution.data.local.share_preference.BaseSharedPreference;
import com.selsavex.blossom.construction.reconsitution.manager.session.base.SharePreferenceModel;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.SerializeUtils;

/**
 * This class is a （保留信息存储与清除内容的统一入口）
 *
 */

public class SharePreferenceManager {


    public SharePreferenceManager(AccountSharePreference accountSp,
                                  AppStateSharePreference appStateSp) {
        this.mAccountSp = accountSp;
        this.mAppStateSp = appStateSp;
    }

    AccountSharePreference mAccountSp;
    AppStateSharePreference mAppStateSp;

    /**
     * Only PREF_ACCOUNT_INFO and PREF_GETUI_INFO map to a store; any other key returns null.
     */
    private BaseSharedPreference getSharedPreference(SharedPreferenceKey key) {

        if (key == SharedPreferenceKey.PREF_ACCOUNT_INFO) {
            return mAccountSp;
        } else if (key == SharedPreferenceKey.PREF_GETUI_INFO) {
            return mAppStateSp;
        }
        return null;
    }

    /**
     * 键值与相关存储实现的入口
     *
     * @param key
     * @param sessionModel
     */
    public void saveSharePreferenceModel(SharedPreferenceKey key, SharePreferenceModel sessionModel) {
        String value = SerializeUtils.serialize(sessionModel);
        BaseSharedPreference sharedPreference = getSharedPreference(key);
        // Saving is skipped silently when serialization gives null or the key maps to no store.
        if (CheckUtils.checkParameterHasNull(value, sharedPreference)) {
            return;
        } else {
            sharedPreference.setValue(key, value);
        }
    }

    /**
     * 根据键值从持久性中取值
     *
     * @param key
     * @param <T>
     * @return
     */
    @SuppressWarnings("unchecked")
    public <T extends SharePreferenceModel> T getSharePreferenceModel(SharedPreferenceKey key) {
        String value = getSharedPreference(key).getStringValue(key);
        // The unchecked cast is not verified here; a stored model of another type fails with
        // ClassCastException where the caller assigns the result.
        return (T) SerializeUtils.deSerialization(value);
    }

    /**
     * 根据键值清除持久化中相应的内容
     *
     * @param key
     */
    public void clearSharePreferenceModel(SharedPreferenceKey key) {
        // clear() receives no key, so what is removed is decided by the selected store, not by
        // this key alone.
        getSharedPreference(key).clear();
    }

}
