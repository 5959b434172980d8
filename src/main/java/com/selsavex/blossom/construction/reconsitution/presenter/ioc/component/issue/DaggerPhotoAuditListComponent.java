/*
 * Supplies the photo-audit-list presenter. The Builder gathers a PhotoAuditListModule or falls
 * back to a default one, and the constructor's initialize call wraps that module's presenter
 * factory in a DoubleCheck provider. getPhotoAuditListPresenter returns the provider's value,
 * which is created on the first call and reused for that component.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.issue;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.issue.PhotoAuditListModule;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.issue.PhotoAuditListModule_ProvidePhotoAuditListPresenterFactory;
import com.selsavex.blossom.construction.reconsitution.pv_interface.issue.PhotoAuditListStructure;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPhotoAuditListComponent implements PhotoAuditListComponent {
  private Provider<PhotoAuditListStructure.PhotoAuditListPresenter>
      providePhotoAuditListPresenterProvider;

  private DaggerPhotoAuditListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call creates a separate component, so presenters are not shared between components
   * obtained this way.
   */
  public static PhotoAuditListComponent create() {
    return builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.providePhotoAuditListPresenterProvider =
        DoubleCheck.provider(
            PhotoAuditListModule_ProvidePhotoAuditListPresenterFactory.create(
                builder.photoAuditListModule));
  }

  @Override
  public PhotoAuditListStructure.PhotoAuditListPresenter getPhotoAuditListPresenter() {
    return providePhotoAuditListPresenterProvider.get();
  }

  public static final class Builder {
    private PhotoAuditListModule photoAuditListModule;

    private Builder() {
    }

    public PhotoAuditListComponent build() {
      if (photoAuditListModule == null) {
        this.photoAuditListModule = new PhotoAuditListModule();
      }
      return new DaggerPhotoAuditListComponent(this);
    }

    /**
     * A null module throws NullPointerException here; calling again replaces the earlier module.
     */
    public Builder photoAuditListModule(PhotoAuditListModule photoAuditListModule) {
      this.photoAuditListModule = Preconditions.checkNotNull(photoAuditListModule);
      return this;
    }
  }
}
