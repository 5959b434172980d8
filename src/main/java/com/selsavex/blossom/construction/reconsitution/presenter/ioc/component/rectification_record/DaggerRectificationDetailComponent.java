/*
 * Builds a component that supplies the rectification detail presenter, whose contract type lives
 * in a fragment package. Builder optionally takes a RectificationDetailModule and defaults it in
 * build; the constructor then binds one factory to that module through initialize, and
 * getRectificationDetailPresenter reads through that factory.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.rectification_record;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.rectification_record.RectificationDetailModule;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.rectification_record.RectificationDetailModule_ProvideRectificationDetailPresenterFactory;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.rectification_record.RectificationDetailStructure;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRectificationDetailComponent implements RectificationDetailComponent {
  /**
   * Set in initialize from the constructor; the component holds no other state.
   */
  private Provider<RectificationDetailStructure.RectificationDetailPresenter> provideRectificationDetailPresenterProvider;

  private DaggerRectificationDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static RectificationDetailComponent create() {
    return builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideRectificationDetailPresenterProvider =
        RectificationDetailModule_ProvideRectificationDetailPresenterFactory.create(
            builder.rectificationDetailModule);
  }

  @Override
  public RectificationDetailStructure.RectificationDetailPresenter getRectificationDetailPresenter() {
    // Without a DoubleCheck wrapper, two calls go to the factory twice, so callers that need one
    // instance must hold on to the first result.
    return provideRectificationDetailPresenterProvider.get();
  }

  public static final class Builder {
    private RectificationDetailModule rectificationDetailModule;

    private Builder() {}

    public RectificationDetailComponent build() {
      if (rectificationDetailModule == null) {
        // Fallback when no module was supplied, which is the path create() always takes.
        this.rectificationDetailModule = new RectificationDetailModule();
      }
      return new DaggerRectificationDetailComponent(this);
    }

    public Builder rectificationDetailModule(
        RectificationDetailModule rectificationDetailModule) {
      this.rectificationDetailModule = Preconditions.checkNotNull(rectificationDetailModule);
      return this;
    }
  }
}
