/*
 * Declares a plain splash view with two navigation targets that does not extend MvpView, and an
 * ActivityPresenter for it with a protected login-status check plus countdown start and cancel.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.splash;

import com.selsavex.blossom.construction.reconsitution.presenter.ActivityPresenter;

public interface SplashStructure {

	interface SplashView {
		void navToLoginActivity();
		void navToMainActivity();
	}

	abstract class SplashPagePresenter extends ActivityPresenter<SplashView> {
		protected abstract void checkLoginStatus();
		public abstract void cancelCountDown();
		public abstract void startCountDown();
	}
}
