/*
 * Supplies the chat group list presenter through a Dagger component. A Builder collects or
 * defaults the ChatListModule, the private constructor runs initialize, and initialize binds the
 * module into a provider factory that the getter calls on each request. Callers reach it only
 * through builder() or create(), since both constructors are private.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.main;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.main.ChatListModule;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.main.ChatListModule_ProvideChatListFragmentPresenterFactory;
import com.selsavex.blossom.construction.reconsitution.pv_interface.main.ChatListStructure;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The binding is unscoped, so every getChatListFragmentPresenter call asks the module for a new presenter.
 */
public final class DaggerChatListComponent implements ChatListComponent {
  private Provider<ChatListStructure.ChatListFragmentPresenter> provideChatListFragmentPresenterProvider;

  private DaggerChatListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static ChatListComponent create() {
    // Same as builder().build() with no module set, so the default ChatListModule is used.
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The provider keeps the module read from the builder at this point.
    this.provideChatListFragmentPresenterProvider = ChatListModule_ProvideChatListFragmentPresenterFactory.create(builder.chatListModule);
  }

  @Override
  public ChatListStructure.ChatListFragmentPresenter getChatListFragmentPresenter() {
    return provideChatListFragmentPresenterProvider.get();
  }

  public static final class Builder {
    private ChatListModule chatListModule;

    private Builder() {}

    public ChatListComponent build() {
      // A default module is made only when none was supplied through the builder.
      if (chatListModule == null) {
        this.chatListModule = new ChatListModule();
      }
      return new DaggerChatListComponent(this);
    }

    public Builder chatListModule(ChatListModule chatListModule) {
      // Passing null throws here; leaving this setter uncalled lets build supply a default module
      // instead.
      this.chatListModule = Preconditions.checkNotNull(chatListModule);
      return this;
    }
  }
}
