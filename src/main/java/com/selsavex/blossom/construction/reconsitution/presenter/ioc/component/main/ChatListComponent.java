package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.main;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.main.ChatListModule;
import com.selsavex.blossom.construction.reconsitution.pv_interface.main.ChatListStructure;

import dagger.Component;

/**
 * Ties ChatListModule to this component; the getter returns the chat group list presenter.
 */
@Component(modules = ChatListModule.class)
public interface ChatListComponent {
    ChatListStructure.ChatListFragmentPresenter getChatListFragmentPresenter();
}
