/*
 * Dagger module for the notice detail screen. Its provider is package-private and returns a new
 * NoticeMsgDetailFragmentPresenterImpl as NoticeMsgDetailPresenter for each request.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.msg_center;

import com.selsavex.blossom.construction.reconsitution.presenter.fragment.msg_center.NoticeMsgDetailFragmentPresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.msg_center.NoticeMsgDetailStructure;

import dagger.Module;
import dagger.Provides;

@Module
public class NoticeMsgDetailModule {

    @Provides
    NoticeMsgDetailStructure.NoticeMsgDetailPresenter provideNoticeMsgDetailPresenter(){
        return new NoticeMsgDetailFragmentPresenterImpl();
    }
}
