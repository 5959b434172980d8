/*
 * Builds the photo check-and-modify presenter from a CheckPhotoAndModifyModule. The Builder
 * chooses the module and defaults it when unset. The private constructor wires a DoubleCheck
 * provider in initialize, and getCheckPhotoModifyAndModifyPresenter reads it. Every call on one
 * component therefore returns the same presenter instance.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.check_photo;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.check_photo.CheckPhotoAndModifyModule;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.check_photo.CheckPhotoAndModifyModule_ProvideCheckPhotoModifyAndModifyPresenterFactory;
import com.selsavex.blossom.construction.reconsitution.pv_interface.check_photo.CheckPhotoAndModifyStructure;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DaggerCheckPhotoAndModifyComponent implements CheckPhotoAndModifyComponent {
  /**
   * Assigned only in initialize, so a component has one presenter source for its whole life.
   */
  private Provider<CheckPhotoAndModifyStructure.CheckPhotoModifyAndModifyPresenter> provideCheckPhotoModifyAndModifyPresenterProvider;

  private DaggerCheckPhotoAndModifyComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  public static CheckPhotoAndModifyComponent create() {  
    return builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    // DoubleCheck memoizes the factory result on the first get, so later gets return that same
    // presenter without calling the module again.
    this.provideCheckPhotoModifyAndModifyPresenterProvider = DoubleCheck.provider(CheckPhotoAndModifyModule_ProvideCheckPhotoModifyAndModifyPresenterFactory.create(builder.checkPhotoAndModifyModule));
  }

  @Override
  public CheckPhotoAndModifyStructure.CheckPhotoModifyAndModifyPresenter getCheckPhotoModifyAndModifyPresenter() {  
    // Repeated calls are cheap after the first one, since they return the cached instance.
    return provideCheckPhotoModifyAndModifyPresenterProvider.get();
  }

  public static final class Builder {
    private CheckPhotoAndModifyModule checkPhotoAndModifyModule;
    
    private Builder() {  
    }
  
    public CheckPhotoAndModifyComponent build() {  
      if (checkPhotoAndModifyModule == null) {
        // The default module lets create() build a working component with no arguments.
        this.checkPhotoAndModifyModule = new CheckPhotoAndModifyModule();
      }
      return new DaggerCheckPhotoAndModifyComponent(this);
    }
  
    public Builder checkPhotoAndModifyModule(CheckPhotoAndModifyModule checkPhotoAndModifyModule) {  
      // Passing null throws NullPointerException immediately, and a non-null module replaces any
      // earlier one set on this builder.
      this.checkPhotoAndModifyModule = Preconditions.checkNotNull(checkPhotoAndModifyModule);
      return this;
    }
  }
}
