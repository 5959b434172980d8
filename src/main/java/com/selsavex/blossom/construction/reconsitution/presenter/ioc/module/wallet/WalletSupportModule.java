/*
 * Dagger module binding WalletSupportPresenter to WalletSupportPresenterImpl;
 * WalletSupportModule_ProvidePersenterFactory calls it for each request.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.wallet;

import com.selsavex.blossom.construction.reconsitution.presenter.fragment.wallet.WalletSupportPresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.wallet.WalletSupportStructure;

import dagger.Module;
import dagger.Provides;

@Module
public class WalletSupportModule {
    /**
     * Unscoped, so each injection gets a new WalletSupportPresenterImpl.
     */
    @Provides
    public WalletSupportStructure.WalletSupportPresenter providePersenter() {
        // Returning null here would make the factory's get() throw NullPointerException.
        return new WalletSupportPresenterImpl();
    }
}
