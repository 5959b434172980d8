/*
 * Settings-screen presenter that runs a version check, logout and cache clearing, each behind a
 * request dialog. checkVersion and logout start dialog requests tagged "checkVersion" and
 * "logout", and dialogReqNext routes each reply by that tag, so the request and handler strings
 * must match. setupComponent must run before checkVersion, because it builds the version-check
 * presenter.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.fragment.setting;

import com.selsavex.blossom.construction.reconsitution.manager.session.SessionManager;
import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.upgrade.VersionCheckModel;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.new_object.DaggerNewObjectComponent;
import com.selsavex.blossom.construction.reconsitution.presenter.new_object.VersionCheckPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.setting.SettingStructure;

public class SettingPresenterImpl extends SettingStructure.SettingPresenter {

    VersionCheckPresenter mVersionCheckPresenter;

    @Override
    public void setupComponent() {
        super.setupComponent();
        // Built here rather than in a constructor, so mVersionCheckPresenter stays null until
        // setupComponent has run.
        mVersionCheckPresenter
                = DaggerNewObjectComponent.create().getVersionCheckPresenter();
    }

    @Override
    public void checkVersion() {
        request4Dialog("checkVersion", mVersionCheckPresenter.checkVersionBindUI());
    }

    @Override
    public void logout() {
        request4Dialog("logout", mRemoteManager.logout());
    }

    @Override
    public void clearCache() {
        mMvpView.showRequestDialog("clearCache");

        // After a 3000 ms delay the view gets clearCacheFinish, and the dialog opened above is
        // closed under the same "clearCache" tag.
        postRunnableOnMainThread(new Runnable() {
            @Override
            public void run() {
                ((SettingStructure.SettingView) mMvpView).clearCacheFinish();
                ((SettingStructure.SettingView) mMvpView).closeRequestDialog("clearCache");
            }
        }, 3000L);
    }

    @Override
    public void dialogReqNext(String tag, JsonModel model) {
        if ("checkVersion".equals(tag)) {
            mVersionCheckPresenter.processReslut((VersionCheckModel) model, true);
        } else if ("logout".equals(tag)) {
            // The session is cleared before navigating to the splash screen; any tag other than
            // these two is ignored.
            SessionManager.getInstance().logout();
            mMvpView.naviToSplash();
        }
    }
}
