/*
 * Couples a SettingView, which extends DialogReqView with two callbacks, with an abstract
 * DialogReqPresenter bound to that view that exposes logout, version check and cache clearing.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.setting;

import com.selsavex.blossom.construction.reconsitution.presenter.DialogReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.DialogReqView;

public interface SettingStructure {

	interface SettingView extends DialogReqView {


        void naviToSplash();
        void clearCacheFinish();
    }

    abstract class SettingPresenter extends DialogReqPresenter<SettingView> {
        public abstract void logout();
        public abstract void checkVersion();
        public abstract void clearCache();
    }
}
