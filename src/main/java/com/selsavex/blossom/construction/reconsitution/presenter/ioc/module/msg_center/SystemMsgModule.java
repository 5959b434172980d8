/*
 * Dagger module for system messages whose public provider builds a new SystemMsgPresenterImpl on
 * each call and returns it as SystemMsgStructure.SystemMsgPresenter.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.msg_center;

import com.selsavex.blossom.construction.reconsitution.presenter.fragment.msg_center.SystemMsgPresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.msg_center.SystemMsgStructure;

import dagger.Module;
import dagger.Provides;

@Module
public class SystemMsgModule {

    @Provides
    public SystemMsgStructure.SystemMsgPresenter provideSystemMsgPresenter(){
        return new SystemMsgPresenterImpl();
    }
}
