/*
 * Dagger module that binds the member-list presenter interface to a new
 * MemberListFragmentPresenterImpl.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.chat;

import com.selsavex.blossom.construction.reconsitution.presenter.fragment.chat.MemberListFragmentPresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.chat.MemberListStructure;

import dagger.Provides;

@dagger.Module
public class MemberModule {


    /**
     * The method has no scope annotation, so every request builds a fresh presenter.
     */
    @Provides
    public MemberListStructure.MemberListFragmentPresenter provideChatListFragmentPresenter() {
        return new MemberListFragmentPresenterImpl();
    }

}
