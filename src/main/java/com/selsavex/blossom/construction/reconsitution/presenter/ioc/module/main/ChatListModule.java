/*
 * Dagger module for the chat list screen. Its one provider creates a new
 * ChatListFragmentPresenterImpl per call and returns it as the ChatListStructure presenter
 * interface.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.main;

import com.selsavex.blossom.construction.reconsitution.presenter.fragment.main.ChatListFragmentPresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.main.ChatListStructure;

import dagger.Module;
import dagger.Provides;

@Module
public class ChatListModule {

    @Provides
    public ChatListStructure.ChatListFragmentPresenter provideChatListFragmentPresenter(){
        // A new instance each time, so any presenter state is never shared between injections.
        return new ChatListFragmentPresenterImpl();
    }
}
