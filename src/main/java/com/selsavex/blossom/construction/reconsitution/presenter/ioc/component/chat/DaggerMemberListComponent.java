/*
 * Builds the member list presenter from a MemberModule. The Builder settles which module instance
 * to use, and the private constructor wires a provider from it. getChatListFragmentPresenter then
 * reads that provider. Because the provider is wrapped in DoubleCheck, repeated calls on one
 * component return the same presenter object.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.chat;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.chat.MemberModule;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.chat.MemberModule_ProvideChatListFragmentPresenterFactory;
import com.selsavex.blossom.construction.reconsitution.pv_interface.chat.MemberListStructure;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DaggerMemberListComponent implements MemberListComponent {
  /**
   * Assigned once in initialize and never replaced, so one component keeps one presenter source
   * for its whole life.
   */
  private Provider<MemberListStructure.MemberListFragmentPresenter> provideChatListFragmentPresenterProvider;

  private DaggerMemberListComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  public static MemberListComponent create() {  
    return builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    // DoubleCheck.provider memoizes the factory: the first get creates the presenter, and later
    // gets return that same instance.
    this.provideChatListFragmentPresenterProvider = DoubleCheck.provider(MemberModule_ProvideChatListFragmentPresenterFactory.create(builder.memberModule));
  }

  @Override
  public MemberListStructure.MemberListFragmentPresenter getChatListFragmentPresenter() {  
    return provideChatListFragmentPresenterProvider.get();
  }

  public static final class Builder {
    private MemberModule memberModule;
    
    private Builder() {  
    }
  
    public MemberListComponent build() {  
      // Falls back to a default MemberModule when none was passed in, so both create() and
      // builder().build() always have a module to wire.
      if (memberModule == null) {
        this.memberModule = new MemberModule();
      }
      return new DaggerMemberListComponent(this);
    }
  
    public Builder memberModule(MemberModule memberModule) {  
      // checkNotNull throws NullPointerException here on a null module, so a bad argument fails at
      // setup instead of at first presenter request.
      this.memberModule = Preconditions.checkNotNull(memberModule);
      return this;
    }
  }
}
