/*
 * Supplies the project GPS-change presenter through ChangeProjectGpsComponent. Builder collects a
 * ChangeProjectGpsModule and falls back to a fresh one when none is set. build passes the builder
 * to the private constructor, which wraps the module's factory in a memoizing provider.
 * getPresenter only reads that provider, so repeated calls on one component share a single
 * presenter.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.sign_in;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.sign_in.ChangeProjectGpsModule;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.sign_in.ChangeProjectGpsModule_ProvidePersenterFactory;
import com.selsavex.blossom.construction.reconsitution.pv_interface.sign_in.ChangeProjectGpsStructure;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChangeProjectGpsComponent implements ChangeProjectGpsComponent {
  /**
   * Set only in initialize, before any caller can reach getPresenter.
   */
  private Provider<ChangeProjectGpsStructure.ChangeProjectGpsPresenter> providePersenterProvider;

  private DaggerChangeProjectGpsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static ChangeProjectGpsComponent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The module instance is handed straight to the factory; the component keeps no other
    // reference to it.
    this.providePersenterProvider =
        DoubleCheck.provider(
            ChangeProjectGpsModule_ProvidePersenterFactory.create(
                builder.changeProjectGpsModule));
  }

  @Override
  public ChangeProjectGpsStructure.ChangeProjectGpsPresenter getPresenter() {
    // The first call creates the presenter and every later call returns the cached one.
    return providePersenterProvider.get();
  }

  public static final class Builder {
    private ChangeProjectGpsModule changeProjectGpsModule;

    private Builder() {}

    public ChangeProjectGpsComponent build() {
      // Default module when the caller never set one.
      if (changeProjectGpsModule == null) {
        this.changeProjectGpsModule = new ChangeProjectGpsModule();
      }
      return new DaggerChangeProjectGpsComponent(this);
    }

    public Builder changeProjectGpsModule(ChangeProjectGpsModule changeProjectGpsModule) {
      // A null argument throws NullPointerException immediately, and the builder is returned for
      // chaining.
      this.changeProjectGpsModule = Preconditions.checkNotNull(changeProjectGpsModule);
      return this;
    }
  }
}
