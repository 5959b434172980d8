/*
 * Builds the change-photo presenter from a ChangePhotoModule. The Builder picks the module, the
 * constructor wires a provider in initialize, and getCheckPhotoPresenter reads it. The provider is
 * the bare factory with no DoubleCheck, so this component does not cache presenters between calls.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.check_photo;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.check_photo.ChangePhotoModule;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.check_photo.ChangePhotoModule_ProvidePresenterFactory;
import com.selsavex.blossom.construction.reconsitution.pv_interface.check_photo.ChangePhotoStructure;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DaggerChangePhotoComponent implements ChangePhotoComponent {
  /**
   * The bare factory; each request goes straight through it.
   */
  private Provider<ChangePhotoStructure.ChangePhotoPresenter> providePresenterProvider;

  private DaggerChangePhotoComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  public static ChangePhotoComponent create() {  
    return builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    // No DoubleCheck wrapper here, so whether two calls share a presenter is decided by the
    // module's factory alone.
    this.providePresenterProvider = ChangePhotoModule_ProvidePresenterFactory.create(builder.changePhotoModule);
  }

  @Override
  public ChangePhotoStructure.ChangePhotoPresenter getCheckPhotoPresenter() {  
    return providePresenterProvider.get();
  }

  public static final class Builder {
    private ChangePhotoModule changePhotoModule;
    
    private Builder() {  
    }
  
    public ChangePhotoComponent build() {  
      if (changePhotoModule == null) {
        // A new ChangePhotoModule is created only when the caller set none.
        this.changePhotoModule = new ChangePhotoModule();
      }
      return new DaggerChangePhotoComponent(this);
    }
  
    public Builder changePhotoModule(ChangePhotoModule changePhotoModule) {  
      // A null module fails here with NullPointerException instead of later inside the factory.
      this.changePhotoModule = Preconditions.checkNotNull(changePhotoModule);
      return this;
    }
  }
}
