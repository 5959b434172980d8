/*
 * Serves ChatList presenters to Dagger by wrapping a ChatListModule. create() or the constructor
 * stores the module, and get() asks that module for a presenter each time, refusing null results.
 * Because the module builds a new object per call, every get() yields a distinct presenter.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.main;

import com.selsavex.blossom.construction.reconsitution.pv_interface.main.ChatListStructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatListModule_ProvideChatListFragmentPresenterFactory implements Factory<ChatListStructure.ChatListFragmentPresenter> {
  /**
   * Source of presenters, read by get() and never replaced after construction.
   */
  private final ChatListModule module;

  public ChatListModule_ProvideChatListFragmentPresenterFactory(ChatListModule module) {
    this.module = module;
  }

  @Override
  public ChatListStructure.ChatListFragmentPresenter get() {
    // If provideChatListFragmentPresenter ever returned null this throws NullPointerException
    // instead of injecting null.
    return Preconditions.checkNotNull(module.provideChatListFragmentPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChatListStructure.ChatListFragmentPresenter> create(ChatListModule module) {
    return new ChatListModule_ProvideChatListFragmentPresenterFactory(module);
  }
}
