/*
 * Declares how callers get the photo check-and-modify presenter, with CheckPhotoAndModifyModule
 * listed as the module supplying that binding.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.check_photo;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.check_photo.CheckPhotoAndModifyModule;
import com.selsavex.blossom.construction.reconsitution.pv_interface.check_photo.CheckPhotoAndModifyStructure;

import dagger.Component;

@Component(modules = {CheckPhotoAndModifyModule.class})
public interface CheckPhotoAndModifyComponent {

    CheckPhotoAndModifyStructure.CheckPhotoModifyAndModifyPresenter getCheckPhotoModifyAndModifyPresenter();

}
