/*
 * Supplies the message center list presenter through a Dagger component. The Builder holds an
 * optional MsgCenterModule, build fills in a default when none was given and passes the builder to
 * the private constructor, and initialize wraps the module in a provider factory.
 * getMsgCenterListFragmentPresenter then calls that provider on each request.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.msg_center;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.msg_center.MsgCenterModule;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.msg_center.MsgCenterModule_ProvideMsgCenterListFragmentPresenterFactory;
import com.selsavex.blossom.construction.reconsitution.pv_interface.msg_center.MsgCenterStructure;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The binding is unscoped, so every getMsgCenterListFragmentPresenter call asks the module for a new presenter.
 */
public final class DaggerMsgCenterComponent implements MsgCenterComponent {
  private Provider<MsgCenterStructure.MsgCenterListFragmentPresenter> provideMsgCenterListFragmentPresenterProvider;

  private DaggerMsgCenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static MsgCenterComponent create() {
    // Equivalent to builder().build() with nothing set, so this path always uses a default
    // MsgCenterModule.
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The module reference is taken from the builder once here, so later calls to the builder's
    // setter do not reach this component.
    this.provideMsgCenterListFragmentPresenterProvider = MsgCenterModule_ProvideMsgCenterListFragmentPresenterFactory.create(builder.msgCenterModule);
  }

  @Override
  public MsgCenterStructure.MsgCenterListFragmentPresenter getMsgCenterListFragmentPresenter() {
    return provideMsgCenterListFragmentPresenterProvider.get();
  }

  public static final class Builder {
    private MsgCenterModule msgCenterModule;

    private Builder() {}

    public MsgCenterComponent build() {
      // A default module is made only when none was supplied through the builder.
      if (msgCenterModule == null) {
        this.msgCenterModule = new MsgCenterModule();
      }
      return new DaggerMsgCenterComponent(this);
    }

    public Builder msgCenterModule(MsgCenterModule msgCenterModule) {
      // Null throws here instead of selecting the default.
      this.msgCenterModule = Preconditions.checkNotNull(msgCenterModule);
      return this;
    }
  }
}
