/*
 * Implements ComplaintComponent for callers that need a complaint presenter. A caller gets a
 * Builder from builder() or skips it with create(), may pass a ComplaintModule, and calls build().
 * The private constructor then runs initialize, which wraps the module's factory in DoubleCheck.
 * After that, getPresenter only reads the provider, so every call on one component instance
 * returns the same presenter.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.complaint;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.complaint.ComplaintModule;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.complaint.ComplaintModule_ProvideComplaintFactory;
import com.selsavex.blossom.construction.reconsitution.pv_interface.complaint.ComplaintStructure;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerComplaintComponent implements ComplaintComponent {
  private Provider<ComplaintStructure.ComplaintPresenter> provideComplaintProvider;

  private DaggerComplaintComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static ComplaintComponent create() {
    return builder().build();
  }

  /**
   * Runs only from the constructor, and build() has already filled in the module, so the factory
   * never receives a null module.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideComplaintProvider = DoubleCheck.provider(ComplaintModule_ProvideComplaintFactory.create(builder.complaintModule));
  }

  @Override
  public ComplaintStructure.ComplaintPresenter getPresenter() {
    return provideComplaintProvider.get();
  }

  public static final class Builder {
    private ComplaintModule complaintModule;

    private Builder() {
    }

    public ComplaintComponent build() {
      // Without this default, create(), which supplies no module, would have nothing to give
      // initialize.
      if (complaintModule == null) {
        this.complaintModule = new ComplaintModule();
      }
      return new DaggerComplaintComponent(this);
    }

    public Builder complaintModule(ComplaintModule complaintModule) {
      // An explicit null fails here with NullPointerException rather than quietly falling back to
      // the default module in build().
      this.complaintModule = Preconditions.checkNotNull(complaintModule);
      return this;
    }
  }
}
