/*
 * Declares the injection component that exposes the wallet-support presenter, with its bindings
 * taken from WalletSupportModule.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.wallet;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.wallet.WalletSupportModule;
import com.selsavex.blossom.construction.reconsitution.pv_interface.wallet.WalletSupportStructure;

import dagger.Component;

@Component(modules = WalletSupportModule.class)
public interface WalletSupportComponent {
    WalletSupportStructure.WalletSupportPresenter getPresenter();
}
