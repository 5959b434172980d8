/*
 * Builds the check-photo presenter from a CheckPhotoModule. The Builder settles the module,
 * defaulting when unset, and the constructor wires the factory as the provider in initialize.
 * getCheckPhotoPresenter reads that provider. With no DoubleCheck wrapper, nothing in this
 * component keeps a presenter between calls.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.check_photo;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.check_photo.CheckPhotoModule;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.check_photo.CheckPhotoModule_ProvideCheckPhotoPresenterFactory;
import com.selsavex.blossom.construction.reconsitution.pv_interface.check_photo.CheckPhotoStructure;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DaggerCheckPhotoComponent implements CheckPhotoComponent {
  /**
   * Holds the unwrapped factory, set once during construction.
   */
  private Provider<CheckPhotoStructure.CheckPhotoPresenter> provideCheckPhotoPresenterProvider;

  private DaggerCheckPhotoComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  public static CheckPhotoComponent create() {  
    return builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    // Each get delegates to the factory, so callers needing one shared presenter must hold on to
    // the first result.
    this.provideCheckPhotoPresenterProvider = CheckPhotoModule_ProvideCheckPhotoPresenterFactory.create(builder.checkPhotoModule);
  }

  @Override
  public CheckPhotoStructure.CheckPhotoPresenter getCheckPhotoPresenter() {  
    return provideCheckPhotoPresenterProvider.get();
  }

  public static final class Builder {
    private CheckPhotoModule checkPhotoModule;
    
    private Builder() {  
    }
  
    public CheckPhotoComponent build() {  
      if (checkPhotoModule == null) {
        // A fresh module fills the gap when the caller set none.
        this.checkPhotoModule = new CheckPhotoModule();
      }
      return new DaggerCheckPhotoComponent(this);
    }
  
    public Builder checkPhotoModule(CheckPhotoModule checkPhotoModule) {  
      // Null is rejected with NullPointerException, and the builder is returned for chaining.
      this.checkPhotoModule = Preconditions.checkNotNull(checkPhotoModule);
      return this;
    }
  }
}
