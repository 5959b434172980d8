/*
 * Builds a component that supplies the rectification record list presenter from a
 * RectificationRecordListModule. The order is fixed: builder() or create() makes a Builder, build
 * supplies the module if absent, the private constructor runs initialize, and only then can
 * getRectificationRecordListPresenter delegate to the bound factory. No caching wrapper is
 * applied, so the component keeps no presenter of its own.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.rectification_record;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.rectification_record.RectificationRecordListModule;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.rectification_record.RectificationRecordListModule_ProvideRectificationRecordListPresenterFactory;
import com.selsavex.blossom.construction.reconsitution.pv_interface.rectification_record.RectificationRecordListStructure;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRectificationRecordListComponent implements RectificationRecordListComponent {
  /**
   * Holds the factory for the list presenter; assigned once and never replaced.
   */
  private Provider<RectificationRecordListStructure.RectificationRecordListPresenter> provideRectificationRecordListPresenterProvider;

  private DaggerRectificationRecordListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for builder().build(), which always uses a freshly created default module.
   */
  public static RectificationRecordListComponent create() {
    return builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideRectificationRecordListPresenterProvider =
        RectificationRecordListModule_ProvideRectificationRecordListPresenterFactory.create(
            builder.rectificationRecordListModule);
  }

  @Override
  public RectificationRecordListStructure.RectificationRecordListPresenter getRectificationRecordListPresenter() {
    return provideRectificationRecordListPresenterProvider.get();
  }

  public static final class Builder {
    private RectificationRecordListModule rectificationRecordListModule;

    private Builder() {}

    public RectificationRecordListComponent build() {
      if (rectificationRecordListModule == null) {
        this.rectificationRecordListModule = new RectificationRecordListModule();
      }
      return new DaggerRectificationRecordListComponent(this);
    }

    public Builder rectificationRecordListModule(
        RectificationRecordListModule rectificationRecordListModule) {
      // A null module throws a NullPointerException here; a second call simply replaces the
      // earlier module.
      this.rectificationRecordListModule = Preconditions.checkNotNull(rectificationRecordListModule);
      return this;
    }
  }
}
