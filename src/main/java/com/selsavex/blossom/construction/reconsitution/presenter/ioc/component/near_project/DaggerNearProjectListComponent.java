/*
 * Builds the object graph that hands out the near project list presenter: Builder collects or
 * defaults the module, the private constructor wires one provider from it, and
 * getNearProjectListPresenterPresenter reads through that provider. The provider is wrapped in
 * DoubleCheck, so one component returns the same presenter on every call.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.near_project;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.near_project.NearProjectListModule;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.near_project.NearProjectListModule_ProvideMsgCenterListFragmentPresenterFactory;
import com.selsavex.blossom.construction.reconsitution.pv_interface.near_project.NearProjectListStructure;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNearProjectListComponent implements NearProjectListComponent {
  /**
   * Set once in initialize and never reassigned; every presenter request goes through this
   * provider.
   */
  private Provider<NearProjectListStructure.NearProjectListPresenter> provideMsgCenterListFragmentPresenterProvider;

  private DaggerNearProjectListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static NearProjectListComponent create() {
    return builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck creates the presenter on the first get and returns that same instance
    // afterwards, with locking around the first creation; two separate components still build two
    // separate presenters.
    this.provideMsgCenterListFragmentPresenterProvider =
        DoubleCheck.provider(
            NearProjectListModule_ProvideMsgCenterListFragmentPresenterFactory.create(
                builder.nearProjectListModule));
  }

  @Override
  public NearProjectListStructure.NearProjectListPresenter getNearProjectListPresenterPresenter() {
    return provideMsgCenterListFragmentPresenterProvider.get();
  }

  public static final class Builder {
    private NearProjectListModule nearProjectListModule;

    private Builder() {}

    public NearProjectListComponent build() {
      // A null module here means none was passed, so a default is built with the no-argument
      // constructor.
      if (nearProjectListModule == null) {
        this.nearProjectListModule = new NearProjectListModule();
      }
      return new DaggerNearProjectListComponent(this);
    }

    public Builder nearProjectListModule(NearProjectListModule nearProjectListModule) {
      this.nearProjectListModule = Preconditions.checkNotNull(nearProjectListModule);
      return this;
    }
  }
}
