/*
 * Implements ComplaintDetailComponent by wiring one provider. The Builder collects a
 * ComplaintDetailModule, the private constructor passes the Builder to initialize, and initialize
 * stores a DoubleCheck-wrapped factory. From then on getPresenter only reads that provider, so
 * each call on one component returns the same detail presenter, while every separately built
 * component keeps its own cache.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.complaint;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.complaint.ComplaintDetailModule;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.complaint.ComplaintDetailModule_ProvideComplaintDetailPresenterFactory;
import com.selsavex.blossom.construction.reconsitution.pv_interface.complaint.ComplaintStructure;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerComplaintDetailComponent implements ComplaintDetailComponent {
  /**
   * Assigned only in initialize. DoubleCheck makes the first get() create the presenter, even
   * under concurrent first calls, and every later get() reuses it.
   */
  private Provider<ComplaintStructure.ComplaintDetailPresenter> provideComplaintDetailPresenterProvider;

  private DaggerComplaintDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static ComplaintDetailComponent create() {
    return builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideComplaintDetailPresenterProvider = DoubleCheck.provider(ComplaintDetailModule_ProvideComplaintDetailPresenterFactory.create(builder.complaintDetailModule));
  }

  @Override
  public ComplaintStructure.ComplaintDetailPresenter getPresenter() {
    return provideComplaintDetailPresenterProvider.get();
  }

  public static final class Builder {
    private ComplaintDetailModule complaintDetailModule;

    private Builder() {
    }

    public ComplaintDetailComponent build() {
      // A default module stands in when none was given, so create() works without arguments.
      if (complaintDetailModule == null) {
        this.complaintDetailModule = new ComplaintDetailModule();
      }
      return new DaggerComplaintDetailComponent(this);
    }

    public Builder complaintDetailModule(ComplaintDetailModule complaintDetailModule) {
      // Passing null throws NullPointerException instead of being replaced by the default in
      // build().
      this.complaintDetailModule = Preconditions.checkNotNull(complaintDetailModule);
      return this;
    }
  }
}
