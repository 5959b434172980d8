/*
 * Declares the photo-audit-list component, whose only output is the presenter, bound through
 * PhotoAuditListModule.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.issue;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.issue.PhotoAuditListModule;
import com.selsavex.blossom.construction.reconsitution.pv_interface.issue.PhotoAuditListStructure;

import dagger.Component;

@Component(modules = {PhotoAuditListModule.class})
public interface PhotoAuditListComponent {

  PhotoAuditListStructure.PhotoAuditListPresenter getPhotoAuditListPresenter();
}
