/*
 * Wires one ProcessTakePhotoPresenter binding into a ProcessTakePhotoComponent. The Builder holds
 * a ProcessTakePhotoModule, or makes a default one, and hands it to the private constructor. The
 * constructor calls initialize, which wraps the module's factory in a DoubleCheck provider.
 * getProcessTakePhotoPresenter then only reads from that provider. Since the field is set inside
 * the constructor, it is ready before any caller can reach the getter.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.construction_progress;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress.ProcessTakePhotoModule;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress.ProcessTakePhotoModule_ProvideProcessTakePhotoPresenterFactory;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.ProcessTakePhotoStructure;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerProcessTakePhotoComponent implements ProcessTakePhotoComponent {
  // DoubleCheck calls the module factory at most once, so repeated calls on one component return
  // the same presenter, while another component instance builds its own.
  private Provider<ProcessTakePhotoStructure.ProcessTakePhotoPresenter>
      provideProcessTakePhotoPresenterProvider;

  private DaggerProcessTakePhotoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Equivalent to builder().build() with a default module.
  public static ProcessTakePhotoComponent create() {
    return builder().build();
  }

  private void initialize(final Builder builder) {

    this.provideProcessTakePhotoPresenterProvider =
        DoubleCheck.provider(
            ProcessTakePhotoModule_ProvideProcessTakePhotoPresenterFactory.create(
                builder.processTakePhotoModule));
  }

  @Override
  public ProcessTakePhotoStructure.ProcessTakePhotoPresenter getProcessTakePhotoPresenter() {
    return provideProcessTakePhotoPresenterProvider.get();
  }

  public static final class Builder {
    private ProcessTakePhotoModule processTakePhotoModule;

    private Builder() {}
    
    public ProcessTakePhotoComponent build() {
      // If no module was set, a new ProcessTakePhotoModule is used, so build() needs no setter
      // call first.
      if (processTakePhotoModule == null) {
        this.processTakePhotoModule = new ProcessTakePhotoModule();
      }
      // Building twice from one Builder gives two components that share this module but each keep
      // a separate cached presenter.
      return new DaggerProcessTakePhotoComponent(this);
    }
    
    public Builder processTakePhotoModule(ProcessTakePhotoModule processTakePhotoModule) {
      // A null argument throws NullPointerException here instead of failing later when the
      // presenter is made.
      this.processTakePhotoModule = Preconditions.checkNotNull(processTakePhotoModule);
      return this;
    }
  }
}
