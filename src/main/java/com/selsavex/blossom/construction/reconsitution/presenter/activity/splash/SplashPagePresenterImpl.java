/*
 * Splash screen presenter that waits 2000 ms on the main thread, then sends the view to the main
 * or login screen based on SessionManager's login state. cancelCountDown removes the pending
 * runnable so no navigation happens after leaving the screen.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.activity.splash;

import com.selsavex.blossom.construction.reconsitution.manager.session.SessionManager;
import com.selsavex.blossom.construction.reconsitution.pv_interface.splash.SplashStructure;

public class SplashPagePresenterImpl extends SplashStructure.SplashPagePresenter {

    private Runnable mRunnable;

    @Override
    protected void checkLoginStatus() {
        // The delayed runnable may fire after the view detaches, so the check stops here.
        if(!isViewAttached()) {
            return;
        }
        if(SessionManager.getInstance().isLogin()) {
            mMvpView.navToMainActivity();
        } else {
            mMvpView.navToLoginActivity();
        }
    }

    @Override
    public void startCountDown() {
        // Each call replaces mRunnable, so cancelCountDown removes only the runnable from the
        // latest call.
        mRunnable = new Runnable() {
            @Override
            public void run() {
                SplashPagePresenterImpl.this.checkLoginStatus();
            }
        };
        postRunnableOnMainThread(mRunnable, 2000L);

    }

    @Override
    public void cancelCountDown() {
        if(mRunnable != null) {
            cancelRunnableOnMainThread(mRunnable);
        }
    }

    @Override
    public void setupComponent() {

    }
}
