/*
 * Adapts a PhotoAuditListModule to Dagger's Factory interface for the photo audit list presenter:
 * create wraps the module, and each get call delegates to its provider for a new instance.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.issue;

import com.selsavex.blossom.construction.reconsitution.pv_interface.issue.PhotoAuditListStructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhotoAuditListModule_ProvidePhotoAuditListPresenterFactory
    implements Factory<PhotoAuditListStructure.PhotoAuditListPresenter> {
  /**
   * This module is supplied once through the constructor and reused by every get call.
   */
  private final PhotoAuditListModule module;

  public PhotoAuditListModule_ProvidePhotoAuditListPresenterFactory(
      PhotoAuditListModule module) {
    this.module = module;
  }

  @Override
  public PhotoAuditListStructure.PhotoAuditListPresenter get() {
    // A null return from the module becomes a NullPointerException with this message, because the
    // provider is not declared @Nullable.
    return Preconditions.checkNotNull(
        module.providePhotoAuditListPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhotoAuditListStructure.PhotoAuditListPresenter> create(
      PhotoAuditListModule module) {
    return new PhotoAuditListModule_ProvidePhotoAuditListPresenterFactory(module);
  }
}
