/*
 * Supplies the notice message detail presenter through a Dagger component. The Builder holds an
 * optional NoticeMsgDetailModule; build defaults it when missing and passes the builder to the
 * private constructor, whose initialize wraps the module in a provider factory.
 * getMsgDetailPresenter then calls that provider on every request, and the component stores no
 * presenter itself.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.msg_center;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.msg_center.NoticeMsgDetailModule;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.msg_center.NoticeMsgDetailModule_ProvideNoticeMsgDetailPresenterFactory;
import com.selsavex.blossom.construction.reconsitution.pv_interface.msg_center.NoticeMsgDetailStructure;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The binding is unscoped, so every getMsgDetailPresenter call asks the module for a new presenter.
 */
public final class DaggerNoticeMsgDetailComponent implements NoticeMsgDetailComponent {
  private Provider<NoticeMsgDetailStructure.NoticeMsgDetailPresenter> provideNoticeMsgDetailPresenterProvider;

  private DaggerNoticeMsgDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static NoticeMsgDetailComponent create() {
    // Shortcut for builder().build(), giving a component backed by a default
    // NoticeMsgDetailModule.
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The module is read from the builder only here, so the builder's setter has no effect on a
    // component already built.
    this.provideNoticeMsgDetailPresenterProvider = NoticeMsgDetailModule_ProvideNoticeMsgDetailPresenterFactory.create(builder.noticeMsgDetailModule);
  }

  @Override
  public NoticeMsgDetailStructure.NoticeMsgDetailPresenter getMsgDetailPresenter() {
    return provideNoticeMsgDetailPresenterProvider.get();
  }

  public static final class Builder {
    private NoticeMsgDetailModule noticeMsgDetailModule;

    private Builder() {}

    public NoticeMsgDetailComponent build() {
      // A default module is made only when none was supplied through the builder.
      if (noticeMsgDetailModule == null) {
        this.noticeMsgDetailModule = new NoticeMsgDetailModule();
      }
      return new DaggerNoticeMsgDetailComponent(this);
    }

    public Builder noticeMsgDetailModule(NoticeMsgDetailModule noticeMsgDetailModule) {
      // Rejects null with an exception; to get the default module, skip this setter.
      this.noticeMsgDetailModule = Preconditions.checkNotNull(noticeMsgDetailModule);
      return this;
    }
  }
}
