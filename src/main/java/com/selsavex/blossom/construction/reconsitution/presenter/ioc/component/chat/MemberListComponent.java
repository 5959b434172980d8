/*
 * Declares the single entry point for getting the member list presenter, and names MemberModule as
 * the source of its bindings.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.chat;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.chat.MemberModule;
import com.selsavex.blossom.construction.reconsitution.pv_interface.chat.MemberListStructure;

import dagger.Component;

@Component(modules = {MemberModule.class})
public interface MemberListComponent {

    MemberListStructure.MemberListFragmentPresenter getChatListFragmentPresenter();

}
