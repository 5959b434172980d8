/*
 * Supplies the sign-in presenter through SignInComponent. A Builder gathers a SignInModule or
 * defaults it. The private constructor turns that module's factory into a provider that caches its
 * first result. getPresenter then yields the same presenter for the life of this component.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.sign_in;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.sign_in.SignInModule;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.sign_in.SignInModule_ProvidePersenterFactory;
import com.selsavex.blossom.construction.reconsitution.pv_interface.sign_in.SignInStructure;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSignInComponent implements SignInComponent {
  /**
   * Memoizing provider built once in initialize.
   */
  private Provider<SignInStructure.SignInPresenter> providePersenterProvider;

  private DaggerSignInComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static SignInComponent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Wrapping in DoubleCheck makes the factory run at most once per component.
    this.providePersenterProvider =
        DoubleCheck.provider(SignInModule_ProvidePersenterFactory.create(builder.signInModule));
  }

  @Override
  public SignInStructure.SignInPresenter getPresenter() {
    return providePersenterProvider.get();
  }

  public static final class Builder {
    private SignInModule signInModule;

    private Builder() {}

    public SignInComponent build() {
      // Falls back to a no-argument SignInModule so create() needs no setup.
      if (signInModule == null) {
        this.signInModule = new SignInModule();
      }
      return new DaggerSignInComponent(this);
    }

    public Builder signInModule(SignInModule signInModule) {
      // Throws NullPointerException on null instead of storing it.
      this.signInModule = Preconditions.checkNotNull(signInModule);
      return this;
    }
  }
}
