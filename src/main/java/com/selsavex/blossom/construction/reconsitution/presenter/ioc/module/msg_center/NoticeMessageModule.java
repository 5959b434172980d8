/*
 * Dagger module for notice messages whose public provider returns a new
 * NoticeMsgFragmentPresenterImpl per call, typed as
 * NoticeMessageStructure.NoticeMessageFragmentPresenter.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.msg_center;

import com.selsavex.blossom.construction.reconsitution.presenter.fragment.msg_center.NoticeMsgFragmentPresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.msg_center.NoticeMessageStructure;

import dagger.Module;
import dagger.Provides;

@Module
public class NoticeMessageModule {

    @Provides
    public NoticeMessageStructure.NoticeMessageFragmentPresenter provideNoticeMsgFragmentPresenter(){
        return new NoticeMsgFragmentPresenterImpl();
    }
}
