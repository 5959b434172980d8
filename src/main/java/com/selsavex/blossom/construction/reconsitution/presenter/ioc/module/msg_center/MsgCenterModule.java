/*
 * Dagger module for the message center list. Its provider method has package access only and
 * creates a new MsgCenterPresenterImpl, returned as MsgCenterListFragmentPresenter.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.msg_center;

import com.selsavex.blossom.construction.reconsitution.presenter.fragment.msg_center.MsgCenterPresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.msg_center.MsgCenterStructure;

import dagger.Module;
import dagger.Provides;

@Module
public class MsgCenterModule {

    @Provides
    MsgCenterStructure.MsgCenterListFragmentPresenter provideMsgCenterListFragmentPresenter(){
        return new MsgCenterPresenterImpl();
    }
}
