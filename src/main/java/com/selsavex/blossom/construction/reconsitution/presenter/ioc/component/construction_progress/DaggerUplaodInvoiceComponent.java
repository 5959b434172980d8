/*
 * Supplies an UploadInvoicePresenter through the UplaodInvoiceComponent interface. Control runs
 * Builder to build(), then the private constructor, then initialize, which stores a
 * DoubleCheck-wrapped provider over the UploadInvoiceModule factory. getUploadInvoicePresenter
 * only calls get() on it. No other state is shared beyond the module held by the Builder.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.construction_progress;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress.UploadInvoiceModule;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress.UploadInvoiceModule_ProvideUploadInvoicePresenterFactory;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.UploadInvoiceStructure;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerUplaodInvoiceComponent implements UplaodInvoiceComponent {
  // Wrapped in DoubleCheck, so the module's provide method runs at most once per component and
  // every later get() returns that first presenter.
  private Provider<UploadInvoiceStructure.UploadInvoicePresenter>
      provideUploadInvoicePresenterProvider;

  private DaggerUplaodInvoiceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Short form of builder().build(), using a freshly made UploadInvoiceModule.
  public static UplaodInvoiceComponent create() {
    return builder().build();
  }

  private void initialize(final Builder builder) {

    this.provideUploadInvoicePresenterProvider =
        DoubleCheck.provider(
            UploadInvoiceModule_ProvideUploadInvoicePresenterFactory.create(
                builder.uploadInvoiceModule));
  }

  @Override
  public UploadInvoiceStructure.UploadInvoicePresenter getUploadInvoicePresenter() {
    return provideUploadInvoicePresenterProvider.get();
  }

  public static final class Builder {
    private UploadInvoiceModule uploadInvoiceModule;

    private Builder() {}
    
    public UplaodInvoiceComponent build() {
      // Leaving the module unset is allowed: a new UploadInvoiceModule fills the gap before the
      // component is made.
      if (uploadInvoiceModule == null) {
        this.uploadInvoiceModule = new UploadInvoiceModule();
      }
      return new DaggerUplaodInvoiceComponent(this);
    }
    
    public Builder uploadInvoiceModule(UploadInvoiceModule uploadInvoiceModule) {
      // Null is refused with NullPointerException; a non-null module replaces any earlier one
      // given to this Builder.
      this.uploadInvoiceModule = Preconditions.checkNotNull(uploadInvoiceModule);
      return this;
    }
  }
}
